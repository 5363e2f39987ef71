package com.vc.voco.features.search.views.bottomsheets

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.vc.voco.core.Constants
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.models.Booking
import com.vc.voco.core.models.Restaurant
import com.vc.voco.core.models.RestaurantTimeSlots
import com.vc.voco.core.models.SeatingPreference
import com.vc.voco.core.models.SlotsContainerDTO
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.core.utils.PickerUtilityValues
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility
import com.vc.voco.core.utils.userEventsUtility.UserEventConstants
import com.vc.voco.features.search.listeners.SeatedPartyDateTimePickerListener
import com.vc.voco.features.search.models.RestaurantTimeSlotType
import com.vc.voco.features.search.views.SeatedDDTPickerView
import io.reactivex.rxjava3.core.Notification
import java.util.Locale

// Bottom sheet that displays a restaurant's details, its time slots and the reservation flows.
class RestaurantDetailPageBottomSheet : SeatedBottomSheetDialogFragment(), SeatedPartyDateTimePickerListener, StartAnOrderOptionsBottomSheet.Listener, PhoneNumbersBottomSheet.Listener, LocationBottomSheet.Listener, ReservationBookingMasterBottomSheetDialogFragment.OnReservationComplete {

    private lateinit var textViewRestaurantDescription: TextView
    private lateinit var textViewRestaurantDescriptionMoreLess: TextView

    private var viewMoreFlag = false

    private fun onSlotsSuccessfullyFetchedFromERB(slotData: Notification<SlotsContainerDTO>) {
        // Only an onNext notification carries a value. An error or completion notification would
        // throw here and at each later value!!.
        viewModel.timeSlotData = slotData.value!!
        viewModel.onSlotsSuccessfullyFetchedFromERB = { erbSlots ->
            val timeSlots = this.viewModel.restaurant?.validRestaurantSlots(erbSlots)
            if (timeSlots.isNullOrEmpty()) {
                // The fallback messages are filled in only when the server sent none. An existing
                // unavailability message is kept as is.
                if (slotData.value!!.unavailabilityMessage == null) {
                    slotData.value!!.unavailabilityMessage = Constants.noOTSlotMessage.txt1.rawValue
                    slotData.value!!.unavailabilityWindowMessage = Constants.noOTSlotMessage.txt2.rawValue
                    viewModel.timeSlotData = slotData.value!!
                }
            } else {
                // The server's slot list is replaced with the subset that validRestaurantSlots
                // accepts for this restaurant.
                slotData.value!!.reservationSlots = timeSlots
                viewModel.timeSlotData = slotData.value!!
            }
            populateTimeSlots()
            hideProgressBar()
        }
        // The first render uses the unfiltered slot data. The callback above renders again once
        // ERB slots arrive.
        populateTimeSlots()
        hideProgressBar()
    }

    internal fun openConfirmReservationBottomSheet(
        selection: String,
        seatingPreference: SeatingPreference,
        isForceOpen: Boolean
    ) {
        // Does nothing when no time slot is selected. The restaurant must be non-null here.
        viewModel.selectedTimeSlot?.let { selectedTimeSlot ->
            this.openBottomSheet(
                ReservationSeatingPreferenceBottomSheet.newInstance(
                    ::openRequestReservationBottomSheet,
                    viewModel.restaurant!!,
                    selectedTimeSlot,
                    selection,
                    seatingPreference,
                    isForceOpen,
                    AmplitudeConstants.ReservationIntentSource.rdp
                ),
                "reservation_bottom_sheet_fragment"
            )
        }
    }

    internal fun openRequestReservationBottomSheet(
        selection: String,
        seatingPreference: SeatingPreference,
        isForceOpen: Boolean
    ) {
        viewModel.selectedTimeSlot?.let { selectedTimeSlot ->
            this.openBottomSheet(
                PendingReservationSeatingPreferenceBottomSheet.newInstance(
                    ::openConfirmReservationBottomSheet,
                    viewModel.restaurant!!,
                    selectedTimeSlot,
                    selection,
                    seatingPreference,
                    isForceOpen,
                    AmplitudeConstants.ReservationIntentSource.rdp
                ),
                "pending_reservation_bottom_sheet_fragment"
            )
        }
    }

