/*
 * Loads color state lists and drawables from resources. On API 23 and above, color state lists
 * come straight from the context. Below that, XML color state lists are inflated with the context
 * theme and cached per context and resource ID, and each entry is tagged with the configuration it
 * was built under so a later configuration change discards it. Inline color values and failed
 * inflations fall through to ContextCompat, and drawables are delegated to
 * ResourceManagerInternal.
 */
package compat.resources;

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

/**
 * Helper for loading color state lists and drawables from resources in a backward compatible fashion.
 */
@SuppressLint("RestrictedAPI")
public final class AppCompatResources {

    /**
     * Holds one TypedValue per thread, reused by isColorResource to avoid an allocation on every
     * lookup. Each call fills it and reads it before returning.
     */
    private static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();
    /**
     * Weak keys let a context be garbage-collected along with its cached lists. Every access goes
     * through cacheLock because neither WeakHashMap nor SparseArray is synchronized.
     */
    private static final WeakHashMap<Context, SparseArray<CacheEntry>> colorStateListCache =
            new WeakHashMap<>(0);
    private static final Object cacheLock = new Object();

    private static void addToCache(final Context context, final int resId,
                                   final ColorStateList value) {
        synchronized (cacheLock) {
            SparseArray<CacheEntry> entries = colorStateListCache.get(context);
            if (entries == null) {
                entries = new SparseArray<>();
                colorStateListCache.put(context, entries);
            }
            // If resId is not larger than the existing keys, SparseArray.append falls back to a
            // normal put, so an existing entry for resId is replaced.
            entries.append(resId, new CacheEntry(value, context.getResources().getConfiguration()));
        }
    }

    private static ColorStateList getCachedColorStateList(final Context context,
                                                          final int resId) {
        synchronized (cacheLock) {
            final SparseArray<CacheEntry> entries = colorStateListCache.get(context);
            if (entries != null && entries.size() > 0) {
                final CacheEntry entry = entries.get(resId);
                if (entry != null) {
                    // Check that the entry's configuration matches the current
                    // configuration
                    if (entry.configuration.equals(context.getResources().getConfiguration())) {
                        return entry.colorStateList;
                    } else {
                        // If the configuration doesn't match, remove the stale entry
                        entries.remove(resId);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Loads a ColorStateList from a resource ID.
     */
    public static ColorStateList getColorStateList(final Context context,
                                                   final int resId) {
        // API 23 and above resolve themed color state lists natively, so the cache is skipped
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColorStateList(resId);
        }
        ColorStateList csl = getCachedColorStateList(context, resId);
        if (csl != null) {
            return csl;
        }

        // On a cache miss, only a successful inflation is cached, so a null result is tried again
        // on the next call.
        csl = inflateColorStateList(context, resId);
        if (csl != null) {
            addToCache(context, resId, csl);
            return csl;
        }
        // Reached for inline color values and for XML that failed to inflate.
        return androidx.core.content.ContextCompat.getColorStateList(context, resId);
    }

    /**
     * Retrieves a {@link Drawable} given a resource ID.
     */
    public static Drawable getDrawable(final Context context, final int id) {
        return ResourceManagerInternal.get().getDrawable(context, id);
    }

    private static TypedValue getTypedValue() {
        TypedValue tv = typedValueCache.get();
        if (tv == null) {
            tv = new TypedValue();
            typedValueCache.set(tv);
        }
        return tv;
    }

    private static ColorStateList inflateColorStateList(Context context, int resId) {
        // A plain color value has no XML to parse, so returning null tells the caller to fall
        // back.
        if (isColorResource(context, resId)) {
            // The resource is an inline color value
            return null;
        }
        final Resources r = context.getResources();
        XmlResourceParser parser = r.getXml(resId);
        try {
            // Passing the context theme lets ?attr references inside the XML resolve.
            return androidx.core.content.res.ColorStateListInflaterCompat.createFromXml(r, parser, context.getTheme());
        } catch (Exception e) {
            Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
            return null;
        } finally {
            // Runs whether inflation succeeded or threw, so the parser is always closed.
            parser.close();
        }
    }

    private static boolean isColorResource(final Context context, int resId) {
        final Resources r = context.getResources();
        final TypedValue value = getTypedValue();
        // With resolveRefs set to true, references are followed, so an alias to a color is seen as
        // the color itself.
        r.getValue(resId, value, true);
        // Type codes from TYPE_FIRST_COLOR_INT to TYPE_LAST_COLOR_INT cover the #argb, #rgb,
        // #aarrggbb and #rrggbb forms.
        return value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
    }

    /**
     * Pairs a cached list with the configuration in effect when it was stored.
     */
    private static class CacheEntry {
        final ColorStateList colorStateList;

        final Configuration configuration;

        CacheEntry(final ColorStateList csl, final Configuration config) {
            colorStateList = csl;
            configuration = config;
        }
    }
}
