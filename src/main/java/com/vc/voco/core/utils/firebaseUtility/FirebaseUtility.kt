/*
 * Sets the stored user id on Firebase Analytics and Crashlytics, and logs Analytics events with an
 * added environment parameter. logEvent copies its params through appendEnv, which reads
 * "selected_environment" from prefManager, then converts the map to a Bundle with
 * SeatedUtils.getBundleFromHashMap before logging. logBookingInitiatedFromRDPEvent only assembles
 * its params and hands them to logEvent.
 */
package com.vc.voco.core.utils.firebaseUtility

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.bribenor.data.prefs.SeatedPrefManager
import com.vc.voco.core.utils.SeatedUtils

class FirebaseUtility(private val prefManager: SeatedPrefManager) {

    fun setCurrentUserId() {
        val currentUserId =
            prefManager.getString("user_id")
        // When no "user_id" is stored, neither Analytics nor Crashlytics gets a user id from this
        // call.
        currentUserId?.let {
            val firebaseAnalytics = Firebase.analytics
            firebaseAnalytics.setUserId(it)
            FirebaseCrashlytics.getInstance().setUserId(it)
        }
    }

    // Copies the given params and adds the selected environment, or "default" when none is stored.
    private fun appendEnv(param: Map<String, Any?>?): HashMap<String, Any?> {
        val modParams = hashMapOf<String, Any?>()
        modParams.putAll(param ?: hashMapOf())
        val current = prefManager
            .getString(
                "selected_environment"
            )
        if (current != null) {
            // Because this is written after putAll, any "environment" key the caller passed is
            // replaced by the stored or default value.
            modParams["environment"] = current
        } else {
            modParams["environment"] = "default"
        }
        return modParams
    }

    fun logEvent(eventName: String, params: Map<String, Any?> = hashMapOf()) {
        val modParams = appendEnv(params)
        val firebaseAnalytics = Firebase.analytics
        val getBundleParams = SeatedUtils.getBundleFromHashMap(modParams)
        firebaseAnalytics.logEvent(eventName, getBundleParams)
    }

    /** A booking or order started from the old restaurant page; date, time and party size only for dine-in. */
    fun logBookingInitiatedFromRDPEvent(
        businessId: Int,
        businessName: String,
        businessCity: String,
        whereSource: String,
        date: String?,
        time: String?,
        partySize: Int?
    ) {
        // Null date, time or party size stays in the map as a null entry; how it is bundled is
        // left to getBundleFromHashMap.
        logEvent("booking_initiated_from_rdp", hashMapOf(
            "business_id" to businessId, "business_name" to businessName, "business_city" to businessCity,
            "where_source" to whereSource, "picker_date" to date, "picker_time" to time, "picker_party_size" to partySize))
    }
}
