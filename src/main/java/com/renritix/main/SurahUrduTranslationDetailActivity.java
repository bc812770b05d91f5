/*
 * Shows one surah as a scrolling list that pairs Arabic text with its Urdu translation. The surah
 * is chosen by the Arabic name passed in the launching intent under "surah_name". onCreate sets up
 * the list view, reads a saved position for that surah from shared preferences, then calls
 * PickSurah, which maps the name to two bundled XML assets and passes each one to its own parse
 * method. The parse methods fill the Arabic and translation lists through XMLParser, and for every
 * surah except التوبة they put an opening line at index 0 of both lists so the two stay aligned
 * item for item. PickSurah then gives both lists to SurahTranslationAdapter and attaches it to the
 * RecyclerView.
 */
package com.renritix.main;

import Utils.MyPreference;
import Utils.XMLParser;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import com.apps.QuranUrdu.R;
import com.renritix.main.adapter.SurahTranslationAdapter;
import com.renritix.main.model.SurahModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Keeps its state in package-private fields. Each parse assigns a new list to its field rather
 * than adding to the old one, so every PickSurah run rebuilds both lists from the assets.
 */
public class SurahUrduTranslationDetailActivity extends AppCompatActivity {

    /**
     * List view for the rows. onCreate gives it a layout manager first, and PickSurah attaches the
     * adapter only after both lists are parsed.
     */
    RecyclerView recyclerView;
    TextView textViewSurahTitle;
    /**
     * PickSurah copies the surah name here before parsing. Both parse methods compare it with
     * التوبة, so it has to be set before either of them runs.
     */
    String surahTitle;
    /**
     * Built at the end of PickSurah from the two parsed lists. It stays unset when opening an
     * asset fails, because the IOException leaves PickSurah before this point.
     */
    SurahTranslationAdapter adapter;
    /**
     * Arabic items, one per row. Index 0 holds the opening line unless the surah is التوبة. Each
     * ParseXMLArabic call replaces the list instead of merging into it.
     */
    ArrayList<SurahModel> arrayListArabic;
    /**
     * Parallel to arrayListArabic. Both lists are built under the same prepend rule, so the item
     * at index i here belongs with index i in the Arabic list.
     */
    ArrayList<SurahModel> arrayListTranslation;
    /**
     * Preference file named after the surah itself, so each surah keeps its own saved "position"
     * value, separate from every other surah.
     */
    SharedPreferences preferences;
    /**
     * Surah name from the intent. The same string is the screen title, the preference file name
     * and the switch key, so it must match a case label exactly for any text to load.
     */
    String surahName;

