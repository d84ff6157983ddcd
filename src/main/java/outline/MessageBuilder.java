package outline;

import android.os.Bundle;

import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;

/**
 * Small helpers for log messages, bundles and the current user's key.
 */
public class MessageBuilder {

    public static StringBuilder newBuilder(String head) {
        return new StringBuilder(head);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatNumber(String head, int number) {
        return head + number;
    }

    public static String concatAll(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String appendError(Throwable e, StringBuilder builder) {
        return builder.append(e.getMessage()).toString();
    }

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** The user id that per-user preference keys end with; null when nobody is stored. */
    public static String userKey() {
        UserInfoBean user = UserManager.getInstance().getUserEntity();
        return user == null ? null : user.getUserId();
    }
}
