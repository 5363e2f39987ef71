/*
 * Wraps only the slot's optional ResySlotDate, serializable with the rest of the tree.
 */
package com.vc.voco.core.models.erb.resy

import java.io.Serializable

data class ResyVenueSlots(
   val date: ResySlotDate?
): Serializable
