/*
 * Builds a full-screen engagement ad screen in the host activity from either a static or a video
 * native ad. setupWindow sets the layout and stretches the window, binds the ad through the video
 * or static branch, then styles the close button and the logo link. Each bind method decodes the
 * cached icon, picks an accent colour from it with Palette, and derives a light or dark theme from
 * that colour's luminance, writing the choice into darkText. setupWindow reads darkText only after
 * binding, so the close button follows the theme chosen there.
 */
package unnamed

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.graphics.ColorUtils
import androidx.palette.graphics.Palette

import ads.core.engagement.listener.EngagementListener
import com.greedygame.core.GreedyGameAds
import com.greedygame.core.mediation.GGRatingBar
import com.mopub.nativeads.MediaLayout
import com.mopub.nativeads.StaticNativeAd
import com.mopub.nativeads.VideoNativeAd
import com.elvenex.sexyvideocall.videochat.R
import java.util.Locale

/**
 * Both constructors pass the activity, view holder and ad through to the base class; setupWindow
 * then branches on adType to pick the matching bind method.
 */
class EngagementAdWindow : AdWindowBase {
    constructor(activity: HostActivity, adView: AdViewHolder<*>, ad: StaticNativeAd) : super(activity, adView, ad)
    constructor(activity: HostActivity, adView: AdViewHolder<*>, ad: VideoNativeAd) : super(activity, adView, ad)

    /**
     * True means the close button gets dark text on a white background; it stays true unless a
     * bind method decoded an icon whose colour has luminance below 0.5.
     */
    var darkText: Boolean = true

