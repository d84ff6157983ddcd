/*
 * Declares one final typed field for each view of a detail layout, and sets each field once in the
 * constructor. ActivityLayoutPixDetailBindingImpl finds the views with mapBindings and passes them
 * in this constructor's parameter order, which differs from the field declaration order. Adding a
 * view therefore takes a field, a parameter, an assignment and a matching cast in the subclass.
 * Some fields receive a view whose id belongs to another row, so the slot noted on a field is what
 * decides which widget it reaches.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.ui.view.RecyclerBaseView;

public abstract class ActivityLayoutPixDetailBinding extends ViewDataBinding {

    /**
     * Receives layout_account_number, slot 48 in the subclass.
     */
    @NonNull
    public final LinearLayout accountNumberLayout;

    @NonNull
    public final LinearLayout accountTypeLayout;

    @NonNull
    public final LinearLayout amountAfterLayout;

    @NonNull
    public final LinearLayout bankHolderNameLayout;

    @NonNull
    public final LinearLayout bonusLayout;

    /**
     * The only RelativeLayout among the rows. It receives layout_container from slot 2.
     */
    @NonNull
    public final RelativeLayout containerLayout;

    @NonNull
    public final LinearLayout cpfLayout;

    @NonNull
    public final LinearLayout depositCashLayout;

    @NonNull
    public final LinearLayout emailLayout;

    /**
     * Receives layout_error, slot 58.
     */
    @NonNull
    public final LinearLayout errorLayout;

    @NonNull
    public final LinearLayout feeLayout;

    @NonNull
    public final LinearLayout fullNameLayout;

    @NonNull
    public final LinearLayout ifscLayout;

    @NonNull
    public final LinearLayout keyLayout;

    @NonNull
    public final LinearLayout mobileLayout;

    @NonNull
    public final LinearLayout nameLayout;

    @NonNull
    public final LinearLayout payMethodLayout;

    @NonNull
    public final LinearLayout receivingAccountInfoLayout;

    @NonNull
    public final LinearLayout receivingAccountParentLayout;

    /**
     * Binding of the included view_title_bar3_layout. mapBindings builds it into slot 1, not a
     * view found by id.
     */
    @NonNull
    public final ViewTitleBar3LayoutBinding titleBar;

    @NonNull
    public final LinearLayout withdrawalMethodLayout;

    @NonNull
    public final TextView accountNumberTitleText;

    @NonNull
    public final TextView accountTypeText;

    @NonNull
    public final TextView amountAfterText;

    @NonNull
    public final TextView bankAccountNameTitleText;

    @NonNull
    public final TextView bankAccountNoText;

    @NonNull
    public final TextView bankHolderNameText;

    @NonNull
    public final TextView bonusText;

    /**
     * Receives tv_bonus_hint, slot 12, which sits before tv_bonus at slot 13 in the id table.
     */
    @NonNull
    public final TextView bonusHintText;

    @NonNull
    public final TextView cancelText;

    /**
     * Typed as LinearLayout although its id is tv_copy_icon. The subclass cast must match the view
     * class in the layout, or construction throws ClassCastException.
     */
    @NonNull
    public final LinearLayout copyIconLayout;

    @NonNull
    public final TextView cpfText;

    @NonNull
    public final TextView depositCashText;

    @NonNull
    public final TextView ifscCodeText;

    @NonNull
    public final TextView ifscTitleText;

    @NonNull
    public final TextView keyText;

    @NonNull
    public final TextView listTitleText;

    @NonNull
    public final TextView mobileNoText;

    @NonNull
    public final TextView mobileNoTitleText;

    @NonNull
    public final TextView msgText;

    @NonNull
    public final TextView nameText;

    /**
     * Receives tv_order_no from slot 15, the same view object that nameTitleText gets, so text set
     * through either field shows in one widget.
     */
    @NonNull
    public final TextView orderNoText;

    @NonNull
    public final TextView orderNoTitleText;

    /**
     * Receives tv_service_fee from slot 17, not tv_refund_content.
     */
    @NonNull
    public final TextView refundContentText;

    /**
     * Receives recycler_view from slot 6.
     */
    @NonNull
    public final RecyclerBaseView recyclerView;

    @NonNull
    public final TextView retryText;

    /**
     * Receives recycler_view_child from slot 56.
     */
    @NonNull
    public final RecyclerBaseView recyclerViewChild;

    /**
     * Receives tv_withdrawal_method from slot 29, the same view as withdrawalMethodText.
     */
    @NonNull
    public final TextView serviceFeeText;

    /**
     * Receives tv_value from slot 3.
     */
    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView withdrawalMethodText;
    /**
     * Receives tv_order_no from slot 15 rather than tv_name_title, so it aliases orderNoText.
     */
    @NonNull
    public final TextView nameTitleText;
    /**
     * Receives tv_pay_details from slot 8.
     */
    @NonNull
    public final TextView payDetailsText;

    /**
     * Parameter position, not field order, is the contract with the subclass. For example,
     * recyclerView and recyclerViewChild come right after withdrawalMethodLayout here, though they
     * are declared among the text fields. Swapping two parameters of the same type would compile
     * and silently wire the wrong views.
     */
    public ActivityLayoutPixDetailBinding(Object _bindingComponent, View _root
            , LinearLayout accountNumberLayout
            , LinearLayout accountTypeLayout
            , LinearLayout amountAfterLayout
            , LinearLayout bankHolderNameLayout
            , LinearLayout bonusLayout
            , RelativeLayout containerLayout
            , LinearLayout cpfLayout
            , LinearLayout depositCashLayout
            , LinearLayout emailLayout
            , LinearLayout errorLayout
            , LinearLayout feeLayout
            , LinearLayout fullNameLayout
            , LinearLayout ifscLayout
            , LinearLayout keyLayout
            , LinearLayout mobileLayout
            , LinearLayout nameLayout
            , LinearLayout payMethodLayout
            , LinearLayout receivingAccountInfoLayout
            , LinearLayout receivingAccountParentLayout
            , ViewTitleBar3LayoutBinding titleBar
            , LinearLayout withdrawalMethodLayout
            , RecyclerBaseView recyclerView
            , RecyclerBaseView recyclerViewChild
            , TextView accountNumberTitleText
            , TextView accountTypeText
            , TextView amountAfterText
            , TextView bankAccountNameTitleText
            , TextView bankAccountNoText
            , TextView bankHolderNameText
            , TextView bonusText
            , TextView bonusHintText
            , TextView cancelText
            , LinearLayout copyIconLayout
            , TextView cpfText
            , TextView depositCashText
            , TextView ifscCodeText
            , TextView ifscTitleText
            , TextView keyText
            , TextView listTitleText
            , TextView mobileNoText
            , TextView mobileNoTitleText
            , TextView msgText
            , TextView nameText
            , TextView orderNoText
            , TextView orderNoTitleText
            , TextView refundContentText
            , TextView retryText
            , TextView serviceFeeText
            , TextView amountText
            , TextView withdrawalMethodText, TextView nameTitleText, TextView payDetailsText
    ) {
        // Reserves one observable-field listener slot. The shown subclass never registers anything
        // in it, and its onFieldChange returns false.
        super(_bindingComponent, _root, 1);

        // The @NonNull marks are not checked here, so a null argument is stored as is and fails
        // only when the field is used.
        this.accountNumberLayout = accountNumberLayout;
        this.accountTypeLayout = accountTypeLayout;
        this.amountAfterLayout = amountAfterLayout;
        this.bankHolderNameLayout = bankHolderNameLayout;
        this.bonusLayout = bonusLayout;
        this.containerLayout = containerLayout;
        this.cpfLayout = cpfLayout;
        this.depositCashLayout = depositCashLayout;
        this.emailLayout = emailLayout;
        this.errorLayout = errorLayout;
        this.feeLayout = feeLayout;
        this.fullNameLayout = fullNameLayout;
        this.ifscLayout = ifscLayout;
        this.keyLayout = keyLayout;
        this.mobileLayout = mobileLayout;
        this.nameLayout = nameLayout;
        this.payMethodLayout = payMethodLayout;
        this.receivingAccountInfoLayout = receivingAccountInfoLayout;
        this.receivingAccountParentLayout = receivingAccountParentLayout;
        this.titleBar = titleBar;
        this.withdrawalMethodLayout = withdrawalMethodLayout;
        this.recyclerView = recyclerView;
        this.recyclerViewChild = recyclerViewChild;
        this.accountNumberTitleText = accountNumberTitleText;
        this.accountTypeText = accountTypeText;
        this.amountAfterText = amountAfterText;
        this.bankAccountNameTitleText = bankAccountNameTitleText;
        this.bankAccountNoText = bankAccountNoText;
        this.bankHolderNameText = bankHolderNameText;
        this.bonusText = bonusText;
        this.bonusHintText = bonusHintText;
        this.cancelText = cancelText;
        this.copyIconLayout = copyIconLayout;
        this.cpfText = cpfText;
        this.depositCashText = depositCashText;
        this.ifscCodeText = ifscCodeText;
        this.ifscTitleText = ifscTitleText;
        this.keyText = keyText;
        this.listTitleText = listTitleText;
        this.mobileNoText = mobileNoText;
        this.mobileNoTitleText = mobileNoTitleText;
        this.msgText = msgText;
        this.nameText = nameText;
        this.orderNoText = orderNoText;
        this.orderNoTitleText = orderNoTitleText;
        this.refundContentText = refundContentText;
        this.retryText = retryText;
        this.serviceFeeText = serviceFeeText;
        this.amountText = amountText;
        this.withdrawalMethodText = withdrawalMethodText;
        this.nameTitleText = nameTitleText;
        this.payDetailsText = payDetailsText;
    }
}
