/*
 * Shows a searchable list of surah names read from a string array resource, inside a navigation
 * drawer screen with a banner ad. Each keystroke in the search box filters the full name list into
 * the adapter and toggles the record text view. The list layout and the fragment frame take turns
 * being visible, and idDrawerSelected records which of them the drawer shows as checked. Drawer
 * items replace the fragment in the frame, start other activities or intents, or show a disclaimer
 * dialog. Back first closes the drawer, then restores the list before the default handling runs.
 */
package com.renritix.main;

import Utils.MyPreference;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.apps.QuranUrdu.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.renritix.main.adapter.SurahNamesUrduAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Acts both as the drawer's item listener and as the host callback that SettingsFragment expects.
 */
public class SurahUrduActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,SettingsFragment.OnFragmentInteractionListener{

    Toolbar toolbar;
    TextView tvSearchRecord;
    EditText etSearchSurahName;
    NavigationView navigationView;
    /**
     * What this activity shows: the list, or the Settings or About Us fragment. Each new instance
     * starts on the list.
     */
    private int  idDrawerSelected = R.id.nav_quran_urdu_trans;
    FrameLayout frameLayout;
    LinearLayout linearLayout;
    RecyclerView recyclerView;
    SurahNamesUrduAdapter adapter;
    /**
     * Full name list from resources; this class only reads it, so every search starts from all
     * names and clearing the box can hand it back whole.
     */
    ArrayList<String> arrayListSurahNames;
    /**
     * Shown or hidden by the ad listener set in onCreate, depending on whether a banner loads.
     */
    AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surah_urdu);
        toolbar = findViewById(R.id.toolbar_urdu_trans);
        adView = findViewById(R.id.adView_urdu_single_page);
        frameLayout = findViewById(R.id.container2);
        linearLayout = findViewById(R.id.layout_main_urdu_trans);
        recyclerView = findViewById(R.id.recyclerView_surah_urdu);
        tvSearchRecord = findViewById(R.id.tv_surah_record_urdu);
        etSearchSurahName = findViewById(R.id.et_surah_names_search_urdu);
        etSearchSurahName.addTextChangedListener(textWatcher);
        setSupportActionBar(toolbar);
        // A null title keeps the activity label off the toolbar.
        getSupportActionBar().setTitle(null);

        String [] surahNamesArray = getResources().getStringArray(R.array.quran_surah_names);
        // Wrapped in an ArrayList, the type the adapter and the filter code take.
        arrayListSurahNames = new ArrayList<>(Arrays.asList(surahNamesArray));
        recyclerView = findViewById(R.id.recyclerView_surah_urdu);
        // Filtering changes only the items, not the RecyclerView's own size, so it can skip
        // measuring itself again on each change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SurahNamesUrduAdapter(this,arrayListSurahNames);
        recyclerView.setAdapter(adapter);

        // Filtering already runs on every keystroke, so the search key only has to hide the
        // keyboard.
        etSearchSurahName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager in = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(etSearchSurahName.getWindowToken(),0);
                    handled = true;
                }
                // Other editor actions return false, which leaves them to the default handling.
                return handled;
            }
        });

        // Set before loadAd so it is in place when the result comes back; a failed request hides
        // the view so it takes no space, and a loaded ad shows it.
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        DrawerLayout drawer = findViewById(R.id.drawer_layout_urdu_trans);
        // Ties the toolbar's navigation button to the drawer; syncState makes the icon match the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view_urdu_trans);
        // Marks the list entry checked, since each new instance starts on the list.
        navigationView.setCheckedItem(idDrawerSelected);
        navigationView.setNavigationItemSelectedListener(this);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // isFound is overwritten for every name, so after the loop it only says whether the
            // last name matched; filterList is what holds all the matches.
            boolean isFound = false;
            ArrayList<String> filterList = new ArrayList<>();
            // Query and names are both lower-cased, so the match is a case-insensitive substring
            // test: typing "AL" becomes "al" and keeps every name containing al in any case.
            String newText = String.valueOf(s).toLowerCase();
            if (!TextUtils.isEmpty(newText)) {

                for (int j = 0; j < arrayListSurahNames.size(); j++) {
                    final String lowerCaseName = arrayListSurahNames.get(j).toLowerCase();
                    if (lowerCaseName.contains(newText)) {
                        isFound = true;
                        filterList.add(arrayListSurahNames.get(j));
                    } else {
                        isFound = false;
                    }
                }
                // With no matches, isFound is false and the text is non-empty at this point, so
                // the second branch is taken: the record text is shown and the list stays visible.
                if (filterList.size()!=0){
                    tvSearchRecord.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else if (!isFound&&!newText.equals("")){
                    tvSearchRecord.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter.setFilter(arrayListSurahNames);
                }else {
                    tvSearchRecord.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                // Runs after every branch above, so the adapter ends up holding only filterList,
                // which is empty when nothing matched; notifyDataSetChanged then redraws the rows.
                adapter.setFilter(filterList);
                adapter.notifyDataSetChanged();
            }else {
                tvSearchRecord.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                adapter.setFilter(arrayListSurahNames);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        DrawerLayout drawer = findViewById(R.id.drawer_layout_urdu_trans);
        Fragment placeHolder = null;

        int id = item.getItemId();
        // Choosing the item already shown only closes the drawer, so picking the list entry while
        // on the list does not start another copy of this activity.
        if (idDrawerSelected == id){
            drawer.closeDrawer(GravityCompat.START);
            return true;
        }else if (id == R.id.nav_home) {
            // Home opens another screen, so this activity keeps its stored item and its view.
            Intent intent = new Intent(this,Main2Activity.class);
            startActivity(intent);
            drawer.closeDrawer(GravityCompat.START);
            return true;
        }

        else if (id == R.id.nav_quran_urdu_trans) {
            // Reached only while a fragment is shown, because the list's own id is caught above; a
            // fresh instance of this activity is started on top, and this one also switches back
            // to its list.
            idDrawerSelected = id;

            Intent intent = new Intent(this,SurahUrduActivity.class);
            startActivity(intent);
            visibleLinearLayout();
        }
        else if (id == R.id.nav_settings) {
            idDrawerSelected = id;
            // Settings and About Us each log an analytics event, create the fragment used by the
            // transaction at the end, and switch this screen to the frame.
            AnalyticSingalton.getInstance(this).sendEventAnalytics(AnalyticSingalton.DRAWER_CATEGORY,AnalyticSingalton.SETTINGS_EVENT);
            placeHolder = SettingsFragment.newInstance();
            visibleFrameLayout();
        } else if (id == R.id.nav_last_read_position) {
            // A stored position above zero means a surah was read before; the stored name picks
            // the Arabic or translation detail screen, and the stored title goes in the
            // "surah_name" extra. Otherwise a toast is shown. This item leaves idDrawerSelected as
            // it was.
            int position = MyPreference.getPreferencePosition();
            if (position>0){
                String prefName = MyPreference.getPreferenceName();
                String surahName = MyPreference.getPreferenceSurahTitle();
                Intent intent = null;
                if (prefName.equals(MyPreference.QURAN_ARABIC)){
                    intent = new Intent(this,SurahActivityDetail.class);
                    intent.putExtra("surah_name",surahName);
                }else if (prefName.equals(MyPreference.QURAN_URDU_TRANSLATION)){
                    intent = new Intent(this,SurahUrduTranslationDetailActivity.class);
                    intent.putExtra("surah_name",surahName);
                }
                startActivity(intent);
            }else {
                Toast.makeText(this,"Sorry,No Sura is Visited!",Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.nav_aboutus) {
            idDrawerSelected = id;
            AnalyticSingalton.getInstance(this).sendEventAnalytics(AnalyticSingalton.DRAWER_CATEGORY,AnalyticSingalton.ABOUT_US_EVENT);
            placeHolder = AboutusFragment.newInstance();
            visibleFrameLayout();
        } else if (id == R.id.nav_share) {
            AnalyticSingalton.getInstance(this).sendEventAnalytics(AnalyticSingalton.DRAWER_CATEGORY,AnalyticSingalton.SHARE_APP_EVENT);
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            // The package name is appended to the share message, and ACTION_SEND with plain text
            // lets the user pick the app to send it with.
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message)+getPackageName());
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
            drawer.closeDrawer(GravityCompat.START);
            visibleLinearLayout();
            return true;
        } else if (id == R.id.nav_rateus) {
            AnalyticSingalton.getInstance(this).sendEventAnalytics(AnalyticSingalton.DRAWER_CATEGORY,AnalyticSingalton.RATE_US_EVENT);
            // Rate Us and Update Check both open this app's store page through openAppLink.
            openAppLink();
            drawer.closeDrawer(GravityCompat.START);
            visibleLinearLayout();
            return true;
        }
        else if (id == R.id.nav_more_apps) {
            AnalyticSingalton.getInstance(this).sendEventAnalytics(AnalyticSingalton.DRAWER_CATEGORY,AnalyticSingalton.MORE_APPS_EVENT);
            moreApps();
            drawer.closeDrawer(GravityCompat.START);
            visibleLinearLayout();
            return true;
        }  else if (id == R.id.nav_update_check) {
            AnalyticSingalton.getInstance(this).sendEventAnalytics(AnalyticSingalton.DRAWER_CATEGORY,AnalyticSingalton.UPADTES_EVENT);
            openAppLink();
            drawer.closeDrawer(GravityCompat.START);
            visibleLinearLayout();
            return true;
        } else if (id == R.id.nav_disclaimer){
            AnalyticSingalton.getInstance(this).sendEventAnalytics(AnalyticSingalton.DRAWER_CATEGORY,AnalyticSingalton.DISCLAIMER_EVENT);
            // idDrawerSelected is left unchanged here, and the dialog's handlers use it to reset
            // the drawer's checked item once the dialog closes.
            showDisclaimerDialog();
            drawer.closeDrawer(GravityCompat.START);
            return true;
        }

        // Only Settings and About Us set placeHolder. A fragment already opened is popped first,
        // so the new one replaces it on the back stack and one Back returns to the list.
        if (placeHolder!=null){
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.popBackStack();
            fragmentManager.beginTransaction().replace(R.id.container2,placeHolder)
                    .addToBackStack(null).commit();
        }
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Tries the market: scheme first; when no app handles it, ActivityNotFoundException is caught
     * and the https store page is opened instead. NO_HISTORY keeps the store activity out of the
     * history once the user leaves it, and NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate
     * task.
     */
    private void openAppLink() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }
    /**
     * Opens the link kept in a string resource with ACTION_VIEW, so the system picks the app that
     * handles it.
     */
    private void moreApps(){
        String moreAppsLink = getString(R.string.more_apps_link);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(moreAppsLink));
        startActivity(intent);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public void onBackPressed() {

        DrawerLayout drawer = findViewById(R.id.drawer_layout_urdu_trans);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // Before the default Back handling, the list is shown again, checked in the drawer, and
            // the fragment frame hidden, so popping a fragment returns to the list view.
            idDrawerSelected = R.id.nav_quran_urdu_trans;
            navigationView.setCheckedItem(idDrawerSelected);
            visibleLinearLayout();
            super.onBackPressed();
        }
    }

    /**
     * These two helpers keep the list layout and the fragment frame mutually exclusive: one is
     * visible while the other is GONE.
     */
    private void visibleLinearLayout(){
        linearLayout.setVisibility(View.VISIBLE);
        frameLayout.setVisibility(View.GONE);
    }
    private void visibleFrameLayout(){
        linearLayout.setVisibility(View.GONE);
        frameLayout.setVisibility(View.VISIBLE);
    }
    /**
     * Title and text are fixed in code. OK resets the checked item and dismisses; the dismiss
     * listener repeats the reset so closing by Back or by touching outside also puts the check
     * back on idDrawerSelected.
     */
    private void showDisclaimerDialog(){
        String disclaimerTitle = "Content Disclaimer";
        String disclaimerText = "The application is made by humans with the efforts to provide the best experience, However any mistake in the Quran Content is undeliberate, Please Contact us on support@contact.example, if any error is noticed, we will Resolve it at our earliest.\nThe content have been taken from tanzil.net, We don't own or claim this, and its the copyright of its respective owner";
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(disclaimerTitle)
                .setMessage(disclaimerText)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        navigationView.setCheckedItem(idDrawerSelected);
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                navigationView.setCheckedItem(idDrawerSelected);
            }
        });
        dialog.show();
    }
}
