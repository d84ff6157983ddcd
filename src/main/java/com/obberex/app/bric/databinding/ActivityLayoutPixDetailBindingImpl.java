/*
 * Connects a sixty-one-slot detail layout to the fields of ActivityLayoutPixDetailBinding.
 * Construction runs mapBindings with the include table and the id-to-slot table, casts chosen
 * slots into the superclass constructor, attaches the included title bar, tags the root and
 * schedules a first rebind. Rebinding carries no data of its own: executeBindings clears
 * dirtyFlags and runs the title bar's bindings. hasPendingBindings reports work when either this
 * binding or the title bar is dirty.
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

public class ActivityLayoutPixDetailBindingImpl extends ActivityLayoutPixDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1;

    static {
        // Slot 0 is the root LinearLayout, slot 1 the included title bar, and slots 2 to 60 the
        // ids below. The count must equal the 61 passed to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(61);
        // The include is inside the view at slot 0, and its binding lands in slot 1, which is why
        // viewIds starts at 2.
        includedLayouts.setIncludes(0,
                new String[]{"view_title_bar3_layout"},
                new int[]{1},
                new int[]{R.layout.view_title_bar3_layout});
        // The values are the indexes the private constructor reads. For example, tv_service_fee is
        // put at 17 and read back as bindings[17].
        viewIds = new SparseIntArray();
        viewIds.put(R.id.layout_container, 2);
        viewIds.put(R.id.tv_value, 3);
        viewIds.put(R.id.tv_cancel, 4);
        viewIds.put(R.id.tv_msg, 5);
        viewIds.put(R.id.recycler_view, 6);
        viewIds.put(R.id.layout_order_info, 7);
        viewIds.put(R.id.tv_pay_details, 8);
        viewIds.put(R.id.layout_deposit_cash, 9);
        viewIds.put(R.id.tv_deposit_cash, 10);
        viewIds.put(R.id.layout_bonus, 11);
        viewIds.put(R.id.tv_bonus_hint, 12);
        viewIds.put(R.id.tv_bonus, 13);
        viewIds.put(R.id.tv_order_no_title, 14);
        viewIds.put(R.id.tv_order_no, 15);
        viewIds.put(R.id.layout_fee, 16);
        viewIds.put(R.id.tv_service_fee, 17);
        viewIds.put(R.id.layout_amount_after, 18);
        viewIds.put(R.id.tv_amount_after, 19);
        viewIds.put(R.id.layout_pay_method, 20);
        viewIds.put(R.id.img_pix, 21);
        viewIds.put(R.id.layout_key, 22);
        viewIds.put(R.id.tv_key, 23);
        viewIds.put(R.id.tv_copy_icon, 24);
        viewIds.put(R.id.layout_receiving_account_parent, 25);
        viewIds.put(R.id.tv_list_title, 26);
        viewIds.put(R.id.layout_receiving_account_info, 27);
        viewIds.put(R.id.layout_withdrawal_method, 28);
        viewIds.put(R.id.tv_withdrawal_method, 29);
        viewIds.put(R.id.layout_mobile, 30);
        viewIds.put(R.id.tv_mobile_no_title, 31);
        viewIds.put(R.id.tv_mobile_no, 32);
        viewIds.put(R.id.layout_name, 33);
        viewIds.put(R.id.tv_name_title, 34);
        viewIds.put(R.id.tv_name, 35);
        viewIds.put(R.id.layout_cpf, 36);
        viewIds.put(R.id.tv_cpf_title, 37);
        viewIds.put(R.id.tv_cpf, 38);
        viewIds.put(R.id.layout_email, 39);
        viewIds.put(R.id.tv_email_title, 40);
        viewIds.put(R.id.tv_email, 41);
        viewIds.put(R.id.layout_full_name, 42);
        viewIds.put(R.id.tv_full_name_title, 43);
        viewIds.put(R.id.tv_full_name, 44);
        viewIds.put(R.id.layout_bank_holder_name, 45);
        viewIds.put(R.id.tv_bank_account_name_title, 46);
        viewIds.put(R.id.tv_bank_holder_name, 47);
        viewIds.put(R.id.layout_account_number, 48);
        viewIds.put(R.id.tv_account_number_title, 49);
        viewIds.put(R.id.tv_bank_account_no, 50);
        viewIds.put(R.id.layout_ifsc, 51);
        viewIds.put(R.id.tv_ifsc_title, 52);
        viewIds.put(R.id.tv_ifsc_code, 53);
        viewIds.put(R.id.layout_account_type, 54);
        viewIds.put(R.id.tv_account_type, 55);
        viewIds.put(R.id.recycler_view_child, 56);
        viewIds.put(R.id.tv_refund_content, 57);
        viewIds.put(R.id.layout_error, 58);
        viewIds.put(R.id.tv_error_msg, 59);
        viewIds.put(R.id.tv_retry, 60);
    }

    /**
     * Root must be the inflated layout root, since mapBindings walks down from it to fill the slot
     * array.
     */
    public ActivityLayoutPixDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 61, includedLayouts, viewIds));
    }

    // Hands the views found in the layout to the base class fields.
    private ActivityLayoutPixDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not slot order. bindings[0], the
        // root, is not passed on and only has its tag cleared below.
        // The activity writes the order number to nameTitleText, the service fee to
        // refundContentText and the withdrawal method to serviceFeeText, so these take the
        // tv_order_no, tv_service_fee and tv_withdrawal_method views of those rows.
        super(bindingComponent, root, (LinearLayout) bindings[48], (LinearLayout) bindings[54], (LinearLayout) bindings[18], (LinearLayout) bindings[45], (LinearLayout) bindings[11], (RelativeLayout) bindings[2], (LinearLayout) bindings[36], (LinearLayout) bindings[9], (LinearLayout) bindings[39], (LinearLayout) bindings[58], (LinearLayout) bindings[16], (LinearLayout) bindings[42], (LinearLayout) bindings[51], (LinearLayout) bindings[22], (LinearLayout) bindings[30], (LinearLayout) bindings[33], (LinearLayout) bindings[20], (LinearLayout) bindings[27], (LinearLayout) bindings[25], (ViewTitleBar3LayoutBinding) bindings[1]
                , (LinearLayout) bindings[28], (RecyclerBaseView) bindings[6]
                , (RecyclerBaseView) bindings[56], (TextView) bindings[49], (TextView) bindings[55], (TextView) bindings[19], (TextView) bindings[46], (TextView) bindings[50], (TextView) bindings[47], (TextView) bindings[13], (TextView) bindings[12], (TextView) bindings[4], (LinearLayout) bindings[24], (TextView) bindings[38], (TextView) bindings[10], (TextView) bindings[53], (TextView) bindings[52], (TextView) bindings[23], (TextView) bindings[26], (TextView) bindings[32], (TextView) bindings[31], (TextView) bindings[5], (TextView) bindings[35], (TextView) bindings[15], (TextView) bindings[14], (TextView) bindings[17], (TextView) bindings[60], (TextView) bindings[29], (TextView) bindings[3], (TextView) bindings[29]
                , (TextView) bindings[15]
                , (TextView) bindings[8]);
        // Runs after super, so titleBar is already assigned from slot 1. The null check skips the
        // child link when that slot is empty.
        ViewDataBinding includedBinding = this.titleBar;
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        // Tagging the root with this object lets DataBindingUtil.getBinding return it later. The
        // line above first clears the marker tag on slot 0.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last because it uses titleBar and requestRebind, which need the fields and the
        // child link in place.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks the binding dirty. Any nonzero value keeps hasPendingBindings true
            // until executeBindings zeroes it.
            dirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so the scheduled pass refreshes it too.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A dirty title bar makes this binding report pending work even when its own flags are
        // zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the child runs, so an invalidateAll that
            // arrives after this point stays set for the next pass.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so a change never triggers a rebind.
        return false;
    }
}
