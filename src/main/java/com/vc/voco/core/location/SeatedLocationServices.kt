/*
 * Tracks the device location and publishes fixes through a LiveData, after checking permissions
 * and the GPS setting. startResolvingLocation is the entry point. With both location permissions
 * and GPS on, it posts the cached last fix and asks the fused provider for high-accuracy updates.
 * With GPS off, it first runs a location-settings check that may show the system prompt to enable
 * it. Each update flows through locationCallback into onLocationResult, which posts the first
 * location of the batch and stores it in a companion field. stopResolvingLocation removes that
 * same callback to end updates.
 */
package com.vc.voco.core.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.util.Log

import androidx.core.app.ActivityCompat
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient

/**
 * Koin keeps a single instance, but lastLocation lives in the companion, so any instance reads and
 * writes the same last fix.
 */
class SeatedLocationServices(private val context: Context) {

    /**
     * Every write uses postValue, so updates may come from any thread; if several are posted
     * before the main thread runs, observers get only the latest.
     */
    private var liveLocation = MutableLiveData<Location>()
    private var request: LocationRequest
    private val locationManager: LocationManager
    /**
     * Blocks a second settings check while one is pending; it is cleared on both success and
     * failure.
     */
    private var isRequestActive: Boolean = false
    private val settingsClient: SettingsClient
    private var locationSettingsRequest: LocationSettingsRequest

    /**
     * Builds the request once: high accuracy, one update per LOCATION_RESULT_INTERVAL (60000 ms).
     * It wraps that same request in the settings query, so the check covers exactly what will be
     * requested.
     */
    init {
        request = LocationRequest
            .Builder(LOCATION_RESULT_INTERVAL)
            .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
            .build()
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        settingsClient = LocationServices.getSettingsClient(context)
        locationSettingsRequest = request.let { LocationSettingsRequest.Builder().addLocationRequest(it).build() }
    }

    @SuppressLint("MissingPermission")
    fun liveLocation(): MutableLiveData<Location> = liveLocation

