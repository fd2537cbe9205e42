/*
 * Shows the privacy policy page in a full-screen web view and offers an interstitial ad when the
 * user leaves. onCreate builds the page address from AppConfig parts. Only when isNetworkConnected
 * passes does it create the ad, set up the web view and load the address through refreshWebView.
 * Otherwise it shows a toast and both fields stay null, which onBackPressed and onDestroy check
 * before using them.
 */
package black.orange.caller.number.location.corner;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import app.caller.lookup.AppConfig;
import app.caller.lookup.InterstitialDismissListener;

import com.facebook.ads.InterstitialAd;

public class Orange_Policy extends Activity {
	public WebView webView;
	
	public InterstitialAd interstitialAd;

	/**
	 * Built once in onCreate: a dot follows urlPrefix and slashes separate the other four
	 * AppConfig parts.
	 */
	public String url;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because window features cannot be requested once content
		// has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_privacy);

		url = AppConfig.urlPrefix + "." + AppConfig.domainName + "/" + AppConfig.appName
				+ "/" + AppConfig.privacyPolicyTag + "/" + AppConfig.privacyPolicyFile;

		if (isNetworkConnected()) {

			interstitialAd = new InterstitialAd(Orange_Policy.this, getResources().getString(R.string.FB_Intrestial));
			interstitialAd.loadAd();
			interstitialAd.setAdListener(new InterstitialDismissListener(Orange_Policy.this));

			webView= ((WebView) findViewById(R.id.webView));

			// A plain WebViewClient keeps link navigation inside this web view instead of handing
			// it to an outside browser.
			webView.setWebViewClient(new WebViewClient());
			// Wide viewport together with overview mode scales the page to the screen width when
			// it first loads.
			webView.getSettings().setUseWideViewPort(true);
			webView.getSettings().setLoadWithOverviewMode(true);
			webView.getSettings().setSupportZoom(true);
			webView.getSettings().setBuiltInZoomControls(true);
			refreshWebView(webView);
		} else {
			Toast.makeText(getApplicationContext(),"Please Check Your Network Connection", Toast.LENGTH_SHORT).show();
		}
	}


	public boolean isNetworkConnected() {
		ConnectivityManager conMgr =  (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = conMgr.getActiveNetworkInfo();
		// All four tests must hold. A null network info means there is no active network, so the
		// check returns false before the later calls.
		if ((activeNetworkInfo != null)
				&& activeNetworkInfo.isConnectedOrConnecting()
				&& conMgr.getActiveNetworkInfo().isAvailable()
				&& conMgr.getActiveNetworkInfo().isConnected()) {
			return true;
		}
		return false;
	}

	@Override
	public void onBackPressed() {

		// The ad is only created when the network was available
		if (interstitialAd != null && interstitialAd.isAdLoaded()) {
			interstitialAd.show();
		} else {
			finish();
		}

	}
	@Override
	public void onDestroy() {
		// Both exist only when the network was up at creation.
		if (interstitialAd != null) {
			interstitialAd.destroy();
		}
		if (webView != null) {
			webView.destroy();
		}
		super.onDestroy();
	}

	/**
	 * The view argument is ignored and url is always loaded into the webView field, so onCreate's
	 * setup must come first.
	 */
	public void refreshWebView(View view) {
		webView.loadUrl(url);
	}
}
