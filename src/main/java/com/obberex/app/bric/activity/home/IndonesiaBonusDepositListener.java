package com.obberex.app.bric.activity.home;

import com.obberex.app.bric.ui.view.dialog.DialogIndonesiaDepositBonus;

/**
 * Declares no methods, so it uses only the interface's own definitions.
 */
class IndonesiaBonusDepositListener implements DialogIndonesiaDepositBonus.ToDepositClickListener {
}
