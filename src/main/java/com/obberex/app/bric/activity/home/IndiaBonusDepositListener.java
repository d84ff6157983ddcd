package com.obberex.app.bric.activity.home;

import com.obberex.app.bric.ui.view.dialog.DialogIndiaDepositBonus;

/**
 * Declares no methods, so it uses only the interface's own definitions.
 */
class IndiaBonusDepositListener implements DialogIndiaDepositBonus.ToDepositClickListener {
}
