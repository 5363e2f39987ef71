/*
 * Shows a proposed change to an existing booking and submits it as a modification request. The
 * original booking comes from the fragment arguments set by newInstance. The new slot, restaurant
 * and reward come from the shared reservation view model, and the party size comes from
 * PickerUtility. On submit, only the fields that differ from the booking are filled in, an
 * optional flexible-minutes window is added, and an analytics event compares old and new values.
 * The confirm and error handlers re-enable the submit button and run the dismiss callback passed
 * to newInstance.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.ModificationBookingReservationRequest
import com.bribenor.data.dto.PreferredSeating
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.RestaurantTimeSlots
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.R
import com.vc.voco.core.extensions.disable
import com.vc.voco.core.extensions.enable
import com.vc.voco.core.extensions.gone
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.extensions.show
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility
import com.vc.voco.databinding.BottomSheetReservationModificationBinding
import com.vc.voco.features.search.views.bottomsheets.ReservationBookingMasterBottomSheetDialogFragment

class ReservationModificationBottomSheet :
    ReservationBookingMasterBottomSheetDialogFragment<BottomSheetReservationModificationBinding>() {

    private lateinit var callbackToDismiss: () -> Unit

    override fun setUp() {
        super.setUp()
    }

    override fun initViews(binding: BottomSheetReservationModificationBinding) {
        updateUI()
        // The sheet must be created with a booking argument: the cast is unchecked, and the checks
        // below dereference the booking with !!.
        reservationViewModel.booking = arguments?.get(BOOKING) as Booking
        // The flexible-time option is offered only when the new slot is not within an hour of the original booking
        if (SeatedDateTimeUtils.isIn60MinutesFromFirstDate(reservationViewModel.timeSlot?.slotAsIfUtc?.let {
                SeatedDateTimeUtils.parseServerDate(it)
            }, 60,
                SeatedDateTimeUtils.parseServerDate(reservationViewModel.booking!!.startTimeAsIfUTC)) ||
            RemoteConfigUtility.resModConfigAdjustableMinutes.toInt() == 0) {
            binding.shadow.gone()
            binding.checkboxWrapper.gone()
        } else {
            binding.shadow.show()
            binding.checkboxWrapper.show()
            // When the option is shown it starts selected, so adjustToTime sends the window unless
            // the user taps to clear it.
            checkBox = true
        }
        binding.checkboxText.text =
            "I’m open to times within +/- ${RemoteConfigUtility.resModConfigAdjustableMinutes} minutes\nof my requested time."
    }

    override fun updateUI() {
        binding.textViewTime.text = reservationViewModel.getBookingTime()
        binding.textViewRestaurantName.text = reservationViewModel.getRestaurantName()
        binding.textViewPartySize.text = PickerUtility.partySize.toString()
        binding.textViewDate.text = reservationViewModel.getBookingDate()
        binding.textViewRewardValue.text = "${reservationViewModel.getRewardPercentage()}%"
        // This runs on every updateUI call, so each call logs another confirmation-screen event.
        commonEventUtility.logConfirmationScreenEvent(reservationViewModel.restaurant, PickerUtility.partySize.toString(), reservationViewModel.timeSlot)
    }

    override fun setListeners() {
        super.setListeners()
        binding.buttonSubmitRequest.setOnSafeClickListener {
            // Disabling before the request blocks repeat submits. The button comes back only
            // through onReservationConfirmed or onReservationError.
            binding.buttonSubmitRequest.disable()
            reservationViewModel.booking?.let { existingBooking ->
                val req = ModificationBookingReservationRequest(
                    getModifiedPartySize(), getModifiedStartTime(),
                    adjustToTime(),
                    existingBooking.id.toInt(),
                    (arguments?.getSerializable(GUEST_REMOVED_ID_LIST) as? List<*>)?.filterIsInstance<Int>()
                )
                reservationViewModel.postModifyReservation(req)
                // The pair holds the date text first and the time text second. Only the old time
                // has ":00" removed, so "7:00 PM" is logged as "7 PM".
                val existingBookDate =
                    SeatedDateTimeUtils.getPairDateAndTimeStringFromDate(
                        existingBooking.startTimeAsIfUTC,
                        "h:mm a", "EEEE, MMMM d", " at", false, false, false
                    )
                // The request above is sent even without a new slot time; only the analytics event
                // depends on it.
                reservationViewModel.timeSlot?.slotAsIfUtc?.let {
                    val newBookingDate =
                        SeatedDateTimeUtils.getPairDateAndTimeStringFromDate(
                            it,
                            "h:mm a", "EEEE, MMMM d", " at", false, false, false
                        )
                    commonEventUtility.logModificationRequestEvent(
                        existingBooking.id, existingBooking.restaurant.id, existingBooking.restaurant.name,
                        getModificationType(),
                        existingBookDate.first, newBookingDate.first, existingBookDate.second.replace(":00", ""),
                        newBookingDate.second, existingBooking.partySize.toInt(),
                        PickerUtility.partySize, existingBooking.rewardValue.toString(),
                        existingBooking.restaurant.city.name, getLargePartySize(existingBooking), adjustSeatingPreference(existingBooking),
                        adjustToTime()
                    )
                }
            }
        }
        // Each tap flips the flag and the tick together, so the tick's visibility always matches
        // what adjustToTime will send.
        binding.checkboxWrapper.setOnSafeClickListener {
            checkBox = !checkBox
            if (!checkBox) {
                binding.tick.gone()
            } else {
                binding.tick.show()
            }
        }
    }

    /**
     * NO_PREFERENCE becomes null, so the event carries a seating value only when the guest chose
     * one.
     */
    private fun adjustSeatingPreference(booking: Booking): PreferredSeating? {
        return when (booking.preferredSeating) {
            PreferredSeating.NO_PREFERENCE -> {
                null
            }
            else -> booking.preferredSeating
        }
    }

    /**
     * The three-state flag maps true and false to lowercase localized yes/no strings, and null
     * stays null.
     */
    private fun getLargePartySize(booking: Booking): String? {
        return when (booking.largeParty) {
            true -> {
                resources.getString(R.string.yes).lowercase()
            }
            false -> {
                resources.getString(R.string.no).lowercase()
            }
            null -> {
                null
            }
        }
    }

    /**
     * Null tells the request the party size is unchanged. If there is no booking, the comparison
     * with null fails and the picker value is sent.
     */
    private fun getModifiedPartySize(): Int? {
        val isSameAsBooking = PickerUtility.partySize == reservationViewModel.booking?.partySize?.toInt()
        return if (isSameAsBooking) {
            null
        } else {
            PickerUtility.partySize
        }
    }

    private fun isModifiedPartySize(): Boolean {
        return PickerUtility.partySize != reservationViewModel.booking?.partySize?.toInt()
    }

    /**
     * This compares the result of getDateFromString for both values as strings, so two times on
     * the same date count as unchanged here.
     */
    private fun isDateModified(): Boolean {
        val isSameAsBooking =
            reservationViewModel.booking?.startTimeAsIfUTC?.let { SeatedDateTimeUtils.getDateFromString(it).toString() } ==
                SeatedDateTimeUtils.getDateFromString(reservationViewModel.timeSlot?.slotAsIfUtc.toString()).toString()
        return !isSameAsBooking
    }

    /**
     * Equality is checked on the As-If-UTC values, but when they differ the plain slot value is
     * what gets returned for the request.
     */
    private fun getModifiedStartTime(): String? {
        val isSameAsBooking =
            reservationViewModel.booking?.startTimeAsIfUTC == reservationViewModel.timeSlot?.slotAsIfUtc.toString()
        return if (isSameAsBooking) {
            null
        } else {
            reservationViewModel.timeSlot?.slot.toString()
        }
    }

    private fun isModifiedStartTime(): Boolean {
        return reservationViewModel.booking?.startTimeAsIfUTC != reservationViewModel.timeSlot?.slotAsIfUtc.toString()
    }

    /**
     * Checks run in priority order and the first match wins. A date change also changes the start
     * time, so the result is "time" only for a same-day move. A change of both date and party size
     * is reported as "date".
     */
    private fun getModificationType(): AmplitudeConstants.ModificationRequestModificationType {
        return when {
            isDateModified() -> AmplitudeConstants.ModificationRequestModificationType.date
            isModifiedStartTime() -> AmplitudeConstants.ModificationRequestModificationType.time
            isModifiedPartySize() -> AmplitudeConstants.ModificationRequestModificationType.party_size
            else -> AmplitudeConstants.ModificationRequestModificationType.none
        }
    }

    /**
     * The minutes come from remote config at the moment of the call, not from the value read in
     * initViews.
     */
    private fun adjustToTime(): Int? {
        return if (checkBox) RemoteConfigUtility.resModConfigAdjustableMinutes.toInt()
        else null
    }

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_reservation_modification
    }

    /**
     * The context must be an AppCompatActivity, because its fragment manager hosts the pending
     * sheet. The pending sheet is built from the view model's slot and the picker's party size.
     */
    override fun onReservationConfirmed() {
        progressDialog?.completeAndDismiss()
        ReservationModificationPendingBottomSheet.newInstance(
            reservationViewModel.restaurant,
            reservationViewModel.timeSlot,
            PickerUtility.partySize
        ).show((context as AppCompatActivity).supportFragmentManager, "reservation_modification_pending_bottom_sheet")
        binding.buttonSubmitRequest.enable()
        // The initialization check keeps a sheet created outside newInstance from failing here.
        if (::callbackToDismiss.isInitialized) callbackToDismiss()
    }

    /**
     * Unlike the confirm path, no pending sheet is shown. The progress dialog is dismissed rather
     * than completed.
     */
    override fun onReservationError() {
        progressDialog?.dismiss()
        binding.buttonSubmitRequest.enable()
        if (::callbackToDismiss.isInitialized) callbackToDismiss()
    }

    /**
     * This is false until initViews shows the flexible-time option, and it is flipped by taps on
     * the checkbox wrapper.
     */
    private var checkBox = false

    companion object {
        const val TAG = "reservation_modification_bottom_sheet"
        const val BOOKING = "booking"
        const val GUEST_REMOVED_ID_LIST = "guest_removed_id_list"
        const val SOURCE = "source"
        private const val CAROUSEL_DATA = "carousel_data"
        /**
         * The arguments mix named constants with the literal keys "restaurant" and "time_slot".
         * Nullable values such as source, carouselData and booking are stored even when null.
         */
        fun newInstance(
            restaurant: Restaurant,
            timeSlot: RestaurantTimeSlots,
            source: AmplitudeConstants.ReservationIntentSource?,
            carouselData: HashMap<String, String>? = null,
            callbackToDismiss: () -> Unit,
            booking: Booking? = null,
            guestRemovalIdList: ArrayList<Int>? = null,
        ): ReservationModificationBottomSheet {
            val frag = ReservationModificationBottomSheet()
            frag.arguments = Bundle().apply {
                putSerializable("restaurant", restaurant)
                putSerializable("time_slot", timeSlot)
                putSerializable(SOURCE, source)
                putSerializable(CAROUSEL_DATA, carouselData)
                putSerializable(BOOKING, booking)
                putSerializable(GUEST_REMOVED_ID_LIST, guestRemovalIdList)
            }
            // This is set only here. A sheet not created through newInstance leaves it
            // uninitialized, and the confirm and error handlers then skip it.
            frag.callbackToDismiss = callbackToDismiss
            return frag
        }
    }
}
