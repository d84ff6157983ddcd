/*
 * Gives this package a named implementation of the Brazil deposit-bonus dialog's to-deposit click
 * listener type.
 */
package com.obberex.app.bric.activity.home;

import com.obberex.app.bric.ui.view.dialog.DialogBrazilDepositBonus;

class BrazilBonusDepositListener implements DialogBrazilDepositBonus.ToDepositClickListener {
}
