/*
 * Holds the static state for caching colour state lists. A per-thread TypedValue can be reused
 * during lookups, and a map goes from a Resources/Theme pair to a sparse array of entries keyed by
 * int. The outer map is a WeakHashMap, so a pair's entries drop out once its CacheKey is no longer
 * strongly reachable.
 */
package resources;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.Objects;
import java.util.WeakHashMap;

/**
 * Colour state lists inflated for a pair of Resources and Theme, kept with the configuration they
 * were inflated under. All access to colorStateCache holds cacheLock.
 */
public final class ResourceCompatCache {

    public static final ThreadLocal<TypedValue> typedValue = new ThreadLocal<>();
    public static final Object cacheLock = new Object();
    public static final WeakHashMap<CacheKey, SparseArray<CacheEntry>> colorStateCache = new WeakHashMap<>(0);

    public static final class CacheKey {
        public final Resources resources;
        public final Resources.Theme theme;

        public CacheKey(Resources resources, Resources.Theme theme) {
            this.resources = resources;
            this.theme = theme;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            CacheKey other = (CacheKey) o;
            // resources is compared with equals and must be non-null, while theme may be null.
            // hashCode uses the same two fields, so equal keys hash alike.
            return resources.equals(other.resources) && Objects.equals(theme, other.theme);
        }

        @Override
        public int hashCode() {
            return Objects.hash(resources, theme);
        }
    }

    public static final class CacheEntry {
        public final ColorStateList colorStateList;
        public final Configuration configuration;

        public CacheEntry(ColorStateList colorStateList, Configuration configuration) {
            this.colorStateList = colorStateList;
            this.configuration = configuration;
        }
    }
}
