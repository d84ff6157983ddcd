/*
 * Hosts a numeric keypad in a dialog for entering a trade amount, checks the submitted amount
 * against a minimum, a maximum and the user's stored balance, and writes the accepted value back
 * to the caller's TextView. bindKeyboard adds the keypad into layoutContainer, so initView must
 * already have set that field. A rejected amount gets a red input background and a message built
 * by the two static helpers. Their clickable spans and the keypad's action button put a suggested
 * amount back into the keypad, or pass control to a KeyboardCall. An accepted amount, or the
 * fallback minimum, goes to the TextView, an analytics event and the IDialogCallback, and then the
 * dialog closes.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.ButtonClickUtil;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.beanlib.net.os_user.BalanceBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.iterface.KeyboardCall;
import com.obberex.app.bric.iterface.KeyboardResetViewCallback;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.keyboard.NumericKeyboardView;
import com.obberex.app.bric.util.ViewTouchEfficacyController;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.math.BigDecimal;
import java.util.ArrayList;

public class DialogKeyboard extends BaseNormalDialog {

    public LinearLayout layoutContainer;
    public NumericKeyboardView numericKeyboard;
    /**
     * Holds this dialog so the anonymous listeners inside bindKeyboard can pass it to
     * buildInsufficientFundsMessage. Inside those listeners a bare this would refer to the
     * listener itself.
     */
    public DialogKeyboard selfDialog;
    public DialogKeyboard(Context context) {
        super(context, R.style.style_dialog);
        // Back press and taps outside both cancel the dialog without writing any amount.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        selfDialog=this;
    }

    @Override
    public final int getLayout() {
        return R.layout.dialog_keyboard_layout;
    }

    @Override
    public final void initView() {
        layoutContainer = findViewById(R.id.layout_container);
        layoutContainer.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View view) {
                //拦截点击，避免触发外层的关闭
            }
        });
        // Any tap on the root view cancels the dialog. Taps inside layoutContainer are consumed by
        // its own listener, so only taps on the surrounding area close it.
        this.mView.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View view) {
                cancel();
            }
        });
    }
    /**
     * Builds "<limit message> <currency><limit>" and makes the currency-and-limit part underlined,
     * tinted and clickable. Tapping that part loads the limit into the keypad: the maximum when
     * isMax is true, otherwise the minimum. view may be null; then only the text is built and the
     * tap does nothing.
     */
    public static SpannableStringBuilder buildAmountLimitMessage(Context context, boolean isMax, double minimumAmount, double maximumAmount,NumericKeyboardView view) {
        String type = CurrencyManage.getInstance().getCurrency();
        String msg1 = context.getString(isMax?R.string.tv_trade_below_maximum_amount:R.string.tv_trade_below_minimum_amount);

        String maxValue =isMax?type + StringUtil.decimalFormat3(maximumAmount+"").toString():type + StringUtil.decimalFormat3(minimumAmount+"").toString();
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(msg1);
        stringBuilder.append(" ");
        stringBuilder.append(maxValue);
        // A limit error offers no deposit or refill action, so the keypad's action button is
        // hidden as soon as the message is built.
        if(view!=null){
            view.getViewClick().setVisibility(View.GONE);
        }
        // The +1 skips the separating space. For example, a 10-character msg1 and a 7-character
        // maxValue give a span from 11 to 18, which covers exactly the currency and the amount.
        final int spanStart = msg1.length() + 1;
        final int spanEnd = msg1.length() + maxValue.length() + 1;

        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (ButtonClickUtil.isFastDoubleClick())return;
                if(view!=null) {
                    // The tap clears the error background and both message views before loading
                    // the formatted limit, so the keypad returns to a normal state holding a valid
                    // amount.
                    StringBuilder str = new StringBuilder(StringUtil.decimalFormat3( String.valueOf(isMax?maximumAmount:minimumAmount)). toString());
                    view.clearInputBackground();
                    view.getLayout_msg().setVisibility(View.GONE);
                    view.getViewNumericKeypadMsg().setVisibility(View.GONE);
                    view.getViewClick().setVisibility(View.GONE);
                    view.setInput(str);
                }
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(true);
            }
        }, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_D8B6C6)), msg1.length() + 1, spanEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return stringBuilder;
    }

    /**
     * Builds "<your balance> <currency><balance><insufficient funds>", using the real balance when
     * isBalance is true and the simulated one otherwise. balance is dereferenced at once, so it
     * must not be null. When the keypad is given, this also turns its action button into a deposit
     * button (real balance) or a refill button (simulated). isTopUp additionally makes the balance
     * figure tappable.
     */
    public static SpannableStringBuilder buildInsufficientFundsMessage(Context context, BalanceBean balance, boolean isBalance, boolean isTopUp,NumericKeyboardView numericKeypadPopupLayout,DialogKeyboard keyboard, final KeyboardCall call,KeyboardResetViewCallback callback1) {
        String type = CurrencyManage.getInstance().getCurrency();
        String msg1 = context.getString(R.string.tv_your_balance);
        String balanceValue = isBalance?type + StringUtil.decimalFormat(balance.getBalance()).toString(): type + StringUtil.decimalFormat(balance.getSimulation()).toString();
        String lowMsgValue = context.getString(R.string.tv_dot_insufficient_funds);
        String bet_redeposit= context.getString(isBalance?R.string.tv_deposit_low:R.string.tv_refill);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(msg1);
        stringBuilder.append(" ");
        stringBuilder.append(balanceValue);
        stringBuilder.append(lowMsgValue);


        if(numericKeypadPopupLayout!=null){
            numericKeypadPopupLayout.getViewClick().setText(bet_redeposit);
            numericKeypadPopupLayout.getViewClick().setVisibility(View.VISIBLE);
            ViewTouchEfficacyController.getInstance().applyAlphaEffect(numericKeypadPopupLayout.getViewClick());
            numericKeypadPopupLayout.getViewClick().setOnClickListener(new ViewOnClickBaseListener() {
                @Override
                public void onViewClick(View view) {
                    if (ButtonClickUtil.isFastDoubleClick())return;
                    // With a real balance the button asks call to reset the keyboard and then
                    // closes the dialog. Nothing happens when call is null.
                    if(isBalance){
                        if (call != null) {
                            call.resetKeyboard();
                            keyboard.cancel();
                        }
                    }else {
                        if (call != null) {
                            if (numericKeypadPopupLayout != null) {
                                //显示加载动画
                                ImageView loadingView = numericKeypadPopupLayout.loadingView;
                                if (loadingView != null) {
                                    loadingView.setVisibility(View.VISIBLE);
                                    if (numericKeypadPopupLayout.loadingAnimation == null) {
                                        numericKeypadPopupLayout.loadingAnimation = AnimationUtils.loadAnimation(numericKeypadPopupLayout.getContext(), R.anim.loading_anim);
                                        numericKeypadPopupLayout.loadingAnimation.setInterpolator(new LinearInterpolator());
                                    }
                                    loadingView.startAnimation(numericKeypadPopupLayout.loadingAnimation);
                                }
                                View contentView = numericKeypadPopupLayout.contentView;
                                if (contentView != null) {
                                    contentView.setVisibility(View.GONE);
                                }
                            }
                            // Hands callback1 to call. In bindKeyboard, status 0 clears the error
                            // state and hides the action button, and any other status only
                            // refreshes the keypad.
                            call.setResetCallback(callback1);
                        }
                    }

                }
            });
        }
        // This span starts at msg1.length(), so it includes the space. With a 12-character msg1
        // and an 8-character balanceValue it covers 12 to 21, which takes in the space and the
        // balance but not the insufficient-funds suffix.
        if (isTopUp) {
            final int spanStart = msg1.length();
            final int spanEnd = msg1.length() + balanceValue.length() + 1;

            stringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (ButtonClickUtil.isFastDoubleClick())return;
                    if(numericKeypadPopupLayout!=null) {
                        // The tap fills the keypad with the full balance, formatted by
                        // decimalFormat3, and clears every error indicator.
                        String money =StringUtil.decimalFormat3(isBalance?balance.getBalance():balance.getSimulation()).toString();
                        numericKeypadPopupLayout.setInputText(money);
                        numericKeypadPopupLayout.clearInputBackground();
                        numericKeypadPopupLayout.getLayout_msg().setVisibility(View.GONE);
                        numericKeypadPopupLayout.getViewNumericKeypadMsg().setVisibility(View.GONE);
                        numericKeypadPopupLayout.getViewClick().setVisibility(View.GONE);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(true);
                }
            }, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_D8B6C6)), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return stringBuilder;
    }
    /**
     * Creates a keypad inside this dialog and seeds it with the TextView's current text, the
     * preset amount list and the formatted minimum. It then installs the submit handling.
     * maxAmount and minAmount must parse as BigDecimal for validation to run. isV chooses between
     * the real and the simulated balance.
     */
    public final void bindKeyboard(final TextView textView, final String maxAmount, final String minAmount, final boolean isV, final IDialogCallback callback, final KeyboardCall call) {
        final String type = CurrencyManage.getInstance().getCurrency();
        numericKeyboard = new NumericKeyboardView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.BOTTOM;
        layoutContainer.addView(numericKeyboard, params);
        if (numericKeyboard != null) {
            TempHolder tempHolder = TempHolder.getInstance();
            // The preset amounts live on the TempHolder singleton. They are created and loaded
            // only when the list is empty, so later dialogs reuse the same list.
            if (tempHolder.amountOptions == null) {
                tempHolder.amountOptions = new ArrayList<>();
            }
            if (tempHolder.amountOptions.size() <= 0) {
                tempHolder.amountOptions.clear();
                tempHolder.loadAmountOptions();
            }
            numericKeyboard.setMaxAmount(maxAmount, tempHolder.amountOptions);
        }
        // textView is read here without a null check, so callers must pass a non-null view.
        final String inputContent = textView.getText().toString();
        StringBuilder builder = new StringBuilder (inputContent);
        numericKeyboard.setInput(builder);
        numericKeyboard.setAmountMin(StringUtil.decimalFormat3(minAmount).toString() );
        numericKeyboard.setListener(new NumericKeyboardView.NumericKeypadInputResltListener() {
            @Override
            public void onInput(StringBuilder stringBuilder) {
                // Each keypad edit is fed straight back into setInput, which keeps the keypad's
                // display in step with what was typed.
                numericKeyboard.setInput(stringBuilder);
            }
        });
        numericKeyboard.setApplyButtonListener(new NumericKeyboardView.NumericKeypadApplyButtonSubmitListener() {
            @Override
            public void onApply() {
                // Apply only closes the dialog. It does not write to textView or call the
                // callback.
                cancel();
            }
            @Override
            public void onSubmit(StringBuilder result) {
                // A null result is ignored and the dialog stays open.
                if (result==null){
                    return;
                }
                // After parsing, an empty value or a lone "." or "," cannot be a number, so the
                // input turns red and the dialog stays open for new input.
                String r=StringUtil.getParseNumberValue(result.toString());
                if (TextUtils.isEmpty(r)||".".equals(r)||",".equals(r)){
                    //需要重新输入，效果就是红色
                    numericKeyboard.getView_input_layout().setBackgroundResource(R.drawable.key_amout_error_input);
                    return;
                }
                // Normalises a leading-dot entry, so ".5" becomes "0.5".
                if (r.startsWith(".")){
                    r="0"+r;
                }
                BalanceBean b;
                // -1 marks the balance as unknown. It stays -1 when TempHolder has no balance, the
                // chosen balance string is empty, or parsing fails, and it then routes validation
                // to the min/max-only branch.
                double userBalance=-1;
                if ((b= TempHolder.getInstance().balance)!=null){
                    String balanceMoney= isV?b.getBalance():b.getSimulation();
                    if (!TextUtils.isEmpty(balanceMoney)){
                        try {
                            userBalance= Double.parseDouble(balanceMoney);
                        }catch (Exception e){}
                    }
                }
                // LinkMovementMethod is what lets the ClickableSpans in the message text receive
                // taps.
                numericKeyboard.getViewNumericKeypadMsg().setMovementMethod(LinkMovementMethod.getInstance());
                BigDecimal va,vb,vc,amount;
                try {
                    // All four values are rounded to 2 decimals with HALF_DOWN, so 10.005 becomes
                    // 10.00 while 10.006 becomes 10.01. Comparisons therefore ignore any digits
                    // past the cent.
                    va=new BigDecimal(maxAmount).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                    vb=new BigDecimal(minAmount).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                    vc=new BigDecimal(userBalance).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                    amount=new BigDecimal(r).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                    // With a positive balance the checks run in this order: balance below the
                    // minimum, amount below the minimum, amount above a balance that is under the
                    // maximum, and amount above the maximum. For example, with min 1, max 100 and
                    // balance 50: 0.5 is below the minimum, 60 is insufficient funds, and 40 is
                    // accepted. A balance of 0 or less skips the balance checks.
                    if (userBalance>0){
                        if (vc.compareTo(vb)<0){
                            //不足
                            numericKeyboard.showErrorState();
                            numericKeyboard.getView_input_layout().setBackgroundResource(R.drawable.key_amout_error_input);
                            numericKeyboard.getLayout_msg().setVisibility(View.VISIBLE);
                            numericKeyboard.getViewNumericKeypadMsg().setVisibility(View.VISIBLE);
                            // The balance here is below the minimum, so the message is built with
                            // isTopUp false and the balance figure is not tappable.
                            SpannableStringBuilder builder= buildInsufficientFundsMessage(context, b,isV, false,numericKeyboard,selfDialog,call, new KeyboardResetViewCallback() {
                                @Override
                                public void onKeyboardReset(int statu) {
                                    if (statu==0){
                                        //需要重置
                                        numericKeyboard.clearInputBackground();
                                        numericKeyboard.getLayout_msg().setVisibility(View.GONE);
                                        numericKeyboard.getViewNumericKeypadMsg().setVisibility(View.GONE);
                                        numericKeyboard.refreshKeyboard();
                                        numericKeyboard.getViewClick().setVisibility(View.GONE);
                                    }else{
                                        numericKeyboard.refreshKeyboard();
                                    }
                                }
                            });
                            numericKeyboard.getViewNumericKeypadMsg().setText(builder);
                            return;
                        }
                        if (amount.compareTo(vb)<0){
                            //低于最低值
                            numericKeyboard.showErrorState();
                            numericKeyboard.getView_input_layout().setBackgroundResource(R.drawable.key_amout_error_input);
                            numericKeyboard.getLayout_msg().setVisibility(View.VISIBLE);
                            numericKeyboard.getViewNumericKeypadMsg().setVisibility(View.VISIBLE);
                            // The limits are parsed as doubles after the currency prefix is
                            // stripped. The message shows the minimum, and its tap loads the
                            // minimum into the keypad.
                            SpannableStringBuilder builder= buildAmountLimitMessage(context, false,Double.parseDouble(minAmount.replace(type,"")),Double.parseDouble(maxAmount.replace(type,"")),numericKeyboard);
                            numericKeyboard.setIsclean(true);
                            numericKeyboard.getViewNumericKeypadMsg().setText(builder);
                            numericKeyboard.getViewNumericKeypadMsg().setVisibility(View.VISIBLE);
                            return;
                        }

                        // The vc < va test matters: when the balance is at least the maximum, any
                        // amount above the balance is also above the maximum and is reported by
                        // the next check instead. Here the balance figure is tappable and loads
                        // the full balance.
                        if (vc.compareTo(va)<0&&amount.compareTo(vc)>0){
                            //余额不足用
                            numericKeyboard.showErrorState();
                            numericKeyboard.getView_input_layout().setBackgroundResource(R.drawable.key_amout_error_input);
                            numericKeyboard.getLayout_msg().setVisibility(View.VISIBLE);
                            numericKeyboard.getViewNumericKeypadMsg().setVisibility(View.VISIBLE);
                            SpannableStringBuilder builder= buildInsufficientFundsMessage(context, b,isV, true,numericKeyboard,selfDialog,call, new KeyboardResetViewCallback() {
                                @Override
                                public void onKeyboardReset(int statu) {
                                    if (statu==0){
                                        //需要重置
                                        numericKeyboard.clearInputBackground();
                                        numericKeyboard.getLayout_msg().setVisibility(View.GONE);
                                        numericKeyboard.getViewNumericKeypadMsg().setVisibility(View.GONE);
                                        numericKeyboard.refreshKeyboard();
                                        numericKeyboard.getViewClick().setVisibility(View.GONE);
                                    }else{
                                        numericKeyboard.refreshKeyboard();
                                    }
                                }
                            });
                            numericKeyboard.getViewNumericKeypadMsg().setText(builder);
                            return;
                        }
                        if (amount.compareTo(va)>0){
                            //高于最高值
                            numericKeyboard.showErrorState();
                            numericKeyboard.getView_input_layout().setBackgroundResource(R.drawable.key_amout_error_input);
                            numericKeyboard.getLayout_msg().setVisibility(View.VISIBLE);
                            numericKeyboard.getViewNumericKeypadMsg().setVisibility(View.VISIBLE);
                            SpannableStringBuilder builder= buildAmountLimitMessage(context, true,Double.parseDouble(minAmount.replace(type,"")),Double.parseDouble(maxAmount.replace(type,"")),numericKeyboard);
                            numericKeyboard.getViewNumericKeypadMsg().setText(builder);
                            numericKeyboard.setIsclean(true);
                            numericKeyboard.getViewNumericKeypadMsg().setVisibility(View.VISIBLE);
                            return;
                        }
                    }else {
                        if (amount.compareTo(vb)<0){
                            //低于最低值
                            numericKeyboard.showErrorState();
                            numericKeyboard.getView_input_layout().setBackgroundResource(R.drawable.key_amout_error_input);
                            numericKeyboard.getLayout_msg().setVisibility(View.VISIBLE);
                            numericKeyboard.getViewNumericKeypadMsg().setVisibility(View.VISIBLE);
                            try {
                                numericKeyboard.getViewNumericKeypadMsg().setText(String.format("%s %s%s", context.getString(R.string.tv_trade_below_minimum_amount), type, StringUtil.decimalFormat(minAmount + "")));
                            }catch (Exception e){
                                numericKeyboard.getViewNumericKeypadMsg().setText(String.format("%s %s%s", context.getString(R.string.tv_trade_below_minimum_amount), type, StringUtil.decimalFormat(minAmount + "")));
                            }
                            return;
                        }
                        if (amount.compareTo(va)>0){
                            //高于最高值
                            numericKeyboard.showErrorState();
                            numericKeyboard.getView_input_layout().setBackgroundResource(R.drawable.key_amout_error_input);
                            numericKeyboard.getLayout_msg().setVisibility(View.VISIBLE);
                            numericKeyboard.getViewNumericKeypadMsg().setVisibility(View.VISIBLE);
                            numericKeyboard.getViewNumericKeypadMsg().setText(String.format("%s %s%s", context.getString(R.string.tv_trade_below_maximum_amount), type, StringUtil.decimalFormat(maxAmount)));
                            return;
                        }
                    }
                    
                }catch (Exception e){
                    // Any exception during validation, such as an unparseable limit, falls back to
                    // the minimum amount and records the exception to Crashlytics. That minimum is
                    // then accepted as if it had been submitted.
                    amount=new BigDecimal(minAmount).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

                if (textView != null) {
                    // The tag keeps the bare two-decimal amount, while the visible text gets the
                    // currency prefix and decimalFormat3 formatting. Code reading the value back
                    // should use the tag.
                    textView.setTag(amount.toString());
                    BuriedTool.getInstance().logEvent("input_amount", "main", "onblur", amount.toString());
                    String message =CurrencyManage.getInstance().getCurrency()+ StringUtil.decimalFormat3(amount.toString());
                    textView.setText(message);
                    if (callback != null) {
                        callback.onResult("",amount.toString());
                    }
                }
                // Reached only after an accepted or fallback amount. The dialog closes even when
                // textView is null.
                cancel();
            }
        });
    }
}
