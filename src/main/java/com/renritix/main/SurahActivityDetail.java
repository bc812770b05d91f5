/*
 * Shows the full text of one surah chosen on an earlier screen, and reopens it at the row where
 * the reader last stopped. onCreate splits the "surah_name" intent extra into a display name and a
 * SharedPreferences file name, reads a saved "position" from that file, and asks the layout
 * manager to scroll there. It then calls PickSurah, which maps the display name to an XML asset,
 * parses it through XMLParser into SurahModel rows, puts a Bismallah row first (except for
 * At-Tawba), and attaches a SurahDetailAdapter that is also given the preferences file name. The
 * layout manager must be set before the adapter, and the scroll request is made before the adapter
 * exists.
 */
package com.renritix.main;

import Utils.XMLParser;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import com.apps.QuranUrdu.R;
import com.renritix.main.adapter.SurahDetailAdapter;
import com.renritix.main.model.SurahModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * One screen per surah; the surah is chosen only through the launching intent's "surah_name"
 * extra, so the activity cannot be started without it.
 */
public class SurahActivityDetail extends AppCompatActivity {

    TextView textViewSurahTitle;
    RecyclerView recyclerView;
    SurahDetailAdapter adapter;
    /**
     * surahTitle keeps the raw extra, while surahName keeps only the part before the first comma,
     * which is also the key the asset switch compares against.
     */
    String surahTitle, surahName;
    SharedPreferences preferences;
    /**
     * Holds the first two comma-separated parts of the extra. It names the SharedPreferences file
     * and is passed to the adapter, so each surah keeps its own saved position.
     */
    String prefTitle;
    /**
     * Index of the row to reopen at; -1 after loading means nothing was saved for this surah.
     */
    int position=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surah_detail);

        textViewSurahTitle = findViewById(R.id.tv_surah_detail_Title);
        recyclerView = findViewById(R.id.recyclerView_surah_detail);

        // The extra must be present and contain at least one comma. Otherwise the split or the
        // index 1 lookup below fails before anything is shown.
        surahTitle = getIntent().getStringExtra("surah_name");
        // For an extra such as "Yusuf,x,y", the array is {"Yusuf","x","y"}. That gives surahName
        // "Yusuf" and prefTitle "Yusuf,x", and any third part is ignored.
        String[] surahTitleArray = surahTitle.split(",");

        surahName = surahTitleArray[0]; // surahName for displaying in the title view.
        prefTitle = surahTitleArray[0]+","+surahTitleArray[1];
        //prefTitle is used as the SharedPreferences file name.

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // This tells RecyclerView that changes to the adapter's content do not change the view's
        // own size, so it can skip re-measuring itself on updates.
        recyclerView.setHasFixedSize(true); // To improve the performance of recyclerView.

        textViewSurahTitle.setText(surahName); //Displaying Surah Title.

        //For LastRead position
        preferences = getSharedPreferences(prefTitle , MODE_PRIVATE);
        position = preferences.getInt("position", -1); // -1 is a default value for integer

        // Only positions above zero trigger the scroll and the toast. A saved 0 is already the top
        // row, and the default -1 means no record. For example, a saved 12 scrolls to row 12,
        // which counts the Bismallah row at index 0 when one is added.
        if(position > 0)
        {
            // No adapter is attached yet at this point. The layout manager keeps the requested
            // position and applies it on the next layout, which follows the adapter being set
            // inside PickSurah.
            layoutManager.scrollToPosition(position);
            Toast.makeText(this, "This is your Last Read position", Toast.LENGTH_SHORT).show();
        }


                    // An IOException that reaches here comes from opening or closing the asset in
                    // PickSurah. It is only printed, and the list then stays without an adapter
                    // and shows no rows.
                    try {
                        PickSurah(surahName); // Function for selecting Surah File.
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

    }



    /**
     * Loads one surah into the list. It opens the matching asset, parses it, optionally prepends
     * the Bismallah row, and installs the adapter. The parameter shadows the surahTitle field and
     * receives only the display name, not the whole extra.
     */
    private void PickSurah(String surahTitle) throws IOException {

        // This stays null when no case matches, so the finally block only closes a stream that was
        // really opened.
        InputStream ins = null;

        // A String switch matches by exact equals, so spaces, apostrophes and letter case in the
        // name must be exactly as written in each case. A name matching no case opens nothing and
        // leaves ins null, because there is no default branch.
        switch (surahTitle)
        {
            case "Al-Fatiha":
                // Asset names are opened exactly as written, including mixed case such as
                // "Baqara.xml" and "Maida.xml". Renaming a file in assets requires the same
                // spelling here.
                ins = getAssets().open("fatiha.xml");
                break;
            case "Al-Baqara":
                ins = getAssets().open("Baqara.xml");
                break;
            case "Al Imran":
                ins = getAssets().open("imran.xml");
                break;
            case "An-Nisa'":
                ins = getAssets().open("nisa.xml");
                break;
            case "Al-Ma'ida":
                ins = getAssets().open("Maida.xml");
                break;
            case "Al-An'am":
                ins = getAssets().open("anam.xml");
                break;
            case "Al-A'raf":
                ins = getAssets().open("araf.xml");
                break;
            case "Al-Anfal":
                ins = getAssets().open("anfal.xml");
                break;
            case "At-Tawba":
                ins = getAssets().open("tawba.xml");
                break;
            case "Yunus":
                ins = getAssets().open("Yunus.xml");
                break;
            case "Hud":
                ins = getAssets().open("hud.xml");
                break;
            case "Yusuf":
                ins = getAssets().open("yusuf.xml");
                break;
            case "Ar-Ra'd":
                ins = getAssets().open("Arra.xml");
                break;
            case "Ibrahim":
                ins = getAssets().open("ibrahim.xml");
                break;
            case "Al-Hijr":
                ins = getAssets().open("hijr.xml");
                break;
            case "An-Nahl":
                ins = getAssets().open("nahl.xml");
                break;
            case "Al-Isra'":
                ins = getAssets().open("isra.xml");
                break;
            case "Al-Kahf":
                ins = getAssets().open("kahf.xml");
                break;
            case "Maryam":
                ins = getAssets().open("maryam.xml");
                break;
            case "Ta-Ha":
                ins = getAssets().open("taha.xml");
                break;
            case "Al-Anbiya'":
                ins = getAssets().open("anbiya.xml");
                break;
            case "Al-Hajj":
                ins = getAssets().open("hajj.xml");
                break;
            case "Al-Mu'minoon":
                ins = getAssets().open("muminoon.xml");
                break;
            case "An-Nur":
                ins = getAssets().open("nur.xml");
                break;
            case "Al-Furqan":
                ins = getAssets().open("furqan.xml");
                break;
            case "Ash-Shu'ara":
                ins = getAssets().open("ashshu.xml");
                break;
            case "An-Naml":
                ins = getAssets().open("naml.xml");
                break;
            case "Al-Qasas":
                ins = getAssets().open("qasas.xml");
                break;
            case "Al-Ankabut":
                ins = getAssets().open("ankabut.xml");
                break;
            case "Ar-Rum":
                ins = getAssets().open("arrum.xml");
                break;
            case "Luqman":
                ins = getAssets().open("luqman.xml");
                break;
            case "As-Sajda":
                ins = getAssets().open("sajda.xml");
                break;
            case "Al-Ahzab":
                ins = getAssets().open("ahzab.xml");
                break;
            case "Saba'":
                ins = getAssets().open("saba.xml");
                break;
            case "Fatir":
                ins = getAssets().open("fatir.xml");
                break;
            case "Ya Seen":
                ins = getAssets().open("yaseen.xml");
                break;
            case "As-Saffat":
                ins = getAssets().open("saffat.xml");
                break;
            case "Sad":
                ins = getAssets().open("sad.xml");
                break;
            case "Az-Zumar":
                ins = getAssets().open("azzumar.xml");
                break;
            case "Ghafir":
                ins = getAssets().open("ghafir.xml");
                break;
            case "Fussilat":
                ins = getAssets().open("fussilat.xml");
                break;
            case "Ash-Shura":
                ins = getAssets().open("ashshura.xml");
                break;
            case "Az-Zukhruf":
                ins = getAssets().open("zukhruf.xml");
                break;
            case "Ad-Dukhan":
                ins = getAssets().open("dukhan.xml");
                break;
            case "Al-Jathiya":
                ins = getAssets().open("jathiya.xml");
                break;
            case "Al-Ahqaf":
                ins = getAssets().open("ahqaf.xml");
                break;
            case "Muhammad":
                ins = getAssets().open("muhammad.xml");
                break;
            case "Al-Fath":
                ins = getAssets().open("fath.xml");
                break;
            case "Al-Hujurat":
                ins = getAssets().open("hujurat.xml");
                break;
            case "Qaf":
                ins = getAssets().open("qaf.xml");
                break;
            case "Adh-Dhariyat":
                ins = getAssets().open("adhdhariyat.xml");
                break;
            case "At-Tur":
                ins = getAssets().open("attur.xml");
                break;
            case "An-Najm":
                ins = getAssets().open("Annajm.xml");
                break;
            case "Al-Qamar":
                ins = getAssets().open("qamar.xml");
                break;
            case "Ar-Rahman":
                ins = getAssets().open("rahman.xml");
                break;
            case "Al-Waqi'a":
                ins = getAssets().open("waqi.xml");
                break;
            case "Al-Hadid":
                ins = getAssets().open("hadid.xml");
                break;
            case "Al-Mujadila":
                ins = getAssets().open("mujadila.xml");
                break;
            case "Al-Hashr":
                ins = getAssets().open("hashr.xml");
                break;
            case "Al-Mumtahina":
                ins = getAssets().open("mumtahina.xml");
                break;
            case "As-Saff":
                ins = getAssets().open("saff.xml");
                break;
            case "Al-Jumu'a":
                ins = getAssets().open("aljumu.xml");
                break;
            case "Al-Munafiqun":
                ins = getAssets().open("munafiqun.xml");
                break;
            case "At-Taghabun":
                ins = getAssets().open("taghabun.xml");
                break;
            case "At-Talaq":
                ins = getAssets().open("talaq.xml");
                break;
            case "At-Tahrim":
                ins = getAssets().open("tahrim.xml");
                break;
            case "Al-Mulk":
                ins = getAssets().open("mulk.xml");
                break;
            case "Al-Qalam":
                ins = getAssets().open("qalam.xml");
                break;
            case "Al-Haqqa":
                ins = getAssets().open("haqqa.xml");
                break;
            case "Al-Ma'arij":
                ins = getAssets().open("alma.xml");
                break;
            case "Nuh":
                ins = getAssets().open("nuh.xml");
                break;
            case "Al-Jinn":
                ins = getAssets().open("jinn.xml");
                break;
            case "Al-Muzzammil":
                ins = getAssets().open("muzzammil.xml");
                break;
            case "Al-Muddathir":
                ins = getAssets().open("muddathir.xml");
                break;
            case "Al-Qiyama":
                ins = getAssets().open("qiyama.xml");
                break;
            case "Al-Insan":
                ins = getAssets().open("insan.xml");
                break;
            case "Al-Mursalat":
                ins = getAssets().open("mursalat.xml");
                break;
            case "An-Naba'":
                ins = getAssets().open("naba.xml");
                break;
            case "An-Nazi'at":
                ins = getAssets().open("nazi.xml");
                break;
            case "Abasa":
                ins = getAssets().open("abasa.xml");
                break;
            case "At-Takwir":
                ins = getAssets().open("takwir.xml");
                break;
            case "Al-Infitar":
                ins = getAssets().open("infitar.xml");
                break;
            case "Al-Mutaffifeen":
                ins = getAssets().open("mutaffifeen.xml");
                break;
            case "Al-Inshiqaq":
                ins = getAssets().open("inshiqaq.xml");
                break;
            case "Al-Burooj":
                ins = getAssets().open("burooj.xml");
                break;
            case "At-Tariq":
                ins = getAssets().open("tariq.xml");
                break;
            case "Al-A'la":
                ins = getAssets().open("alala.xml");
                break;
            case "Al-Ghashiya":
                ins = getAssets().open("ghashiya.xml");
                break;
            case "Al-Fajr":
                ins = getAssets().open("fajr.xml");
                break;
            case "Al-Balad":
                ins = getAssets().open("balad.xml");
                break;
            case "Ash-Shams":
                ins = getAssets().open("ashshams.xml");
                break;
            case "Al-Lail":
                ins = getAssets().open("allai.xml");
                break;
            case "Ad-Dhuha":
                ins = getAssets().open("addhuha.xml");
                break;
            case "Ash-Sharh":
                ins = getAssets().open("sharh.xml");
                break;
            case "At-Teen":
                ins = getAssets().open("atteen.xml");
                break;
            case "Al-Alaq":
                ins = getAssets().open("alaq.xml");
                break;
            case "Al-Qadr":
                ins = getAssets().open("qadr.xml");
                break;
            case "Al-Bayyina":
                ins = getAssets().open("bayyina.xml");
                break;
            case "Az-Zalzala":
                ins = getAssets().open("zalzala.xml");
                break;
            case "Al-'Adiyat":
                ins = getAssets().open("adiyat.xml");
                break;
            case "Al-Qari'a":
                ins = getAssets().open("alqari.xml");
                break;
            case "At-Takathur":
                ins = getAssets().open("takathur.xml");
                break;
            case "Al-'Asr":
                ins = getAssets().open("asr.xml");
                break;
            case "Al-Humaza":
                ins = getAssets().open("humaza.xml");
                break;
            case "Al-Feel":
                ins = getAssets().open("alfeel.xml");
                break;
            case "Quraysh":
                ins = getAssets().open("quraysh.xml");
                break;
            case "Al-Ma'oon":
                ins = getAssets().open("almaoon.xml");
                break;
            case "Al-Kawthar":
                ins = getAssets().open("kawthar.xml");
                break;
            case "Al-Kafiroon":
                ins = getAssets().open("kafiroon.xml");
                break;
            case "An-Nasr":
                ins = getAssets().open("nasr.xml");
                break;
            case "Al-Masad":
                ins = getAssets().open("masad.xml");
                break;
            case "Al-Ikhlas":
                ins = getAssets().open("ikhlas.xml");
                break;
            case "Al-Falaq":
                ins = getAssets().open("falaq.xml");
                break;
            case "An-Nas":
                ins = getAssets().open("nas.xml");
                break;
        }
        // Failures raised from here on are caught and printed, while the finally block still
        // closes the stream. A failure in the switch above is thrown before this try and goes
        // straight to onCreate.
        try {

            // A new factory and parser are created on each call, so no parser state is shared
            // between surahs.
            XmlPullParserFactory surahFactory = XmlPullParserFactory.newInstance();
            XmlPullParser surahPullParser = surahFactory.newPullParser();
            // With namespace processing off, element names are reported exactly as they appear in
            // the file, including any prefix.
            surahPullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // A null encoding lets the parser work out the encoding from the document itself
            // instead of forcing one.
            surahPullParser.setInput(ins, null);

            // The whole file is read into memory before anything is displayed. The list must be
            // non-null and modifiable, because an element is inserted into it below.
            ArrayList<SurahModel> surahContent = XMLParser.getInstance().parse(surahPullParser);

            //This statement is for adding Bismallah Text at the beginning of every Surah except Surah At-Tawba. Surah At-Tawba is the only Surah that is started without Bismallah.
            if(!surahTitle.equalsIgnoreCase("At-Tawba")) {
                // The row is built with only its text set, from the string resource, so it does
                // not come from the XML.
                SurahModel bismallah = new SurahModel();
                bismallah.setSurahText(getString(R.string.bismallah_arabic));
                // Inserting at index 0 shifts every parsed entry up by one. A file with 7 entries
                // becomes 8 rows, with the first entry at index 1, and saved positions count that
                // extra row.
                surahContent.add(0,bismallah); //Index 0 puts Bismallah at the top of the recyclerview.
            }

            // The adapter gets the same prefTitle that onCreate used to read the saved position,
            // which keeps reading and writing tied to one preferences file per surah.
            adapter = new SurahDetailAdapter(this, surahContent, prefTitle);
            // Setting the adapter triggers the layout in which the pending scroll from onCreate
            // takes effect.
            recyclerView.setAdapter(adapter);


        } catch (XmlPullParserException e) {
            // A malformed file ends loading here without an adapter, so the list stays empty
            // rather than showing partial content.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The null check covers the unmatched-name case. An IOException thrown by close itself
            // propagates out of this method to the handler in onCreate.
            if (ins != null) {
                // The stream is closed only after parsing has finished, because the parser reads
                // from it lazily while XMLParser walks the events.
                ins.close();
            }
        }
    }
}
