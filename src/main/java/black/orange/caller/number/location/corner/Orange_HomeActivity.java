/*
 * Drives the home screen. onCreate builds a request URL from AppConfig, asks for phone, call and
 * camera permissions on API 23 and up, and starts ShuffleAppsTask when a network is up. That task
 * posts this app's package name to the URL, parses the JSON reply into apps, copies it in random
 * order into shuffledApps, and signals the handler with message 0, or 99 on an exception.
 * showAppGrid fills a grid from a list of items and sets up a native ad and an interstitial.
 * Permission results (codes 101 and 102) and settings-screen results (codes 5678 and 1) pass
 * through the callbacks, which lead on to the write-settings prompt or the search screen.
 */
package black.orange.caller.number.location.corner;

import a.b.e.a.l;
import a.b.e.a.m;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.Settings;
import android.support.v7.app.AlertController;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.caller.lookup.AppConfig;
import app.caller.lookup.AppItem;
import app.caller.lookup.HomeAdListener;
import app.caller.lookup.HomeAppItemClickListener;
import app.caller.lookup.HomeMessageHandler;
import app.caller.lookup.HomeNativeAdLoadedListener;
import app.caller.lookup.LocationPermissionDialogListener;
import app.caller.lookup.NoOpAdListener;
import app.caller.lookup.NoOpVideoListener;
import app.caller.lookup.PermissionCheckListener;
import app.caller.lookup.PhonePermissionDialogListener;
import app.caller.lookup.PolicyOpenListener;
import app.caller.lookup.SettingsOpenListener;
import app.caller.lookup.WriteSettingsListener;

