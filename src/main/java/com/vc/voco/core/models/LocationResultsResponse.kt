/*
 * Holds a city ID and a GeoPoint; cityId defaults to Int.MIN_VALUE when no value is supplied.
 */
package com.vc.voco.core.models

import com.bribenor.data.dto.GeoPoint
import com.vc.voco.core.services.SeatedBaseApiResponse

class LocationResultsResponse(
    val cityId: Int = Int.MIN_VALUE,
    val geoPoint: GeoPoint = GeoPoint()
) : SeatedBaseApiResponse()
