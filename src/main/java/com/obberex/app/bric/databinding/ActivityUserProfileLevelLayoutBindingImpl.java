/*
 * Builds the level profile screen's binding: mapBindings fills a 32-slot array from the inflated
 * tree, and the private constructor casts 28 of those slots into base-class fields. The title-bar
 * and error includes become child bindings. No variables or observed fields exist, so mDirtyFlags,
 * guarded by the instance lock, is the only state. invalidateAll, hasPendingBindings and
 * executeBindings each handle it and then forward to the title bar, then to the error layout.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obberex.app.bric.R;

/**
 * Fills the level profile screen's view fields from one 32-slot array built by mapBindings.
 */
public class ActivityUserProfileLevelLayoutBindingImpl extends ActivityUserProfileLevelLayoutBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    // Non-zero while bindings are waiting to be executed
    public long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root and slot 1 is loadingView. Slots 2 and 3 are the includes, and slots
        // 4-31 are id-mapped views.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        includedLayouts.setIncludes(
                0, new String[]{"view_title_bar_layout"}, new int[]{2}, new int[]{R.layout.view_title_bar_layout});
        // The error include's binding lands in slot 3, and its view sits inside slot 1's layout,
        // which the constructor passes on as loadingView.
        includedLayouts.setIncludes(
                1, new String[]{"layout_error"}, new int[]{3}, new int[]{R.layout.layout_error});
        viewIdMap = new android.util.SparseIntArray();
        // view_user_head_img (4), tv_user_id_des (6) and relative_center (12) take slots but are
        // never passed to the base constructor; they still count toward the 32.
        viewIdMap.put(R.id.view_user_head_img, 4);
        viewIdMap.put(R.id.tv_email, 5);
        viewIdMap.put(R.id.tv_user_id_des, 6);
        viewIdMap.put(R.id.tv_user_id, 7);
        viewIdMap.put(R.id.tv_register_data, 8);
        viewIdMap.put(R.id.tv_country, 9);
        viewIdMap.put(R.id.icon_level, 10);
        viewIdMap.put(R.id.tv_level_value, 11);
        viewIdMap.put(R.id.relative_center, 12);
        viewIdMap.put(R.id.tv_level_default_bg, 13);
        viewIdMap.put(R.id.tv_level_has_bg, 14);
        viewIdMap.put(R.id.iv_no_level, 15);
        viewIdMap.put(R.id.iv_basic, 16);
        viewIdMap.put(R.id.iv_silver, 17);
        viewIdMap.put(R.id.iv_gold, 18);
        viewIdMap.put(R.id.iv_plat, 19);
        viewIdMap.put(R.id.iv_diamond, 20);
        viewIdMap.put(R.id.tv_basic_no, 21);
        viewIdMap.put(R.id.tv_basic_value, 22);
        viewIdMap.put(R.id.tv_silver_value, 23);
        viewIdMap.put(R.id.tv_gold_value, 24);
        viewIdMap.put(R.id.tv_plat_value, 25);
        viewIdMap.put(R.id.tv_diamond_value, 26);
        viewIdMap.put(R.id.tv_level_status, 27);
        viewIdMap.put(R.id.tv_log_out, 28);
        viewIdMap.put(R.id.tv_send, 29);
        viewIdMap.put(R.id.tv_version_name, 30);
        // The highest slot, 31, is tv_account_number, which is why the array holds 32 entries.
        viewIdMap.put(R.id.tv_account_number, 31);
    }

    public ActivityUserProfileLevelLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, includedLayouts, viewIdMap));
    }

    private ActivityUserProfileLevelLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order: the first argument
        // is slot 10 (icon_level) as an ImageView, and the second is slot 16 (iv_basic). Two
        // TextView slots swapped would still compile but would bind the wrong views.
        super(bindingComponent, root
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.RelativeLayout) bindings[1]
                , (com.obberex.app.bric.databinding.LayoutErrorBinding) bindings[3]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[30]
                , (com.obberex.app.bric.databinding.ViewTitleBarLayoutBinding) bindings[2]
                , (android.widget.TextView) bindings[31]
        );
        // Tags are cleared on loadingView and on the root RelativeLayout in slot 0, the parents of
        // the two includes.
        this.loadingView.setTag(null);
        // A contained binding routes its own rebind requests through this binding.
        setContainedBinding(this.errorLayout);
        ((RelativeLayout) bindings[0]).setTag(null);
        setContainedBinding(this.titleBar);
        // Tagging the root with this binding lets a lookup on the root view return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One nonzero bit replaces the initial -1. With no variables, any nonzero value simply
            // means a bind is pending.
            mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        errorLayout.invalidateAll();
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The lock is released before the children are asked, so it is never held while a child
        // takes its own.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing first, under the lock, lets an invalidateAll that arrives while the
            // includes execute set the flag again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
        executeBindingsOn(errorLayout);
    }
}
