/*
 * Holds the saved preferences returned on top of the base response, defaulting to empty values
 * rather than null.
 */
package com.vc.voco.features.onboarding.models

import com.vc.voco.core.services.SeatedBaseApiResponse

class PreferencesResponse : SeatedBaseApiResponse(){
    var userId: String = ""
    var preferredRewardIds : List<String> = listOf()
    var preferredCityId : String = ""
}
