/*
 * Static helpers used for event logging: builders and joiners for log texts, event ids made from a
 * prefix plus a name or number, bundles of one or two strings, a time formatter, an empty-text
 * check and the current country. Many methods behave the same under other names, such as start and
 * startWith, newBuilder and prefixed, or label and build.
 */
package util;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.obberex.app.baselib.tool.CurrencyManage;

import java.text.DateFormat;
import java.util.Date;

/**
 * Small helpers for log messages, labels, bundles and the current country.
 */
public class MessageBuilder {

    public static StringBuilder start(String head) {
        return new StringBuilder(head);
    }

    public static StringBuilder startWith(String head) {
        return new StringBuilder(head);
    }

    public static StringBuilder newBuilder(String head, String separator) {
        return new StringBuilder(head).append(separator);
    }

    public static StringBuilder prefixed(String head, String separator) {
        return new StringBuilder(head).append(separator);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String join(String first, Object second) {
        return first + second;
    }

    public static String label(String name, Object value) {
        return name + value;
    }

    public static String build(String name, Object value) {
        return name + value;
    }

    /**
     * The long is appended in decimal, so append("no:", 12L) gives "no:12".
     */
    public static String append(String head, long value) {
        return head + value;
    }

    /**
     * The builder is changed in place, then its whole content is returned.
     */
    public static String appendAll(StringBuilder builder, Object value, String name, Object value2) {
        return builder.append(value).append(name).append(value2).toString();
    }

    public static String appendPair(StringBuilder builder, Object value, String tail) {
        return builder.append(value).append(tail).toString();
    }

    public static String appendError(Throwable e, StringBuilder builder) {
        return builder.append(e.getMessage()).toString();
    }

    /**
     * time is in milliseconds since the epoch; the text follows the format's own pattern, locale
     * and time zone, and a DateFormat shared between threads must not be used by several at once.
     */
    public static String formatTime(long time, DateFormat format) {
        return format.format(new Date(time));
    }

    /** Event id of a named event, such as t_1_login. */
    public static String buildEventId(String prefix, String eventName) {
        return prefix + eventName;
    }

    /** Event id of a numbered event, such as t_3_01 for link type 1. */
    public static String buildIndexedEventId(String prefix, int index) {
        // The index is appended without padding, so any leading zero in the id must already be
        // part of the prefix.
        return prefix + index;
    }

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static Bundle bundleOfTwo(String key, String value, String key2, String value2) {
        Bundle bundle = bundleOf(key, value);
        bundle.putString(key2, value2);
        // If key2 equals key, value2 overwrites the first value.
        return bundle;
    }

    public static boolean isEmpty(TextView view) {
        return TextUtils.isEmpty(view.getText());
    }

    /** The country of the current session, as CountryTool.getCountry names it. */
    public static String getCountry() {
        return CurrencyManage.getInstance().getCurrentCountry();
    }
}
