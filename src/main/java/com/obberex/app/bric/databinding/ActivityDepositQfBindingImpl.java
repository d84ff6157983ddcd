/*
 * Creates the binding for a layout with a title bar, a scroll view, language selection views,
 * three view stubs, a recycler view and a save button. mapBindings fills 16 slots from the static
 * tables. The constructor casts slots to the field types, wraps slots 10 to 12 in ViewStubProxy
 * objects linked to this binding, and ends with invalidateAll. executeBindings clears mDirtyFlags
 * and then flushes the title bar, followed by the copy, mart and ocr stubs, each only if inflated.
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.obberex.app.bric.R;
import com.obberex.app.bric.ui.view.NestedScrollBaseView;
import com.obberex.app.bric.ui.view.RecyclerBaseView;

public class ActivityDepositQfBindingImpl extends ActivityDepositQfBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are 16 slots: 0 for the root, 1 for the title bar and 2 to 15 for the ids below.
        // This count and the one given to mapBindings must match.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[] {"view_title_bar2_layout"},
            new int[] {1}, new int[] {R.layout.view_title_bar2_layout});
        // Any view whose id is absent from this map gets no slot and cannot be handed to the
        // superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 2);
        sViewsWithIds.put(R.id.llt_language_icon, 3);
        sViewsWithIds.put(R.id.layout_language, 4);
        sViewsWithIds.put(R.id.img_language_icon, 5);
        sViewsWithIds.put(R.id.tv_language_name, 6);
        sViewsWithIds.put(R.id.tv_hint, 7);
        sViewsWithIds.put(R.id.img_language_arrow, 8);
        sViewsWithIds.put(R.id.view_margin, 9);
        sViewsWithIds.put(R.id.view_stub_copy, 10);
        sViewsWithIds.put(R.id.view_stub_ocr, 11);
        sViewsWithIds.put(R.id.view_stub_mart, 12);
        sViewsWithIds.put(R.id.recycle_help, 13);
        sViewsWithIds.put(R.id.llt_save_img_bottom, 14);
        sViewsWithIds.put(R.id.btn_save_img, 15);
    }
    // Non-zero while bindings are still pending
    public long mDirtyFlags = -1L;

    public ActivityDepositQfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityDepositQfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, and slot 7 is mapped
        // but not passed on. For example, slot 12 (view_stub_mart) is wrapped for viewStubMart,
        // while slot 11 goes to viewStubOcr.
        super(bindingComponent, root
            , (Button) bindings[15]
            , (ImageView) bindings[8]
            , (ImageView) bindings[5]
                ,(LinearLayout) bindings[4]
            , (ViewTitleBar2LayoutBinding) bindings[1]
                ,(LinearLayout) bindings[3]
                ,(RelativeLayout) bindings[14]
                ,(RecyclerBaseView) bindings[13]
                ,(RelativeLayout) bindings[0]
                ,(NestedScrollBaseView) bindings[2]
                ,(TextView) bindings[6]
                ,(View) bindings[9]
                ,new ViewStubProxy((ViewStub) bindings[10])
                ,new ViewStubProxy((ViewStub) bindings[12])
                ,new ViewStubProxy((ViewStub) bindings[11])
               );
        // Registers the title bar as a child binding, so its rebind requests go through this
        // binding.
        ViewDataBinding titleBar = this.titleBar;
        if (titleBar != null) {
            setContainedBinding(titleBar);
        }
        // Slot 0 is also rootLayout, so this clears the root's tag after mapping.
        this.rootLayout.setTag(null);
        // Each of the three proxies is linked to this binding, so a stub's binding, once inflated,
        // is attached as a child of this one.
        this.viewStubCopy.setContainingBinding(this);
        this.viewStubMart.setContainingBinding(this);
        this.viewStubOcr.setContainingBinding(this);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The title bar is flushed before any stub.
        executeBindingsOn(titleBar);
        // Each stub binding is null until its stub inflates. Inflated ones run in the order copy,
        // mart, ocr.
        ViewDataBinding copyBinding = this.viewStubCopy.getBinding();
        if (copyBinding != null) {
            copyBinding.executePendingBindings();
        }
        ViewDataBinding martBinding = this.viewStubMart.getBinding();
        if (martBinding != null) {
            martBinding.executePendingBindings();
        }
        ViewDataBinding ocrBinding = this.viewStubOcr.getBinding();
        if (ocrBinding != null) {
            ocrBinding.executePendingBindings();
        }
    }

    /**
     * Only this binding's flags and the title bar are checked. Stub bindings are not counted.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets the dirty bit, invalidates the title bar, then schedules a rebind pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
            titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Stores nothing and returns true for any variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are tracked, so this never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
