/*
 * Interstitial listener for the search screen that finishes the activity once the ad is dismissed.
 * Displays, errors, loads, clicks and impressions are ignored, so this listener finishes the
 * screen only on dismissal.
 */
package app.caller.lookup;

import black.orange.caller.number.location.corner.Orange_Search_CallActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class SearchAdListener implements InterstitialAdListener
{
	public final Orange_Search_CallActivity activity;

	public SearchAdListener( Orange_Search_CallActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void onInterstitialDisplayed( Ad arg0 ) {}

	@Override
	public void onInterstitialDismissed( Ad arg0 ) {
		activity.finish();
	}

	@Override
	public void onError( Ad arg0, AdError arg1 ) {}

	@Override
	public void onAdLoaded( Ad arg0 ) {}

	@Override
	public void onAdClicked( Ad arg0 ) {}

	@Override
	public void onLoggingImpression( Ad arg0 ) {}
}
