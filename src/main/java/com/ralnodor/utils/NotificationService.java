/*
 * Does its work only in onTaskRemoved, which the system calls when the user removes the app's
 * task. onBind returns null, so the service can be started but not bound.
 */
package com.ralnodor.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ralnodor.notification.NotificationPanel;
import com.ralnodor.radio.RadioPlayer;

/**
 * Started by the splash. When the app's task is removed it stops the radio and clears its
 * notification, so the ongoing notification does not outlive the app.
 */
public class NotificationService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        if (RadioPlayer.isPlaying()) {
            RadioPlayer.stopPlaying();
        }
        NotificationPanel.notificationCancel();
        // Ends the service once the cleanup is done.
        stopSelf();
    }
}
