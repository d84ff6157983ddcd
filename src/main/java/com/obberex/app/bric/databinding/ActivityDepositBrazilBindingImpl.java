/*
 * Binds the Brazil deposit screen's layout to typed view fields and tracks whether it needs a
 * rebind. The static tables give each listed view id, and the included title bar, a slot in the
 * array that mapBindings fills from the inflated tree. The private constructor then casts those
 * slots into the superclass fields, links the title bar and both view stubs as children, tags the
 * root and calls invalidateAll(). After that, hasPendingBindings(), invalidateAll() and
 * executeBindings() share dirtyFlags under the object's lock and forward to the title bar, and
 * executeBindings() also reaches any stub that has been inflated.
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

/**
 * Holds the view references of the Brazil deposit screen. The 43-slot binding array covers index 0
 * for the root, index 1 for the included title bar and indices 2 to 42 for the ids below. This
 * count must stay equal to the count passed in the public constructor.
 */
public class ActivityDepositBrazilBindingImpl extends ActivityDepositBrazilBinding {

    /**
     * Built once in the static block and shared by every instance; it places the title bar layout
     * at slot 1 inside the root at slot 0.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // Maps view ids to their index in the bound-views array
    static {
        // The IncludedLayouts argument is the total slot count, and setIncludes gives the included
        // layout's name, its slot and its layout resource under parent slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(43);
        sIncludes.setIncludes(
                0,
                new String[]{"view_title_bar_layout"},
                new int[]{1},
                new int[]{R.layout.view_title_bar_layout});
        // This table gives no slot to a view whose id is absent from it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_container, 2);
        sViewsWithIds.put(R.id.view_scroll, 3);
        sViewsWithIds.put(R.id.layout_deposit_hint, 4);
        sViewsWithIds.put(R.id.tv_notice_title, 5);
        sViewsWithIds.put(R.id.tv_notice_content, 6);
        sViewsWithIds.put(R.id.tv_ok, 7);
        sViewsWithIds.put(R.id.layout_inne, 8);
        sViewsWithIds.put(R.id.layout_top, 9);
        sViewsWithIds.put(R.id.tv_top_title, 10);
        sViewsWithIds.put(R.id.top_recycle, 11);
        sViewsWithIds.put(R.id.layout_bottom, 12);
        sViewsWithIds.put(R.id.tv_bottom_title, 13);
        sViewsWithIds.put(R.id.bottom_recycle, 14);
        sViewsWithIds.put(R.id.deposit_amount_list_rlv, 15);
        sViewsWithIds.put(R.id.tv_error_msg, 16);
        sViewsWithIds.put(R.id.layout_amount_title, 17);
        sViewsWithIds.put(R.id.view_amount_type, 18);
        sViewsWithIds.put(R.id.view_switch, 19);
        sViewsWithIds.put(R.id.view_input_amount_layout, 20);
        sViewsWithIds.put(R.id.edt_amount, 21);
        sViewsWithIds.put(R.id.view_amount_value, 22);
        sViewsWithIds.put(R.id.view_clear, 23);
        sViewsWithIds.put(R.id.llt_bonus_title, 24);
        sViewsWithIds.put(R.id.tv_bonus_hint, 25);
        sViewsWithIds.put(R.id.llt_bonus_details, 26);
        sViewsWithIds.put(R.id.view_deposit_amount, 27);
        sViewsWithIds.put(R.id.view_bonus, 28);
        sViewsWithIds.put(R.id.view_total_amount_receive, 29);
        sViewsWithIds.put(R.id.view_bottom, 30);
        sViewsWithIds.put(R.id.linear_problem_info, 31);
        sViewsWithIds.put(R.id.view_try, 32);
        sViewsWithIds.put(R.id.layout_bottom_button, 33);
        sViewsWithIds.put(R.id.view_submit, 34);
        sViewsWithIds.put(R.id.llt_deposit_not_login, 35);
        sViewsWithIds.put(R.id.tv_activity_bonus_hint, 36);
        sViewsWithIds.put(R.id.tv_login_hint, 37);
        sViewsWithIds.put(R.id.view_loading, 38);
        sViewsWithIds.put(R.id.view_checking, 39);
        sViewsWithIds.put(R.id.layout_error, 40);
        // layout_other_region takes slot 42 and tv_retry slot 41; SparseIntArray is keyed by id,
        // so the order of these put calls does not change any slot.
        sViewsWithIds.put(R.id.layout_other_region, 42);
        sViewsWithIds.put(R.id.tv_retry, 41);
    }

    /**
     * Any nonzero value makes hasPendingBindings() report true; executeBindings() resets it to 0.
     */
    public long dirtyFlags;
    public ActivityDepositBrazilBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 43 passed here must equal the size given to sIncludes. An id mapped to index 43 or
        // higher would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }

