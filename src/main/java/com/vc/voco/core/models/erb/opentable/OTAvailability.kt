/*
 * Holds a nullable slots response in restaurantAvailabilityViewModel; Java-serializable.
 */
package com.vc.voco.core.models.erb.opentable

import com.vc.voco.core.models.erb.ERBSlotsDTO
import java.io.Serializable

data class OTAvailability (val restaurantAvailabilityViewModel : ERBSlotsDTO?) : Serializable
