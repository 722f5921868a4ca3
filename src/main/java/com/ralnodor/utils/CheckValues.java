/*
 * Three public static flags, all false at start; callers read and write them directly.
 */
package com.ralnodor.utils;

/**
 * App-wide playback flags, shared between the main screen and the notification.
 */
public class CheckValues {

    public static boolean isRadiioOn = false;
    public static boolean isBeingPlayedFromArchive = false;
    public static boolean isDownloadPlaying = false;
}
