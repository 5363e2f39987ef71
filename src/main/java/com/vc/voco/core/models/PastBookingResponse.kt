/*
 * Models a past-bookings reply in which earned and rejected entries each get their own metadata.
 */
package com.vc.voco.core.models

import com.google.gson.annotations.SerializedName
import com.vc.voco.core.services.SeatedBaseApiResponse

data class PastBookingResponse(
    @SerializedName("reservations") 
    val past: List<Booking> = emptyList(),
    val metaDataEarned: MetaData = MetaData(),
    val metaDataRejected: MetaData = MetaData()
) : SeatedBaseApiResponse()
