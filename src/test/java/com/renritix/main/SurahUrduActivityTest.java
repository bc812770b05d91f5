/*
 * Robolectric tests of SurahUrduActivity: its surah search, its drawer items, and how settings and
 * about replace the list in a frame until back is pressed. openSection builds the activity and
 * drains the looper. The static tap opens the drawer without animation and performs a menu item;
 * the instance tap also returns the started activity, or null. ReminderTest and ReadingTest reuse
 * the static helpers.
 */
package com.renritix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.apps.QuranUrdu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SurahUrduActivityTest {

    SurahUrduActivity activity;

    static SurahUrduActivity openSection() {
        SurahUrduActivity activity = Robolectric.buildActivity(SurahUrduActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Opens the drawer and taps one of its items. */
    static void tap(SurahUrduActivity activity, int itemId) {
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout_urdu_trans)).openDrawer(GravityCompat.START, false);
        ((NavigationView) activity.findViewById(R.id.nav_view_urdu_trans)).getMenu().performIdentifierAction(itemId, 0);
        // Idling lets the fragment transaction or activity start that the item posts take effect
        // before assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    Intent tap(int itemId) {
        tap(activity, itemId);
        // Returns null when the item starts no activity, as for settings or about.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Before
    public void open() {
        activity = openSection();
    }

    @Test
    public void launcherActionOpensSectionWithSearchAndNoBanner() {
        Main2Activity index = Robolectric.buildActivity(Main2Activity.class).setup().get();
        // The launcher's toolbar action is checked here because it is the way into this section.
        shadowOf(index).clickMenuItem(R.id.action_urdu_translation);
        assertEquals(SurahUrduActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());

        RecyclerView list = activity.findViewById(R.id.recyclerView_surah_urdu);
        EditText search = activity.findViewById(R.id.et_surah_names_search_urdu);
        assertEquals(114, list.getAdapter().getItemCount());
        // Lower-case kahf matching one row shows this search also ignores case.
        search.setText("kahf");
        assertEquals(1, list.getAdapter().getItemCount());
        search.setText("xyz");
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_surah_record_urdu).getVisibility());
        search.setText("");
        assertEquals(114, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.adView_urdu_single_page).getVisibility());
    }

    int checkedItem(SurahUrduActivity section) {
        return ((NavigationView) section.findViewById(R.id.nav_view_urdu_trans)).getCheckedItem().getItemId();
    }

    @Test
    public void settingsAndAboutReplaceTheListUntilBackAndOpenAgainAfterIt() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout_urdu_trans);
        View list = activity.findViewById(R.id.layout_main_urdu_trans);
        View frame = activity.findViewById(R.id.container2);
        // Settings is visited twice, so the loop also proves a fragment can be shown again after
        // back removed it.
        for (int item : new int[] {R.id.nav_settings, R.id.nav_aboutus, R.id.nav_settings}) {
            tap(item);
            assertEquals(View.GONE, list.getVisibility());
            assertEquals(View.VISIBLE, frame.getVisibility());
            Class<?> shown = activity.getSupportFragmentManager().findFragmentById(R.id.container2).getClass();
            assertEquals(item == R.id.nav_settings ? SettingsFragment.class : AboutusFragment.class, shown);

            // The first back press, with the drawer open, only closes the drawer; the frame stays.
            drawer.openDrawer(GravityCompat.START, false);
            activity.onBackPressed();
            // A second of looper time runs the frames of the closing slide.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            drawer.computeScroll(); // the frame that ends the closing slide
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            assertEquals(View.VISIBLE, frame.getVisibility());

            // The second back press, with the drawer shut, removes the fragment, hides the frame,
            // shows the list and checks the Quran item again.
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, list.getVisibility());
            assertEquals(View.GONE, frame.getVisibility());
            assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.container2));
            assertEquals(R.id.nav_quran_urdu_trans, checkedItem(activity));
        }

        // About replaces settings, so a single back press still returns to the list with no
        // settings fragment left beneath.
        tap(R.id.nav_settings);
        tap(R.id.nav_aboutus);
        // Closed without animation, so back goes straight to the fragment rather than to the
        // drawer.
        drawer.closeDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.container2));
    }

    @Test
    public void lastReadPositionToastsWhenNothingWasReadAndElseOpensIt() {
        // With no saved position nothing starts, and a toast says so.
        assertNull(tap(R.id.nav_last_read_position));
        assertEquals("Sorry,No Sura is Visited!", ShadowToast.getTextOfLatestToast());

        // Opening a surah in the Urdu screen saves a position, keyed by the Arabic name alone,
        // that the drawer item can then reopen.
        ReadingTest.open(SurahUrduTranslationDetailActivity.class, "الملك");
        Intent started = tap(R.id.nav_last_read_position);
        assertEquals(SurahUrduTranslationDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("الملك", started.getStringExtra("surah_name"));
    }

    @Test
    public void shareRateMoreAppsHomeAndDisclaimer() {
        Intent share = tap(R.id.nav_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the string resource with the application id appended.
        assertEquals(activity.getString(R.string.share_message) + "com.apps.QuranUrdu", share.getStringExtra(Intent.EXTRA_TEXT));

        // Rate us targets the store's market scheme for this id; more apps uses a URL from
        // resources.
        assertEquals(Uri.parse("market://details?id=com.apps.QuranUrdu"), tap(R.id.nav_rateus).getData());
        assertEquals(Uri.parse(activity.getString(R.string.more_apps_link)), tap(R.id.nav_more_apps).getData());

        tap(R.id.nav_disclaimer);
        Dialog disclaimer = ShadowDialog.getLatestDialog();
        assertTrue(disclaimer.isShowing());
        ((android.support.v7.app.AlertDialog) disclaimer).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // The positive button dismisses the disclaimer; idling lets the dismissal finish.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(disclaimer.isShowing());

        // Home starts the launcher but leaves this section showing its list with the frame hidden.
        assertEquals(Main2Activity.class.getName(), tap(R.id.nav_home).getComponent().getClassName());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_main_urdu_trans).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.container2).getVisibility());

        // A fresh section starts with the Quran item checked, and home works from it too.
        SurahUrduActivity next = openSection();
        assertEquals(R.id.nav_quran_urdu_trans, checkedItem(next));
        tap(next, R.id.nav_home);
        assertEquals(Main2Activity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateCheckOpensTheWebPageWithoutAStoreApp() {
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.apps.QuranUrdu"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web URL resolves, to the registered browser, and checkActivities makes starting
        // an unresolvable intent throw, so the item must fall back to the web page.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(web.getData(), tap(R.id.nav_update_check).getData());
    }
}
