/*
 * Static helpers that build log text, make a bundle of two strings, check whether a TextView's
 * text is empty and read the current country from CurrencyManage. The builder and of methods
 * behave the same.
 */
package textformatter;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.obberex.app.baselib.tool.CurrencyManage;

/**
 * Small helpers for log messages, bundles and the current country.
 */
public class MessageBuilder {

    public static StringBuilder builder(String head) {
        return new StringBuilder(head);
    }

    public static StringBuilder of(String head) {
        return new StringBuilder(head);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * A builder holding "x=" with 5, ", y=" and 7 returns "x=5, y=7", and the builder keeps that
     * text.
     */
    public static String appendToString(StringBuilder builder, Object value, String name, Object value2) {
        return builder.append(value).append(name).append(value2).toString();
    }

    /**
     * True when the view's text is null or empty.
     */
    public static boolean isEmpty(TextView view) {
        return TextUtils.isEmpty(view.getText());
    }

    /**
     * If key2 equals key, only value2 is kept.
     */
    public static Bundle buildBundle(String key, String value, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        bundle.putString(key2, value2);
        return bundle;
    }

    /** The country of the current session, as CountryTool.getCountry names it. */
    public static String getCountry() {
        return CurrencyManage.getInstance().getCurrentCountry();
    }
}
