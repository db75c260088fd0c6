/*
 * Shows a banner ad as the whole screen of an interstitial activity. The constructor null-checks
 * its arguments and takes the activity from the presenter field inherited from the base class.
 * That object must be an InterstitialActivity, or the cast throws. render then inflates the
 * template and makes it the activity's content. It centres the banner in the template's container
 * and wires the close view to close that same activity. render must run after setContentView has
 * been possible, because both views it looks up come from the inflated template.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.greedygame.core.AppConfig;
import com.greedygame.core.GreedyGameAds;
import com.greedygame.core.network.model.responses.Ad;
import com.greedygame.core.uii.CloseImageView;
import com.elvenex.sexyvideocall.videochat.R;

import sdk.core.internal.interstitial.InterstitialActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class BannerInterstitialView extends BaseMediatedView {

  /**
   * Banner view placed into the template's container on each render.
   */
  public final AdView bannerAdView;
  /**
   * Host activity whose content render replaces.
   */
  public final Activity activity;
  /**
   * Kept so the close listener can reach the hosting interstitial activity when the user taps
   * close.
   */
  public final HostActivity mediationPresenter;

  @Override
  public void render() {

    LayoutInflater from = LayoutInflater.from(activity);
    // Inflated with no parent and not attached, so setContentView below is what puts it on screen.
    View contentView = from.inflate(R.layout.banner_interstitial_template, null, false);

    activity.setContentView(contentView);
    // Found through the activity only after setContentView, since the id exists only inside the
    // inflated template.
    FrameLayout container = activity.findViewById(R.id.bannerAdContainer);

    // Wrap-content on both axes keeps the banner at its own size rather than stretching it to the
    // container.
    FrameLayout.LayoutParams params =
        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    params.gravity = Gravity.CENTER;

    ViewUtils.attach(bannerAdView, container, params);

    CloseImageView closeImageView = activity.findViewById(R.id.unifiedClose);

    // The cast throws ClassCastException if the presenter's activity isn't an InterstitialActivity
    // at tap time.
    closeImageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ((InterstitialActivity) mediationPresenter.getActivity()).close();
      }
    });
  }

  public BannerInterstitialView(HostActivity mediationPresenter, AdResult<?> adView, Ad mAd,
      AdView bannerAdView) {
    super(mediationPresenter, adView);
    // These checks run after super, so the base constructor has already received both values.
    Intrinsics.checkParameterIsNotNull(mediationPresenter, "mediationPresenter");
    Intrinsics.checkParameterIsNotNull(adView, "adView");
    Intrinsics.checkParameterIsNotNull(mAd, "mAd");
    Intrinsics.checkParameterIsNotNull(bannerAdView, "bannerAdView");
    this.mediationPresenter = mediationPresenter;
    this.bannerAdView = bannerAdView;

    // Reads the presenter field inherited from the base class; a non-interstitial activity fails
    // the cast and a null one fails requireNonNull.
    InterstitialActivity hostActivity = (InterstitialActivity) presenter.getActivity();
    Objects.requireNonNull(hostActivity);
    this.activity = hostActivity;
    GreedyGameAds ads = GreedyGameAds.Companion.getINSTANCE$greedygame_release();
    AppConfig appConfig = ads != null ? ads.getAppConfig() : null;
    if (appConfig != null) {
      appConfig.getCacheManager();
    }
  }
}
