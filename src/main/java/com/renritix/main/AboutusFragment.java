/*
 * Inflates a fixed layout for the about screen; it takes no arguments, so there is no state to
 * save or restore.
 */
package com.renritix.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.apps.QuranUrdu.R;

/**
 * A short text about the app, shown from the drawer of SurahUrduActivity.
 */
public class AboutusFragment extends Fragment {

    public AboutusFragment() {

    }

    public static AboutusFragment newInstance() {
        return new AboutusFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_aboutus, container, false);
    }
}