import black.orange.caller.number.location.corner.toggle.ExpandableHeightGridView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import d.b.b.a.a.b.j;
import d.b.b.a.a.d_2;
import d.b.b.a.a.h_2;
import d.b.b.a.a.k;
import d.b.b.a.d.b.p;
import d.b.b.a.g.a.Ma;
import d.b.b.a.g.a.SZ;
import d.b.b.a.g.a.Se;
import d.b.b.a.g.a.Ub;
import d.b.b.a.g.a.aaa;
import d.b.b.a.g.a.ac;
import d.b.b.a.g.a.wZ;
import d.d.a.e;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class Orange_HomeActivity extends m {
	public RelativeLayout searchLayout, callSettingLayout;
	public AppViewHolder viewHolder;
	public Context context;
	public FrameLayout adPlaceholder;
	/**
	 * Shared image-loader singleton. onCreate must init it before the adapter calls displayImage
	 * on it.
	 */
	public ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * Indices into apps, in the order ShuffleAppsTask picked them, so shuffledApps.get(i) is
	 * apps.get(shuffledOrder.get(i)).
	 */
	public ArrayList<Integer> shuffledOrder;
	public ArrayList<AppItem> apps = new ArrayList<AppItem>();
	public ArrayList<AppItem> shuffledApps = new ArrayList<AppItem>();
	@SuppressLint("NewApi")
	public String packageName, response;
	/**
	 * Set once in onCreate and read by fetchApps on the background thread.
	 */
	public String url;

	/**
	 * Registers each asset view of the inflated layout with adView, then fills each one from
	 * nativeAd. A null text asset leaves its view INVISIBLE so the layout keeps its space, while a
	 * missing icon uses GONE and frees it. setNativeAd is called only after every view is
	 * registered and filled. When the controller's a() check is true, a NoOpVideoListener bound to
	 * this activity is attached.
	 */
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	public final void populateNativeAd(j nativeAd,
			UnifiedNativeAdView adView) {
		MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
		adView.setMediaView(mediaView);

		adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
		adView.setBodyView(adView.findViewById(R.id.ad_body));
		adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
		adView.setIconView(adView.findViewById(R.id.ad_app_icon));
		adView.setPriceView(adView.findViewById(R.id.ad_price));
		adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
		adView.setStoreView(adView.findViewById(R.id.ad_store));
		adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

		((TextView) adView.getHeadlineView()).setText(nativeAd.d());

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

		if (((Ub) nativeAd).c == null) {
			adView.getIconView().setVisibility(View.GONE);
		} else {
			((ImageView) adView.getIconView())
					.setImageDrawable(((Ub) nativeAd).c
							.b);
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

		if (nativeAd.f() == null) {
			adView.getStarRatingView().setVisibility(View.INVISIBLE);
		} else {
			((RatingBar) adView.getStarRatingView()).setRating(nativeAd.f()
					.floatValue());
			adView.getStarRatingView().setVisibility(View.VISIBLE);
		}

		if (nativeAd.a() == null) {
			adView.getAdvertiserView().setVisibility(View.INVISIBLE);
		} else {
			((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
			adView.getAdvertiserView().setVisibility(View.VISIBLE);
		}

		adView.setNativeAd(nativeAd);

		d.b.b.a.a.j vc = nativeAd.h();

		if (vc.a()) {
			vc.a(new NoOpVideoListener(this));
		}
	}

	/**
	 * Stays null until showAppGrid creates it, which is why showInterstitial checks for null.
	 */
	public h_2 interstitialAd;

	/**
	 * Static wrappers that forward to the instance's methods.
	 */
	public static void populateNativeAdOf(Orange_HomeActivity activity, j nativeAd,
			UnifiedNativeAdView adView) {
		activity.populateNativeAd(nativeAd, adView);
	}

	public static void showAppGridOf(Orange_HomeActivity activity, ArrayList<AppItem> result) {
		activity.showAppGrid(result);
	}

	/**
	 * Forwards to requestLocationPermissions, so despite its name it asks for location
	 * permissions. It returns true only when both are already granted.
	 */
	public static boolean checkPermissionsOf(Orange_HomeActivity activity) {
		return activity.requestLocationPermissions();
	}

	public static boolean requestPhonePermissionsOf(Orange_HomeActivity activity) {
		return activity.requestPhonePermissions();
	}

	/**
	 * Builds an ad loader for the unit id in R.string.Native_ID. It adds
	 * HomeNativeAdLoadedListener to receive the ad, the options built below and a NoOpAdListener,
	 * then sends one default request. A RemoteException in any step is only logged, so the loader
	 * is built without the piece that failed.
	 */
	public final void loadNativeAd() {

		d.b.b.a.a.c_2 adLoader = null;
		String AD_UNIT_ID = getString(R.string.Native_ID);
		p.a(this, "context cannot be null");
		aaa loaderBuilder = SZ.a.c.a(this, AD_UNIT_ID, new Se());

		try {
			loaderBuilder.a(new ac(new HomeNativeAdLoadedListener(this)));
		} catch (RemoteException ex) {
			p.d("Failed to add google native ad listener", ex);
		}

		k.a_2 videoOptionsBuilder = new k.a_2();
		videoOptionsBuilder.a = false;
		k vcoptions = new k(videoOptionsBuilder, null);

		d.b.b.a.a.b.c_2.a_2 builder = new d.b.b.a.a.b.c_2.a_2();
		builder.d = vcoptions;
		d.b.b.a.a.b.c_2 adOptions = builder.a();

		try {
			loaderBuilder.a(new Ma(adOptions));
		} catch (RemoteException ex) {
			p.d("Failed to specify native ad options", ex);
		}

		try {
			loaderBuilder.b(new wZ(new NoOpAdListener(this)));
		} catch (RemoteException ex) {
			p.d("Failed to set AdListener.", ex);
		}

		try {
			adLoader = new d.b.b.a.a.c_2(this, loaderBuilder.ba());
		} catch (RemoteException ex) {
			p.c("Failed to build AdLoader.", ex);
		}

		adLoader.a(new d_2.a_2().a());

	}

	/**
	 * Receives message 0 after a fetch and 99 after a failure from ShuffleAppsTask. It is created
	 * as a field initializer, so it already exists when onCreate starts the task.
	 */
	public Handler handler = new HomeMessageHandler(this);

	@SuppressLint("NewApi")
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.orange_home_activity);

		new e(this);
		e.h();
		// Joins the AppConfig parts as prefix.domain/app/table/script. For example, parts "a",
		// "b", "c", "d", "e" give "a.b/c/d/e".
		url = AppConfig.urlPrefix + "." + AppConfig.domainName + "/"
				+ AppConfig.appName + "/" + AppConfig.frontTableName + "/"
				+ AppConfig.frontScript;

		// The answer arrives in onRequestPermissionsResult under code 101. Below API 23 the
		// permissions come from the manifest.
		if (Build.VERSION.SDK_INT >= 23)
			requestPhonePermissions();
		try {
			searchLayout = (RelativeLayout) findViewById(R.id.search_lay);
			callSettingLayout = (RelativeLayout) findViewById(R.id.callsetting_lay);

			context = Orange_HomeActivity.this;
			imageLoader.init(ImageLoaderConfiguration.createDefault(this));
			DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
			options.showImageOnLoading(R.drawable.exit_sample_loading);
			options.showImageForEmptyUri(R.drawable.exit_sample_loading);
			options.showImageOnFail(R.drawable.exit_sample_loading);
			options.cacheInMemory(true);
			options.cacheOnDisk(true);
			options.considerExifParams(true);
			options.bitmapConfig(Bitmap.Config.RGB_565);
			options.build();

			// With no network the task is not started, so the list is not fetched at all during
			// this onCreate.
			if (isNetworkAvailable())
				new ShuffleAppsTask().execute();

		} catch (Exception e) {

		}
		// Each block has its own try so that a failure in one does not skip the others. Exceptions
		// are dropped silently.
		try {
			i().c(true);

			i().a(
					new ColorDrawable(getResources().getColor(
							R.color.backroundcolor)));
		} catch (Exception e) {

		}

		try {
			// A search tap goes through PermissionCheckListener and a settings tap through
			// SettingsOpenListener.
			searchLayout.setOnClickListener(new PermissionCheckListener(this));

			callSettingLayout.setOnClickListener(new SettingsOpenListener(this));

		} catch (Exception e) {

		}
	}

	/**
	 * Runs on ShuffleAppsTask's worker thread. It POSTs the form field packagename with this app's
	 * package, keeps the body in response, and shuts the connection down in the finally block. It
	 * then reads the "data" array. For example,
	 * {"data":[{"AppName":"X","PkgName":"p.x","AppIcon":"u"}]} adds one AppItem with title X,
	 * packageName p.x and summary u, and the adapter uses summary as the icon URI. apps is a
	 * field, so each call adds to what earlier calls left there.
	 */
	public final void fetchApps() {
		DefaultHttpClient hc = new DefaultHttpClient();
		HttpPost postMethod = new HttpPost(url);
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
					3);
			nameValuePairs.add(new BasicNameValuePair("packagename", context
					.getPackageName()));
			postMethod.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		} catch (IOException e1) {
			// Returns without sending anything if the form entity cannot be built.
			return;
		}

		try {
			HttpResponse httpResponse = hc.execute(postMethod);

			response = EntityUtils.toString(httpResponse.getEntity());

		} catch (Exception e) {
			e.toString();
		} finally {
			hc.getConnectionManager().shutdown();
		}

		try {
			Log.i("Response : ", response);
			JSONObject object = new JSONObject(response);
			JSONArray array = object.getJSONArray("data");
			for (int i = 0; i < array.length(); i++) {
				JSONObject json = array.getJSONObject(i);
				String name = json.getString("AppName");
				String pkg = json.getString("PkgName");
				String imgLink = json.getString("AppIcon");
				packageName = getApplicationContext().getPackageName().trim();
				// Entries for this same app are skipped. The list is saved with AppItem.saveItems
				// after each entry that is added.
				if (!pkg.equals(packageName)) {
					AppItem p = new AppItem();
					p.title = name;
					p.packageName = pkg;
					p.summary = imgLink;
					apps.add(p);
					AppItem.saveItems(apps);
				}
			}
		} catch (JSONException e2) {
			// A JSON error stops parsing, and the entries added before it stay in apps.
			return;
		}
	}

	/**
	 * Sends a fresh default request to the existing interstitial, so it must run only after
	 * showAppGrid has created interstitialAd.
	 */
	public void loadInterstitial() {
		d_2.a_2 adRequestBuilder = new d_2.a_2();
		interstitialAd.a.a(adRequestBuilder.a().a);
	}

	/**
	 * Fills the support AlertController parameters directly: a message, no cancel, and one "Allow"
	 * button handled by WriteSettingsListener. requestWriteSettings calls it when write-settings
	 * access is missing.
	 */
	public void showOverlayPermissionDialog() {
		l.a_2 build = new l.a_2(this);
		AlertController.a_2 mBuilder = build.a_5;

		mBuilder.mMessage = mBuilder.mContext.getText(R.string.draw_overlay_permission_dialog_content);
		mBuilder.mCancelable = false;
		mBuilder.mPositiveButtonText = "Allow";
		mBuilder.mPositiveButtonListener = new WriteSettingsListener(this);
		l dialog = build.a();
		dialog.setTitle(R.string.draw_overlay_permission_dialog_title);
		dialog.show();
	}

	public void showInterstitial() {

		// Shows the ad only when it exists and its a.b() check passes. Otherwise the call does
		// nothing.
		if (interstitialAd != null && interstitialAd.a.b()) {
			interstitialAd.a.c();
		}
	}

	/**
	 * Inflates the link layout into video_link_layout and makes that layout visible. Each call
	 * adds one more copy of the inflated view. The native ad and the interstitial are set up here
	 * rather than in onCreate, and the grid shows result in the order it was given.
	 */
	public final void showAppGrid(ArrayList<AppItem> result) {
		if (result.size() >= 0) {

			RelativeLayout layout = (RelativeLayout) findViewById(R.id.video_link_layout);
			layout.setVisibility(View.VISIBLE);
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View inflated = inflater.inflate(R.layout.orange_front_link_layout,
					null);
			layout.addView(inflated);

			((TextView) inflated.findViewById(R.id.ad_txt))
					.setOnClickListener(new PolicyOpenListener(this));

			adPlaceholder = (FrameLayout) inflated
					.findViewById(R.id.fl_adplaceholder);

			// Called with R.string.app_id before any ad in this method is loaded.
			a.b.c.a.e.b(this, getResources().getString(R.string.app_id));
			try {
				// A failing native ad is swallowed so that the grid below is still built.
				loadNativeAd();
			} catch (Exception e) {
				e.toString();
			}

			interstitialAd = new h_2(this);
			interstitialAd.a(getString(R.string.Intrestial));

			interstitialAd.a(new HomeAdListener(this));
			d_2.a_2 adRequestBuilder = new d_2.a_2();
			interstitialAd.a.a(adRequestBuilder.a().a);
			ExpandableHeightGridView gridview = (ExpandableHeightGridView) inflated
					.findViewById(R.id.bottom_gridview);
			AppListAdapter adapter = new AppListAdapter(context, R.layout.orange_front_listitem, result);
			gridview.setAdapter(adapter);
			gridview.setExpanded(true);

			// The click listener gets the same list as the adapter, so a grid position maps to the
			// same AppItem.
			gridview.setOnItemClickListener(new HomeAppItemClickListener(this,
					result));
		}
	}

	// Probes the overlay permission by adding and removing an empty view
	public static boolean canDrawOverlays(Context context) {
		try {
			WindowManager mgr = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			// Without a WindowManager the overlay is reported as not allowed.
			if (mgr == null)
				return false;
			// getSystemService might return null
			View viewToAdd = new View(context);
			// A 0×0 transparent view that cannot take focus or touches. Its type is
			// TYPE_APPLICATION_OVERLAY from Android O and TYPE_SYSTEM_ALERT before that. If
			// addView throws, the catch below returns false.
			WindowManager.LayoutParams params = new WindowManager.LayoutParams(
					0,
					0,
					Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
							: WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
							| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
					PixelFormat.TRANSPARENT);
			viewToAdd.setLayoutParams(params);
			mgr.addView(viewToAdd, params);
			mgr.removeView(viewToAdd);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Binds each AppItem to a grid cell showing an icon and a name. It keeps the same list object
	 * it was given.
	 */
	private class AppListAdapter extends ArrayAdapter<AppItem> {

		public Context context;
		public int layoutRes;
		public ArrayList<AppItem> items = new ArrayList<AppItem>();

		public AppListAdapter(Context context, int textViewResourceId,
				ArrayList<AppItem> items) {
			super(context, textViewResourceId, items);
			this.layoutRes = textViewResourceId;
			this.context = context;
			this.items = items;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// The cast requires the context to be an Activity, which holds here because
				// showAppGrid passes the activity.
				convertView = ((Activity) context).getLayoutInflater()
						.inflate(layoutRes, parent, false);
				// The holder is written to the activity's shared viewHolder field, not to a local.
				viewHolder = new AppViewHolder();
				viewHolder.icon = (ImageView) convertView
						.findViewById(R.id.bottom_icon);
				viewHolder.name = (TextView) convertView
						.findViewById(R.id.bottom_name);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (AppViewHolder) convertView.getTag();
			}

			final AppItem item = items.get(position);
			imageLoader.displayImage(item.summary, viewHolder.icon);
			viewHolder.name.setText(item.title);
            // Starts the rotation animation again on every bind, including when a cell is reused.
            viewHolder.icon.startAnimation(AnimationUtils.loadAnimation(Orange_HomeActivity.this,R.anim.rotate_indefinitely));

			return convertView;
		}

	}

	/**
	 * Collects the permissions still missing, coarse location first. If none are missing it
	 * returns true at once. Otherwise it requests them under code 102 and returns false, and the
	 * outcome arrives later in onRequestPermissionsResult. For example, with coarse granted and
	 * fine denied it requests only ACCESS_FINE_LOCATION.
	 */
	public final boolean requestLocationPermissions() {
		int gpsPermissionCheck = a.b.d.b.a_2.a(this,
				Manifest.permission.ACCESS_FINE_LOCATION);
		int networkPermissionCheck = a.b.d.b.a_2.a(this,
				Manifest.permission.ACCESS_COARSE_LOCATION);

		List<String> permissionsNeeded = new ArrayList<String>();

		if (networkPermissionCheck != PackageManager.PERMISSION_GRANTED)
			permissionsNeeded
					.add(Manifest.permission.ACCESS_COARSE_LOCATION);

		if (gpsPermissionCheck != PackageManager.PERMISSION_GRANTED)
			permissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);

		if (permissionsNeeded.isEmpty()) {
			return true;
		}

		String[] permissions = permissionsNeeded
				.toArray(new String[permissionsNeeded.size()]);

		a.b.d.a.b_2.a(this, permissions, 102);
		return false;
	}

	/**
	 * Works the same way as requestLocationPermissions for phone state, call and camera, in that
	 * order, using code 101.
	 */
	public final boolean requestPhonePermissions() {
		int phoneStatePermissionCheck = a.b.d.b.a_2.a(this,
				Manifest.permission.READ_PHONE_STATE);
		int callPermissionCheck = a.b.d.b.a_2.a(this,
				Manifest.permission.CALL_PHONE);
		int cameraPermissionCheck = a.b.d.b.a_2.a(this,
				Manifest.permission.CAMERA);

		List<String> permissionsNeeded = new ArrayList<String>();

		if (phoneStatePermissionCheck != PackageManager.PERMISSION_GRANTED)
			permissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);

		if (callPermissionCheck != PackageManager.PERMISSION_GRANTED)
			permissionsNeeded.add(Manifest.permission.CALL_PHONE);

		if (cameraPermissionCheck != PackageManager.PERMISSION_GRANTED)
			permissionsNeeded.add(Manifest.permission.CAMERA);

		if (permissionsNeeded.isEmpty()) {
			return true;
		}

		String[] permissions = permissionsNeeded
				.toArray(new String[permissionsNeeded.size()]);

		a.b.d.a.b_2.a(this, permissions, 101);
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 5678 comes from launchWriteSettings. If write access is still missing, that screen
		// is opened again. Once it is granted, the method goes on to the overlay check.
		if (requestCode == 5678) {
			if (!Settings.System.canWrite(this)) {
				launchWriteSettings();
				return;
			}
		} else if (requestCode != 1) {
			// Code 1 comes from the overlay settings screen. Any other code is ignored.
			return;
		}

		if (Build.VERSION.SDK_INT < 23)
			return;

		// Reopens the overlay settings for this package with code 1, so the result comes back here
		// until overlay drawing is allowed.
		if (!Settings.canDrawOverlays(this)) {
			Intent intent = new Intent(
					Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
					Uri.parse("package:" + getPackageName()));
			startActivityForResult(intent, 1);
			return;
		}

		// On API 26 and up, the add-and-remove probe from canDrawOverlays also runs.
		if (Build.VERSION.SDK_INT >= 26)
			canDrawOverlays(this);
	}

	@Override
	public void onBackPressed() {
		// Finishing here means the back key leads to ExitActivity and never back to this screen.
		startActivity(new Intent(getApplicationContext(), ExitActivity.class));
		finish();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.share, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() != R.id.menu_like) {
			return super.onOptionsItemSelected(item);
		}
		// Tries the store app's market: URI first and falls back to the web store page when no
		// activity can handle it. The method returns false even after handling the item.
		Uri uri = Uri.parse("market://details?id="
				+ getApplicationContext().getPackageName());
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id="
							+ getApplicationContext().getPackageName())));
		}
		return false;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {

		switch (requestCode) {
			case 101: {

				// The map starts with every permission marked as granted, so one missing from the
				// result arrays counts as granted. The loop then overwrites each entry with its
				// real result.
				Map<String, Integer> perms = new HashMap<String, Integer>();
				perms.put(Manifest.permission.READ_PHONE_STATE,
						PackageManager.PERMISSION_GRANTED);
				perms.put(Manifest.permission.CALL_PHONE,
						PackageManager.PERMISSION_GRANTED);
				perms.put(Manifest.permission.CAMERA,
						PackageManager.PERMISSION_GRANTED);

				// An empty grantResults array makes the callback do nothing.
				if (grantResults.length > 0) {
					for (int i = 0; i < permissions.length; i++)
						perms.put(permissions[i], grantResults[i]);

					// 0 is PackageManager.PERMISSION_GRANTED. When all three are granted, the flow
					// goes on to the write-settings prompt.
					if (perms.get(Manifest.permission.READ_PHONE_STATE) == 0
							&& perms.get(Manifest.permission.CALL_PHONE) == 0
							&& perms.get(Manifest.permission.CAMERA) == 0) {

						requestWriteSettings();

					} else {
						// If any of the three a.b.d.a.b_2.a checks is true, a dialog handled by
						// PhonePermissionDialogListener is shown. Otherwise a toast points the
						// user to the settings.
						if (a.b.d.a.b_2.a(
								Orange_HomeActivity.this,
								Manifest.permission.READ_PHONE_STATE)
								|| a.b.d.a.b_2.a(Orange_HomeActivity.this,
										Manifest.permission.CALL_PHONE)
								|| a.b.d.a.b_2.a(Orange_HomeActivity.this,
										Manifest.permission.CAMERA)) {
							showPermissionDialog(
									"Call Permission required for this app",
									new PhonePermissionDialogListener(
											this));
						} else {
							Toast.makeText(Orange_HomeActivity.this,
									"Go to settings and enable permissions",
									Toast.LENGTH_LONG).show();
						}
					}
				}
				break;
			}
			// This is the last case, so ending it without a break leaves the switch. When both
			// location permissions are granted, the search screen opens.
			case 102: {
				Map<String, Integer> perms = new HashMap<String, Integer>();
				perms.put(Manifest.permission.ACCESS_COARSE_LOCATION, 0);
				perms.put(Manifest.permission.ACCESS_FINE_LOCATION, 0);
				if (grantResults.length > 0) {
					for (int i = 0; i < permissions.length; i++)
						perms.put(permissions[i], grantResults[i]);
					if (perms
							.get(Manifest.permission.ACCESS_COARSE_LOCATION) == 0
							&& perms.get(Manifest.permission.ACCESS_FINE_LOCATION) == 0) {
						openSearchCall();
					} else {
						if (a.b.d.a.b_2.a(
								Orange_HomeActivity.this,
								Manifest.permission.ACCESS_COARSE_LOCATION)
								|| a.b.d.a.b_2.a(Orange_HomeActivity.this,
										Manifest.permission.ACCESS_FINE_LOCATION)) {
							showPermissionDialog(
									"Location Permission required for this app",
									new LocationPermissionDialogListener(
											this));
						} else {
							Toast.makeText(Orange_HomeActivity.this,
									"Go to settings and enable permissions",
									Toast.LENGTH_LONG).show();
						}

					}
				}

			}
		}
	}

	/**
	 * Both buttons share one listener. Its onClick receives which button was pressed, so it can
	 * tell them apart.
	 */
	public final void showPermissionDialog(String message,
			DialogInterface.OnClickListener okListen) {
		new AlertDialog.Builder(this).setMessage(message)
				.setPositiveButton("OK", okListen)
				.setNegativeButton("Cancel", okListen).create().show();

	}

	/**
	 * Does nothing below API 23 or once write access is granted.
	 */
	@SuppressLint("NewApi")
	public void requestWriteSettings() {
		if (Build.VERSION.SDK_INT >= 23)
			if (!Settings.System.canWrite(this)) {
				showOverlayPermissionDialog();
			}
	}

	/**
	 * The result returns to onActivityResult under code 5678.
	 */
	@SuppressLint("NewApi")
	public void launchWriteSettings() {
		if (Build.VERSION.SDK_INT >= 23)
			if (!Settings.System.canWrite(this)) {
				Intent intent = new Intent(
						Settings.ACTION_MANAGE_WRITE_SETTINGS,
						Uri.parse("package:" + getPackageName()));
				startActivityForResult(intent, 5678);
			}
	}

	@SuppressLint("NewApi")
	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		// All four checks must pass. The last two query getActiveNetworkInfo again instead of
		// reusing activeNetworkInfo.
		return activeNetworkInfo != null
				&& activeNetworkInfo.isConnectedOrConnecting()
				&& connectivityManager.getActiveNetworkInfo().isAvailable()
				&& connectivityManager.getActiveNetworkInfo().isConnected();
	}

	/**
	 * Caches the icon and name views of one grid cell. It is stored as the cell view's tag so a
	 * reused cell skips findViewById.
	 */
	static class AppViewHolder {
		public TextView name;
		public ImageView icon;
	}

	public void openSearchCall() {
		startActivity(new Intent(getApplicationContext(),
				Orange_Search_CallActivity.class));
		// The interstitial is shown only if it has already been created and its ready check
		// passes.
		showInterstitial();
	}

	private class ShuffleAppsTask extends AsyncTask<Void, Void, Void> {
		@Override
		public void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		public Void doInBackground(Void... params) {

			try {
				fetchApps();

				if (apps.size() > 0) {
					Random random = new Random();
					shuffledApps = new ArrayList<AppItem>(apps.size());
					shuffledOrder = new ArrayList<>(apps.size());
					// Picks random indices until every app has been taken once
					for (int i = 0; i < apps.size();) {
						// Draws with rejection: an index already taken is drawn again. For
						// example, with 3 apps the draws 2, 2, 0, 1 give the order [2, 0, 1].
						int index = random.nextInt(apps.size());
						if (shuffledOrder.contains(index)) {
							continue;
						}
						shuffledOrder.add(index);
						AppItem currentApp = apps.get(index);
						shuffledApps.add(currentApp);
						i++;
					}
				}
				// Message 0 is sent even when apps is empty. Message 99 covers any exception
				// thrown while fetching or shuffling.
				handler.sendMessage(handler.obtainMessage(0));
			} catch (Exception e) {
				handler.sendMessage(handler.obtainMessage(99));
			}
			return null;
		}

		@Override
		public void onPostExecute(Void result) {
			super.onPostExecute(result);

		}
	}

}
