package util;

/**
 * Starts a text that callers extend with append and end with toString.
 */
public final class TextBuilder {

    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }
}
