package com.vc.voco.features.search.models

import com.bribenor.data.dto.BookingFilter

object FilterConstants {
    /**
     * The dine-in booking filters, in the order of their images in BookingFilterRecyclerViewAdapter.
     */
    val dineInBookingFilterList: List<BookingFilter> = listOf(
        BookingFilter(fullName = "Walk in", filterName = "walkIn"),
        BookingFilter(fullName = "Include requests", filterName = "reservationRequest")
    )

    /**
     * A price id is its number of dollar signs: "2" gives "$$".
     */
    fun getDollarSignsByPriceId(priceId: String): String = "$".repeat(priceId.toIntOrNull() ?: 0)
}
