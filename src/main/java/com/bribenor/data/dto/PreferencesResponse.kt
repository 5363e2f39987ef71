/*
 * Mutable preferences reply whose fields default to empty values rather than null.
 */
package com.bribenor.data.dto

class PreferencesResponse : SeatedBaseApiResponse() {
    var userId: String = ""
    var preferredRewardIds: List<String> = listOf()
    var preferredCityId: String = ""
}
