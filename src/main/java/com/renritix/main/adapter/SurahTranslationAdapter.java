/*
 * Shows one surah as RecyclerView rows that pair each Arabic verse with its translation, both
 * indexed by the same position, together with a row number. Each bind records the bound position
 * in a SharedPreferences file named after the surah title and through MyPreference under the Urdu
 * translation key. Both stored values therefore reflect the most recently bound row.
 */
package com.renritix.main.adapter;

import Utils.MyPreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.apps.QuranUrdu.R;
import com.renritix.main.FontsSingleton;
import com.renritix.main.model.SurahModel;

import java.util.ArrayList;

public class SurahTranslationAdapter extends RecyclerView.Adapter<SurahTranslationAdapter.SurahTranslationViewHolder> {

    ArrayList<SurahModel> arrayListArabic;
    ArrayList<SurahModel> arrayListTranslation;
    Context context;
    String surahTitle;
    String perferenceTitle;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    public SurahTranslationAdapter(Context context, ArrayList<SurahModel> listArabic, ArrayList<SurahModel> listTranslation, String surahTitle, String preferenceTitle) {
        this.arrayListArabic = listArabic;
        this.arrayListTranslation = listTranslation;
        this.context = context;
        this.surahTitle = surahTitle;
        this.perferenceTitle = preferenceTitle;
        // Named by the surah title, so each surah has its own preference file and its own
        // "position" value.
        preferences = context.getSharedPreferences(surahTitle, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    @Override
    public SurahTranslationAdapter.SurahTranslationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_row_translation, parent, false);
        return new SurahTranslationViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SurahTranslationViewHolder holder, final int position) {
        // change row number behaviour in case of surah at-tawba
        if (!surahTitle.equalsIgnoreCase("التوبة")) {
            if (position == 0) {
                holder.tvRowNum.setVisibility(View.GONE);
            } else {
                holder.tvRowNum.setVisibility(View.VISIBLE);
                holder.tvRowNum.setText(String.valueOf(position));
            }
        } else {
            holder.tvRowNum.setVisibility(View.VISIBLE);
            holder.tvRowNum.setText(String.valueOf(position + 1));
        }

        holder.tvArabicContent.setText(arrayListArabic.get(position).getSurahText());
        // The translation list is read at the same index as the Arabic list, so it must hold at
        // least as many entries, or this line throws IndexOutOfBoundsException.
        holder.tvTranslation.setText(arrayListTranslation.get(position).getSurahText());
        holder.tvRowNum.setTypeface(FontsSingleton.getInstance(context).getFacePDMQuranFont());
        holder.tvArabicContent.setTypeface(FontsSingleton.getInstance(context).getFacePDMQuranFont());
        holder.tvTranslation.setTypeface(FontsSingleton.getInstance(context).getFacePDMQuranFont());

        editor.putInt("position", position);
        // This synchronous commit runs on every bind and replaces the stored position each time.
        editor.commit();

        // getInstance receives the context before the static setter is called, and its result is
        // discarded.
        MyPreference.getInstance(context);
        MyPreference.setPreferencesData(position, MyPreference.QURAN_URDU_TRANSLATION, surahTitle);
    }

    @Override
    public int getItemCount() {
        // The count comes from the Arabic list alone; the translation list is never checked here.
        return arrayListArabic.size();
    }


    class SurahTranslationViewHolder extends RecyclerView.ViewHolder {

        TextView tvRowNum, tvArabicContent, tvTranslation;

        public SurahTranslationViewHolder(View itemView) {
            super(itemView);

            tvRowNum = itemView.findViewById(R.id.tv_ayat_number);
            tvArabicContent = itemView.findViewById(R.id.tv_surah_translation_arabic_content);
            tvTranslation = itemView.findViewById(R.id.tv_surah_translation);

        }
    }
}
