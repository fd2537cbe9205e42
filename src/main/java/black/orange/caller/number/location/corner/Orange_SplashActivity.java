/*
 * Splash screen that starts an interstitial ad request and prepares the location database before
 * moving on. onCreate reads "pos" from the default preferences and stores it plus one under
 * "posi". It then checks the "isOlddata2" flag in "myPrefs". If the flag is set, SplashTimerTask
 * is scheduled after 10 seconds. If not, DatabaseSetupTask copies the database behind a progress
 * dialog, sets the flag, and schedules SplashDelayTask after the same delay. openHome starts
 * Orange_HomeActivity and finishes this activity.
 */
package black.orange.caller.number.location.corner;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;

import app.caller.lookup.LocationDatabaseCopier;
import app.caller.lookup.LocationDbHelper;
import app.caller.lookup.SplashAdListener;
import app.caller.lookup.SplashDelayTask;
import app.caller.lookup.SplashTimerTask;

import d.b.b.a.a.d_2;
import d.b.b.a.a.h_2;

import java.io.File;
import java.util.Timer;

public class Orange_SplashActivity extends Activity {
    public h_2 interstitial;
    /**
     * Static, so it outlives the activity instance. It holds the int "pos" read from the default
     * preferences; for example, a stored 0 writes 1 to "posi".
     */
    public static int selectedPosition;
    /**
     * Set to true when the interstitial request starts and set back to false in openHome.
     */
    public boolean adShowing = false;
    public ProgressDialog progressDialog;
    public SharedPreferences prefs;
    public SharedPreferences defaultPrefs;
    /**
     * Mirrors "isOlddata2", which is committed as true only after a database copy completes
     * without an exception.
     */
    public boolean oldDataFlag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // For example, "8.1.0" parses to 8.1. A release string shorter than three characters
        // throws, and the exception is ignored.
        try {
            double version = Double.parseDouble(Build.VERSION.RELEASE.replace("v", "").replace("V", "").substring(0, 3));
        } catch (Exception e) {
        }

        setContentView(R.layout.orange_splash);

        // The unit id and SplashAdListener are set on the interstitial before the request is sent.
        interstitial = new h_2(Orange_SplashActivity.this);
        interstitial.a(getString(R.string.Intrestial));
        adShowing = true;
        interstitial.a(new SplashAdListener(this));
        d_2 adRequest = new d_2.a_2().a();
        interstitial.a.a(adRequest.a);

        try {
            defaultPrefs = PreferenceManager.getDefaultSharedPreferences(Orange_SplashActivity.this);
            selectedPosition = defaultPrefs.getInt("pos", 0);
            SharedPreferences.Editor prefsEditor = defaultPrefs.edit();
            prefsEditor.putInt("posi", selectedPosition + 1);
            prefsEditor.commit();
        } catch (Exception e) {
        }

        try {
            PackageInfo pInfo;
            this.prefs = getBaseContext().getSharedPreferences("myPrefs", 0);
            this.oldDataFlag = this.prefs.getBoolean("isOlddata2", false);
            // If the package is not found, pInfo becomes null. Reading pInfo.packageName below
            // then throws, the exception is caught, and DatabaseSetupTask is never started.
            try {
                pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                pInfo = null;
            }

            Boolean isConnected = isNetworkConnected();

            // When the flag is already set, the copy is skipped entirely and only the 10,000 ms
            // timer runs.
            if (this.oldDataFlag) {
                new Timer().schedule(new SplashTimerTask(Orange_SplashActivity.this), 10000);
            } else {
                try {
                    String packageName = pInfo.packageName;
                    new LocationDbHelper(Orange_SplashActivity.this);
                    new DatabaseSetupTask().execute();
                } catch (Exception e) {
                    e.toString();
                }
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Returns true as soon as any network reports CONNECTED. It returns false when the service is
     * missing or its list is null or empty.
     */
    public boolean isNetworkConnected() {
        boolean isConnected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
            if (networkInfo != null) {
                for (NetworkInfo anNetworkInfo : networkInfo) {
                    if (anNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        isConnected = true;
                        break;
                    }
                }
            }
        }
        return isConnected;
    }

    /**
     * Static wrapper that returns the activity's interstitial.
     */
    public static h_2 getInterstitial(Orange_SplashActivity activity) {
        return activity.interstitial;
    }

    public void openHome() {
        this.adShowing = false;
        startActivity(new Intent(this, Orange_HomeActivity.class));
        finish();
    }

    /**
     * Inner class that shows a dialog that cannot be cancelled, copies the database on a
     * background thread, then closes the dialog and starts the delay.
     */
    public class DatabaseSetupTask extends AsyncTask<String, String, String> {
        public final Orange_SplashActivity activity = Orange_SplashActivity.this;

        public DatabaseSetupTask() {
        }

        @Override
        public void onPreExecute() {
            Orange_SplashActivity.this.progressDialog = new ProgressDialog(Orange_SplashActivity.this);
            Orange_SplashActivity.this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            Orange_SplashActivity.this.progressDialog.setMessage("Please wait...");
            Orange_SplashActivity.this.progressDialog.setCancelable(false);
            Orange_SplashActivity.this.progressDialog.show();
        }

        @Override
        public String doInBackground(String... params) {
            try {
                SharedPreferences.Editor prefsEditor;
                // Resolves the app database file "findmobilenumberlocation".
                File databaseFile = Orange_SplashActivity.this.getApplicationContext().getDatabasePath("findmobilenumberlocation");
                // The flag is committed only once the copy has succeeded, so a failed copy is tried
                // again on the next launch.
                if (databaseFile.exists()) {
                    // An existing file together with the flag already set means the database is
                    // current, so nothing is copied.
                    if (Orange_SplashActivity.this.oldDataFlag) {
                        return null;
                    }
                    // The old file is deleted before the copy, so the copy starts from nothing.
                    databaseFile.delete();
                    new LocationDatabaseCopier(Orange_SplashActivity.this.getApplicationContext()).copyDatabase();
                    prefsEditor = Orange_SplashActivity.this.prefs.edit();
                    prefsEditor.putBoolean("isOlddata2", true);
                    prefsEditor.commit();
                } else {
                    new LocationDatabaseCopier(Orange_SplashActivity.this.getApplicationContext()).copyDatabase();
                    prefsEditor = Orange_SplashActivity.this.prefs.edit();
                    prefsEditor.putBoolean("isOlddata2", true);
                    prefsEditor.commit();
                }
                return null;
            } catch (Exception e) {
                // Every exception is caught and the result is always null, so onPostExecute still
                // runs after a failed copy.
                return null;
            }
        }

        @Override
        public void onPostExecute(String result) {
            if (Orange_SplashActivity.this.progressDialog.isShowing()) {
                Orange_SplashActivity.this.progressDialog.dismiss();
            }
            try {
                // Uses the same 10,000 ms delay as the path taken when the flag is set.
                new Timer().schedule(new SplashDelayTask(DatabaseSetupTask.this), 10000);
            } catch (Exception e) {
            }
        }
    }
}
