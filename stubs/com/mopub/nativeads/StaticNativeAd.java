package com.mopub.nativeads;

/**
 * Stand-in for MoPub's static (image) native ad (MoPub is not served).
 */
public class StaticNativeAd extends BaseNativeAd {
    private Double starRating;

    public Double getStarRating() { return starRating; }
    public void setStarRating(Double starRating) { this.starRating = starRating; }
}
