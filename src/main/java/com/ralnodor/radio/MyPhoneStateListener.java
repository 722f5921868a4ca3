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
     * Boxed and static. Rewritten by the registered listener on each call-state change.
     */
    public static Boolean phoneRinging = false;
    /**
     * The music volume saved when a call silences it, restored when the call ends; -1 when none.
     */
    private static int musicVolumeBeforeCall = -1;
    /**
     * The listener the last broadcast registered; the next broadcast unregisters it first.
     */
    private static PhoneStateListener callStateListener;

    @Override
    public void onReceive(final Context context, Intent intent) {
        TelephonyManager telephony = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Registering also delivers the current call state at once. From then on, every call-state
        // change reaches this listener, until the next broadcast replaces it.
        if (callStateListener != null) {
            telephony.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
        }
        callStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {

                super.onCallStateChanged(state, incomingNumber);
                AudioManager audiomanager = (AudioManager) context
                        .getSystemService(Context.AUDIO_SERVICE);
                switch (state) {
                    case TelephonyManager.CALL_STATE_IDLE:
                        phoneRinging = false;
                        // Restores the level from before the call, if a call silenced it. Flag 0
                        // shows no volume UI.
                        if (musicVolumeBeforeCall >= 0) {
                            audiomanager.setStreamVolume(AudioManager.STREAM_MUSIC,
                                    musicVolumeBeforeCall, 0);
                            musicVolumeBeforeCall = -1;
                        }
                        break;

                    case TelephonyManager.CALL_STATE_RINGING:
                        phoneRinging = true;
                        // -100 clamps to index 0 and silences the music stream. Off-hook does the
                        // same but clears the ringing flag.
                        if (musicVolumeBeforeCall < 0) {
                            musicVolumeBeforeCall = audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        }
                        audiomanager.setStreamVolume(AudioManager.STREAM_MUSIC,
                                -100, 0);
                        break;

                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        phoneRinging = false;
                        if (musicVolumeBeforeCall < 0) {
                            musicVolumeBeforeCall = audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        }
                        audiomanager.setStreamVolume(AudioManager.STREAM_MUSIC,
                                -100, 0);
                        break;

                    default:
                        break;
                }
            }
        };
        telephony.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);

    }


}
