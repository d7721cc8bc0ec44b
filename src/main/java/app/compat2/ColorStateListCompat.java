/*
 * Resolves a color state list resource for a Context. On API 23 and later it uses the framework
 * call directly. Below that it goes through two levels of caching and XML inflation. The first
 * level keeps a weak, per-Context SparseArray of entries keyed by resource id, and an entry is
 * reused only while the Configuration stored with it equals the current one. When nothing is
 * inflated there, the second level repeats the same lookup and inflation against
 * ResourceCompatCache, keyed by the Resources and Theme pair, and last falls back to
 * Resources.getColorStateList. Drawables go straight to AppCompat's resource manager.
 */
package app.compat2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.ResourceManagerInternal;

import java.util.WeakHashMap;

import resources.ResourceCompatCache;

@SuppressLint("RestrictedAPI")
public final class ColorStateListCompat {
    /**
     * Weak keys let a Context's entries be discarded once nothing else references that Context;
     * every read and write of this map happens under cacheLock.
     */
    public static final WeakHashMap<Context, SparseArray<ColorStateListEntry>> colorStateListCache;
    /**
     * Guards colorStateListCache, since neither WeakHashMap nor SparseArray is thread-safe.
     */
    public static final Object cacheLock;
    /**
     * One TypedValue per thread, reused across calls so a lookup does not create a new TypedValue
     * each time.
     */
    public static final ThreadLocal<TypedValue> typedValueHolder;

    static {
        typedValueHolder = new ThreadLocal<>();
        colorStateListCache = new WeakHashMap<>(0);
        cacheLock = new Object();
    }

    /**
     * Pairs an inflated list with the Configuration that was current when it was cached, so later
     * lookups can detect stale entries.
     */
    public static class ColorStateListEntry {
        public final ColorStateList colorStateList;
        public final Configuration configuration;

        public ColorStateListEntry(final ColorStateList colorStateList, final Configuration configuration) {
            this.colorStateList = colorStateList;
            this.configuration = configuration;
        }
    }

    /**
     * Example below API 23: a resource whose value resolves to a plain color int is never
     * inflated, so both levels leave it uncached and the final getColorStateList(resId) call
     * builds it.
     */
    public static ColorStateList loadColorStateList(final Context context, final int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColorStateList(resId);
        }

        ColorStateList colorStateListInner = null;
        synchronized (cacheLock) {
            final SparseArray<ColorStateListEntry> list = ColorStateListCompat.colorStateListCache.get(context);
            if (list != null && list.size() > 0) {
                final ColorStateListEntry colorStateListEntry = list.get(resId);
                if (colorStateListEntry != null) {
                    // Any configuration change makes equals fail; the stale entry is removed and
                    // the resource is resolved again below.
                    if (colorStateListEntry.configuration.equals(context.getResources().getConfiguration())) {
                        colorStateListInner = colorStateListEntry.colorStateList;
                    } else {
                        list.remove(resId);
                    }
                }
            }
        }

        // cacheLock is released before inflation, so XML parsing does not hold up other threads
        // waiting on the lock.
        if (colorStateListInner != null) {
            return colorStateListInner;
        }

        final Resources resources = context.getResources();
        TypedValue value;
        if ((value = typedValueHolder.get()) == null) {
            value = new TypedValue();
            typedValueHolder.set(value);
        }
        // Passing true follows references, so value.type describes the final value rather than an
        // intermediate reference.
        resources.getValue(resId, value, true);
        // Only types outside TypedValue's color-int range are parsed as XML,
        // so a plain color skips inflation.
        if (value.type < TypedValue.TYPE_FIRST_COLOR_INT || value.type > TypedValue.TYPE_LAST_COLOR_INT) {
            final XmlResourceParser xml = resources.getXml(resId);
            try {
                // The Context's theme is passed so theme attributes in the XML resolve; any
                // exception is logged and leaves the result null for the fallback path.
                colorStateListInner = ColorStateList.createFromXml(resources, xml, context.getTheme());
            } catch (Exception cause) {
                Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", cause);
            }
        }

