/*
 * Wires an inflated layout's views into its binding superclass and keeps three included layouts in
 * step with it. The public constructor has mapBindings walk the view tree once into a 30-slot
 * array, guided by the static include table and id map. The private constructor casts chosen slots
 * into the superclass, attaches the includes, tags the root and calls invalidateAll(). After that,
 * invalidateAll(), hasPendingBindings() and executeBindings() each handle this binding's
 * dirtyFlags under its lock, then visit the includes in one order: title, balance, error.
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

import com.airbnb.lottie.LottieAnimationView;
import com.obberex.app.bric.R;

public class ActivityWithdrawProcessLayoutBindingImpl extends ActivityWithdrawProcessLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdsMap;
    /**
     * Starts with every bit set, so hasPendingBindings() reports true until invalidateAll() narrows
     * it to a single bit.
     */
    public long dirtyFlags = -1L;

    static {
        // Sized 30 to match the slot count given to mapBindings: slots 0 to 2 are the containers
        // holding the includes, 3 to 5 the include bindings, and 6 to 29 the views found by id,
        // such as R.id.lottie_view at slot 23.
        includedLayouts = new ViewDataBinding.IncludedLayouts(30);
        // Under the slot 0 container, view_title_bar_layout binds at slot 3; the next two calls
        // put layout_error under slot 1 at slot 5 and account_info_head_layout under slot 2 at
        // slot 4, so include slots do not follow container order.
        includedLayouts.setIncludes(0, new String[] {"view_title_bar_layout"}, new int[] {3}, new int[] {R.layout.view_title_bar_layout});
        includedLayouts.setIncludes(1, new String[] {"layout_error"}, new int[] {5}, new int[] {R.layout.layout_error});
        includedLayouts.setIncludes(2, new String[] {"account_info_head_layout"}, new int[] {4}, new int[] {R.layout.account_info_head_layout});
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.relative_tips, 6);
        viewIdsMap.put(R.id.iv_sign, 7);
        viewIdsMap.put(R.id.tv_tips_content, 8);
        viewIdsMap.put(R.id.tv_tips_ok, 9);
        viewIdsMap.put(R.id.relative_alert, 10);
        viewIdsMap.put(R.id.iv_alert, 11);
        viewIdsMap.put(R.id.tv_alert_content, 12);
        viewIdsMap.put(R.id.iv_withdraw_type, 13);
        viewIdsMap.put(R.id.tv_type_name, 14);
        viewIdsMap.put(R.id.tv_amount_type, 15);
        viewIdsMap.put(R.id.linear_card_name, 16);
        viewIdsMap.put(R.id.tv_type_card_name, 17);
        viewIdsMap.put(R.id.tv_type_fee_value, 18);
        viewIdsMap.put(R.id.linear_card_number, 19);
        viewIdsMap.put(R.id.tv_type_card_number, 20);
        viewIdsMap.put(R.id.tv_bank_card_received, 21);
        viewIdsMap.put(R.id.tv_process_bg, 22);
        viewIdsMap.put(R.id.lottie_view, 23);
        viewIdsMap.put(R.id.tv_status_title, 24);
        viewIdsMap.put(R.id.tv_requested_title, 25);
        viewIdsMap.put(R.id.tv_status_msg, 26);
        viewIdsMap.put(R.id.tv_send_request, 27);
        viewIdsMap.put(R.id.linear_warn, 28);
        viewIdsMap.put(R.id.layout_container, 29);
    }


    public ActivityWithdrawProcessLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, includedLayouts, viewIdsMap));
    }
    // Receives the views mapped once so they can be handed to the superclass.
    private ActivityWithdrawProcessLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 4 comes first,
        // then slot 13. A slot holding a type other than its cast throws ClassCastException here.
        super(bindingComponent, root
            , (AccountInfoHeadLayoutBinding) bindings[4]
            , (ImageView) bindings[13]
            , (RelativeLayout) bindings[29]
            , (LayoutErrorBinding) bindings[5]
            , (ViewTitleBarLayoutBinding) bindings[3]
            , (LinearLayout) bindings[28]
            , (LottieAnimationView) bindings[23]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[15]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[25]
            , (TextView) bindings[27]
            , (TextView) bindings[26]
            , (TextView) bindings[9]
            , (TextView) bindings[17]
            , (TextView) bindings[20]
            , (TextView) bindings[18]
            , (TextView) bindings[14]
            , (TextView) bindings[24]
            );
        // Each include that was found gets this binding as its container. The null checks cover an
        // include missing from the inflated layout.
        if (this.includeBalance != null) {
            setContainedBinding(this.includeBalance);
        }
        if (this.includeError != null) {
            setContainedBinding(this.includeError);
        }
        if (this.includeTitle != null) {
            setContainedBinding(this.includeTitle);
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        ((RelativeLayout) bindings[1]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        // Lets lookups such as DataBindingUtil.getBinding(root) find this binding through the
        // dataBinding tag id.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last so the includes are attached before invalidateAll() calls into them and
        // requests a rebind.
        invalidateAll();
    }

    /**
     * Marks only bit 3 (0x8) dirty, then does the same for each include before calling
     * requestRebind().
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        // These calls have no null checks, so all three includes must exist here; marking them
        // dirty lets the executeBindingsOn calls in executeBindings() rebind them.
        includeTitle.invalidateAll();
        includeBalance.invalidateAll();
        includeError.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own flags are read under the lock first; the includes are then asked in turn and the
        // first with pending work ends the scan, so false means this binding and all three
        // includes are clean.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        if (includeBalance.hasPendingBindings()) {
            return true;
        }
        if (includeError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Clears the flags under the lock, then runs executeBindingsOn on every include outside it.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.includeTitle);
        executeBindingsOn(this.includeBalance);
        executeBindingsOn(this.includeError);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as set, but nothing is stored or bound.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change triggers a rebind through this binding.
        return false;
    }
}
