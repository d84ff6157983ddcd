/*
 * Declares the typed view references for the transaction-detail screen. These cover a title bar
 * and a contact-customer section, order and amount rows, a receiving-account block, two recycler
 * lists and an error panel with retry. The only logic is the constructor, which stores each
 * reference it receives; LayoutTransactionDetailActivityBindingImpl finds those views and supplies
 * them. Every field is final, so each points at the same view or nested binding for the binding's
 * whole life.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so callers can hold this type while the Impl subclass supplies the binding-pass
 * methods.
 */
public abstract class LayoutTransactionDetailActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgHint;
    @NonNull
    public final android.widget.LinearLayout layoutAmountAfter;
    @NonNull
    public final android.widget.LinearLayout layoutBonus;
    /**
     * A nested binding for the included contact-customer layout, not a view; the Impl links it
     * with setContainedBinding and invalidates and executes it along with this binding.
     */
    @NonNull
    public final com.obberex.app.bric.databinding.ViewContactCustomerLayoutBinding contactCustomerLayout;
    @NonNull
    public final android.widget.RelativeLayout layoutContainer;
    /**
     * Filled from layout_error; the retry field below comes from tv_retry.
     */
    @NonNull
    public final android.widget.LinearLayout layoutError;
    @NonNull
    public final android.widget.LinearLayout layoutFee;
    @NonNull
    public final android.widget.LinearLayout layoutReceivingAccountInfo;
    @NonNull
    public final android.widget.LinearLayout layoutReceivingAccountParent;
    /**
     * Nested binding for the included title bar; on each pass the Impl runs its bindings before
     * the contact-customer ones.
     */
    @NonNull
    public final com.obberex.app.bric.databinding.ViewTitleBar3LayoutBinding titleBarLayout;
    /**
     * Filled from llt_account_number; keep it apart from bankAccountNumberLayout, which comes from
     * llt_bank_account_number.
     */
    @NonNull
    public final android.widget.LinearLayout accountNumberLayout;
    @NonNull
    public final android.widget.LinearLayout bankAccountNumberLayout;
    @NonNull
    public final android.widget.LinearLayout bankHolderNameLayout;
    @NonNull
    public final android.widget.LinearLayout bankNameLayout;
    @NonNull
    public final android.widget.LinearLayout emailLayout;
    @NonNull
    public final android.widget.LinearLayout fullNameLayout;
    @NonNull
    public final android.widget.LinearLayout ifscLayout;
    /**
     * Filled from llt_list; listTitleLayout comes from llt_list_title.
     */
    @NonNull
    public final android.widget.LinearLayout listLayout;
    @NonNull
    public final android.widget.LinearLayout listTitleLayout;
    /**
     * Custom list view filled from recycler_view; recyclerViewChild below comes from
     * recycler_view_child.
     */
    @NonNull
    public final com.obberex.app.bric.ui.view.RecyclerBaseView recyclerView;
    @NonNull
    public final com.obberex.app.bric.ui.view.RecyclerBaseView recyclerViewChild;
    /**
     * Filled from tv_amount_after; amountAfterHint comes from tv_amount_after_hint.
     */
    @NonNull
    public final android.widget.TextView amountAfter;
    @NonNull
    public final android.widget.TextView amountAfterHint;
    @NonNull
    public final android.widget.TextView bankAccountNameTitle;
    /**
     * Filled from tv_bank_account_no, while bankAccountNumber comes from tv_bank_account_number;
     * these are two separate TextViews.
     */
    @NonNull
    public final android.widget.TextView bankAccountNo;
    @NonNull
    public final android.widget.TextView bankAccountNumber;
    @NonNull
    public final android.widget.TextView bankHolderName;
    @NonNull
    public final android.widget.TextView bankName;
    @NonNull
    public final android.widget.TextView bonus;
    @NonNull
    public final android.widget.TextView bonusHint;
    /**
     * Filled from tv_cancel.
     */
    @NonNull
    public final android.widget.TextView cancel;
    @NonNull
    public final android.widget.TextView email;
    @NonNull
    public final android.widget.TextView fullName;
    @NonNull
    public final android.widget.TextView ifscCode;
    @NonNull
    public final android.widget.TextView listTitle;
    @NonNull
    public final android.widget.TextView mobileNo;
    @NonNull
    public final android.widget.TextView mobileNoTitle;
    /**
     * Filled from tv_msg.
     */
    @NonNull
    public final android.widget.TextView msg;
    @NonNull
    public final android.widget.TextView orderNo;
    @NonNull
    public final android.widget.TextView orderNoTitle;
    @NonNull
    public final android.widget.TextView refundContent;
    @NonNull
    public final android.widget.TextView retry;
    @NonNull
    public final android.widget.TextView serviceFee;
    /**
     * Filled from tv_value; it is the last constructor argument.
     */
    @NonNull
    public final android.widget.TextView value;

    /**
     * Stores each argument in the field of the same name. Arguments are matched only by position,
     * and most share a widget type, so the Impl's casts must follow this exact order or views end
     * up in the wrong fields without any compile error.
     */
    public LayoutTransactionDetailActivityBinding(Object _bindingComponent, View _root, android.widget.ImageView imgHint, android.widget.LinearLayout layoutAmountAfter, android.widget.LinearLayout layoutBonus, com.obberex.app.bric.databinding.ViewContactCustomerLayoutBinding contactCustomerLayout, android.widget.RelativeLayout layoutContainer, android.widget.LinearLayout layoutError, android.widget.LinearLayout layoutFee, android.widget.LinearLayout layoutReceivingAccountInfo, android.widget.LinearLayout layoutReceivingAccountParent, com.obberex.app.bric.databinding.ViewTitleBar3LayoutBinding titleBarLayout, android.widget.LinearLayout accountNumberLayout, android.widget.LinearLayout bankAccountNumberLayout, android.widget.LinearLayout bankHolderNameLayout, android.widget.LinearLayout bankNameLayout, android.widget.LinearLayout emailLayout, android.widget.LinearLayout fullNameLayout, android.widget.LinearLayout ifscLayout, android.widget.LinearLayout listLayout, android.widget.LinearLayout listTitleLayout, com.obberex.app.bric.ui.view.RecyclerBaseView recyclerView, com.obberex.app.bric.ui.view.RecyclerBaseView recyclerViewChild, android.widget.TextView amountAfter, android.widget.TextView amountAfterHint, android.widget.TextView bankAccountNameTitle, android.widget.TextView bankAccountNo, android.widget.TextView bankAccountNumber, android.widget.TextView bankHolderName, android.widget.TextView bankName, android.widget.TextView bonus, android.widget.TextView bonusHint, android.widget.TextView cancel, android.widget.TextView email, android.widget.TextView fullName, android.widget.TextView ifscCode, android.widget.TextView listTitle, android.widget.TextView mobileNo, android.widget.TextView mobileNoTitle, android.widget.TextView msg, android.widget.TextView orderNo, android.widget.TextView orderNoTitle, android.widget.TextView refundContent, android.widget.TextView retry, android.widget.TextView serviceFee, android.widget.TextView value) {
        // The 2 is the number of observable local-field slots given to the base class; the Impl's
        // onFieldChange returns false for every one of them.
        super(_bindingComponent, _root, 2);
        this.imgHint = imgHint;
        this.layoutAmountAfter = layoutAmountAfter;
        this.layoutBonus = layoutBonus;
        this.contactCustomerLayout = contactCustomerLayout;
        this.layoutContainer = layoutContainer;
        this.layoutError = layoutError;
        this.layoutFee = layoutFee;
        this.layoutReceivingAccountInfo = layoutReceivingAccountInfo;
        this.layoutReceivingAccountParent = layoutReceivingAccountParent;
        this.titleBarLayout = titleBarLayout;
        this.accountNumberLayout = accountNumberLayout;
        this.bankAccountNumberLayout = bankAccountNumberLayout;
        this.bankHolderNameLayout = bankHolderNameLayout;
        this.bankNameLayout = bankNameLayout;
        this.emailLayout = emailLayout;
        this.fullNameLayout = fullNameLayout;
        this.ifscLayout = ifscLayout;
        this.listLayout = listLayout;
        this.listTitleLayout = listTitleLayout;
        this.recyclerView = recyclerView;
        this.recyclerViewChild = recyclerViewChild;
        this.amountAfter = amountAfter;
        this.amountAfterHint = amountAfterHint;
        this.bankAccountNameTitle = bankAccountNameTitle;
        this.bankAccountNo = bankAccountNo;
        this.bankAccountNumber = bankAccountNumber;
        this.bankHolderName = bankHolderName;
        this.bankName = bankName;
        this.bonus = bonus;
        this.bonusHint = bonusHint;
        this.cancel = cancel;
        this.email = email;
        this.fullName = fullName;
        this.ifscCode = ifscCode;
        this.listTitle = listTitle;
        this.mobileNo = mobileNo;
        this.mobileNoTitle = mobileNoTitle;
        this.msg = msg;
        this.orderNo = orderNo;
        this.orderNoTitle = orderNoTitle;
        this.refundContent = refundContent;
        this.retry = retry;
        this.serviceFee = serviceFee;
        this.value = value;
    }

}
