package format;

/**
 * Turns a text into a builder.
 */
public class MessageBuilder {

    public static StringBuilder asBuilder(String text) {
        return new StringBuilder(text);
    }
}