    private fun doOnReservationTypeFetched(booking: Booking) {
        // Nothing opens unless both a restaurant and a selected time slot exist.
        viewModel.restaurant?.let { restaurant ->
            viewModel.selectedTimeSlot?.let { selectedTimeSlot ->
                RemoteConfigUtility.getCityOrCurrentDDTSelectionFromFirebaseConfig(activity!!, cityId = viewModel.restaurant?.neighborhood?.cityId, block = { selection ->
                    hideProgressBar()
                    // The fetched booking type decides between a confirmed and a requested reservation
                    if (booking.isRequestBooking) {
                        openRequestReservationBottomSheet(selection, restaurant.availableSeatingOption, false)
                    } else {
                        openConfirmReservationBottomSheet(selection, restaurant.availableSeatingOption, false)
                    }
                })
            }
        }
    }

    private fun textViewRestaurantDescriptionUpdateSize() {
        // True means the collapsed state, limited to 4 lines with an ellipsis at the end.
        if (viewMoreFlag) {
            textViewRestaurantDescription.ellipsize = TextUtils.TruncateAt.END
            textViewRestaurantDescription.maxLines = 4
            // Width is capped at the screen width and height is unspecified, so lineCount reflects
            // the whole text rather than a clipped height.
            val wms = View.MeasureSpec.makeMeasureSpec(
                resources.displayMetrics.widthPixels,
                View.MeasureSpec.AT_MOST
            )
            val hms = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val maxLines = textViewRestaurantDescription.maxLines
            if (maxLines >= 0 && maxLines != Int.MAX_VALUE) {
                // Measure with one extra line to find out whether the text fits; if so the more/less toggle is hidden
                textViewRestaurantDescription.maxLines = maxLines + 1
                textViewRestaurantDescription.measure(wms, hms)
                if (textViewRestaurantDescription.lineCount <= maxLines) {
                    textViewRestaurantDescriptionMoreLess.visibility = View.GONE
                } else {
                    textViewRestaurantDescription.maxLines = maxLines
                }
            }
        } else {
            // Expanded: no ellipsis and no line limit.
            textViewRestaurantDescription.ellipsize = null
            textViewRestaurantDescription.maxLines = Int.MAX_VALUE
        }
    }

