/*
 * Sends named custom user events to the API manager and adds the access token read from
 * preferences on each call. One overload takes a typed carousel dine-in search request and the
 * other takes a free-form map. Both pass the given callbacks straight through, so results go to
 * the caller.
 */
package com.vc.voco.core.utils.userEventsUtility

import com.vc.voco.core.base.models.BaseRepo
import com.vc.voco.core.models.AppCarouselDineInSearchRequest
import com.vc.voco.core.networkLayer.apis.SeatedAPIManger
import com.bribenor.data.prefs.SeatedPrefManager
import com.vc.voco.core.services.ApiCallbacks

/**
 * UserEventsUtilityRepo
 */
class UserEventsUtilityRepo(private val apiManager: SeatedAPIManger, private val prefManager: SeatedPrefManager) :
    BaseRepo(apiManager, prefManager) {

    fun logCustomEvent(apiCallbacks: ApiCallbacks, eventName: String, data: AppCarouselDineInSearchRequest) {
        apiManager.logCustomEvent(apiCallbacks, eventName, data, prefManager.getAccessToken())
    }

    fun logCustomEvent(apiCallbacks: ApiCallbacks, eventName: String, data: HashMap<String, Any>) {
        apiManager.logCustomEvent(apiCallbacks, eventName, data, prefManager.getAccessToken())
    }
}
