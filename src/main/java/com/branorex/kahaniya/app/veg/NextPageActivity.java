/*
 * Second-level list screen that shows every entry of ContentData.titles in a ListView and, when a
 * row is tapped, opens DetailActivity with that row's title and description. Each time the screen
 * is created it initialises the StartApp SDK, then loads and shows an ad, then sets the layout.
 * The resume, pause and back-press callbacks all forward to that one ad object. The options menu
 * opens either the developer's Play Store page or this app's own listing.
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

public class NextPageActivity extends AppCompatActivity {
    private ListView listView;
    private String title;
    private StartAppAd ad = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialisation runs before loadAd and showAd on every creation of the activity,
        // including recreation after a configuration change.
        StartAppSDK.init(this, AdKeys.accountId, AdKeys.appId, true);
        ad.loadAd();
        ad.showAd();
        setContentView(R.layout.activity_next_page);
        title = getIntent().getStringExtra("title");
        listView = findViewById(R.id.lvDataNext);
        // Row positions index straight into ContentData.titles, and the click handler relies on
        // that same indexing.
        listView.setAdapter(new TextListAdapter(this, ContentData.titles));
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
            // Handled items reach the final return true, which stops further processing of the
            // item; anything else goes to the superclass.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
        } else if (id == R.id.rate) {
            try {
                // The market: scheme needs an installed app that handles it; without one,
                // startActivity throws ActivityNotFoundException and the web listing is opened
                // instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        } else {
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
        // The ad receives the back press before the superclass finishes the activity.
        this.ad.onBackPressed();
        super.onBackPressed();
    }

    /**
     * Builds one row per string from the itemsub layout and puts the string into its
     * lists_text_style TextView.
     */
    public class TextListAdapter extends BaseAdapter {
        private Context context;
        private String[] items;

        public TextListAdapter(Context context, String[] items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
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
            // Each call inflates a new row with no parent; the two lint suppressions above cover
            // exactly these choices.
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View vi = inflater.inflate(R.layout.itemsub, null);
            ((TextView) vi.findViewById(R.id.lists_text_style)).setText(this.items[position]);
            return vi;
        }
    }

    class ItemClickHandler implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // The position indexes both ContentData.titles and ContentData.descriptions, so
            // descriptions needs at least as many entries as titles or a tap throws
            // ArrayIndexOutOfBoundsException.
            Intent intent = new Intent(NextPageActivity.this, DetailActivity.class);
            intent.putExtra("title", ContentData.titles[position]);
            intent.putExtra("dis", ContentData.descriptions[position]);
            NextPageActivity.this.startActivity(intent);
        }
    }
}
