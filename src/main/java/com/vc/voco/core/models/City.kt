/*
 * Describes one city's settings as a data class that is also a SeatedBaseApiResponse, so it can be
 * passed wherever that response type is expected.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

/**
 * Every parameter has a default, so a no-argument constructor exists; equals and copy cover only
 * these constructor properties.
 */
data class City(
    val id: Int = 0,
    val name: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val enabled: Boolean = false,
    val abbreviation: String = "",
    val salesTax: Double = 0.0,
    val minPartySize: Int = 0,
    val maxPartySize: Int = 0,
    val chatEnabled: Boolean = false,
    val acceptsWalkIns: Boolean = false,
    val timezoneFormatted:String="",
    val temp_unavailable:Boolean=false,
    val nextSlot:String="",val defaultHomeTab: String = "",

    val isDineInEnabled: Boolean = false,
    val isDeliveryEnabled: Boolean = false,
    val isPickupEnabled: Boolean = false,
    val isSeatingPreferenceEnabled: Boolean = false,

    val dineInTags: List<String> = ArrayList(),
    val deliveryTags: List<String> = ArrayList(),
    val pickupTags: List<String> = ArrayList()


    ):SeatedBaseApiResponse()
