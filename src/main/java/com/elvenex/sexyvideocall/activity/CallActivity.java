/*
 * Plays a video from the URL stored in Prefs as the remote side of a call while a camera preview
 * shows the user, and closes itself on timed or player-driven events. onCreate builds the shared
 * progress dialog, then calls initViews and then initPlayer. From there the player callbacks drive
 * the screen: READY hides the dialog, opens the camera chosen by API level and starts a 20 second
 * timer to finish, while ENDED and errors finish at once. mHandler holds the pending timers, and
 * the user-driven exits pause the player and clear them. Ads are chosen by the IS_ADMOB_AD and
 * IS_OTHER_AD flags.
 */
package com.elvenex.sexyvideocall.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.AdView;
import com.otaliastudios.cameraview.CameraView;
import com.elvenex.sexyvideocall.constant.AdsUtil;
import com.elvenex.sexyvideocall.constant.ConstantValues;
import com.elvenex.sexyvideocall.constant.Prefs;
import com.elvenex.sexyvideocall.constant.ProgressDlg;
import com.elvenex.sexyvideocall.constant.Utils;
import com.elvenex.sexyvideocall.videochat.R;

import unnamed.Facing;

/**
 * Acts as its own player listener and click listener, so the dismiss, mute and switch-camera
 * buttons all arrive in onClick and are told apart by view id.
 */
public class CallActivity extends AppCompatActivity implements Player.EventListener, View.OnClickListener {
    public static final int DEFAULT_CODE = 0;

