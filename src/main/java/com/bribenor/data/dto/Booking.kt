/*
 * Holds one booking as parsed by Gson, with the JSON field "business" mapped to restaurant and
 * "startTimeAsIfUtc" to startTimeAsIfUTC. It also derives the type label shown on booking cards.
 * That label depends on reservationType, status, seatingLabel, isApprovedByAgent and the
 * restaurant city's seating-preference flag.
 */
package com.bribenor.data.dto

import com.bribenor.data.enums.RewardMethodType
import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * Every constructor parameter has a default, so a Booking can be built with no arguments. In that
 * case status is rewards_earned and reservationType is reservation.
 */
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
    @SerializedName("business")
    var restaurant: Restaurant = Restaurant(),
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
    val flagName: String? = null,
    val reviewedAt: String? = null,
    val card: CardItemResponse? = null,
    val showedUpSource: String? = null,
    val spendMethod: RewardMethodType? = null
): com.bribenor.data.dto.SeatedBaseApiResponse() {

    /**
     * The booking cards' type label, e.g. "Walk-In", "Bar Pending" or "Reservation Confirmed".
     */
    val typeLabel: String
        get() {
            // The checks run in priority order: a walk-in always reads "Walk-In", whatever its
            // status or seating label, before the pending or approved branches are tried.
            return if (reservationType == BookingType.walk_in) {
                "Walk-In"
            } else if (status == BookingStatus.upcoming_awaited) {
                // The label name is lowercased and then its first character is title-cased, so a
                // seating label named BAR gives "Bar Pending".
                if (seatingLabel != null) seatingLabel.name.lowercase(Locale.ROOT).replaceFirstChar { it.titlecase(Locale.ROOT) } + " Pending" else "Reservation Pending"
            } else if (isApprovedByAgent || restaurant.city.isSeatingPreferenceEnabled) {
                // Locale.ROOT keeps this casing the same on every device locale. For example, BAR
                // becomes "Bar Reservation" rather than depending on locale-specific letter rules.
                if (seatingLabel != null) seatingLabel.name.lowercase(Locale.ROOT).replaceFirstChar { it.titlecase(Locale.ROOT) } + " Reservation" else "Reservation"
            } else {
                "Reservation Confirmed"
            }
        }
}
