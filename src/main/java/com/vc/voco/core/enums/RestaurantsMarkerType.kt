/*
 * Distinguishes the three kinds of marker: current location, restaurant, address.
 */
package com.vc.voco.core.enums

enum class RestaurantsMarkerType {
    CurrentLocation,
    Restaurant,
    Address
}
