/*
 * Two static log helpers: start opens a builder with a head, and of returns the head followed by
 * the value.
 */
package textformat;

/**
 * Small helpers for log messages.
 */
public class MessageBuilder {

    public static StringBuilder start(String head) {
        return new StringBuilder(head);
    }

    public static String of(String head, String value) {
        return head + value;
    }
}
