/*
 * Binds the profile settings screen layout to typed view references. A static table gives each
 * view id a slot, ViewDataBinding.mapBindings fills a 41-slot array from the inflated root, and
 * the private constructor hands those slots to the superclass by position. Slot 0 is the
 * RelativeLayout root and slot 1 holds the binding of the included view_title_bar_layout. The
 * layout declares no variables, so executeBindings only clears mDirtyFlags and runs the title
 * bar's pending bindings. hasPendingBindings and invalidateAll also pass through to the title bar,
 * and mDirtyFlags is read and written only inside synchronized (this) blocks.
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.R;

public class LayoutProfileSettingActivityBindingImpl extends LayoutProfileSettingActivityBinding {
    /**
     * Describes the single include: under the root (index 0), view_title_bar_layout goes into slot
     * 1, and mapBindings stores its binding object there rather than a View.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, covering slots 2 through 40;
     * mapBindings uses it to place each view that has an id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings() reports a change until executeBindings()
     * clears it. The constructor's call to invalidateAll() leaves it at 2.
     */
    public long mDirtyFlags = -1L;

    /**
     * Resets the flags before the title bar is bound; with no variables there is nothing else to
     * set.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.titleBar);
    }

    /**
     * True while any own flag is set; otherwise the title bar answers, so a pending change in the
     * include also counts as pending here.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.titleBar.hasPendingBindings();
    }

    /**
     * Marks this binding stale by setting bit 1 under the lock, passes the invalidation on to the
     * title bar, then asks requestRebind to schedule a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    static {
        // 41 is the slot count: one more than the highest slot, 40, and equal to the count the
        // public constructor passes to mapBindings.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(41);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"view_title_bar_layout"}, new int[]{1}, new int[]{R.layout.view_title_bar_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.view_bg, 2);
        sparseIntArray.put(R.id.view_user_name, 3);
        sparseIntArray.put(R.id.view_user_id, 4);
        sparseIntArray.put(R.id.view_registered_time, 5);
        sparseIntArray.put(R.id.linear_icon, 6);
        sparseIntArray.put(R.id.view_user_head_img, 7);
        sparseIntArray.put(R.id.relative_basic_kyc_empty, 8);
        sparseIntArray.put(R.id.relative_kyc_empty_title, 9);
        sparseIntArray.put(R.id.tv_kyc_empty_title, 10);
        sparseIntArray.put(R.id.tv_empty_content, 11);
        sparseIntArray.put(R.id.tv_empty_des, 12);
        sparseIntArray.put(R.id.tv_go_complete, 13);
        sparseIntArray.put(R.id.relative_basic_kyc, 14);
        sparseIntArray.put(R.id.relative_basic_kyc_title, 15);
        sparseIntArray.put(R.id.img_base_complete, 16);
        sparseIntArray.put(R.id.tv_basic_kyc_status, 17);
        sparseIntArray.put(R.id.linear_basic_kyc_value, 18);
        sparseIntArray.put(R.id.layout_full_name, 19);
        sparseIntArray.put(R.id.tv_basic_full_name, 20);
        sparseIntArray.put(R.id.layout_mobile, 21);
        sparseIntArray.put(R.id.tv_basic_mobile_phone, 22);
        sparseIntArray.put(R.id.layout_aadhaar_number, 23);
        sparseIntArray.put(R.id.tv_aadhaar_number, 24);
        sparseIntArray.put(R.id.tv_basic_kyc_update, 25);
        sparseIntArray.put(R.id.relative_pan_card_empty, 26);
        sparseIntArray.put(R.id.relative_pan_card_empty_title, 27);
        sparseIntArray.put(R.id.tv_pan_card_empty_content, 28);
        sparseIntArray.put(R.id.tv_empty_pan_des, 29);
        sparseIntArray.put(R.id.tv_pan_card_go_complete, 30);
        sparseIntArray.put(R.id.relative_pan_card, 31);
        sparseIntArray.put(R.id.relative_pan_card_title, 32);
        sparseIntArray.put(R.id.tv_pan_card_status, 33);
        sparseIntArray.put(R.id.linear_pan_card_value, 34);
        sparseIntArray.put(R.id.tv_pan_card_name, 35);
        sparseIntArray.put(R.id.tv_pan_card_update, 36);
        sparseIntArray.put(R.id.tv_log_out, 37);
        sparseIntArray.put(R.id.tv_send, 38);
        sparseIntArray.put(R.id.tv_version_name, 39);
        sparseIntArray.put(R.id.layout_container, 40);
    }

    /**
     * mapBindings walks the inflated root and returns the Object[] that the private constructor
     * consumes.
     */
    public LayoutProfileSettingActivityBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 41, sIncludes, sViewsWithIds));
    }

    private LayoutProfileSettingActivityBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Arguments go in the superclass parameter order, and each index must match sViewsWithIds:
        // layout_container is put at 40, so bindings[40] is cast to RelativeLayout, and a view of
        // another type in that slot throws ClassCastException. bindings[1] is the title bar
        // binding, not a View.
        super(dataBindingComponent, view, (ImageView) bindings[16], (LinearLayout) bindings[23],
                (RelativeLayout) bindings[40], (LinearLayout) bindings[19], (LinearLayout) bindings[21],
                (RelativeLayout) bindings[14], (RelativeLayout) bindings[8], (RelativeLayout) bindings[31],
                (RelativeLayout) bindings[26], (TextView) bindings[24], (TextView) bindings[20],
                (TextView) bindings[17], (TextView) bindings[25], (TextView) bindings[22], (TextView) bindings[13],
                (TextView) bindings[37], (TextView) bindings[30], (TextView) bindings[35], (TextView) bindings[36],
                (TextView) bindings[38], (TextView) bindings[39], (TextView) bindings[5],
                (ViewTitleBarLayoutBinding) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
        // Views without a field in the binding; only their types are checked.
        LinearLayout linearBasicKycValue = (LinearLayout) bindings[18];
        LinearLayout linearIcon = (LinearLayout) bindings[6];
        LinearLayout linearPanCardValue = (LinearLayout) bindings[34];
        RelativeLayout relativeBasicKycTitle = (RelativeLayout) bindings[15];
        RelativeLayout relativeKycEmptyTitle = (RelativeLayout) bindings[9];
        RelativeLayout relativePanCardEmptyTitle = (RelativeLayout) bindings[27];
        RelativeLayout relativePanCardTitle = (RelativeLayout) bindings[32];
        TextView tvEmptyContent = (TextView) bindings[11];
        TextView tvEmptyDes = (TextView) bindings[12];
        TextView tvEmptyPanDes = (TextView) bindings[29];
        TextView tvKycEmptyTitle = (TextView) bindings[10];
        TextView tvPanCardEmptyContent = (TextView) bindings[28];
        TextView tvPanCardStatus = (TextView) bindings[33];
        View viewBg = (View) bindings[2];
        ImageView viewUserHeadImg = (ImageView) bindings[7];
        ((RelativeLayout) bindings[0]).setTag(null);
        ViewTitleBarLayoutBinding titleBarBinding = this.titleBar;
        if (titleBarBinding != null) {
            // Makes this binding the container of the included title bar binding.
            setContainedBinding(titleBarBinding);
        }
        // Lets DataBindingUtil.getBinding(view) return this object for the root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves mDirtyFlags at 2, so hasPendingBindings() returns true after construction until
        // executeBindings() runs.
        invalidateAll();
    }

    /**
     * No variables exist, so any id and value are ignored and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are watched, so no field change ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
