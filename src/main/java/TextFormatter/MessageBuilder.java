package TextFormatter;

import com.obberex.app.baselib.tool.CurrencyManage;

import java.text.DateFormat;
import java.util.Date;

/**
 * Small helpers for time texts, log messages and the current country.
 */
public class MessageBuilder {

    public static String formatTime(long time, DateFormat format) {
        return format.format(new Date(time));
    }

    public static StringBuilder start(String head) {
        return new StringBuilder(head);
    }

    public static StringBuilder newBuilder(String head) {
        return new StringBuilder(head);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** The country of the current session, as CountryTool.getCountry names it. */
    public static String getCountryCode() {
        return CurrencyManage.getInstance().getCurrentCountry();
    }
}
