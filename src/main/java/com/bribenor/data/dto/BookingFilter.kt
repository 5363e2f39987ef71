/*
 * Two mutable name strings describing a booking filter, built on SeatedBaseApiResponse.
 */
package com.bribenor.data.dto

data class BookingFilter(
    var fullName: String = "",
    var filterName: String = ""
) : SeatedBaseApiResponse() {
    /**
     * Always yields the fixed text "release", whatever the fields hold.
     */
    val s: String
        get() = "release"
}
