package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Facebook ads SDK's interstitial ad (not the real library): each load is filled with a blank test ad. */
public class InterstitialAd implements Ad {
	private InterstitialAdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context, String placementId) {
	}

	/** Loads once the main looper runs, so a listener set right after this call still hears onAdLoaded. */
	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(() -> {
			loaded = true;
			if (listener != null) {
				listener.onAdLoaded(this);
			}
		});
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	/** Whether an ad is loaded and not yet shown. */
	public boolean isAdLoaded() {
		return loaded;
	}

	/** Drops the loaded ad and the listener. */
	public void destroy() {
		loaded = false;
		listener = null;
	}

	/** Shows the loaded ad: it is displayed and at once dismissed. */
	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		if (listener != null) {
			// Both run inside show(); the real SDK reports dismissal only when the user closes the
			// ad.
			listener.onInterstitialDisplayed(this);
			listener.onInterstitialDismissed(this);
		}
	}
}
