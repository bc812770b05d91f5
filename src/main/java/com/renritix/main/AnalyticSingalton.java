/*
 * Sends screen views and click events to Google Analytics from anywhere in the app. getInstance
 * lazily creates one shared instance that keeps only the application context, so an Activity or
 * receiver passed in is not held. Each send method gets a tracker for the configured property from
 * getTracker, then builds and sends one hit. The public string constants are the category, action
 * and screen names callers pass in, for example NOTIFICATION_CATEGORY with
 * NOTIFICATION_SHOWN_EVENT from AlarmReceiver.
 */
package com.renritix.main;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AnalyticSingalton {

    private static final String PROPERTY_ID="UA-00000000-0";
    private static AnalyticSingalton mAnalyticsSingaltonClass=null;
    private Context mContext;

    /**
     * These strings are sent unchanged as categories and actions, so editing one changes how new
     * hits group in reports compared with earlier ones.
     */
    public static final String DRAWER_CATEGORY="Drawer Menu";
    public static final String HOME_EVENT="Index Home Clicked";
    public static final String ABOUT_US_EVENT="About Us Clicked";
    public static final String SHARE_APP_EVENT="Share App Clicked";
    public static final String RATE_US_EVENT="Rate Us Clicked";
    public static final String MORE_APPS_EVENT="More Apps Clicked";
    public static final String SETTINGS_EVENT="Settings Clicked";
    public static final String DISCLAIMER_EVENT="Disclaimer Clicked";
    public static final String FAVORITES_EVENT="Favorites Clicked";


    public static final String TRENDING_EVENT="Trending Clicked";
    public static final String ALL_VIDEOS_EVENT="All Video Clicked";
    public static final String INDEX_HOME_EVENT="Index All Video Clicked";
    public static final String INDEX_ABOUT_US_EVENT="Index About Us Clicked";
    public static final String INDEX_MORE_APPS_EVENT="Index More Apps Clicked";
    public static final String INDEX_TRENDING_EVENT="Index Trending Clicked";
    public static final String INDEX_FAVORITES_EVENT="Index Favorites Clicked";

    public static final String NOTIFICATION_CATEGORY="Notification";
    public static final String NOTIFICATION_CLICK_EVENT="Notification Clicked";
    public static final String NOTIFICATION_SHOWN_EVENT="Notification Shown";

    public static final String SETTINGS_CATEGORY="Setting Notification";
    /**
     * The trailing space is part of the action sent, so it counts as a different string from the
     * same text without it.
     */
    public static final String DAILY_NOTIFICATION_EVENT="Daily Notification ";
    public static final String WEEKLY_NOTIFICATION_EVENT="Weekly Notification ";
    public static final String UPADTES_EVENT="Update Check Clicked";

     public static final String INDEX_CATEGORY="Index Items";
    public static final String INDEX_SCREEN="Index Screen";

    public static final String VIDEO_LIST_SCREEN_URDU="All Videos List 1";
    public static final String VIDEO_LIST_SCREEN_ARABIC="All Videos List 2";
    public static final String VIDEO_LIST_SCREEN_ENGLISH="All Videos List 3";
    public static final String VIDEO_LIST_SCREEN_PASHTO="All Videos List 4";
    public static final String VIDEO_LIST_SCREEN_NEW="All Videos List 5";
    public static final String VIDEO_LIST_TRENDING_SCREEN="Trending Videos List";
    public static final String VIDEO_PLAYER_SCREEN="Video Playing Screen";


    /**
     * Only the first call's context is used; later calls return the same object and ignore their
     * argument.
     */
    public static AnalyticSingalton getInstance(Context context) {
        if (mAnalyticsSingaltonClass == null)
        {
            mAnalyticsSingaltonClass = new AnalyticSingalton(context);
        }
        return mAnalyticsSingaltonClass;
    }

    private AnalyticSingalton( Context context){
        this.mContext = context.getApplicationContext();
    }

    /**
     * Each call asks GoogleAnalytics for a new Tracker instead of reusing one, so a screen name
     * set on one tracker does not carry over to later hits.
     */
    private synchronized Tracker getTracker() {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(mContext);
        return analytics.newTracker(PROPERTY_ID);
    }

    public void sendScreenAnalytics(String value)
    {

        Tracker t = getTracker();
        // The screen name is set before the hit is built, so this AppView hit carries it.
        t.setScreenName(value);
        t.send(new HitBuilders.AppViewBuilder().build());
    }

    public void sendEventAnalytics(String category,String action)
    {
        Tracker t = getTracker();
        // Only category and action are set; no label or value goes with the event.
        t.send(new HitBuilders.EventBuilder()
                        .setCategory(category)
                        .setAction(action)
                        .build()
        );
    }




}