    /**
     * Builds the screen, restores a saved position if there is one, then loads the surah. The
     * views must be found before they are configured, and surahName must be read before it names
     * the preference file and goes to PickSurah.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first, because the two findViewById calls below look up
        // views inside it.
        setContentView(R.layout.activity_surah_urdu_translation_detail);

        recyclerView = findViewById(R.id.recyclerView_surah_urdu_trans);
        textViewSurahTitle = findViewById(R.id.tv_surah_title_urdu_trans);
        // A vertical linear list with one row per adapter item.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter changes won't change the size of the view itself, which
        // lets it skip some layout passes.
        recyclerView.setHasFixedSize(true);

        Intent intent = getIntent();
        // The extra key "surah_name" must match the key used by the screen that starts this one.
        // The value is the Arabic name that the switch in PickSurah compares against.
        surahName = intent.getStringExtra("surah_name");
        // The title shows the name exactly as received, in Arabic script.
        textViewSurahTitle.setText(surahName);

        // MODE_PRIVATE keeps the file to this app. Reading from a file that has never been written
        // returns defaults, so the lookup below falls back to -1.
        preferences = getSharedPreferences(surahName, Context.MODE_PRIVATE);
        // -1 is the value when nothing is saved for this surah. This activity only reads the key
        // and never writes it.
        int position = preferences.getInt("position", -1);
        // Only a positive value counts. A stored 12 scrolls to row 12 and shows the toast, while
        // the default -1 and a stored 0 both skip it, since row 0 is the top anyway.
        if (position > 0) {
            // scrollToPosition jumps without animation, unlike smoothScrollToPosition. The
            // argument is an adapter position.
            recyclerView.scrollToPosition(position);
            // A short toast tells the reader that the list was moved to a saved place instead of
            // opening at the top.
            Toast.makeText(this, "This is your Last Read Position", Toast.LENGTH_SHORT).show();
        }

        try {
            // Loads both lists and attaches the adapter. Its checked IOException comes only from
            // opening an asset, because the parse methods catch their own errors.
            PickSurah(surahName);
        } catch (IOException e) {
            // The failure is only logged. The activity stays open with its title set but no
            // adapter, so the list shows no rows.
            e.printStackTrace();
        }
    }

    /**
     * Maps the Arabic surah name to its Arabic and Urdu XML assets, parses both, then builds the
     * adapter. In each case the Arabic file is opened and parsed first, and each stream is closed
     * by the parse method it is passed to.
     */
    private void PickSurah(String surahName) throws IOException {
        InputStream inputStreamArabic;
        InputStream inputStreamTranslation;
        // Must come before the switch, because both parse methods read surahTitle to decide
        // whether to prepend the opening line.
        surahTitle = surahName;
        // A String switch matches by exact equals, so the incoming text needs the same letters and
        // marks as a case label. A name that matches no case leaves both lists as they were, unset
        // on a fresh activity, and they go to the adapter unchanged.
        switch (surahName) {
            // Case labels are Arabic-script names, compared with the value of the intent extra.
            case "الفاتحة":
                // Asset paths are relative to the root of the assets folder and must match the
                // stored file names exactly, including capitals such as those in Baqara.xml or
                // Arra.xml.
                inputStreamArabic = getAssets().open("fatiha.xml");
                // The stream is handed off here. ParseXMLArabic closes it in its finally block
                // whether or not parsing succeeds.
                ParseXMLArabic(inputStreamArabic);

                // Opened only after the Arabic file has been parsed and closed, so at most one
                // asset stream is open at a time.
                inputStreamTranslation = getAssets().open("faitha_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                // Every case ends in break. Without it, control would fall into the next case and
                // overwrite both lists with the following surah's text.
                break;

            // Each case repeats the same steps: open the Arabic asset, parse it, then open and
            // parse the Urdu asset. Only the two file names change.
            case "البقرة":
                inputStreamArabic = getAssets().open("Baqara.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("Baqara_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "آل عمران":
                inputStreamArabic = getAssets().open("imran.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("imran_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "النساء":
                inputStreamArabic = getAssets().open("nisa.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("nisa_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "المائدة":
                inputStreamArabic = getAssets().open("Maida.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("Maida_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الأنعام":
                inputStreamArabic = getAssets().open("anam.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("anam_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الأعراف":
                inputStreamArabic = getAssets().open("araf.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("araf_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الأنفال":
                inputStreamArabic = getAssets().open("anfal.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("anfal_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            // Nothing special happens in this case. The different handling for this name is in the
            // parse methods, which check surahTitle against this same label.
            case "التوبة":
                inputStreamArabic = getAssets().open("tawba.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("tawba_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "يونس":
                inputStreamArabic = getAssets().open("Yunus.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("Yunus_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "هود":
                inputStreamArabic = getAssets().open("hud.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("hud_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "يوسف":
                inputStreamArabic = getAssets().open("yusuf.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("yusuf_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الرعد":
                inputStreamArabic = getAssets().open("Arra.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("Arra_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "إبراهيم":
                inputStreamArabic = getAssets().open("ibrahim.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("ibrahim_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الحجر":
                inputStreamArabic = getAssets().open("hijr.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("hijr_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "النحل":
                inputStreamArabic = getAssets().open("nahl.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("nahl_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الإسراء":
                inputStreamArabic = getAssets().open("isra.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("isra_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الكهف":
                inputStreamArabic = getAssets().open("kahf.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("kahf_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "مريم":
                inputStreamArabic = getAssets().open("maryam.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("maryam_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "طه":
                inputStreamArabic = getAssets().open("taha.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("taha_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الأنبياء":
                inputStreamArabic = getAssets().open("anbiya.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("anbiya_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الحج":
                inputStreamArabic = getAssets().open("hajj.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("hajj_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "المؤمنون":
                inputStreamArabic = getAssets().open("muminoon.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("muminoon_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "النور":
                inputStreamArabic = getAssets().open("nur.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("nur_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الفرقان":
                inputStreamArabic = getAssets().open("furqan.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("furqan_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الشعراء":
                inputStreamArabic = getAssets().open("ashshu.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("ashshu_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "النمل":
                inputStreamArabic = getAssets().open("naml.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("naml_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "القصص":
                inputStreamArabic = getAssets().open("qasas.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("qasas_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "العنكبوت":
                inputStreamArabic = getAssets().open("ankabut.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("ankabut_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الروم":
                inputStreamArabic = getAssets().open("arrum.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("arrum_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "لقمان":
                inputStreamArabic = getAssets().open("luqman.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("luqman_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "السجدة":
                inputStreamArabic = getAssets().open("sajda.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("sajda_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الأحزاب":
                inputStreamArabic = getAssets().open("ahzab.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("ahzab_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "سبأ":
                inputStreamArabic = getAssets().open("saba.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("saba_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "فاطر":
                inputStreamArabic = getAssets().open("fatir.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("fatir_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "يس":
                inputStreamArabic = getAssets().open("yaseen.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("yaseen_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الصافات":
                inputStreamArabic = getAssets().open("saffat.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("saffat_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            // A single-letter label. Like every case, it must equal the whole incoming name, not
            // just its start.
            case "ص":
                inputStreamArabic = getAssets().open("sad.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("sad_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الزمر":
                inputStreamArabic = getAssets().open("azzumar.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("azzumar_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "غافر":
                inputStreamArabic = getAssets().open("ghafir.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("ghafir_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "فصلت":
                inputStreamArabic = getAssets().open("fussilat.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("fussilat_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الشورى":
                inputStreamArabic = getAssets().open("ashshura.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("ashshura_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الزخرف":
                inputStreamArabic = getAssets().open("zukhruf.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("zukhruf_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الدخان":
                inputStreamArabic = getAssets().open("dukhan.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("dukhan_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الجاثية":
                inputStreamArabic = getAssets().open("jathiya.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("jathiya_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الأحقاف":
                inputStreamArabic = getAssets().open("ahqaf.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("ahqaf_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "محمد":
                inputStreamArabic = getAssets().open("muhammad.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("muhammad_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الفتح":
                inputStreamArabic = getAssets().open("fath.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("fath_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الحجرات":
                inputStreamArabic = getAssets().open("hujurat.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("hujurat_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "ق":
                inputStreamArabic = getAssets().open("qaf.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("qaf_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الذاريات":
                inputStreamArabic = getAssets().open("adhdhariyat.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("adhdhariyat_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الطور":
                inputStreamArabic = getAssets().open("attur.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("attur_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            // Both file names share the base Annajm, with _urdu added before the extension for the
            // translation. The capital A must match the stored asset.
            case "النجم":
                inputStreamArabic = getAssets().open("Annajm.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("Annajm_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "القمر":
                inputStreamArabic = getAssets().open("qamar.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("qamar_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الرحمن":
                inputStreamArabic = getAssets().open("rahman.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("rahman_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الواقعة":
                inputStreamArabic = getAssets().open("waqi.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("waqi_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الحديد":
                inputStreamArabic = getAssets().open("hadid.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("hadid_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "المجادلة":
                inputStreamArabic = getAssets().open("mujadila.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("mujadila_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الحشر":
                inputStreamArabic = getAssets().open("hashr.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("hashr_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الممتحنة":
                inputStreamArabic = getAssets().open("mumtahina.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("mumtahina_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الصف":
                inputStreamArabic = getAssets().open("saff.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("saff_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الجمعة":
                inputStreamArabic = getAssets().open("aljumu.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("aljumu_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "المنافقون":
                inputStreamArabic = getAssets().open("munafiqun.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("munafiqun_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "التغابن":
                inputStreamArabic = getAssets().open("taghabun.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("taghabun_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الطلاق":
                inputStreamArabic = getAssets().open("talaq.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("talaq_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "التحريم":
                inputStreamArabic = getAssets().open("tahrim.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("tahrim_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الملك":
                inputStreamArabic = getAssets().open("mulk.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("mulk_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "القلم":
                inputStreamArabic = getAssets().open("qalam.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("qalam_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الحاقة":
                inputStreamArabic = getAssets().open("haqqa.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("haqqa_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "المعارج":
                inputStreamArabic = getAssets().open("alma.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("alma_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "نوح":
                inputStreamArabic = getAssets().open("nuh.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("nuh_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الجن":
                inputStreamArabic = getAssets().open("jinn.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("jinn_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "المزمل":
                inputStreamArabic = getAssets().open("muzzammil.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("muzzammil_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "المدثر":
                inputStreamArabic = getAssets().open("muddathir.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("muddathir_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "القيامة":
                inputStreamArabic = getAssets().open("qiyama.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("qiyama_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الإنسان":
                inputStreamArabic = getAssets().open("insan.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("insan_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "المرسلات":
                inputStreamArabic = getAssets().open("mursalat.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("mursalat_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "النبأ":
                inputStreamArabic = getAssets().open("naba.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("naba_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "النازعات":
                inputStreamArabic = getAssets().open("nazi.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("nazi_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "عبس":
                inputStreamArabic = getAssets().open("abasa.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("abasa_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "التكوير":
                inputStreamArabic = getAssets().open("takwir.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("takwir_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الإنفطار":
                inputStreamArabic = getAssets().open("infitar.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("infitar_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "المطففين":
                inputStreamArabic = getAssets().open("mutaffifeen.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("mutaffifeen_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الإنشقاق":
                inputStreamArabic = getAssets().open("inshiqaq.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("inshiqaq_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "البروج":
                inputStreamArabic = getAssets().open("burooj.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("burooj_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الطارق":
                inputStreamArabic = getAssets().open("tariq.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("tariq_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الأعلى":
                inputStreamArabic = getAssets().open("alala.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("alala_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الغاشية":
                inputStreamArabic = getAssets().open("ghashiya.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("ghashiya_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الفجر":
                inputStreamArabic = getAssets().open("fajr.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("fajr_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "البلد":
                inputStreamArabic = getAssets().open("balad.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("balad_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الشمس":
                inputStreamArabic = getAssets().open("ashshams.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("ashshams_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الليل":
                inputStreamArabic = getAssets().open("allai.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("allai_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الضحى":
                inputStreamArabic = getAssets().open("addhuha.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("addhuha_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الشرح":
                inputStreamArabic = getAssets().open("sharh.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("sharh_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "التين":
                inputStreamArabic = getAssets().open("atteen.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("atteen_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "العلق":
                inputStreamArabic = getAssets().open("alaq.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("alaq_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "القدر":
                inputStreamArabic = getAssets().open("qadr.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("qadr_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "البينة":
                inputStreamArabic = getAssets().open("bayyina.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("bayyina_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الزلزلة":
                inputStreamArabic = getAssets().open("zalzala.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("zalzala_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "العاديات":
                inputStreamArabic = getAssets().open("adiyat.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("adiyat_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "القارعة":
                inputStreamArabic = getAssets().open("alqari.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("alqari_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "التكاثر":
                inputStreamArabic = getAssets().open("takathur.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("takathur_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "العصر":
                inputStreamArabic = getAssets().open("asr.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("asr_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الهمزة":
                inputStreamArabic = getAssets().open("humaza.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("humaza_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الفيل":
                inputStreamArabic = getAssets().open("alfeel.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("alfeel_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "قريش":
                inputStreamArabic = getAssets().open("quraysh.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("quraysh_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الماعون":
                inputStreamArabic = getAssets().open("almaoon.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("almaoon_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الكوثر":
                inputStreamArabic = getAssets().open("kawthar.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("kawthar_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الكافرون":
                inputStreamArabic = getAssets().open("kafiroon.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("kafiroon_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "النصر":
                inputStreamArabic = getAssets().open("nasr.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("nasr_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "المسد":
                inputStreamArabic = getAssets().open("masad.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("masad_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الإخلاص":
                inputStreamArabic = getAssets().open("ikhlas.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("ikhlas_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الفلق":
                inputStreamArabic = getAssets().open("falaq.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("falaq_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;

            case "الناس":
                inputStreamArabic = getAssets().open("nas.xml");
                ParseXMLArabic(inputStreamArabic);

                inputStreamTranslation = getAssets().open("nas_urdu.xml");
                ParseXMLTranslation(inputStreamTranslation);
                break;
        }
        // Reached only when no asset open has thrown. It passes both lists, the surah name and the
        // MyPreference.QURAN_URDU_TRANSLATION constant to the adapter. If a parse failed, the
        // matching list still holds its earlier value.
        adapter = new SurahTranslationAdapter(this, arrayListArabic, arrayListTranslation, surahName, MyPreference.QURAN_URDU_TRANSLATION);
        // Attaching the adapter is what makes rows appear. Until this call the RecyclerView has a
        // layout manager but nothing to show.
        recyclerView.setAdapter(adapter);
    }

    /**
     * Parses one Arabic asset into arrayListArabic and closes the stream. Parse and read errors
     * are caught and logged, which leaves the field as it was, so a failed parse does not stop
     * PickSurah from going on to build the adapter.
     */
    private void ParseXMLArabic(InputStream inputStream) {
        try {
            // A new factory and parser are made on each call, so no parser state carries over
            // between the Arabic and translation files.
            XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser pullParser = xmlPullParserFactory.newPullParser();
            // With namespace processing off, element names come back as written in the file,
            // prefix included, and no namespace lookups are done.
            pullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // A null encoding tells the parser to detect the character encoding from the document
            // itself rather than being told it.
            pullParser.setInput(inputStream, null);

            // The list that XMLParser builds from the pull events replaces the field outright, so
            // nothing from an earlier surah is kept.
            arrayListArabic = XMLParser.getInstance().parse(pullParser);

            // Every surah except التوبة gets an extra first row. equalsIgnoreCase works as plain
            // equality here because Arabic letters have no case. The test reads surahTitle, which
            // PickSurah sets before this call.
            if (!surahTitle.equalsIgnoreCase("التوبة")) {
                SurahModel item = new SurahModel();
                // The text comes from a string resource, so it can change without touching this
                // code.
                item.setSurahText(getString(R.string.bismallah_arabic));
                // Inserting at index 0 shifts every parsed item down by one. For example, 3 parsed
                // items become 4, with the first parsed item now at index 1. ParseXMLTranslation
                // makes the same insert under the same test, which keeps the two lists paired by
                // index.
                arrayListArabic.add(0, item);
            }
        } catch (XmlPullParserException e) {
            // Malformed XML is only logged. The list keeps its earlier value and the screen
            // carries on.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing in finally releases the asset stream on every path, including after a
                // parse error.
                inputStream.close();
            } catch (IOException e) {
                // An error while closing is only logged, since by then the parse has already
                // finished or failed.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as ParseXMLArabic, but for the Urdu asset, storing into arrayListTranslation. The
     * two methods must stay in step: a difference in the prepend rule would leave the lists one
     * item apart at every index.
     */
    private void ParseXMLTranslation(InputStream inputStream) {
        try {
            XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser pullParser = xmlPullParserFactory.newPullParser();
            pullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            pullParser.setInput(inputStream, null);

            // Replaces the translation list wholesale with the items XMLParser reads from this
            // file.
            arrayListTranslation = XMLParser.getInstance().parse(pullParser);

            // Reads the same surahTitle as the Arabic pass, so both calls within one PickSurah run
            // take the same branch.
            if (!surahTitle.equalsIgnoreCase("التوبة")) {
                SurahModel item = new SurahModel();
                // Uses the Urdu form of the opening line, a different string resource from the one
                // used in the Arabic pass.
                item.setSurahText(getString(R.string.bismallah_urdu_trans));
                // Inserted at index 0 again, so the translated opening line sits at the same index
                // as the Arabic opening line.
                arrayListTranslation.add(0, item);
            }
        } catch (XmlPullParserException e) {
            // A parse failure here leaves the translation list as it was, while the Arabic list
            // may already hold the new surah.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Closed on every path, like the Arabic stream, so each of the two assets opened
                // per surah is released once.
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
