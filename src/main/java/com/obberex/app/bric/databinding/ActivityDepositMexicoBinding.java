/*
 * Declares the view fields of the Mexico deposit screen's binding: an amount input with its value
 * text and clear image, two recycler lists, notice, error and not-logged-in panels, a submit
 * button, an included title-bar binding and two lazily inflated stubs. The generated subclass
 * finds each view in the inflated layout and passes it to the constructor, which only stores the
 * reference. Nothing here reads or changes view state.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.obberex.app.bric.ui.view.NestedScrollBaseView;
import com.obberex.app.bric.ui.view.RecyclerBaseView;

public abstract class ActivityDepositMexicoBinding extends ViewDataBinding {

    @NonNull
    public final TextView amountValueText;

    /**
     * Wraps a ViewStub, so the inner view and its binding stay null until the stub is inflated;
     * the subclass checks getBinding() before rebinding through it.
     */
    @NonNull
    public final ViewStubProxy checkingStub;

    @NonNull
    public final ImageView clearImage;

    @NonNull
    public final EditText editAmount;

    @NonNull
    public final RecyclerBaseView depositAmountRecycler;

    @NonNull
    public final RecyclerBaseView depositChannelRecycler;

    @NonNull
    public final TextView errorMsgText;

    @NonNull
    public final LinearLayout layoutDepositNotLogin;

    @NonNull
    public final RelativeLayout layoutContainer;

    @NonNull
    public final RelativeLayout layoutDepositHint;

    @NonNull
    public final LinearLayout layoutError;

    @NonNull
    public final ViewStubProxy loadingStub;

    @NonNull
    public final TextView loginHintText;

    @NonNull
    public final TextView noticeContentText;

    @NonNull
    public final TextView noticeTitleText;

    @NonNull
    public final TextView okText;

    @NonNull
    public final TextView retryText;

    @NonNull
    public final NestedScrollBaseView scrollView;

    @NonNull
    public final Button submitButton;

    /**
     * Arguments are matched by position, not by field order, and the subclass passes its mapped
     * views in exactly this sequence. Reordering or inserting a parameter shifts every later view
     * into the wrong field, or fails a cast.
     */
    public ActivityDepositMexicoBinding(Object _bindingComponent, View _root, EditText editAmount,
                                        RelativeLayout layoutContainer, RelativeLayout depositHint, LinearLayout layoutError,
                                        LinearLayout depositNotLogin, RecyclerBaseView depositAmountRecycler,
                                        RecyclerBaseView depositChannelRecycler, TextView errorMsgText, TextView hintText,
                                        TextView noticeContentText, TextView noticeTitleText, TextView okText,
                                        TextView retryText, TextView amountValueText, ViewTitleBarLayoutBinding titleBarBinding,
                                        ViewStubProxy checkingStub, ImageView clearImage, ViewStubProxy loadingStub,
                                        NestedScrollBaseView scrollView, Button submitButton) {
        // The 1 is the local observable-field count handed to the ViewDataBinding constructor.
        super(_bindingComponent, _root, 1);

        this.amountValueText = amountValueText;
        this.checkingStub = checkingStub;
        this.clearImage = clearImage;
        this.editAmount = editAmount;
        this.depositAmountRecycler = depositAmountRecycler;
        this.depositChannelRecycler = depositChannelRecycler;
        this.errorMsgText = errorMsgText;
        // Three parameter names differ from the fields they fill: depositNotLogin, depositHint and
        // hintText land in layoutDepositNotLogin, layoutDepositHint and loginHintText.
        this.layoutDepositNotLogin = depositNotLogin;
        this.layoutContainer = layoutContainer;
        this.layoutDepositHint = depositHint;
        this.layoutError = layoutError;
        this.loadingStub = loadingStub;
        this.loginHintText = hintText;
        this.noticeContentText = noticeContentText;
        this.noticeTitleText = noticeTitleText;
        this.okText = okText;
        this.retryText = retryText;
        this.scrollView = scrollView;
        this.submitButton = submitButton;
        this.titleBarBinding = titleBarBinding;
    }

    /**
     * Declared after the constructor but still a blank final, so Java requires the constructor to
     * assign it, which it does last.
     */
    @NonNull
    public final ViewTitleBarLayoutBinding titleBarBinding;
}
