/*
 * Runs the caller notification settings screen and its ads. onCreate opens the private "myPrefs"
 * file and reads the inChecked, outChecked and flashChecked flags and the "pos" index into the
 * fields. It sets the three LabeledSwitch controls and the position spinner from those fields, and
 * it hands this activity to the toggle and spinner listeners. loadAds sends a native ad request
 * and starts loading a Facebook interstitial. populateNativeAd, also reachable through the static
 * populateNativeAdOn, fills a UnifiedNativeAdView from a loaded ad. onBackPressed shows the
 * interstitial if it has loaded and otherwise closes the screen.
 */
package black.orange.caller.number.location.corner;

import a.b.e.a.m;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import black.orange.caller.number.location.corner.toggle.LabeledSwitch;

import app.caller.lookup.FlashCheckedSwitchListener;
import app.caller.lookup.InCheckedSwitchListener;
import app.caller.lookup.NativeAdLoadedListener;
import app.caller.lookup.OutCheckedSwitchListener;
import app.caller.lookup.PositionSpinnerListener;
import app.caller.lookup.SettingAdListener;
import app.caller.lookup.SettingNoOpAdListener;
import app.caller.lookup.SettingVideoListener;
import app.caller.lookup.SpinnerStyles;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import d.b.b.a.a.b.c_2;
import d.b.b.a.a.b.j;
import d.b.b.a.a.d_2;
import d.b.b.a.a.k;
import d.b.b.a.d.b.p;
import d.b.b.a.g.a.B;
import d.b.b.a.g.a.Ma;
import d.b.b.a.g.a.SZ;
import d.b.b.a.g.a.Se;
import d.b.b.a.g.a.Ub;
import d.b.b.a.g.a.aaa;
import d.b.b.a.g.a.ac;
import d.b.b.a.g.a.wZ;

@SuppressLint("NewApi")
public class Orange_SettingActivity extends m {

    /**
     * Read in onCreate from the "flashChecked" key, which defaults to true when the key is absent,
     * and used to set flashCallSwitch.
     */
    public boolean flashChecked;
    public FrameLayout adPlaceholder;
    /**
     * Both are set in onCreate before any listener is attached, and they are public fields of the
     * activity that each listener receives.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public Spinner infoSpinner;
    /**
     * The incoming flag comes from "inChecked" and the outgoing flag from "outChecked", and both
     * default to true, so on a first launch every switch starts on.
     */
    public boolean incomingChecked;
    public boolean outgoingChecked;
    public LabeledSwitch incomingCallSwitch;
    public LabeledSwitch outgoingCallSwitch;
    public LabeledSwitch flashCallSwitch;
    /**
     * Index into positionLabels, parsed from the string preference "pos" with a default of "0", so
     * a first launch selects TOP.
     */
    public int selectedPosition;
    /**
     * The array order fixes what each index means: 0 is TOP, 1 is CENTER and 2 is BOTTOM, so a
     * stored "pos" of "2" selects BOTTOM in the spinner.
     */
    public String[] positionLabels = {"TOP", "CENTER", "BOTTOM"};

    /**
     * Binds every asset view of adView by resource id, then fills each one from nativeAd, hiding
     * any asset whose value is null. It finishes by attaching the ad to the view.
     */
    public final void populateNativeAd(j nativeAd,
                                       UnifiedNativeAdView adView) {

        // Each view has to be registered on adView before the getters further down return it,
        // because those getters return what was registered here.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());

        // A null asset becomes INVISIBLE, so it keeps its space in the layout. The icon alone uses
        // GONE, which removes its space instead.
        if (nativeAd.b() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.b());
        }

