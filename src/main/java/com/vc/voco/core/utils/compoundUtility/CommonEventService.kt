/*
 * Sends one analytics event to several destinations. logAppEvent routes by login state. With a
 * session, the event and its params go to the backend through CommonEventRepo, tagged with build
 * and OS, with this object as the callback. Without one, they go straight to Amplitude, the user
 * events utility and Braze. Firebase is decided separately by a condition on both paths, while
 * logEvents skips the session check and lets the caller switch each destination on, all of them
 * off by default.
 */
package com.vc.voco.core.utils.compoundUtility

import androidx.lifecycle.ViewModel
import com.bribenor.data.api.ApiCallbacks
import com.bribenor.data.api.ApiIdentifier
import com.bribenor.data.dto.SeatedBaseApiResponse
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.repository.AuthRepo
import com.bribenor.data.repository.CommonEventRepo
import com.vc.voco.BuildConfig
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants.AmplitudeEventCondition
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeUtility
import com.vc.voco.core.utils.brazeUtility.BrazeConstants.BrazeEventCondition
import com.vc.voco.core.utils.brazeUtility.BrazeUtility
import com.vc.voco.core.utils.firebaseUtility.FirebaseConstants.FirebaseEventCondition
import com.vc.voco.core.utils.firebaseUtility.FirebaseUtility
import com.vc.voco.core.utils.userEventsUtility.UserEventConstants.UserEventCondition
import com.vc.voco.core.utils.userEventsUtility.UserEventsUtility
import java.util.Locale

class CommonEventService(
    private val amplitudeUtility: AmplitudeUtility,
    private val userEventsUtility: UserEventsUtility,
    private val firebaseUtility: FirebaseUtility,
    private val brazeUtility: BrazeUtility,
    private val commonEventRepo: CommonEventRepo,
    private val authRepo: AuthRepo
) : ViewModel(), ApiCallbacks {

    fun logAppEvent(eventName: String,
                    eventParams: Map<String, Any?> = HashMap(),
                    firebase: FirebaseEventCondition = FirebaseEventCondition.Log
    ) {
        // Copies the caller's map into a new HashMap, so later changes on either side do not reach
        // the other; the cast only satisfies the compiler.
        val params: HashMap<String, Any> = HashMap(eventParams) as HashMap<String, Any>
        // Amplitude, the user events utility and Braze are only called here when no session
        // exists; with one, only the backend call is made.
        if (authRepo.isSessionAvailable()) {
            val queryParams = mutableMapOf<String, String>()
            // The build tag is the numeric version code from BuildConfig, sent as a string, with
            // "android" as the OS.
            queryParams[CommonEventConstants.EventQueryAttributes.build.rawValue] = BuildConfig.VERSION_CODE.toString()
            queryParams[CommonEventConstants.EventQueryAttributes.os.rawValue] = "android"
            // this is passed as ApiCallbacks, so a failure of this backend call comes back to
            // onApiFailure below.
            commonEventRepo.logEvents(this, eventName, queryParams, params)
        } else {
            amplitudeUtility.sendAmplitudeEvent(eventName, params)
            // Locale.ROOT keeps the uppercasing the same on every device language: "city_change"
            // becomes "CITY_CHANGE" everywhere.
            userEventsUtility.logUserEvent(eventName.uppercase(Locale.ROOT), params)
            brazeUtility.sendBrazeEvent(eventName, params)
        }
        // Firebase is reached on both branches. The default Log sends params, LogWithoutParams
        // sends only the name, and any other condition sends nothing.
        when (firebase) {
            FirebaseEventCondition.Log -> {
                firebaseUtility.logEvent(eventName, params)
            }
            FirebaseEventCondition.LogWithoutParams -> {
                firebaseUtility.logEvent(eventName)
            }
            else -> {}
        }
    }

    /**
     * Each destination gets the event only when its own condition asks for it, and all four
     * default to DoNotLog, so a call with only a name sends nothing. Log with null params also
     * sends nothing to that destination; only LogWithoutParams sends a bare name. No session check
     * and no build or OS tags are involved here.
     */
    fun logEvents(
        eventName: String,
        params: HashMap<String, Any>? = null,
        firebase: FirebaseEventCondition = FirebaseEventCondition.DoNotLog,
        amplitude: AmplitudeEventCondition = AmplitudeEventCondition.DoNotLog,
        bigQuery: UserEventCondition = UserEventCondition.DoNotLog,
        braze: BrazeEventCondition = BrazeEventCondition.DoNotLog
    ) {
        when (firebase) {
            FirebaseEventCondition.Log -> {
                if (params != null) {
                    firebaseUtility.logEvent(eventName, params)
                }
            }
            FirebaseEventCondition.LogWithoutParams -> {
                firebaseUtility.logEvent(eventName)
            }
            else -> {}
        }
        when (amplitude) {
            AmplitudeEventCondition.Log -> {
                if (params != null) {
                    amplitudeUtility.sendAmplitudeEvent(eventName, params)
                }
            }
            AmplitudeEventCondition.LogWithoutParams -> {
                amplitudeUtility.sendAmplitudeEvent(eventName)
            }
            else -> {}
        }
        when (bigQuery) {
            UserEventCondition.Log -> {
                if (params != null) {
                    userEventsUtility.logUserEvent(eventName.uppercase(Locale.ROOT), params)
                }
            }
            UserEventCondition.LogWithoutParams -> {
                userEventsUtility.logUserEvent(eventName.uppercase(Locale.ROOT))
            }
            else -> {}
        }
        when (braze) {
            BrazeEventCondition.Log -> {
                if (params != null) {
                    brazeUtility.sendBrazeEvent(eventName, params)
                }
            }
            BrazeEventCondition.LogWithoutParams -> {
                brazeUtility.sendBrazeEvent(eventName)
            }
            else -> {}
        }
    }

    override fun onApiFailure(error: SeatedNetworkErrorModel, apiIdentifier: ApiIdentifier) {
        // The failure's string form is logged to Firebase as the event name itself, with no
        // params.
        firebaseUtility.logEvent(error.toString())
    }

    override fun onApiSuccess(apiResponse: SeatedBaseApiResponse) {
    }
}
