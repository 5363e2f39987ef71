/*
 * Holds a nullable venue list; data runs from results to venues to slots to dates.
 */
package com.vc.voco.core.models.erb.resy

import java.io.Serializable

data class ResyResults(
    val venues: List<ResyResultVenues>?
): Serializable