        if (colorStateListInner != null) {
            synchronized (cacheLock) {
                // Looked up again under the lock because the array for this Context may have been
                // created or dropped since the first lookup.
                SparseArray<ColorStateListEntry> list2 = colorStateListCache.get(context);
                if (list2 == null) {
                    list2 = new SparseArray<ColorStateListEntry>();
                    colorStateListCache.put(context, list2);
                }
                // SparseArray.append falls back to a normal put when resId is not the largest key.
                // If another thread added resId between the two locks, the entry is overwritten.
                list2.append(resId, new ColorStateListEntry(colorStateListInner, context.getResources().getConfiguration()));
            }
            return colorStateListInner;
        }

        // Not inflated here: use the themed resources cache, then the framework
        final Resources themedResources = context.getResources();
        final Resources.Theme theme = context.getTheme();
        ColorStateList result = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            result = themedResources.getColorStateList(resId, theme);
        } else {
            // The key combines Resources and Theme, so the same id resolved under a different
            // theme gets its own entry.
            final ResourceCompatCache.CacheKey key = new ResourceCompatCache.CacheKey(themedResources, theme);
            ColorStateList cached = null;
            synchronized (ResourceCompatCache.cacheLock) {
                final SparseArray<ResourceCompatCache.CacheEntry> entries = ResourceCompatCache.colorStateCache.get(key);
                if (entries != null && entries.size() > 0) {
                    final ResourceCompatCache.CacheEntry entry = entries.get(resId);
                    if (entry != null) {
                        if (entry.configuration.equals(themedResources.getConfiguration())) {
                            cached = entry.colorStateList;
                        } else {
                            entries.remove(resId);
                        }
                    }
                }
            }
            if (cached != null) {
                result = cached;
            } else {
                final ThreadLocal<TypedValue> themedValueHolder = ResourceCompatCache.typedValue;
                TypedValue themedValue = themedValueHolder.get();
                if (themedValue == null) {
                    themedValue = new TypedValue();
                    themedValueHolder.set(themedValue);
                }
                // Same resolution as the first level, but with ResourceCompatCache's own
                // per-thread TypedValue.
                themedResources.getValue(resId, themedValue, true);
                if (themedValue.type < TypedValue.TYPE_FIRST_COLOR_INT || themedValue.type > TypedValue.TYPE_LAST_COLOR_INT) {
                    final XmlResourceParser themedXml = themedResources.getXml(resId);
                    try {
                        result = ColorStateList.createFromXml(themedResources, themedXml, theme);
                    } catch (Exception cause) {
                        Log.e("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", cause);
                    }
                }
                if (result != null) {
                    synchronized (ResourceCompatCache.cacheLock) {
                        final WeakHashMap<ResourceCompatCache.CacheKey, SparseArray<ResourceCompatCache.CacheEntry>> colorStateCache = ResourceCompatCache.colorStateCache;
                        SparseArray<ResourceCompatCache.CacheEntry> entries = colorStateCache.get(key);
                        if (entries == null) {
                            entries = new SparseArray<ResourceCompatCache.CacheEntry>();
                            colorStateCache.put(key, entries);
                        }
                        // Stored with the configuration of the key's Resources, which is what the
                        // freshness check above compares against.
                        entries.append(resId, new ResourceCompatCache.CacheEntry(result, key.resources.getConfiguration()));
                    }
                } else {
                    // Reached when the value is a plain color or inflation failed; this framework
                    // call takes no theme.
                    result = themedResources.getColorStateList(resId);
                }
            }
        }
        return result;
    }

    /**
     * Delegates to AppCompat's ResourceManagerInternal singleton; no caching is done here.
     */
    public static Drawable loadDrawable(final Context context, final int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }
}
