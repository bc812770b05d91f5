/*
 * Robolectric tests of the launcher's surah list. The activity is built and the main looper
 * drained; then the tests check the row count and first row, filtering through the search box with
 * its empty-result label, and that the search action hides the keyboard.
 */
package com.renritix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.apps.QuranUrdu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest {

    Main2Activity activity;
    RecyclerView list;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
        // Idling runs posted work such as list layout, so getChildAt(0) below returns a bound row.
        shadowOf(Looper.getMainLooper()).idle();
        list = activity.findViewById(R.id.recyclerView_surah);
    }

    @Test
    public void launcherShowsAllSurahs() {
        assertEquals(114, list.getAdapter().getItemCount());
        // The first laid-out child is adapter position 0 only because the list starts unscrolled.
        View first = list.getChildAt(0);
        assertEquals("1", ((TextView) first.findViewById(R.id.tv_row_num)).getText().toString());
        assertEquals("Al-Fatiha", ((TextView) first.findViewById(R.id.tv_single_surah_english_name)).getText().toString());
        assertEquals("الفاتحة", ((TextView) first.findViewById(R.id.tv_single_surah_arabic_name)).getText().toString());
    }

    @Test
    public void searchFiltersShowsNoRecordAndRestores() {
        EditText search = activity.findViewById(R.id.et_surah_names_search);
        View noRecord = activity.findViewById(R.id.tv_surah_record);

        // The upper-case query still matches one row, so the filter ignores case.
        search.setText("BAQ");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, noRecord.getVisibility());

        // A query matching nothing leaves an empty adapter and shows the no-record label.
        search.setText("xyz");
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, noRecord.getVisibility());

        // Clearing the text restores all 114 rows and hides the label again.
        search.setText("");
        assertEquals(114, list.getAdapter().getItemCount());
        assertEquals(View.GONE, noRecord.getVisibility());

        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first, so the final assertion proves the search action hid it, not
        // that it was never open.
        keyboard.showSoftInput(search, 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }
}