    override fun setupWindow() {
        // The layout must be set before any findViewById call below, or those lookups would return
        // null.
        activity.setContentView(R.layout.engagement_window_flat_mopub)
        activity.window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

        // Binding runs first because it may change darkText, which the close-button styling below
        // reads.
        when (adType) {
            AdType.VIDEO -> {
                bindVideoAd()
            }
            AdType.STATIC -> {
                bindStaticAd()
            }
        }
        val closeButton = activity.findViewById<TextView>(R.id.unifiedClose)
        // The view holder's listener must be an EngagementListener, since a click casts it and
        // calls onClose.
        closeButton.setOnClickListener { (adView.listener as EngagementListener).onClose() }

        val drawable = DrawableUtils.getDrawable(activity.applicationContext, R.drawable.rounded_corner_background)

        // Dark text goes on a white background; otherwise white text goes on the fixed dark
        // colour.
        var closeBgColor = Color.WHITE
        if (darkText){
            closeButton.setTextColor(Color.parseColor("#262626"))
        }
        else{
            closeButton.setTextColor(Color.WHITE)
            closeBgColor = Color.parseColor("#262626")
        }
        // SRC mode paints closeBgColor over the rounded background drawable before it is set on
        // the button.
        drawable.setColorFilter(closeBgColor, PorterDuff.Mode.SRC)
        closeButton.background = drawable

        val ggLogo = activity.findViewById<ImageView>(R.id.ggLogo)
        // Opens a fixed web address only when some installed activity can handle the VIEW intent,
        // so a device without one does not throw on startActivity.
        ggLogo.setOnClickListener {
            val uri = Uri.parse("https://greedygame.com/")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Fills the layout from videoAd and does nothing when it is null; colours start as a
     * white-on-black scheme and change only when the icon decodes.
     */
    fun bindVideoAd() {
        var domColor = Color.BLACK
        val black = Color.BLACK
        var ctaTextColor = Color.WHITE
        var textColor = Color.WHITE
        var bgColor = Color.BLACK
        val container = activity.findViewById<View>(R.id.gg_container)

        val ad = videoAd
        if (ad != null) {
            // prepare and the click registration tie the container to this ad before any view
            // content is filled in.
            ad.prepare(container)

            eventHub.setOnClickListener(container, VideoAdClickListener(ad, this))

            val bitmap = decodeIconBitmap()

            if (bitmap != null) {
                // The vibrant swatch overrides the dominant colour; with neither, domColor stays
                // black.
                val palette = Palette.from(bitmap).generate()
                val vibrant = palette.vibrantSwatch
                domColor = palette.getDominantColor(black)

                if (vibrant != null)
                {
                    domColor = vibrant.rgb
                }

                // A bright icon colour gets a dark theme, a dark one a light theme
                val bgLuminance = ColorUtils.calculateLuminance(domColor)

                // Example: pure red has luminance about 0.21, so it takes the else branch, giving
                // black text on white while the red CTA keeps white CTA text; pure white at 1.0
                // gives white text on the dark background with black CTA text.
                when {
                    bgLuminance >= 0.5 -> {
                        ctaTextColor = black
                        darkText  = true
                        textColor = Color.WHITE
                        bgColor = Color.parseColor("#262625")

                    }
                    else -> {
                        darkText = false
                        textColor = black
                        bgColor = Color.WHITE

                    }
                }
                // Backgrounds are recoloured only when the icon decoded; otherwise the layout's
                // own backgrounds stay.
                activity.findViewById<View>(R.id.contentBg).setBackgroundColor(bgColor)
                activity.findViewById<View>(R.id.closeButtonLayout).setBackgroundColor(bgColor)
            }

            val headline = ad.title
            if (headline != null) {
                val headlineText = activity.findViewById<TextView>(R.id.unifiedHeadline)
                headlineText.text = headline
                headlineText.setTextColor(textColor)
            }

            val icon = activity.findViewById<ImageView>(R.id.unifiedIcon)
            // The icon shows only when the ad has an icon URL and the cached file decodes; without
            // a URL the view is removed from layout.
            if (ad.iconImageUrl != null)
            {
                val iconBitmap = decodeIconBitmap()
                if(iconBitmap != null) {
                    icon.setImageBitmap(iconBitmap)
                }
            } else {
                icon.visibility = View.GONE
            }

            val callToAction = ad.callToAction
            if (callToAction != null) {
                val cta = activity.findViewById<FrameLayout>(R.id.unifiedCta)
                val ctaText = activity.findViewById<TextView>(R.id.ctaText)
                // Example: "SHOP NOW" becomes "shop now" and then "Shop now"; the first character
                // is title-cased only if it is lower case.
                ctaText.text = callToAction.lowercase(Locale.getDefault())
                    .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                activity.findViewById<ImageView>(R.id.nextIcon).setColorFilter(ctaTextColor)
                // The CTA takes the accent colour, which is black when no icon decoded.
                cta.setBackgroundColor(domColor)
                ctaText.setTextColor(ctaTextColor)
            }

            val description = ad.text
            if (description != null) {
                val descriptionText = activity.findViewById<TextView>(R.id.unifiedDescription)
                descriptionText.text = description
                descriptionText.setTextColor(textColor)
            }

            // The video plays in a MediaLayout created here and added to the large-image
            // container, and render draws the ad into it.
            val mediaContainer = activity.findViewById<FrameLayout>(R.id.largeImgContainer)
            mediaContainer.visibility = View.VISIBLE

            val mediaLayout = MediaLayout(activity)
            mediaLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mediaContainer.addView(mediaLayout)
            ad.render(mediaLayout)
        }
    }

    /**
     * Uses the same theme choice as bindVideoAd, then also sets a placeholder icon, a star rating
     * and the cached main image; nothing is bound when staticAd is null.
     */
    fun bindStaticAd() {
        var domColor = Color.BLACK
        val black = Color.BLACK
        val white = Color.WHITE
        var textColor = Color.WHITE
        var ctaTextColor = Color.WHITE
        var bgColor = Color.WHITE

        val container = activity.findViewById<View>(R.id.gg_container)

        val ad = staticAd
        if (ad != null) {

            ad.prepare(container)

            // Registers the container with a StaticAdClickListener, whose handleClick performs no
            // action.
            eventHub.setOnClickListener(container, StaticAdClickListener(ad))

            val bitmap = decodeIconBitmap()

            if (bitmap != null) {
                val palette = Palette.from(bitmap).generate()
                val vibrant = palette.vibrantSwatch
                domColor = palette.getDominantColor(black)

                if (vibrant != null)
                {
                    domColor = vibrant.rgb
                }

                // A bright icon colour gets a dark theme, a dark one a light theme
                val bgLuminance = ColorUtils.calculateLuminance(domColor)
                // Example: a luminance of 0.7 gives white body text on the dark background with
                // black CTA text; 0.3 gives black body text on white with white CTA text.
                when {
                    bgLuminance >= 0.5 -> {
                        darkText = true
                        bgColor = Color.parseColor("#262625")
                        textColor = white
                        ctaTextColor = black
                    }
                    else -> {
                        darkText = false
                        textColor = black
                        ctaTextColor = white
                    }
                }
                activity.findViewById<View>(R.id.contentBg).setBackgroundColor(bgColor)
                activity.findViewById<View>(R.id.closeButtonLayout).setBackgroundColor(bgColor)
            }

            val headline = ad.title
            if (headline != null) {
                val headlineText = activity.findViewById<TextView>(R.id.unifiedHeadline)
                headlineText.text = headline
                headlineText.setTextColor(textColor)
            }

            val icon = activity.findViewById<ImageView>(R.id.unifiedIcon)
            // Without an icon URL, a generated placeholder bitmap is built from the call-to-action
            // text, or from an empty string when that is null.
            if (ad.iconImageUrl != null)
            {
                val iconBitmap = decodeIconBitmap()
                if(iconBitmap != null) {
                    icon.setImageBitmap(iconBitmap)
                }
            } else icon.setImageBitmap(PlaceholderFactory.createIconBitmap(icon.context,
                    staticAd?.callToAction ?: ""
                )
            )

            val callToAction = ad.callToAction
            if (callToAction != null) {
                val cta = activity.findViewById<FrameLayout>(R.id.unifiedCta)
                val ctaText = activity.findViewById<TextView>(R.id.ctaText)
                ctaText.text = callToAction.lowercase(Locale.getDefault())
                    .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                activity.findViewById<ImageView>(R.id.nextIcon).setColorFilter(ctaTextColor)
                cta.setBackgroundColor(domColor)
                ctaText.setTextColor(ctaTextColor)
            }

            val description = ad.text
            if (description != null) {
                val descriptionText = activity.findViewById<TextView>(R.id.unifiedDescription)
                descriptionText.text = description
                descriptionText.setTextColor(textColor)
            }

            // With a rating, a five-star bar and the value in parentheses are shown; without one,
            // only the ratedLabel view is hidden.
            val rating = ad.starRating
            val ratingText = activity.findViewById<TextView>(R.id.unifiedRatingAndStore)
            if (rating != null) {
                val ratingBar = activity.findViewById<GGRatingBar>(R.id.unifiedRating)
                ratingBar.numStars = 5
                try{
                    // The rating is converted through its string form; if that throws, the bar
                    // shows 0 and the parenthesised text is left unset.
                    ratingBar.rating = rating.toString().toFloat()
                    ratingText.text = "(" + rating.toString() + ")"
                }
                catch (e: Exception){
                    ratingBar.rating = 0f
                }
                ratingText.setTextColor(textColor)
                val ratedLabel = activity.findViewById<TextView>(R.id.ratedLabel)
                ratedLabel.setTextColor(textColor)
            } else {
                val ratedLabel = activity.findViewById<View>(R.id.ratedLabel)
                ratedLabel.visibility = View.GONE
            }

            // The ad's own main image URL only decides whether the image area shows; the bitmap
            // comes from the cached copy of AdAssets.current.mainImageUrl.
            val bigImage = ad.mainImageUrl
            if (bigImage != null) {
                val bigImageView = activity.findViewById<ImageView>(R.id.unifiedBigImage)
                val mediaContainer = activity.findViewById<View>(R.id.largeImgContainer)
                mediaContainer.visibility = View.VISIBLE
                bigImageView.visibility = View.VISIBLE

                val options = BitmapFactory.Options()

                val bitmapPath = AdAssets.current.mainImageUrl ?: ""

                val uri = GreedyGameAds.INSTANCE?.appConfig?.cacheManager?.getCachedUri(bitmapPath)
                val bmp = BitmapFactory.decodeFile(uri.toString(), options)

                // A failed decode leaves the image view visible but empty.
                if(bmp != null) bigImageView.setImageBitmap(bmp)

            }
        }
    }

    /** Decodes the locally cached icon image, or returns null when it is not available. */
    fun decodeIconBitmap(): Bitmap? {
        // The path comes from AdAssets.current.iconUrl rather than from the ad, and is mapped to a
        // locally cached URI before BitmapFactory decodes it.
        val options = BitmapFactory.Options()
        val iconPath = AdAssets.current.iconUrl ?: ""
        val uri = GreedyGameAds.INSTANCE?.appConfig?.cacheManager?.getCachedUri(iconPath)
        return BitmapFactory.decodeFile(uri.toString(), options)
    }
}
