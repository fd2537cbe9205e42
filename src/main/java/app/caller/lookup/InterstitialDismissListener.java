/*
 * Interstitial listener for the policy screen that finishes the policy activity once the
 * interstitial is closed. Every other event, including load errors, is ignored.
 */
package app.caller.lookup;

import black.orange.caller.number.location.corner.Orange_Policy;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class InterstitialDismissListener implements InterstitialAdListener {
    public final Orange_Policy policy;

    public InterstitialDismissListener(Orange_Policy policy) {
        this.policy = policy;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // This is the only place where this listener finishes the screen, so if the ad never shows
        // or fails, the policy activity stays open.
        policy.finish();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
