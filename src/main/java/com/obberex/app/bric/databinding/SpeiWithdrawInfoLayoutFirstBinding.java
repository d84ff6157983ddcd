package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.ui.view.ClearEditInputText;
import com.obberex.app.bric.ui.view.EditFlowHintView;
import com.obberex.app.bric.ui.view.RecyclerBaseView;

/**
 * Exposes fourteen views of the first withdrawal info step. Each field is final and non-null and
 * is set once.
 */
public abstract class SpeiWithdrawInfoLayoutFirstBinding extends ViewDataBinding {
    @NonNull
    public final ClearEditInputText bankCardNoEdit;

    @NonNull
    public final LinearLayout bankInputAreaLayout;

    @NonNull
    public final RelativeLayout bankNameLayout;

    @NonNull
    public final RecyclerBaseView bankNameList;

    @NonNull
    public final TextView bankNameText;

    @NonNull
    public final LinearLayout bankNoLayout;

    @NonNull
    public final EditFlowHintView emailEdit;

    @NonNull
    public final EditFlowHintView fullNameEdit;

    @NonNull
    public final EditFlowHintView mobileEdit;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView bankNameHintText;

    @NonNull
    public final TextView bankNoInputHintText;

    @NonNull
    public final TextView bankNoInputText;

    @NonNull
    public final TextView bankNoTitleText;

    /**
     * The parameter order differs from the field order. It starts with the card number input, then
     * the email, full name and mobile inputs, then the root. Implementations must pass views in
     * this order.
     */
    public SpeiWithdrawInfoLayoutFirstBinding(Object _bindingComponent, View _root, ClearEditInputText bankCardNoEdit, EditFlowHintView emailEdit, EditFlowHintView fullNameEdit, EditFlowHintView mobileEdit, RelativeLayout rootLayout, LinearLayout bankInputAreaLayout, LinearLayout bankNoLayout, RecyclerBaseView bankNameList, RelativeLayout bankNameLayout, TextView bankNameText, TextView bankNameHintText, TextView bankNoInputHintText, TextView bankNoInputText, TextView bankNoTitleText) {
        // 0 means no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.bankCardNoEdit = bankCardNoEdit;
        this.emailEdit = emailEdit;
        this.fullNameEdit = fullNameEdit;
        this.mobileEdit = mobileEdit;
        this.rootLayout = rootLayout;
        this.bankInputAreaLayout = bankInputAreaLayout;
        this.bankNoLayout = bankNoLayout;
        this.bankNameList = bankNameList;
        this.bankNameLayout = bankNameLayout;
        this.bankNameText = bankNameText;
        this.bankNameHintText = bankNameHintText;
        this.bankNoInputHintText = bankNoInputHintText;
        this.bankNoInputText = bankNoInputText;
        this.bankNoTitleText = bankNoTitleText;
    }
}
