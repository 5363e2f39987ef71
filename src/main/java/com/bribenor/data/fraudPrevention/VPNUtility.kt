/*
 * Reports whether any network known to the ConnectivityManager is a VPN, logging each network's
 * capabilities along the way. A network counts when it has the VPN transport and lacks the NOT_VPN
 * capability; the first match ends the scan.
 */
package com.bribenor.data.fraudPrevention

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribenor.data.logger.SeatedLogger

object VPNUtility {
    fun isVpnActive(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networks = cm.allNetworks
        var hasVPN = false
        var networkCapabilities: NetworkCapabilities?
        SeatedLogger.i("Network count: ${networks.size}")

        for (i in networks.indices) {
            try {
                networkCapabilities = cm.getNetworkCapabilities(networks[i])
                // Networks whose capabilities come back null are skipped.
                if (networkCapabilities != null) {

                    SeatedLogger.i("Network $i: ${networks[i]}")
                    SeatedLogger.i("VPN transport is: ${networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)}")
                    SeatedLogger.i("NOT_VPN capability is: ${networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)}")

                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) && !networkCapabilities.hasCapability(
                            NetworkCapabilities.NET_CAPABILITY_NOT_VPN
                        )
                    ) {
                        hasVPN = true
                        break
                    }
                }
            } catch (e: SecurityException) {
                // The exception is recorded and the loop moves on, so that network is treated as
                // not being a VPN.
                FirebaseCrashlytics.getInstance()
                    .recordException(Throwable("Phone does not support Network Capabilities  cm.getNetworkCapabilities(networks[i])."))
            }
        }
        // False when there are no networks or none of them matched.
        return hasVPN
    }

}
