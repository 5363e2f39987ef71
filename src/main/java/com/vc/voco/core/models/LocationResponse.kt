/*
 * Holds a user ID with latitude and longitude kept as strings, each empty by default.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class LocationResponse(
        var userId: String = "",
        var latitude: String = "",
        var longitude: String = ""): SeatedBaseApiResponse()
