/*
 * Sets up the launcher from its layout and makes the layout's toolbar the action bar. It fills
 * that bar from a menu resource and starts SurahUrduActivity when the translation item is picked.
 */
package com.renritix.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.apps.QuranUrdu.R;

/**
 * The launcher: the surah index (IndexFragment, in the layout) under a toolbar whose one action
 * opens the Urdu translation section.
 */
public class Main2Activity extends AppCompatActivity {

    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        toolbar = findViewById(R.id.toolbar_main);
        // The toolbar must be the support action bar before the options menu is built, or the menu
        // inflated below has no bar to appear on.
        setSupportActionBar(toolbar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main2, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_urdu_translation) {
            startActivity(new Intent(this, SurahUrduActivity.class));
            return true;
        }
        // Items other than the translation action fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
