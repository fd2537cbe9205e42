/*
 * Inflates the google_native_ad layout and hands it, with the received object, to
 * Orange_SettingActivity.populateNativeAdOn. It then puts that view in the activity's
 * adPlaceholder.
 */
package app.caller.lookup;

import black.orange.caller.number.location.corner.Orange_SettingActivity;
import black.orange.caller.number.location.corner.R;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class NativeAdLoadedListener implements d.b.b.a.a.b.j.a_2
{
	public final Orange_SettingActivity activity;

	public NativeAdLoadedListener( Orange_SettingActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void a( d.b.b.a.a.b.j nativeAd )
	{
		UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate( R.layout.google_native_ad, null );
		Orange_SettingActivity.populateNativeAdOn( activity, nativeAd, adView );
		// Clearing first keeps repeated callbacks from stacking views.
		activity.adPlaceholder.removeAllViews();
		activity.adPlaceholder.addView( adView );
	}
}
