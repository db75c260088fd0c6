/*
 * Static helpers for the ad SDK. They turn ad responses into view models and mediation types,
 * derive text and fill colors from an image, blend colors in linear light, and decode images
 * through ResourceLoader with various decoders and scales. Image header helpers make a stream
 * markable, mark it, then ask each Glide ImageHeaderParser in turn until one gives an answer. The
 * class has no fields, so no call depends on an earlier one.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;
import androidx.palette.graphics.Palette;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.greedygame.core.mediation.FillType;
import com.greedygame.core.models.NativeMediatedAsset;
import com.greedygame.core.network.model.responses.Ad;
import com.greedygame.core.network.model.responses.Partner;
import com.greedygame.mystique2.models.MediationType;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

/**
 * Utility functions for core models, colors and image decoding.
 */
public final class CoreUtils {
    /**
     * Convert an {@link Ad} to {@link AdModel}
     *
     * @param ad the ad to convert
     * @return {@link AdModel}
     * @see AdModel
     * @see Ad
     */
    public static final AdModel toAdModel(Ad ad)
    {
        final AdModel.Builder builder = new AdModel.Builder();
        // The ad must carry a native asset, or reading its title throws NullPointerException. Only
        // the asset text and URLs plus the ad id and click URL are copied.
        final NativeMediatedAsset asset = ad.nativeMediatedAsset;
        builder.title = asset.title;
        builder.description = asset.description;
        builder.callToAction = asset.callToAction;
        builder.iconUrl = asset.iconUrl;
        builder.imageUrl = asset.imageUrl;
        builder.adId = ad.adId;
        builder.clickUrl = ad.clickUrl;
        return new AdModel( builder );
    }

    /**
     * Checks partner.name against the names in this order, and the first match wins. The S2S fill
     * type counts only when no name matches. A null partner gives NO_MEDIATION.
     */
    public static final MediationType getMediationType(@Nullable Partner partner)
    {
        MediationType mediationType;
        if ( partner != null )
        {
            // Matching is case sensitive, so a name such as "AdMob" matches none of these checks.
            if ( StringsKt.contains( partner.name , "admob" , false ) )
            {
                mediationType = MediationType.ADMOB;
            }
            else if ( StringsKt.contains( partner.name , "mopub" , false ) )
            {
                mediationType = MediationType.MOPUB;
            }
            else if ( StringsKt.contains( partner.name , "fan" , false ) )
            {
                mediationType = MediationType.FACEBOOK;
            }
            else if ( StringsKt.contains( partner.name , "admob_banner" , false ) )
            {
                mediationType = MediationType.ADMOB_BANNER;
            }
            else if ( partner.fillType == FillType.S2S )
            {
                mediationType = MediationType.S2S;
            }
            else
            {
                mediationType = MediationType.NO_MEDIATION;
            }
        }
        else
        {
            mediationType = MediationType.NO_MEDIATION;
        }
        return mediationType;
    }

    public static final PaletteColors extractPalette( Bitmap input )
    {
        // A dark gray is the text color for light backgrounds, and it is also what the catch
        // returns if palette generation fails.
        final int defaultTextColor = Color.parseColor("#262625");
        int defaultBackgroundColor = Color.BLACK;
        int textColor = defaultTextColor;

        PaletteColors paletteColors;
        try
        {
            final Palette it = Palette.from(input).generate();
            Palette.Swatch swatch = it.getVibrantSwatch();
            // Falls back to black when the dominant color can't be found. A vibrant swatch, if
            // there is one, replaces the dominant color below.
            defaultBackgroundColor = it.getDominantColor(defaultBackgroundColor);
            if ( swatch != null )
            {
                defaultBackgroundColor = swatch.getRgb();
            }
            ColorScheme colorScheme = new ColorScheme( 0 , 0 , false , 7 );
            // Luminance at or above 0.5 counts as light. White (1.0) gets dark gray text and a
            // white fill, and black (0.0) gets white text and a black fill.
            if ( ColorUtils.calculateLuminance( defaultBackgroundColor ) >= 0.5D )
            {
                colorScheme.foregroundColor = defaultTextColor;
                colorScheme.lightBackground = true;
                colorScheme.fillColor = Color.WHITE;
                textColor = defaultTextColor;
            }
            else
            {
                textColor = Color.WHITE;
                colorScheme.lightBackground = false;
                colorScheme.fillColor = Color.BLACK;
                colorScheme.foregroundColor = Color.WHITE;
            }

            paletteColors = new PaletteColors( defaultBackgroundColor , textColor , it , colorScheme );
        }
        catch ( Exception e )
        {
            Logger.error( "xten-paletteGenerator" , "Error" , e );
            paletteColors = new PaletteColors( defaultBackgroundColor , textColor , null , new ColorScheme( 0 , 0 ,
                    false , 7 ) );
        }
        return paletteColors;
    }

