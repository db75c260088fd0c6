/*
 * Static helpers for view and network code. They convert dimension strings to pixels, build and
 * start an HTTP request queue with a disk cache, parse HTTP dates, crop and round bitmaps, map
 * scale-type names onto ImageView, and turn response headers into a cache entry. parseCacheHeaders
 * relies on parseHttpDate, which turns unparseable dates into 0, and that 0 sends header-based
 * expiry to its no-expiry branch. When the text is not a number, the dimension helpers log it and
 * return the default instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.Log;
import android.util.TypedValue;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.greedygame.mystique2.models.ScaleType;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ViewUtilsKt {
    /**
     * Parses a number with an optional trailing '@' and converts it to pixels. '@' means dp,
     * scaled by display density, while a plain number passes through applyDimension with PX
     * unchanged. Example: '8@' on a density-2 screen gives 16f, and '8' gives 8f.
     */
    public static float toPixelsFloat(Context context, String str, float defaultValue, int defaultsMask) {
        // When bit value 2 is set in defaultsMask, the caller's default is ignored and 0 is used.
        // For example, a mask of 2 with default 5f returns 0f for malformed text.
        if ((defaultsMask & 2) != 0) {
            defaultValue = 0.0f;
        }
        Intrinsics.checkNotNullParameter(context, "$this$computeMeasurmentsInPxOrDp");
        Intrinsics.checkNotNullParameter(str, "value");
        // The '@' is removed only for this validity check. A null result means the text is not a
        // number, and the default is kept.
        Number number = StringsKt.toFloatOrNull(StringsKt.removeSuffix(str, "@"));
        if (number != null) {
            float value = number.floatValue();
            // A trailing "@" marks a dp value, anything else is taken as px
            if (StringsKt.endsWith(str, "@", false)) {
                Resources resources = context.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "resources");
                defaultValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.getDisplayMetrics());
            } else {
                // The raw string is parsed again. It has no '@' in this branch, so it is the same
                // text just checked.
                float pixels = Float.parseFloat(str);
                Resources resources = context.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "resources");
                defaultValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, pixels, resources.getDisplayMetrics());
            }
        } else {
            Logger.log("Mystique2Functions", "Malformed value");
        }
        return defaultValue;
    }

    /**
     * Handles input like toPixelsFloat, but the number is always treated as dp, with or without
     * '@', and the result is truncated toward zero. Example: '10' at density 1.5 gives 15, while
     * '3' gives 4.5 and so 4.
     */
    public static int toPixelsInt(Context context, String str, int defaultValue, int defaultsMask) {
        // Bit value 2 in defaultsMask forces the default to 0, as in toPixelsFloat.
        if ((defaultsMask & 2) != 0) {
            defaultValue = 0;
        }
        Intrinsics.checkNotNullParameter(context, "$this$computeMeasurements");
        Intrinsics.checkNotNullParameter(str, "value");
        Number number = StringsKt.toFloatOrNull(StringsKt.removeSuffix(str, "@"));
        if (number != null) {
            float value = number.floatValue();
            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            defaultValue = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.getDisplayMetrics());
        } else {
            Logger.log("Mystique2Functions", "Malformed Value");
        }
        return defaultValue;
    }

    /**
     * Builds a request queue backed by a disk cache in a 'volley' folder under the app cache
     * directory. It uses the given transport, or a URL-connection transport when that is null. It
     * then starts the workers, so the returned queue is already running.
     */
    public static HttpRequestQueue newRequestQueue(Context context, HttpTransport transport) {
        NetworkExecutor network = transport == null ? new NetworkExecutor(new UrlConnectionTransport()) : new NetworkExecutor(transport);
        File cacheDir = new File(context.getCacheDir(), "volley");
        HttpRequestQueue queue = new HttpRequestQueue(new DiskCache(cacheDir), network);
        // Stop any running workers before starting fresh ones
        CacheWorker cacheWorker = queue.cacheWorker;
        if (cacheWorker != null) {
            cacheWorker.quit = true;
            cacheWorker.interrupt();
        }
        NetworkWorker[] networkWorkers = queue.networkWorkers;
        int index = 0;
        for (NetworkWorker worker : networkWorkers) {
            if (worker != null) {
                worker.quit = true;
                worker.interrupt();
            }
        }
        (queue.cacheWorker = new CacheWorker(queue.cacheQueue, queue.networkQueue, queue.cache, queue.delivery)).start();
        // One cache worker serves the whole queue. The number of network workers equals the length
        // of the existing networkWorkers array, which this method does not resize.
        for (; index < queue.networkWorkers.length; index++) {
            NetworkWorker worker = new NetworkWorker(queue.networkQueue, queue.network, queue.cache, queue.delivery);
            queue.networkWorkers[index] = worker;
            worker.start();
        }
        return queue;
    }

    /**
     * Returns epoch milliseconds for an HTTP header date. The US locale keeps English day and
     * month names parseable whatever the device locale is. Unparseable input is logged and yields
     * 0, which callers treat as an absent date.
     */
    public static long parseHttpDate(String dateStr) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            return format.parse(dateStr).getTime();
        }
        catch (ParseException parseException) {
            Log.e("Volley", LogFormatter.format("Unable to parse dateStr: %s, falling back to 0", dateStr), parseException);
            return 0L;
        }
    }

    /**
     * Scales the source so it covers the target size with its aspect ratio kept, and centres it so
     * the overflow is cut equally from both sides. Example: 200x100 into 100x100 gives scale
     * max(0.5, 1) = 1, so the image is drawn at left -50, top 0, and the middle 100 columns
     * remain.
     */
    public static final Bitmap cropFromCenter(Bitmap source, int width, int height) {
        Intrinsics.checkNotNullParameter(source, "$this$cropFromCenter");
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        float targetWidth = width;
        float sourceWidthF = sourceWidth;
        float targetHeight = height;
        float sourceHeightF = sourceHeight;
        float scale = Math.max(targetWidth / sourceWidthF, targetHeight / sourceHeightF);
        float scaledWidth = sourceWidthF * scale;
        float scaledHeight = scale * sourceHeightF;
        float divisor = 2;
        float left = (targetWidth - scaledWidth) / divisor;
        float top = (targetHeight - scaledHeight) / divisor;
        RectF rectF = new RectF(left, top, scaledWidth + left, scaledHeight + top);
        // The new bitmap takes the source's config. A null source rect draws the whole source into
        // rectF.
        Bitmap bitmap = Bitmap.createBitmap(width, height, source.getConfig());
        new Canvas(bitmap).drawBitmap(source, null, rectF, null);
        return bitmap;
    }

    /**
     * Wraps the bitmap in a drawable with the given corner radius. Filtering and anti-aliasing are
     * turned on so scaled pixels and rounded edges render smoothly.
     */
    public static final RoundedBitmapDrawable toRoundedDrawable(Bitmap bitmap, Context context, float cornerRadius) {
        Intrinsics.checkNotNullParameter(bitmap, "$this$toRoundedDrawable");
        Intrinsics.checkNotNullParameter(context, "context");
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
        Intrinsics.checkNotNullExpressionValue(drawable, "RoundedBitmapDrawableFac\u2026(context.resources, this)");
        drawable.setFilterBitmap(true);
        drawable.setAntiAlias(true);
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }

    /**
     * Maps a scale-type name to ImageView.ScaleType by comparing it with each ScaleType value's
     * string. A null or unmatched name falls back to CENTER_INSIDE, the same as an explicit
     * CENTER_INSIDE.
     */
    public static final void applyScaleType(ImageView imageView, String string) {
        Intrinsics.checkNotNullParameter(imageView, "$this$mapScaleType");
        ImageView.ScaleType scaleType = Intrinsics.areEqual(string, ScaleType.CENTER.getValue()) ? ImageView.ScaleType.CENTER : (Intrinsics.areEqual(string, ScaleType.CENTER_CROP.getValue()) ? ImageView.ScaleType.CENTER_CROP : (Intrinsics.areEqual(string, ScaleType.CENTER_INSIDE.getValue()) ? ImageView.ScaleType.CENTER_INSIDE : (Intrinsics.areEqual(string, ScaleType.FIT_START.getValue()) ? ImageView.ScaleType.FIT_START : (Intrinsics.areEqual(string, ScaleType.FIT_CENTER.getValue()) ? ImageView.ScaleType.FIT_CENTER : (Intrinsics.areEqual(string, ScaleType.FIT_END.getValue()) ? ImageView.ScaleType.FIT_END : (Intrinsics.areEqual(string, ScaleType.FIT_XY.getValue()) ? ImageView.ScaleType.FIT_XY : (Intrinsics.areEqual(string, ScaleType.MATRIX.getValue()) ? ImageView.ScaleType.MATRIX : ImageView.ScaleType.CENTER_INSIDE)))))));
        imageView.setScaleType(scaleType);
    }

    /**
     * Builds a cache entry from the Date, Cache-Control, Expires, Last-Modified and ETag headers,
     * or returns null when Cache-Control forbids caching. Cache-Control takes precedence over
     * Expires. With it, soft expiry is now plus max-age, and hard expiry adds
     * stale-while-revalidate unless revalidation is required. Without it, the lifetime is Expires
     * minus Date, added to now.
     */
    public static ResponseCache.Entry parseCacheHeaders(HttpResponse response) {
        // Expiry times are anchored to the local clock, so a skewed server clock shifts neither
        // soft nor hard expiry.
        long now = System.currentTimeMillis();
        Map<String, String> headers = response.headers;
        String dateHeader = headers.get("Date");
        long serverDate;
        if (dateHeader != null) {
            serverDate = ViewUtilsKt.parseHttpDate(dateHeader);
        } else {
            serverDate = 0L;
        }
        String cacheControl = headers.get("Cache-Control");
        boolean mustRevalidate = false;
        long maxAge;
        long staleWhileRevalidate;
        boolean hasCacheControl;
        if (cacheControl != null) {
            // Tokens are trimmed, so 'max-age=60, no-cache' yields 'max-age=60' and 'no-cache'.
            String[] tokens = cacheControl.split(",", 0);
            maxAge = 0L;
            staleWhileRevalidate = 0L;
            for (int i = 0; i < tokens.length; i++) {
                String token = tokens[i].trim();
                // Either directive anywhere in the header returns null at once, even after a
                // max-age was already read.
                if (token.equals("no-cache") || token.equals("no-store")) {
                    return null;
                }
                if (token.startsWith("max-age=")) {
                    try {
                        // 8 and 23 are the lengths of the 'max-age=' and 'stale-while-revalidate='
                        // prefixes. A later valid duplicate overwrites an earlier value.
                        maxAge = Long.parseLong(token.substring(8));
                    }
                    catch (Exception exception) {
                        // malformed value, keep the previous one
                    }
                } else if (token.startsWith("stale-while-revalidate=")) {
                    try {
                        staleWhileRevalidate = Long.parseLong(token.substring(23));
                    }
                    catch (Exception exception) {
                        // malformed value, keep the previous one
                    }
                } else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
                    mustRevalidate = true;
                }
            }
            hasCacheControl = true;
        } else {
            hasCacheControl = false;
            maxAge = 0L;
            staleWhileRevalidate = 0L;
        }
        String expiresHeader = headers.get("Expires");
        long serverExpires;
        if (expiresHeader != null) {
            serverExpires = ViewUtilsKt.parseHttpDate(expiresHeader);
        } else {
            serverExpires = 0L;
        }
        // Last-Modified and ETag are recorded whatever the expiry outcome, and a missing
        // Last-Modified stays 0.
        String lastModifiedHeader = headers.get("Last-Modified");
        long lastModified = lastModifiedHeader != null ? ViewUtilsKt.parseHttpDate(lastModifiedHeader) : 0L;
        String etag = headers.get("ETag");
        long softExpire;
        long finalExpire;
        if (hasCacheControl) {
            // Example: max-age=60 with stale-while-revalidate=30 gives a soft expiry of now+60000
            // and a hard expiry of now+90000. With must-revalidate, both are now+60000. A missing
            // or malformed max-age gives a soft expiry of now.
            softExpire = now + maxAge * 1000L;
            if (mustRevalidate) {
                finalExpire = softExpire;
            } else {
                finalExpire = staleWhileRevalidate * 1000L + softExpire;
            }
        } else {
            finalExpire = 0L;
            // Expires is used only with a positive Date and an Expires not earlier than it. For
            // example, Date T and Expires T+300000 ms set both expiries to now+300000. Otherwise
            // both stay 0, as they do when Date is missing or unparseable.
            if (serverDate > 0L && serverExpires >= serverDate) {
                softExpire = now + (serverExpires - serverDate);
                finalExpire = softExpire;
            } else {
                softExpire = 0L;
            }
        }
        ResponseCache.Entry entry = new ResponseCache.Entry();
        entry.data = response.data;
        entry.etag = etag;
        entry.softTtl = softExpire;
        entry.ttl = finalExpire;
        entry.serverDate = serverDate;
        entry.lastModified = lastModified;
        entry.responseHeaders = headers;
        entry.allResponseHeaders = response.allHeaders;
        return entry;
    }

}
