/*
 * Shows the guide menu and sends the user either to one guide entry or to the chat room. Each
 * entry handler stores an image resource id in Prefs under GUIDEIMAGE and a text under GUIDETEXT,
 * then starts GuideDetailActivity, which reads those two keys back; the writes must therefore come
 * before startActivity. The room button opens ChatRoomActivity either at once or only after an
 * interstitial closes, depending on the ad flags in Prefs. onCreate also fills the banner slot and
 * two native slots from whichever ad source those flags select.
 */
package com.elvenex.sexyvideocall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.elvenex.sexyvideocall.constant.AdsUtil;
import com.elvenex.sexyvideocall.constant.ConstantValues;
import com.elvenex.sexyvideocall.constant.Prefs;
import com.elvenex.sexyvideocall.videochat.R;

public class GuideActivity extends AppCompatActivity {
    public ImageView imgBack;
    public RelativeLayout btnRoom;
    /**
     * adContainer is bound to banner_view; admobAd1 and admobAd2 hold native ads from either
     * source: loadNativeOtherAd and loadNativeOtherAd2 on the IS_OTHER_AD path, loadNativeAd and
     * loadNativeAdWithId on the IS_ADMOB_AD path.
     */
    public FrameLayout adContainer,admobAd1,admobAd2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // View lookup and listener setup are wrapped so a failure is printed instead of crashing.
        // The ad loading after the catch still runs, and receives whatever views were bound before
        // the failure.
        try {
            imgBack = findViewById(R.id.imgBack);
            btnRoom = findViewById(R.id.btnRoom);
            adContainer=findViewById(R.id.banner_view);
            admobAd1=findViewById(R.id.admobAd1);
            admobAd2=findViewById(R.id.admobAd2);
            imgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            btnRoom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        // An interstitial stands between the tap and the chat room only when
                        // IS_MORE_AD is set and at least one ad source is enabled. For example,
                        // IS_MORE_AD true, IS_OTHER_AD false and IS_ADMOB_AD true takes the
                        // loadInterstitialAd branch. With IS_MORE_AD false, the chat room always
                        // opens immediately.
                        if (Prefs.getBoolean(ConstantValues.IS_MORE_AD) && (Prefs.getBoolean(ConstantValues.IS_OTHER_AD) || Prefs.getBoolean(ConstantValues.IS_ADMOB_AD))) {
                            // IS_OTHER_AD is tested first, so it wins when both sources are
                            // flagged; the outer condition guarantees one of the two inner
                            // branches runs.
                            if (Prefs.getBoolean(ConstantValues.IS_OTHER_AD)) {
                                // The chat room is started only from onAdClosed, so navigation
                                // depends on AdsUtil calling this listener back.
                                AdsUtil.getInstance().loadInterstitialOtherAd(15000, true, false, false, new AdsUtil.AdCloseListenerGG() {
                                    @Override
                                    public void onAdClosed() {
                                        Intent intent = new Intent(GuideActivity.this, ChatRoomActivity.class);
                                        startActivity(intent);
                                    }
                                });
                            } else if (Prefs.getBoolean(ConstantValues.IS_ADMOB_AD)) {
                                AdsUtil.getInstance().loadInterstitialAd(15000, true, false, new AdsUtil.AdCloseListenerGoogle() {
                                    @Override
                                    public void onAdClosed(int successCode) {
                                        Intent intent = new Intent(GuideActivity.this, ChatRoomActivity.class);
                                        startActivity(intent);
                                    }
                                });
                            } 

                         }else{
                            // No interstitial is configured, so navigation is immediate.
                            Intent intent = new Intent(GuideActivity.this, ChatRoomActivity.class);
                            startActivity(intent);
                        }


                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
        // IS_OTHER_AD takes priority here as in the click handler. When neither flag is set, no ad
        // is requested and the three containers keep their layout content.
        if (Prefs.getBoolean(ConstantValues.IS_OTHER_AD)) {
            AdsUtil.getInstance().loadBannerOtherAd(this, adContainer);
            AdsUtil.getInstance().loadNativeOtherAd(this, admobAd1);
            AdsUtil.getInstance().loadNativeOtherAd2(this, admobAd2);
        } else if (Prefs.getBoolean(ConstantValues.IS_ADMOB_AD)) {
            // The callbacks on these native loads are empty because nothing has to happen after
            // them.
            AdsUtil.getInstance().loadNativeAd(this, admobAd1, new AdsUtil.AdCloseListenerGoogle() {
                @Override
                public void onAdClosed(int successCode) {
                }
            });
            // The second native slot takes its unit id from the ADMOB_NATIVE preference, falling
            // back to the R.string.ADMOB_NATIVE resource when that key is unset.
            AdsUtil.getInstance().loadNativeAdWithId(this, Prefs.getString(ConstantValues.ADMOB_NATIVE,getString(R.string.ADMOB_NATIVE)), admobAd2, new AdsUtil.AdCloseListenerGoogle() {
                @Override
                public void onAdClosed(int successCode) {
                }
            });
            AdsUtil.getInstance().loadBannerAd(this, adContainer);

            // Only the IS_ADMOB_AD path makes this extra interstitial request at startup, and only
            // when IS_MORE_AD is set; its callback does nothing.
            if (Prefs.getBoolean(ConstantValues.IS_MORE_AD)) {
                AdsUtil.getInstance().loadInterstitialAd(15000, false, true, new AdsUtil.AdCloseListenerGoogle() {
                    @Override
                    public void onAdClosed(int successCode) {

                    }
                });
            }

        }
    }

