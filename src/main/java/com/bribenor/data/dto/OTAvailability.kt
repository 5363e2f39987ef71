/*
 * Holds an optional ERBSlotsDTO and an optional SeatedNetworkErrorModel, and is Serializable.
 */
package com.bribenor.data.dto

import java.io.Serializable

data class OTAvailability(val restaurantAvailabilityViewModel: ERBSlotsDTO?, val error: SeatedNetworkErrorModel?):Serializable
