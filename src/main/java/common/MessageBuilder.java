package common;

import android.os.Bundle;

import com.obberex.app.baselib.tool.CurrencyManage;

/**
 * Small helpers for texts, bundles and the current country.
 */
public class MessageBuilder {

    public static StringBuilder create(String head) {
        return new StringBuilder(head);
    }

    public static Bundle buildBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static Bundle build(String key, String value, String key2, String value2) {
        Bundle bundle = buildBundle(key, value);
        bundle.putString(key2, value2);
        return bundle;
    }

    /** The country of the current session, as CountryTool.getCountry names it. */
    public static String getCountry() {
        return CurrencyManage.getInstance().getCurrentCountry();
    }

    public static String getUserCountry() {
        return getCountry();
    }

    public static String currentCountry() {
        return getCountry();
    }
}
