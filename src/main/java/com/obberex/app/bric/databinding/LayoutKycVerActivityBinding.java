/*
 * Exposes the views of the KYC form so a screen can read the three inputs, show or clear the error
 * texts and react to the rule check image. Every reference is final and set once in the
 * constructor; none is looked up later. The title bar arrives as its own nested binding rather
 * than as a plain view, so its children are reached through that object.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.ui.view.AppCompatBaseEditText;

/**
 * Binding for the KYC verification screen: the name, mobile and PAN inputs with their errors and
 * the rule check.
 */
public abstract class LayoutKycVerActivityBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatBaseEditText editFullName;

    @NonNull
    public final AppCompatBaseEditText editMobilePhone;

    @NonNull
    public final AppCompatBaseEditText editPanCard;

    /**
     * A plain image view, not a check box, so any checked state has to be kept by the caller and
     * shown by changing the image.
     */
    @NonNull
    public final ImageView ivCheckRule;

    @NonNull
    public final RelativeLayout relativeContain;

    @NonNull
    public final RelativeLayout relativeFullName;

    @NonNull
    public final RelativeLayout relativeMobilePhone;

    @NonNull
    public final RelativeLayout relativePanCard;

    @NonNull
    public final RelativeLayout relativeRule;

    @NonNull
    public final TextView tvKycInfo;

    @NonNull
    public final TextView tvKycRule;

    @NonNull
    public final TextView tvKycTitle;

    @NonNull
    public final TextView tvNameError;

    @NonNull
    public final TextView tvPanCardError;

    @NonNull
    public final TextView tvPhoneError;

    @NonNull
    public final TextView tvPhoneHead;

    @NonNull
    public final TextView tvRuleError;

    @NonNull
    public final TextView tvSubmit;

    /**
     * Nested binding of the title bar; its views are not fields of this class and must be reached
     * through this object.
     */
    @NonNull
    public final ViewTitleBarLayoutBinding viewTitleBarLayout;

    public LayoutKycVerActivityBinding(Object bindingComponent, View root, AppCompatBaseEditText editFullName, AppCompatBaseEditText editMobilePhone, AppCompatBaseEditText editPanCard, ImageView ivCheckRule, RelativeLayout relativeContain, RelativeLayout relativeFullName, RelativeLayout relativeMobilePhone, RelativeLayout relativePanCard, RelativeLayout relativeRule, TextView tvKycInfo, TextView tvKycRule, TextView tvKycTitle, TextView tvNameError, TextView tvPanCardError, TextView tvPhoneError, TextView tvPhoneHead, TextView tvRuleError, TextView tvSubmit, ViewTitleBarLayoutBinding viewTitleBarLayout) {
        // The count of one equals the single nested binding, viewTitleBarLayout; the base class
        // sizes its per-field listener array from this value.
        super(bindingComponent, root, 1);
        this.editFullName = editFullName;
        this.editMobilePhone = editMobilePhone;
        this.editPanCard = editPanCard;
        this.ivCheckRule = ivCheckRule;
        this.relativeContain = relativeContain;
        this.relativeFullName = relativeFullName;
        this.relativeMobilePhone = relativeMobilePhone;
        this.relativePanCard = relativePanCard;
        this.relativeRule = relativeRule;
        this.tvKycInfo = tvKycInfo;
        this.tvKycRule = tvKycRule;
        this.tvKycTitle = tvKycTitle;
        this.tvNameError = tvNameError;
        this.tvPanCardError = tvPanCardError;
        this.tvPhoneError = tvPhoneError;
        this.tvPhoneHead = tvPhoneHead;
        this.tvRuleError = tvRuleError;
        this.tvSubmit = tvSubmit;
        this.viewTitleBarLayout = viewTitleBarLayout;
    }
}
