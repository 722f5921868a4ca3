/*
 * Builds and posts an ongoing notification with a custom layout that shows the station name.
 * Tapping the pause image opens NotificationReturnSlot with DO set to stop, and tapping the name
 * opens MainActivity with DO set to app. The manager is kept in a static field so
 * notificationCancel can remove the notification without an instance.
 */
package com.ralnodor.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.ralnodor.R;
import com.ralnodor.activities.MainActivity;
import com.ralnodor.constants.UrlClass;

public class NotificationPanel {
    private static NotificationManager nManager;

    private NotificationCompat.Builder nBuilder;
    private RemoteViews remoteView;
    private Context parent;

    public NotificationPanel(Context context,String radioName) {
        parent = context;
        nBuilder = new android.support.v7.app.NotificationCompat.Builder(context)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentTitle(UrlClass.APP_NAME)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setOngoing(true)
                .setAutoCancel(true);
        remoteView = new RemoteViews(context.getPackageName(), R.layout.messageview);
        nBuilder.setContent(remoteView);
        // Click targets are attached before notify below, so the posted notification carries them.
        setListeners(remoteView);
        remoteView.setTextViewText(R.id.textViewNotificationRadioName,radioName);
        nManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 2117 is the same id notificationCancel removes; constructing another panel replaces
        // the posted notification.
        nManager.notify(2117, nBuilder.build());
    }

    public void setListeners(RemoteViews view) {
        Intent stop = new Intent(parent, NotificationReturnSlot.class);
        stop.putExtra("DO", "stop");
        // Both PendingIntents use request code 0, but they target different components, so they do
        // not overwrite each other.
        PendingIntent btn2 = PendingIntent.getActivity(parent, 0, stop, 0);
        view.setOnClickPendingIntent(R.id.imgNotificationPause, btn2);

        Intent radio = new Intent(parent, MainActivity.class);
        radio.putExtra("DO", "app");
        PendingIntent pRadio = PendingIntent.getActivity(parent, 0, radio, 0);
        view.setOnClickPendingIntent(R.id.textViewNotificationRadioName, pRadio);
    }

    public static void notificationCancel() {
        try {
            // Before any panel is built nManager is null; the NullPointerException is caught and
            // printed.
            nManager.cancel(2117);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

}
