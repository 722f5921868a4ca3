/*
 * Static holder for one NowPlayingFFMpeg shared by the whole app. initPlayer must run before
 * startPlaying or stopPlaying, and isPlaying returns false until it has.
 */
package com.ralnodor.radio;

import android.content.Context;

public class RadioPlayer {

	private static NowPlayingFFMpeg nowPlayingFFMpeg;
    private static boolean isInit = false;
    public static void initPlayer(Context context) {
        // Later calls do nothing, so the player keeps the first context passed in.
        if(!isInit) {
            nowPlayingFFMpeg = new NowPlayingFFMpeg(context);
            isInit = true;
        }
    }
    public static void startPlaying(Context context,String url,String channelName) {
        nowPlayingFFMpeg.startPlaying(context, url, channelName);
    }
    public static void stopPlaying() {
        nowPlayingFFMpeg.stopPlaying();
    }
    public static boolean isPlaying() {
        return nowPlayingFFMpeg != null && nowPlayingFFMpeg.isPlaying();
    }
}
