/*
 * API response whose slots are reached through availability, then restaurantAvailabilityViewModel,
 * then timeSlots, each possibly null.
 */
package com.vc.voco.core.models.erb.opentable

import com.vc.voco.core.services.SeatedBaseApiResponse
import java.io.Serializable

data class OpenTableSlotsDTO (val availability : OTAvailability?) : SeatedBaseApiResponse(), Serializable
