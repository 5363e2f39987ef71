/*
 * Holds a place as text, coordinates, place id, city and state, plus a flag for the current
 * location. Every field has a default, so Address() can be built with no arguments.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

/**
 * Unset coordinates stay at 0.0, and isCurrentLocation stays false unless set.
 */
data class Address(var address: String = "",
                   var latitude:Double = 0.0,
                   var longitude: Double = 0.0,
                   var placeId: String = "",
                   var city: String = "",
                   var state: String = "",
                   var isCurrentLocation: Boolean = false) : SeatedBaseApiResponse()
