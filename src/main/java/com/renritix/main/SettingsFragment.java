/*
 * Binds two switches to two repeating alarms, one firing daily and one every seven days.
 * bindReminder sets each switch from whether its PendingIntent already exists, then on each toggle
 * schedules or cancels the alarm and logs an analytics event. reminderIntent builds that
 * PendingIntent from the AlarmReceiver component and the action with request code 0, so the two
 * reminders differ only by action.
 */
package com.renritix.main;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.apps.QuranUrdu.R;

/**
 * Turns the daily and the weekly reminder on and off. Each reminder is a repeating alarm that
 * sends its action to AlarmReceiver; a switch shows on while its alarm is set.
 */
public class SettingsFragment extends Fragment {

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    public SettingsFragment() {

    }

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        bindReminder(view.findViewById(R.id.switch_daily_reminder), AlarmReceiver.Daily_ACTION,
                AlarmManager.INTERVAL_DAY, AnalyticSingalton.DAILY_NOTIFICATION_EVENT);
        bindReminder(view.findViewById(R.id.switch_weekly_reminder), AlarmReceiver.Weekly_ACTION,
                AlarmManager.INTERVAL_DAY * 7, AnalyticSingalton.WEEKLY_NOTIFICATION_EVENT);
        return view;
    }

    /**
     * The listener is attached after setChecked, so setting the switch from the existing alarm
     * does not fire it and reschedule the alarm.
     */
    private void bindReminder(SwitchCompat reminderSwitch, final String action, final long interval, final String event) {
        // The alarm's PendingIntent exists exactly while the reminder is on.
        reminderSwitch.setChecked(reminderIntent(action, PendingIntent.FLAG_NO_CREATE) != null);
        reminderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AlarmManager alarmManager = (AlarmManager) getContext().getSystemService(Context.ALARM_SERVICE);
                PendingIntent pendingIntent = reminderIntent(action, PendingIntent.FLAG_UPDATE_CURRENT);
                if (isChecked) {
                    // The first alarm fires one interval from now; for example, a weekly switch
                    // turned on now first rings seven days later, then every interval after that.
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, interval, pendingIntent);
                } else {
                    alarmManager.cancel(pendingIntent);
                    // Cancelling the PendingIntent as well removes it, so the FLAG_NO_CREATE
                    // lookup finds none and the switch shows off next time.
                    pendingIntent.cancel();
                }
                // The same event is sent for on and for off; only the switch, not its new state,
                // tells the events apart.
                AnalyticSingalton.getInstance(getContext()).sendEventAnalytics(AnalyticSingalton.SETTINGS_CATEGORY, event);
            }
        });
    }

    private PendingIntent reminderIntent(String action, int flags) {
        Intent intent = new Intent(getContext(), AlarmReceiver.class);
        intent.setAction(action);
        // Intents that differ only in action give distinct PendingIntents, so request code 0 can
        // be shared; FLAG_NO_CREATE returns null when none matches.
        return PendingIntent.getBroadcast(getContext(), 0, intent, flags);
    }
}
