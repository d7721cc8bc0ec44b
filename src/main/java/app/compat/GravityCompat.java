package app.compat;

import android.os.Build;
import android.view.Gravity;

public final class GravityCompat
{
    public static int getAbsoluteGravity(final int gravity, final int layoutDirection) {
		int temp;
		// API 17 added layout direction; below it the layout direction argument is ignored.
		if (Build.VERSION.SDK_INT >= 17) {
			temp = Gravity.getAbsoluteGravity(gravity, layoutDirection);
		}
		else {
			// Clear the relative-direction flag on older platforms
			temp = gravity & 0xFF7FFFFF;
		}
		return temp;
    }
}
