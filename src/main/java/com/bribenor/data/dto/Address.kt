/*
 * Holds one location's text, coordinates and place details; every field has a default value.
 */
package com.bribenor.data.dto

data class Address(
    var address: String = "" ,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var placeId: String = "" ,
    var city: String = "" ,
    var state: String = "",
    var isCurrentLocation: Boolean = false
) : SeatedBaseApiResponse()
