/*
 * Stand-in for AdMob's ad sizes (an ad service, not rebuilt).
 */
package com.google.android.gms.ads;

public class AdSize {

    /**
     * Carries no width or height, unlike AdMob's SMART_BANNER, whose width follows the screen.
     */
    public static final AdSize SMART_BANNER = new AdSize();
}
