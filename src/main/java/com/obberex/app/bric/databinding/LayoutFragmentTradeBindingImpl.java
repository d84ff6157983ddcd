/*
 * Turns an inflated layout into a binding. A static id-to-slot table drives a single walk of the
 * view tree, and the private constructor casts selected slots into the superclass fields, in the
 * superclass's parameter order. Two slots hold ViewStubs, which are wrapped in proxies tied to
 * this binding, so layouts inflated later are bound with it and refreshed by it. With no variables
 * or observed fields, rebinding clears the dirty flags and runs the bindings of whichever stub
 * layouts have already inflated.
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.airbnb.lottie.LottieAnimationView;
import com.obberex.app.bric.R;
import com.obberex.app.bric.ui.view.CheckBaseBox;
import com.obberex.app.bric.ui.view.ManualRadioGroup;
import com.obberex.app.bric.ui.view.NestedScrollBaseView;

/**
 * Binds the trade layout into 72 slots: the root RelativeLayout at 0 and id'd views at 1 to 71,
 * with no includes.
 */
public class LayoutFragmentTradeBindingImpl extends LayoutFragmentTradeBinding {

    /**
     * Keys are view ids and values are slots. A view whose id is missing here gets no slot by id,
     * so its array entry stays null and the matching field would receive null through the cast.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_title, 1);
        sViewsWithIds.put(R.id.rg_account, 2);
        sViewsWithIds.put(R.id.rd_real, 3);
        sViewsWithIds.put(R.id.rd_demo, 4);
        sViewsWithIds.put(R.id.layout_account_balance, 5);
        sViewsWithIds.put(R.id.llt_balance, 6);
        sViewsWithIds.put(R.id.tv_currency, 7);
        sViewsWithIds.put(R.id.tv_balance, 8);
        sViewsWithIds.put(R.id.tv_question, 9);
        sViewsWithIds.put(R.id.img_real_right, 10);
        sViewsWithIds.put(R.id.tv_deposit, 11);
        sViewsWithIds.put(R.id.img_deposit_btn, 12);
        sViewsWithIds.put(R.id.layout_product, 13);
        sViewsWithIds.put(R.id.img_product_icon, 14);
        sViewsWithIds.put(R.id.tv_product_name, 15);
        sViewsWithIds.put(R.id.tv_rate, 16);
        sViewsWithIds.put(R.id.img_product_arrow, 17);
        sViewsWithIds.put(R.id.layout_product_loading, 18);
        sViewsWithIds.put(R.id.tv_product_loading, 19);
        sViewsWithIds.put(R.id.layout_time, 20);
        sViewsWithIds.put(R.id.rg_time_zone, 21);
        sViewsWithIds.put(R.id.rb_60, 22);
        sViewsWithIds.put(R.id.rb_30, 23);
        sViewsWithIds.put(R.id.rb_15, 24);
        sViewsWithIds.put(R.id.rb_3, 25);
        sViewsWithIds.put(R.id.layout_time_loading, 26);
        sViewsWithIds.put(R.id.tv_time_loading, 27);
        sViewsWithIds.put(R.id.chart_container, 28);
        sViewsWithIds.put(R.id.layout_chart_loading, 29);
        sViewsWithIds.put(R.id.view_lottie_chart_container, 30);
        sViewsWithIds.put(R.id.layout_error_container, 31);
        sViewsWithIds.put(R.id.layout_chart_error, 32);
        sViewsWithIds.put(R.id.relative_kyc_float_view, 33);
        sViewsWithIds.put(R.id.tv_kyc_bg, 34);
        sViewsWithIds.put(R.id.tv_kyc_des, 35);
        sViewsWithIds.put(R.id.tv_complete_now, 36);
        sViewsWithIds.put(R.id.layout_bottom, 37);
        sViewsWithIds.put(R.id.layout_amount_area, 38);
        sViewsWithIds.put(R.id.layout_subtract, 39);
        sViewsWithIds.put(R.id.layout_amount_input, 40);
        sViewsWithIds.put(R.id.tv_amount_input, 41);
        sViewsWithIds.put(R.id.tv_plus, 42);
        sViewsWithIds.put(R.id.layout_amount_loading, 43);
        sViewsWithIds.put(R.id.tv_amount_loading, 44);
        sViewsWithIds.put(R.id.layout_one_click, 45);
        sViewsWithIds.put(R.id.tv_buy_one_title, 46);
        sViewsWithIds.put(R.id.ck_one_click, 47);
        sViewsWithIds.put(R.id.layout_one_click_loading, 48);
        sViewsWithIds.put(R.id.tv_one_click_loading, 49);
        sViewsWithIds.put(R.id.layout_put, 50);
        sViewsWithIds.put(R.id.tv_put, 51);
        sViewsWithIds.put(R.id.tv_put_des, 52);
        sViewsWithIds.put(R.id.view_put_animal, 53);
        sViewsWithIds.put(R.id.layout_put_loading, 54);
        sViewsWithIds.put(R.id.tv_put_loading, 55);
        sViewsWithIds.put(R.id.layout_call, 56);
        sViewsWithIds.put(R.id.tv_call, 57);
        sViewsWithIds.put(R.id.tv_call_des, 58);
        sViewsWithIds.put(R.id.view_call_animal, 59);
        sViewsWithIds.put(R.id.layout_call_loading, 60);
        sViewsWithIds.put(R.id.tv_call_loading, 61);
        sViewsWithIds.put(R.id.layout_limit_container, 62);
        sViewsWithIds.put(R.id.layout_limit, 63);
        sViewsWithIds.put(R.id.tv_open_time, 64);
        sViewsWithIds.put(R.id.tv_comment_product, 65);
        sViewsWithIds.put(R.id.tv_product_button, 66);
        sViewsWithIds.put(R.id.layout_product_close, 67);
        sViewsWithIds.put(R.id.layout_shimmer, 69);
        sViewsWithIds.put(R.id.order_loading_view, 70);
        sViewsWithIds.put(R.id.tv_account_label, 71);
        // Insertion order does not matter: lookup is by id and SparseIntArray keeps its keys
        // sorted. So the entry for slot 68 can follow the entries for slots 69 to 71.
        sViewsWithIds.put(R.id.layout_down_order_intercept, 68);
    }

    /**
     * Starts at -1, so the binding reads as pending until invalidateAll sets it to 1 and
     * executeBindings clears it. Any nonzero value means a rebind is due.
     */
    public long mDirtyFlags = -1L;

