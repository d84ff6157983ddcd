package shared;

import android.os.Bundle;

import com.obberex.app.baselib.tool.CurrencyManage;

/**
 * The current country and a one-entry bundle.
 */
public class MessageBuilder {

    /** The country of the current session, as CountryTool.getCountry names it. */
    public static String getCountry() {
        return CurrencyManage.getInstance().getCurrentCountry();
    }

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
