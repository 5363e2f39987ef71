/*
 * Handles a picked city. Its seating preference type, defaulting to no preference, is stored in a
 * shared holder. A reservation-intent analytics event is sent when a primary ERB provider exists,
 * and then a follow-up sheet opens. Which sheet opens depends on the booking type, the seating
 * type and, for reservations, the user's chosen seating.
 */
package com.vc.voco.features.search.views.bottomsheets

import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.BookingType
import com.bribenor.data.dto.City
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.RestaurantTimeSlots
import com.bribenor.data.dto.SeatingPreferenceType
import com.bribenor.data.dto.SeatingPreferenceVariantType
import com.vc.voco.core.models.legacy.isERBSlotsEnabled
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants

internal class ReservationTypeCityCallback(
    private val booking: Booking,
    private val bottomSheet: ExpandedAvailabilityCalendarBottomSheet,
    private val restaurant: Restaurant,
    private val slots: RestaurantTimeSlots
) : (City) -> Unit {
    override fun invoke(city: City) {
        val seatingPreferenceType = city.seatingPreferenceType ?: SeatingPreferenceType.noPreference
        // The shared holder must be set before the events below, because they read it back rather
        // than the local value.
        SeatingPreferenceVariantType.seatingPreferenceType = seatingPreferenceType
        // Booking types other than request and reservation fall through both branches, so no event
        // is sent and no sheet opens.
        if(booking.reservationType == BookingType.request){
            // The request branch checks the view model's restaurant for the provider, not the
            // restaurant passed in, though the event still reports the passed-in restaurant.
            bottomSheet.expandedAvailabilityCalendarViewModel.restaurant?.primaryErbProvider?.let { erbProvider ->
                with(bottomSheet) { commonEventUtility.sendReservationIntentEvent(this@ReservationTypeCityCallback.restaurant, AmplitudeConstants.ReservationIntentEventAttributeValue.requestReservation,
                    AmplitudeConstants.ReservationIntentSource.expandedAvailability, expandedAvailabilityCalendarViewModel.restaurant!!.isERBSlotsEnabled(), erbProvider, SeatingPreferenceVariantType.seatingPreferenceType,
                    shareableListId = expandedAvailabilityCalendarViewModel.shareableListItem?.id, shareableListName = expandedAvailabilityCalendarViewModel.shareableListItem?.name) }
            }
            when(seatingPreferenceType){
                // Flexible seating types skip the pre-pending screen: the request sheet opens with
                // an empty time and the skip-selection button shown.
                SeatingPreferenceType.flexibleOnly, SeatingPreferenceType.strictAndFlexible -> bottomSheet.openRequestReservationBottomSheet("", restaurant.availableSeatingOption, true)
                else -> bottomSheet.openBottomSheet(
                    PrePendingReservationScreenVariantB.newInstance(restaurant, slots, AmplitudeConstants.ReservationIntentSource.expandedAvailability),
                    "pending_reservation_bottom_sheet_fragment"
                )
            }
        }else if(booking.reservationType == BookingType.reservation){
            // Here both the provider check and the ERB-slots flag come from the passed-in
            // restaurant.
            restaurant.primaryErbProvider?.let { erbProvider -> with(bottomSheet){
                commonEventUtility.sendReservationIntentEvent(this@ReservationTypeCityCallback.restaurant, AmplitudeConstants.ReservationIntentEventAttributeValue.confirmedReservation, AmplitudeConstants.ReservationIntentSource.expandedAvailability, this@ReservationTypeCityCallback.restaurant.isERBSlotsEnabled(), erbProvider, SeatingPreferenceVariantType.seatingPreferenceType
                    , shareableListId = expandedAvailabilityCalendarViewModel.shareableListItem?.id, shareableListName = expandedAvailabilityCalendarViewModel.shareableListItem?.name)
            } }
            // Example: strictAndFlexible with user preference "Indoor Only" opens the request
            // sheet with the skip button shown. Any other preference string opens the confirm
            // sheet with the button hidden. Seating types that are not flexible go to the
            // confirmation screen.
            when(seatingPreferenceType){
                // A strict indoor/outdoor choice can only be requested, not confirmed directly
                SeatingPreferenceType.flexibleOnly, SeatingPreferenceType.strictAndFlexible -> if (bottomSheet.expandedAvailabilityCalendarViewModel.userSeatingPreference != "Outdoor Only" && bottomSheet.expandedAvailabilityCalendarViewModel.userSeatingPreference != "Indoor Only"){
                    bottomSheet.openConfirmReservationBottomSheet("", restaurant.availableSeatingOption, false)
                } else {
                    bottomSheet.openRequestReservationBottomSheet("", restaurant.availableSeatingOption, true)
                }
                else -> bottomSheet.openBottomSheet(
                    PreReservationConfirmationScreenVariantB.newInstance(restaurant, slots, AmplitudeConstants.ReservationIntentSource.expandedAvailability),
                    "reservation_bottom_sheet_fragment"
                )
            }
        }
    }
}
