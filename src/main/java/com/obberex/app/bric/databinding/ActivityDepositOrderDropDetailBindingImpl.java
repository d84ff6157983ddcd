/*
 * Builds the order detail binding from a 55-slot array. Slot 0 is a ConstraintLayout root, slot 1
 * the included view_title_bar3_layout, and slots 2 to 54 come from the id table, which mapBindings
 * fills by walking the root. The private constructor casts the slots that have fields in the
 * parent, then links the title bar, tags the root and invalidates everything. There are no stubs
 * here, so rebinding only clears the dirty word and cascades to the title bar.
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.R;

public class ActivityDepositOrderDropDetailBindingImpl extends ActivityDepositOrderDropDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Size 55 covers slot 0 for the root, slot 1 for the include and slots 2 to 54 for the ids
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(55);
        sIncludes.setIncludes(
            0, new String[] {"view_title_bar3_layout"},
            new int[] {1}, new int[] {R.layout.view_title_bar3_layout});
        // Each entry maps a resource id to its slot; for example R.id.edit_email maps to 42, so
        // bindings[42] is cast to AppCompatBaseEditText and passed as editEmail.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_scroll, 2);
        sViewsWithIds.put(R.id.tv_top_alert, 3);
        sViewsWithIds.put(R.id.tv_order_amount_title, 4);
        sViewsWithIds.put(R.id.tv_order_date_title, 5);
        sViewsWithIds.put(R.id.tv_order_amount, 6);
        sViewsWithIds.put(R.id.tv_order_date, 7);
        sViewsWithIds.put(R.id.tv_order_no_title, 8);
        sViewsWithIds.put(R.id.tv_order_status_title, 9);
        sViewsWithIds.put(R.id.tv_order_no, 10);
        sViewsWithIds.put(R.id.tv_order_state, 11);
        sViewsWithIds.put(R.id.view_space_one, 12);
        sViewsWithIds.put(R.id.tv_img_alert_title, 13);
        sViewsWithIds.put(R.id.view_upload_bg, 14);
        sViewsWithIds.put(R.id.vv_split_line, 15);
        sViewsWithIds.put(R.id.img_call, 16);
        sViewsWithIds.put(R.id.tv_click_to_upload, 17);
        sViewsWithIds.put(R.id.tv_img_limit, 18);
        sViewsWithIds.put(R.id.img_upload_pic, 19);
        sViewsWithIds.put(R.id.img_clear, 20);
        sViewsWithIds.put(R.id.tv_img_des, 21);
        sViewsWithIds.put(R.id.tv_check_example_title, 22);
        sViewsWithIds.put(R.id.layout_choose_app, 23);
        sViewsWithIds.put(R.id.tv_choose_app_name, 24);
        sViewsWithIds.put(R.id.img_choose_app, 25);
        sViewsWithIds.put(R.id.split_app_vv, 26);
        sViewsWithIds.put(R.id.tv_example_title, 27);
        sViewsWithIds.put(R.id.tv_show_guide, 28);
        sViewsWithIds.put(R.id.view_example_bg, 29);
        sViewsWithIds.put(R.id.img_demo_first, 30);
        sViewsWithIds.put(R.id.img_demo_second, 31);
        sViewsWithIds.put(R.id.rlv_app_list, 32);
        sViewsWithIds.put(R.id.tv_img_error, 33);
        sViewsWithIds.put(R.id.tv_rejected_title, 34);
        sViewsWithIds.put(R.id.recycle_rejected_img, 35);
        sViewsWithIds.put(R.id.img_rejected_alert, 36);
        sViewsWithIds.put(R.id.tv_rejected_des, 37);
        sViewsWithIds.put(R.id.view_space_two, 38);
        sViewsWithIds.put(R.id.tv_contact_info_alert, 39);
        sViewsWithIds.put(R.id.layout_email, 40);
        sViewsWithIds.put(R.id.layout_email_input, 41);
        sViewsWithIds.put(R.id.edit_email, 42);
        sViewsWithIds.put(R.id.img_email_do, 43);
        sViewsWithIds.put(R.id.layout_mobile, 44);
        sViewsWithIds.put(R.id.layout_mobile_input, 45);
        sViewsWithIds.put(R.id.edit_mobile, 46);
        sViewsWithIds.put(R.id.img_mobile_do, 47);
        sViewsWithIds.put(R.id.tv_error_msg, 48);
        sViewsWithIds.put(R.id.view_space_four, 49);
        sViewsWithIds.put(R.id.tv_commend_alert, 50);
        sViewsWithIds.put(R.id.edit_commend, 51);
        sViewsWithIds.put(R.id.layout_button, 52);
        sViewsWithIds.put(R.id.tv_submit, 53);
        sViewsWithIds.put(R.id.layout_loading, 54);
    }
    /**
     * All bits are set at start, so hasPendingBindings() reports work from the outset.
     */
    public long mDirtyFlags = -1L;

    public ActivityDepositOrderDropDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 55 mapped entries, with the title bar's binding in slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments are cast by slot, in the parent's parameter order, and a view whose type differs
     * from its cast throws ClassCastException here. The email and mobile input layouts come from
     * slots 41 and 45, and their edit texts from 42 and 46.
     */
    private ActivityDepositOrderDropDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.EditText) bindings[51]
            , (com.obberex.app.bric.ui.view.AppCompatBaseEditText) bindings[42]
            , (com.obberex.app.bric.ui.view.AppCompatBaseEditText) bindings[46]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (com.obberex.app.bric.ui.view.RoundImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[40]
            , (com.google.android.material.textfield.TextInputLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[44]
            , (com.google.android.material.textfield.TextInputLayout) bindings[45]
            , (com.obberex.app.bric.databinding.ViewTitleBar3LayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.view.View) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[53]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.view.View) bindings[14]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Makes this binding the containing binding of the title bar.
        if (this.titleBar3Binding != null) {
            setContainedBinding(this.titleBar3Binding);
        }
        // Stores this binding under the dataBinding key, where DataBindingUtil.getBinding finds it
        // for the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after all fields and the child link are set, because it reaches into
        // titleBar3Binding and requests a rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Flags are cleared under the lock before the cascade, so an invalidation during it
        // re-marks this binding instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The title bar is the only child rebound here, since this layout has no stubs.
        executeBindingsOn(titleBar3Binding);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the initial -1 and the 2 set by invalidateAll, reports
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Once its own flags are clear, the result depends on the title bar, so a dirty child
        // alone keeps this binding pending.
        if (titleBar3Binding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Flag 2 keeps hasPendingBindings() returning true until executeBindings() sets the
            // flags back to 0.
            mDirtyFlags = 2;
        }
        // The title bar is invalidated before requestRebind() runs on this binding.
        titleBar3Binding.invalidateAll();
        // Asks the base class to schedule executeBindings rather than binding at once.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both arguments and returns true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so no observed change marks this binding dirty.
        return false;
    }
}
