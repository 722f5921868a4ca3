/*
 * Stand-in for ijkplayer's IjkMediaPlayer: it loads no native library and decodes and sounds
 * nothing. prepareAsync opens the data source over HTTP off the main thread; a 2xx answer calls
 * onPrepared, any other status or a failure calls onError, both on the main looper.
 */
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class IjkMediaPlayer implements IMediaPlayer {

    private String dataSource;
    private volatile boolean released;
    private boolean playing;
    private OnPreparedListener onPreparedListener;
    private OnErrorListener onErrorListener;

    public static void loadLibrariesOnce(Object libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public void setDataSource(String path) {
        dataSource = path;
    }

    public void prepareAsync() {
        final String path = dataSource;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                int status;
                try {
                    // Only http or https URLs can succeed here: a bare file path or an unknown
                    // scheme fails to parse, and other schemes fail the cast, all ending in
                    // onError, while ijkplayer also plays local files.
                    HttpURLConnection connection = (HttpURLConnection) new URL(path).openConnection();
                    status = connection.getResponseCode();
                    connection.disconnect();
                } catch (IOException | RuntimeException e) {
                    status = -1;
                }
                final int code = status;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (released) {
                            return;
                        }
                        if (code >= 200 && code < 300) {
                            if (onPreparedListener != null) {
                                onPreparedListener.onPrepared(IjkMediaPlayer.this);
                            }
                        } else if (onErrorListener != null) {
                            // what is always 1 and extra is the HTTP status, or -1 when no answer
                            // came, unlike ijkplayer's own error codes.
                            onErrorListener.onError(IjkMediaPlayer.this, 1, code);
                        }
                    }
                });
            }
        }).start();
    }

    public void start() {
        playing = true;
    }

    public void stop() {
        playing = false;
    }

    public void release() {
        playing = false;
        released = true;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    /** It decodes nothing, so it has no info to report. */
    public void setOnInfoListener(OnInfoListener listener) {
    }
}
