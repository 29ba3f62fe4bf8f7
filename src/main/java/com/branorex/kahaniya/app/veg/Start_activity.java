/*
 * Start screen that shows a StartApp splash and ad, then fills four promoted-app slots (icon,
 * title, tap target) with a list fetched in the background. onCreate binds the views and starts
 * AppListLoader only when a network is available. The loader writes the twelve appN fields off the
 * UI thread, and its onPostExecute pushes them into the views. Click handlers read the same fields
 * later, so a tap only works once the loader has filled that slot. Menu items, the Rate button and
 * the back dialog open the app's store page, and methodStart opens StartActivity after a
 * connectivity check.
 */
package com.branorex.kahaniya.app.veg;

import libs.AppConfig;
import libs.Navigation;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.splash.SplashConfig;
import com.squareup.picasso.Picasso;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class Start_activity extends AppCompatActivity {


	/**
	 * Both layouts are hidden when onCreate finds no network, because the slots inside them would
	 * otherwise never be filled.
	 */
	RelativeLayout fixLayout,fixLayout11;
	/**
	 * Slot N holds entry N-1 of the server's app_list. Fields for entries the server did not send
	 * stay null.
	 */
	String app1Name, app2Name, app3Name, app4Name;
	String app1Package, app2Package, app3Package, app4Package;
	String app1Icon, app2Icon, app3Icon, app4Icon;
	ImageView iconView1, iconView2, iconView3, iconView4;
	TextView titleView1, titleView2, titleView3, titleView4;

	/**
	 * Built in a field initializer with the activity as its context, so it exists before onCreate
	 * calls loadAd and showAd.
	 */
	private StartAppAd startAd = new StartAppAd(this);
	private Intent startIntent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The splash is requested before setContentView, with the saved state passed through.
        StartAppAd.showSplash(this, savedInstanceState,
                new SplashConfig()
                        .setTheme(SplashConfig.Theme.GLOOMY)
                        .setLogo(R.drawable.icon_kahani)
                        .setAppName(AppConfig.APP_NAME)
        );
        setContentView(R.layout.start);
        fixLayout = findViewById(R.id.relfix);
		fixLayout11 = findViewById(R.id.relfix11);
		// Without a connection the loader is never started, so all appN fields stay null and every
		// icon tap does nothing.
		if(isNetworkAvailable(this)) {

			// The app's own package name becomes uri[0] in doInBackground and is sent to the
			// server as "pid".
			new AppListLoader().execute(getApplicationContext().getPackageName());
		}else{
			fixLayout.setVisibility(View.GONE);
			fixLayout11.setVisibility(View.GONE);
		}
		// The SDK is initialised here, and the ad is then loaded and shown on this same start
		// screen.
		StartAppSDK.init(this, AppConfig.DEVELOPER_ID, AppConfig.APP_ID, true);
		startAd.loadAd();
		startAd.showAd();

		iconView1 = findViewById(R.id.img1); //dynamic icon
		iconView2 = findViewById(R.id.img2);
		iconView3 = findViewById(R.id.img3);
		iconView4 = findViewById(R.id.img4);
		titleView1 = findViewById(R.id.txt1); //dynamic title
		titleView2 = findViewById(R.id.txt2); //dynamic title
		titleView3 = findViewById(R.id.txt3); //dynamic title
		titleView4 = findViewById(R.id.txt4); //dynamic title

		iconView1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The null check covers taps made before the loader finishes and slots the server
				// did not fill.
				if (app1Package != null) {
					openStorePage(app1Package);
				}
			}
		});

		iconView2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (app2Package != null) {
					openStorePage(app2Package);
				}
			}
		});

		iconView3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (app3Package != null) {
					openStorePage(app3Package);
				}
			}
		});

		iconView4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (app4Package != null) {
					openStorePage(app4Package);
				}
			}
		});

	}

	/**
	 * Mobile data is checked first, then the active network. For example, on Wi-Fi only, the
	 * mobile entry is not connected, so the result comes from the active Wi-Fi network, which
	 * gives true.
	 */
	public boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		boolean dataAvailable;
		// Check for mobile data
		NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (networkInfo != null && networkInfo.isConnected()) {
			dataAvailable = true;
		} else {
			networkInfo = cm.getActiveNetworkInfo();
			dataAvailable = (null != networkInfo && networkInfo
					.isConnected());
		}
		return dataAvailable;

	}

	/**
	 * Static and context-based, so any screen can show it. YES opens system Settings, and NO only
	 * cancels the dialog.
	 */
	public static void showNoInternetDialog(final Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
		builder.setMessage("क्या आप इन्टरनेट शुरू करना चाहते है..?")
				.setTitle("इन्टरनेट शुरू नहीं है..!!");
		builder.setPositiveButton(" YES ", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialogInterface, int i) {
				Intent in = new Intent(Settings.ACTION_SETTINGS);
				// Without FLAG_ACTIVITY_NEW_TASK, starting the activity would fail if the context
				// is not an activity.
				in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // needed when starting an activity from a non-activity context
				context.startActivity(in);
			}
		});
		builder.setNegativeButton(" NO ", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialogInterface, int i) {
				dialogInterface.cancel();
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * The generic Bitmap result carries no image; doInBackground returns null and the data travels
	 * through the outer fields instead.
	 */
	public class AppListLoader extends AsyncTask<String, String, Bitmap> {
		/**
		 * Holds the server's "success" flag. Only the value 1 leads to the app_list being read.
		 */
		int success=0;
		@Override
		protected Bitmap doInBackground(String... uri) {

			String packageName = uri[0]; // get the application's package name

			String url = AppConfig.APP_LIST_URL; // URL for the service retrieving JSON

			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(url);

			try {
				// Send the package name as request parameter
				List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>(3);
				params.add(new BasicNameValuePair("pid", packageName));
				httpPost.setEntity(new UrlEncodedFormEntity(params));

				// The whole response body is read as a string and parsed as one JSON object
				// containing "success" and "app_list".
				String jsonResult = EntityUtils.toString(httpClient.execute(httpPost).getEntity());
				JSONObject js=new JSONObject(jsonResult);
				success=js.getInt("success");
				if(success==1){
					JSONArray jsonarray = js.getJSONArray("app_list");

					// The loop walks the whole array, but only indexes 0 to 3 map to slots. A list
					// of six fills four slots, and a list of two leaves slots 3 and 4 null.
					for (int i=0; i<jsonarray.length(); i++) {

						JSONObject jsonobject = jsonarray.getJSONObject(i);

						// Each entry must have "name", "package" and "imgicon". If one is missing,
						// getString throws and the loop stops, leaving the remaining slots unset.
						if (i==0) {
							app1Name = jsonobject.getString("name");
							app1Package = jsonobject.getString("package");
							app1Icon = jsonobject.getString("imgicon");
						}
						else if (i==1) {
							app2Name = jsonobject.getString("name");
							app2Package = jsonobject.getString("package");
							app2Icon = jsonobject.getString("imgicon");
						}
						else if (i==2) {
							app3Name = jsonobject.getString("name");
							app3Package = jsonobject.getString("package");
							app3Icon = jsonobject.getString("imgicon");
						}
						else if (i==3) {
							app4Name = jsonobject.getString("name");
							app4Package = jsonobject.getString("package");
							app4Icon = jsonobject.getString("imgicon");
						}


					}

				}

			} catch (ClientProtocolException e) {
			} catch (IOException |JSONException e) {
			}
			return null;
		}

		/**
		 * onPostExecute runs on the UI thread after doInBackground returns, so the fields written
		 * in the background are complete when the views read them.
		 */
		protected void onPostExecute(Bitmap bitmap) {
			updateViews(bitmap);
		}

		protected void updateViews(Bitmap bitmap) {

			// Picasso fetches the icon URL asynchronously and places the image in the view when it
			// arrives. The title is set straight away.
			Picasso.with(Start_activity.this).load(app1Icon).into(iconView1); // set icon from url
			titleView1.setText(app1Name); //set title
			
			Picasso.with(Start_activity.this).load(app2Icon).into(iconView2);
			titleView2.setText(app2Name);
			
			Picasso.with(Start_activity.this).load(app3Icon).into(iconView3);
			titleView3.setText(app3Name);
			
			Picasso.with(Start_activity.this).load(app4Icon).into(iconView4);
			titleView4.setText(app4Name);
		}
	}

	/**
	 * Tries the market: scheme first. If no installed app handles it, ActivityNotFoundException
	 * switches to the web store URL for the same package.
	 */
	private void openStorePage(String appPackageName) {
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
		} catch (android.content.ActivityNotFoundException anfe) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
		}
	}


    /**
     * Navigation.current is set before StartActivity starts; without a connection the settings prompt
     * is shown instead.
     */
    public void methodStart(View view) {
		if (isNetworkAvailable(Start_activity.this)) {
			Navigation.current = Navigation.start;
			startIntent = new Intent(Start_activity.this, StartActivity.class);
			startActivity(startIntent);
		} else {
			showNoInternetDialog(Start_activity.this);
		}
	}

	/**
	 * Opens this app's own store page, using the same market-then-web fallback as openStorePage.
	 */
	public void methodRate(View view)
	{	final String appPackageName = getPackageName();
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));

		// FLAG_ACTIVITY_NO_HISTORY keeps the store page off the back stack once the user leaves
		// it.
		goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
				Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET |
				Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		try {
			startActivity(goToMarket);
		} catch (android.content.ActivityNotFoundException anfe) {
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
		}
	}
	/**
	 * Opens a fixed developer page with no fallback. Unlike the rate paths, an
	 * ActivityNotFoundException here is not caught.
	 */
	public void methodmore(View view){
		startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.menu_main, menu);
		// Returning true makes the inflated menu visible.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// true marks the two handled items. Any other id is passed to the superclass, which
		// decides the result.
		boolean result = true;
		int i = item.getItemId();

		if (i == R.id.more) {
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
		} else if (i == R.id.rate) {
			try {
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + getPackageName())));
			} catch (android.content.ActivityNotFoundException anfe) {
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
			}
		} else {
			result = super.onOptionsItemSelected(item);
		}

		return result;
	}
	@Override
	public void onBackPressed() {

		// Back does not finish the screen directly; the user confirms through this dialog first.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		// Because the dialog is cancelable, pressing back again or tapping outside closes it and
		// keeps the screen open.
		alertDialogBuilder.setCancelable(true);
		alertDialogBuilder.setMessage("Do you want to Exit?");
		alertDialogBuilder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {

				// Finishing the activity is the only exit path offered by the dialog.
				Start_activity.this.finish();
			}
		});
		// RATE US opens the store page but does not finish the activity, so the user returns to
		// this screen afterwards.
		alertDialogBuilder.setNegativeButton("RATE US", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=" + getPackageName())));
				} catch (android.content.ActivityNotFoundException anfe) {
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
				}
			}
		});
		AlertDialog alert = alertDialogBuilder.create();
		alert.show();

	}
}
