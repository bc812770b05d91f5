/*
 * Shows the verses of one surah as a RecyclerView list, one row per SurahModel, each with a row
 * number and the verse text in the Quran font. Each bind saves the bound position in two places: a
 * SharedPreferences file named after the surah title, and MyPreference under the Arabic Quran key.
 * Both stored values therefore always hold the row that was bound most recently, not necessarily
 * the row the user is reading.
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

public class SurahDetailAdapter extends RecyclerView.Adapter<SurahDetailAdapter.SurahViewHolder> {

    ArrayList<SurahModel> arrayList;
    Context context;
    String surahTitle;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    public SurahDetailAdapter(Context context, ArrayList<SurahModel> list, String surahTitle) {
        this.arrayList = list;
        this.context = context;
        this.surahTitle = surahTitle;
        // The preference file is named by the surah title itself, so each surah keeps its own
        // "position" value.
        preferences = context.getSharedPreferences(surahTitle, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    @Override
    public SurahViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_row_surah_content_detail, parent, false);
        return new SurahViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SurahViewHolder holder, final int position) {
        // change row number behaviour in case of surah at-tawba
        if (!surahTitle.equalsIgnoreCase("At-Tawba,التوبة")) {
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

        holder.tvRowNum.setTypeface(FontsSingleton.getInstance(context).getFacePDMQuranFont());
        holder.tvSurahContent.setTypeface(FontsSingleton.getInstance(context).getFacePDMQuranFont());
        // The list index is used directly, so the list must be at least as long as getItemCount
        // reports, which it is because both come from arrayList.
        holder.tvSurahContent.setText(arrayList.get(position).getSurahText());

        // store it in sharedpreference
        editor.putInt("position", position);
        // commit writes synchronously on every bind and overwrites the previous value, so fast
        // scrolling causes one disk write per bound row.
        editor.commit();

        // getInstance is called with the context before the static setter, and its return value is
        // not kept.
        MyPreference.getInstance(context);
        MyPreference.setPreferencesData(position, MyPreference.QURAN_ARABIC, surahTitle);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class SurahViewHolder extends RecyclerView.ViewHolder {

        TextView tvRowNum, tvSurahContent;

        public SurahViewHolder(View itemView) {
            super(itemView);

            tvRowNum = itemView.findViewById(R.id.tv_row_num_surah_detail);
            tvSurahContent = itemView.findViewById(R.id.tv_surah_detail_content);
        }
    }
}
