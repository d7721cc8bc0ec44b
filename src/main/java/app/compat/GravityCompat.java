/*
 * Resolves gravity to absolute form through the platform from API 17 on; earlier releases ignore
 * layoutDirection and only clear the relative flag.
 */
package app.compat;

import android.os.Build;
import android.view.Gravity;

public final class GravityCompat
{
    public static int getAbsoluteGravity(final int gravity, final int layoutDirection) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			return Gravity.getAbsoluteGravity(gravity, layoutDirection);
		}
		else {
			// Clear the relative-direction flag on older platforms
			return gravity & ~Gravity.RELATIVE_LAYOUT_DIRECTION;
		}
    }
}
