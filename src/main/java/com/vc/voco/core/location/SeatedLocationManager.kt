/*
 * Turns fused location updates into LiveData streams of RxJava Notification values. One stream
 * lasts for the object's life, and a new one is created on each instantLocation call.
 * startResolvingLocation checks permissions and GPS first. With both in place, it registers this
 * object for high-accuracy updates every two minutes; with GPS off, it runs a Play services
 * settings check that may show a system dialog. Each result is posted to both streams and stored
 * in a companion field shared by all instances. Updates keep arriving until stopResolvingLocation
 * removes this callback. LocationPermissionHelper holds stateless permission, Play services and
 * settings-screen helpers.
 */
package com.vc.voco.core.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import io.reactivex.rxjava3.core.Notification

/**
 * Extending LocationCallback lets the same instance be both the receiver passed to
 * requestLocationUpdates and the key that removeLocationUpdates uses to stop it.
 */
class SeatedLocationManager(private val context: Context) : LocationCallback() {

    private val locationManager: LocationManager
    private var liveLocation: MutableLiveData<Notification<Location>> = MutableLiveData()
    /**
     * This is null until the first instantLocation call. Each later call swaps in a new LiveData,
     * so observers of an earlier one stop getting values.
     */
    private var instantLocation: MutableLiveData<Notification<Location>>? = null
    private var request: LocationRequest = LocationRequest()
    private val settingsClient: SettingsClient
    private var locationSettingsRequest: LocationSettingsRequest
    private var isRequestActive: Boolean = false

    init {
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        settingsClient = LocationServices.getSettingsClient(context)
        request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        request.interval = LOCATION_RESULT_INTERVAL
        // Both intervals are 2 × 60000 = 120000 ms, so updates come about every two minutes and no
        // faster.
        request.fastestInterval = LOCATION_RESULT_INTERVAL
        // The settings check asks Play services whether the device's location settings satisfy
        // this same high-accuracy request.
        locationSettingsRequest =
            LocationSettingsRequest.Builder().addLocationRequest(request).build()
    }

    fun liveLocation(): MutableLiveData<Notification<Location>> {
        return liveLocation
    }

    /**
     * Later results go only to the newest stream, so callers must observe the object this call
     * returns.
     */
    fun instantLocation(): MutableLiveData<Notification<Location>> {
        instantLocation = MutableLiveData()
        return instantLocation!!
    }

    /**
     * Removes the owner's observers from the current instant stream only. Before the first
     * instantLocation call this does nothing.
     */
    fun removeInstantObserver(owner: LifecycleOwner) {
        instantLocation?.removeObservers(owner)
    }

