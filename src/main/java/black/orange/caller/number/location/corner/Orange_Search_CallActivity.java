/*
 * Looks up a phone number's operator and region, marks the region on a map, and shows banner and
 * interstitial ads. onCreate binds the views and hands a holder to the map fragment. It runs a
 * services check that sets mapSupported, hides the result and map layouts, loads the ads, and
 * attaches the spinner and submit listeners. LookupTask queries LocationDbHelper for prefix in the
 * background, then fills the operator, state and contact-name views and calls plotLocation, which
 * passes the coordinates to showLocation. The map field is not assigned in this class, so it must
 * be set from outside before showLocation can draw; while it is null, every plotting call ends in
 * showLocation's empty catch.
 */
package black.orange.caller.number.location.corner;

import a.b.e.a.m;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Contacts;
import android.provider.ContactsContract.PhoneLookup;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.caller.lookup.CountrySelectListener;
import app.caller.lookup.LocationDbHelper;
import app.caller.lookup.LocationInfo;
import app.caller.lookup.SearchActivityHolder;
import app.caller.lookup.SearchAdListener;
import app.caller.lookup.SearchClickListener;
import app.caller.lookup.SpinnerStyles;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import d.b.b.a.a.d_2;
import d.b.b.a.d.b.p;
import d.b.b.a.d.h;
import d.b.b.a.h.b_2;
import d.b.b.a.h.b.c_2;

import java.util.List;

/*3D Map API Page*/
@SuppressLint("NewApi")
public class Orange_Search_CallActivity extends m {
	public TextView operatorName, stateText, countryText, nameText;
	public EditText phoneInput;
	public Spinner countrySpinner;
	public Button submitButton;

	public RelativeLayout mapLayout, mainLayout;
	/**
	 * True only when the services check in onCreate returned 0; the result handlers read it to
	 * decide whether mapLayout becomes visible.
	 */
	public boolean mapSupported;
	public b_2 map;
	/**
	 * Static, so these keep the last plotted point and title for every instance of this activity,
	 * not just the one that wrote them.
	 */
	public static String markerTitle;
	public static String latitude, longitude;
	public ProgressDialog progressDialog;

	/**
	 * Indexed by LocationInfo.iconValue from database rows. The valid range is 0 to 24, with 0
	 * holding the invalid logo; a value outside it throws inside the result loop and ends as the
	 * "Exception at map" toast.
	 */
	public Integer[] indiaOperatorLogos = { R.drawable.invalid,
			R.drawable.aircel, R.drawable.airtel, R.drawable.bsnlcdma,
			R.drawable.bsnlgsm, R.drawable.datacom, R.drawable.mtnldolphin,
			R.drawable.etisalatindia, R.drawable.idea, R.drawable.loopmobile,
			R.drawable.mtsindia, R.drawable.pingcdma,
			R.drawable.reliancemobilecdma, R.drawable.reliancemobilegsm,
			R.drawable.spicecommunications, R.drawable.stel,
			R.drawable.ttewntyfour, R.drawable.tatadocomo,
			R.drawable.tataindicom, R.drawable.uninor,
			R.drawable.virginmobilecdma, R.drawable.virginmobilegsm,
			R.drawable.vodafone, R.drawable.videoconmobile, R.drawable.reliancejio };

	/* Images For Pakistan operator */
	public Integer[] pakistanOperatorLogos = { R.drawable.invalid, R.drawable.moblink, R.drawable.telenor, R.drawable.ufone, R.drawable.warid, R.drawable.zong };

	public ImageView operatorImage;
	/**
	 * onPostExecute compares the selected item id with 3, which matches "PAKISTAN" when ids follow
	 * array positions, so reordering this array changes which country takes the Pakistan branch.
	 */
	public String countries[] = {"INDIA", "USA", "CANADA", "PAKISTAN"};

	/* Ads */

	public Context context;
	public InterstitialAd interstitialAd;

	public String contactName;
	public String prefix;
	public String phoneNumber;
	/**
	 * Written by LookupTask.doInBackground; if the query throws, the list keeps whatever value it
	 * had before.
	 */
	public List<LocationInfo> lookupResults;