    /**
     * 72 is the highest slot (71) plus the root.
     */
    public LayoutFragmentTradeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Views are mapped once and handed on to the binding constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 72, null, sViewsWithIds));
    }

    /**
     * Receives the 72-entry array filled by mapBindings. Only slots that correspond to superclass
     * fields are read; the others are left in the array.
     */
    private LayoutFragmentTradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by position. The first argument is slot 28 (chart_container) for
        // layoutChart, and the second is slot 47 (ck_one_click) for cbOneClick. Reordering this
        // list without matching the superclass parameters assigns views to the wrong fields, and a
        // type mismatch throws ClassCastException when the binding is built. Slots 68 and 67 are
        // ViewStubs wrapped in new proxies rather than passed directly.
        super(bindingComponent, root
                , (FrameLayout) bindings[28]
                , (CheckBaseBox) bindings[47]
                , (ImageView) bindings[12]
                , (ImageView) bindings[14]
                , (ImageView) bindings[10]
                , (LinearLayout) bindings[40]
                , (LinearLayout) bindings[43]
                , (LinearLayout) bindings[56]
                , (LinearLayout) bindings[60]
                , (LinearLayout) bindings[32]
                , (RelativeLayout) bindings[29]
                , new
                ViewStubProxy((ViewStub) bindings[68])
                , (LinearLayout) bindings[31]
                , (NestedScrollBaseView) bindings[62]
                , (LinearLayout) bindings[48]
                , (LinearLayout) bindings[13]
                , new
                ViewStubProxy((ViewStub) bindings[67])
                , (LinearLayout) bindings[50]
                , (LinearLayout) bindings[54]
                , (LinearLayout) bindings[39]
                , (LinearLayout) bindings[26]
                , (RadioButton) bindings[24]
                , (RadioButton) bindings[25]
                , (RadioButton) bindings[23]
                , (RadioButton) bindings[22]
                , (RadioButton) bindings[4]
                , (RadioButton) bindings[3]
                , (ConstraintLayout) bindings[33]
                , (ManualRadioGroup) bindings[2]
                , (RadioGroup) bindings[21]
                , (TextView) bindings[41]
                , (TextView) bindings[44]
                , (TextView) bindings[8]
                , (TextView) bindings[46]
                , (TextView) bindings[58]
                , (TextView) bindings[61]
                , (TextView) bindings[65]
                , (TextView) bindings[36]
                , (TextView) bindings[7]
                , (TextView) bindings[11]
                , (TextView) bindings[34]
                , (TextView) bindings[49]
                , (TextView) bindings[64]
                , (TextView) bindings[42]
                , (TextView) bindings[66]
                , (TextView) bindings[15]
                , (TextView) bindings[52]
                , (TextView) bindings[55]
                , (TextView) bindings[9]
                , (TextView) bindings[16]
                , (TextView) bindings[27]
                , (LottieAnimationView) bindings[59]
                , (LottieAnimationView) bindings[30]
                , (LottieAnimationView) bindings[53]
                , (TextView) bindings[19]
                , (LottieAnimationView) bindings[69]
                , (LottieAnimationView) bindings[70]
                , (TextView) bindings[71]
                , (LinearLayout) bindings[18]
        );
        // Makes this binding the container of the stub, so a layout inflated from it later is
        // bound with this binding's component. This must run after super() has stored the proxy.
        this.stubOrderIntercept.setContainingBinding(this);
        // Same container setup for the stub in slot 67.
        this.stubProductClose.setContainingBinding(this);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the library's dataBinding tag, so the library can
        // look it up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last, so the first rebind is requested only once the proxies, tags and fields are
        // ready.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock invalidateAll takes, and before the stub bindings
            // run. An invalidate arriving during the run therefore stays pending for the next
            // pass.
            mDirtyFlags = 0L;
        }
        // getBinding() is null until the stub has inflated a layout that has a binding, so
        // uninflated stubs are skipped.
        if (stubOrderIntercept.getBinding() != null) {
            executeBindingsOn(stubOrderIntercept.getBinding());
        }
        if (stubProductClose.getBinding() != null) {
            executeBindingsOn(stubProductClose.getBinding());
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only this binding's own flags are checked here; the bindings of inflated stubs are not
        // consulted.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 marks the whole binding dirty; executeBindings resets it to 0.
            mDirtyFlags = 1L;
        }
        // Asks the library to schedule executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set although nothing is stored; this class declares no
        // variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a field change never marks this binding dirty.
        return false;
    }
}
