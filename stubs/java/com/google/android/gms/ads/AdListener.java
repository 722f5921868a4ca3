/*
 * Stand-in for AdMob's ad listener (an ad service, not rebuilt): no ad loads, so it is never called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
