/*
 * Queries ConnectivityManager on each call, so the answer follows network changes made after
 * construction.
 */
package com.ralnodor.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device's active network is connected.
 */
public class ConnectonDetector {

    private Context context;

    public ConnectonDetector(Context context) {
        this.context = context;
    }

    public boolean isConnectedToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // No active network gives null, which counts as not connected; tests force the offline
        // case this way.
        return info != null && info.isConnected();
    }
}
