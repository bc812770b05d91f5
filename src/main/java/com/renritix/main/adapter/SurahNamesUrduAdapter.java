/*
 * Lists surah names in a RecyclerView and opens SurahUrduTranslationDetailActivity when a row is
 * tapped, passing only the Arabic name. Each list entry holds an English and an Arabic name
 * separated by a comma; binding splits it and numbers the rows from 1. One interstitial ad,
 * requested in the constructor, is shared by all rows. A tap shows the ad if it has loaded and
 * otherwise opens the translation screen immediately. setFilter replaces the list and redraws all
 * rows.
 */
package com.renritix.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.apps.QuranUrdu.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.renritix.main.SurahUrduTranslationDetailActivity;

import java.util.ArrayList;

public class SurahNamesUrduAdapter extends RecyclerView.Adapter<SurahNamesUrduAdapter.SurahNamesViewHolder> {

    Context context;
    ArrayList<String> surahNamesArrayList;
    InterstitialAd interstitialAd;

    public SurahNamesUrduAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        surahNamesArrayList = list;
        // Created and loaded only once, here; every row's click handler tests this single instance
        // with isLoaded.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.admob_interstitial_dashboard));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public SurahNamesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_row_surah_names, parent, false);
        return new SurahNamesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SurahNamesViewHolder holder, int position) {

        holder.tvRowNum.setText(String.valueOf(position + 1));
        // An entry without a comma has no index 1 and throws ArrayIndexOutOfBoundsException; extra
        // commas leave the later pieces unused.
        String[] surahNamesSplit = surahNamesArrayList.get(position).split(",");
        holder.tvSurahArabicName.setText(surahNamesSplit[1]);
        holder.tvSurahEnglishName.setText(surahNamesSplit[0]);

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent intent = new Intent(context, SurahUrduTranslationDetailActivity.class);
                    // Unlike the names-only list, the extra here is just the Arabic name read from
                    // the row's TextView, not the full comma-joined entry.
                    intent.putExtra("surah_name", holder.tvSurahArabicName.getText().toString());
                    context.startActivity(intent);
                }

                // Setting the listener on every tap replaces the previous one, so closing the ad
                // opens the row tapped most recently.
                interstitialAd.setAdListener(new AdListener() {

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        Intent intent = new Intent(context, SurahUrduTranslationDetailActivity.class);
                        intent.putExtra("surah_name", holder.tvSurahArabicName.getText().toString());
                        context.startActivity(intent);
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return surahNamesArrayList.size();
    }

    public void setFilter(ArrayList<String> newList) {
        // The adapter keeps its own copy of newList, so the caller's list can change afterwards
        // without affecting it. Numbering restarts over the filtered rows, so a filtered list of
        // five is numbered 1 to 5.
        surahNamesArrayList = new ArrayList<>();
        surahNamesArrayList.clear();
        surahNamesArrayList.addAll(newList);
        notifyDataSetChanged();
    }


    class SurahNamesViewHolder extends RecyclerView.ViewHolder {

        TextView tvRowNum, tvSurahArabicName, tvSurahEnglishName;
        View view;

        public SurahNamesViewHolder(View itemView) {
            super(itemView);
            view = itemView;

            tvRowNum = itemView.findViewById(R.id.tv_row_num);
            tvSurahArabicName = itemView.findViewById(R.id.tv_single_surah_arabic_name);
            tvSurahEnglishName = itemView.findViewById(R.id.tv_single_surah_english_name);
        }
    }
}
