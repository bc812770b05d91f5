/*
 * Robolectric tests of the two reading screens, SurahActivityDetail and
 * SurahUrduTranslationDetailActivity. Each screen is opened with a surah_name extra, and rows are
 * compared with verses read straight from the assets. The tests cover the leading row and verse
 * numbering, resuming at the saved row, the pairing of Arabic and Urdu verses, and that every
 * surah name opens in both screens with equal row counts.
 */
package com.renritix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import Utils.XMLParser;

import com.apps.QuranUrdu.R;
import com.renritix.main.model.SurahModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

    /**
     * Compared character for character with the extra first row shown in Al-Fatiha, so any change
     * in its marks fails the test.
     */
    static final String BISMALLAH = "بِسۡمِ ٱللَّهِ ٱلرَّحۡمَٰنِ ٱلرَّحِيمِ";
    /**
     * Expected beside it in the first row of the translation screen.
     */
    static final String BISMALLAH_URDU = "اللہ کے نام سے جو رحمان و رحیم ہے";

    static <T extends Activity> T open(Class<T> screen, String surahName) {
        // surah_name is the extra both detail screens read; the Arabic one is given
        // "English,Arabic" and the Urdu one only the Arabic part, as the calls below show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("surah_name", surahName);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Draining the looper lets the list lay out and any posted scroll run before callers
        // inspect rows.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps the first row of a surah list and opens the screen that the tap started. */
    static <T extends Activity> T tapFirstRow(Activity list, int listId, Class<T> screen) {
        RecyclerView rows = list.findViewById(listId);
        rows.getChildAt(0).performClick();
        // The screen is then built from the extra this intent carried, so the test also proves the
        // row passes the right name.
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return open(screen, started.getStringExtra("surah_name"));
    }

    /** Verse n of an asset, as the app's XMLParser reads it. */
    static String verse(String asset, int n) throws Exception {
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(RuntimeEnvironment.getApplication().getAssets().open(asset), null);
        // n is 1-based: verse 1 is element 0 of the parsed list.
        return XMLParser.getInstance().<SurahModel>parse(parser).get(n - 1).getSurahText();
    }

    static String text(RecyclerView list, int row, int viewId) {
        // findViewHolderForAdapterPosition gives null for rows not laid out, so the tests ask only
        // for rows near the top.
        TextView view = list.findViewHolderForAdapterPosition(row).itemView.findViewById(viewId);
        // A hidden view gives null, which is how the missing number on the leading row is
        // asserted.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    @Test
    public void arabicSurahOpensWithBismillahThenNumberedVerses() throws Exception {
        Main2Activity index = Robolectric.buildActivity(Main2Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SurahActivityDetail fatiha = tapFirstRow(index, R.id.recyclerView_surah, SurahActivityDetail.class);
        assertEquals("Al-Fatiha", ((TextView) fatiha.findViewById(R.id.tv_surah_detail_Title)).getText().toString());
        RecyclerView list = fatiha.findViewById(R.id.recyclerView_surah_detail);
        // Eight rows are the leading row plus seven verses, so row 1 is verse 1.
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals(null, text(list, 0, R.id.tv_row_num_surah_detail));
        assertEquals(BISMALLAH, text(list, 0, R.id.tv_surah_detail_content));
        assertEquals("1", text(list, 1, R.id.tv_row_num_surah_detail));
        assertEquals("2", text(list, 2, R.id.tv_row_num_surah_detail));

        // At-Tawba gets no extra row: it has 129 rows, and row 0 carries number 1 with the text of
        // verse 1.
        RecyclerView tawba = open(SurahActivityDetail.class, "At-Tawba,التوبة").findViewById(R.id.recyclerView_surah_detail);
        assertEquals(129, tawba.getAdapter().getItemCount());
        assertEquals("1", text(tawba, 0, R.id.tv_row_num_surah_detail));
        assertEquals(verse("tawba.xml", 1), text(tawba, 0, R.id.tv_surah_detail_content));
    }

    @Test
    public void reopeningSurahScrollsToLastReadRow() {
        SurahActivityDetail first = open(SurahActivityDetail.class, "Al-Baqara,البقرة");
        RecyclerView list = first.findViewById(R.id.recyclerView_surah_detail);
        // A saved position above 90 then proves the save followed the scroll; the second of idle
        // time lets any delayed save run.
        list.scrollToPosition(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The position is kept in a SharedPreferences file named after the surah_name extra, under
        // the key position.
        int saved = first.getSharedPreferences("Al-Baqara,البقرة", 0).getInt("position", -1);
        assertTrue(saved > 90);

        RecyclerView reopened = open(SurahActivityDetail.class, "Al-Baqara,البقرة").findViewById(R.id.recyclerView_surah_detail);
        assertEquals(saved, ((LinearLayoutManager) reopened.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals("This is your Last Read position", ShadowToast.getTextOfLatestToast());

        SurahUrduTranslationDetailActivity urdu = open(SurahUrduTranslationDetailActivity.class, "البقرة");
        ((RecyclerView) urdu.findViewById(R.id.recyclerView_surah_urdu_trans)).scrollToPosition(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        open(SurahUrduTranslationDetailActivity.class, "البقرة");
        // The two screens capitalise their toasts differently, so each text is asserted exactly.
        assertEquals("This is your Last Read Position", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void urduScreenPairsEachVerseWithItsTranslation() throws Exception {
        SurahUrduActivity section = SurahUrduActivityTest.openSection();
        SurahUrduTranslationDetailActivity fatiha = tapFirstRow(section, R.id.recyclerView_surah_urdu, SurahUrduTranslationDetailActivity.class);
        assertEquals("الفاتحة", ((TextView) fatiha.findViewById(R.id.tv_surah_title_urdu_trans)).getText().toString());
        RecyclerView list = fatiha.findViewById(R.id.recyclerView_surah_urdu_trans);
        // Same count as the Arabic screen, because the leading row pairs with its Urdu counterpart
        // before the verses.
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals(BISMALLAH, text(list, 0, R.id.tv_surah_translation_arabic_content));
        assertEquals(BISMALLAH_URDU, text(list, 0, R.id.tv_surah_translation));
        assertEquals("2", text(list, 2, R.id.tv_ayat_number));
        assertEquals(verse("fatiha.xml", 2), text(list, 2, R.id.tv_surah_translation_arabic_content));
        assertEquals(verse("faitha_urdu.xml", 2), text(list, 2, R.id.tv_surah_translation));

        RecyclerView tawba = open(SurahUrduTranslationDetailActivity.class, "التوبة").findViewById(R.id.recyclerView_surah_urdu_trans);
        assertEquals(129, tawba.getAdapter().getItemCount());
        assertEquals("1", text(tawba, 0, R.id.tv_ayat_number));
        assertEquals(verse("tawba_urdu.xml", 1), text(tawba, 0, R.id.tv_surah_translation));
    }

    @Test
    public void everySurahNameOpensItsTextInBothScreens() {
        // Each entry has the form English,Arabic; the Urdu screen is given only the part after the
        // comma.
        for (String name : RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.quran_surah_names)) {
            RecyclerView.Adapter arabic = ((RecyclerView) open(SurahActivityDetail.class, name)
                    .findViewById(R.id.recyclerView_surah_detail)).getAdapter();
            assertNotNull(name, arabic);
            // More than one row means the surah loaded verses and not only a leading row.
            assertTrue(name, arabic.getItemCount() > 1);
            RecyclerView.Adapter urdu = ((RecyclerView) open(SurahUrduTranslationDetailActivity.class, name.split(",")[1])
                    .findViewById(R.id.recyclerView_surah_urdu_trans)).getAdapter();
            // Equal counts in both screens for every surah keep Arabic and Urdu rows paired one to
            // one.
            assertEquals(name, arabic.getItemCount(), urdu.getItemCount());
        }
    }
}