    /**
     * Loads a {@link BitmapDrawableResource} from the source, optionally scaled by the screen scale.
     */
    public static BitmapDrawableResource loadBitmapDrawable( ImageSource source , DecodeOptions decodeOptions ,
            boolean scaled ) throws IOException
    {
        // The screen scale applies only when scaled is true, and 1.0 is used otherwise.
        return new BitmapDrawableResource( ResourceLoader.load( source , decodeOptions ,
                scaled ? ScaleProvider.getScale() : 1.0F , ImageDownsampler.INSTANCE , false ) );
    }

    /**
     * Standard sRGB-to-linear curve: values up to 0.04045 are divided by 12.92, and higher ones
     * follow a 2.4 power. For example, 0.5 becomes about 0.214.
     */
    public static float srgbToLinear(float c) {
        return c <= 0.04045F ? c / 12.92F : (float)Math.pow((c + 0.055F) / 1.055F, 2.4000000953674316D);
    }

    /**
     * Inverse of srgbToLinear, using a 1/2.4 power above 0.0031308, so about 0.214 maps back to
     * about 0.5.
     */
    public static float linearToSrgb(float c) {
        return c <= 0.0031308F ? c * 12.92F : (float)(Math.pow(c, 0.4166666567325592D) * (double)1.055F - 0.054999999701976776D);
    }

    public static final int dipToPx( int dips , DisplayMetrics displayMetrics ) {
        // applyDimension returns a float, and the cast drops the fraction. For example, 10 dips at
        // density 1.5 give 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dips, displayMetrics);
    }

    /**
     * Uses the same formula as List.hashCode: start at 1, then hash*31 plus each element's hash,
     * with null counting as 0. For [1, 2] this gives 1*31+1=32, then 32*31+2=994. Overflow wraps
     * silently.
     */
    public static final int hashList( List<?> list ) {
        int hash = 1;

        Object next;
        // The hash update sits in the loop's update clause, so it runs after next is read in the
        // body.
        for(Iterator<?> iterator = list.iterator(); iterator.hasNext(); hash = hash * 31 + ((next != null) ? next.hashCode() : 0)) {
            next = iterator.next();
        }

        return hash;
    }

    public static String getCrashLogPath( CrashReportConfig config, Context context) {
        // Creates greedygame/crash under the app's files dir if it is missing. The result of
        // mkdirs is not checked, and the returned path always ends in crash_0.log.
        File filesDir = context.getFilesDir();
        File crashLogPath = new File(filesDir.getAbsolutePath(), "greedygame/crash");
        if ( !crashLogPath.exists() )
        {
            crashLogPath.mkdirs();
        }

        return crashLogPath.getAbsolutePath() + File.separator + "crash_0.log";
    }

