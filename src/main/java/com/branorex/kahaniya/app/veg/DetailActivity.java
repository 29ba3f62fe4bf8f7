/*
 * Shows one tip by copying the launching intent's "title" and "dis" string extras into txtTitle
 * and txtDis; a missing extra gives null, which a TextView shows as empty text.
 */
package com.branorex.kahaniya.app.veg;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one tip: the title and dis extras from NextPageActivity.
 */
public class DetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ((TextView) findViewById(R.id.txtTitle)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.txtDis)).setText(getIntent().getStringExtra("dis"));
    }
}
