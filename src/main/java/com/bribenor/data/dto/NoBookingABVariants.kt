/*
 * Lists the no-booking test variants, each tied to one raw string.
 */
package com.bribenor.data.dto

import com.google.gson.annotations.SerializedName

enum class NoBookingABVariants(val rawValue: String) {
    @SerializedName("non_test")
    non_test("non_test"),
    @SerializedName("control")
    baseline("control"),
    @SerializedName("seated_no_booking_v1")
    variantA("seated_no_booking_v1");

    companion object {
        /**
         * Matches on rawValue, not the constant name, so "control" yields baseline and an
         * unmatched string yields null.
         */
        operator fun invoke(rawValue: String) =
                entries.find { it.rawValue == rawValue }
    }
}