    /**
     * The message is thrown as given, with no placeholder formatting.
     */
    public static void checkArgument(boolean expression, @NonNull String errorMessageTemplate) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessageTemplate);
        }
    }

    /**
     * Splits both ARGB colors into channels, takes RGB into linear light, interpolates by ratio
     * and converts back. Alpha is interpolated directly. A ratio of 0 gives inColor and 1 gives
     * outColor. Opaque black and white at 0.5 give linear 0.5, which becomes sRGB about 0.735, or
     * 188, so the result is 0xFFBCBCBC rather than a naive mid gray.
     */
    public static int blendColors(float ratio, int inColor, int outColor) {
        // Equal colors return at once and skip the float round trip, which could otherwise shift a
        // channel through rounding.
        if (inColor == outColor) {
            return inColor;
        } else {
            float inAlpha = (float) (inColor >> 24 & 255) / 255.0F;
            float inR = srgbToLinear((float) (inColor >> 16 & 255) / 255.0F);
            float inG = srgbToLinear((float) (inColor >> 8 & 255) / 255.0F);
            float inB = srgbToLinear((float) (inColor & 255) / 255.0F);
            float outAlpha = (float) (outColor >> 24 & 255) / 255.0F;
            float outR = srgbToLinear((float) (outColor >> 16 & 255) / 255.0F);
            float outG = srgbToLinear((float) (outColor >> 8 & 255) / 255.0F);
            float outB = srgbToLinear((float) (outColor & 255) / 255.0F);
            float a = (outAlpha - inAlpha) * ratio + inAlpha;
            float r = (outR - inR) * ratio + inR;
            float g = (outG - inG) * ratio + inG;
            float b = (outB - inB) * ratio + inB;
            return Math.round(a * 255.0F) << 24 | Math.round(linearToSrgb(r) * 255.0F) << 16 | Math.round(linearToSrgb(g) * 255.0F) << 8 | Math.round(linearToSrgb(b) * 255.0F);
        }
    }

    public static int getOrientation(@NonNull List<ImageHeaderParser> parsers, @Nullable InputStream is, @NonNull ArrayPool byteArrayPool) throws IOException {
        // A null stream gives -1, the same as no parser finding an orientation.
        if (is == null) {
            return -1;
        } else {
            // Streams without mark support are wrapped in a buffered stream from the array pool so
            // the mark below can work.
            if (!is.markSupported()) {
                is = new RecyclableBufferedInputStream(is, byteArrayPool);
            }

            // Sets a 5 MiB (5*1024*1024) read limit, so the position can be returned to after
            // header reads of up to that size.
            is.mark(5242880);
            return getOrientationFrom(parsers, new StreamReader(is, byteArrayPool));
        }
    }

    /**
     * Parsers are tried in list order, and the first answer other than -1 wins. An empty list
     * gives -1.
     */
    public static int getOrientationFrom(@NonNull List<ImageHeaderParser> parsers, OrientationReader parserReader) throws IOException {
        int i = 0;
        for(int size = parsers.size(); i < size; ++i) {
            ImageHeaderParser parser = parsers.get(i);
            int orientation = parserReader.getOrientation(parser);
            if (orientation != -1) {
                return orientation;
            }
        }

        return -1;
    }

    @NonNull
    public static ImageHeaderParser.ImageType getImageType(@NonNull List<ImageHeaderParser> parsers, @Nullable InputStream is, @NonNull ArrayPool byteArrayPool) throws IOException {
        // A null stream gives UNKNOWN without consulting any parser.
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        } else {
            if (!is.markSupported()) {
                is = new RecyclableBufferedInputStream(is, byteArrayPool);
            }

            is.mark(5242880);
            return getImageTypeFrom(parsers, new TypeReader(is));
        }
    }


    @NonNull
    public static ImageHeaderParser.ImageType getImageTypeFrom(@NonNull List<ImageHeaderParser> parsers, ParserImageTypeReader parserReader) throws IOException {
        int i = 0;

        for(int size = parsers.size(); i < size; ++i) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType imageType = parserReader.getType(parser);
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static boolean isMediaStoreUri(Uri uri) {
        // True only for a content scheme with authority "media". A null uri gives false.
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    public static boolean isWithinThumbnailSize(int width, int height) {
        // Integer.MIN_VALUE on either side rejects the size. For example, 512x384 passes and
        // 513x384 does not.
        return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384;
    }

    public static void logVerbose(@NonNull String tag, @NonNull String message) {
        // Logs only when the tag is enabled at VERBOSE, so the message string is wasted work
        // otherwise.
        if (Log.isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, message);
        }

    }

    public static void logWarning(@NonNull String tag, @NonNull String message) {
        // Logs only when the tag is enabled at WARN.
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, message);
        }

    }

    /**
     * Decodes a list of resources from the source at unit scale.
     */
    public static <T> List<Resource<T>> loadResources( ImageSource source , DecodeOptions decodeOptions ,
            ResourceDecoder<T> decoder ) throws IOException
    {
        // Always decodes at scale 1.0 with the last flag false.
        return ResourceLoader.load( source , decodeOptions , 1.0F , decoder , false );
    }

    public static BitmapResource loadBitmapResource( ImageSource source , DecodeOptions decodeOptions ) throws IOException
    {
        // Decodes through BitmapDecoder at unit scale.
        return new BitmapResource( loadResources( source , decodeOptions , BitmapDecoder.INSTANCE ) );
    }

    public static BitmapDrawableResource loadDrawable( ImageSource source , DecodeOptions decodeOptions ) throws IOException
    {
        // Takes the screen-scaled path of loadBitmapDrawable.
        return loadBitmapDrawable( source , decodeOptions , true );
    }

    public static GifResource loadGifDrawable( ImageSource source , DecodeOptions decodeOptions ) throws IOException
    {
        // Decodes through GifDecoder at unit scale.
        return new GifResource( loadResources( source , decodeOptions , GifDecoder.INSTANCE ) );
    }

    public static WebpResource loadAnimatedImage( ImageSource source , DecodeOptions decodeOptions ) throws IOException
    {
        // Unlike the other loaders here, this one passes true as the last flag, and it uses the
        // screen scale.
        return new WebpResource( ResourceLoader.load( source , decodeOptions , ScaleProvider.getScale() ,
                WebpDecoder.INSTANCE , true ) );
    }

}
