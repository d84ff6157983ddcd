/*
 * Binds a list layout's views to typed fields. A static table maps four view ids and one included
 * error layout to slots. The constructor walks the inflated tree once to fill those slots and
 * passes the typed views to the superclass. No variables or observed fields are bound, so the only
 * state is the dirty flags. Rebinding clears those flags and hands the work to the included
 * error-layout binding, whose pending state also counts as this binding's.
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.R;
import com.obberex.app.bric.ui.view.RecyclerBaseView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LayoutFragmentHistoryListBindingImpl extends LayoutFragmentHistoryListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: slot 0 holds a LinearLayout, slot 1 the RelativeLayout hosting the include,
        // slot 2 the included binding, and slots 3 to 6 the id'd views.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits inside the view in slot 1, and its binding lands in slot 2, which the
        // constructor casts to ViewLoadErrorLayoutBinding.
        sIncludes.setIncludes(1, new String[]{"view_load_error_layout"}, new int[]{2}, new int[]{R.layout.view_load_error_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_refresh, 3);
        sViewsWithIds.put(R.id.recycle_list, 4);
        sViewsWithIds.put(R.id.tv_empty, 5);
        sViewsWithIds.put(R.id.layout_container, 6);
    }

    public long mDirtyFlags = -1L;

    public LayoutFragmentHistoryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Views are mapped once and handed on to the binding constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutFragmentHistoryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (RelativeLayout) bindings[6]
                , (ViewLoadErrorLayoutBinding) bindings[2]
                , (SmartRefreshLayout) bindings[3]
                , (RecyclerBaseView) bindings[4]
                , (TextView) bindings[5]
        );
        // Makes the included binding a child of this one, so its rebind requests are routed
        // through this binding.
        if (viewLoadError != null) {
            setContainedBinding(viewLoadError);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        ((RelativeLayout) bindings[1]).setTag(null);
        // Stores this binding on the root under the library's dataBinding tag, so the library can
        // look it up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, so the first rebind is scheduled only after the fields, the contained binding
        // and the tags are in place.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs the included layout's pending bindings; this binding has no expressions of its own
        // to evaluate.
        executeBindingsOn(viewLoadError);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // A rebind still pending inside the included layout also counts, because executeBindings
        // here is what runs it.
        if (viewLoadError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // The included binding is marked dirty too, so the next pass refreshes it along with this
        // one.
        viewLoadError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
