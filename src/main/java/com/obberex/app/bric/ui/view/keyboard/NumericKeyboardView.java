/*
 * Presents a custom amount keypad whose digit, decimal-separator and delete keys edit the
 * StringBuilder input and report each result through NumericKeypadInputResltListener.onInput. The
 * displayed text lives in a disabled EditText that setInput fills with the currency followed by
 * the amount, and a watcher copies it into showTextView, resizing it for Mexico. The clean flag
 * picks the editing mode: while it is set, the next key works on input itself; after that, keys
 * rebuild input from the EditText text. setMaxAmount fills up to six preset chips plus a maximum
 * chip, and tapping one goes through selectAmount and setInputText. Nearly every path calls the
 * input listener without a null check, so setListener should run before any key or chip is used.
 */
package com.obberex.app.bric.ui.view.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends LinearLayout only to host the layout that init inflates and attaches as its child.
 */
public class NumericKeyboardView extends LinearLayout {

    /**
     * Preset amount chips, filled in order by setMaxAmount from the amounts below the maximum,
     * each showing the currency followed by the formatted amount.
     */
    public TextView amount1;
    public TextView amount2;
    public TextView amount3;
    public TextView amount4;
    public TextView amount5;
    public TextView amount6;
    /**
     * Separators next to the chips. Chip taps hide the ones numbered beside the selection, and any
     * key press shows all six again.
     */
    public View line1;
    public View line2;
    public View line3;
    public View line4;
    public View line5;
    public View line6;
    /**
     * setInput replaces this with the caller's builder rather than copying it. In non-clean mode
     * it is cleared and rebuilt from inputEdit on every key press.
     */
    public StringBuilder input = new StringBuilder();// 数字键盘当前输入结果
    /**
     * When true, the next key press edits input directly and then clears the flag. Later presses
     * start from the EditText text.
     */
    public boolean clean;// 控制输入监听处理
    public TextView amountMax;
    public TextView showTextView;
    public TextView measureTextView;
    /**
     * Width limit for the Mexico resizing, taken from inputEdit's width minus 20 on first use.
     */
    public int maxTextWidth;
    /**
     * Text size used by the Mexico resizing. It moves in steps of 2 and is clamped between 20 and
     * 30.
     */
    public int textSize = 30;
    /**
     * Value restored by a long press on delete. An empty or null value becomes "0" at that point.
     */
    public String amountMin = "20";
    public Animation loadingAnimation;
    /**
     * Shown while a demo refill runs, in place of contentView.
     */
    public ImageView loadingView;
    /**
     * Key area that refreshKeyboard makes visible again when it hides the loading view.
     */
    public View contentView;

    /**
     * Only this constructor sets clean, so a keyboard built in code starts in clean mode, while
     * one inflated from XML starts with clean false.
     */
    public NumericKeyboardView(Context context) {
        super(context);
        clean = true;
        init(context);
    }

    @SuppressLint("ResourceType")
    public NumericKeyboardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @SuppressLint("ResourceType")
    public NumericKeyboardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Decimal key. init binds it to ',' or '.' depending on CurrencyManage.
     */
    public RelativeLayout viewPoint;

    /**
     * Delete key: a click removes one character, and a long press resets the amount to amountMin.
     */
    public RelativeLayout viewDelete;

    public ImageView ivPoint;

    public LinearLayout inputLayout;
    public LinearLayout amountMaxLayout;

    public TextView titleText;
    public TextView currencyFloat;
    public TextView currencyFloat2;
    public TextView currencyPoint;
    /**
     * Holds the currency-prefixed amount for display. init disables it, so it takes no typing and
     * its text is set from code such as setInput.
     */
    public EditText inputEdit;
    public TextView msgText;
    public TextView clickText;
    public LinearLayout msgLayout;
    public ImageView clickIcon;
    public TextView applySubmit, cancelProduct;
    public Button one, two, three, four, five, six, seven, eight, nine, zero;

    /**
     * Currency string read in init. It prefixes every displayed amount, and the edit paths compare
     * against it when deleting or replacing a leading zero.
     */
    public String currency;

