/*
 * Routes clicks inside the balance details dialog by view id. The bar only closes the dialog. The
 * submit view starts a deposit with an empty bean key when the app reports the target country, and
 * closes the dialog in either case.
 */
package com.obberex.app.bric.ui.tab.trade;

import android.view.View;

import com.obberex.app.bric.R;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.ui.view.dialog.DialogBalanceDetails;

class BalanceDetailsClickListener implements DialogBalanceDetails.OnViewClickListener {
    public final TradeBaseFragment fragment;
    public final DialogBalanceDetails dialog;

    public BalanceDetailsClickListener(TradeBaseFragment fragment, DialogBalanceDetails dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.view_bar) {
            this.dialog.cancel();
        }
        if (v.getId() == R.id.view_submit) {
            if (OSTradeApp.instance.isTargetCountry()) {
                this.fragment.startDeposit("");
            }
            this.dialog.cancel();
        }
    }
}
