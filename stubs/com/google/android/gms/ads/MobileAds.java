package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's SDK entry class (play-services-ads is not served): an empty class, whose
 * presence tells unnamed.MediatedBidHandler that the AdMob SDK is on the class path.
 */
public class MobileAds {
}
