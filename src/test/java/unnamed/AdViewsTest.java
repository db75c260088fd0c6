/*
 * Robolectric tests for the ad view classes. They cover attaching an ad view to its GGAdview, the
 * banner interstitial, and the engagement window for static and video ads. They also cover palette
 * colours in StyledViewFactory, the S2S mapper reading media from the cache, Facebook banner
 * sizing, the refresh timer and event dispatch. setUp initialises GreedyGameAds and keeps its
 * CacheManager, so cachedImage stores images where the views later read them. It also builds an
 * InterstitialActivity whose layout holds the views each test finds by id.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.palette.graphics.Palette;

import com.elvenex.sexyvideocall.videochat.R;
import com.google.android.gms.ads.AdView;
import com.greedygame.core.AppConfig;
import com.greedygame.core.GreedyGameAds;
import com.greedygame.core.adview.GGAdview;
import com.greedygame.core.mediation.GGRatingBar;
import com.greedygame.core.models.NativeMediatedAsset;
import com.greedygame.core.network.model.responses.Ad;
import com.greedygame.core.network.model.responses.Partner;
import com.greedygame.mystique2.models.MediationType;
import com.greedygame.mystique2.models.ViewLayer;
import com.mopub.nativeads.StaticNativeAd;
import com.mopub.nativeads.VideoNativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ads.core.data.state.AdHolder;

import ads.core.engagement.listener.EngagementListener;
import sdk.core.internal.ads.container.AdContainer;
import sdk.core.internal.ads.view.AdView2;
import sdk.core.internal.interstitial.InterstitialActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdViewsTest {
    private Application app;
    private CacheManager cache;
    private InterstitialActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppConfig config = new AppConfig.Builder(app).withAppId("app").build();
        GreedyGameAds.initialize(config, null);
        cache = config.getCacheManager();
        activity = Robolectric.buildActivity(InterstitialActivity.class).setup().get();
    }

    /** Writes a one-colour PNG and caches it; gives its url. */
    private String cachedImage(String name, int color) throws Exception {
        // A solid 16x16 bitmap, so any colour taken from it is predictable; PNG ignores the
        // quality value of 100.
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app.getFilesDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file URI is the url the ad refers to; the download goes through the shared cache
        // manager, and its answer arrives in the results list.
        String url = file.toURI().toString();
        List<CacheResModel> results = new ArrayList<>();
        cache.download(new DownloadRequest(Collections.singletonList(url), null, NetworkError.RequestPriority.HIGH),
                results::add, CacheManager.RequestType.GENERAL);
        await(results);
        return url;
    }

    /** Runs the main looper until the background download has answered. */
    private static void await(List<CacheResModel> results) throws InterruptedException {
        // At most 1000 rounds of 10 ms, about ten seconds; if nothing answers it returns anyway,
        // leaving the failure to a later assertion.
        for (int i = 0; i < 1000 && results.isEmpty(); i++) {
            // The sleep gives the background download time; idle then runs the callback it posted
            // to the main looper.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static int color(View view) {
        // Expects a plain colour background; any other drawable throws ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void adViewIsCentredInTheAdviewAndReportedLoaded() {
        GGAdview container = new GGAdview(app);
        // The container starts invisible and holding a stale child, to show that the task replaces
        // the child and makes the container visible.
        container.addView(new View(app));
        container.setVisibility(View.INVISIBLE);
        List<String> loaded = new ArrayList<>();
        container.adLoadedListener = () -> loaded.add("loaded");
        AdView2 view = new AdView2(app, null, null, 0);
        view.setLayoutParams(new ViewGroup.LayoutParams(300, 250));

        // Run directly instead of posted, so its effects are visible at once.
        new AdViewAttachTask(container, container, view).run();

        assertEquals(1, container.getChildCount());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        assertEquals(Gravity.CENTER, params.gravity);
        // The width from the view's own params is kept, while the params become a centred
        // FrameLayout.LayoutParams.
        assertEquals(300, params.width);
        assertEquals(Collections.singletonList("loaded"), loaded);
        // Loaded is set, loading cleared and visibility restored together, and the listener is
        // called once.
        assertTrue(container.adLoaded && !container.loading && container.getVisibility() == View.VISIBLE);
    }

    @Test
    public void bannerInterstitialShowsTheBannerAndClosesTheActivity() {
        AdView banner = new AdView(activity);
        // The banner is passed both inside the AdResult and on its own.
        BannerInterstitialView view = new BannerInterstitialView(new HostActivity(activity),
                new AdResult<>(banner, null, null, null), new Ad(), banner);
        view.render();

        // render moves the banner into the activity's bannerAdContainer; the close button then
        // finishes the activity.
        assertSame(activity.findViewById(R.id.bannerAdContainer), banner.getParent());
        activity.findViewById(R.id.unifiedClose).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void engagementWindowShowsAStaticAd() throws Exception {
        StaticNativeAd ad = new StaticNativeAd();
        ad.setTitle("Game");
        ad.setText("Play now");
        ad.setCallToAction("INSTALL NOW");
        ad.setStarRating(4.5);
        // Images are cached first because the window reads them from the cache; the yellow icon
        // gives the palette colour checked below.
        ad.setIconImageUrl(cachedImage("icon", Color.YELLOW));
        ad.setMainImageUrl(cachedImage("main", Color.GRAY));
        new EngagementAdWindow(new HostActivity(activity), new AdViewHolder<>(null, null), ad).setupWindow();

        TextView headline = activity.findViewById(R.id.unifiedHeadline);
        TextView cta = activity.findViewById(R.id.ctaText);
        assertEquals("Game", headline.getText().toString());
        // The call to action is recased, so INSTALL NOW shows as Install now.
        assertEquals("Install now", cta.getText().toString());
        assertEquals(Color.BLACK, cta.getCurrentTextColor());
        Bitmap yellow = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        yellow.eraseColor(Color.YELLOW);
        // The CTA background is the vibrant swatch of the icon, computed here from an equal yellow
        // bitmap; its text is black.
        assertEquals(Palette.from(yellow).generate().getVibrantSwatch().getRgb(), color(activity.findViewById(R.id.unifiedCta)));
        assertEquals(Color.parseColor("#262625"), color(activity.findViewById(R.id.contentBg)));
        assertEquals(4.5f, ((GGRatingBar) activity.findViewById(R.id.unifiedRating)).getRating(), 0f);
        // The rating shows both in the bar and as text in parentheses.
        assertEquals("(4.5)", ((TextView) activity.findViewById(R.id.unifiedRatingAndStore)).getText().toString());
        assertNotNull(((ImageView) activity.findViewById(R.id.unifiedIcon)).getDrawable());
        assertNotNull(((ImageView) activity.findViewById(R.id.unifiedBigImage)).getDrawable());
    }

    @Test
    public void engagementWindowShowsAVideoAdAndCloses() {
        VideoNativeAd ad = new VideoNativeAd();
        ad.setTitle("Clip");
        ad.setCallToAction("LEARN MORE");
        List<String> closed = new ArrayList<>();
        EngagementListener listener = () -> closed.add("closed");
        new EngagementAdWindow(new HostActivity(activity), new AdViewHolder<>(null, listener), ad).setupWindow();

        // With no icon set the icon view is hidden, and the CTA background is black.
        assertEquals(View.GONE, activity.findViewById(R.id.unifiedIcon).getVisibility());
        assertEquals("Learn more", ((TextView) activity.findViewById(R.id.ctaText)).getText().toString());
        assertEquals(Color.BLACK, color(activity.findViewById(R.id.unifiedCta)));
        // The ad's media layout is placed in largeImgContainer, and gg_container is the view the
        // ad was prepared with.
        assertSame(activity.findViewById(R.id.largeImgContainer), ad.mediaLayout.getParent());
        assertSame(activity.findViewById(R.id.gg_container), ad.preparedView);
        activity.findViewById(R.id.unifiedClose).performClick();
        // The close button reports once to the engagement listener held by the AdViewHolder.
        assertEquals(Collections.singletonList("closed"), closed);
    }

    @Test
    public void styledViewsTakeTheirColoursFromThePalette() {
        MediatedViewBase.Builder builder = new MediatedViewBase.Builder(app);
        // The layer's scaleType fitXY is expected to reach the MediaView built by createView.
        builder.layer = new ViewLayer(Collections.singletonMap("scaleType", "fitXY"));
        builder.dataModel = new AdModel(new AdModel.Builder());
        builder.model = new S2SAdViewMapper(new Ad(), null, null);
        builder.mediation = MediationType.S2S;
        StyledViewFactory plain = new StyledViewFactory(builder);
        // Without a palette the defaults are a black background and a white fill.
        assertEquals(Color.BLACK, plain.backgroundColor);
        assertEquals(Color.WHITE, plain.fillColor);

        // Trace: the background takes the palette's first colour, RED. Fill and foreground take
        // the ColorScheme's BLACK and BLUE. The palette's WHITE is used for none of these three.
        builder.palette = new PaletteColors(Color.RED, Color.WHITE, null, new ColorScheme(Color.BLACK, Color.BLUE, true, 0));
        StyledViewFactory styled = new StyledViewFactory(builder);
        assertEquals(Color.RED, styled.backgroundColor);
        assertEquals(Color.BLACK, styled.fillColor);
        assertEquals(Color.BLUE, styled.foregroundColor);
        assertEquals(ImageView.ScaleType.FIT_XY, ((MediaView) styled.createView()).getScaleType());
    }

    @Test
    public void s2sMapperFillsMediaViewsFromTheCache() throws Exception {
        String image = cachedImage("media", Color.GREEN);
        NativeMediatedAsset asset = new NativeMediatedAsset();
        asset.imageUrl = image;
        // Layout: adView holds root, and root holds three children. The first is a bare MediaView.
        // The second is a frame tagged media_view holding an ImageView and a MediaView. The third
        // is an untagged frame holding a MediaView.
        FrameLayout adView = new FrameLayout(app);
        FrameLayout root = new FrameLayout(app);
        adView.addView(root);
        MediaView direct = new MediaView(app, null, 0, 6);
        FrameLayout slot = new FrameLayout(app);
        slot.setTag("media_view");
        ImageView background = new ImageView(app);
        MediaView slotMedia = new MediaView(app, null, 0, 6);
        slot.addView(background);
        slot.addView(slotMedia);
        FrameLayout untagged = new FrameLayout(app);
        MediaView untaggedMedia = new MediaView(app, null, 0, 6);
        untagged.addView(untaggedMedia);
        root.addView(direct);
        root.addView(slot);
        root.addView(untagged);
        S2SAdViewMapper mapper = new S2SAdViewMapper(new Ad(), new AdResult<>(null, asset, null, null),
                new NativeAdContainer() {
                    public ViewGroup getNativeAdView() { return adView; }
                    public android.content.Context getContext() { return app; }
                    public int getDominantColor() { return Color.BLACK; }
                });

        mapper.populateMediaViews();

        assertTrue(direct.getDrawable() instanceof BitmapDrawable);
        assertTrue(slotMedia.getDrawable() instanceof BitmapDrawable);
        assertTrue(background.getDrawable() instanceof BitmapDrawable);
        // Only the direct MediaView child of root and the contents of the tagged frame get the
        // image; the MediaView nested in the untagged frame stays empty.
        assertNull(untaggedMedia.getDrawable());
        // loadCachedBytes returns the bytes of the cached file that resolveAssetUri points to.
        assertArrayEquals(Files.readAllBytes(new File(mapper.resolveAssetUri(image).toString()).toPath()),
                mapper.loadCachedBytes(image));

        String other = new File(app.getFilesDir(), "missing").toURI().toString();
        List<CacheResModel> results = new ArrayList<>();
        // A url naming no file is reported in failedUrls and leaves nothing cached, so
        // loadCachedBytes gives null.
        mapper.downloadAssets(Collections.singletonList(other), null, results::add);
        await(results);
        assertEquals(Collections.singletonList(other), results.get(0).failedUrls);
        assertNull(mapper.loadCachedBytes(other));
    }

    @Test
    public void facebookBannerSizeFollowsThePartnerStyle() {
        Ad ad = new Ad();
        ad.partner = new Partner();
        ad.partner.placementId = "placement";
        FacebookBannerAd banner = new FacebookBannerAd(new AdRequest.Builder(app, ad));
        // bannerStyle is read on each loadAd: unset gives the 50-high size and 1 gives the 90-high
        // size.
        banner.loadAd();
        assertSame(com.facebook.ads.AdSize.BANNER_HEIGHT_50, banner.bannerView.adSize);
        ad.partner.bannerStyle = 1;
        banner.loadAd();
        assertSame(com.facebook.ads.AdSize.BANNER_HEIGHT_90, banner.bannerView.adSize);

        // The result wraps the last banner view, is tagged as a Facebook banner and carries the
        // partner it was built from.
        AdResult<?> result = banner.buildResult();
        assertSame(banner.bannerView, result.ad);
        assertEquals(AdResult.AdSource.FACEBOOK_BANNER, result.source);
        assertSame(ad.partner, result.partnerInfo);
    }

    @Test
    public void refreshTimerShowsTheNextQueuedAd() {
        AdProvider provider = new AdProvider();
        Ad first = new Ad();
        Ad second = new Ad();
        // first becomes the active ad of unit, and second waits in that unit's queue.
        provider.activateAd(new AdContainer(first, true, false, false, true), "unit");
        provider.adQueues.get("unit").add(new AdContainer(second, true, false, false, true));
        RefreshController controller = new RefreshController(provider, "unit", "auto");
        // onFinish is called directly below, so the 30000 ms run and the 1000 ms tick never
        // elapse.
        controller.timer = new RefreshCountDownTimer(controller, 30_000L, 1000L);
        AdHolder before = controller.currentAdHolder();

        ((RefreshCountDownTimer) controller.timer).onFinish();

        assertSame(first, before.ad);
        assertSame(second, controller.currentAdHolder().ad);
        // Finishing moves to the next queued ad and clears the controller's timer.
        assertNull(controller.timer);
    }

    @Test
    public void eventsReachTheObserversThenTheCallback() {
        List<String> calls = new ArrayList<>();
        Event click = new Event();
        EventHub hub = new EventHub(event -> {
            calls.add(event == click ? "callback" : "other");
            // The callback is a Kotlin function returning Unit, so the Java lambda returns
            // Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });
        hub.source.registry.listeners.add(event -> calls.add(event == click ? "first" : "other"));
        hub.source.registry.listeners.add(event -> calls.add(event == click ? "second" : "other"));

        // Run directly so dispatch happens on this thread: observers in the order they were added,
        // then the callback.
        new EventDispatchTask(hub, hub, click).run();

        assertEquals(List.of("first", "second", "callback"), calls);
    }
}
