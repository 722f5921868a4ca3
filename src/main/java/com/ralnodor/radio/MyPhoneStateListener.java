package com.ralnodor.radio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * This class listens Out for Phone Call state changes
 * and mutes the music stream while a call is ringing or active.
 */
public class MyPhoneStateListener extends BroadcastReceiver {
    /**
     * Boxed and static. Rewritten by every registered listener on each call-state change.
     */
    public static Boolean phoneRinging = false;

    @Override
    public void onReceive(final Context context, Intent intent) {
        TelephonyManager telephony = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Registering also delivers the current call state at once. From then on, every call-state
        // change reaches this listener.
        telephony.listen(new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {

                super.onCallStateChanged(state, incomingNumber);
                AudioManager audiomanager = (AudioManager) context
                        .getSystemService(Context.AUDIO_SERVICE);
                switch (state) {
                    case TelephonyManager.CALL_STATE_IDLE:
                        phoneRinging = false;
                        // Sets the stream to its highest index rather than the level before the
                        // call, because out-of-range indexes are clamped. Flag 0 shows no volume
                        // UI.
                        audiomanager.setStreamVolume(AudioManager.STREAM_MUSIC,
                                100, 0);
                        break;

                    case TelephonyManager.CALL_STATE_RINGING:
                        phoneRinging = true;
                        // -100 clamps to index 0 and silences the music stream. Off-hook does the
                        // same but clears the ringing flag.
                        audiomanager.setStreamVolume(AudioManager.STREAM_MUSIC,
                                -100, 0);
                        break;

                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        phoneRinging = false;
                        audiomanager.setStreamVolume(AudioManager.STREAM_MUSIC,
                                -100, 0);
                        break;

                    default:
                        break;
                }
            }
        }, PhoneStateListener.LISTEN_CALL_STATE);

    }


}
