/*
 * Holds city settings as an API response built on SeatedBaseApiResponse.
 */
package com.bribenor.data.dto

/**
 * Every property has a default, so absent values become zero, empty, false or an empty list,
 * except seatingPreferenceType, which is nullable yet defaults to noPreference.
 */
data class City(
    val id: Int = 0,
    val name: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val enabled: Boolean = false,
    val abbreviation: String = "",
    val salesTax: Double = 0.0,
    val chatEnabled: Boolean = false,
    val timezoneFormatted: String = "",
    val temp_unavailable: Boolean = false,
    val defaultHomeTab: String = "",
    val isDineInEnabled: Boolean = false,
    val isDeliveryEnabled: Boolean = false,
    val isPickupEnabled: Boolean = false,
    val isSeatingPreferenceEnabled: Boolean = false,
    val dineInTags: List<String> = arrayListOf(),
    val seatingPreferenceType: SeatingPreferenceType? = SeatingPreferenceType.noPreference
) : SeatedBaseApiResponse()