    private fun openMap() {
        // Skipped when the fragment is detached, since there is no activity to launch from.
        if (!this.isAdded) {
            return
        }
        // startActivity throws ActivityNotFoundException when no app handles geo URIs. It is
        // caught and only printed.
        try {
            viewModel.restaurant?.let {
                // Locale.ENGLISH keeps the decimal separator a dot, and %f prints six decimals.
                // For example, 40.7128,-74.006 gives
                // "geo:40.712800,-74.006000?q=40.712800,-74.006000(Name)".
                val geoUri = String.format(
                    Locale.ENGLISH,
                    "geo:%f,%f?q=%f,%f(%s)",
                    it.latitude,
                    it.longitude,
                    it.latitude,
                    it.longitude,
                    it.name
                )
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(geoUri))
                getLifecycleActivity()?.let { lifecycleActivity ->
                    lifecycleActivity.startActivity(intent)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onReservationCompleted() {
        // Allows state loss so that dismissing after state has been saved does not throw.
        dismissAllowingStateLoss()
    }

    private fun businessSeatingOptionsFirebaseParam(restaurant: Restaurant): String {
        return when (restaurant.availableSeatingOption) {
            SeatingPreference.INDOOR -> "Indoor Only"
            SeatingPreference.OUTDOOR -> "Outdoor Only"
            SeatingPreference.BOTH -> "Indoor + Outdoor"
            else -> "Unknown"
        }
    }

    internal fun onTimeSlotClicked(
        type: RestaurantTimeSlotType,
        restaurant: Restaurant,
        timeSlot: RestaurantTimeSlots
    ) {
        val bundle = Bundle()
        bundle.putString("business_seating_options", businessSeatingOptionsFirebaseParam(restaurant))
        firebaseUtility.logBookingInitiatedFromRDPEvent(restaurant.id,
            restaurant.name,
            restaurant.city.name,
            if (SeatedDDTPickerView.isDineInSelected()) "dine_in" else if(SeatedDDTPickerView.isDeliverySelected()) "delivery" else "pickup",
            if (SeatedDDTPickerView.isDineInSelected()) PickerUtilityValues.date else null,
            if (SeatedDDTPickerView.isDineInSelected()) PickerUtilityValues.time else null,
            if (SeatedDDTPickerView.isDineInSelected()) PickerUtility.partySize else null
            )
        // Throws if the fragment is no longer attached to an activity.
        FirebaseAnalytics.getInstance(activity!!)
            .logEvent("time_slot_click", bundle)
        when (type) {
            RestaurantTimeSlotType.WalkIn -> {
                // Intent events are logged only when the restaurant has a primary ERB provider.
                // The walk-in sheet opens either way.
                restaurant.primaryErbProvider?.let {
                    amplitudeUtility.logReservationIntentEvent(
                        restaurant.name,
                        restaurant.id,
                        restaurant.city.name,
                        "walk_in",
                        AmplitudeConstants.ReservationIntentSource.rdp,
                        restaurant.isERBSlotsEnabled,
                        it
                    )
                    userEventsUtility.logReservationIntentEvent(
                        restaurant.name,
                        restaurant.id,
                        restaurant.city.name,
                        "walk_in",
                        UserEventConstants.ReservationIntentSource.rdp,
                        restaurant.isERBSlotsEnabled,
                        it
                    )
                }

                this.openBottomSheet(
                    WalkInNowV2BottomSheetBooking.newInstance(
                        restaurant,
                        timeSlot,
                        false,
                        AmplitudeConstants.ReservationIntentSource.rdp
                    ),
                    "walk_in_now_v2_bottom_sheet_fragment"
                )
            }
            RestaurantTimeSlotType.WalkInNow -> {
                restaurant.primaryErbProvider?.let {
                    amplitudeUtility.logReservationIntentEvent(
                        restaurant.name,
                        restaurant.id,
                        restaurant.city.name,
                        "walk_in",
                        AmplitudeConstants.ReservationIntentSource.rdp,
                        restaurant.isERBSlotsEnabled,
                        it
                    )
                    userEventsUtility.logReservationIntentEvent(
                        restaurant.name,
                        restaurant.id,
                        restaurant.city.name,
                        "walk_in",
                        UserEventConstants.ReservationIntentSource.rdp,
                        restaurant.isERBSlotsEnabled,
                        it
                    )
                }
                activity?.let {
                    FirebaseAnalytics.getInstance(it)
                        .logEvent("walk_in_now_click", Bundle.EMPTY)
                }
                RemoteConfigUtility.isWalkInNowRangesUiActivated { variant ->
                    if (variant == RemoteConfigUtility.ConfigVariants.VariantA)
                        this.openBottomSheet(
                            WalkInNowV2BottomSheetBooking.newInstance(
                                restaurant,
                                timeSlot,
                                true,
                                AmplitudeConstants.ReservationIntentSource.rdp
                            ),
                            "walk_in_now_v2_bottom_sheet_fragment"
                        )
                    else
                        this.openBottomSheet(
                            WalkInNowBottomSheetBooking.newInstance(
                                restaurant,
                                timeSlot,
                                AmplitudeConstants.ReservationIntentSource.rdp
                            ),
                            "walk_in_now_bottom_sheet_fragment"
                        )
                }
            }
            RestaurantTimeSlotType.TimeSlot -> {
                // The progress bar stays up while the reservation type is fetched.
                // doOnReservationTypeFetched hides it before opening a sheet.
                showProgressBar()
                viewModel.getReservationType(timeSlot)
            }
            else -> {
                // do nothing
            }
        }
    }
}
