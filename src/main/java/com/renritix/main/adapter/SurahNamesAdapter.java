/*
 * Lists surah names in a RecyclerView and opens SurahActivityDetail when a row is tapped,
 * sometimes after an interstitial ad. Each list entry holds an English and an Arabic name joined
 * by a comma. Binding splits the entry and numbers the rows from 1. One interstitial is requested
 * in the constructor and shared by all rows. A tap shows the ad if it has loaded, and otherwise
 * starts the detail screen at once. setFilter swaps in a new list and redraws every row.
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
import com.renritix.main.SurahActivityDetail;

import java.util.ArrayList;

public class SurahNamesAdapter extends RecyclerView.Adapter<SurahNamesAdapter.SurahViewHolder> {

    Context context;
    ArrayList<String> surahNamesArrayList;
    InterstitialAd interstitialAd;

    public SurahNamesAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        surahNamesArrayList = list;
        // The ad is created and loaded only once, here, so every row's click handler checks and
        // shows this same instance.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.admob_interstitial_dashboard));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public SurahViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.single_row_surah_names, parent, false);
        return new SurahViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SurahViewHolder holder, int position) {

        holder.tvRowNum.setText(String.valueOf(position + 1));
        // Reading index 1 needs at least one comma in the entry, or an
        // ArrayIndexOutOfBoundsException is thrown. With more commas, only the first two pieces
        // are shown.
        String[] surahNamesSplit = surahNamesArrayList.get(position).split(",");
        holder.tvSurahArabicName.setText(surahNamesSplit[1]);
        holder.tvSurahEnglishName.setText(surahNamesSplit[0]);

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent intent = new Intent(context, SurahActivityDetail.class);
                    // The extra rebuilds the "English,Arabic" form from the bound TextViews, so it
                    // carries what the row currently displays.
                    intent.putExtra("surah_name", holder.tvSurahEnglishName.getText().toString() + "," + holder.tvSurahArabicName.getText().toString());
                    context.startActivity(intent);
                }

                // The listener is replaced on each tap, so when the ad closes, onAdClosed opens
                // the surah of the row tapped last.
                interstitialAd.setAdListener(new AdListener() {

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        Intent intent = new Intent(context, SurahActivityDetail.class);
                        intent.putExtra("surah_name", holder.tvSurahEnglishName.getText().toString() + "," + holder.tvSurahArabicName.getText().toString());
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
        // Copying into a fresh list means later changes to the caller's list do not reach the
        // adapter. Row numbers then follow the filtered order, so three matches show 1 to 3.
        surahNamesArrayList = new ArrayList<>();
        surahNamesArrayList.clear();
        surahNamesArrayList.addAll(newList);
        notifyDataSetChanged();
    }


    class SurahViewHolder extends RecyclerView.ViewHolder {

        TextView tvRowNum, tvSurahArabicName, tvSurahEnglishName;
        View view;

        public SurahViewHolder(View itemView) {
            super(itemView);
            view = itemView;

            tvRowNum = itemView.findViewById(R.id.tv_row_num);
            tvSurahArabicName = itemView.findViewById(R.id.tv_single_surah_arabic_name);
            tvSurahEnglishName = itemView.findViewById(R.id.tv_single_surah_english_name);
        }
    }
}
