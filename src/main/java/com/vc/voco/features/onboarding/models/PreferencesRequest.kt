/*
 * Holds the preferred reward ids and city id to send, both null until assigned.
 */
package com.vc.voco.features.onboarding.models

class PreferencesRequest {
    var preferredRewardIds : List<String>? = null
    var preferredCityId : String? = null
}
