/*
 * Receives the bid result for one ad unit, queues the returned ads and prepares them one at a
 * time. onResponse and onFailure first cancel the timeout and drop the pending request. They then
 * either report an init failure to the provider or start prepareNextAd. prepareNextAd polls the
 * queue and checks the campaign id and its storage directory. It loads the ad and two callbacks
 * into a single lazily built AdProcessor and dispatches on the partner's fill type. The success
 * callback hands the ad to the provider, and both callbacks call prepareNextAd again, so the queue
 * drains by chaining; an empty queue ends with onPreparationFinished.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.VisibleForTesting;

import com.greedygame.core.AppConfig;
import com.greedygame.core.GreedyGameAds;
import com.greedygame.core.adview.modals.UnitConfig;
import com.greedygame.core.models.BidModel;
import com.greedygame.core.models.NativeMediatedAsset;
import com.greedygame.core.network.model.responses.Ad;
import com.greedygame.core.network.model.responses.BidResponse;
import com.greedygame.core.network.model.responses.Partner;

import sdk.core.internal.ads.container.AdContainer;
import sdk.core.internal.ads.view.AdView2;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayDeque;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/** Handles the init bid response of a unit and prepares the returned ads one after another. */
public final class MediatedBidHandler implements RequestCallback<BidModel, BidResponse>, DestroyListener {

    /** App config for this session. */
    public final AppConfig appConfig;
    /** Registered ad Unit config. */
    public final UnitConfig unitConfig;
    /** Callback to notify about the bid completion. */
    public final ProviderCallback providerCallback;
    /** Listener for mediated ad events. */
    public final MediatedAdsListener mediatedAdsListener;
    /**
     * Set once in the constructor to "InitHandler " plus the unit id, so every log line names its
     * unit.
     */
    public final String logTag;

    /**
     * Ads still waiting for preparation: onResponse appends, prepareNextAd polls from the head and
     * onDestroy clears it. ArrayDeque rejects null elements, so a response list holding a null
     * makes addAll throw.
     */
    public ArrayDeque<Ad> pendingAds;

    /** Timer to identify the timeout to fetch bid. */
    public CountDownTimer timeoutTimer;
    /** Pending bid request call for Initialisation. */
    public BidRequestCall pendingRequest;
    /**
     * Lazy processor for preparing the {@link Ad}.
     *
     * <p>The processor is only created on first use.
     */
    public final Lazy<AdProcessor> processorLazy;


    /** {@inheritDoc} */
    @Override
    public void onFailure(BidRequest<BidModel, BidResponse> request, HttpResponse<String> response,
            Throwable t) {
        // Each Kotlin check throws on a null argument before any handler state changes.
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(response, "response");
        Intrinsics.checkParameterIsNotNull(t, "t");

        // The throwable is only logged; the provider gets the fixed message below whatever the
        // cause was.
        Logger.logException(logTag, "init Failed ", t);
        // Stops the timeout so it can't fire for a request that has already ended.
        cancelTimer();

        pendingRequest = null;

        notifyInitFailed("Init Failed due to invalid response or no content");
    }

    /**
     * Nulls the field after cancelling, so a second call finds nothing and does nothing.
     */
    public final void cancelTimer() {
        // Cancel timer if any.
        CountDownTimer timer = timeoutTimer;
        if (timer != null) {
            timer.cancel();
        }

        timeoutTimer = null;
    }

    /** {@inheritDoc} */
    @Override
    public void onResponse(BidRequest<BidModel, BidResponse> request, HttpResponse<BidResponse> response) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(response, "response");

        // Both outcomes start by clearing the in-flight request and the timer, before any branch
        // can report or prepare.
        pendingRequest = null;

        cancelTimer();

