/*
 * Completes the withdrawal screen binding with one mapBindings pass over the root that fills 36
 * slots. sIncludes tells it which slots get nested layout bindings, and sViewsWithIds places views
 * that have ids. The private constructor casts the slots into the superclass fields, links each
 * nested binding, clears the mapping tags and invalidates everything. After that, invalidateAll,
 * hasPendingBindings and executeBindings all pass through the five nested bindings in one fixed
 * order: title bar, account head, bank view, pix view, error layout.
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.R;

public class WithDrawBrazilBankLayoutBindingImpl extends WithDrawBrazilBankLayoutBinding  {

    /**
     * Tells mapBindings which tagged parents host include tags and which slots receive their
     * bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized 36 to match the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // The root, slot 0, hosts two includes: the title bar goes to slot 3 and the error layout
        // to slot 7, and names, slots and layout ids are matched by position.
        sIncludes.setIncludes(0, new String[] {"view_title_bar_layout", "layout_error"},
            new int[] {3, 7},
            new int[] {R.layout.view_title_bar_layout, R.layout.layout_error});
        // Slot 1 hosts the account header include, whose binding goes to slot 4.
        sIncludes.setIncludes(1, new String[] {"account_info_head_layout"},
            new int[] {4},
            new int[] {R.layout.account_info_head_layout});
        // Slot 2 hosts the bank view include, bound into slot 5, and the pix view include, bound
        // into slot 6.
        sIncludes.setIncludes(2, new String[] {"with_draw_brazil_bank_view", "with_draw_brazil_pix_view"},
            new int[] {5, 6},
            new int[] {R.layout.with_draw_brazil_bank_view, R.layout.with_draw_brazil_pix_view});
        // Plain views with ids take slots 8 through 35, after the include slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.tv_account_value, 10);
        sViewsWithIds.put(R.id.tv_bank_account_des, 11);
        sViewsWithIds.put(R.id.tv_user_info_error, 12);
        sViewsWithIds.put(R.id.layout_type, 13);
        sViewsWithIds.put(R.id.layout_left, 14);
        sViewsWithIds.put(R.id.img_left_icon, 15);
        sViewsWithIds.put(R.id.tv_left, 16);
        sViewsWithIds.put(R.id.img_left_select, 17);
        sViewsWithIds.put(R.id.layout_right, 18);
        sViewsWithIds.put(R.id.img_right_icon, 19);
        sViewsWithIds.put(R.id.tv_right, 20);
        sViewsWithIds.put(R.id.img_right_select, 21);
        sViewsWithIds.put(R.id.tv_more, 22);
        sViewsWithIds.put(R.id.layout_type_content, 23);
        sViewsWithIds.put(R.id.view_change_account_info, 24);
        sViewsWithIds.put(R.id.tv_withdrawal_amount, 25);
        sViewsWithIds.put(R.id.tv_amount_error, 26);
        sViewsWithIds.put(R.id.tv_amount_unit, 27);
        sViewsWithIds.put(R.id.edit_withdrawal_value, 28);
        sViewsWithIds.put(R.id.tv_max_amount_des, 29);
        sViewsWithIds.put(R.id.tv_max_amount_value, 30);
        sViewsWithIds.put(R.id.tv_number_trans_des, 31);
        sViewsWithIds.put(R.id.tv_number_trans_value, 32);
        sViewsWithIds.put(R.id.relative_bottom, 33);
        sViewsWithIds.put(R.id.tv_send_request, 34);
        sViewsWithIds.put(R.id.layout_container, 35);
    }

    public WithDrawBrazilBankLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 covers slots 0 to 35, the highest index used by either table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private WithDrawBrazilBankLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.obberex.app.bric.databinding.AccountInfoHeadLayoutBinding) bindings[4]
            , (com.obberex.app.bric.databinding.WithDrawBrazilBankViewBinding) bindings[5]
            , (com.obberex.app.bric.ui.view.ClearEditInputText) bindings[28]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[35]
            , (com.obberex.app.bric.databinding.LayoutErrorBinding) bindings[7]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.obberex.app.bric.databinding.ViewTitleBarLayoutBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.obberex.app.bric.databinding.WithDrawBrazilPixViewBinding) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.obberex.app.bric.ui.view.NestedScrollBaseView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            );
        // link the included bindings to this one
        if (this.accountInfoHead != null) {
            // setContainedBinding makes this binding the child's container, so any rebind the
            // child requests goes through this one; the null check skips an include that
            // mapBindings did not find.
            setContainedBinding(this.accountInfoHead);
        }
        if (this.bankView != null) {
            setContainedBinding(this.bankView);
        }
        if (this.layoutError != null) {
            setContainedBinding(this.layoutError);
        }
        if (this.titleBar != null) {
            setContainedBinding(this.titleBar);
        }
        // Slots 0, 1 and 2 carry binding tags because they host includes, and clearing the tags
        // after mapping leaves no stale markers.
        this.rootLayout.setTag(null);
        if (this.pixView != null) {
            setContainedBinding(this.pixView);
        }
        this.layoutBottom.setTag(null);
        this.layoutTypeContent.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs while mDirtyFlags still holds its all-ones initializer, and it also invalidates
        // every nested binding.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags under the lock before the child passes means a later invalidation
        // sets them again instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // This screen binds no values of its own, so the pass consists only of the five nested
        // bindings, one after another.
        executeBindingsOn(titleBar);
        executeBindingsOn(accountInfoHead);
        executeBindingsOn(bankView);
        executeBindingsOn(pixView);
        executeBindingsOn(layoutError);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits in order: if only pixView is dirty, the first three child checks return
        // false and the pixView check returns true.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (accountInfoHead.hasPendingBindings()) {
            return true;
        }
        if (bankView.hasPendingBindings()) {
            return true;
        }
        if (pixView.hasPendingBindings()) {
            return true;
        }
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x20 is 1 << 5, the bit just above the five local field slots reserved in the
            // superclass call.
            mDirtyFlags = 0x20L;
        }
        // Each child marks itself dirty, and because each was linked as contained, its rebind
        // request is routed up to this binding.
        titleBar.invalidateAll();
        accountInfoHead.invalidateAll();
        bankView.invalidateAll();
        pixView.invalidateAll();
        layoutError.invalidateAll();
        requestRebind();
    }

    //dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and value while storing nothing, since no field here holds a
        // variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No reserved local field slot ever reports a change, so observables cannot trigger a
        // rebind here.
        return false;
    }
}
