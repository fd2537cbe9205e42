/*
 * Runs once a native ad has loaded. It inflates the native ad layout, has the home activity fill
 * that view from the ad, then puts the view into the activity's ad placeholder.
 */
package app.caller.lookup;

import black.orange.caller.number.location.corner.Orange_HomeActivity;
import black.orange.caller.number.location.corner.R;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import d.b.b.a.a.b.j;

public class HomeNativeAdLoadedListener implements j.a_2 {
    public final Orange_HomeActivity activity;

    public HomeNativeAdLoadedListener(Orange_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(j nativeAd) {
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.google_native_ad, null);
        Orange_HomeActivity.populateNativeAdOf(activity, nativeAd, adView);
        // Clearing first means a later load replaces the earlier ad view instead of stacking a
        // second one beside it.
        activity.adPlaceholder.removeAllViews();
        activity.adPlaceholder.addView(adView);
    }
}
