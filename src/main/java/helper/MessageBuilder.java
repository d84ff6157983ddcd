/*
 * Static helpers that start builders, join strings, make bundles of one or two strings and read
 * the current country from CurrencyManage. Several methods behave the same under different names,
 * such as create and text, concat and join, or buildBundle and createBundle.
 */
package helper;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.obberex.app.baselib.tool.CurrencyManage;

/**
 * Small helpers for log messages, labels, bundles and the current country.
 */
public class MessageBuilder {

    public static StringBuilder create(String head) {
        return new StringBuilder(head);
    }

    public static StringBuilder text(String head) {
        return new StringBuilder(head);
    }

    /**
     * padWith("Id", ": ") returns a builder holding "Id: ", ready for further appends.
     */
    public static StringBuilder padWith(String head, String padding) {
        return new StringBuilder(head).append(padding);
    }

    /** Appends the value, its closing mark and the next field's label. */
    public static void appendValue(StringBuilder builder, String value, char close, String next) {
        // With a builder holding "[id=", a value of 42, ']' and " name=", the builder then holds
        // "[id=42] name=".
        builder.append(value).append(close).append(next);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String join(String first, String second) {
        return first + second;
    }

    /**
     * The builder is changed in place, and a null exception message shows as null.
     */
    public static String buildError(Throwable e, StringBuilder builder) {
        return builder.append(e.getMessage()).toString();
    }

    /**
     * True for null or zero-length text; the view itself must not be null.
     */
    public static boolean isEmptyView(TextView view) {
        return TextUtils.isEmpty(view.getText());
    }

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static Bundle buildBundle(String key, String value, String key2, String value2) {
        Bundle bundle = bundleOf(key, value);
        // If key2 equals key, value2 replaces the first value.
        bundle.putString(key2, value2);
        return bundle;
    }

    public static Bundle createBundle(String key, String value, String key2, String value2) {
        return buildBundle(key, value, key2, value2);
    }

    /** The country of the current session, as CountryTool.getCountry names it. */
    public static String currentCountry() {
        return CurrencyManage.getInstance().getCurrentCountry();
    }
}