	/**
	 * onOptionsItemSelected returns this after opening the store page; since it is false, the rate
	 * item is reported as not consumed.
	 */
	public Boolean consumed = false;
	public final void showLocation(String latitude, String longitude, String title) {

		boolean internetAvailable = true;
		ConnectivityManager con=null;
		NetworkInfo activeNetwork = null;

		try {
			con = (ConnectivityManager)
					getSystemService(Context.CONNECTIVITY_SERVICE);
			activeNetwork = con.getActiveNetworkInfo();
		} catch (Exception e) {
		}
		// Any active network info counts as connected. If getting the service throws,
		// activeNetwork stays null and this is false.
		internetAvailable = (activeNetwork != null);


		try {
			// The code only warns here; the marker and camera steps below still run without a
			// network.
			if (!internetAvailable){
				Toast.makeText(this,
						"Please connect Internet to view the Maps ", Toast.LENGTH_LONG).show();
			}

			// A string that is not a number throws NumberFormatException into the empty catch,
			// leaving the map unchanged.
			double lati = Double.parseDouble(latitude);
			double longi = Double.parseDouble(longitude);

			map.b().c(true);
			map.b().a(true);
			map.b().b(true);
			map.b().d(true);
			map.a();
			c_2 markerOptions = new c_2();
			markerOptions.a = new LatLng(lati, longi);
			markerOptions.b = title;
			map.a(markerOptions);
			// Centres the camera on the marker at zoom 5, with no tilt and no bearing.
			map.a(p.a(new CameraPosition(new LatLng(lati, longi),
					5, 0, 0)));

		} catch (Exception e) {
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.orange_call_search);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		try {
			context = getApplicationContext();

			// An exception in this block skips only its remaining lines, such as the action bar
			// styling; the services check and listener setup below still run.
			try {
				operatorName = (TextView) findViewById(R.id.operator);
				operatorImage = (ImageView) findViewById(R.id.operatorImage);
				stateText = (TextView) findViewById(R.id.state);
				nameText = (TextView) findViewById(R.id.name);
				countryText = (TextView) findViewById(R.id.country);
				mapLayout = (RelativeLayout) findViewById(R.id.maplay);
				mainLayout = (RelativeLayout) findViewById(R.id.mainviewlay);
				phoneInput = (EditText) findViewById(R.id.et1);
				submitButton = (Button) findViewById(R.id.submit);
				countrySpinner = (Spinner) findViewById(R.id.spincountry);

				// A failure to find or register the map fragment is swallowed, so the views bound
				// above stay usable.
				try {
					((SupportMapFragment) d().a(R.id.map)).a(new SearchActivityHolder(this));
				} catch (Exception e) {
				}
				i().c(true);
				ColorDrawable colorDrawable = new ColorDrawable(getResources()
						.getColor(R.color.backroundcolor));
				i().a(colorDrawable);
			} catch (Exception e) {
			}
			int googlePlayServicesCheck = h.d(context);
			mapSupported = googlePlayServicesCheck == 0;
			switch (googlePlayServicesCheck) {

			case 0: // Play services available
				break;
			default:
				mapLayout.setVisibility(View.GONE);

				Toast.makeText(getApplicationContext(),
						"Sorry, 3D Maps are not Supported your Device", Toast.LENGTH_LONG).show();
				break;
			}
			// Both layouts start hidden whatever the check returned; a successful lookup makes
			// them visible, the map only where the check passed.
			mapLayout.setVisibility(View.GONE);
			mainLayout.setVisibility(View.GONE);

			// If loadAds throws, the outer catch ends onCreate, so the spinner and button
			// listeners below are never attached.
			loadAds();

			countrySpinner.setAdapter(new SpinnerStyles().new CenteredSpinnerAdapter(getApplicationContext(),
					R.layout.simple_spinner_item, countries));
			countrySpinner.setOnItemSelectedListener(new CountrySelectListener(this));

			submitButton.setOnClickListener(new SearchClickListener(this));

		} catch (Exception e) {
		}
	}



