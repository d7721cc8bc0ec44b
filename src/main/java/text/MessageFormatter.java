package text;

public final class MessageFormatter {

    /**
     * Returns a builder holding first followed by second, for the caller to extend.
     */
    public static StringBuilder join(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
