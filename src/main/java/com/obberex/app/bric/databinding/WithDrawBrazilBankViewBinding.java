/*
 * Typed access to the bank-details form that the withdrawal screen includes as bankView: five hint
 * views with matching containers, labels and values, four arrow icons, a recycler list, a hint
 * line and an error line. Every reference is a public final field set once by the constructor, and
 * no observable state is tracked, so the class is a fixed map from field to view.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.ui.view.EditFlowHintView;
import com.obberex.app.bric.ui.view.RecyclerBaseView;

public abstract class WithDrawBrazilBankViewBinding extends ViewDataBinding {
    /**
     * The five EditFlowHintView fields cover bank, agency, account, account type and document, and
     * use the custom view type so callers need no cast.
     */
    @NonNull
    public final EditFlowHintView hintAccount;
    @NonNull
    public final EditFlowHintView hintAccountType;
    @NonNull
    public final EditFlowHintView hintAgency;
    @NonNull
    public final EditFlowHintView hintBank;
    @NonNull
    public final EditFlowHintView hintDocument;
    /**
     * Arrow icons exist only for bank, agency, account and document; account type has none.
     */
    @NonNull
    public final ImageView imgAccountArrow;
    @NonNull
    public final ImageView imgAgencyArrow;
    @NonNull
    public final ImageView imgBankArrow;
    @NonNull
    public final ImageView imgDocumentArrow;
    /**
     * The five LinearLayout containers follow the same grouping as the hint fields.
     */
    @NonNull
    public final LinearLayout layoutAccount;
    @NonNull
    public final LinearLayout layoutAccountType;
    @NonNull
    public final LinearLayout layoutAgency;
    @NonNull
    public final LinearLayout layoutBank;
    @NonNull
    public final RelativeLayout layoutBottom;
    @NonNull
    public final LinearLayout layoutDocument;
    @NonNull
    public final RelativeLayout layoutMiddle;
    /**
     * Top-level container; it is the first constructor argument even though the fields are
     * declared alphabetically.
     */
    @NonNull
    public final RelativeLayout layoutRoot;
    @NonNull
    public final RelativeLayout layoutTop;
    /**
     * Typed as the custom RecyclerBaseView; no adapter is set here.
     */
    @NonNull
    public final RecyclerBaseView recyclerView;
    /**
     * Label and value TextViews come in pairs for the same five groups.
     */
    @NonNull
    public final TextView tvAccountLabel;
    @NonNull
    public final TextView tvAccountTypeLabel;
    @NonNull
    public final TextView tvAccountTypeValue;
    @NonNull
    public final TextView tvAccountValue;
    @NonNull
    public final TextView tvAgencyLabel;
    @NonNull
    public final TextView tvAgencyValue;
    @NonNull
    public final TextView tvBankLabel;
    @NonNull
    public final TextView tvBankValue;
    @NonNull
    public final TextView tvDocumentLabel;
    @NonNull
    public final TextView tvDocumentValue;
    /**
     * In the constructor the order is reversed: tvHint comes before tvError.
     */
    @NonNull
    public final TextView tvError;
    @NonNull
    public final TextView tvHint;
    /**
     * Arguments are grouped by kind, not by field order: root, hints, arrows, containers,
     * recycler, three section layouts, labels, values, hint, error, 31 in all, and neighbours of
     * the same type can be swapped without a compile error.
     */
    public WithDrawBrazilBankViewBinding(Object bindingComponent, View root
        , RelativeLayout layoutRoot, EditFlowHintView hintBank, EditFlowHintView hintAgency, EditFlowHintView hintAccount
        , EditFlowHintView hintAccountType, EditFlowHintView hintDocument, ImageView imgBankArrow, ImageView imgAgencyArrow
        , ImageView imgAccountArrow, ImageView imgDocumentArrow, LinearLayout layoutBank, LinearLayout layoutAgency
        , LinearLayout layoutAccount, LinearLayout layoutAccountType, LinearLayout layoutDocument, RecyclerBaseView recyclerView
        , RelativeLayout layoutTop, RelativeLayout layoutMiddle, RelativeLayout layoutBottom, TextView tvBankLabel, TextView tvAgencyLabel
        , TextView tvAccountLabel, TextView tvAccountTypeLabel, TextView tvDocumentLabel, TextView tvBankValue, TextView tvAgencyValue
        , TextView tvAccountValue, TextView tvAccountTypeValue, TextView tvDocumentValue, TextView tvHint, TextView tvError) {
        // Zero local field slots, so no observable is tracked for this binding.
        super(bindingComponent, root, 0);
        this.layoutRoot = layoutRoot;
        this.hintBank = hintBank;
        this.hintAgency = hintAgency;
        this.hintAccount = hintAccount;
        this.hintAccountType = hintAccountType;
        this.hintDocument = hintDocument;
        this.imgBankArrow = imgBankArrow;
        this.imgAgencyArrow = imgAgencyArrow;
        this.imgAccountArrow = imgAccountArrow;
        this.imgDocumentArrow = imgDocumentArrow;
        this.layoutBank = layoutBank;
        this.layoutAgency = layoutAgency;
        this.layoutAccount = layoutAccount;
        this.layoutAccountType = layoutAccountType;
        this.layoutDocument = layoutDocument;
        this.recyclerView = recyclerView;
        this.layoutTop = layoutTop;
        this.layoutMiddle = layoutMiddle;
        this.layoutBottom = layoutBottom;
        this.tvBankLabel = tvBankLabel;
        this.tvAgencyLabel = tvAgencyLabel;
        this.tvAccountLabel = tvAccountLabel;
        this.tvAccountTypeLabel = tvAccountTypeLabel;
        this.tvDocumentLabel = tvDocumentLabel;
        this.tvBankValue = tvBankValue;
        this.tvAgencyValue = tvAgencyValue;
        this.tvAccountValue = tvAccountValue;
        this.tvAccountTypeValue = tvAccountTypeValue;
        this.tvDocumentValue = tvDocumentValue;
        this.tvHint = tvHint;
        this.tvError = tvError;
    }
}
