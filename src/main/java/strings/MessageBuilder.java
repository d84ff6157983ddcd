/*
 * Static helpers that build log texts either by concatenation or on a StringBuilder; each Object
 * value is turned into text as String.valueOf would, so null becomes null.
 */
package strings;

/**
 * Small helpers for log messages.
 */
public class MessageBuilder {

    public static StringBuilder newBuilder(String head) {
        return new StringBuilder(head);
    }

    /**
     * builderOf("count=", 3, ", ") returns a builder holding "count=3, ", open for more appends.
     */
    public static StringBuilder builderOf(String head, Object value, String next) {
        return new StringBuilder(head).append(value).append(next);
    }

    public static String appendAndFinish(StringBuilder builder, Object value, String tail) {
        return builder.append(value).append(tail).toString();
    }

    public static String appendMessage(Throwable e, StringBuilder builder) {
        return builder.append(e.getMessage()).toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * No parts give an empty string; a null part appears as null.
     */
    public static String concatAll(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
