package common;

/**
 * Shared lookups of the current session.
 */
public class CommonUtil {

    /** The country of the current session, as CountryTool.getCountry names it. */
    public static String getCountryCode() {
        return MessageBuilder.getCountry();
    }
}
