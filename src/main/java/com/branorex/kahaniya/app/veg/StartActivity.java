/*
 * Top-level list screen in which TitleListAdapter fills a ListView from the titles array. Tapping
 * a row starts NextPageActivity with that row's string as the "title" extra. onCreate initialises
 * the StartApp SDK and loads and shows an ad before setting the layout, and the later lifecycle
 * callbacks forward to that same ad object. The options menu opens the developer page or this
 * app's listing, falling back from the market: scheme to the web URL when no app handles it.
 */
package com.branorex.kahaniya.app.veg;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Title list opened by the home screen's Start button; a tapped title opens NextPageActivity.
 */
public class StartActivity extends AppCompatActivity {
    /**
     * Six entries, and their order is the row order. The adapter and the click handler both read
     * this array by position, so the string passed on matches the text of the tapped row.
     */
    String[] titles = new String[]{"\u0932\u0921\u0915\u0940 \u0915\u094b \u0908\u092e\u092a\u0930\u0947\u0938 \u0915\u0930\u0947",
            "\u0932\u095c\u0915\u0940 \u092a\u091f\u093e\u0928\u0947 \u0915\u0947 \u092c\u0939\u0947\u0924\u0930\u0940\u0928 \u091f\u093f\u092a\u094d\u0938",
            "\u0932\u095c\u0915\u0940 \u0915\u094b \u0915\u094d\u092f\u093e \u0905\u091a\u094d\u091b\u093e \u0932\u0917\u0924\u093e \u0939\u0948?",
            "\u0938\u093e\u092e\u093e\u0928\u094d\u092f \u091f\u093f\u092a\u094d\u0938",
            "\u0908\u0924\u0928\u093e \u092f\u093e\u0926 \u0930\u0916\u0947",
            "\u0917\u0930\u094d\u0932\u092b\u094d\u0930\u0947\u0902\u0921 \u092c\u0928\u093e\u0928\u0947 \u0915\u0940 \u092c\u093e\u0924\u0942\u0928\u0940 \u091f\u093f\u092a\u094d\u0938"};
    private ListView listView;
    /**
     * Created in a field initializer with the activity as its context, so a single ad object
     * serves onCreate and every lifecycle override of this instance.
     */
    private StartAppAd ad = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, AdKeys.accountId, AdKeys.appId, true);
        ad.loadAd();
        // The ad is loaded and shown before setContentView, so this happens on every creation of
        // the activity, before the list exists.
        ad.showAd();
        setContentView(R.layout.activity_start);
        listView = findViewById(R.id.lvData);
        // The adapter stores a reference to this array, so getCount and getView read the same
        // array that the click handler indexes.
        listView.setAdapter(new TitleListAdapter(this, this.titles));
        listView.setOnItemClickListener(new ItemClickHandler());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.more) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
        } else if (id == R.id.rate) {
            try {
                // If no installed app handles market:, this throws ActivityNotFoundException and
                // the catch opens the web listing for the same package name.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        } else {
            // The superclass result is returned unchanged for unknown items; the two handled items
            // fall through to return true.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.ad.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.ad.onPause();
    }

    @Override
    public void onBackPressed() {
        // The ad sees the back press first, then the superclass finishes the activity.
        this.ad.onBackPressed();
        super.onBackPressed();
    }

    /**
     * Turns each string into one row inflated from itemsub, with the text placed in
     * lists_text_style.
     */
    public class TitleListAdapter extends BaseAdapter {
        private Context context;
        private String[] items;

        public TitleListAdapter(Context context, String[] items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            // The row count is the array length, so an empty array gives an empty list.
            return this.items.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        @SuppressLint({"ViewHolder", "InflateParams"})
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row with no parent; the lint suppressions above cover these
            // choices.
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View vi = inflater.inflate(R.layout.itemsub, null);
            ((TextView) vi.findViewById(R.id.lists_text_style)).setText(this.items[position]);
            return vi;
        }
    }

    class ItemClickHandler implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // The position indexes the titles field directly, which works because the adapter was
            // built from the same array.
            Intent intent = new Intent(StartActivity.this, NextPageActivity.class);
            intent.putExtra("title", StartActivity.this.titles[position]);
            StartActivity.this.startActivity(intent);
        }
    }
}
