/*
 * The caller must set ad, campaignBasePath, onSuccess and onFailure before calling a prepare
 * method; both callbacks are invoked without null checks. Each prepare call ends in exactly one
 * callback: onSuccess gets the ad, and onFailure gets a text reason that fail also logs. The
 * constructor takes the context, partner settings and cache manager from the Builder.
 */
package unnamed;

import android.content.Context;

import com.greedygame.core.AppConfig;
import com.greedygame.core.adview.modals.UnitConfig;
import com.greedygame.core.models.NativeMediatedAsset;
import com.greedygame.core.network.model.responses.Ad;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Prepares one ad of a unit at a time: a server ad has its images downloaded into the campaign
 * folder, a mediated ad is left for its partner's SDK to load when shown. The outcome goes to
 * onSuccess or onFailure.
 */
public final class AdProcessor {
    public final Context context;
    public final AppConfig.PartnerSettings partnerSettings;
    public final CacheManager cacheManager;
    public Function1<Ad, Unit> onSuccess;
    public Function1<String, Unit> onFailure;
    public Ad ad;
    public String campaignBasePath;

    public AdProcessor(Builder builder) {
        this.context = builder.context;
        this.partnerSettings = builder.settings;
        this.cacheManager = builder.configData;
        PlayServicesInfo.read(context);
    }

    public void fail(String error) {
        Logger.log("AdProcessor", "Preparation failed " + error);
        onFailure.invoke(error);
    }

    /** Downloads the asset's icon and image into the campaign folder. */
    public void prepareNativeAsset(NativeMediatedAsset asset) {
        // ad is captured before the download starts. If the field is reassigned for the next ad
        // while the download runs, onSuccess still gets the ad these assets belong to.
        final Ad preparing = ad;
        List<String> urls = new ArrayList<>();
        // A null url is skipped, so an asset with only an icon downloads one file.
        if (asset.iconUrl != null) {
            urls.add(asset.iconUrl);
        }
        if (asset.imageUrl != null) {
            urls.add(asset.imageUrl);
        }
        DownloadRequest request = new DownloadRequest(urls, campaignBasePath, NetworkError.RequestPriority.HIGH);
        cacheManager.download(request, result -> {
            // Success requires every url to download. One failed url fails the whole ad, and the
            // failed urls are listed in the reason.
            if (result.failedUrls.isEmpty()) {
                onSuccess.invoke(preparing);
            } else {
                fail("Asset download failed " + result.failedUrls);
            }
        }, CacheManager.RequestType.GENERAL);
    }

    /** The partner's SDK loads a mediated ad when it is shown, so it is prepared as it is. */
    public void prepareMediatedAd() {
        // ad.partner must be non-null here, because its name is read before onSuccess is called.
        Logger.log("AdProcessor", "Mediated ad ready for its partner " + ad.partner.name);
        onSuccess.invoke(ad);
    }

    /**
     * The constructor takes settings as partnerSettings and configData as cacheManager.
     */
    public static final class Builder {
        public final Context context;
        public AppConfig appConfig;
        public AppConfig.PartnerSettings settings;
        public CacheManager configData;
        public UnitConfig unitConfig;
        public MediatedAdsListener mediatedAdsEventListener;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