    /**
     * Binds the keys first and looks up the chip views last. This order works because the key
     * handlers only touch the chips when clicked, by which time every field has been assigned.
     */
    public final void init(final Context context) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_numeric_keyboard, this, true);
        currency = CurrencyManage.getInstance().getCurrency();

        one = view.findViewById(R.id.view_one);
        bindKey(one, "1");
        two = view.findViewById(R.id.view_two);
        bindKey(two, "2");
        three = view.findViewById(R.id.view_three);
        bindKey(three, "3");
        four = view.findViewById(R.id.view_four);
        bindKey(four, "4");
        five = view.findViewById(R.id.view_five);
        bindKey(five, "5");
        six = view.findViewById(R.id.view_six);
        bindKey(six, "6");
        seven = view.findViewById(R.id.view_seven);
        bindKey(seven, "7");
        eight = view.findViewById(R.id.view_eight);
        bindKey(eight, "8");
        nine = view.findViewById(R.id.view_nine);
        bindKey(nine, "9");
        zero = view.findViewById(R.id.view_zero);
        bindKey(zero, "0");


        viewPoint = view.findViewById(R.id.view_point);
        ivPoint = view.findViewById(R.id.iv_point);
        // The separator key and the number watcher further down follow the same CurrencyManage
        // flag, so a comma key is paired with EditTextBrazilNumberWatcher and a point key with
        // EditTextJudgeNumberWatcher.
        if (CurrencyManage.getInstance().isNeedTranslateAmount()) {
            ivPoint.setImageResource(R.mipmap.icon_key_brazil_point);
            bindKey(viewPoint, ",");
        } else {
            ivPoint.setImageResource(R.mipmap.icon_key_point);
            bindKey(viewPoint, ".");
        }
        viewDelete = view.findViewById(R.id.view_delete);
        bindKey(viewDelete, "delete");

        amountMax = view.findViewById(R.id.amount_max);

        titleText = view.findViewById(R.id.view_Tnumeric_keypad);

        cancelProduct = view.findViewById(R.id.view_cancel_product);
        msgText = view.findViewById(R.id.view_numeric_keypad_msg);
        inputLayout = view.findViewById(R.id.view_input_layout);
        amountMaxLayout = view.findViewById(R.id.amount_max_layuout);

        currencyFloat = view.findViewById(R.id.view_currency_flaot);
        currencyFloat2 = view.findViewById(R.id.view_currency_flaot2);
        currencyPoint = view.findViewById(R.id.view_currency_point);

        TextView textView = (TextView) view.findViewById(R.id.view_currency);
        textView.setText(currency);

        inputEdit = view.findViewById(R.id.view_input_numeric_keypad);
        showTextView = view.findViewById(R.id.view_show_numeric_keypad);
        measureTextView = view.findViewById(R.id.view_measure_text);

        clickText = view.findViewById(R.id.tv_click);
        clickIcon = view.findViewById(R.id.img_click);
        msgLayout = view.findViewById(R.id.layout_msg);
        loadingView = view.findViewById(R.id.img_loading);
        contentView = view.findViewById(R.id.layout_content);

        // Registered before the mirroring watcher. TextView calls its watchers in the order they
        // were added, so this one sees each change first.
        if (CurrencyManage.getInstance().isNeedTranslateAmount()) {
            inputEdit.addTextChangedListener(new EditTextBrazilNumberWatcher());
        } else {
            inputEdit.addTextChangedListener(new EditTextJudgeNumberWatcher());
        }
        String currentCountry = CurrencyManage.getInstance().getCurrentCountry();
        // Indonesia and Mexico start both text views at size 30, and the Mexico branch of the
        // watcher below resizes from there.
        if (CountryTool.INDONESIA.getCountry().equals(currentCountry) || CountryTool.MEXICO.getCountry().equals(currentCountry)) {
            showTextView.setTextSize(30);
            measureTextView.setTextSize(30);
        }

        // Mirrors every change of inputEdit into showTextView. For Mexico it also changes
        // showTextView's size by one step so the text fits maxTextWidth.
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable edit) {
                if (CountryTool.MEXICO.getCountry().equals(currentCountry)) {
                    if (edit != null) {
                        // Measured with showTextView's current paint, that is, at the size last
                        // shown.
                        float textWidth = showTextView.getPaint().measureText(edit.toString());
                        //获取控件宽度
                        if (maxTextWidth <= 0) {
                            maxTextWidth = inputEdit.getWidth() - 20;
                        }
                        // Too wide: the size shrinks by one step of 2, never below 20, so a single
                        // change moves the size by at most one step.
                        if (textWidth > maxTextWidth) {
                            textSize -= 2;
                            if (textSize < 20) {
                                textSize = 20;
                            }
                            showTextView.setTextSize(textSize);
                        } else {
                            // The text fits, so one step larger is tried, capped at 30, on the
                            // hidden measureTextView. Example: at 24 the trial size is 26; if the
                            // text measures wider than maxTextWidth there, textSize falls back to
                            // 24 and showTextView keeps 24; otherwise showTextView moves to 26.
                            textSize = textSize < 30 ? textSize += 2 : textSize;
                            textSize = textSize >= 30 ? 30 : textSize;
                            measureTextView.setTextSize(textSize);
                            float textWidth1 = measureTextView.getPaint().measureText(edit.toString());
                            if (textWidth1 > maxTextWidth) {
                                textSize -= 2;
                                measureTextView.setTextSize(textSize);
                            } else {
                                showTextView.setTextSize(textSize);
                            }
                        }
                    }
                }
                // Runs for every country, so showTextView always carries the EditText text.
                showTextView.setText(edit.toString());
            }
        });

        // With focus and enabling turned off, the system keyboard does not open for this field;
        // the keys of this view drive it instead.
        inputEdit.setFocusable(false);
        inputEdit.setFocusableInTouchMode(false);
        inputEdit.setEnabled(false);

        applySubmit = view.findViewById(R.id.view_apply_submit);

        // Cancel and submit do nothing until setApplyButtonListener has run. Submit passes the
        // view's live input builder.
        cancelProduct.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (applyListener != null)
                    applyListener.onApply();
            }
        });
        applySubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (applyListener != null)
                    applyListener.onSubmit(input);
            }
        });

        // Returning true consumes the long press, so the delete key's click handler does not also
        // remove a character.
        viewDelete.setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                if (TextUtils.isEmpty(amountMin))
                    amountMin = "0";
                // A fresh builder is handed to setInput, which adopts it as input. Example: with
                // amountMin "20" and currency "$", inputEdit shows "$20".
                StringBuilder builder = new StringBuilder().append(amountMin);
                setInput(builder);
                hideMessages();
                return true;
            }
        });

        amount1 = view.findViewById(R.id.view_amount01);
        line1 = view.findViewById(R.id.view_line_amount01);
        amount2 = view.findViewById(R.id.view_amount02);
        line2 = view.findViewById(R.id.view_line_amount02);
        amount3 = view.findViewById(R.id.view_amount03);
        line3 = view.findViewById(R.id.view_line_amount03);
        amount4 = view.findViewById(R.id.view_amount04);
        line4 = view.findViewById(R.id.view_line_amount04);
        amount5 = view.findViewById(R.id.view_amount05);
        line5 = view.findViewById(R.id.view_line_amount05);
        amount6 = view.findViewById(R.id.view_amount06);
        line6 = view.findViewById(R.id.view_line_amount06);
        // Keys and buttons get the dimming touch feedback here. The chips get it from
        // resetTouch(null) right after.
        View[] viewTouchCalls = new View[]{one, two, three, four, five, six, seven, eight, nine, zero, viewPoint,
                viewDelete, applySubmit, cancelProduct};
        for (View viewTouch : viewTouchCalls) {
            setViewTouchCall(viewTouch);
        }
        resetTouch(null);
    }

    /**
     * Reinstalls the dimming touch listener on all six chips and the maximum chip, then removes it
     * from the given view, so a selected chip no longer dims when touched. Passing null only
     * reinstalls.
     */
    public final void resetTouch(View view) {
        View[] viewTouchCall = new View[]{amount1, amount2, amount3, amount4, amount5, amount6, amountMaxLayout};
        for (View viewTouch : viewTouchCall) {
            if (viewTouch != null)
                viewTouch.setOnTouchListener(null);
        }
        View[] viewTouchCalls = new View[]{amount1, amount2, amount3, amount4, amount5, amount6, amountMaxLayout};
        for (View viewTouch : viewTouchCalls) {
            setViewTouchCall(viewTouch);
        }

        if (view != null) {
            View[] viewTouchCallTemp = new View[]{view};
            for (View viewTouch : viewTouchCallTemp) {
                if (viewTouch != null)
                    viewTouch.setOnTouchListener(null);
            }
        }
    }

    // 填充输入框数值
    public final void setInputText(String numeric) {
        // Setting clean first makes the next key press edit input itself instead of rebuilding it
        // from inputEdit; a digit then replaces the whole value.
        setIsclean(true);
        // Refills the existing builder in place, so anyone holding the builder sees the new value.
        input.setLength(0);
        char[] item = numeric.toCharArray();
        for (int j = 0; j < item.length; j++) {
            input.append(item[j]);
        }
        // No null check here, so setListener must already have run. When reached from
        // selectAmount, the value carries no currency.
        listener.onInput(input);
    }

    /**
     * Stops the click icon's animation and hides the icon while showing the click text.
     * hideMessages hides that text again.
     */
    public final void hideClick() {
        if (clickIcon != null) {
            clickIcon.setVisibility(GONE);
            if (clickIcon != null)
                clickIcon.clearAnimation();
        }
        if (clickText != null) {
            clickText.setVisibility(VISIBLE);
        }
    }

    /**
     * Adopts the caller's builder as input, so later clean-mode edits change that same object.
     * Every occurrence of the currency is stripped before one prefix is added. Example with "$":
     * both "$50" and "50" show "$50". The currency point and float labels are hidden each time.
     */
    public void setInput(StringBuilder inputString) {
        this.input = inputString;
        // An empty value also drops any error background from the input area.
        if (inputString.toString() == null || "".equals(this.input.toString())) {
            // 清除背景
            clearInputBackground();
        }

        String amount = inputString.toString().replace(currency, "");
        inputEdit.setText(currency + amount);
        currencyPoint.setVisibility(GONE);
        currencyFloat.setVisibility(GONE);
        currencyFloat2.setVisibility(GONE);
    }

    public void settitleTextView(String titleString) {
        titleText.setText(titleString);
    }

    /**
     * Removes the error drawable set by showErrorState, along with any other background on the
     * input area.
     */
    public final void clearInputBackground() {
        inputLayout.setBackground(null);
    }

    /**
     * Receives the view's live input builder rather than a snapshot, after each edit and each chip
     * selection.
     */
    public interface NumericKeypadInputResltListener {
        void onInput(StringBuilder input);
    }

    /**
     * The cancel button triggers onApply, and the submit button triggers onSubmit with the live
     * input.
     */
    public interface NumericKeypadApplyButtonSubmitListener {
        void onApply();

        void onSubmit(StringBuilder input);
    }

    public void setListener(NumericKeypadInputResltListener listener) {
        this.listener = listener;
    }

    public void setApplyButtonListener(NumericKeypadApplyButtonSubmitListener listener) {
        this.applyListener = listener;
    }

    public NumericKeypadInputResltListener listener;
    public NumericKeypadApplyButtonSubmitListener applyListener;

    /**
     * Every press first clears chip backgrounds, shows all six separators and hides messages, then
     * edits input according to the key ("0" to "9", ".", "," or "delete") and the clean mode.
     */
    public final void bindKey(View view, final String key) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                line6.setVisibility(View.VISIBLE);
                amount6.setBackground(null);
                amount5.setBackground(null);
                line5.setVisibility(View.VISIBLE);
                amount4.setBackground(null);
                line4.setVisibility(View.VISIBLE);
                amount1.setBackground(null);
                line1.setVisibility(View.VISIBLE);
                amount2.setBackground(null);
                line2.setVisibility(View.VISIBLE);
                amount3.setBackground(null);
                line3.setVisibility(View.VISIBLE);
                amountMaxLayout.setBackground(null);
                hideMessages();
                // This branch runs on the first press after clean was set and ends by clearing it.
                if (clean) {
                    // Without a point, one is appended: "100" becomes "100.". If input already has
                    // a point, it is reset to a lone "." and the loop finds nothing to change, so
                    // "12.5" becomes ".".
                    if (key.equals(".")) {
                        if (!input.toString().contains(".")) {
                            input.append(".");
                            // 清除背景
                            if (input.toString().length() == 1) {
                                clearInputBackground();
                            }
                            listener.onInput(input);
                        } else {
                            if (input.length() > 0) {
                                input.setLength(0);
                                input.append(key);
                            } else {
                                input.append(key);
                            }
                            char[] item = input.toString().toCharArray();
                            for (int j = 0; j < item.length; j++) {
                                String string = String.valueOf(item[j]);
                                if (string.equals(".")) {
                                    input.deleteCharAt(j);// 先删除
                                    input.insert(j, key);// 再插入
                                }
                            }
                            if (input.toString().equals(".")) {
                                clearInputBackground();
                            }
                            listener.onInput(input);
                        }
                    } else if (key.equals(",")) {
                        if (!input.toString().contains(",")) {
                            input.append(",");
                            // 清除背景
                            if (input.toString().length() == 1) {
                                clearInputBackground();
                            }
                            listener.onInput(input);
                        } else {
                            if (input.length() > 0) {
                                input.setLength(0);
                                input.append(key);
                            } else {
                                input.append(key);
                            }
                            char[] item = input.toString().toCharArray();
                            for (int j = 0; j < item.length; j++) {
                                String string = String.valueOf(item[j]);
                                if (string.equals(",")) {
                                    input.deleteCharAt(j);// 先删除
                                    input.insert(j, key);// 再插入
                                }
                            }
                            if (input.toString().equals(",")) {
                                clearInputBackground();
                            }
                            listener.onInput(input);
                        }
                    } else if (key.equals("delete")) {
                        // A currency-prefixed input follows the rule of the other branch: nothing
                        // is deleted unless it is longer than the currency string. A bare amount
                        // loses its last character.
                        int index = input.length() - 1;
                        if (index >= 0 && (!input.toString().startsWith(currency)
                                || input.toString().length() - currency.length() > 0))
                            input = input.deleteCharAt(index);

                        // An empty result, or one holding only the currency, turns into "0".
                        // Example: "5" loses its digit and becomes "0".
                        if ("".equals(input.toString()) || input.toString() == null
                                || input.toString().equals(currency)) {
                            input.append("0");
                            clearInputBackground();
                        }
                        // A lone separator left after deleting also clears the background.
                        if ((input.toString().contains(".") || input.toString().contains(","))
                                &&
                                input.toString().length() == 1
                        ) {
                            clearInputBackground();
                        }
                        listener.onInput(input);
                    } else {
                        // A digit replaces the whole value: "100" followed by 7 gives "7".
                        if (input.length() > 0) {
                            input.setLength(0);
                            input.append(key);
                        } else {
                            input.append(key);
                        }
                        listener.onInput(input);
                    }
                    // From now on, presses rebuild input from inputEdit.
                    clean = false;
                } else {
                    // Starts from the trimmed displayed text, currency prefix included, so this
                    // press edits whatever inputEdit last showed.
                    input.setLength(0);
                    char[] item = inputEdit.getText().toString().trim().toCharArray();
                    for (int j = 0; j < item.length; j++) {
                        input.append(item[j]);
                    }
                    if (key.equals("delete")) {
                        int index = input.length() - 1;
                        // Deletes only while something beyond the currency length remains. With
                        // "$", "$5" becomes "$" and then "$0" below, and "$0" goes to "$" and back
                        // to "$0".
                        if (index >= 0 && (input.toString().length() - currency.length() > 0))
                            input = input.deleteCharAt(index);

                        if ("".equals(input.toString()) || input.toString() == null
                                || input.toString().equals(currency)) {
                            input.append("0");
                            clearInputBackground();
                        }
                        if ((input.toString().contains(".") || input.toString().contains(","))
                                &&
                                input.toString().length() == 1
                        ) {
                            clearInputBackground();
                        }
                        listener.onInput(input);
                    } else if (key.equals(".")) {
                        // A point is appended once. When input already has one, nothing changes
                        // and the listener is not called.
                        if (!input.toString().contains(".")) {
                            input.append(".");
                            // 清除背景
                            if (input.toString().length() == 1) {
                                clearInputBackground();
                            }
                            listener.onInput(input);
                        } else {
                            item = input.toString().toCharArray();
                            for (int j = 0; j < item.length; j++) {
                                String string = String.valueOf(item[j]);
                                if (string.equals(".")) {
                                    input.deleteCharAt(j);// 先删除
                                    input.insert(j, key);// 再插入
                                }
                            }
                            if (input.toString().equals(".")) {
                                clearInputBackground();
                            }
                        }
                    } else if (key.equals(",")) {
                        // Same as the point key for ','. A second comma changes nothing and does
                        // not notify the listener.
                        if (!input.toString().contains(",")) {
                            input.append(",");
                            // 清除背景
                            if (input.toString().length() == 1) {
                                clearInputBackground();
                            }
                            listener.onInput(input);
                        } else {
                            item = input.toString().toCharArray();
                            for (int j = 0; j < item.length; j++) {
                                String string = String.valueOf(item[j]);
                                if (string.equals(",")) {
                                    input.deleteCharAt(j);// 先删除
                                    input.insert(j, key);// 再插入
                                }
                            }
                            if (input.toString().equals(",")) {
                                clearInputBackground();
                            }
                        }
                    } else {
                        if (clean) {
                            input.setLength(0);
                            clean = false;
                        }
                        // 当前值为默认的 0 时，用按下的数字替换
                        if (input.toString().equals(currency + "0")) {
                            input.setLength(0);
                            input.append(currency);
                        }
                        // Digits are appended to the displayed text: "$12" and 3 give "$123",
                        // while "$0" and 7 give "$7" through the reset above.
                        input.append(key);
                        if (listener != null) {
                            listener.onInput(input);
                        }
                    }
                }
            }
        });
    }

    /**
     * Marks the input as rejected.
     */
    public final void showErrorState() {
        // The error drawable stays until hideMessages or clearInputBackground removes it, and
        // every key press calls hideMessages.
        inputLayout.setBackgroundResource(R.drawable.key_amout_error_input);
    }

    /**
     * Ends the refill wait: the loading view goes and the keys come back.
     */
    public final void refreshKeyboard() {
        if (loadingView != null) {
            loadingView.clearAnimation();
            loadingView.setVisibility(GONE);
        }
        if (contentView != null) {
            contentView.setVisibility(VISIBLE);
        }
    }

    /**
     * Clears the error background and hides the message row, the message text and the click text.
     * Key presses and chip taps both call it.
     */
    public final void hideMessages() {
        inputLayout.setBackground(null);
        msgLayout.setVisibility(GONE);
        msgText.setVisibility(GONE);
        clickText.setVisibility(View.GONE);
    }

    /**
     * Fills the maximum chip and up to six preset chips, then installs click handlers over the
     * filtered list. It returns early when amounts is null or maxAmount is empty. Each entry of
     * amounts must parse with Double.parseDouble; a NumberFormatException from an entry is not
     * caught.
     */
    public void setMaxAmount(String maxAmount, List<String> amounts) {
        if (amounts == null)
            return;
        if (TextUtils.isEmpty(maxAmount))
            return;

        if (TextUtils.isEmpty(maxAmount))
            return;

        // The formatted text is both what the maximum chip shows and the source of the limit
        // parsed below.
        maxAmount = StringUtil.decimalFormat3(maxAmount).toString();

        amounts.contains(maxAmount);
        amountMax.setText(currency + maxAmount);

        List<String> maxAmounts = new ArrayList<String>();

        String amountmax = StringUtil.getParseNumberValue(maxAmount);
        // Fallback limit of 3000, scaled by the country rate for Brazil or Indonesia users. It
        // applies only when parsing the maximum fails, and that failure is recorded to
        // Crashlytics.
        double amountmax_double = 3000;
        UserInfoBean userEntity = UserManager.getInstance().getUserEntity();
        if (userEntity != null) {
            String country = userEntity.getCountry();
            if (CountryTool.BRAZIL.getCountry().equals(country)) {
                amountmax_double = amountmax_double * CountryTool.BRAZIL.getRate();
            } else if (CountryTool.INDONESIA.getCountry().equals(country)) {
                amountmax_double = amountmax_double * CountryTool.INDONESIA.getRate();
            }
        }
        try {
            amountmax_double = Double.parseDouble(amountmax);
        } catch (NumberFormatException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // Keeps the entries strictly below the limit, in order. Example: a limit of 500 with
        // amounts 100, 300, 500 and 800 keeps 100 and 300, so chips 1 and 2 are filled and the
        // other chips are left as they were.
        for (int i = 0; i < amounts.size(); i++) {
            String amout = amounts.get(i);
            if (amountmax_double > Double.parseDouble(amout)) {
                maxAmounts.add(StringUtil.decimalFormat3(amout).toString());
            }
        }
        // Chip n is shown once at least n amounts pass the filter. line6 ends hidden with one to
        // five amounts and shown with six or more.
        if (maxAmounts.size() > 0) {
            amount1.setText(currency + maxAmounts.get(0));
            amount1.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            line6.setVisibility(View.GONE);
        }

        if (maxAmounts.size() > 1) {
            amount2.setText(currency + maxAmounts.get(1));
            amount2.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            line6.setVisibility(View.GONE);
        }

        if (maxAmounts.size() > 2) {
            amount3.setText(currency + maxAmounts.get(2));
            amount3.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);
            line6.setVisibility(View.GONE);
        }

        if (maxAmounts.size() > 3) {
            amount4.setText(currency + maxAmounts.get(3));
            amount4.setVisibility(View.VISIBLE);
            line4.setVisibility(View.VISIBLE);
            line6.setVisibility(View.GONE);
        }

        if (maxAmounts.size() > 4) {
            amount5.setText(currency + maxAmounts.get(4));
            amount5.setVisibility(View.VISIBLE);
            line5.setVisibility(View.VISIBLE);
            line6.setVisibility(View.GONE);
        }

        if (maxAmounts.size() > 5) {
            amount6.setText(currency + maxAmounts.get(5));
            amount6.setVisibility(View.VISIBLE);
            line6.setVisibility(View.VISIBLE);
        }

        // Each handler captures this call's maxAmounts, so a later setMaxAmount call replaces both
        // the handlers and their list. A tap loads the chip value through selectAmount, marks the
        // chip selected, stops it dimming, clears the other chips, and shows only separators whose
        // chips were filled.
        amount1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                hideMessages();
                selectAmount(NumericKeyboardView.this, amount1);
                v.setBackgroundResource(R.drawable.key_amout_select);
                resetTouch(v);
                if (maxAmounts.size() > 1) {
                    line2.setVisibility(View.VISIBLE);
                }
                line1.setVisibility(View.GONE);
                amount2.setBackground(null);
                amount3.setBackground(null);
                if (maxAmounts.size() > 2) {
                    line3.setVisibility(View.VISIBLE);
                }
                amount4.setBackground(null);
                if (maxAmounts.size() > 3) {
                    line4.setVisibility(View.VISIBLE);
                }
                amount5.setBackground(null);
                if (maxAmounts.size() > 4) {
                    line5.setVisibility(View.VISIBLE);
                }
                amount6.setBackground(null);
                if (maxAmounts.size() > 5) {
                    line6.setVisibility(View.VISIBLE);
                }
                amountMaxLayout.setBackground(null);
            }
        });
        // Hides line1 and line2, the separators numbered beside the second chip.
        amount2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                hideMessages();
                selectAmount(NumericKeyboardView.this, amount2);
                v.setBackgroundResource(R.drawable.key_amout_select);
                resetTouch(v);
                line2.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                amount1.setBackground(null);
                amount3.setBackground(null);
                if (maxAmounts.size() > 2) {
                    line3.setVisibility(View.VISIBLE);
                }
                amount4.setBackground(null);
                if (maxAmounts.size() > 3) {
                    line4.setVisibility(View.VISIBLE);
                }
                amount5.setBackground(null);
                if (maxAmounts.size() > 4) {
                    line5.setVisibility(View.VISIBLE);
                }
                amount6.setBackground(null);
                if (maxAmounts.size() > 5) {
                    line6.setVisibility(View.VISIBLE);
                }
                amountMaxLayout.setBackground(null);
            }
        });
        // Hides line2 and line3 for the third chip and shows line1.
        amount3.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                hideMessages();
                selectAmount(NumericKeyboardView.this, amount3);
                v.setBackgroundResource(R.drawable.key_amout_select);
                resetTouch(v);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
                if (maxAmounts.size() > 3) {
                    line4.setVisibility(View.VISIBLE);
                }
                amount1.setBackground(null);
                amount2.setBackground(null);
                line1.setVisibility(View.VISIBLE);
                amount4.setBackground(null);
                amount5.setBackground(null);
                if (maxAmounts.size() > 4) {
                    line5.setVisibility(View.VISIBLE);
                }
                amount6.setBackground(null);
                if (maxAmounts.size() > 5) {
                    line6.setVisibility(View.VISIBLE);
                }
                amountMaxLayout.setBackground(null);
            }
        });
        // Hides line3 and line4 for the fourth chip.
        amount4.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                hideMessages();
                selectAmount(NumericKeyboardView.this, amount4);
                v.setBackgroundResource(R.drawable.key_amout_select);
                resetTouch(v);
                line4.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
                amount5.setBackground(null);
                amount6.setBackground(null);
                if (maxAmounts.size() > 4) {
                    line5.setVisibility(View.VISIBLE);
                }
                if (maxAmounts.size() > 5) {
                    line6.setVisibility(View.VISIBLE);
                }
                if (maxAmounts.size() > 0) {
                    line1.setVisibility(View.VISIBLE);
                }
                if (maxAmounts.size() > 1) {
                    line2.setVisibility(View.VISIBLE);
                }
                amountMaxLayout.setBackground(null);
                amount1.setBackground(null);
                amount2.setBackground(null);
                amount3.setBackground(null);
            }
        });
        // Hides line4 and line5 for the fifth chip.
        amount5.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                hideMessages();
                selectAmount(NumericKeyboardView.this, amount5);
                v.setBackgroundResource(R.drawable.key_amout_select);
                resetTouch(v);
                line4.setVisibility(View.GONE);
                line5.setVisibility(View.GONE);
                if (maxAmounts.size() > 5) {
                    line6.setVisibility(View.VISIBLE);
                }
                amount1.setBackground(null);
                if (maxAmounts.size() > 0) {
                    line1.setVisibility(View.VISIBLE);
                }
                amount2.setBackground(null);
                if (maxAmounts.size() > 1) {
                    line2.setVisibility(View.VISIBLE);
                }
                amountMaxLayout.setBackground(null);
                amount3.setBackground(null);
                if (maxAmounts.size() > 2) {
                    line3.setVisibility(View.VISIBLE);
                }
                amount4.setBackground(null);
                amount6.setBackground(null);
            }
        });
        // Hides line5 and line6 for the sixth chip.
        amount6.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                hideMessages();
                selectAmount(NumericKeyboardView.this, amount6);
                v.setBackgroundResource(R.drawable.key_amout_select);
                resetTouch(v);
                line6.setVisibility(View.GONE);
                amount5.setBackground(null);
                line5.setVisibility(View.GONE);
                amount4.setBackground(null);
                if (maxAmounts.size() > 3) {
                    line4.setVisibility(View.VISIBLE);
                }
                amount1.setBackground(null);
                if (maxAmounts.size() > 0) {
                    line1.setVisibility(View.VISIBLE);
                }
                amount2.setBackground(null);
                if (maxAmounts.size() > 1) {
                    line2.setVisibility(View.VISIBLE);
                }
                amount3.setBackground(null);
                if (maxAmounts.size() > 2) {
                    line3.setVisibility(View.VISIBLE);
                }
                amountMaxLayout.setBackground(null);
            }
        });
        // Reads the amountMax field when tapped, so setAmount_max changes what it loads. It skips
        // resetTouch and hides line6 plus the separator numbered by the preset count; with three
        // presets, that is line3.
        amountMaxLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                hideMessages();
                selectAmount(NumericKeyboardView.this, amountMax);
                v.setBackgroundResource(R.drawable.key_amout_select);
                amount4.setBackground(null);
                if (maxAmounts.size() > 3) {
                    line4.setVisibility(View.VISIBLE);
                }
                amount1.setBackground(null);
                if (maxAmounts.size() > 0) {
                    line1.setVisibility(View.VISIBLE);
                }
                amount2.setBackground(null);
                if (maxAmounts.size() > 1) {
                    line2.setVisibility(View.VISIBLE);
                }
                amount3.setBackground(null);
                if (maxAmounts.size() > 2) {
                    line3.setVisibility(View.VISIBLE);
                }
                amount5.setBackground(null);
                if (maxAmounts.size() > 4) {
                    line5.setVisibility(View.VISIBLE);
                }
                if (maxAmounts.size() == 4) {
                    line4.setVisibility(View.GONE);
                }
                if (maxAmounts.size() == 5) {
                    line5.setVisibility(View.GONE);
                }
                if (maxAmounts.size() == 3) {
                    line3.setVisibility(View.GONE);
                }
                if (maxAmounts.size() == 2) {
                    line2.setVisibility(View.GONE);
                }
                if (maxAmounts.size() == 1) {
                    line1.setVisibility(View.GONE);
                }
                amount6.setBackground(null);
                line6.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Declares no members. As a non-static inner class, each instance refers to an enclosing
     * keyboard.
     */
    public class AmountBean implements Serializable {

    }

    // 填充输入框数值
    public static void selectAmount(NumericKeyboardView keyboardView, TextView textView) {
        keyboardView.setInputText(textView.getText().toString().replace(keyboardView.currency, ""));
    }

    // 数字按键的触摸监听
    public void setViewTouchCall(View v) {
        if (null == v)
            return;
        v.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Dims the view to half opacity while it is pressed or dragged and restores it on
                // any other action. Returning false leaves the event to click and long-click
                // handling.
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    v.setAlpha(0.5f);
                } else {
                    v.setAlpha(1f);
                }
                return false;
            }
        });
    }

    /**
     * The views returned by these accessors are also changed by hideMessages and showErrorState,
     * so a caller's changes can be undone by the next key press.
     */
    public TextView getViewClick() {
        return clickText;
    }

    public LinearLayout getLayout_msg() {
        return msgLayout;
    }

    public TextView getViewNumericKeypadMsg() {
        return msgText;
    }

    public LinearLayout getView_input_layout() {
        return inputLayout;
    }

    /**
     * Replaces the view that the maximum chip loads from when tapped. setMaxAmount writes its text
     * into whichever view is set at that time.
     */
    public void setAmount_max(TextView amount_max) {
        this.amountMax = amount_max;
    }

    /**
     * Passing true makes the next key press edit input directly; passing false makes it start from
     * inputEdit's text.
     */
    public void setIsclean(boolean isclean) {
        this.clean = isclean;
    }

    /**
     * Takes effect on the next long press of delete, where an empty value is replaced by "0".
     */
    public void setAmountMin(String amountMin) {
        this.amountMin = amountMin;
    }

}
