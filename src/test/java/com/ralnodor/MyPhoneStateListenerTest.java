/*
 * Checks that call states change the music-stream volume: ringing and off-hook drop it to 0, idle
 * restores the earlier value, and phoneRinging is true only while ringing.
 */
package com.ralnodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.ralnodor.radio.MyPhoneStateListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyPhoneStateListenerTest {

    @Test
    public void ringingAndOffHookSilenceTheMusicAndIdleRestoresIt() {
        Application app = RuntimeEnvironment.getApplication();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0);
        // The broadcast is delivered when the main looper idles; receiving it leaves the volume at
        // 6.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // The shadow TelephonyManager tells registered listeners at once, so no idling is needed
        // before the check.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(MyPhoneStateListener.phoneRinging);

        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertFalse(MyPhoneStateListener.phoneRinging);

        // Idle restores 6, the index set before the call, not a default.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
