/*
 * Loads a Facebook Audience Network banner for the ad controller and wraps the loaded view as a
 * mediated ad result. loadAd reads the placement id and banner style from the partner data, builds
 * the AdView at the chosen size and starts a load. buildResult then packages that same view, so it
 * must run after loadAd or it wraps a null view. destroy releases the base controller first and
 * then the banner view, if one was created.
 */
package unnamed;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.greedygame.core.models.NativeMediatedAsset;
import com.greedygame.core.network.model.responses.Partner;

/**
 * [FacebookBannerAd] : Adapter used to load a Facebook Banner Ad
 */
public final class FacebookBannerAd extends BaseAdController {
    public FacebookBannerAd(AdRequest.Builder builder) {
        super(builder);
    }

    /**
     * Created by loadAd and shared with buildResult and destroy; it stays null until loadAd runs,
     * and each call to loadAd replaces it.
     */
    public AdView bannerView;

    @Override
    public void loadAd() {
        final Context context = this.context;
        final Partner partner = this.adData.partner;
        // A missing partner or placement id falls back to an empty string, so the AdView
        // constructor always receives a non-null id.
        final String placementId = partner != null && partner.placementId != null ? partner.placementId : "";
        final Integer bannerStyle = partner != null ? partner.bannerStyle : null;
        // Banner style 1 and 2 pick the larger sizes; anything else uses the 50dp banner
        final AdSize adSize;
        // For example, style 2 gives the 250dp rectangle, while a null style or a style of 7
        // reaches the final branch.
        if (bannerStyle != null && bannerStyle == 0) {
            adSize = AdSize.BANNER_HEIGHT_50;
        } else if (bannerStyle != null && bannerStyle == 1) {
            adSize = AdSize.BANNER_HEIGHT_90;
        } else if (bannerStyle != null && bannerStyle == 2) {
            adSize = AdSize.RECTANGLE_HEIGHT_250;
        } else {
            adSize = AdSize.BANNER_HEIGHT_50;
        }
        bannerView = new AdView(context, placementId, adSize);
        AdListener listener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        // The listener is attached through a load config built from this same view, so this view's
        // load callbacks arrive on it.
        bannerView.loadAd(
                bannerView.buildLoadAdConfig()
                        .withAdListener(listener)
                        .build()
        );
    }

    @Override
    public AdResult<?> buildResult() {
        // Default mask 1023 leaves every asset field at its default value
        return new AdResult<>(bannerView,
                new NativeMediatedAsset(null, null, null,
                        null, null, null, null,
                        null, null, null, 1023, null),
                AdResult.AdSource.FACEBOOK_BANNER,
                this.partnerInfo);
    }

    @Override
    public void destroy() {
        super.destroy();
        // The guard covers destroy being called before loadAd has created the view.
        if (bannerView != null) {
            bannerView.destroy();
        }
    }
}
