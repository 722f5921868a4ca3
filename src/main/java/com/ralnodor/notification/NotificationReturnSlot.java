/*
 * Activity opened by the notification's pause tap. For DO set to stop it stops the player if it is
 * playing, refreshes MainActivity's UI, clears the radio flag in CheckValues, removes the
 * notification and finishes. For DO set to app it only logs.
 */
package com.ralnodor.notification;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.ralnodor.activities.MainActivity;
import com.ralnodor.radio.RadioPlayer;
import com.ralnodor.utils.CheckValues;

/**
 * This class responds When Notification Icon is clicked and Some Actions are performed Accordingly
 */
public class NotificationReturnSlot extends AppCompatActivity {

    MainActivity fmNotification = new MainActivity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String action = (String) getIntent().getExtras().get("DO");
        Log.e("NOTI_clicked2", action);

        if (action.equals("app")) {

            Log.e("NotificationReturnSlot", "volume");
        } else if (action.equals("stop")) {

            // Only stopping and the UI refresh depend on playback; the flag and the notification
            // are cleared either way.
            if (RadioPlayer.isPlaying()) {
                RadioPlayer.stopPlaying();
                MainActivity.UpdateUi();
            }
            CheckValues.isRadiioOn = false;
            NotificationPanel.notificationCancel();

            finish();
        }
    }
}