    private ActivityDepositBrazilBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout, or a ClassCastException is thrown
        // here; bindings[39] (view_checking) and bindings[38] (view_loading) are ViewStubs, so
        // each is wrapped in a ViewStubProxy instead of being cast.
        super(bindingComponent, root, (RecyclerBaseView) bindings[14], (RecyclerBaseView) bindings[15], (EditText) bindings[21], (LinearLayout) bindings[12], (RelativeLayout) bindings[2], (RelativeLayout) bindings[4], (LinearLayout) bindings[40], (LinearLayout) bindings[8], (LinearLayout) bindings[9], (LinearLayout) bindings[31], (LinearLayout) bindings[26], (LinearLayout) bindings[24], (LinearLayout) bindings[35], (RecyclerBaseView) bindings[11], (TextView) bindings[36], (TextView) bindings[25], (TextView) bindings[13], (TextView) bindings[16], (TextView) bindings[37], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[41], (TextView) bindings[10], (TextView) bindings[18], (TextView) bindings[22], (ViewTitleBarLayoutBinding) bindings[1], (TextView) bindings[28], (View) bindings[30], new ViewStubProxy((ViewStub) bindings[39]), (ImageView) bindings[23], (TextView) bindings[27], new ViewStubProxy((ViewStub) bindings[38]), (NestedScrollBaseView) bindings[3], (TextView) bindings[34], (TextView) bindings[29], (TextView) bindings[32], (LinearLayout) bindings[42]);
        // This sets all 64 bits, and invalidateAll() at the end of the constructor replaces the
        // value with 0x2.
        this.dirtyFlags = -0x1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Making this binding the title bar's parent routes the title bar's rebind requests
        // through this binding.
        if (this.titleBar != null) {
            setContainedBinding(this.titleBar);
        }
        // Each stub proxy records this binding, so the binding it creates when the stub inflates
        // becomes a child of this one.
        this.loadingView.setContainingBinding(this);
        this.webStub.setContainingBinding(this);
        // Tagging the root with this binding lets DataBindingUtil.getBinding(root) return it
        // later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, after the title bar is linked, because invalidateAll() also invalidates the
        // title bar.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock and the title bar is checked afterwards outside
            // it, so a pending change in either one returns true.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // Invalidating the title bar means the next pass rebinds it too; requestRebind() then
        // schedules that pass through the library instead of binding on the spot.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Flags are cleared first; this layout binds no expressions of its own, so the only
            // remaining work is passing the pass on to child bindings.
            dirtyFlags = 0L;
        }
        executeBindingsOn(titleBar);
        // getBinding() is null until the stub has been inflated, so a stub that was never inflated
        // is skipped.
        if(loadingView.getBinding() != null){
            executeBindingsOn(loadingView.getBinding());
        }
        if(webStub.getBinding() != null){
            executeBindingsOn(webStub.getBinding());
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored, and any variableId yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever requests a rebind of this binding.
        return false;
    }
}
