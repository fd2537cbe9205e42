package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import d.b.b.a.a.b.j;

/** Stand-in for the ads SDK's unified native ad view (not the real library): a frame that remembers its asset views. */
public class UnifiedNativeAdView extends FrameLayout {
	private View headline, body, callToAction, icon, price, starRating, store, advertiser;

	public UnifiedNativeAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Ignores the view; the real ad view keeps it as the ad's media asset.
	 */
	public void setMediaView(MediaView view) { }
	public View getHeadlineView() { return headline; }
	public void setHeadlineView(View view) { headline = view; }
	public View getBodyView() { return body; }
	public void setBodyView(View view) { body = view; }
	public View getCallToActionView() { return callToAction; }
	public void setCallToActionView(View view) { callToAction = view; }
	public View getIconView() { return icon; }
	public void setIconView(View view) { icon = view; }
	public View getPriceView() { return price; }
	public void setPriceView(View view) { price = view; }
	public View getStarRatingView() { return starRating; }
	public void setStarRatingView(View view) { starRating = view; }
	public View getStoreView() { return store; }
	public void setStoreView(View view) { store = view; }
	public View getAdvertiserView() { return advertiser; }
	public void setAdvertiserView(View view) { advertiser = view; }

	/** Attaches the ad shown in this view; the test ad needs nothing from it. */
	public void setNativeAd(j ad) { }
}