    /**
     * Takes a View so it can act as a layout click handler; nothing in this class calls it. Each
     * guide handler overwrites both keys, so the detail screen always shows the last entry tapped.
     */
    public void videocall(View view) {
        Prefs.putInt(ConstantValues.GUIDEIMAGE,R.drawable.g6);
        Prefs.putString(ConstantValues.GUIDETEXT,"Welcome to live chat Voov Video App Advice Video chats with anyone in the grouped community whether they’re on mobile. Meet hot girl live-streaming apps, Voov is an app so popular app for live chat in google play store. Live Me is a live stream video app where you can interact with VJs through broadcasting. You can show your talents through live streaming and grow your fan club. you can chat with broadcasters near you and send virtual gifts to grab their attention. All the interaction is real time. Main Features - chat and Live Anywhere that you want - Free to download and use with smartphone (iPhone or Android) - Easy to get started with no profile creation or photos to take. - Join and chat together - Meet new friends and enjoy with them - Lots of Event for everyone celebrities awaiting you - Earn money, just exchange your gifts - Become a VJ,Dance,Talk,Chat, Earn more income by upgrading star - Special live stream private room You can find out this app on google play store. We Recommend it.");
        startActivity(new Intent(GuideActivity.this, GuideDetailActivity.class));
    }

    /**
     * Uses the same g6 drawable as videocall; only the stored text differs.
     */
    public void sexyvideocall(View view) {
        Prefs.putInt(ConstantValues.GUIDEIMAGE, R.drawable.g6);
        Prefs.putString(ConstantValues.GUIDETEXT,"Google Hangouts an excellent option for individuals who want to organize large, private conference calls,or who want to stream interviews from the video chat function directly to a YouTube channel.For instance, when I helped host the Blog Well Summit online conference series (geared toward health and wellness bloggers and focusing on blog design, branding, and development), we held our live interview panels through Google Hangouts. Our viewers could watch and participate by joining in on YouTube, Google Hangouts, or the Blog Well Summit website (Google owns and operates YouTube, enabling Hangout leaders to link their accounts and stream live Hangouts to YouTube). Hangout leaders can also embed a live stream on any website, as we did with our Blog Well Summit interview panels. Google Hangouts are currently databites.");
        startActivity(new Intent(GuideActivity.this, GuideDetailActivity.class));
    }
    /**
     * Same pattern with the g5 drawable.
     */
    public void hottygirl(View view) {
        Prefs.putInt(ConstantValues.GUIDEIMAGE, R.drawable.g5);
        Prefs.putString(ConstantValues.GUIDETEXT,"Skype is a mostly databites video chat, file sharing, and instant-messenger service owned by Microsoft. It’s quite possibly the most used, most well-known one of the bunch. Computer-to-computer calling is databites, but if you want to call mobile phones or landlines from your Skype service, you have to pay a fee. For United States customers, these fees range from $3 to $14 per month. I use Skype to host video interviews with guests from around the world for a weekly podcast.");
        startActivity(new Intent(GuideActivity.this, GuideDetailActivity.class));
    }
    /**
     * Same pattern with the g4 drawable.
     */
    public void lostofgirl(View view) {
        Prefs.putInt(ConstantValues.GUIDEIMAGE, R.drawable.g4);
        Prefs.putString(ConstantValues.GUIDETEXT,"mogo is a new live video chat social network and that I recommend to download and use it. Super hit live chat app.Today,Download on google play store.Near by meet new friends. This app enables you to find visitors to talk to-you can either join a public chat room.You can send images, videos, animations, voice and video messages to your friends with Video Chat. Get with friends and family on video together, make group video calls, group stickers and messaging.Today start saving money, because you can just connect to friends and family by inviting them to become listed on now. Download Free on google play store.We Recommend it");
        startActivity(new Intent(GuideActivity.this, GuideDetailActivity.class));
    }
    /**
     * Same pattern with the g1 drawable.
     */
    public void livestream(View view) {
        Prefs.putInt(ConstantValues.GUIDEIMAGE, R.drawable.g1);
        Prefs.putString(ConstantValues.GUIDETEXT,"Memba Live Video Streaming Chat Dating. We recommened app for live chat today.This app offers a simple way to meet people online. Live Join WIth VJ Hot Girl Streaming. Meet new friend.The best app for joining along with the millions of other daters downloading. You can contact and receive messages for databites.Join chat with VJ dance girl,Talk,Chat ,Share experience life.Including options such as being notified if someone interest in you.You can make databites video calls, voice calls, and send text messages to anyone and get connected with friends and family. Looking for a playmate? Its databites to join and set up a profile.Youll find the basic information requested on any online dating service, like age preferences, physical attributes, and lifestyle habits. Download databites on google play store.We Recommend it.5 Stars live chat video streaming app");
        startActivity(new Intent(GuideActivity.this, GuideDetailActivity.class));
    }
}