        String failMessage;
        // Only status 204 or a missing body is rejected here; for example, a 200 with a body goes
        // on to read its ads.
        if (response.code != HttpURLConnection.HTTP_NO_CONTENT && response.body != null) {

            Logger.log(logTag, "init Success");

            BidResponse bidResponse = response.body;
            if (bidResponse != null) {
                List<Ad> ads = bidResponse.ads;

                if (ads != null) {
                    // An empty list is reported as an init failure, while a null list falls to
                    // prepareNextAd, which ends with onPreparationFinished and no error if the
                    // queue is empty.
                    if (!ads.isEmpty()) {
                        // Queue the received ads and start preparing them.
                        pendingAds.addAll(ads);
                        prepareNextAd();
                    } else {
                        failMessage = "No valid ads where available to serve";
                        notifyInitFailed(failMessage);
                    }
                }else {
                    prepareNextAd();
                }


            } else {
                // Preparing Next Ad
                prepareNextAd();
            }
        } else {
            failMessage = "Init Failed due to invalid response or no content";
            notifyInitFailed(failMessage);
        }
    }

    /**
     * Reports the error first and only then tells the provider that preparation is finished.
     * providerCallback must be an AdProvider, or the cast throws ClassCastException.
     */
    public final void notifyInitFailed(String failMessage) {
        Logger.log(logTag, "init Failed " + failMessage);
        AdProvider provider = (AdProvider) providerCallback;
        Objects.requireNonNull(provider);
        Intrinsics.checkParameterIsNotNull(unitConfig, "unitConfig");
        Intrinsics.checkParameterIsNotNull(failMessage, "error");
        provider.notifyInitError(failMessage);
        ((AdProvider) providerCallback).onPreparationFinished(unitConfig);
    }

  @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
  public final void prepareNextAd() {

    // Checks if there are pending ads in the queue.
    Ad currentAd;
    // With an empty queue, control goes straight to the final else and the provider is told
    // preparation is finished.
    if (!pendingAds.isEmpty()) {
      // Skip ads without a campaign id.
      do {
        // poll returns null once the queue is empty, so the loop stops at the first ad with a
        // non-empty campaign id or at null. For a queue A(id ""), B(id null), C(id "c1"), A and B
        // are dropped and C is prepared.
        currentAd = pendingAds.poll();
      } while (currentAd != null && (currentAd.campaignId == null ||
          !(currentAd.campaignId.length() > 0)));

      // Null here means every remaining ad lacked a campaign id, so preparation is reported
      // finished.
      if (currentAd != null) {

        Logger.log(logTag, "Preparing ad " + currentAd.sessionId);

        // Kotlin's lazy builds the processor on first use and returns that same instance
        // afterwards; the first call may throw MissingInfoException from the factory.
        AdProcessor processor = processorLazy.getValue();

        String campaignId = currentAd.campaignId;

        // The loop condition has already ruled out null, so this guard doesn't fire on that path.
        if (campaignId == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        Intrinsics.checkParameterIsNotNull(campaignId, "campaignId");
        // SDKHelper's storage base path must be initialised before any ad is prepared, or this
        // throws UninitializedPropertyAccessException.
        File storageBasePath = SDKHelper.Holder.helper.storageBasePath;
        if (storageBasePath == null) {
          Intrinsics.throwUninitializedPropertyAccessException("storageBasePath");
          throw null;
        }
        File campaignDir = new File(storageBasePath, campaignId);
        // The campaign id becomes a directory name, so a path that resolves outside the storage
        // base is rejected. That only skips this ad, because onPreparationFailed moves on to the
        // next one.
        if (!isInsideDirectory(storageBasePath, campaignDir)) {
          onPreparationFailed("Campaign Id is not valid");
          return;
        }
        String campaignBasePath = campaignDir.getAbsolutePath();
        Intrinsics.checkExpressionValueIsNotNull(campaignBasePath,
            "File(SDKHelper.INSTANCE.\u2026 campaignId).absolutePath");

        // Bound to this handler; it runs when the processor reports the ad as prepared.
        AdPreparedCallback success = new AdPreparedCallback(this);

          // A bound Kotlin function reference of arity one: invoke casts its argument to String
          // and forwards it to onPreparationFailed. The name, owner and signature overrides supply
          // the metadata Kotlin reflection reads.
          final class PreparationFailedCallback extends FunctionReference implements Function1 {
            PreparationFailedCallback(MediatedBidHandler handler) {
              super(1, handler);
            }

            @Override
            public Object invoke(Object p1) {
              String error = (String) p1;
              Intrinsics.checkParameterIsNotNull(error, "p1");
              ((MediatedBidHandler) this.receiver).onPreparationFailed(error);
              return Unit.INSTANCE;
            }

            @Override
            public final String getName() {
              return "onAdPreparationFailed";
            }

            @Override
            public final KDeclarationContainer getOwner() {
              return Reflection.getOrCreateKotlinClass(MediatedBidHandler.class);
            }

            @Override
            public final String getSignature() {
              return "onAdPreparationFailed(Ljava/lang/String;)V";
            }
          }
        PreparationFailedCallback failure = new PreparationFailedCallback(this);

        Objects.requireNonNull(processor);
        Intrinsics.checkParameterIsNotNull(currentAd, "ad");
        Intrinsics.checkParameterIsNotNull(campaignBasePath, "campaignBasePath");
        Intrinsics.checkParameterIsNotNull(success, "success");
        Intrinsics.checkParameterIsNotNull(failure, "failure");
        // The one processor is reused for every ad, so these four fields are overwritten per ad.
        // They must be set before dispatch, because the cases below read processor.ad.
        processor.onSuccess = success;
        processor.onFailure = failure;
        processor.ad = currentAd;
        processor.campaignBasePath = campaignBasePath;

        String failMessage;
        if (TextUtils.isEmpty(currentAd.campaignId)) {
          failMessage = "Campaign Id is not valid";
        } else {
          String sessionId = currentAd.sessionId;
          // A null or empty session id skips every fill-type case and ends in processor.fail with
          // "Session Id Not Available".
          if (sessionId != null && sessionId.length() != 0) {
            Logger.log("AdProcessor", "Preparing ad " + currentAd.sessionId);
            FillType.Lookup fillTypes = FillType.LOOKUP;
            Partner partner = currentAd.partner;
            boolean sdkAvailable = true;
            Ad assetAd;
            // Prepare the ad according to its fill type.
            switch (fillTypes.resolve(partner != null ? partner.fillType : null, partner != null ? partner.name : null)) {
              case S2S: {
                Logger.log("AdProcessor", "Configuring S2S Campaign");
                Ad preparedAd = processor.ad;
                if (preparedAd == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("ad");
                  throw null;
                }
                NativeMediatedAsset asset = preparedAd.nativeMediatedAsset;
                // The asset takes the ad id before validation, so isValid() checks the asset
                // with that value set.
                asset.adId = preparedAd.adId;
                // An invalid asset breaks out to the shared processor.fail call at the end of the
                // switch.
                if (!asset.isValid()) {
                  failMessage = "Native Mediated Asset is null";
                  break;
                }
                assetAd = processor.ad;
                if (assetAd == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("ad");
                  throw null;
                }
                // Returning here skips the trailing processor.fail.
                processor.prepareNativeAsset(assetAd.nativeMediatedAsset);
                return;
              }
              // These three fill types share one path: the partner must be enabled in
              // partnerSettings and the SDK class must be loadable.
              case ADMOB:
              case ADMOB_INTERSTITIAL:
              case ADMOB_BANNER:
                if (!processor.partnerSettings.admobEnabled) {
                  processor.fail("Partner not enabled for monetization");
                  sdkAvailable = false;
                } else {
                  boolean admobFound;
                  // Below this installed version in PlayServicesInfo, the SDK counts as missing
                  // without any class probe.
                  if (PlayServicesInfo.installedVersion >= 12451000) {
                    try {
                      // Class.forName checks that the SDK is on the classpath without the code
                      // linking against it.
                      Class.forName("com.google.android.gms.ads.MobileAds");
                      admobFound = true;
                    } catch (ClassNotFoundException e) {
                      Logger.log("PlyHlpr",
                          "[ERROR] ClassNotFoundException com.google.android.gms.ads.MobileAds");
                      admobFound = false;
                    }
                  } else {
                    admobFound = false;
                  }
                  if (!admobFound) {
                    processor.fail("Admob sdk not found");
                    sdkAvailable = false;
                  }
                }
                // After a processor.fail above, it returns directly instead of reaching the final
                // processor.fail, which would report the ad a second time.
                if (sdkAvailable) {
                  processor.prepareMediatedAd();
                  return;
                }
                return;
              // Unlike the other partner groups, a missing SDK class here breaks to the shared
              // processor.fail, while a disabled partner fails directly and returns.
              case MOPUB:
                if (processor.partnerSettings.mopubEnabled) {
                  try {
                    Class.forName("com.mopub.nativeads.MoPubNative");
                  } catch (ClassNotFoundException e) {
                    Logger.log("PlyHlpr",
                        "[ERROR] ClassNotFoundException com.mopub.nativeads.MoPubNative");
                    sdkAvailable = false;
                  }
                  if (!sdkAvailable) {
                    failMessage = "Mopub sdk not found";
                    break;
                  }
                  processor.prepareMediatedAd();
                  return;
                }
                processor.fail("Partner not enabled for monetization");
                return;
              // Same rules as the first partner group, but with no version threshold before the
              // class probe.
              case FACEBOOK:
              case FACEBOOK_INTERSTITIAL:
              case FACEBOOK_BANNER:
                if (!processor.partnerSettings.facebookEnabled) {
                  processor.fail("Partner not enabled for monetization");
                  sdkAvailable = false;
                } else {
                  boolean facebookFound;
                  try {
                    Class.forName("com.facebook.ads.NativeAd");
                    facebookFound = true;
                  } catch (ClassNotFoundException e) {
                    Logger.log("PlyHlpr", "[ERROR] ClassNotFoundException com.facebook.ads.NativeAd");
                    facebookFound = false;
                  }
                  if (!facebookFound) {
                    processor.fail("Facebook sdk not found");
                    sdkAvailable = false;
                  }
                }
                if (sdkAvailable) {
                  processor.prepareMediatedAd();
                  return;
                }
                return;
              // Unlike the S2S case, the ad id isn't copied into the asset before isValid runs.
              case S2S_INTERSTITIAL: {
                Logger.log("AdProcessor", "Configuring S2S Interstitial Campaign");
                Ad interstitialAd = processor.ad;
                if (interstitialAd == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("ad");
                  throw null;
                }
                if (!interstitialAd.nativeMediatedAsset.isValid()) {
                  failMessage = "Native Interstitial Asset is not valid";
                  break;
                }
                assetAd = processor.ad;
                if (assetAd == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("ad");
                  throw null;
                }
                processor.prepareNativeAsset(assetAd.nativeMediatedAsset);
                return;
              }
              // Needs non-empty HTML markup; null or empty markup breaks with "Invalid Response".
              // The markup is loaded into a WebView sized by the partner's banner type.
              case S2S_BANNER: {
                Ad bannerAd = processor.ad;
                if (bannerAd == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("ad");
                  throw null;
                }
                String markup = bannerAd.nativeMediatedAsset.html;
                if (markup != null && markup.length() != 0) {
                  S2sBannerLoader loader = S2sBannerLoader.INSTANCE;
                  Ad s2sAd = processor.ad;
                  if (s2sAd == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ad");
                    throw null;
                  }
                  S2sBannerCallback bannerCallback = new S2sBannerCallback(processor);
                  Intrinsics.checkParameterIsNotNull(s2sAd, "ad");
                  Intrinsics.checkParameterIsNotNull(bannerCallback, "listener");
                  // The WebView needs the context from the SDK's app config; if the instance,
                  // config or context is absent, control leaves through the nested returns below.
                  GreedyGameAds.Companion companion = GreedyGameAds.Companion;
                  GreedyGameAds ads = companion.getINSTANCE$greedygame_release();
                  if (ads != null) {
                    AppConfig config = ads.getAppConfig();
                    if (config != null) {
                      Context context = config.context;
                      if (context != null) {
                        Partner bannerPartner = s2sAd.partner;
                        Integer bannerType;
                        if (bannerPartner != null) {
                          bannerType = bannerPartner.bannerType;
                        } else {
                          bannerType = null;
                        }
                        // Map the partner's banner type to a banner size.
                        S2sBannerLoader.BannerSize size;
                        // Only types 1 to 5 map to a size; for example, 3 gives TYPE_3, while 0, 6
                        // or a null type gives INVALID.
                        if (bannerType != null && bannerType.intValue() == 1) {
                          size = S2sBannerLoader.BannerSize.TYPE_1;
                        } else if (bannerType != null && bannerType.intValue() == 2) {
                          size = S2sBannerLoader.BannerSize.TYPE_2;
                        } else if (bannerType != null && bannerType.intValue() == 3) {
                          size = S2sBannerLoader.BannerSize.TYPE_3;
                        } else if (bannerType != null && bannerType.intValue() == 4) {
                          size = S2sBannerLoader.BannerSize.TYPE_4;
                        } else if (bannerType != null && bannerType.intValue() == 5) {
                          size = S2sBannerLoader.BannerSize.TYPE_5;
                        } else {
                          size = S2sBannerLoader.BannerSize.INVALID;
                        }
                        // An INVALID size goes to the banner callback as a failure result that
                        // ends with the received type. For example, type 7 gives "... Received
                        // type -  7", and a missing partner gives "null".
                        if (Intrinsics.areEqual(size, S2sBannerLoader.BannerSize.INVALID)) {
                          StringBuilder builder = new StringBuilder("s2s banner type is invalid. Received type -  ");
                          Partner typePartner = s2sAd.partner;
                          bannerCallback.onResult(S2sBannerCallback.failure(
                              builder.append(typePartner != null ? typePartner.bannerType : null).toString()));
                          return;
                        }
                        BannerLoadListener webListener = new BannerLoadListener(s2sAd, bannerCallback);
                        Intrinsics.checkParameterIsNotNull(context, "context");
                        Intrinsics.checkParameterIsNotNull(webListener, "listener");
                        // AdView2 is a WebView, so the banner markup renders in it directly; the
                        // listener is bound to this ad and its callback.
                        WebView view = new AdView2(context, webListener, null, 0);
                        float width = size.widthDp;
                        // Display metrics are looked up again from the SDK instance for each
                        // dimension, and are null if any link in that chain is missing.
                        GreedyGameAds widthAds = companion.getINSTANCE$greedygame_release();
                        AppConfig widthConfig;
                        Context widthContext;
                        Resources widthResources;
                        DisplayMetrics widthMetrics;
                        if (widthAds != null && (widthConfig = widthAds.getAppConfig()) != null
                            && (widthContext = widthConfig.context) != null
                            && (widthResources = widthContext.getResources()) != null) {
                          widthMetrics = widthResources.getDisplayMetrics();
                        } else {
                          widthMetrics = null;
                        }
                        // The size is in dip, so it scales with screen density. For example, 320
                        // dp at density 2.0 gives 640 px; the cast truncates fractions.
                        int widthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, widthMetrics);
                        float height = size.heightDp;
                        GreedyGameAds heightAds = companion.getINSTANCE$greedygame_release();
                        AppConfig heightConfig;
                        Context heightContext;
                        Resources heightResources;
                        DisplayMetrics heightMetrics;
                        if (heightAds != null && (heightConfig = heightAds.getAppConfig()) != null
                            && (heightContext = heightConfig.context) != null
                            && (heightResources = heightContext.getResources()) != null) {
                          heightMetrics = heightResources.getDisplayMetrics();
                        } else {
                          heightMetrics = null;
                        }
                        // Height is converted the same way as width; for example, 50 dp at density
                        // 3.0 gives 150 px.
                        int heightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, heightMetrics);
                        // The pixel size is set as layout params before loading, so the view
                        // already has the banner's size.
                        view.setLayoutParams(new ViewGroup.LayoutParams(widthPx, heightPx));
                        String html = s2sAd.nativeMediatedAsset.html;
                        if (html != null) {
                          // A null base URL makes WebView use about:blank; the markup is loaded
                          // directly as UTF-8 HTML rather than fetched.
                          view.loadDataWithBaseURL(null, html, "text/html; charset=utf-8",
                              "UTF-8", null);
                          return;
                        }
                      }
                      return;
                    }
                  }
                  return;
                }
                failMessage = "Invalid Response";
                break;
              }
              case INVALID:
                // INVALID has no usable mapping, so it reaches processor.fail with this message.
                failMessage = "Invalid Response";
                break;
              default:
                return;
            }
          } else {
            failMessage = "Session Id Not Available";
          }
        }
        // Shared exit for every case that broke out with a message, and for the missing session
        // id; each such path calls processor.fail once.
        processor.fail(failMessage);
        return;
      } else {
        ((AdProvider) providerCallback).onPreparationFinished(unitConfig);
      }
    } else {
      ((AdProvider) providerCallback).onPreparationFinished(unitConfig);
    }
  }

  /**
   * Canonical paths resolve ".." and symbolic links before comparing. The separator is appended so
   * a sibling directory that shares the prefix isn't accepted. With base "/data/c", target
   * "/data/cache" fails against the prefix "/data/c/", and campaign id "../x" resolves to
   * "/data/x" and fails. A target equal to the base also fails, and an IOException counts as
   * outside.
   */
  private static boolean isInsideDirectory(File base, File target) {
    try {
      String basePath = base.getCanonicalPath();
      String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
      return target.getCanonicalPath().startsWith(prefix);
    } catch (IOException e) {
      return false;
    }
  }

  /**
   * A failure skips only this ad. The next ad's preparation starts before this error is written to
   * the log.
   */
  @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
  public final void onPreparationFailed(String error) {
    Intrinsics.checkParameterIsNotNull(error, "error");
    prepareNextAd();
    Logger.log(this.logTag, "Ad Prep Failed " + error);
  }

  /** Hands each prepared ad to the provider and continues with the next one. */
  final class AdPreparedCallback extends FunctionReference implements
      Function1 {

    /**
     * Arity one, with the handler bound as the receiver that invoke reads back.
     */
    AdPreparedCallback(MediatedBidHandler handler) {
      super(1, handler);
    }

    /**
     * A prepared ad is kept only when its partner has a fill type; otherwise it is logged and
     * dropped. Either way the next ad is prepared.
     */
    @Override
    public Object invoke(Object p1) {
      Ad ad = (Ad) p1;
      Intrinsics.checkParameterIsNotNull(ad, "p1");
      MediatedBidHandler handler = (MediatedBidHandler) this.receiver;
      Objects.requireNonNull(handler);
      Intrinsics.checkParameterIsNotNull(ad, "ad");
      Partner partner = ad.partner;
      // Checks whether the mapping is valid.
      if (partner != null && partner.fillType != null) {

        // Adding valid ad to the queue.
        AdContainer container = new AdContainer(ad, true, false,
            false, true);
        // The ad's extras are copied onto the container the provider receives.
        container.extras = ad.extras;

        AdProvider provider = (AdProvider) handler.providerCallback;
        UnitConfig unit = handler.unitConfig;
        Objects.requireNonNull(provider);
        Intrinsics.checkParameterIsNotNull(unit, "unitConfig");
        Intrinsics.checkParameterIsNotNull(container, "adContainer");
        // If the unit has no active ad yet, this ad is activated at once. Otherwise it is added to
        // the unit's queue in adQueues, provided a queue exists for that unit.
        if (!provider.activeAds.containsKey(unit.unitId)) {
          Logger.log("AdProvider",
              new StringBuilder("Ad Queue Empty for ").append(unit.unitId)
                  .append(" adding to active and issuing callback").toString());
          provider.activateAd(container, unit.unitId);
        } else {
          Logger.log("AdProvider", "Adding to queue for " + unit.unitId + " ad " + container.ad.sessionId);
          ArrayDeque<AdContainer> queue = provider.adQueues.get(unit.unitId);
          if (queue != null) {
            queue.add(container);
          }
        }

      } else {
        Logger.log(handler.logTag, "Fill type Invalid after ad prepared. ");
      }
      // Preparation continues whether the ad was kept or dropped, so the queue keeps draining.
      handler.prepareNextAd();
      return Unit.INSTANCE;
    }

    /**
     * Name, owner and signature describe the referenced function for Kotlin reflection and don't
     * affect invoke.
     */
    @Override
    public final String getName() {
      return "onAdPrepared";
    }

    @Override
    public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(MediatedBidHandler.class);
    }

    @Override
    public final String getSignature() {
      return "onAdPrepared(Lcom/greedygame/core/network/model/responses/Ad;)V";
    }
  }

    /**
     * Creates the {@link AdProcessor} for this unit when the lazy value is first requested.
     */
    final class ProcessorFactory extends Lambda<AdProcessor> implements Function0<AdProcessor> {

        /**
         * Arity zero, matching Function0; invoke reads the enclosing handler's fields.
         */
        ProcessorFactory() {
            super(0);
        }

        @Override
        public AdProcessor invoke() {
            // The builder starts from the app config's context; the remaining parts are copied
            // from the enclosing handler.
            AdProcessor.Builder processorBuilder = new AdProcessor.Builder(MediatedBidHandler.this.appConfig.context);
            AppConfig appConfig = MediatedBidHandler.this.appConfig;
            Intrinsics.checkParameterIsNotNull(appConfig, "appConfig");
            processorBuilder.appConfig = appConfig;
            processorBuilder.settings = appConfig.partnerSettings;
            processorBuilder.configData = appConfig.getCacheManager();
            UnitConfig unitConfig = MediatedBidHandler.this.unitConfig;
            Intrinsics.checkParameterIsNotNull(unitConfig, "unitConfig");
            processorBuilder.unitConfig = unitConfig;
            MediatedAdsListener listener = MediatedBidHandler.this.mediatedAdsListener;
            Intrinsics.checkParameterIsNotNull(listener, "mediatedAdsEventListener");
            processorBuilder.mediatedAdsEventListener = listener;
            // All four parts must be present. Otherwise the error is logged and
            // MissingInfoException is thrown with its default message, since mask 1 selects it.
            if (processorBuilder.unitConfig == null || processorBuilder.appConfig == null
                    || processorBuilder.settings == null || processorBuilder.configData == null) {
                Logger.log("AdProcessor", "[ERROR] Need all the objects to construct");
                throw new MissingInfoException(null, 1);
            }
            StringBuilder builder = new StringBuilder("Created for unit Id ");
            UnitConfig builtUnit = processorBuilder.unitConfig;
            String unitId;
            // A missing unit or unit id is logged as the text "null" rather than failing.
            if (builtUnit == null || (unitId = builtUnit.unitId) == null) {
                unitId = "null";
            }

            Logger.log("AdProcessor", builder.append(unitId).toString());
            return new AdProcessor(processorBuilder);
        }
    }

    /**
     * All four arguments are null-checked before any field is set, so a null argument leaves no
     * half-built handler registered.
     */
    public MediatedBidHandler(AppConfig appConfig, UnitConfig unitConfig,
            ProviderCallback providerCallback, MediatedAdsListener mediatedAdsEventListener) {
        Intrinsics.checkParameterIsNotNull(appConfig, "appConfig");
        Intrinsics.checkParameterIsNotNull(unitConfig, "unitConfig");
        Intrinsics.checkParameterIsNotNull(providerCallback, "providerCallback");
        Intrinsics.checkParameterIsNotNull(mediatedAdsEventListener, "mediatedAdsEventListener");

        this.appConfig = appConfig;
        this.unitConfig = unitConfig;
        this.providerCallback = providerCallback;
        this.mediatedAdsListener = mediatedAdsEventListener;

        // Registered as an internal destroy listener on the SDK, which is how onDestroy gets
        // reached.
        GreedyGameAds.Companion.addInternalDestroyListener$greedygame_release(this);
        this.logTag = "InitHandler " + this.unitConfig.unitId;

        this.pendingAds = new ArrayDeque<>();
        // Kotlin's default lazy is synchronized, so the factory runs at most once, on the first
        // prepareNextAd that reaches a valid ad.
        this.processorLazy = LazyKt.lazy(new ProcessorFactory());
    }

    @Override
    public void onDestroy() {
        // Only the queue is cleared; afterwards prepareNextAd finds it empty and reports
        // preparation finished.
        pendingAds.clear();
    }
}
