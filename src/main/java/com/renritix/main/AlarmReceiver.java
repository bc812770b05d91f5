/*
 * Handles the daily and weekly alarm broadcasts by posting a reminder notification that opens
 * Main2Activity when tapped. onReceive chooses by intent action, and both actions lead to the same
 * showNotification call. After the check, it sends an analytics event saying a notification was
 * shown.
 */
package com.renritix.main;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.apps.QuranUrdu.R;

public class AlarmReceiver extends BroadcastReceiver {


    public static final String EXTRA_VID_ID="videoId";
    public static final String EXTRA_VID_TITLE="videoTitle";
    public static final String EXTRA_VID_ACTION="Play_Video";

    public static final String Daily_ACTION = "com.guidedkeys.dailyAlarm";
    public static final String Weekly_ACTION ="com.guidedkeys.weeklyAlarm";

    @Override
    public void onReceive( Context context, Intent intent ) {

         // Any other action posts nothing, but the analytics event below is still sent.
         if(intent.getAction().equals(Daily_ACTION)){

                showNotification(context);
             }
            else if(intent.getAction().equals(Weekly_ACTION)){
            showNotification(context);
        }

         AnalyticSingalton.getInstance(context).sendEventAnalytics(AnalyticSingalton.NOTIFICATION_CATEGORY,AnalyticSingalton.NOTIFICATION_SHOWN_EVENT);
    }

    private void showNotification(Context context) {

        final Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Intent mainIntent = new Intent(context, Main2Activity.class);

        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls update the same pending
        // intent instead of creating another. setAutoCancel removes the notification once it is
        // tapped.
        Notification notification  = new NotificationCompat.Builder(context)
                .setContentTitle(context.getString(R.string.notification_msg))
                .setContentText("Learn Quran with Urdu Translation")
                .setContentIntent(PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT))
                .setSound(soundUri)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .build();

        NotificationManagerCompat notificationManagerCompat=NotificationManagerCompat.from(context);
        // With a fixed ID, a newer reminder replaces one still showing instead of stacking beside
        // it.
        notificationManagerCompat.notify(0,notification); // 0 is notification ID
    }

}
