package com.renritix.main;

import Utils.MyPreference;

import android.app.Application;

/**
 * Application.onCreate runs before any activity, so the preferences are ready for every screen.
 */
public class MyApplication extends Application {

    /**
     * False until the first IndexFragment of this process has offered to resume the last-read
     * surah.
     */
    public static boolean isAppLaunch = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // MyPreference's static getters need getInstance first; the drawer of SurahUrduActivity
        // reads them without calling it.
        MyPreference.getInstance(this);
    }
}
