/*
 * Input filter for an amount field that allows only digits and one decimal point. It also enforces
 * at most two decimals, no digit after a lone leading zero, no leading point, and a value no
 * greater than Integer.MAX_VALUE. Under the InputFilter contract, returning "" drops the typed
 * text, returning the replaced slice keeps the field unchanged, and returning inputStr accepts it,
 * possibly shortened.
 */
package com.obberex.app.bric.tools;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MoneyInputFilter implements InputFilter {

    public Pattern amountPattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence charSequence, int start, int end, Spanned destination, int dstart, int dend) {

        //新键入
        String inputStr = charSequence.toString();
        //原来的输入框值
        String oldInputStr = destination.toString();
        //非阿拉伯数字和.不能输入
        if (TextUtils.isEmpty(inputStr)) return "";
        // Deletions arrive as empty input, and the empty return above lets them go through. The
        // pattern accepts any run of digits and points, so "1.2.3" passes here and is trimmed
        // below.
        Matcher matcher = amountPattern.matcher(charSequence);

        if (oldInputStr.contains(".")) {
            if (!matcher.matches()) return "";
            if (".".equals(charSequence.toString())) {
                return "";
            }
            //保留小数点后两位，替换
            String newInputStr = oldInputStr.substring(0, dstart) + inputStr + oldInputStr.substring(dend);
            int dotIndex = newInputStr.indexOf(".");
            if (dotIndex >= 0 && newInputStr.length() - dotIndex - 1 > 2) {
                // Returning the replaced slice leaves the field unchanged. For example, with old
                // text "12.34" and the caret at the end, "12.345" has three decimals, so it is
                // refused.
                return destination.subSequence(dstart, dend);
            }
        } else {
            if (!matcher.matches()) return "";

            //如果输入原来是空的，不能输入 '.'
            if (".".equals(charSequence.toString()) && TextUtils.isEmpty(oldInputStr)) {
                return "";
            }
            //如果原来的是'0'，不能输入除 '.'外的输入
            if (!".".equals(charSequence.toString()) && "0".equals(oldInputStr)) {
                // With old text "0", typing "5" is refused while "." passes, so "05" can't form
                // but "0." can.
                return "";
            }
        }

        //不允许多次输入'.'
        if (!TextUtils.isEmpty(inputStr) && (inputStr.contains("."))) {
            // Pasted text with several points is cut just before its second point, e.g. "1.2.3"
            // splits into three parts and becomes "1.2".
            String[] data = inputStr.split("\\.");
            //如果是2,说明这种情况不是##.让进来
            if(data.length > 2) {
                inputStr = inputStr.substring(0,data[0].length() +1 + data[1].length());
            }
        }

        double amountNum = 0;
        try {
            // Parses the old text with the new input appended at the end, not the text spliced at
            // the caret.
            amountNum = Double.parseDouble(oldInputStr + inputStr);
        } catch (Exception e) {
            //如果出现特殊情况报异常
            if(!TextUtils.isEmpty(inputStr) && inputStr.contains(".")) {
                // If that text isn't a number, the input is cut before its point. For example, old
                // "1." and pasted "3." give "1.3.", so "3" is inserted and amountNum stays 0.
                inputStr = inputStr.substring(0, inputStr.indexOf("."));
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        //金额不能大于2147483647
        if (amountNum > Integer.MAX_VALUE) {
            // Above 2147483647 the field stays unchanged; for example, old "2147483647" plus "0"
            // is refused.
            return destination.subSequence(dstart, dend);
        }

        return inputStr;
    }
}
