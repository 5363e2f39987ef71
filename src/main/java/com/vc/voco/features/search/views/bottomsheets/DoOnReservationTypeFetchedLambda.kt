/*
 * Takes the city configuration, then inside the callback of
 * RemoteConfigUtility.getSeatingPreferenceABTestValue logs a reservation intent to both Amplitude
 * and user events and opens a reservation bottom sheet on the given
 * RestaurantDetailPageBottomSheet. The booking's reservationType picks the pending path (request)
 * or the confirmed path (reservation); any other type does nothing. The fetched variant and the
 * city's isSeatingPreferenceEnabled flag then decide between the plain sheet and a
 * seating-preference sheet.
 */
package com.vc.voco.features.search.views.bottomsheets

import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.BookingType
import com.bribenor.data.dto.City
import com.bribenor.data.dto.Restaurant
import com.vc.voco.core.models.legacy.isERBSlotsEnabled
import com.bribenor.data.dto.RestaurantTimeSlots
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility
import com.vc.voco.core.utils.userEventsUtility.UserEventConstants

internal class DoOnReservationTypeFetchedLambda(
    private val timeSlots: RestaurantTimeSlots, private val restaurant: Restaurant, private val bottomSheet: RestaurantDetailPageBottomSheet, private val booking: Booking
) : Function1<City, Unit> {
    override fun invoke(cityConfigsFromFirebase: City) {
        RemoteConfigUtility.getSeatingPreferenceABTestValue({
            if (booking.reservationType == BookingType.request) {
                // The provider is read from the view model's restaurant, not the restaurant field;
                // if either is null, nothing is logged but a sheet still opens.
                bottomSheet.viewModel.restaurant?.primaryErbProvider?.let { provider ->
                    bottomSheet.amplitudeUtility.logReservationIntentEvent(restaurant.name, restaurant.id, restaurant.city.name, "pending_reservation", AmplitudeConstants.ReservationIntentSource.rdp, restaurant.isERBSlotsEnabled(), provider)
                    bottomSheet.userEventsUtility.logReservationIntentEvent(restaurant.name, restaurant.id, restaurant.city.name, "pending_reservation", UserEventConstants.ReservationIntentSource.rdp, restaurant.isERBSlotsEnabled(), provider)
                }
                // The plain pending sheet is shown unless the variant is A or B and the city
                // enables seating preference; VariantA with the flag off still gets
                // PendingReservationBottomSheet.
                if ((it != RemoteConfigUtility.ConfigVariants.VariantA && it != RemoteConfigUtility.ConfigVariants.VariantB) || !cityConfigsFromFirebase.isSeatingPreferenceEnabled) {
                    bottomSheet.openBottomSheet(PendingReservationBottomSheet.newInstance(restaurant, timeSlots, AmplitudeConstants.ReservationIntentSource.rdp), "pending_reservation_bottom_sheet_fragment")
                } else {
                    bottomSheet.openRequestReservationBottomSheet("", restaurant.availableSeatingOption, false)
                }
            } else if (booking.reservationType == BookingType.reservation) {
                // Here the provider comes from the restaurant passed in; a null provider skips
                // only the logging.
                restaurant.primaryErbProvider?.let { provider ->
                    bottomSheet.amplitudeUtility.logReservationIntentEvent(restaurant.name, restaurant.id, restaurant.city.name, "confirmed_reservation", AmplitudeConstants.ReservationIntentSource.rdp, restaurant.isERBSlotsEnabled(), provider)
                    bottomSheet.userEventsUtility.logReservationIntentEvent(restaurant.name, restaurant.id, restaurant.city.name, "confirmed_reservation", UserEventConstants.ReservationIntentSource.rdp, restaurant.isERBSlotsEnabled(), provider)
                }
                if ((it != RemoteConfigUtility.ConfigVariants.VariantA && it != RemoteConfigUtility.ConfigVariants.VariantB) || !cityConfigsFromFirebase.isSeatingPreferenceEnabled) {
                    bottomSheet.openBottomSheet(ReservationBottomSheet.newInstance(restaurant, timeSlots, AmplitudeConstants.ReservationIntentSource.rdp), "reservation_bottom_sheet_fragment")
                } else if (bottomSheet.viewModel.getUserSeatingPreference() == "Outdoor Only" || bottomSheet.viewModel.getUserSeatingPreference() == "Indoor Only") {
                    bottomSheet.openRequestReservationBottomSheet("", restaurant.availableSeatingOption, false)
                } else bottomSheet.openConfirmReservationBottomSheet("", restaurant.availableSeatingOption, false)
            }
        })
    }
}
