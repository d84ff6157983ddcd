package formatter;

import com.obberex.app.baselib.tool.CurrencyManage;

/**
 * The current country.
 */
public class MessageBuilder {

    /** The country of the current session, as CountryTool.getCountry names it. */
    public static String getCountry() {
        return CurrencyManage.getInstance().getCurrentCountry();
    }
}
