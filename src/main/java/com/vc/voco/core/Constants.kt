/*
 * Collects app-wide constants in one singleton: a dimension resource id, a deep-link source tag,
 * an alias to a network error type, and enums whose constructor fields hold each case's string or
 * integer form.
 */
package com.vc.voco.core

import com.vc.voco.R

object Constants {

    /**
     * Subtracted from the display height of a full-height bottom sheet.
     */
    val HEIGHT_ADJUSTMENT_BOTTOM_SHEET: Int = R.dimen._40sdp

    /**
     * Source tag passed when a restaurant sheet is opened from a deep link.
     */
    const val DEEPLINK_RDPS = "deeplink_rdps"

    val NetworkErrors = com.bribenor.data.api.NetworkErrors

    /**
     * Each rawValue repeats its constant's name, so renaming a constant changes name but leaves
     * rawValue as it was.
     */
    enum class NotificationSubscriptionGroups(val rawValue: String) {
        transactional("transactional"),
        promotional("promotional"),
        marketing("marketing"),
        global("global")
    }

    enum class NotificationSubscriptionChannels(val rawValue: String) {
        push("push"),
        email("email"),
        sms("sms")
    }

    enum class BookingTabTypeValue {
        active,
        past,
        ALL_BOOKINGS
    }

    enum class SearchFiltersKeys(val rawValue: String, val categoryViewEventValue: String) {
        sort("sort", "Sort")
    }

    enum class UserRecommendations(val rawValue: String) {
        recommendationCategoryName("userRecommendation")
    }

    enum class CustomNetworkStatusCode(val rawValue: Int) {
        /**
         * The value is negative, so it cannot clash with any HTTP status code.
         */
        erbDefaultError(-20)
    }

    enum class noOTSlotMessage(val rawValue: String) {
        txt1("No tables available at this time"),
        txt2("Try another time or party size")
    }
}
