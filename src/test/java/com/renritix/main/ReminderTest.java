/*
 * Drives the settings screen, reached from the Urdu section's drawer, to check that its two
 * switches schedule and cancel repeating alarms. It also checks that firing the remaining alarm
 * posts the reminder notification, and that tapping the notification opens the launcher.
 */
package com.renritix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.SwitchCompat;

import com.apps.QuranUrdu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    static SurahUrduActivity openSettings() {
        SurahUrduActivity activity = SurahUrduActivityTest.openSection();
        SurahUrduActivityTest.tap(activity, R.id.nav_settings);
        return activity;
    }

    @Test
    public void switchesScheduleAndCancelAlarmsWhoseBroadcastPostsTheNotification() throws Exception {
        SurahUrduActivity activity = openSettings();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        ((SwitchCompat) activity.findViewById(R.id.switch_daily_reminder)).performClick();
        ((SwitchCompat) activity.findViewById(R.id.switch_weekly_reminder)).performClick();
        // One alarm per switch; both PendingIntents use request code 0 and differ only by action,
        // so neither replaces the other.
        assertEquals(2, alarms.getScheduledAlarms().size());

        // A freshly opened settings screen reads the alarms back, so the daily switch starts
        // checked.
        activity = openSettings();
        SwitchCompat daily = activity.findViewById(R.id.switch_daily_reminder);
        assertTrue(daily.isChecked());
        // Turning the switch off cancels the daily alarm and its PendingIntent.
        daily.performClick();
        List<ScheduledAlarm> left = alarms.getScheduledAlarms();
        assertEquals(1, left.size());
        // The one alarm left is the weekly one: 7 × INTERVAL_DAY.
        assertEquals(AlarmManager.INTERVAL_DAY * 7, left.get(0).getIntervalMs());
        Intent weekly = shadowOf(left.get(0).operation).getSavedIntent();
        assertEquals(AlarmReceiver.Weekly_ACTION, weekly.getAction());
        assertEquals(AlarmReceiver.class.getName(), weekly.getComponent().getClassName());

        // Sending the stored PendingIntent delivers the broadcast to AlarmReceiver as the alarm
        // would, and idling lets it run.
        left.get(0).operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(activity.getString(R.string.notification_msg), notification.extras.getString(Notification.EXTRA_TITLE));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Main2Activity.class.getName(), tap.getComponent().getClassName());
    }
}
