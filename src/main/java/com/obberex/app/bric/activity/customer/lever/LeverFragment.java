/*
 * Shows a deposit card and opens the deposit screen that matches the user's country. initView runs
 * first: it casts the shared binding, reads the current currency once and applies the touch effect
 * to the deposit button. initData then adds the click handler. Each accepted click logs a tracking
 * event that carries the button's current label, then starts one of four deposit activities chosen
 * by the stored user country.
 */
package com.obberex.app.bric.activity.customer.lever;

import android.os.Bundle;
import android.view.View;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.ButtonClickUtil;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.transaction.deposit.DepositActivity;
import com.obberex.app.bric.activity.transaction.deposit.DepositBrazilActivity;
import com.obberex.app.bric.activity.transaction.deposit.DepositINActivity;
import com.obberex.app.bric.activity.transaction.deposit.DepositMexicoActivity;
import com.obberex.app.bric.base.AppBaseFragment;
import com.obberex.app.bric.databinding.LayoutLeverCardBinding;
import com.obberex.app.bric.tools.event.BuriedTool;

public class LeverFragment extends AppBaseFragment {
    public LayoutLeverCardBinding mViewBinding;
    public String currency;

    @Override
    public final void initView(Bundle savedInstanceState) {
        mViewBinding = (LayoutLeverCardBinding)binding;
        // Read once when the view is built, so a later currency change is not seen until the view
        // is built again.
        currency = CurrencyManage.getInstance().getCurrency();
        releaseTouchEfficacy(mViewBinding.btnDeposit);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.layout_lever_card;
    }

    @Override
    public final void initData() {
        mViewBinding.btnDeposit.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public final void onViewClick(View v) {
                // Drops repeat taps that fall inside the fast-click window, so the event is logged
                // and the screen opened only once.
                if (ButtonClickUtil.isFastDoubleClick()){
                    return;
                }
                // The label shown on the button is sent as the status, so changing its text also
                // changes what the event records.
                String status = mViewBinding.btnDeposit.getText().toString();
                BuriedTool.getInstance().logEvent("deposit","statuses",
                        "click", "deposit:"+ status);
                // pick the deposit screen for the user's country
                String s = UserManager.getInstance().getUserEntity().getCountry();
                // The constant is on the left, so a null country fails all three tests and opens
                // the generic DepositActivity.
                if (CountryTool.INDONESIA.getCountry().equals(s)){
                    startActivity(DepositINActivity.class);
                }else if (CountryTool.BRAZIL.getCountry().equals(s)){
                    startActivity(DepositBrazilActivity.class);
                }else if (CountryTool.MEXICO.getCountry().equals(s)){
                    startActivity(DepositMexicoActivity.class);
                }else {
                    startActivity(DepositActivity.class);
                }
            }
        });
    }

    @Override
    public final void onClick(View v) {
        super.onClick(v);
    }
}
