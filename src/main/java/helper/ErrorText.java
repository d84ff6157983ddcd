/*
 * Static StringBuilder helpers for error log texts; withError appends the throwable's message and
 * returns the finished text.
 */
package helper;

/**
 * Builds error texts for event logs.
 */
public class ErrorText {

    public static StringBuilder text(String head) {
        return new StringBuilder(head);
    }

    public static StringBuilder join(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    /**
     * A null exception message is appended as the text null.
     */
    public static String withError(Throwable e, StringBuilder builder) {
        return builder.append(e.getMessage()).toString();
    }
}
