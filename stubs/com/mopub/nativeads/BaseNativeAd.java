package com.mopub.nativeads;

/*
 * Stand-in for MoPub's native ad (MoPub is not served): the texts and image urls of the ad and the
 * view prepared for it.
 */

import android.view.View;

public abstract class BaseNativeAd {
    private String title;
    private String text;
    private String callToAction;
    private String iconImageUrl;
    private String mainImageUrl;
    public View preparedView;

    /** MoPub tracks impressions and clicks on the prepared view; the stand-in keeps it. */
    public void prepare(View view) {
        preparedView = view;
    }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getCallToAction() { return callToAction; }
    public void setCallToAction(String callToAction) { this.callToAction = callToAction; }
    public String getIconImageUrl() { return iconImageUrl; }
    public void setIconImageUrl(String iconImageUrl) { this.iconImageUrl = iconImageUrl; }
    public String getMainImageUrl() { return mainImageUrl; }
    public void setMainImageUrl(String mainImageUrl) { this.mainImageUrl = mainImageUrl; }
}
