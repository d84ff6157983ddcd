/*
 * Creates the settings screen binding from an inflated root. mapBindings fills 23 slots, using
 * sIncludes for the view_title_bar_layout binding and sViewsWithIds for the views with ids. The
 * private constructor passes them by position to LayoutSettingBinding, including the
 * notification_top_line and regions_line views at slots 21 and 22. No variables are bound, so
 * executeBindings, hasPendingBindings and invalidateAll only touch mDirtyFlags under synchronized
 * (this) and forward to viewTitleBarLayout.
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.R;

/**
 * Slot 0 is a ConstraintLayout root, slot 1 the title bar, and slots 2 to 22 the views with ids,
 * 23 in all.
 */
public class LayoutSettingBindingImpl extends LayoutSettingBinding {
    /**
     * Single include under the root, placed in slot 1.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot map: layout_container is 20, and the two line views are 21 and 22.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set until executeBindings() clears them. After construction the value is 2.
     */
    public long mDirtyFlags = -1L;

    /**
     * Flags are cleared first, then the title bar's bindings run; nothing else is bound.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.viewTitleBarLayout);
    }

    /**
     * Reports pending if any own bit is set; otherwise asks the title bar.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.viewTitleBarLayout.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 becomes the only pending change before the title bar and requestRebind() are
            // called.
            this.mDirtyFlags = 2L;
        }
        this.viewTitleBarLayout.invalidateAll();
        requestRebind();
    }

    static {
        // Both this table and the ViewDataBinding.i call use 23. A new id takes slot 23, and both
        // counts become 24.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(23);
        sIncludes = includedLayouts;
        // Index 0 is the root that holds the include, and {1} is the slot its binding fills.
        includedLayouts.setIncludes(0, new String[]{"view_title_bar_layout"}, new int[]{1}, new int[]{R.layout.view_title_bar_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_platform, 2);
        sparseIntArray.put(R.id.tv_regions, 3);
        sparseIntArray.put(R.id.view_notification_bg, 4);
        sparseIntArray.put(R.id.img_notification, 5);
        sparseIntArray.put(R.id.tv_notification_result, 6);
        sparseIntArray.put(R.id.tv_notification_des, 7);
        sparseIntArray.put(R.id.img_notification_click, 8);
        sparseIntArray.put(R.id.tv_trades, 9);
        sparseIntArray.put(R.id.view_result_bg, 10);
        sparseIntArray.put(R.id.img_result, 11);
        sparseIntArray.put(R.id.tv_order_result, 12);
        sparseIntArray.put(R.id.tv_order_result_des, 13);
        sparseIntArray.put(R.id.img_result_option, 14);
        sparseIntArray.put(R.id.view_one_click_bg, 15);
        sparseIntArray.put(R.id.img_one_click, 16);
        sparseIntArray.put(R.id.tv_one_click, 17);
        sparseIntArray.put(R.id.tv_one_click_des, 18);
        sparseIntArray.put(R.id.img_one_click_option, 19);
        sparseIntArray.put(R.id.layout_container, 20);
        sparseIntArray.put(R.id.notification_top_line, 21);
        sparseIntArray.put(R.id.regions_line, 22);
    }

    /**
     * Passes 23 slots to mapBindings, the same as the IncludedLayouts size.
     */
    public LayoutSettingBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 23, sIncludes, sViewsWithIds));
    }

    private LayoutSettingBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass parameter order and indexes follow sViewsWithIds. For
        // example, tv_platform is slot 2 and becomes the eighth view argument as a TextView, and
        // view_notification_bg at 4 is taken as a plain View.
        super(dataBindingComponent, view, (ImageView) bindings[5], (ImageView) bindings[8], (ImageView) bindings[19],
                (ImageView) bindings[14], (RelativeLayout) bindings[20], (TextView) bindings[7],
                (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[3], (View) bindings[4],
                (ViewTitleBarLayoutBinding) bindings[1]
                , (View) bindings[21]
                , (View) bindings[22]);
        // Views without a field in the binding; only their types are checked.
        ImageView imgOneClick = (ImageView) bindings[16];
        ImageView imgResult = (ImageView) bindings[11];
        TextView tvOneClick = (TextView) bindings[17];
        TextView tvOneClickDes = (TextView) bindings[18];
        TextView tvOrderResult = (TextView) bindings[12];
        TextView tvOrderResultDes = (TextView) bindings[13];
        TextView tvTrades = (TextView) bindings[9];
        View viewOneClickBg = (View) bindings[15];
        View viewResultBg = (View) bindings[10];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The null check covers a missing title bar at slot 1 before its container is set.
        ViewTitleBarLayoutBinding titleBarBinding = this.viewTitleBarLayout;
        if (titleBarBinding != null) {
            // Makes this binding the title bar's container.
            setContainedBinding(titleBarBinding);
        }
        // Stores this binding on the root under the dataBinding key for
        // DataBindingUtil.getBinding.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves mDirtyFlags at 2, so the binding has work pending right after construction.
        invalidateAll();
    }

    /**
     * Accepts any id and value without using them, and returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No fields are observed, so this never reports a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
