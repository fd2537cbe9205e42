/*
 * Shows other apps from the exit script in a grid and confirms before leaving. onCreate builds the
 * script URL and starts FetchAppsTask on a worker thread. The task fills appList through fetchApps
 * and then posts message 0 to handler. showAppList binds one list object to both the
 * ExitAppAdapter and the AppItemClickListener, so a grid position means the same app to each. url
 * must be set before the task runs, and the views must be touched on the main thread.
 */
package black.orange.caller.number.location.corner;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.caller.lookup.AppConfig;
import app.caller.lookup.AppItem;
import app.caller.lookup.AppItemClickListener;
import app.caller.lookup.DialogDismissListener;
import app.caller.lookup.ExitHandler;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Opened by Back on Home: shows the exit app list from the exit script in a grid, and asks before
 * the app is left. "Yes" finishes this screen; this activity is that button's listener.
 */
public class ExitActivity extends Activity implements DialogInterface.OnClickListener {
	/**
	 * Assigned in onCreate; ExitAppAdapter hands it to ArrayAdapter, so adapters must be built
	 * after onCreate.
	 */
	public Context context;
	/**
	 * Written by the worker thread in fetchApps and only appended to; nothing here clears it.
	 */
	public ArrayList<AppItem> appList = new ArrayList<AppItem>();
	public Handler handler = new ExitHandler(this);
	/**
	 * Built once in onCreate and read by fetchApps on the worker thread.
	 */
	public String url;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.orange_exit);
		context = ExitActivity.this;
		// Joins the five AppConfig parts as prefix.domain/app/table/script; with parts p, d, a, t
		// and s the result is "p.d/a/t/s".
		url = AppConfig.urlPrefix + "." + AppConfig.domainName + "/"
				+ AppConfig.appName + "/" + AppConfig.exitTableName + "/"
				+ AppConfig.exitScript;
		// Runs after url is assigned, because doInBackground reads it through fetchApps.
		new FetchAppsTask().execute();
	}

	/**
	 * Posts the package name to the exit script and keeps every listed app but this one; a failed
	 * request or malformed JSON leaves the list as far as it got.
	 */
	public final void fetchApps() {
		// Created outside the try so the finally block can shut down its connection manager on
		// every path.
		DefaultHttpClient client = new DefaultHttpClient();
		try {
			HttpPost postMethod = new HttpPost(url);
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
			// The only form field: the key "packagename" with this app's own package.
			nameValuePairs.add(new BasicNameValuePair("packagename", getPackageName()));
			postMethod.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			String response = EntityUtils.toString(client.execute(postMethod).getEntity());
			// The reply must be an object holding a "data" array; anything else throws and lands
			// in the catch.
			JSONArray array = new JSONObject(response).getJSONArray("data");
			for (int i = 0; i < array.length(); i++) {
				JSONObject json = array.getJSONObject(i);
				// Drops the entry for this app, so a list of four that includes it yields three
				// items.
				if (!json.getString("PkgName").equals(getPackageName())) {
					AppItem item = new AppItem();
					item.title = json.getString("AppName");
					item.packageName = json.getString("PkgName");
					// summary carries the AppIcon value, which getView later passes to ImageLoader
					// as the image URI.
					item.summary = json.getString("AppIcon");
					appList.add(item);
				}
			}
		} catch (Exception e) {
			e.toString();
		} finally {
			// Runs whether the request succeeded or threw.
			client.getConnectionManager().shutdown();
		}
	}

	public static void showAppList(ExitActivity activity, ArrayList<AppItem> apps) {
		GridView gridview = (GridView) activity.findViewById(R.id.exit_gridview);
		// The adapter and the click listener get the same list, so a clicked position picks the
		// item that is shown there.
		gridview.setAdapter(activity.new ExitAppAdapter(apps));
		gridview.setOnItemClickListener(new AppItemClickListener(activity, apps));
	}

	@Override
	public void onBackPressed() {
		// super is not called, so Back alone never closes this screen; only "Yes" does.
		AlertDialog dialog = new AlertDialog.Builder(this, R.style.CustomDialogTheme)
				.setMessage("Do you want to exit?").create();
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", this);
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new DialogDismissListener(this, dialog));
		dialog.show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the positive button has this listener, so which needs no check.
		finish();
	}

	public class ExitAppAdapter extends ArrayAdapter<AppItem> {
		public ExitAppAdapter(ArrayList<AppItem> items) {
			super(context, R.layout.orange_front_listitem, items);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses a recycled row and inflates only when there is none.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.orange_front_listitem, parent, false);
			}
			AppItem item = getItem(position);
			((TextView) convertView.findViewById(R.id.bottom_name)).setText(item.title);
			// The image loads asynchronously into the row's icon view.
			ImageLoader.getInstance().displayImage(item.summary, (ImageView) convertView.findViewById(R.id.bottom_icon));
			return convertView;
		}
	}

	private class FetchAppsTask extends AsyncTask<Void, Void, Void> {
		@Override
		public Void doInBackground(Void... params) {
			fetchApps();
			handler.sendMessage(handler.obtainMessage(0));
			return null;
		}
	}
}
