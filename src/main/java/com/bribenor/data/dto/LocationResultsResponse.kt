/*
 * Response holding a city id and GeoPoint; cityId defaults to Int.MIN_VALUE, geoPoint to a new
 * GeoPoint.
 */
package com.bribenor.data.dto

class LocationResultsResponse(val cityId: Int = Int.MIN_VALUE, val geoPoint: GeoPoint = GeoPoint()) : SeatedBaseApiResponse()
