// Stand-in for MPAndroidChart's Utils: only the dp to pixel conversion.
package z1;

import android.content.res.Resources;

public final class e_2 {

    private e_2() {
    }

    public static float d(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
