/*
 * Runs once the city configuration arrives and decides which reservation sheet the picker opens
 * for the booking. It stores the city's seating-preference variant in a shared holder and logs a
 * reservation-intent event when a primary ERB provider exists. It then opens either a
 * seating-preference sheet or a variant-B pre-screen, depending on that variant. Request bookings
 * and confirmed reservations follow parallel branches, and any other booking type does nothing.
 */
package com.vc.voco.rdp.legacy

import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.BookingType
import com.bribenor.data.dto.City
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.RestaurantTimeSlots
import com.bribenor.data.dto.SeatingPreferenceType
import com.bribenor.data.dto.SeatingPreferenceVariantType
import com.vc.voco.core.models.legacy.isERBSlotsEnabled
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.features.search.views.bottomsheets.PrePendingReservationScreenVariantB
import com.vc.voco.features.search.views.bottomsheets.PreReservationConfirmationScreenVariantB

class ReservationTypeFetchedHandler(
    private val booking: Booking,
    private val pickerFragment: PickerAndSlotsFragment,
    private val restaurant: Restaurant,
    private val slots: RestaurantTimeSlots,
) : (City) -> Unit {

    override fun invoke(cityConfigsFromFirebase: City) {
        // A city with no seating preference type falls back to noPreference, which lands in the
        // else branches below.
        val variantType =
            cityConfigsFromFirebase.seatingPreferenceType ?: SeatingPreferenceType.noPreference
        // This is written to the shared holder before the events below, which read it back as
        // preferenceTypeVariant.
        SeatingPreferenceVariantType.seatingPreferenceType = variantType

        if (booking.reservationType == BookingType.request) {
            // This branch takes the provider from the view model's restaurant, while the
            // reservation branch uses the constructor's restaurant. Without a provider no event is
            // sent, but a sheet still opens.
            val erbProvider = pickerFragment.viewModel.restaurant?.primaryErbProvider
            erbProvider?.let {
                pickerFragment.commonEventUtility.sendReservationIntentEvent(
                    restaurant = restaurant,
                    eventAttributeValue = AmplitudeConstants.ReservationIntentEventAttributeValue.requestReservation,
                    source = AmplitudeConstants.ReservationIntentSource.rdp,
                    isERBSlotsEnabled = restaurant.isERBSlotsEnabled(),
                    primaryERBProvider = it,
                    preferenceTypeVariant = SeatingPreferenceVariantType.seatingPreferenceType,
                    shareableListId = pickerFragment.viewModel.shareableListItem?.id,
                    shareableListName = pickerFragment.viewModel.shareableListItem?.name
                )
            }

            // flexibleOnly and strictAndFlexible open the request sheet with an empty custom
            // date-time and the restaurant's available seating option. Every other variant opens
            // the pending-reservation pre-screen.
            when (variantType) {
                SeatingPreferenceType.flexibleOnly, SeatingPreferenceType.strictAndFlexible -> {
                    pickerFragment.openRequestReservationBottomSheet(
                        "",
                        restaurant.availableSeatingOption,
                        true
                    )
                }

                else -> {
                    pickerFragment.openBottomSheet(
                        PrePendingReservationScreenVariantB.newInstance(
                            restaurant,
                            slots,
                            AmplitudeConstants.ReservationIntentSource.rdp,
                        ),
                        "pending_reservation_bottom_sheet_fragment"
                    )
                }
            }
        } else if (booking.reservationType == BookingType.reservation) {
            val erbProvider = restaurant.primaryErbProvider
            erbProvider?.let {
                pickerFragment.commonEventUtility.sendReservationIntentEvent(
                    restaurant = restaurant,
                    eventAttributeValue = AmplitudeConstants.ReservationIntentEventAttributeValue.confirmedReservation,
                    source = AmplitudeConstants.ReservationIntentSource.rdp,
                    isERBSlotsEnabled = restaurant.isERBSlotsEnabled(),
                    primaryERBProvider = it,
                    preferenceTypeVariant = SeatingPreferenceVariantType.seatingPreferenceType,
                    shareableListId = pickerFragment.viewModel.shareableListItem?.id,
                    shareableListName = pickerFragment.viewModel.shareableListItem?.name
                )
            }
            when (variantType) {
                SeatingPreferenceType.flexibleOnly, SeatingPreferenceType.strictAndFlexible -> {
                    // The preference is compared as exact strings. For example, "Indoor Only"
                    // opens the request sheet, while any other value, including a different
                    // spelling of the same words, opens the confirm sheet.
                    if (
                        pickerFragment.viewModel.getUserSeatingPreference() != "Outdoor Only"
                        && pickerFragment.viewModel.getUserSeatingPreference() != "Indoor Only"
                    ) {
                        // The confirm sheet gets false for the third argument, named
                        // isAllowableToSendFavoriteSeatingOption in the reference classes. Both
                        // calls to the request sheet pass true.
                        pickerFragment.openConfirmReservationBottomSheet(
                            "",
                            restaurant.availableSeatingOption,
                            false
                        )
                    } else {
                        pickerFragment.openRequestReservationBottomSheet(
                            "",
                            restaurant.availableSeatingOption,
                            true
                        )
                    }
                }

                else -> {
                    // Variants that are not flexible show the confirmation pre-screen, under a
                    // different tag from the pending one.
                    pickerFragment.openBottomSheet(
                        PreReservationConfirmationScreenVariantB.newInstance(
                            restaurant,
                            slots,
                            AmplitudeConstants.ReservationIntentSource.rdp
                        ),
                        "reservation_bottom_sheet_fragment"
                    )
                }
            }
        }
    }
}
