/*
 * Holds one venue's nullable list of slots, each with an optional date.
 */
package com.vc.voco.core.models.erb.resy

import java.io.Serializable

data class ResyResultVenues(
    val slots: List<ResyVenueSlots>?
): Serializable
