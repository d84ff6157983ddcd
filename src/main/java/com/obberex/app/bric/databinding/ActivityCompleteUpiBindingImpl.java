/*
 * Binds the complete-UPI screen, a layout with an included second-style title bar and a ViewStub
 * for web content. mapBindings fills 26 slots, and the constructor casts eleven of them into the
 * superclass fields, wrapping the stub in a ViewStubProxy. It then links the title bar as a
 * contained binding and the proxy to this binding. executeBindings clears the flag and runs the
 * title bar's bindings, plus the stub's binding once one exists.
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.obberex.app.bric.R;
import com.obberex.app.bric.ui.view.RecyclerBaseView;

public class ActivityCompleteUpiBindingImpl extends ActivityCompleteUpiBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(26);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include under root slot 0 is inflated from R.layout.view_title_bar2_layout, and its
        // binding lands in slot 1; the ids take slots 2 to 25.
        sIncludes.setIncludes(0
            , new String[] {"view_title_bar2_layout"}
            , new int[] {1}
            , new int[] {R.layout.view_title_bar2_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_stub, 2);
        sViewsWithIds.put(R.id.layout_deposit_content, 3);
        sViewsWithIds.put(R.id.layout_top, 4);
        sViewsWithIds.put(R.id.img_php_deposit_channel, 5);
        sViewsWithIds.put(R.id.view_stroke, 6);
        sViewsWithIds.put(R.id.tv_amount, 7);
        sViewsWithIds.put(R.id.layout_edt_upi, 8);
        sViewsWithIds.put(R.id.llt_input_upi, 9);
        sViewsWithIds.put(R.id.tv_error_msg, 10);
        sViewsWithIds.put(R.id.layout_input_upi, 11);
        sViewsWithIds.put(R.id.edt_upi_id, 12);
        sViewsWithIds.put(R.id.icon_right, 13);
        sViewsWithIds.put(R.id.tv_upi_hint, 14);
        sViewsWithIds.put(R.id.rlv_uip_suffix, 15);
        sViewsWithIds.put(R.id.layout_bottom, 16);
        sViewsWithIds.put(R.id.img_safe_visa, 17);
        sViewsWithIds.put(R.id.img_safe_master, 18);
        sViewsWithIds.put(R.id.img_safe_norton, 19);
        sViewsWithIds.put(R.id.img_safe_pci, 20);
        sViewsWithIds.put(R.id.img_safe_secure, 21);
        sViewsWithIds.put(R.id.tv_des, 22);
        sViewsWithIds.put(R.id.tv_submit, 23);
        sViewsWithIds.put(R.id.tv_submit_content, 24);
        sViewsWithIds.put(R.id.layout_container, 25);
    }
    public long mDirtyFlags = -1L;

    public ActivityCompleteUpiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityCompleteUpiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order: edt_upi_id from slot 12 comes first
        // and layout_container from slot 25 second. The web_stub ViewStub from slot 2 comes last,
        // wrapped in a ViewStubProxy.
        super(bindingComponent, root, (EditText) bindings[12]
            , (RelativeLayout) bindings[25]
            , (ViewTitleBar2LayoutBinding) bindings[1]
            , (RelativeLayout) bindings[11]
            , (RecyclerBaseView) bindings[15]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[14]
            , new ViewStubProxy((ViewStub) bindings[2])
            );
        // the included title bar is contained by this binding
        ViewDataBinding titleBar = this.viewTitleBar;
        if (titleBar != null) {
            setContainedBinding(titleBar);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tells the proxy which binding contains it, so a layout inflated from the stub can be
        // bound with this binding's component.
        this.webStub.setContainingBinding(this);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
        executeBindingsOn(viewTitleBar);
        // getBinding stays null until the stub is inflated into a layout that has a binding, hence
        // the check.
        ViewDataBinding stubBinding = webStub.getBinding();
        if (stubBinding != null) {
            executeBindingsOn(stubBinding);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Only the flag and the title bar decide the answer; the stub's binding is not asked.
        if (viewTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2L is nonzero, so hasPendingBindings reports true until the next
                // executeBindings sets the flag back to 0.
                mDirtyFlags = 0x2L;
        }
        viewTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is kept; every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
