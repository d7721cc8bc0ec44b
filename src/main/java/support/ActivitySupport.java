package support;

public final class ActivitySupport {

    /**
     * Extra flags for leaving an activity; none are set.
     */
    public static int flags = 0;
}
