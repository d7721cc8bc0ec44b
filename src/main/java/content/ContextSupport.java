package content;

public final class ContextSupport {

    /**
     * Guards context-wide resource lookups.
     */
    public static final Object lock = new Object();
}
