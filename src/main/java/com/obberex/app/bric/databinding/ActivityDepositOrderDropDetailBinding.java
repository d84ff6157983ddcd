/*
 * Declares the views of the deposit order detail screen. These are the order number, amount, date
 * and state texts, an upload area with its image, clear image and demo images, and an app chooser
 * with its list. There are also a rejected-image list, email and mobile inputs with their
 * TextInputLayouts, the editCommend box, submit text, a loading layout and an included third-style
 * title bar. The generated subclass finds each view and passes it in, and the constructor only
 * stores the reference.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obberex.app.bric.ui.view.AppCompatBaseEditText;
import com.obberex.app.bric.ui.view.RoundImageView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityDepositOrderDropDetailBinding extends ViewDataBinding {
    /**
     * The fields are final, so each reference is fixed once the constructor stores it.
     */
    @NonNull
    public final ImageView chooseAppImage;

    @NonNull
    public final ImageView clearImage;

    @NonNull
    public final ImageView demoFirstImage;

    @NonNull
    public final ImageView demoSecondImage;

    @NonNull
    public final RelativeLayout chooseAppLayout;

    @NonNull
    public final AppCompatBaseEditText editEmail;

    @NonNull
    public final AppCompatBaseEditText editMobile;

    @NonNull
    public final EditText editCommend;

    @NonNull
    public final LinearLayout emailLayout;

    /**
     * A Material TextInputLayout; the email edit text is held separately in editEmail.
     */
    @NonNull
    public final TextInputLayout emailInputLayout;

    /**
     * One of two RecyclerViews: this one receives the view mapped from recycle_rejected_img, while
     * appListRecycler receives the one from rlv_app_list.
     */
    @NonNull
    public final RecyclerView rejectedImageRecycler;

    @NonNull
    public final RecyclerView appListRecycler;

    /**
     * Typed as a plain View, so callers get only View methods unless they cast.
     */
    @NonNull
    public final View splitAppLine;

    @NonNull
    public final TextView chooseAppNameText;

    @NonNull
    public final TextView errorMsgText;

    @NonNull
    public final TextView imgAlertTitleText;

    @NonNull
    public final TextView imgDesText;

    @NonNull
    public final TextView imgErrorText;

    @NonNull
    public final TextView imgLimitText;

    @NonNull
    public final TextView orderAmountText;

    @NonNull
    public final TextView orderDateText;

    @NonNull
    public final TextView orderNoText;

    @NonNull
    public final TextView orderStateText;

    @NonNull
    public final TextView showGuideText;

    @NonNull
    public final TextView submitText;

    @NonNull
    public final RelativeLayout loadingLayout;

    @NonNull
    public final RoundImageView uploadPicImage;

    @NonNull
    public final LinearLayout mobileLayout;

    @NonNull
    public final TextInputLayout mobileInputLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final View uploadBgView;

    /**
     * Arguments are matched by position, and the subclass passes its slots in exactly this order.
     * Swapping two parameters of the same type, such as any of the many TextViews, still compiles
     * but puts views in the wrong fields.
     */
    public ActivityDepositOrderDropDetailBinding(Object _bindingComponent, View _root,
                                                 EditText editCommend, AppCompatBaseEditText editEmail, AppCompatBaseEditText editMobile,
                                                 ImageView chooseAppImage, ImageView clearImage, ImageView demoFirstImage, ImageView demoSecondImage,
                                                 RoundImageView uploadPicImage, RelativeLayout chooseAppLayout, LinearLayout emailLayout,
                                                 TextInputLayout emailInputLayout, RelativeLayout loadingLayout,
                                                 LinearLayout mobileLayout, TextInputLayout mobileInputLayout, ViewTitleBar3LayoutBinding titleBar3Binding,
                                                 RecyclerView rejectedImageRecycler, RecyclerView appListRecycler, View spltApp,
                                                 TextView chooseAppNameText, TextView errorMsgText, TextView imgAlertTitleText,
                                                 TextView imgDesText, TextView imgErrorText, TextView imgLimitText,
                                                 TextView orderAmountText, TextView orderDateText, TextView orderNoText, TextView orderStateText,
                                                 TextView guideText, TextView submitText, NestedScrollView scrollView, View uploadBgView) {
        // The 1 is the local observable-field count handed to ViewDataBinding.
        super(_bindingComponent, _root, 1);
        this.editCommend = editCommend;
        this.editEmail = editEmail;
        this.editMobile = editMobile;
        this.chooseAppImage = chooseAppImage;
        this.clearImage = clearImage;
        this.demoFirstImage = demoFirstImage;
        this.demoSecondImage = demoSecondImage;
        this.uploadPicImage = uploadPicImage;
        this.chooseAppLayout = chooseAppLayout;
        this.emailLayout = emailLayout;
        this.emailInputLayout = emailInputLayout;
        this.loadingLayout = loadingLayout;
        this.mobileLayout = mobileLayout;
        this.mobileInputLayout = mobileInputLayout;
        this.titleBar3Binding = titleBar3Binding;
        this.rejectedImageRecycler = rejectedImageRecycler;
        this.appListRecycler = appListRecycler;
        // Parameter spltApp fills splitAppLine, and further down guideText fills showGuideText;
        // every other parameter name matches its field.
        this.splitAppLine = spltApp;
        this.chooseAppNameText = chooseAppNameText;
        this.errorMsgText = errorMsgText;
        this.imgAlertTitleText = imgAlertTitleText;
        this.imgDesText = imgDesText;
        this.imgErrorText = imgErrorText;
        this.imgLimitText = imgLimitText;
        this.orderAmountText = orderAmountText;
        this.orderDateText = orderDateText;
        this.orderNoText = orderNoText;
        this.orderStateText = orderStateText;
        this.showGuideText = guideText;
        this.submitText = submitText;
        this.scrollView = scrollView;
        this.uploadBgView = uploadBgView;
    }

    /**
     * A blank final declared after the constructor; Java still requires the constructor to assign
     * it, which it does among the others.
     */
    @NonNull
    public final ViewTitleBar3LayoutBinding titleBar3Binding;
}
