package app.caller.lookup;

import black.orange.caller.number.location.corner.Orange_SettingActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Closes the settings screen once its interstitial ad is dismissed.
 */
public class SettingAdListener implements InterstitialAdListener
{
	public final Orange_SettingActivity activity;

	public SettingAdListener( Orange_SettingActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void onInterstitialDisplayed( Ad arg0 ) {}

	@Override
	public void onInterstitialDismissed( Ad arg0 ) {
		// Finishing here means the screen is left only after the ad is gone.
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
