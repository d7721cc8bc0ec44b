// Stand-in for MPAndroidChart's Easing: only the linear easing function.
package q1;

import android.animation.TimeInterpolator;

public final class b_2 {

    public interface c_2 extends TimeInterpolator {
    }

    public static final c_2 a = input -> input;

    private b_2() {
    }
}
