/*
 * Static helpers that join a head, one or two values and a tail into log text, returned as a
 * finished String or as an open StringBuilder.
 */
package text;

/**
 * Small helpers for log messages.
 */
public class MessageBuilder {

    public static StringBuilder start(String head) {
        return new StringBuilder(head);
    }

    /**
     * formatStart("a=", 1, ", b=", 2, ";") returns a builder holding "a=1, b=2;".
     */
    public static StringBuilder formatStart(String head, Object value, String name, Object value2, String next) {
        return new StringBuilder(head).append(value).append(name).append(value2).append(next);
    }

    public static String format(String head, Object value) {
        return head + value;
    }

    public static String join(String head, Object value, String tail) {
        return head + value + tail;
    }

    public static String appendTo(StringBuilder builder, Object value, String tail) {
        return builder.append(value).append(tail).toString();
    }
}
