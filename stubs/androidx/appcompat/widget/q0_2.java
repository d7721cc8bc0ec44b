// Stand-in for AppCompat's ResourceManagerInternal: a single instance that loads drawables
// through the Context.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class q0_2 {

    private static q0_2 instance;

    private q0_2() {
    }

    public static synchronized q0_2 d() {
        if (instance == null) {
            instance = new q0_2();
        }
        return instance;
    }

    public Drawable f(Context context, int id) {
        return context.getDrawable(id);
    }
}
