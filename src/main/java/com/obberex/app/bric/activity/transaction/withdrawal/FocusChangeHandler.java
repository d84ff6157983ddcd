/*
 * One focus listener serves three different screens, and the int passed to the constructor picks
 * which one. Kind 0 opens and closes the bank-name dropdown on WithdrawInniAtivity. Kind 1
 * prepares the mobile input in DialogInputMobile. Any other kind treats the target as a UPIView.
 * The target is stored as a plain Object and is cast only when focus changes, so a kind and target
 * that do not match throw a ClassCastException at that point, not at construction.
 */
package com.obberex.app.bric.activity.transaction.withdrawal;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.obberex.app.bric.R;
import com.obberex.app.bric.ui.view.dialog.DialogInputMobile;
import com.cashfree.pg.base.util.CFTextUtil;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.UPIView;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final Object target;
    public final int kind;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0: {
                WithdrawInniAtivity activity = (WithdrawInniAtivity) target;
                if (!hasFocus) {
                    // The binding is checked only when focus is lost. The focus-gain branch below
                    // uses inputBinding without this check.
                    if (activity.inputBinding != null) {
                        activity.bankListExpanded = false;
                        activity.inputBinding.iconBankExpandFold.setImageResource(R.mipmap.expand_down_icon);
                        activity.inputBinding.recyclerBankNameList.setVisibility(View.GONE);
                    }
                } else {
                    activity.bankListExpanded = true;
                    // The open state is recorded before the list check. An empty list starts a
                    // load through loadBankList(true) instead of showing an empty dropdown.
                    if (activity.bankList.size() != 0) {
                        activity.inputBinding.iconBankExpandFold.setImageResource(R.mipmap.fold_up_icon);
                        activity.inputBinding.recyclerBankNameList.setVisibility(View.VISIBLE);
                        activity.bankListAdapter.notifyDataSetChanged();
                    } else {
                        activity.loadBankList(true);
                    }
                }
                break;
            }
            case 1: {
                DialogInputMobile dialog = (DialogInputMobile) target;
                if (hasFocus) {
                    dialog.mobileInputLayout.setHintEnabled(true);
                    // The prefix is written only when the field is empty, so text the user already
                    // typed is kept when focus returns.
                    if (TextUtils.isEmpty(dialog.mobileInput.getText().toString())) {

                        dialog.mobileInput.setText(dialog.prefix);
                    }
                }
                // This runs on both focus gain and focus loss, so the selected state always
                // matches the current focus.
                if (dialog.mobileNumberLayout != null) {
                    dialog.mobileNumberLayout.setSelected(hasFocus);
                }
                break;
            }
            default: {
                UPIView upiView = (UPIView) target;
                if (!hasFocus) {
                    ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
                } else {
                    upiView.c("vpa");
                }

                // This check runs after either branch, whichever way focus moved.
                if (CFTextUtil.a(upiView.e.getText().toString())) {
                    upiView.i.setEnabled(false);
                }
                break;
            }
        }
    }

    public FocusChangeHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
