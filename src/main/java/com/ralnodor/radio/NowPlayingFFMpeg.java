package com.ralnodor.radio;

import android.app.ProgressDialog;
import android.content.Context;
import android.media.AudioFormat;

import com.ralnodor.R;
import com.ralnodor.constants.UrlClass;
import com.ralnodor.dialog.Default_DIalog;
import com.ralnodor.notification.NotificationPanel;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * This Class Initiates and Controls Radio Playing On Application Scope using IJKPlayer...
 * It acts like a Singleton Class which is initiated by the Base of the Application..
 */
public class NowPlayingFFMpeg {
    /**
     * 44100 Hz, mono, 16-bit PCM equals 44100 × 2 bytes, or 88,200 bytes per second.
     */
    public static final int FREQUENCY = 44100;
    public static final int CHANNEL_CONFIGURATION = AudioFormat.CHANNEL_IN_MONO;
    public static final int AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    boolean isRecording = false;
    FFMpegAudio player;
    Context context;
    ProgressDialog mProgressDlg;
    /**
     * Static, so it holds the last URL given to any instance.
     */
    static String URLL;

    public NowPlayingFFMpeg(Context context) {
        // Native libraries must be loaded before the player below is created.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        player = new FFMpegAudio(context);
        this.context = context;
    }

    /**
     * This Function Starts Media Player.
     *
     * @param con
     */
    public void startPlaying(final Context con, String url, String channelName) {
        // A new dialog is made on every call, so it is never showing yet and is always shown. It
        // cannot be cancelled, and only the prepared or error callbacks dismiss it.
        mProgressDlg = new ProgressDialog(con);
        if (!mProgressDlg.isShowing()) {
            mProgressDlg.setMessage(UrlClass.WAITING_MSG);
            mProgressDlg.setIndeterminate(false);
            mProgressDlg.setCancelable(false);
            mProgressDlg.show();
        }

        // Stops any current stream before the new path is set.
        player.stopPlayback();
        player.setVideoPath(url);
        player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                if (mProgressDlg.isShowing()) {
                    mProgressDlg.dismiss();
                }
                player.start();
            }
        });

        player.setOnErrorListener(new IMediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                if (mProgressDlg.isShowing()) {
                    mProgressDlg.dismiss();
                }
                // On error, the notification is cleared and a dialog is shown with the Context
                // passed to this call.
                NotificationPanel.notificationCancel();
                Default_DIalog.showDefaultDialog(con, R.string.info, UrlClass.AUDIO_UNAVAILABLE);
                // Returning false marks the error as not handled by this listener.
                return false;
            }
        });

        player.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                switch (what) {
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                        NotificationPanel.notificationCancel();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

    }

    /**
     * This Function Stops the MediaPlayer
     */
    public void stopPlaying() {
        // A stream that is still preparing is stopped too, so it does not start when prepared.
        if (player != null) {
            player.stopPlayback();
        }

    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    /**
     * This function creates a media Player to be monitored in the Background...
     *
     * @param   url -streaming url for media player.
     */
    public void initializeMediaPlayer(String url) {
        // Stored before setVideoPath, so it is kept even if that call throws. Both exceptions are
        // logged and not rethrown.
        URLL = url;
        try {
            player.setVideoPath(URLL);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