    fun startResolvingLocation(
        activity: Activity,
        onLocationResolutionStarted: (() -> Unit)? = null,
        onLocationResolutionFailed: ((errorMessage: String) -> Unit)? = null,
    ) {
        // This default text serves the missing-permission branch; the settings-failure branches
        // overwrite it.
        var errorMessage = "Location Permission were not granted, this feature won't work properly."
        // Both fine and coarse permission must be granted; otherwise nothing is requested and only
        // onLocationResolutionFailed runs.
        if (LocationPermissionHelper.hasLocationPermission(activity)) {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                val fusedLocationClient: FusedLocationProviderClient =
                    LocationServices.getFusedLocationProviderClient(context)
                // The cached fix is posted only while no fix is stored yet, for example on the
                // first call in the process, so it never replaces a newer update.
                fusedLocationClient.lastLocation.addOnSuccessListener {
                    if (it != null) {
                        if (lastLocation == null) {
                            liveLocation.postValue(it)
                            lastLocation = it
                        }
                    }
                }
                // Passing the same locationCallback each time means a repeated call replaces the
                // earlier request on the fused client rather than adding a second stream.
                fusedLocationClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
                onLocationResolutionStarted?.invoke()
            } else {
                if (!isRequestActive) {
                    isRequestActive = true
                    // GPS is off, so this asks the settings service whether the request can be
                    // met; success means it can, and updates start directly.
                    settingsClient.checkLocationSettings(locationSettingsRequest)
                        .addOnSuccessListener {
                            isRequestActive = false
                            LocationServices.getFusedLocationProviderClient(context)
                                .requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
                            onLocationResolutionStarted?.invoke()
                        }
                        .addOnFailureListener {
                            when ((it as ApiException).statusCode) {
                                // Opens the system dialog to turn location on. Its outcome reaches
                                // the activity under ENABLE_GPS_REQUEST, and no updates are
                                // started here.
                                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                                    (it as ResolvableApiException).startResolutionForResult(activity, ENABLE_GPS_REQUEST)
                                } catch (sendEx: IntentSender.SendIntentException) {
                                    errorMessage =
                                        "Please make sure you have google play services and GPS enabled to use this app properly."
                                    onLocationResolutionFailed?.invoke(errorMessage)
                                }
                                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                                    errorMessage =
                                        "Please make sure you have google play services and GPS enabled to use this app properly."
                                    onLocationResolutionFailed?.invoke(errorMessage)
                                }
                                else -> Unit
                            }
                            // Reset after every outcome, including status codes that are ignored,
                            // so a later call can check again.
                            isRequestActive = false
                        }
                }
            }
        } else {
            // Permission missing: the default message goes to the caller, if a callback was given.
            if (onLocationResolutionFailed != null) {
                onLocationResolutionFailed.invoke(errorMessage)
            }
        }
    }

    /**
     * Uses the same GPS provider test that picks the branch in startResolvingLocation, so callers
     * can tell which path a call will take.
     */
    fun isGpsEnabled(): Boolean {
        val locationManager: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Takes locations[0] of the delivered batch and records it as lastLocation, so
     * lastRetrievedLocation sees it even with no LiveData observer.
     */
    @SuppressLint("MissingPermission")
    private fun onLocationResult(locationResult: LocationResult) {
        Log.d(
            "InfiniteIssue",
            "Location Manager location fetched, location:${locationResult.locations[0]}"
        )
        liveLocation.postValue(locationResult.locations[0])
        lastLocation = locationResult.locations[0]
    }

    /**
     * One callback object serves both requestLocationUpdates and removeLocationUpdates; removal
     * only matches because the identical object is passed.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            this@SeatedLocationServices.onLocationResult(locationResult)
            super.onLocationResult(locationResult)
        }
    }

    /**
     * Ends updates started by either branch of startResolvingLocation; the LiveData and
     * lastLocation keep their last values.
     */
    fun stopResolvingLocation() {
        LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates(locationCallback)
    }

    /**
     * Stateless helpers an activity can call around startResolvingLocation, such as requesting
     * permissions or checking Play services.
     */
    object LocationPermissionHelper {
        private const val CURRENT_LOCATION_REQUEST_CODE = 100

        fun hasLocationPermission(activity: Activity): Boolean = (
            ActivityCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                ) == PackageManager.PERMISSION_GRANTED
            )

        fun isGPSEnabled(activity: Activity): Boolean {
            val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }

        /**
         * The grant result arrives in the activity's permission callback under request code 100.
         */
        fun requestLocationPermission(activity: Activity) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                ),
                CURRENT_LOCATION_REQUEST_CODE,
            )
        }

        /**
         * Returns true only when Play services report SUCCESS. A fixable problem shows the error
         * dialog, if one is created, and any other result finishes the activity; both cases return
         * false.
         */
        fun resolveGooglePlayServices(activity: Activity): Boolean {
            val googleAPI = GoogleApiAvailability.getInstance()
            val result = googleAPI.isGooglePlayServicesAvailable(activity)
            if (result != ConnectionResult.SUCCESS) {
                if (googleAPI.isUserResolvableError(result)) {
                    googleAPI.getErrorDialog(activity, result, PLAY_SERVICES_RESOLUTION_REQUEST)?.show()
                } else {
                    activity.finish()
                }

                return false
            }

            return true
        }
    }

    companion object {
        private const val PLAY_SERVICES_RESOLUTION_REQUEST = 9000
        /**
         * LOCATION_RESULT_INTERVAL is therefore one minute, 60000 ms.
         */
        private const val MINUTES = 60000L
        private const val LOCATION_RESULT_INTERVAL = MINUTES
        /**
         * Public so the activity can recognise the result of the enable-location dialog started on
         * RESOLUTION_REQUIRED.
         */
        const val ENABLE_GPS_REQUEST = 2222

        /**
         * Shared by all instances for the life of the process; it stays null until the first fix,
         * which is what lets the cached location be posted only once.
         */
        private var lastLocation: Location? = null

        fun lastRetrievedLocation(): Location? = lastLocation
    }
}
