// Stand-in for AppCompat's ResourceManagerInternal: a single instance that loads drawables
// through the Context.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ResourceManagerInternal {

    private static ResourceManagerInternal instance;

    private ResourceManagerInternal() {
    }

    public static synchronized ResourceManagerInternal get() {
        if (instance == null) {
            instance = new ResourceManagerInternal();
        }
        return instance;
    }

    /**
     * Unlike AppCompat, this applies no tinting or compat inflation.
     */
    public Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
