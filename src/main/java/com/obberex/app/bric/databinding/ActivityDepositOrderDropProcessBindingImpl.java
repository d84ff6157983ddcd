/*
 * Builds the data binding object for a layout with an included title bar and 34 views found by id.
 * The static tables tell mapBindings which views to collect. The private constructor hands the
 * chosen slots to the superclass. The remaining methods keep mDirtyFlags in step with the title
 * bar's own binding. The constructor ends with invalidateAll, so a new binding reports pending
 * work until executeBindings clears the flags and runs the title bar's bindings. No data variables
 * or observable fields are bound.
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.R;

public class ActivityDepositOrderDropProcessBindingImpl extends ActivityDepositOrderDropProcessBinding  {

    /**
     * Tells mapBindings that slot 1 holds an included layout, so that slot gets a title bar
     * binding object rather than a plain View. This is why bindings[1] can be cast to
     * ViewTitleBar3LayoutBinding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. A view whose id is not listed gets no
     * slot.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include table and the mapping call both size for 36 slots. Slot 0 is the root, slot
        // 1 is the included title bar, and slots 2 to 35 hold the ids below. Adding a view means
        // raising both counts.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // The first argument, 0, is the slot of the parent that contains the include. The three
        // arrays pair the layout name, target slot 1 and layout resource entry by entry, so they
        // must stay the same length.
        sIncludes.setIncludes(0, new String[] {"view_title_bar3_layout"},
            new int[] {1}, new int[] {R.layout.view_title_bar3_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_state_detail, 2);
        sViewsWithIds.put(R.id.tv_process_content, 3);
        sViewsWithIds.put(R.id.tv_process_title, 4);
        sViewsWithIds.put(R.id.recycle_progress, 5);
        sViewsWithIds.put(R.id.img_alert, 6);
        sViewsWithIds.put(R.id.tv_process_notice, 7);
        sViewsWithIds.put(R.id.layout_process_button, 8);
        sViewsWithIds.put(R.id.tv_process_button, 9);
        sViewsWithIds.put(R.id.tv_button_sub_content, 10);
        sViewsWithIds.put(R.id.layout_success, 11);
        sViewsWithIds.put(R.id.tv_complete_date, 12);
        sViewsWithIds.put(R.id.tv_state_des, 13);
        sViewsWithIds.put(R.id.view_space_one, 14);
        sViewsWithIds.put(R.id.tv_order_info_title, 15);
        sViewsWithIds.put(R.id.tv_order_amount_title, 16);
        sViewsWithIds.put(R.id.tv_order_date_title, 17);
        sViewsWithIds.put(R.id.tv_order_amount, 18);
        sViewsWithIds.put(R.id.tv_order_date, 19);
        sViewsWithIds.put(R.id.tv_order_no_title, 20);
        sViewsWithIds.put(R.id.tv_pay_date_title, 21);
        sViewsWithIds.put(R.id.tv_order_no, 22);
        sViewsWithIds.put(R.id.tv_pay_date, 23);
        sViewsWithIds.put(R.id.tv_img_title, 24);
        sViewsWithIds.put(R.id.img_result, 25);
        sViewsWithIds.put(R.id.tv_order_status_title, 26);
        sViewsWithIds.put(R.id.tv_order_state, 27);
        sViewsWithIds.put(R.id.tv_contact_info_alert, 28);
        sViewsWithIds.put(R.id.tv_email, 29);
        sViewsWithIds.put(R.id.tv_mobile_no, 30);
        sViewsWithIds.put(R.id.tv_commend_title, 31);
        sViewsWithIds.put(R.id.tv_commend_content, 32);
        sViewsWithIds.put(R.id.tv_modify_info, 33);
        sViewsWithIds.put(R.id.layout_loading, 34);
        sViewsWithIds.put(R.id.img_expedite, 35);
    }
    // Non-zero while bindings are still pending
    public long mDirtyFlags = -1L;

    public ActivityDepositOrderDropProcessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array of 36 entries indexed by
        // slot. That array is passed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityDepositOrderDropProcessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the first
        // argument is bindings[25], the view with id img_result, and the last is bindings[35],
        // img_expedite.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[25]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.obberex.app.bric.databinding.ViewTitleBar3LayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[35]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Registers the title bar as a child binding, so its rebind requests are routed through
        // this binding.
        ViewDataBinding titleBar = this.titleBar;
        if (titleBar != null) {
            setContainedBinding(titleBar);
        }
        // Tagging the root with this binding lets DataBindingUtil.getBinding(root) return it
        // later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The lock guards mDirtyFlags because Java does not promise that a plain long write is
        // seen whole by another thread calling hasPendingBindings.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings in this same pass.
        executeBindingsOn(titleBar);
    }

    /**
     * Returns true while this binding or the title bar has work. Right after construction it is
     * true, since invalidateAll set mDirtyFlags to 0x2. It turns false once executeBindings has
     * set the flags to 0 and flushed the title bar.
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
     * Sets the dirty bit and also invalidates the title bar, so both rebind on the next pass.
     * requestRebind schedules that pass rather than running it at once.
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
     * Accepts no data variables: it stores nothing and returns true for any id or value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so no field change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