    /**
     * Updates start only when both permissions are granted and GPS is on. With GPS off, it runs a
     * Play services settings check instead. onLocationResolutionFailed is called when permission
     * is missing or the settings check cannot be resolved.
     */
    fun startResolvingLocation(
        activity: Activity,
        onLocationResolutionStarted: (() -> Unit)? = null,
        onLocationResolutionFailed: ((errorMessage: String) -> Unit)? = null
    ) {
        // This default message is used for the missing-permission branch; the settings branch
        // overwrites it before reporting.
        var errorMessage =
            "Location Permission were not granted, this feature won't work properly."
        if (LocationPermissionHelper.hasLocationPermission(activity = activity)) {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                val client = LocationServices.getFusedLocationProviderClient(context)
                // A null Looper makes the client deliver results on the calling thread's Looper.
                client.requestLocationUpdates(request, this, null)
                // This is invoked as soon as the request is registered, not when the first fix
                // arrives.
                onLocationResolutionStarted?.invoke()
            } else {
                // Keeps a second settings check from starting while one is pending. The flag is
                // cleared when the check succeeds or fails.
                if (!isRequestActive) {
                    isRequestActive = true
                    val task: Task<LocationSettingsResponse> =
                        settingsClient.checkLocationSettings(locationSettingsRequest)
                    task.addOnFailureListener { e ->
                        val statusCode: Int = (e as ApiException).statusCode
                        when (statusCode) {
                            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                                val resolvable = e as ResolvableApiException
                                // Shows the system dialog to turn on location, and the answer
                                // returns to the activity's onActivityResult with
                                // ENABLE_GPS_REQUEST. No updates are requested on this path, so
                                // they start only if startResolvingLocation is called again once
                                // GPS is on.
                                resolvable.startResolutionForResult(
                                    activity,
                                    ENABLE_GPS_REQUEST
                                )
                            } catch (sendEx: IntentSender.SendIntentException) {
                                errorMessage =
                                    "Please make sure you have google play services and GPS enabled to use this app properly."
                                onLocationResolutionFailed?.invoke(errorMessage)
                            }
                            LocationSettingsStatusCodes.SUCCESS -> {
                            }
                            // Status codes not listed in this when end with no callback at all.
                            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                                //Device has no location settings that can be fixed
                                errorMessage =
                                    "Please make sure you have google play services and GPS enabled to use this app properly."
                                onLocationResolutionFailed?.invoke(errorMessage)
                            }
                        }
                        // The flag is cleared after every failure code, including after the dialog
                        // is launched, so a repeated call can start a fresh check.
                        isRequestActive = false
                    }
                    task.addOnSuccessListener { isRequestActive = false }
                }
            }
        } else {
            // Missing permission is reported here but not requested; requestLocationPermission
            // does that.
            onLocationResolutionFailed?.invoke(errorMessage)
        }
    }


    /** Checks if GPS is enabled. */
    val isGpsEnabled: Boolean
        get() {
            // Looks up the system service again on each read rather than using the cached
            // locationManager.
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }

    override fun onLocationResult(locationResult: LocationResult) {
        if (locationResult != null) {
            Log.d(
                "InfinitIssue",
                "Location Manager location fetched, location:" + locationResult.locations[0]
            )
            // Only the first location in the batch is used; any further fixes in the same result
            // are dropped.
            liveLocation?.postValue(Notification.createOnNext(locationResult.locations[0]))
            instantLocation?.postValue(Notification.createOnNext(locationResult.locations[0]))
            // Stored in the companion, so lastRecentLocation returns the newest fix from any
            // instance, and the value stays set after updates stop until another result replaces
            // it.
            lastLocation = locationResult.locations[0]
        } else {
            instantLocation?.postValue(Notification.createOnError(Throwable("Couldn't fetch your location.")))
            liveLocation?.postValue(Notification.createOnError(Throwable("Couldn't fetch your location.")))
        }
    }

    fun stopResolvingLocation() {
        val client = LocationServices.getFusedLocationProviderClient(context)
        // Removes only this callback; both LiveData streams keep their last posted value.
        client.removeLocationUpdates(this)
    }

    companion object {
        private val MINUTES = 60000L

        private val LOCATION_RESULT_INTERVAL = 2 * MINUTES
        private val PLAY_SERVICES_RESOLUTION_REQUEST = 9000

        private var lastLocation: Location? = null

        /**
         * Callers match this code in onActivityResult to learn whether the user turned on location
         * from the settings dialog.
         */
        const val ENABLE_GPS_REQUEST = 2222

        /**
         * Returns null until some instance has received a result.
         */
        fun lastRecentLocation(): Location? {
            return lastLocation
        }
    }

    object LocationPermissionHelper {

        private const val CURRENT_LOCATION_REQUEST_CODE = 100

        /**
         * Both fine and coarse permissions must be granted; coarse alone gives false.
         */
        fun hasLocationPermission(activity: Activity): Boolean {
            return (ActivityCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED) &&
                    (ActivityCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED)
        }

        fun isGPSEnabled(activity: Activity): Boolean {
            return (activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                .isProviderEnabled(LocationManager.GPS_PROVIDER)
        }

        fun requestLocationPermission(activity: Activity) {
            // The user's answer returns to the activity's onRequestPermissionsResult with
            // CURRENT_LOCATION_REQUEST_CODE.
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                CURRENT_LOCATION_REQUEST_CODE
            )
        }

        fun shouldShowRequestPermissionRationale(activity: Activity): Boolean {
            // True only when the system would show a rationale for both permissions.
            return (ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            )) && (ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ))
        }

        /**
         * Returns true only when Play services is available. A user-fixable problem shows the Play
         * services error dialog, and any other problem finishes the activity; both of these cases
         * return false.
         */
        fun resolveGooglePlayServices(activity: Activity): Boolean {
            val apiAvailability = GoogleApiAvailability.getInstance()
            val resultCode = apiAvailability.isGooglePlayServicesAvailable(activity)
            if (resultCode != ConnectionResult.SUCCESS) {
                if (apiAvailability.isUserResolvableError(resultCode)) {
                    apiAvailability.getErrorDialog(
                        activity, resultCode,
                        PLAY_SERVICES_RESOLUTION_REQUEST
                    )?.show()
                } else {
                    activity.finish()
                }
                return false
            }
            return true
        }

        fun launchPermissionSettings(activity: Activity) {
            // Opens this app's system details screen, where permissions can be changed by hand.
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", activity.packageName, null)
            intent.data = uri
            activity.startActivity(intent)
        }

    }
}
