/*
 * Lets the user pick a new date, time slot and party size for an existing booking, reusing the
 * availability calendar sheet it extends. setUp reads the Booking from the fragment arguments and
 * asks the view model for slots. Observers then build the month calendar, and picking a date
 * rebuilds the horizontal slot list through populateTimeSlots. The chosen slot is whichever item
 * sits fully visible when scrolling stops, kept in currentSelectedSlotPosition, and Continue is
 * enabled only when the slot or the party size differs from the booking. Continue hands that slot
 * to the parent's selection logic, and when the view model posts the invitee list, guests may be
 * trimmed before ReservationModificationBottomSheet opens.
 */
package com.vc.voco.features.bookings.views.bottomsheets

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.vc.voco.R
import com.vc.voco.core.models.Booking
import com.vc.voco.core.models.CalendarMonth
import com.vc.voco.core.models.ReservationInviteeDTO
import com.vc.voco.core.models.Restaurant
import com.vc.voco.core.models.RestaurantTimeSlots
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.models.SlotsContainerDTO
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.core.utils.SeatedDateTimeUtils
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.views.SeatedMessageDialog
import com.vc.voco.databinding.BottomSheetExpandedAvailabilityCalendarBinding
import com.vc.voco.databinding.ItemCalendarDateBinding
import com.vc.voco.features.search.models.RestaurantTimeSlot
import com.vc.voco.features.search.models.RestaurantTimeSlotType
import com.vc.voco.features.search.models.TimeSlotType
import com.vc.voco.features.search.views.adapters.CalendarMonthRecyclerViewAdapter
import com.vc.voco.features.search.views.adapters.TimeSlotRecyclerViewAdapter
import com.vc.voco.features.search.views.bottomsheets.ExpandedAvailabilityCalendarBottomSheet

class ExpandedCalendarReservationModificationBottomSheet : ExpandedAvailabilityCalendarBottomSheet() {

    /**
     * Set only by newInstance and invoked at the end of openReservationModificationBottomSheet;
     * being lateinit, calling it on an instance built any other way throws.
     */
    private lateinit var callFromReservationConfirmed: () -> Unit
    /**
     * The adapter is built on this same list instance, and it is cleared and refilled in place on
     * every date change.
     */
    private var reservationRestaurantTimeSlots = arrayListOf<RestaurantTimeSlot>()
    /**
     * Index of the slot treated as selected; written by the idle scroll listener, by
     * scrollToPositionWithOffset and by the fallback in populateTimeSlots, and read by
     * onContinueClick.
     */
    private var currentSelectedSlotPosition = 0
    /**
     * Index of the booking's own slot in the current list, or null when that slot is not in the
     * list for the selected date.
     */
    private var bookedReservationSlotPosition: Int? = null

    private var currentSelectedTimeSlot: RestaurantTimeSlot? = null

    override fun setUp() {
        showProgressBar()
        // Runs before the booking's party size is saved below, so whatever the parent keeps there
        // holds the value from before this sheet overwrote it.
        PickerUtility.saveExpandedAvailabilityPartySize()
        expandedAvailabilityCalendarViewModel.apply {
            // The cast assumes newInstance stored the booking; a missing argument makes it throw
            // here.
            booking = arguments?.get(BOOKING) as Booking
            restaurant = booking!!.restaurant
            PickerUtility.savePartySize(booking!!.partySize.toInt())
            getExpandedAvailableSlots()
        }
    }

