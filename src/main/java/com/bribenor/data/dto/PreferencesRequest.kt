/*
 * Mutable request body in which the preferred city and reward ids may both stay null.
 */
package com.bribenor.data.dto

class PreferencesRequest {
    var preferredCityId: String? = null
    var preferredRewardIds: List<String>? = null
}
