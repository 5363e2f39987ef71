/*
 * Booking is one booking record returned by the API, with Gson mapping the JSON key "business"
 * onto restaurant and "startTimeAsIfUtc" onto startTimeAsIfUTC. Besides the raw fields, it derives
 * display values at read time. Two replaceable lambdas gate the referral and invite-guest options
 * by reservationType. typeLabel builds a label from reservationType, status, seatingLabel, agent
 * approval and the restaurant city's seating-preference flag.
 */
package com.vc.voco.core.models

import com.google.gson.annotations.SerializedName
import com.vc.voco.core.services.SeatedBaseApiResponse
import java.util.Locale

data class Booking(
    val id: Long = 0,
    val userName: String = "",
    val user: Long = 0,
    val partySize: Long = 0,
    val walkInRange: String? = "",
    val startTime: String = "",
    val expirationTime: String = "",
    val rewardValue: Long = 0,
    val percentageBack: Long = 0,
    var status: BookingStatus = BookingStatus.rewards_earned,
    @SerializedName("business") var restaurant: Restaurant = Restaurant(),
    var reservationType: BookingType = BookingType.reservation,
    val rewardState: String = "",
    val showedUpState: Boolean = false,
    val chosenRewardID: Long = 0,
    val createdAt: String = "",
    val updatedAt: String = "",
    val minSpend: Long = 0,
    @SerializedName("startTimeAsIfUtc")
    val startTimeAsIfUTC: String = "",
    val createdAtInBusinessTimezone: String = "",
    val platformBuild: String = "",
    val laterWalkIn: Boolean = false,
    val invoiceExcluded: Boolean = false,
    val rewardModel: String = "",
    val repeat: Boolean = false,
    val preferredSeating: PreferredSeating = PreferredSeating.NO_PREFERENCE,
    val seatingLabel: BookingSeatingLabel? = null,
    var reservationInvitees: List<ReservationInviteeDTO>? = null,
    val invitationBranchLink: String = "",
    val bookingDetailsBranchLink: String = "",
    val reservationStateBranchLink: String? = null,
    val isApprovedByAgent: Boolean = false,
    val originalReservationId: Long? = null,
    val largeParty: Boolean? = null,
    val flagMessage: String? = null,
    val flagName: String? = null
) : SeatedBaseApiResponse() {

    /**
     * Referral is only available for walk in bookings.
     */
    var isReferralOptionAvailable: () -> Boolean = {
        when (reservationType) {
            // The lambda reads reservationType when it is called, so changes to that var show up.
            // Because the when covers every BookingType, adding a type breaks compilation until
            // this choice is made.
            BookingType.walk_in -> true
            BookingType.request, BookingType.reservation -> false
        }
    }

    // Being a var, this check can be swapped for another lambda. By default only reservation
    // bookings allow inviting guests.
    var isInviteGuestOptionAvailable: () -> Boolean = {
        when (reservationType) {
            BookingType.reservation -> true
            BookingType.request, BookingType.walk_in -> false
        }
    }

    // The label is recomputed on each read. A seating label named BAR becomes "Bar" through
    // lowercase then capitalize, so an awaited booking reads "Bar Pending". Underscores in the
    // name are kept.
    val typeLabel: String
        get() {
            return if (reservationType == BookingType.walk_in) {
                "Walk-In"
            } else {
                // The awaited status wins over the approval and preference checks below, for both
                // request and reservation types.
                if (status == BookingStatus.upcoming_awaited) {
                    val seatingStatus = if (seatingLabel != null) {
                        val baseString = seatingLabel.name.lowercase(Locale.ROOT)
                            .capitalize(Locale.ROOT)
                        "$baseString Pending"
                    } else {
                        "Reservation Pending"
                    }
                    seatingStatus
                } else {
                    // Without agent approval or the city's seating preference, the label stays
                    // "Reservation Confirmed" even when seatingLabel is set.
                    if (isApprovedByAgent || restaurant.city.isSeatingPreferenceEnabled) {
                        if (seatingLabel != null) {
                            val baseString = seatingLabel.name.lowercase(Locale.ROOT)
                                .capitalize(Locale.ROOT)
                            "$baseString Reservation"
                        } else {
                            "Reservation"
                        }
                    } else {
                        "Reservation Confirmed"
                    }
                }
            }
        }
}
