/*
 * Builds the deposit screen binding from an inflated view tree and drives its rebind cycle. A
 * static table assigns each view id to a slot of a 35-entry array and marks slot 1 as the included
 * title bar. mapBindings fills that array, and the private constructor casts each slot into the
 * fields of LayoutDepositActivityBinding. After construction the binding marks itself dirty and
 * asks for a rebind. executeBindings then clears the flag and runs the pending bindings of the
 * title bar and of whichever view stubs have been inflated. The layout declares no variables, so
 * setVariable and onFieldChange store nothing.
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.obberex.app.bric.R;
import com.obberex.app.bric.ui.view.NestedScrollBaseView;
import com.obberex.app.bric.ui.view.RecyclerBaseView;

public class LayoutDepositActivityBindingImpl extends LayoutDepositActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // 35 covers slots 0 through 34 and must equal the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        // The view in slot 0, the root LinearLayout, contains one include of
        // view_title_bar_layout, and its binding goes to slot 1. mapBindings wraps the already
        // included view in that binding rather than inflating a new one.
        sIncludes.setIncludes(0
            , new String[]{"view_title_bar_layout"}
            , new int[]{1}
            , new int[]{R.layout.view_title_bar_layout});
        // Maps an Android view id to an array slot for views found by id. For example,
        // R.id.edit_amount lands in slot 13, which the constructor casts to EditText and passes as
        // editAmount.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.layout_deposit_hint, 3);
        sViewsWithIds.put(R.id.tv_notice_title, 4);
        sViewsWithIds.put(R.id.tv_notice_content, 5);
        sViewsWithIds.put(R.id.tv_ok, 6);
        sViewsWithIds.put(R.id.recycle_pay, 7);
        sViewsWithIds.put(R.id.linear_arrow, 8);
        sViewsWithIds.put(R.id.tv_close, 9);
        sViewsWithIds.put(R.id.iv_close_list, 10);
        sViewsWithIds.put(R.id.recycler_amount, 11);
        sViewsWithIds.put(R.id.img_new_user_tag, 12);
        sViewsWithIds.put(R.id.edit_amount, 13);
        sViewsWithIds.put(R.id.llt_bonus_title, 14);
        sViewsWithIds.put(R.id.tv_bonus_hint, 15);
        sViewsWithIds.put(R.id.llt_bonus_details, 16);
        sViewsWithIds.put(R.id.view_deposit_amount, 17);
        sViewsWithIds.put(R.id.view_bonus, 18);
        sViewsWithIds.put(R.id.view_total_amount_receive, 19);
        sViewsWithIds.put(R.id.view_bottom, 20);
        sViewsWithIds.put(R.id.layout_bottom_button, 21);
        sViewsWithIds.put(R.id.layout_charge_problem, 22);
        sViewsWithIds.put(R.id.tv_alert, 23);
        sViewsWithIds.put(R.id.tv_try, 24);
        sViewsWithIds.put(R.id.bt_deposit, 25);
        sViewsWithIds.put(R.id.llt_deposit_not_login, 26);
        sViewsWithIds.put(R.id.tv_activity_bonus_hint, 27);
        sViewsWithIds.put(R.id.tv_login_hint, 28);
        sViewsWithIds.put(R.id.view_loading, 29);
        sViewsWithIds.put(R.id.view_checking, 30);
        sViewsWithIds.put(R.id.layout_container, 31);
        sViewsWithIds.put(R.id.view_layout_error, 32);
        sViewsWithIds.put(R.id.view_retry_now, 33);
        sViewsWithIds.put(R.id.layout_intent_loading, 34);
    }

    /**
     * Dirty bit mask: it starts with every bit set, invalidateAll narrows it to 0x2,
     * executeBindings clears it to 0, and hasPendingBindings treats any non-zero value as pending.
     */
    public long mDirtyFlags = -1L;

    /**
     * Public entry point: mapBindings walks root and returns the filled Object[35], which the
     * private constructor unpacks.
     */
    public LayoutDepositActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root
            , mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private LayoutDepositActivityBindingImpl(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        // Each ternary passes null for a slot the layout left empty, so a field is null when its
        // id is absent. The title bar slot and the two stub slots are cast without such a check
        // and must be present.
        super(bindingComponent, root, bindings[25]==null?null:(LinearLayout)bindings[25]
            , bindings[13]==null?null:(EditText)bindings[13]
            , bindings[12]==null?null:(ImageView)bindings[12]
            , bindings[10]==null?null:(ImageView)bindings[10]
            , bindings[22]==null?null:(RelativeLayout)bindings[22]
            , bindings[31]==null?null:(RelativeLayout)bindings[31]
            , bindings[3]==null?null:(RelativeLayout)bindings[3]
            , bindings[34]==null?null:(RelativeLayout)bindings[34]
            , (ViewTitleBarLayoutBinding) bindings[1]
            , bindings[8]==null?null:(LinearLayout)bindings[8]
            , bindings[16]==null?null:(LinearLayout)bindings[16]
            , bindings[14]==null?null:(LinearLayout)bindings[14]
            , bindings[26]==null?null:(LinearLayout)bindings[26]
            , bindings[7]==null?null:(RecyclerBaseView)bindings[7]
            , bindings[11]==null?null:(RecyclerBaseView)bindings[11]
            , bindings[2]==null?null:(NestedScrollBaseView)bindings[2]
            , bindings[27]==null?null:(TextView)bindings[27]
            , bindings[15]==null?null:(TextView)bindings[15]
            , bindings[9]==null?null:(TextView)bindings[9]
            , bindings[28]==null?null:(TextView)bindings[28]
            , bindings[5]==null?null:(TextView)bindings[5]
            , bindings[4]==null?null:(TextView)bindings[4]
            , bindings[6]==null?null:(TextView)bindings[6]
            , bindings[24]==null?null:(TextView)bindings[24]
            , bindings[18]==null?null:(TextView)bindings[18]
            , bindings[20]==null?null:(View)bindings[20]
            , new ViewStubProxy((ViewStub)bindings[30])
            , bindings[17]==null?null:(TextView)bindings[17]
            , bindings[32]==null?null:(LinearLayout)bindings[32]
            , new ViewStubProxy((ViewStub)bindings[29])
            , bindings[33]==null?null:(TextView)bindings[33]
            , bindings[19]==null?null:(TextView)bindings[19]
            , (TextView) bindings[23]
        );
        // layout_bottom_button and tv_alert are mapped but not kept as fields
        LinearLayout layoutBottomButton = (LinearLayout) bindings[21];
        TextView tvAlert = (TextView) bindings[23];
        // Registers the title bar as a child binding, so a rebind it requests is forwarded to this
        // binding, which then executes both.
        if(this.titleBar!=null) {
            setContainedBinding(this.titleBar);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        // Gives each stub proxy this binding as its parent, so a binding created when the stub
        // inflates is linked back here.
        this.viewChecking.setContainingBinding(this);
        this.viewLoading.setContainingBinding(this);
        // Stores this binding as the root view's tag, where DataBindingUtil.getBinding looks it
        // up.
        setRootTag(root);
        // Runs last, after every field is set, because it touches titleBar and schedules
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The lock keeps this write from interleaving with the read in hasPendingBindings or the
        // reset in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the title bar too. titleBar is dereferenced without a null check, so slot 1
        // must hold a binding.
        titleBar.invalidateAll();
        // Schedules executeBindings instead of running it at once; several invalidations before
        // the pass runs collapse into one.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending title bar counts as pending for this binding too; the stubs are not consulted
        // here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the child bindings run, so an invalidation that arrives
            // during them sets it again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
        // getBinding returns null until the stub has been inflated, so each stub's bindings run
        // only once its view exists.
        ViewDataBinding checkingBinding = viewChecking.getBinding();
        if (checkingBinding != null) {
            executeBindingsOn(checkingBinding);
        }
        ViewDataBinding loadingBinding = viewLoading.getBinding();
        if (loadingBinding != null) {
            executeBindingsOn(loadingBinding);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout, so every id is reported as set and nothing is
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks the binding dirty.
        return false;
    }
}