        if (nativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.c());
        }

        // The icon is read through a cast to Ub rather than through j, so a nativeAd of any other
        // j type would throw ClassCastException at this point.
        Ub ub = (Ub) nativeAd;
        if (ub.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    ub.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.e() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.e());
        }

        if (nativeAd.g() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.g());
        }

        // The rating is a boxed number that floatValue converts for RatingBar.setRating. A null
        // rating hides the bar instead.
        if (nativeAd.f() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.f().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called only after every view is bound and filled, so the ad is attached to a view that
        // is already complete.
        adView.setNativeAd(nativeAd);

        d.b.b.a.a.j vc = nativeAd.h();

        // SettingVideoListener is attached only when vc.a() returns true.
        if (vc.a()) {
            vc.a(new SettingVideoListener(Orange_SettingActivity.this));
        }
    }

    /**
     * Static wrapper that forwards to the instance's populateNativeAd.
     */
    public static void populateNativeAdOn(Orange_SettingActivity activity, j nativeAd,
                                          UnifiedNativeAdView adView) {
        activity.populateNativeAd(nativeAd, adView);
    }

    public InterstitialAd interstitialAd;
    /**
     * Builds the native loader, attaches the native, options and ad listeners to it, then
     * sends the request. It also starts loading the Facebook interstitial that onBackPressed
     * relies on.
     */
    public final void loadAds() {

        String appIds = getResources().getString(R.string.app_id);
        B.a().a(this, appIds, null, null);
        String nativeId = getString(R.string.Native_ID);
        p.a(this, "context cannot be null");
        // Each registration on nativeLoader below has its own try, and a RemoteException is logged
        // and skipped, so one failed step still lets the later ones run.
        aaa nativeLoader = SZ.a.c.a(this, nativeId, new Se());
        NativeAdLoadedListener nativeListener = new NativeAdLoadedListener(Orange_SettingActivity.this);
        try {
            nativeLoader.a(new ac(nativeListener));
        } catch (RemoteException e) {
            p.d("Failed to add google native ad listener", e);
        }

        // The video options are built first, then stored in the ad options, and the ad options are
        // then registered on the loader.
        k.a_2 videoOptionsBuilder = new k.a_2();
        videoOptionsBuilder.a = false;
        k videoOptions = new k(videoOptionsBuilder, null);
        c_2.a_2 adOptionsBuilder = new c_2.a_2();
        adOptionsBuilder.d = videoOptions;
        c_2 adOptions = adOptionsBuilder.a();
        try {
            nativeLoader.a(new Ma(adOptions));
        } catch (RemoteException e) {
            p.d("Failed to specify native ad options", e);
        }

        SettingNoOpAdListener adListener = new SettingNoOpAdListener(Orange_SettingActivity.this);
        try {
            nativeLoader.b(new wZ(adListener));
        } catch (RemoteException e) {
            p.d("Failed to set AdListener.", e);
        }

        // If building the loader throws, adLoader stays null and no native request is sent, but
        // the interstitial below is still created and loaded.
        d.b.b.a.a.c_2 adLoader;
        try {
            adLoader = new d.b.b.a.a.c_2(this, nativeLoader.ba());
        } catch (RemoteException e) {
            p.c("Failed to build AdLoader.", e);
            adLoader = null;
        }

        if (adLoader != null) {
            adLoader.a(new d_2.a_2().a());
        }

        // The interstitial is created only after every native step has run, so an exception thrown
        // earlier in loadAds leaves interstitialAd null.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.FB_Intrestial));
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new SettingAdListener(Orange_SettingActivity.this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, because those calls return
        // null without it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orange_setting_main);

        try {
            // Any exception thrown by these three calls is ignored, and the rest of onCreate still
            // runs.
            i().c(true);
            i().a("Caller Notification");
            i().a(new ColorDrawable(getResources().getColor(R.color.backroundcolor)));
        } catch (Exception e) {
        }

        // Everything below shares one try block, so a failure at any step skips all later ones.
        // Only the ads have a try of their own, so the settings still work when they fail.
        try {
            adPlaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder);
            try {
                loadAds();
            } catch (Exception e) {
            }
            // The preferences are opened after loadAds, so an ad failure, which is caught, cannot
            // stop the settings from loading.
            prefs = getSharedPreferences("myPrefs", MODE_PRIVATE);
            prefsEditor = prefs.edit();
            incomingCallSwitch = (LabeledSwitch) findViewById(R.id.switchIncomingCall);
            incomingCallSwitch.setOnToggledListener(new InCheckedSwitchListener(this));
            outgoingCallSwitch = (LabeledSwitch) findViewById(R.id.switchOutgoingCall);
            outgoingCallSwitch.setOnToggledListener(new OutCheckedSwitchListener(this));

            flashCallSwitch = (LabeledSwitch) findViewById(R.id.switchFlashCall);
            flashCallSwitch.setOnToggledListener(new FlashCheckedSwitchListener(this));

            incomingChecked = prefs.getBoolean("inChecked", true);
            outgoingChecked = prefs.getBoolean("outChecked", true);
            flashChecked = prefs.getBoolean("flashChecked", true);

            infoSpinner = (Spinner) findViewById(R.id.infoPos);

            // Tints the spinner background white. A null background would throw here and skip
            // every later step in this block.
            infoSpinner.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

            // A stored value that is not a number throws NumberFormatException, so the switches
            // are not set and the spinner never gets its adapter.
            this.selectedPosition = Integer.parseInt(prefs.getString("pos", "0"));

            // Each switch is set to on or off to match its flag from the preferences.
            if (this.incomingChecked == true) {
                this.incomingCallSwitch.setOn(true);
            } else if (this.incomingChecked == false) {
                this.incomingCallSwitch.setOn(false);
            }

            if (this.outgoingChecked == true) {
                this.outgoingCallSwitch.setOn(true);
            } else if (this.outgoingChecked == false) {
                this.outgoingCallSwitch.setOn(false);
            }

            if (this.flashChecked == true) {
                this.flashCallSwitch.setOn(true);
            } else if (this.flashChecked == false) {
                this.flashCallSwitch.setOn(false);
            }

            // The adapter has to be set before setSelection, so that the index refers to an entry
            // of positionLabels.
            this.infoSpinner.setAdapter(new SpinnerStyles().new CenteredSpinnerAdapter(this.getApplicationContext(), R.layout.simple_spinner_item, positionLabels));
            this.infoSpinner.setOnItemSelectedListener(new PositionSpinnerListener(Orange_SettingActivity.this));
            this.infoSpinner.setSelection(this.selectedPosition);
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // When the ad is loaded it is shown and the activity is not finished here. The ad is
        // missing when loadAds failed before creating it.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            // When the ad is shown the activity stays open, so a later back press runs this check
            // again.
            interstitialAd.show();
        } else {
            finish();
        }
    }
}
