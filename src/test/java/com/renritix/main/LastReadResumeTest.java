/*
 * Tests the prompt the launcher shows once per process to resume the last-read surah.
 * ReadingTest.open first saves a reading position. launch then mimics a fresh process, and answer
 * taps a dialog button and returns the activity started, if any.
 */
package com.renritix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.apps.QuranUrdu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LastReadResumeTest {

    Main2Activity index;

    /** Starts the launcher as the first of a new process; returns the dialog it showed, if any. */
    Dialog launch() {
        // The flag is static and gets set by the first launch, so it is cleared to make this
        // launch count as the first.
        MyApplication.isAppLaunch = false;
        index = Robolectric.buildActivity(Main2Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when no dialog has been shown.
        return ShadowDialog.getLatestDialog();
    }

    Intent answer(Dialog dialog, int buttonId) {
        assertTrue(dialog.isShowing());
        dialog.findViewById(buttonId).performClick();
        assertFalse(dialog.isShowing());
        return shadowOf(index).getNextStartedActivity();
    }

    @Test
    public void noSavedPositionShowsNoDialog() {
        assertNull(launch());
    }

    @Test
    public void yesOpensTheSurahInTheScreenItWasReadIn() {
        ReadingTest.open(SurahActivityDetail.class, "Al-Kahf,الكهف");
        // Yes reopens the screen the surah was last read in with the same surah_name it was opened
        // with: "English,Arabic" for the Arabic screen, the Arabic part alone for the Urdu one.
        Intent arabic = answer(launch(), R.id.button_yes);
        assertEquals(SurahActivityDetail.class.getName(), arabic.getComponent().getClassName());
        assertEquals("Al-Kahf,الكهف", arabic.getStringExtra("surah_name"));

        ReadingTest.open(SurahUrduTranslationDetailActivity.class, "الكهف");
        Intent urdu = answer(launch(), R.id.button_yes);
        assertEquals(SurahUrduTranslationDetailActivity.class.getName(), urdu.getComponent().getClassName());
        assertEquals("الكهف", urdu.getStringExtra("surah_name"));
    }

    @Test
    public void noOnlyClosesAndLaterIndexesAskNoMore() {
        ReadingTest.open(SurahActivityDetail.class, "Al-Kahf,الكهف");
        assertNull(answer(launch(), R.id.button_no));
        // A second launcher in the same process, with the flag still set, shows no new dialog, so
        // the count stays at one.
        Robolectric.buildActivity(Main2Activity.class).setup();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
