/*
 * Broadcast receiver that either schedules reminder alarms again after the device boots or turns
 * an alarm broadcast into a local notification. It does nothing when app notifications are
 * disabled. When no user is logged in it cancels every posted notification and stops. On boot, the
 * launch count, the stored paper filters and the lapsed-sent flag decide which alarm codes are
 * scheduled. On other intents, the title extra picks one of four fixed messages, and
 * createNotification builds the tap intent and posts the notification.
 */
package io.raltanor.stackademia.ui.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.data.Database;
import io.raltanor.stackademia.data.UserPrefs;
import io.raltanor.stackademia.data.realm.objects.PaperFilter;
import io.raltanor.stackademia.ui.activities.SplashActivity;
import io.raltanor.stackademia.ui.activities.feed.CreateUpdateFilterActivity;
import io.raltanor.stackademia.util.SimpleLogger;
import io.raltanor.stackademia.util.Utils;
import io.realm.RealmResults;

public class NotificationReceiver extends BroadcastReceiver {

    private static final String NOTIFICATION_RECEIVER_TAG = "Notification Receiver Tag";

    /**
     * Compared against each intent's action to tell a boot broadcast apart from an alarm.
     */
    private String action = "android.intent.action.BOOT_COMPLETED";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || context == null) {
            return;
        }

        if (!Utils.areAppNotificationsEnabled(context)) {
            return;
        }

        if (!UserPrefs.Companion.getInstance().getUserLoggedIn()) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancelAll();
            }
            SimpleLogger.logDebug(NOTIFICATION_RECEIVER_TAG,"Not logged in !!!!");
            return;
        }

        if (intent.getAction() != null && action.equals(intent.getAction())) {
            // after a reboot, schedule the notification alarms again
            SimpleLogger.logDebug(NOTIFICATION_RECEIVER_TAG,"Reboot !!!!");
            // Example: with one launch and no filters, codes 300 and 400 are scheduled. With three
            // launches and the lapsed flag unset, codes 100, 200 and 400 are scheduled. With zero
            // launches, only 400 is scheduled.
            if (UserPrefs.Companion.getInstance().getAppLaunches() == 1) {
                // The count stays 0 when the filter query returns null or is empty.
                Integer count = 0;
                RealmResults<PaperFilter> filters = Database.getPaperFilters();
                if (filters != null && filters.size() > 0) {
                    count = filters.size();
                }
                if (count == 0) {
                    SimpleLogger.logDebug(NOTIFICATION_RECEIVER_TAG,"Add Filter !!!!");
                    Utils.scheduleAlarms(context, 300);
                }
            } else if (!UserPrefs.Companion.getInstance().getLapsedUserNotificationSent() &&
                    UserPrefs.Companion.getInstance().getAppLaunches() >= 2) {
                SimpleLogger.logDebug(NOTIFICATION_RECEIVER_TAG,"Lapsed !!!!");
                Utils.scheduleAlarms(context, 100);
                Utils.scheduleAlarms(context, 200);
            }
            // Code 400 is scheduled on every boot that reaches this branch.
            Utils.scheduleAlarms(context, 400);
        } else {
            SimpleLogger.logDebug(NOTIFICATION_RECEIVER_TAG,"Fire notification");

            if (intent.getExtras() == null) {
                return;
            }

            // A missing title defaults to empty and ends the method without posting anything.
            String title = intent.getExtras().getString("title", "");
            if (Utils.isStringNullOrEmpty(title)) {
                return;
            }

            // Titles must match exactly; any other title posts nothing. Both lapsed messages set
            // the lapsed flag, which stops later boots from scheduling codes 100 and 200.
            if (title.equals("Keep up to date")) {
                SimpleLogger.logDebug(NOTIFICATION_RECEIVER_TAG,"Lapsed 1");
                UserPrefs.Companion.getInstance().setLapsedUserNotificationSent(true);
                // Each message has its own notification id and request code, so it replaces only
                // its own earlier copy and its own pending intent.
                createNotification(context,"Keep up to date",
                        "Make your coffee break productive. \nCheck out the latest articles and bookmark them for later.",111, 100);
            } else if (title.equals("Have you seen the latest articles?")) {
                //fire  the lapsed 2nd notification
                UserPrefs.Companion.getInstance().setLapsedUserNotificationSent(true);
                SimpleLogger.logDebug(NOTIFICATION_RECEIVER_TAG,"Lapsed 2");
                createNotification(context,"Have you seen the latest articles?", "Are you on top of the latest publications in your field? \nCheck Researcher to see the new articles in your feed.",222, 200);
            } else if (title.equals("Tailor Researcher to your needs")) {
                SimpleLogger.logDebug(NOTIFICATION_RECEIVER_TAG,"Add feed");
                createNotification(context, "Tailor Researcher to your needs", "You aren’t getting the most out of the app yet.\nPersonalise Researcher by adding feeds based on your chosen keywords or authors",333, 300);
            } else if (title.equals("We haven’t seen you recently")) {
                SimpleLogger.logDebug(NOTIFICATION_RECEIVER_TAG,"Churned user");
                createNotification(context, "We haven’t seen you recently", "See which papers you’ve missed", 444,400);
            }
        }

    }

    /**
     * Builds the tap intent and the notification for one message, then posts it under the given
     * id.
     */
    private void createNotification(Context context, String title, String text, int id, int requestCode) {

        SimpleLogger.logDebug("Notifier", "create local notification");
        
        Intent intent = new Intent(context, SplashActivity.class);
        // Only id 333 opens the filter screen instead of the splash screen.
        if (id == 333) {
            intent = new Intent(context, CreateUpdateFilterActivity.class);
        }
        // These extras tell the opened activity that it was launched from a notification, and by
        // which one.
        intent.putExtra("notification.opened", true);
        intent.putExtra("notification_id", id);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // CLEAR_TOP with SINGLE_TOP reuses an instance of the target activity already in the task
        // instead of stacking a new one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing matching pending intent. Android
        // 12 and later require a mutability flag such as FLAG_IMMUTABLE.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        try {
            // On Android 8 and later the notification shows only if a channel with this id has
            // already been created.
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(context, "RESEARCHER_CHANNEL_ID")
                            .setSmallIcon(R.drawable.ic_notification)
                            .setContentTitle(title)
                            .setContentText(text)
                            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                            .setContentIntent(pendingIntent)
                            .setColor(context.getResources().getColor(R.color.colorAccent))
                            .setAutoCancel(true)
                            .setStyle(new NotificationCompat.BigTextStyle());

            // notificationId is a unique int for each notification that you must define
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            notificationManager.notify(id, mBuilder.build());
        } catch (Exception e) {
            // A failure while building or posting is only printed, and the receiver returns
            // normally.
            e.printStackTrace();
        }
    }
}