    override fun initViews(binding: BottomSheetExpandedAvailabilityCalendarBinding) {
        // Snapping settles one slot into place, so the first completely visible item read on idle
        // is the selected slot.
        val linearSnapHelper = LinearSnapHelper()
        linearSnapHelper.attachToRecyclerView(binding.timeSlotsRecyclerView)
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the resting position counts, so flings and drags in progress do not change
                // the selection or the button state.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    this@ExpandedCalendarReservationModificationBottomSheet.currentSelectedSlotPosition =
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()

                    val currentSlotPosition =
                        this@ExpandedCalendarReservationModificationBottomSheet.currentSelectedSlotPosition
                    val bookingSlotPosition =
                        this@ExpandedCalendarReservationModificationBottomSheet.bookedReservationSlotPosition
                    val booking =
                        this@ExpandedCalendarReservationModificationBottomSheet.expandedAvailabilityCalendarViewModel.booking

                    // Continue stays disabled while neither the slot nor the party size differ from the booking
                    binding.isContinueButtonEnabled = !(
                            (bookingSlotPosition != null &&
                                    currentSlotPosition == bookingSlotPosition) &&
                                    (booking != null && booking.partySize.toInt() == PickerUtility.getPartySize())
                            )
                }
            }
        }

        binding.apply {
            restaurantName = expandedAvailabilityCalendarViewModel.booking!!.restaurant.name
            // Picks the singular label only for exactly one guest; zero or more than one read as
            // Guests.
            guestLabel =
                if (PickerUtility.getPartySize() == 1)
                    "Guest"
                else
                    "Guests"
            clickListeners = this@ExpandedCalendarReservationModificationBottomSheet
            guestsNumber = PickerUtility.getPartySize()
            showUnavailable = false
            showSlotsBar = false
            showTimeSlots = false
            showWalkinNow = false
            showWalkin = false
            showContinueButton = true
            // Disabled until a slot position is known; populateTimeSlots or a scroll decides the
            // real state.
            isContinueButtonEnabled = false
            this.scrollListener = scrollListener
            // The listener ignores taps; selection comes from scrolling, and taps reach the
            // onTimeSlotClicked override through the click listeners set above.
            timeSlotsAdapter = TimeSlotRecyclerViewAdapter(
                reservationRestaurantTimeSlots,
                onTimeSlotSelectionActionListener = { _, _, _ -> }
            )
        }
    }

    override fun setObservers() {
        expandedAvailabilityCalendarViewModel.reservationTypeObservable.observe(
            this,
            Observer { notification ->
                if (notification.value != null) {
                    // The true flag is passed to the parent's handler; its meaning is defined
                    // there.
                    doOnReservationTypeFetched(notification.value!!, true)
                } else if (notification.error != null) {
                    doOnError(notification.error as SeatedNetworkErrorModel, null)
                } else {
                    // The dialog instance is created but show is not called on it here.
                    context?.let {
                        SeatedMessageDialog.newInstance(
                            it,
                            R.string.error,
                            "Error connecting server"
                        )
                    }
                }
                // Runs on every branch, so the spinner started in setUp is cleared on success and
                // on failure alike.
                hideProgressBar()
            })

        expandedAvailabilityCalendarViewModel.months.observe(this, Observer { notification ->
            hideProgressBar()
            // The cast assumes the notification carries the month list; a null value would throw.
            binding.calendarMonthRecyclerViewAdapter =
                CalendarMonthRecyclerViewAdapter(
                    notification.value as List<CalendarMonth>,
                    this
                )
        })

        expandedAvailabilityCalendarViewModel.dateTimeSlotsLoaded.observe(
            this,
            Observer {
                // Slot data arriving per date triggers a calendar rebuild, which then reaches the
                // months observer above.
                expandedAvailabilityCalendarViewModel.populateCalendar()
            })

        expandedAvailabilityCalendarViewModel.inviteeList.observe(this, Observer {
            if (it.value != null) {
                // The booker is counted in the party size, so invitees fit when they number at
                // most party size minus one; for example, 3 invitees with a party of 4 pass
                // straight through, while 3 with a party of 3 ask which guest to drop.
                if (
                    it.value!!.size <= PickerUtility.getPartySize() - 1
                ) {
                    // An empty list becomes null in getModifiedGuestList, so no removals are sent.
                    openReservationModificationBottomSheet(arrayListOf())
                } else {
                    val bottomSheet =
                        UpdateGuestListBottomSheet.newInstance(
                            it.value as ArrayList<ReservationInviteeDTO>,
                            { guestIdToBeRemoved ->
                                openReservationModificationBottomSheet(guestIdToBeRemoved)
                            },
                            updateGuestList = {
                            }
                        )
                    // Assumes the hosting context is an AppCompatActivity; any other host makes
                    // the cast throw.
                    bottomSheet.show(
                        (context as AppCompatActivity).supportFragmentManager,
                        "update_guest_list_bottom_sheet"
                    )
                }
            }
        })
    }

    fun openReservationModificationBottomSheet(guestRemovalIdList: ArrayList<Int>) {
        // Opens nothing unless the view model has both a selected slot and a restaurant.
        expandedAvailabilityCalendarViewModel.selectedTimeSlot?.let { timeSlot ->
            expandedAvailabilityCalendarViewModel.restaurant?.let {
                openBottomSheet(
                    ReservationModificationBottomSheet.newInstance(
                        restaurant = it,
                        selectedSlot = timeSlot,
                        reservationIntentSource = AmplitudeConstants.ReservationIntentSource.reservationModification,
                        callFromReservationConfirmed = { onDismissScreen() },
                        booking = expandedAvailabilityCalendarViewModel.booking,
                        guestRemovalIdList = getModifiedGuestList(guestRemovalIdList)
                    ),
                    "reservation_modification_bottom_sheet"
                )
            }
        }
        // Called whether or not the modification sheet was opened above.
        callFromReservationConfirmed()
    }

    private fun onDismissScreen() {
        // Allows dismissal after the host has saved its state, since the callback can fire from
        // another sheet at any time.
        dismissAllowingStateLoss()
    }

    override fun onContinueClick() {
        // Guards against a position left outside the list, for example when the list emptied after
        // scrolling; that case is logged to Crashlytics instead of selecting.
        if (currentSelectedSlotPosition in reservationRestaurantTimeSlots.indices)
            // Calls the parent's implementation directly, skipping this class's override, which
            // only moves the list.
            super.onTimeSlotClicked(
                RestaurantTimeSlotType.TimeSlot,
                reservationRestaurantTimeSlots[currentSelectedSlotPosition].restaurant,
                reservationRestaurantTimeSlots[currentSelectedSlotPosition].timeSlot
            )
        else FirebaseCrashlytics.getInstance()
            .recordException(Throwable("Expanded Availability Res Mod Padding Crash."))
    }

    /**
     * The offset is converted by SeatedUtils.getPixel with the screen's display metrics before it
     * reaches the layout manager.
     */
    fun scrollToPositionWithOffset(position: Int, offset: Int) {
        (binding.timeSlotsRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            position,
            SeatedUtils.getPixel(offset.toFloat(), context?.resources?.displayMetrics!!)
        )
        // Set right away rather than waiting for the idle callback, so the position is already
        // right if Continue is pressed before scrolling settles.
        currentSelectedSlotPosition = position
    }

    fun populateTimeSlots(slotData: SlotsContainerDTO?, timeSelected: Boolean = false) {
        // Cleared first so a date with no slot data shows an empty list instead of the previous
        // date's slots.
        reservationRestaurantTimeSlots.clear()
        slotData?.reservationSlots?.let { reservationSlots ->
            binding.apply {
                showTimeSlots = true
                showUnavailable = true
            }
            for (i in reservationSlots) {
                // Slots flagged bogus never reach the list, so list indices count real slots only.
                if (!i.isBogus)
                    expandedAvailabilityCalendarViewModel.restaurant?.let { restaurant ->
                        reservationRestaurantTimeSlots.add(
                            RestaurantTimeSlot(
                                i,
                                restaurant,
                                TimeSlotType.CustomTime
                            )
                        )
                    }
            }
            binding.timeSlotsAdapter?.updateList(reservationRestaurantTimeSlots)
            binding.showUnavailable = false
            // Clamps the old position to the new list before the booking position is worked out.
            setCurrentTimeSlot()

            expandedAvailabilityCalendarViewModel.booking?.let { booking ->
                bookedReservationSlotPosition = if (bookedReservationSlotPosition != null && currentSelectedTimeSlot != null && !timeSelected)
                    SeatedUtils.getPositionOfATimeSlotInTimeSlotRecyclerView(
                        reservationRestaurantTimeSlots,
                        currentSelectedTimeSlot!!.timeSlot.slotAsIfUtc,
                        booking.startTimeAsIfUTC
                    )
                else
                    SeatedUtils.getPositionOfATimeSlotInTimeSlotRecyclerView(
                        reservationRestaurantTimeSlots,
                        booking.startTimeAsIfUTC
                    )


                // When the booking's slot is found, the button is re-evaluated against it and the
                // list scrolls there.
                bookedReservationSlotPosition?.let { position ->

                    val currentSlotPosition =
                        expandedAvailabilityCalendarViewModel.booking?.startTimeAsIfUTC?.let {
                            SeatedUtils.getPositionOfATimeSlotInTimeSlotRecyclerView(
                                reservationRestaurantTimeSlots,
                                it
                            )
                        }


                    // Same rule as the scroll listener: Continue stays disabled only when the
                    // position is the booking's own slot and the party size is unchanged.
                    binding.isContinueButtonEnabled = !(
                            (currentSlotPosition != null && currentSlotPosition == position) &&
                                    (booking != null && booking.partySize.toInt() == PickerUtility.getPartySize())
                            )
                    scrollToPositionWithOffset(position, 10)
                }
                    ?: let {
                        currentSelectedSlotPosition = 0
                        binding.isContinueButtonEnabled = true
                    }

            }
        } ?: run {
            // No slot data at all: the adapter gets the emptied list and the unavailable state is
            // shown.
            binding.timeSlotsAdapter?.updateList(reservationRestaurantTimeSlots)
            binding.showUnavailable = true
        }
    }

    override fun onDateSelected(
        itemCalendarDateBinding: ItemCalendarDateBinding,
        slotData: SlotsContainerDTO?,
        firstSelect: Boolean,
        isLastItem: Boolean
    ) {
        // The first selection comes from the calendar's own initial pass and is honoured only for
        // the booking's date, so the sheet opens on the booked day.
        if (firstSelect) {
            // The month read from the booking is incremented by one before comparing, so the two
            // sources number months offset by one; day and month are compared, not year.
            if (SeatedDateTimeUtils.getDateFromString(expandedAvailabilityCalendarViewModel.booking!!.startTimeAsIfUTC).date.toString() == itemCalendarDateBinding.date &&
                SeatedDateTimeUtils.getDateFromString(expandedAvailabilityCalendarViewModel.booking!!.startTimeAsIfUTC).month + 1 == itemCalendarDateBinding.month
            ) {
                selectDate(itemCalendarDateBinding, slotData)
                populateTimeSlots(slotData)
                binding.showSlotsBar = true
            }
        } else {
            // Tapping the date already selected returns early and leaves the slot list and the
            // walk-in flag untouched.
            if (itemCalendarDateBinding != lastSelectedItemCalendarBinding) {
                selectDate(itemCalendarDateBinding, slotData)
                // The true flag makes populateTimeSlots locate the booking by its start time
                // alone.
                populateTimeSlots(slotData, true)
                binding.showSlotsBar = true
            } else return
        }
        binding.showWalkinNow = false

    }

    /**
     * Returns null instead of an empty list, so an empty removal list reaches the modification
     * sheet as null.
     */
    private fun getModifiedGuestList(guestRemovalIdList: ArrayList<Int>): ArrayList<Int>? =
        if (guestRemovalIdList.isEmpty()) {
            null
        } else {
            guestRemovalIdList
        }

    /**
     * Taps only move the list to the tapped slot and refresh the button; the actual selection
     * happens on Continue.
     */
    override fun onTimeSlotClicked(
        type: RestaurantTimeSlotType,
        restaurant: Restaurant,
        timeSlot: RestaurantTimeSlots
    ) {
        // A slot that cannot be found in the current list is ignored.
        val selectPosition = SeatedUtils.getPositionOfATimeSlotInTimeSlotRecyclerView(
            reservationRestaurantTimeSlots,
            timeSlot.slotAsIfUtc
        ) ?: return
        val currentSlotPosition = expandedAvailabilityCalendarViewModel.booking?.startTimeAsIfUTC?.let {
            SeatedUtils.getPositionOfATimeSlotInTimeSlotRecyclerView(
                reservationRestaurantTimeSlots,
                it
            )
        }
        binding.isContinueButtonEnabled = !(
                (currentSlotPosition != null && currentSlotPosition == selectPosition) &&
                        (expandedAvailabilityCalendarViewModel.booking != null && expandedAvailabilityCalendarViewModel.booking!!.partySize.toInt() == PickerUtility.getPartySize())
                )
        scrollToPositionWithOffset(selectPosition, 10)
    }

    fun setCurrentTimeSlot() {
        // Clamps to the last index; for example 5 slots with position 7 gives 4, and an empty list
        // gives -1, which is reset to 0.
        if (currentSelectedSlotPosition >= reservationRestaurantTimeSlots.size) {
            currentSelectedSlotPosition = reservationRestaurantTimeSlots.size - 1
            if (reservationRestaurantTimeSlots.size == 0) currentSelectedSlotPosition = 0
        }
        // Null when the list is empty, since getOrNull(0) on an empty list returns null.
        currentSelectedTimeSlot =
            reservationRestaurantTimeSlots.getOrNull(currentSelectedSlotPosition)
    }

    companion object {
        private const val BOOKING = "booking"
        /**
         * Tag that callers can use when showing this sheet.
         */
        internal val TAG = "expanded_calendar_reservation_modification_bottom_sheet"
        fun newInstance(
            booking: Booking,
            callFromReservationConfirmed: () -> Unit
        ): ExpandedCalendarReservationModificationBottomSheet {
            val fragment =
                ExpandedCalendarReservationModificationBottomSheet()
            // The callback is kept on the instance only; the bundle below holds just the booking.
            fragment.callFromReservationConfirmed = callFromReservationConfirmed
            fragment.arguments =
                Bundle().apply {
                    // Booking must be Serializable for this; setUp reads it back under the same
                    // key.
                    putSerializable(BOOKING, booking)
                }
            return fragment
        }
    }
}
