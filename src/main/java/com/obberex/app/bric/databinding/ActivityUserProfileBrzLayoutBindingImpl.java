/*
 * Builds the profile screen's binding: mapBindings walks the inflated tree into the array, and the
 * private constructor casts 34 slots into base-class fields. The title-bar and error includes
 * become child bindings. No variables are stored and no fields are watched, so the only state is
 * mDirtyFlags, read and written under the instance lock. invalidateAll, hasPendingBindings and
 * executeBindings each handle that flag and then forward to the title bar, then to the error
 * layout.
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.R;

/**
 * Fills the profile screen's view fields from one 39-slot array built by mapBindings.
 */
public class ActivityUserProfileBrzLayoutBindingImpl extends ActivityUserProfileBrzLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIdMap;

    // Non-zero while bindings are waiting to be executed
    public long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root and slot 1 is loadingContainer. Slots 2 and 3 are the title bar and
        // error includes, and slots 4-38 are id-mapped views.
        includedLayouts = new ViewDataBinding.IncludedLayouts(39);
        // setIncludes takes the parent slot, the include layout names, the slots their bindings go
        // to and their layout ids; here parent slot 0 puts view_title_bar_layout's binding in slot
        // 2.
        includedLayouts.setIncludes(
                0, new String[]{"view_title_bar_layout"}, new int[]{2}, new int[]{R.layout.view_title_bar_layout});
        // The error include's binding lands in slot 3, and its view lives inside the layout held
        // in slot 1.
        includedLayouts.setIncludes(
                1, new String[]{"layout_error"}, new int[]{3}, new int[]{R.layout.layout_error});
        viewIdMap = new SparseIntArray();
        // view_user_head_img (4), tv_user_id_des (6), layout_full_name (13) and relative_center
        // (19) take slots but are never passed to the base constructor. They still count toward
        // the 39.
        viewIdMap.put(R.id.view_user_head_img, 4);
        viewIdMap.put(R.id.tv_email, 5);
        viewIdMap.put(R.id.tv_user_id_des, 6);
        viewIdMap.put(R.id.tv_user_id, 7);
        viewIdMap.put(R.id.tv_register_data, 8);
        viewIdMap.put(R.id.tv_country, 9);
        viewIdMap.put(R.id.layout_not_complete, 10);
        viewIdMap.put(R.id.tv_go_complete, 11);
        viewIdMap.put(R.id.layout_kyc_completed, 12);
        viewIdMap.put(R.id.layout_full_name, 13);
        viewIdMap.put(R.id.tv_full_name, 14);
        viewIdMap.put(R.id.tv_mobile_number, 15);
        viewIdMap.put(R.id.tv_update_kyc, 16);
        viewIdMap.put(R.id.icon_level, 17);
        viewIdMap.put(R.id.tv_level_value, 18);
        viewIdMap.put(R.id.relative_center, 19);
        viewIdMap.put(R.id.tv_level_default_bg, 20);
        viewIdMap.put(R.id.tv_level_has_bg, 21);
        viewIdMap.put(R.id.iv_no_level, 22);
        viewIdMap.put(R.id.iv_basic, 23);
        viewIdMap.put(R.id.iv_silver, 24);
        viewIdMap.put(R.id.iv_gold, 25);
        viewIdMap.put(R.id.iv_plat, 26);
        viewIdMap.put(R.id.iv_diamond, 27);
        viewIdMap.put(R.id.tv_basic_no, 28);
        viewIdMap.put(R.id.tv_basic_value, 29);
        viewIdMap.put(R.id.tv_silver_value, 30);
        viewIdMap.put(R.id.tv_gold_value, 31);
        viewIdMap.put(R.id.tv_plat_value, 32);
        viewIdMap.put(R.id.tv_diamond_value, 33);
        viewIdMap.put(R.id.tv_level_status, 34);
        viewIdMap.put(R.id.tv_log_out, 35);
        viewIdMap.put(R.id.tv_send, 36);
        // SparseIntArray is keyed by view id, so putting slot 38 before slot 37 changes nothing;
        // only the id-to-slot pairs matter.
        viewIdMap.put(R.id.tv_account_number, 38);
        viewIdMap.put(R.id.tv_version_name, 37);
    }

    public ActivityUserProfileBrzLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 39 matches the size given to IncludedLayouts and covers the highest
        // slot, 38.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, includedLayouts, viewIdMap));
    }

    private ActivityUserProfileBrzLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order: the first argument
        // is slot 17 (icon_level) as an ImageView, and the last is slot 38 (tv_account_number).
        // Swapping two TextView slots would still compile but would bind the wrong views.
        super(bindingComponent, root
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.RelativeLayout) bindings[1]
                , (com.obberex.app.bric.databinding.LayoutErrorBinding) bindings[3]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[37]
                , (com.obberex.app.bric.databinding.ViewTitleBarLayoutBinding) bindings[2]
                , (android.widget.TextView) bindings[38]
        );
        // Tags are cleared on slot 1 (loadingContainer) and on the root in slot 0, the two parents
        // of the includes.
        this.loadingContainer.setTag(null);
        // Registering an include as a contained binding makes it a child of this one, so a rebind
        // requested by the include is routed through this binding.
        setContainedBinding(this.errorLayout);
        ((RelativeLayout) bindings[0]).setTag(null);
        setContainedBinding(this.titleBar);
        // Tagging the root with this binding lets a lookup on the root view return this instance;
        // invalidateAll then marks everything for the first bind.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This overwrites the initial -1 with one nonzero bit. Since no variables exist, any
            // nonzero value simply means a bind is pending.
            mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        errorLayout.invalidateAll();
        // requestRebind schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked only after the lock is released, so this lock is never held while a
        // child takes its own.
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
            // Clearing first, under the lock, means an invalidateAll that arrives while the
            // includes execute sets the flag again and is not lost.
            mDirtyFlags = 0;
        }
        // The title bar runs before the error layout, the same order this class uses everywhere
        // else.
        executeBindingsOn(titleBar);
        executeBindingsOn(errorLayout);
    }
}
