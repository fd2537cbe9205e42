/*
 * Ad callback tied to the home activity. When the base class's no-argument callback fires, it asks
 * the activity to load an interstitial. The error callback and d() do nothing.
 */
package app.caller.lookup;

import black.orange.caller.number.location.corner.Orange_HomeActivity;

import d.b.b.a.a.b_2;

public class HomeAdListener extends b_2 {
    public final Orange_HomeActivity activity;

    public HomeAdListener(Orange_HomeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(int errorCode) {
    }

    @Override
    public void a() {
        activity.loadInterstitial();
    }

    @Override
    public void d() {
    }
}
