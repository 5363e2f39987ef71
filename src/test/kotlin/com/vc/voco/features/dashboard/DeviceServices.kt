package com.vc.voco.features.dashboard

import android.Manifest
import android.content.Context
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import java.lang.reflect.Proxy
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The phone's Google services, which the host lacks: a stand-in for each call the dashboard
 * makes to them (Play services present, the push token, the advertising id, the fused location
 * provider's last fix). Test classes list the shadows in their @Config.
 */
object DeviceServices {
    const val PUSH_TOKEN = "fcm-token-of-this-phone"
    const val ADVERTISING_ID = "38400000-8cf0-11bd-b23e-10b96e40000d"

    /** The fix the fused provider reports; null when it has none. */
    var location: Location? = null

    fun fix(latitude: Double, longitude: Double): Location = Location("fused").apply {
        this.latitude = latitude
        this.longitude = longitude
        accuracy = 10f
        time = System.currentTimeMillis()
    }

    /** The phone's mobile data reaches the internet (Robolectric's network has no capabilities). */
    fun connect() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
    }

    fun grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    @Implements(GoogleApiAvailability::class)
    class PlayServices {
        @Implementation
        fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
    }

    @Implements(FirebaseMessaging::class)
    class PushToken {
        @Implementation
        fun getToken(): Task<String> = Tasks.forResult(PUSH_TOKEN)
    }

    @Implements(AdvertisingIdClient::class)
    class AdvertisingId {
        companion object {
            @JvmStatic
            @Implementation
            fun getAdvertisingIdInfo(context: Context): AdvertisingIdClient.Info =
                AdvertisingIdClient.Info(ADVERTISING_ID, false)
        }
    }

    @Implements(LocationServices::class)
    class FusedLocation {
        companion object {
            @JvmStatic
            @Implementation
            fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
                Proxy.newProxyInstance(
                    FusedLocationProviderClient::class.java.classLoader,
                    arrayOf(FusedLocationProviderClient::class.java)
                ) { _, method, _ ->
                    // The last fix for getLastLocation; every other call succeeds doing nothing.
                    if (method.name == "getLastLocation") Tasks.forResult(location) else Tasks.forResult(null)
                } as FusedLocationProviderClient
        }
    }
}
