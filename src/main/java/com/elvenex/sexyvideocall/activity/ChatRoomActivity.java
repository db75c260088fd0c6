/*
 * Lets the user pick one of five room buttons. Each pick draws a random RandomModel entry, saves
 * its url in Prefs under VIDEO_URL and opens ConnectActivity. The list is kept in two places: a
 * JSON string in Prefs under VIDEOLIST, filled by a one-time Firebase read in fetchVideoList, and
 * the in-memory randomModelList, which loadCachedVideoList rebuilds from that JSON in onCreate and
 * whenever it runs empty. Picks remove entries only from the in-memory copy, so the cached JSON
 * stays whole. onCreate also loads ads into three containers, chosen by the Prefs ad flags.
 */
package com.elvenex.sexyvideocall.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elvenex.sexyvideocall.constant.AdsUtil;
import com.elvenex.sexyvideocall.constant.ConstantValues;
import com.elvenex.sexyvideocall.constant.Prefs;
import com.elvenex.sexyvideocall.data.RandomModel;
import com.elvenex.sexyvideocall.videochat.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ChatRoomActivity extends AppCompatActivity implements View.OnClickListener {
    public Button btnRoom2;
    public Button btnRoom3;
    public Button btnRoom4;
    public Button btnRoom5;
    public View parentLayout;

    public Button btnRoom1;
    public FrameLayout adContainer;

    /**
     * Entry most recently picked by onClick; its url is what the next screen receives through
     * Prefs.
     */
    public RandomModel randomCalls;
    /**
     * Working copy of the video list. onClick removes each pick from it, and fetchVideoList
     * replaces it with a fresh empty list before its read completes.
     */
    public List<RandomModel> randomModelList = new ArrayList<>();
    public FrameLayout admobNative1;
    public FrameLayout admobNative2;
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // All five room buttons share one branch, so the room pressed does not affect which video
        // is chosen.
        switch (v.getId()) {
            case R.id.btnRoom1:
            case R.id.btnRoom2:
            case R.id.btnRoom3:
            case R.id.btnRoom4:
            case R.id.btnRoom5:
                try {
                    // a network type of 0 means there is no connection
                    if (ConstantValues.getNetworkType(this) != 0) {
                        // Refills from the cached JSON once every entry has been drawn. For
                        // example, with three cached entries, three clicks empty the list and the
                        // fourth click reloads all three.
                        if (randomModelList == null || randomModelList.size() == 0) {
                            randomModelList = loadCachedVideoList();
                        }
                        // The test is on the cached JSON in Prefs, not on the in-memory list; an
                        // empty value there means no list is cached yet, so a fetch is started
                        // instead of a pick.
                        if (!Prefs.getString(ConstantValues.VIDEOLIST).isEmpty()){
                            Random random = new Random();
                            // nextInt(n) yields 0 to n-1, so with two entries left it returns 0 or
                            // 1. remove then returns that entry and drops it, so it is not drawn
                            // again until the next refill.
                            int randomValue = random.nextInt(randomModelList.size());
                            randomCalls = randomModelList.remove(randomValue);
                            // The url is passed through Prefs rather than the Intent, so the
                            // screen that uses it must read VIDEO_URL.
                            Prefs.putString(ConstantValues.VIDEO_URL,randomCalls.url);
                            Intent intent = new Intent(ChatRoomActivity.this,ConnectActivity.class);
                            startActivity(intent);
                        }else {
                            // The read is asynchronous, so this click still ends with the toast; a
                            // later click finds VIDEOLIST saved once onDataChange has run.
                            fetchVideoList();
                            Toast.makeText(this, "Server error.Try again.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "No Internet Connection.", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    // ===== ===== ===== ===== TOOLS ===== ===== ===== ===== //

    public void fetchVideoList(){
        if (ConstantValues.getNetworkType(this) != 0) {
            randomModelList = new ArrayList<>();
            // The database path comes from Prefs under DATABASE_KEY, with the DataKey string
            // resource as the fallback; a single-value listener reads it once and does not keep
            // listening.
            FirebaseDatabase.getInstance().getReference(Prefs.getString(ConstantValues.DATABASE_KEY, getString(R.string.DataKey))).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    try {
                        // The snackbar stays until acted on; its Try Again action calls
                        // fetchVideoList again, which repeats the network check.
                        Snackbar.make(ChatRoomActivity.this.parentLayout, "No Internet Connection", Snackbar.LENGTH_INDEFINITE).setAction("Try Again", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                fetchVideoList();
                            }
                        }).setActionTextColor(getResources().getColor(android.R.color.holo_red_light)).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    try {
                        if (snapshot.exists()) {
                            randomModelList.clear();
                            for (DataSnapshot child : snapshot.getChildren()) {
                                RandomModel root = child.getValue(RandomModel.class);
                                randomModelList.add(root);
                            }
                            Gson gson = new Gson();
                            String json = gson.toJson(randomModelList);
                            // Saving the list as JSON lets loadCachedVideoList rebuild it in later
                            // sessions without another read.
                            Prefs.putString(ConstantValues.VIDEOLIST,json);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } else {
            try {
                Snackbar.make(this.parentLayout, "No Internet Connection", Snackbar.LENGTH_INDEFINITE).setAction("Try Again", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fetchVideoList();
                    }
                }).setActionTextColor(getResources().getColor(android.R.color.holo_red_light)).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public List<RandomModel> loadCachedVideoList(){
        String json = Prefs.getString(ConstantValues.VIDEOLIST,"");
        Gson gson = new Gson();
        // The TypeToken carries the generic type ArrayList<RandomModel>, which a plain class
        // literal cannot express, so Gson builds RandomModel objects.
        List<RandomModel> list = gson.fromJson(json,
                new TypeToken<ArrayList<RandomModel>>() {}.getType());
        return list;
    }

    // ===== ===== ===== ===== OVERRIDE ===== ===== ===== ===== //

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_room);

        try {

            parentLayout=findViewById(android.R.id.content);
            adContainer = findViewById(R.id.banner_view);
            admobNative1 = findViewById(R.id.admobNative1);
            admobNative2 = findViewById(R.id.admobNative2);
            // Seeds the in-memory list from whatever a previous fetch cached; no fetch is started
            // here.
            randomModelList = loadCachedVideoList();

            btnRoom1 = findViewById(R.id.btnRoom1);
            btnRoom2 = findViewById(R.id.btnRoom2);
            btnRoom3 = findViewById(R.id.btnRoom3);
            btnRoom4 = findViewById(R.id.btnRoom4);
            btnRoom5 = findViewById(R.id.btnRoom5);
            btnRoom2.setOnClickListener(this);
            btnRoom1.setOnClickListener(this);
            btnRoom3.setOnClickListener(this);
            btnRoom4.setOnClickListener(this);
            btnRoom5.setOnClickListener(this);



        } catch (Exception e) {
            e.printStackTrace();
        }
        // IS_ADMOB_AD is checked before IS_OTHER_AD, so with both set only the first branch runs.
        // The close listeners are empty, so no navigation on this screen depends on the ads.
        if (Prefs.getBoolean(ConstantValues.IS_ADMOB_AD)) {
            AdsUtil.getInstance().loadInterstitialAd(20000, false,true, new AdsUtil.AdCloseListenerGoogle() {
                @Override
                public void onAdClosed(int navigateToWhichActivity) {
                }
            });
            AdsUtil.getInstance().loadNativeAd(this,admobNative1, new AdsUtil.AdCloseListenerGoogle() {
                @Override
                public void onAdClosed(int navigateToWhichActivity) {
                }
            });
            AdsUtil.getInstance().loadNativeAdWithId(this, Prefs.getString(ConstantValues.ADMOB_NATIVE, getString(R.string.ADMOB_NATIVE)), admobNative2, new AdsUtil.AdCloseListenerGoogle() {
                @Override
                public void onAdClosed(int navigateToWhichActivity) {
                }
            });
            AdsUtil.getInstance().loadBannerAd(this, adContainer);
        } else if (Prefs.getBoolean(ConstantValues.IS_OTHER_AD)) {
            AdsUtil.getInstance().loadInterstitialOtherAd(15000, false,false,true, new AdsUtil.AdCloseListenerGG() {
                @Override
                public void onAdClosed() {

                }
            });
            AdsUtil.getInstance().loadBannerOtherAd(this, adContainer);
            AdsUtil.getInstance().loadNativeOtherAd(this,admobNative1);
            AdsUtil.getInstance().loadNativeOtherAd2(this,admobNative2);
        }
    }
}