    public CameraView cameraView1, cameraView2;
    public CardView cardView1, cardView2;
    public PlayerView videoPlayer;
    public ImageView imgMute;
    /**
     * Created in initPlayer, then released and set to null in onDestroy; the null checks elsewhere
     * make pausePlayer and setMuted do nothing to playback after that.
     */
    public SimpleExoPlayer player;
    /**
     * Main-thread handler holding the 20 second READY timers; removeCallbacksAndMessages(null) on
     * it cancels all of them at once.
     */
    public Handler mHandler;
    /**
     * Means the next mute tap will mute: true mutes and flips to false, false unmutes and flips
     * back to true. READY forces muted and sets it to false, so the first tap after playback
     * starts unmutes.
     */
    public boolean isMute = true;
    public FrameLayout adContainer;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);
        try {
            ImageView imgReport;
            imgReport = findViewById(R.id.imgReport);

            adContainer = findViewById(R.id.banner_view);
            try {
                // The dialog is stored in the static Utils.altDialogProgress so
                // Utils.dismissProgressDialog can hide it from the player callbacks; it is
                // non-cancelable, so touches and the back key cannot close it.
                ProgressDlg.Builder progressBuilder = new ProgressDlg.Builder();
                progressBuilder.context = this;
                Utils.altDialogProgress = new ProgressDlg(progressBuilder.context, progressBuilder.cancelable,
                        progressBuilder.cancelListener, null);
                Utils.altDialogProgress.setCancelable(false);
                Utils.altDialogProgress.setCanceledOnTouchOutside(false);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Bound to the main looper so timer callbacks can touch views and call finish
            // directly.
            mHandler = new Handler(Looper.getMainLooper());

            // initViews must run first, because initPlayer calls hideController and setPlayer on
            // the videoPlayer view that initViews finds.
            initViews();
            initPlayer();

            imgReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(CallActivity.this);
                    builder.setTitle("Report User");
                    builder.setMessage("Are You Sure to report this user?")
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                // Yes only shows the confirmation toast and then leaves the same
                                // way as the other exits: finish, pause playback and cancel the
                                // pending timers.
                                public void onClick(DialogInterface dialog, int id) {
                                    Toast.makeText(CallActivity.this, "Your report has been sent", Toast.LENGTH_LONG).show();
                                    dialog.cancel();
                                    CallActivity.this.finish();
                                    pausePlayer();
                                    if (mHandler != null) {
                                        mHandler.removeCallbacksAndMessages(null);
                                    }
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    Dialog alert = builder.create();
                    alert.setCancelable(false);
                    alert.setCanceledOnTouchOutside(false);
                    alert.show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Banner choice: IS_OTHER_AD selects the other network's banner, and anything else selects
        // the standard banner.
        if (Prefs.getBoolean(ConstantValues.IS_OTHER_AD)) {
            AdsUtil.getInstance().loadBannerOtherAd(CallActivity.this, adContainer);
        } else {
            AdsUtil.getInstance().loadBannerAd(CallActivity.this, adContainer);
        }

        // Runs only while FIRST has never been stored as true. FIRST is set at once, and 5 seconds
        // later the screen closes with a prompt to search again, so later visits skip this.
        if (!Prefs.getBoolean(ConstantValues.FIRST, false)) {
            Prefs.putBoolean(ConstantValues.FIRST, true);
            // This timer is posted on its own Handler rather than mHandler, so the cleanup calls
            // on mHandler do not cancel it.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(CallActivity.this, "Search again!", Toast.LENGTH_SHORT).show();
                    CallActivity.this.finish();
                    pausePlayer();
                    if (mHandler != null) {
                        mHandler.removeCallbacksAndMessages(null);
                    }
                }
            }, 5000);
        }
    }

    public final void initPlayer() {
        // The whole player setup below sits in one try, so any exception during setup is only
        // printed and the progress dialog is still shown afterwards.
        String VIDEO_URL = Prefs.getString(ConstantValues.VIDEO_URL);

        try {

            // Buffer durations passed below, in ms: at least 32768 and at most 65536 kept
            // buffered, and 1024 needed before playback starts or resumes after a rebuffer, so
            // playback begins after about one second of data.
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();

            // track selector parameters are updated for creating the track
            // selector instance with the help of video track selection factory
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);

            // sets the loadControl that controls data buffering in ExoPlayer
            DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                    .setBufferDurationsMs(
                            32768,
                            65536,
                            1024,
                            1024)
                    .createDefaultLoadControl();

            // Creating the instance of ExoPlayer
            player = ExoPlayerFactory.newSimpleInstance(this, trackSelector, loadControl);
            // Produces DataSource instances through which media data is loaded.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this,
                    Util.getUserAgent(this, "videocallapp"));

            // A progressive source plays a single media file by URL, without an adaptive streaming
            // manifest.
            ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(VIDEO_URL));

            // now prepare the media source
            player.prepare(videoSource);
            videoPlayer.hideController();
            videoPlayer.setPlayer(player);
            player.setPlayWhenReady(true);
            // From here on, player state changes arrive in onPlayerStateChanged and onPlayerError
            // on this activity.
            player.addListener(this);
        } catch (Exception e) {
            // if any exception occur then it will catch here

            e.printStackTrace();
        }
        try {
            // Shown last, and hidden again on READY, on IDLE or on a player error.
            if (Utils.altDialogProgress != null) {
                if (!Utils.altDialogProgress.isShowing())
                    Utils.altDialogProgress.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // initialize the views
    public final void initViews() {
        try {
            cardView1 = findViewById(R.id.card1);
            videoPlayer = findViewById(R.id.videoplayer);
            cameraView1 = findViewById(R.id.cameraView1);

            cardView2 = findViewById(R.id.cardview2);
            cameraView2 = findViewById(R.id.cameraview2);

            ImageView imgSwitchCamera = findViewById(R.id.switchCamera);
            ImageView imgDismiss = findViewById(R.id.dismiss);
            imgMute = findViewById(R.id.mute);

            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

            imgDismiss.setOnClickListener(this);
            imgMute.setOnClickListener(this);
            imgSwitchCamera.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // method to pause the player
    public final void pausePlayer() {
        // Only stops playback; the player is kept so onRestart can resume it, and it is released
        // in onDestroy.
        if (player != null) {
            player.setPlayWhenReady(false);
            player.getPlaybackState();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // Pending timers are cleared before the player is released, so none of them runs after
        // teardown.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (player != null) {
            player.release();
            player = null;
        }

        super.onDestroy();
        if (cameraView1 != null) {
            cameraView1.destroy();
        }
        if (cameraView2 != null) {
            cameraView2.destroy();
        }

    }

    // method to set the mute and unmute
    public void setMuted(boolean muted) {
        try {
            if (muted) {
                // Swaps the icon and the volume together so the icon matches the volume: 0 when
                // muted, 1 when not.
                Utils.loadImageIntoView(CallActivity.this, imgMute, R.drawable.ic_mute);
                if (player != null)
                    player.setVolume(0f);
            } else {
                Utils.loadImageIntoView(CallActivity.this, imgMute, R.drawable.ic_un_mute);
                if (player != null)
                    player.setVolume(1f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // implement on back press method
    @Override
    public void onBackPressed() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("End Call?");
            builder.setMessage("Are you sure you want to end call?")
                    .setCancelable(false)
                    .setPositiveButton("Yes,end it!", new DialogInterface.OnClickListener() {
                        // Confirming ends the call: finish, pause, and cancel the pending timers
                        // so no READY timer fires later.
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            CallActivity.this.finish();
                            pausePlayer();
                            if (mHandler != null) {
                                mHandler.removeCallbacksAndMessages(null);
                            }
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            Dialog alert = builder.create();
            alert.setCancelable(false);
            alert.setCanceledOnTouchOutside(false);
            alert.show();
        } catch (Exception e) {
            // If the dialog cannot be built or shown, the call ends directly without asking.
            CallActivity.this.finish();
            pausePlayer();
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
            e.printStackTrace();
        }

    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {

        // Dismiss hands closing to the ad close callback. When neither IS_ADMOB_AD nor IS_OTHER_AD
        // is set, it closes at once.
        switch (v.getId()) {
            case R.id.dismiss:
                // IS_ADMOB_AD is checked first, so when both flags are set the AdMob path wins.
                if (Prefs.getBoolean(ConstantValues.IS_ADMOB_AD)) {
                    AdsUtil.getInstance().loadInterstitialAd(20000L, false, false, new AdsUtil.AdCloseListenerGoogle() {
                        @Override
                        public void onAdClosed(int from_where) {

                            CallActivity.this.finish();
                            pausePlayer();
                            if (mHandler != null) {
                                mHandler.removeCallbacksAndMessages(null);
                            }

                        }
                    });
                } else if (Prefs.getBoolean(ConstantValues.IS_OTHER_AD)) {
                    // Same exit as the AdMob path, but it waits for the other network's close
                    // callback.
                    AdsUtil.getInstance().loadInterstitialOtherAd(10000L, false, false, false, new AdsUtil.AdCloseListenerGG() {
                        @Override
                        public void onAdClosed() {
                            CallActivity.this.finish();
                            pausePlayer();
                            if (mHandler != null) {
                                mHandler.removeCallbacksAndMessages(null);
                            }
                        }
                    });
                } else {
                    CallActivity.this.finish();
                    pausePlayer();
                    if (mHandler != null) {
                        mHandler.removeCallbacksAndMessages(null);
                    }
                }
                break;
            case R.id.mute:
                // Example: after READY isMute is false, so the first tap unmutes and sets it to
                // true, and the next tap mutes and sets it to false.
                if (isMute) {
                    setMuted(true);
                    isMute = false;
                } else {
                    setMuted(false);
                    isMute = true;
                }
                break;
            case R.id.switchCamera:
                try {
                    // On API 26 and above the second camera view is used, below that the first.
                    // This matches the card that READY makes visible, so the switch acts on the
                    // preview the user sees.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (cameraView2 == null) {
                            return;
                        }

                        // Toggles between FRONT and BACK; any facing that is not FRONT switches to
                        // FRONT.
                        if (cameraView2.getFacing() == Facing.FRONT) {
                            cameraView2.setFacing(Facing.BACK);
                        } else {
                            cameraView2.setFacing(Facing.FRONT);
                        }

                    } else {
                        if (cameraView1 == null) {
                            return;
                        }
                        if (cameraView1.getFacing() == Facing.FRONT) {
                            cameraView1.setFacing(Facing.BACK);
                        } else {
                            cameraView1.setFacing(Facing.FRONT);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    //check the state of player
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        // Two switches on the same state: the first handles ENDED and IDLE, the second handles
        // READY, and BUFFERING matches neither.
        switch (playbackState) {
            case Player.STATE_ENDED:
                Toast.makeText(this, "User left call..Search again",
                        Toast.LENGTH_LONG).show();
                // Reaching the end of the video closes the screen at once; pending mHandler timers
                // are not cleared here but are cleared in onDestroy.
                CallActivity.this.finish();
                pausePlayer();
                break;
            case Player.STATE_IDLE:
                // IDLE, the state of a player with nothing loaded or after a stop or failure,
                // hides the progress dialog without closing the screen.
                Utils.dismissProgressDialog();
                break;
        }

        switch (playbackState) {
            case Player.STATE_READY:
                try {
                    // Every entry into STATE_READY posts another 20 s timer, including after a
                    // rebuffer, and each one finishes the activity. Timers are cleared on destroy
                    // and on the exit paths.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(CallActivity.this, "User left call..Search again",
                                    Toast.LENGTH_LONG).show();
                            CallActivity.this.finish();
                            pausePlayer();

                        }
                    }, 20000);

                    // Only the card that matches the API level is shown and only its camera is
                    // opened, the same choice made in switchCamera and onResume.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        cardView2.setVisibility(View.VISIBLE);
                        cardView1.setVisibility(View.GONE);
                        if (cameraView2 != null) {
                            cameraView2.open();
                        }
                    } else {
                        cardView2.setVisibility(View.GONE);
                        cardView1.setVisibility(View.VISIBLE);
                        if (cameraView1 != null) {
                            cameraView1.open();
                        }
                    }
                    videoPlayer.setVisibility(View.VISIBLE);
                    // Each READY starts muted again and marks the next tap as unmute, even if the
                    // user had unmuted before a rebuffer.
                    setMuted(true);
                    isMute = false;
                    imgMute.setClickable(true);
                    Utils.dismissProgressDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }

    }

    //if any exception occur ,show message
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Any playback error is shown to the user as the other side leaving, and the screen
        // closes.
        Utils.dismissProgressDialog();
        Toast.makeText(this, "User left call..Search again", Toast.LENGTH_LONG).show();
        CallActivity.this.finish();
        pausePlayer();
    }

    @Override
    public void onPause() {
        try {
            if (mHandler != null) {
                mHandler.removeCallbacks(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Playback stops and both camera previews close whenever the screen leaves the foreground;
        // onResume reopens one camera and onRestart resumes playback.
        pausePlayer();
        super.onPause();
        if (cameraView1 != null) {
            cameraView1.close();
        }
        if (cameraView2 != null) {
            cameraView2.close();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (player != null) {
            // Resumes playback only after the activity comes back from being stopped; a pause
            // without a stop resumes nothing here.
            player.setPlayWhenReady(true);
            player.getPlaybackState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Reopens the same camera view that READY chose for this API level; the early return
            // skips opening when that view was not found.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (cameraView2 == null) {
                    return;
                }
                cameraView2.open();
            } else {
                if (cameraView1 == null) {
                    return;
                }
                cameraView1.open();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
