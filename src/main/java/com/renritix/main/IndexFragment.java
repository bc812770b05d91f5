/*
 * Shows the searchable list of surah names and, once per app launch, offers to reopen the last
 * reading place saved through MyPreference. onCreate logs the screen and reads the saved position,
 * name and title. It then builds a dialog whose Yes button starts the matching detail activity.
 * onCreateView loads the names from a string array resource into SurahNamesAdapter, and the text
 * watcher filters that list on each keystroke by case-insensitive substring. arrayListSurahNames
 * keeps the full list while the adapter is given filtered lists.
 */
package com.renritix.main;

import Utils.MyPreference;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.apps.QuranUrdu.R;
import com.renritix.main.adapter.SurahNamesAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class IndexFragment extends Fragment implements View.OnClickListener{

    EditText etSearchSurahName;
    TextView tvSearchRecord;
    RecyclerView recyclerView;
    /**
     * The full, unfiltered name list; the watcher reads it on every change and gives it back to
     * the adapter when the query is cleared.
     */
    ArrayList<String> arrayListSurahNames;
    SurahNamesAdapter adapter;


    public IndexFragment(){

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticSingalton.getInstance(getContext()).sendScreenAnalytics(AnalyticSingalton.INDEX_SCREEN);

        // The static flag is set before anything else. The prompt therefore appears only for the
        // first IndexFragment created after launch, even if the user answers No or the fragment is
        // recreated.
        if(!MyApplication.isAppLaunch){
            MyApplication.isAppLaunch=true;
           // Must run before the static getters, which read the preferences object set up here.
           MyPreference.getInstance(getContext());
           int pref_position= MyPreference.getPreferencePosition();
           // Position 0 is the default when nothing was saved, so only a stored position above 0
           // brings up the dialog.
           if(pref_position > 0) {
               String name = MyPreference.getPreferenceName();
               String surahName=MyPreference.getPreferenceSurahTitle();
              Intent intent=null;
               // The saved name decides which screen to reopen: the Arabic text screen or the Urdu
               // translation screen. Both get the title under "surah_name", and a name matching
               // neither leaves the intent null.
               if (name.equals(MyPreference.QURAN_ARABIC)) {
                    intent = new Intent(getContext(), SurahActivityDetail.class);
                   intent.putExtra("surah_name",surahName);
               } else if (name.equals(MyPreference.QURAN_URDU_TRANSLATION)) {
                    intent = new Intent(getContext(), SurahUrduTranslationDetailActivity.class);
                   intent.putExtra("surah_name",surahName);
               }

               // Copied into a final local so the anonymous click listener can capture it.
               final Intent finalIntent = intent;

               final Dialog dialog = new Dialog(getContext());
               dialog.setContentView(R.layout.dialog_lastseen);
               // Not cancelable, so Back or a tap outside does not close it; only the two buttons
               // do.
               dialog.setCancelable(false);
               dialog.getWindow().getAttributes().windowAnimations=R.anim.open_dialog;

               Button btnYes=dialog.findViewById(R.id.button_yes);
               Button btnNo=dialog.findViewById(R.id.button_no);

               btnYes.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                        getContext().startActivity(finalIntent);
                        dialog.dismiss();
                   }
               });
               btnNo.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       dialog.dismiss();
                   }
               });
               // This second assignment replaces the animation set above, so the style is what the
               // dialog uses.
               dialog.getWindow().getAttributes().windowAnimations=R.style.lastSeen_dialog_anim;
               // A transparent window background lets the dialog layout's own shape show without
               // the default frame.
               dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
               dialog.show();
           }

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.index_layout,container,false);

        tvSearchRecord=view.findViewById(R.id.tv_surah_record);
        etSearchSurahName=view.findViewById(R.id.et_surah_names_search);
        etSearchSurahName.setText("");
        etSearchSurahName.addTextChangedListener(textWatcher);

        // The names come from the quran_surah_names array resource in its stored order, and the
        // adapter starts with this full list.
        String[] surahNamesArray= getActivity().getResources().getStringArray(R.array.quran_surah_names);
        arrayListSurahNames=new ArrayList<>(Arrays.asList(surahNamesArray));

        recyclerView=view.findViewById(R.id.recyclerView_surah);
        // Tells RecyclerView that changes to its items do not change its own size, so it does not
        // relayout itself on each filter.
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

         adapter=new SurahNamesAdapter(getContext(),arrayListSurahNames);
        recyclerView.setAdapter(adapter);

        etSearchSurahName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction( TextView v, int actionId, KeyEvent event) {
                // Only the search key is consumed, and it just hides the keyboard, since filtering
                // already ran as the text changed. Returning false for other actions leaves them
                // to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager in = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(etSearchSurahName.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

        return view;
    }


    @Override
    public void onClick( View v) {


    }

    /**
     * Filtering runs on every edit, not on submit, so each keystroke rebuilds filterList from the
     * full list.
     */
    private TextWatcher textWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            boolean isFound = false;
            ArrayList<String>filterList = new ArrayList<String>();
            String lowerCaseName="";

            // Lowercasing both the query and each name makes the match case-insensitive: typing
            // "FAT" matches a name such as "Al-Fatiha" through its lowercase "fat".
            String newText = String.valueOf(s).toLowerCase();

            // check to see if the newText is empty or not
            if (!TextUtils.isEmpty(newText))
            {
                for (int j = 0; j < arrayListSurahNames.size(); j++)
                {
                    lowerCaseName = arrayListSurahNames.get(j).toLowerCase();
                    if (lowerCaseName.contains(newText))
                    {
                        isFound = true;
                        filterList.add(arrayListSurahNames.get(j));

                    }
                    else
                    {
                        // isFound ends up holding the result for the last name in the list, not
                        // whether any name matched.
                        isFound = false;
                    }
                }

                // With at least one match, the no-record text is hidden and the list is shown.
                // With no match, the next branch runs: it shows that text beside the list, and its
                // full-list filter is then replaced by the empty filterList at the setFilter call
                // below.
                if(filterList.size() != 0)
                {
                    tvSearchRecord.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                else if (!isFound && !newText.equals(""))
                {
                    tvSearchRecord.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter.setFilter(arrayListSurahNames);
                }
                else
                {
                    tvSearchRecord.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }

                // The adapter gets the filtered list after whichever branch ran, then redraws.
                adapter.setFilter(filterList);
                adapter.notifyDataSetChanged();

            }
            else
            {
                // An empty query brings back the full list and hides the no-record text.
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
}
