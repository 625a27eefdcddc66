/*
 * Reports whether a VPN is in use by querying the ConnectivityManager obtained from the given
 * context. On API 23 and above it scans every network for the VPN transport; below that it checks
 * only whether the active network is of VPN type. It returns false when the manager is null or no
 * VPN is found.
 */
package com.talsania.user;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import unnamed.StringDecoder;

public class VpnDetector {
    public static boolean isVpnConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));

        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network[] networks = connectivityManager.getAllNetworks();
                // Returns true as soon as any network, active or not, reports the VPN transport;
                // networks whose capabilities come back null are skipped.
                for (Network network : networks) {
                    NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                    if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        return true;
                    }
                }
            } else {
                // For API level below 23 (Android 6.0)
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // A null active network means no connection and falls through to false.
                if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_VPN) {
                    return true;
                }
            }
        }

        return false;
    }
}