	/**
	 * Sets msg as the input field's error, coloured red over its whole length; a null msg throws
	 * into the catch and nothing is shown.
	 */
	public void showError(String msg) {
		try {
			ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.RED);
			SpannableStringBuilder ssbuilder = new SpannableStringBuilder(msg);
			ssbuilder.setSpan(fgcspan, 0, msg.length(), 0);
			phoneInput.setError(ssbuilder);
		} catch (Exception e) {
		}
	}

	public final void loadAds() {

		/* Google Ad */
		((AdView) findViewById(R.id.google_ad_banner)).a(
				new d_2.a_2().a());
		interstitialAd = new InterstitialAd(this,getResources().getString(R.string.FB_Intrestial));
		interstitialAd.loadAd();
		interstitialAd.setAdListener(new SearchAdListener(this));
	}
	/**
	 * Takes the trimmed input as phoneNumber and looks up a contact whose number matches it.
	 * Leaves the display name in contactName, or null when nothing matches or the query fails; the
	 * caller reads contactName right after.
	 */
	public void lookupContactName() {
		try {
			contactName = null;
			phoneNumber = phoneInput.getText().toString().trim();
			Uri lookupUri = Uri.withAppendedPath(
					PhoneLookup.CONTENT_FILTER_URI,
					Uri.encode(phoneNumber));
			// The filter URI already matches the number; no raw selection clause
			Cursor cursor = getApplicationContext().getContentResolver().query(
					lookupUri,
					new String[] { Contacts.Phones.DISPLAY_NAME }, null,
					null, null);
			// moveToFirst is false on an empty cursor, so contactName stays null; only the first
			// matching contact is used.
			if (cursor.moveToFirst()) {
				contactName = cursor.getString(cursor
						.getColumnIndex(Contacts.Phones.DISPLAY_NAME));
			}
			// A null cursor throws earlier, at moveToFirst, and the catch resets contactName.
			cursor.close();

		} catch (Exception e) {
			contactName = null;
		}
	}

	/**
	 * Shows a blocking dialog, queries by prefix off the main thread, then fills the result views
	 * on the main thread. prefix must already be set when the task starts.
	 */
	public class LookupTask extends AsyncTask<String, Void, String> {
		@Override
		public void onPreExecute() {

			progressDialog = new ProgressDialog(Orange_Search_CallActivity.this);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			// Not cancelable, so the dialog stays up until onPostExecute dismisses it.
			progressDialog.setCancelable(false);
			progressDialog.setMessage("Please wait...");
			progressDialog.show();
		}

		@Override
		public String doInBackground(String... params) {
			try {

				LocationDbHelper dbHelper = new LocationDbHelper(Orange_Search_CallActivity.this);
				// Runs on the background thread and stores into the outer field that onPostExecute
				// reads; onPostExecute does not use the returned value.
				lookupResults = dbHelper.findByNumber(prefix);

			} catch (Exception e) {

			}
			return prefix;
		}

		@Override
		public void onPostExecute(String result) {
			try {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				// For Pakistan the database is bypassed, and prefix is overwritten with the first
				// two typed digits. For example, "3451234567" gives "34", shown as Telenor with
				// logo index 2. A prefix outside 30 to 35 skips both branches and reaches
				// showError. Input shorter than two characters throws into the outer catch with no
				// message.
				if (countrySpinner.getSelectedItemId() == 3) {
					prefix = phoneNumber.substring(0, 2);
					if (prefix.equals("31") || prefix.equals("32") || prefix.equals("33") || prefix.equals("34") || prefix.equals("35") || prefix.equals("30")) {

						if (prefix.equals("30")) {
							operatorName.setText("Mobilink");
							operatorImage.setImageDrawable(getResources().getDrawable(pakistanOperatorLogos[1]));
						}
						else if (prefix.equals("31")) {
							operatorName.setText("ZONG");
							operatorImage.setImageDrawable(getResources().getDrawable(pakistanOperatorLogos[5]));
						}
						else if (prefix.equals("32")) {
							operatorName.setText("Warid");
							operatorImage.setImageDrawable(getResources().getDrawable(pakistanOperatorLogos[4]));
						}
						else if (prefix.equals("33")) {
							operatorName.setText("Ufone");
							operatorImage.setImageDrawable(getResources().getDrawable(pakistanOperatorLogos[3]));
						}
						else if (prefix.equals("34")) {
							operatorName.setText("Telenor");
							operatorImage.setImageDrawable(getResources().getDrawable(pakistanOperatorLogos[2]));
						}
						else if (prefix.equals("35")) {
							operatorName.setText("SCOM");
							// "35" uses index 0, the invalid logo, because the array holds no logo
							// for this operator.
							operatorImage.setImageDrawable(getResources().getDrawable(pakistanOperatorLogos[0]));
						}

						stateText.setText("Pakistan");

						// Pakistan results hide both the contact-name row and the country row.
						nameText.setVisibility(View.GONE);
						countryText.setVisibility(View.GONE);
						mainLayout.setVisibility(View.VISIBLE);
						mapLayout.setVisibility(mapSupported ? View.VISIBLE : View.GONE);
						// Every Pakistan result uses these fixed coordinates, whichever operator
						// matched.
						latitude = "24.8600";
						longitude = "67.0100";
						markerTitle = "Pakistan";
						plotLocation(Orange_Search_CallActivity.this, latitude, longitude,
								markerTitle);
						return;
					}
				}
				else if (lookupResults.size() > 0) {
					try {
						operatorImage.setVisibility(View.VISIBLE);
						// Each row overwrites the same views and static coordinates and replots
						// the map, so with several rows the last one stays on screen.
						for (LocationInfo lookupResult : lookupResults) {
							String resultData = "" + lookupResult.operatorName
									+ lookupResult.stateName
									+ lookupResult.iconValue;

							stateText.setText("State: ");
							operatorName.setText(lookupResult.operatorName);
							stateText.setText(lookupResult.stateName);
							try {
								// The contact lookup runs once per row on the main thread; a match
								// shows the name in place of the country row.
								lookupContactName();
								if (contactName != null) {
									nameText.setVisibility(View.VISIBLE);
									nameText.setText(contactName);
									countryText.setVisibility(View.GONE);
								}

								else {

									contactName = null;
									nameText.setVisibility(View.GONE);
									countryText.setText(countrySpinner.getSelectedItem().toString());
									countryText.setVisibility(View.VISIBLE);
								}
							} catch (Exception e) {
							}
							mapLayout.setVisibility(mapSupported ? View.VISIBLE : View.GONE);
							mainLayout.setVisibility(View.VISIBLE);
							operatorImage.setImageDrawable(getResources()
									.getDrawable(
											indiaOperatorLogos[lookupResult.iconValue]));
							Log.d("Name: ", resultData);

							latitude = lookupResult.latitude;
							longitude = lookupResult.longitude;
							markerTitle = lookupResult.stateName;

							plotLocation(Orange_Search_CallActivity.this, latitude,
									longitude, markerTitle);

						}
						return;
					} catch (Exception e) {
						// Any failure in the row loop, such as an out-of-range iconValue, shows
						// this toast and returns, so the not-found error is skipped.
						Toast.makeText(getApplicationContext(), "Exception at map", Toast.LENGTH_LONG).show();
						return;
					}
				}

				showError("Phone number not found.");
			} catch (Exception e) {
			}
		}

	}
	/**
	 * Forwards to the given activity's showLocation; its parameters shadow the static latitude and
	 * longitude fields.
	 */
	public static void plotLocation(final Orange_Search_CallActivity context,
									final String latitude, final String longitude, final String title) {
		context.showLocation(latitude, longitude, title);
	}

	/* Option Menu */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Only menu_like is handled in onOptionsItemSelected; every other item goes to the
		// superclass.
		getMenuInflater().inflate(R.menu.share, menu);
		return true;
	}

	@Override
	public void onBackPressed() {

		// As on the policy screen, the ad is missing when onCreate failed before loadAds made it.
		if (interstitialAd != null && interstitialAd.isAdLoaded()) {
			interstitialAd.show();
		} else {
			finish();
		}

	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_like) {
			// Tries the store app's market URI first. If no activity can handle it, the code falls
			// back to the store web page, and a failure there is not caught.
			Intent rate_intent = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("market://details?id="
							+ getApplicationContext().getPackageName()));
			try {
				startActivity(rate_intent);

			} catch (ActivityNotFoundException e) {
				rate_intent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id=" +
								getApplicationContext().getPackageName()));
				startActivity(rate_intent);
			}

			return consumed;
		}
		return super.onOptionsItemSelected(item);
	}
}
