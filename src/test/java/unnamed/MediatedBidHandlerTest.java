/*
 * Drives MediatedBidHandler with hand-made bid responses and checks what it hands to a recording
 * AdProvider: which ads become active or queued, which fail preparation and why, and how empty,
 * failed, destroyed and timed-out cases end. setUp initialises the SDK with a new AppConfig,
 * builds the handler for unit-1 and writes a three-byte icon file whose file URI every ad uses.
 * Outcomes are read from the provider's activeAds and adQueues maps, from the initErrors and
 * preparedUnits lists its callbacks fill, and from the failure messages logged under the unit's
 * tag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.greedygame.core.AppConfig;
import com.greedygame.core.GreedyGameAds;
import com.greedygame.core.adview.modals.UnitConfig;
import com.greedygame.core.mediation.FillType;
import com.greedygame.core.models.BidModel;
import com.greedygame.core.models.NativeMediatedAsset;
import com.greedygame.core.network.model.responses.Ad;
import com.greedygame.core.network.model.responses.BidResponse;
import com.greedygame.core.network.model.responses.Partner;
import com.greedygame.core.signals.AdInvalidSignal;

import sdk.core.internal.ads.container.AdContainer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediatedBidHandlerTest {
    private AppConfig config;
    private AdProvider provider;
    private MediatedBidHandler handler;
    private BidRequest<BidModel, BidResponse> request;
    private String iconUrl;
    /**
     * Filled by the provider's overridden callbacks: the init error texts and the ids of units
     * whose preparation finished.
     */
    private final List<String> initErrors = new ArrayList<>();
    private final List<String> preparedUnits = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        config = new AppConfig.Builder(app).withAppId("app").build();
        GreedyGameAds.initialize(config, null);
        // Only the two callbacks are overridden; activeAds and adQueues are the provider's own
        // state, read after preparation.
        provider = new AdProvider() {
            @Override
            public void notifyInitError(String error) {
                initErrors.add(error);
            }

            @Override
            public void onPreparationFinished(UnitConfig unitConfig) {
                preparedUnits.add(unitConfig.unitId);
            }
        };
        handler = new MediatedBidHandler(config, new UnitConfig("unit-1"), provider, new MediatedAdsListener() { });
        request = new BidRequest<>(new BidModel(), handler);
        File icon = new File(app.getCacheDir(), "icon.png");
        try (FileOutputStream out = new FileOutputStream(icon)) {
            out.write(new byte[] {1, 2, 3});
        }
        // A file: URI, so the icon loads from the three bytes written above.
        iconUrl = icon.toURI().toString();
    }

    /**
     * Every ad starts with a title and the local icon, so a test changes only the field it means
     * to break.
     */
    private Ad ad(String campaign, String session, FillType fillType, String partnerName) {
        Ad ad = new Ad();
        ad.campaignId = campaign;
        ad.sessionId = session;
        ad.partner = new Partner();
        ad.partner.fillType = fillType;
        ad.partner.name = partnerName;
        ad.nativeMediatedAsset = new NativeMediatedAsset();
        ad.nativeMediatedAsset.title = "Title";
        ad.nativeMediatedAsset.iconUrl = iconUrl;
        return ad;
    }

    private void respond(int code, List<Ad> ads) {
        BidResponse body = new BidResponse();
        body.ads = ads;
        // The response carries only a code and a body; the data, headers and last argument are
        // null.
        handler.onResponse(request, new HttpResponse<>(code, body, null, null, null));
    }

    private void awaitPreparation() throws InterruptedException {
        // Polls up to 1000 times, 10 ms apart (about 10 s), idling the main looper on each pass so
        // work posted to it runs, until unit-1 is reported prepared.
        for (int i = 0; i < 1000 && !preparedUnits.contains("unit-1"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(preparedUnits.contains("unit-1"));
    }

    private List<String> failures() {
        List<String> failures = new ArrayList<>();
        // Failure reasons are taken from the log lines under the unit's tag, with the "Ad Prep
        // Failed " prefix cut off.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InitHandler unit-1")) {
            if (item.msg.startsWith("Ad Prep Failed ")) {
                failures.add(item.msg.substring("Ad Prep Failed ".length()));
            }
        }
        return failures;
    }

    @Test
    public void adsArePreparedInTurnAndHandedToTheProvider() throws Exception {
        // the host's Play Services, new enough for AdMob
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.versionCode = 12451000;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
        // All three partner switches are on so that SDK-filled ads can pass the partner check;
        // facebook is turned off again before the second response.
        config.partnerSettings.facebookEnabled = true;
        config.partnerSettings.admobEnabled = true;
        config.partnerSettings.mopubEnabled = true;
        // first and second are the only S2S ads left intact. Each of the others lacks or spoils
        // one field: the session, a campaign id that is a path or empty, a banner type of 9, the
        // title, the partner name, or the icon of an interstitial.
        Ad first = ad("c1", "s1", FillType.S2S, "s2s");
        Ad second = ad("c2", "s2", FillType.S2S, "s2s_intr");
        Ad noSession = ad("c3", null, FillType.S2S, "s2s");
        Ad outside = ad("../c4", "s4", FillType.S2S, "s2s");
        Ad noCampaign = ad("", "s5", FillType.S2S, "s2s");
        Ad mopub = ad("c6", "s6", FillType.SDK, "mopub");
        Ad facebook = ad("c7", "s7", FillType.SDK, "fan");
        Ad admob = ad("c12", "s12", FillType.SDK, "admob_intr");
        Ad badBanner = ad("c8", "s8", FillType.S2S, "s2s_banner");
        badBanner.nativeMediatedAsset.html = "<p>banner</p>";
        badBanner.partner.bannerType = 9;
        Ad noAsset = ad("c9", "s9", FillType.S2S, "s2s");
        noAsset.nativeMediatedAsset.title = null;
        Ad unknown = ad("c10", "s10", FillType.SDK, "other");
        Ad noInterstitialAsset = ad("c11", "s11", FillType.S2S, "s2s_intr");
        noInterstitialAsset.nativeMediatedAsset.iconUrl = null;

        // The spoiled ads come first, so mopub is the first to pass preparation and becomes the
        // active ad, and each later ad that passes joins the queue in response order.
        respond(200, Arrays.asList(noSession, outside, noCampaign, mopub, facebook, admob, badBanner, noAsset, unknown,
                noInterstitialAsset, first, second));
        awaitPreparation();
        config.partnerSettings.facebookEnabled = false;
        // The only ad in this second response is a "fan" ad while that partner is switched off,
        // which gives the last logged failure.
        respond(200, Collections.singletonList(ad("c13", "s13", FillType.SDK, "fan")));

        // Each failure is logged after the next ad has started, so the log reads from the last one.
        assertEquals(Arrays.asList("Native Interstitial Asset is not valid", "Invalid Response",
                "Native Mediated Asset is null", "s2s banner type is invalid. Received type -  9",
                "Campaign Id is not valid", "Session Id Not Available",
                "Partner not enabled for monetization"), failures());
        assertSame(mopub, provider.activeAds.get("unit-1").ad);
        List<Ad> queued = new ArrayList<>();
        for (AdContainer container : provider.adQueues.get("unit-1")) {
            queued.add(container.ad);
        }
        assertEquals(Arrays.asList(facebook, admob, first, second), queued);
    }

    @Test
    public void failedOrEmptyResponsesAreInitErrors() {
        // A 204 with no ads still marks the unit prepared. Like the empty list and the 500 failure
        // after it, it adds one init error, three in all.
        respond(204, null);
        assertTrue(preparedUnits.contains("unit-1"));

        respond(200, Collections.emptyList());

        handler.onFailure(request, new HttpResponse<>(500, "error", null, null, null), new Exception("down"));
        assertEquals(3, initErrors.size());
    }

    @Test
    public void destroyingTheSdkDropsTheQueuedAds() throws Exception {
        respond(200, Arrays.asList(ad("c1", "s1", FillType.S2S, "s2s"), ad("c2", "s2", FillType.S2S, "s2s")));
        // destroy comes right after the response and before the test waits for preparation; the
        // first ad still becomes active, but nothing is left queued.
        GreedyGameAds.destroy();
        awaitPreparation();

        assertEquals("c1", provider.activeAds.get("unit-1").ad.campaignId);
        assertTrue(provider.adQueues.get("unit-1").isEmpty());
    }

    @Test
    public void timeoutCancelsTheRequestAndFailsPreparation() {
        // The paused Robolectric main looper runs the timer: idleFor moves its clock 1100 ms
        // without real waiting, past the 1000 ms the timer was given.
        new RequestTimeoutTimer(handler, 1000L, 500L).start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        // Timing out clears the pending request and records an AdInvalidSignal first in the SDK's
        // signal list. It still reports the unit prepared, but with no active ad.
        assertNull(handler.pendingRequest);
        assertTrue(GreedyGameAds.INSTANCE.signals.get(0) instanceof AdInvalidSignal);
        assertTrue(preparedUnits.contains("unit-1"));
        assertFalse(provider.activeAds.containsKey("unit-1"));
    }
}
