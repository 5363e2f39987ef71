/*
 * Shows a calendar bottom sheet for moving an existing booking to a new date and time. setUp reads
 * the Booking from the arguments, loads its restaurant and party size into the shared view model
 * and PickerUtility, and asks for slots. The results come back through flows observed in
 * setObservers. Picking a date fills the time-slot list and scrolls to the booked slot, and an
 * idle scroll records the slot under the snap. Continue sends that slot to the parent class. When
 * invitees arrive, the sheet may ask the user to drop guests before
 * ReservationModificationBottomSheet opens.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.RestaurantTimeSlots
import com.bribenor.data.dto.ReservationInviteeDTO
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.SlotsContainerDTO
import com.bribenor.data.resource.Resource
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.core.models.legacy.toDataRestaurant
import com.vc.voco.core.models.legacy.toLegacyRestaurant
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.databinding.BottomSheetExpandedAvailabilityCalendarBinding
import com.vc.voco.databinding.ItemCalendarDateBinding
import com.vc.voco.features.search.models.RestaurantTimeSlot
import com.vc.voco.features.search.models.RestaurantTimeSlotType
import com.vc.voco.features.search.models.TimeSlotType
import com.vc.voco.features.search.views.adapters.CalendarMonthRecyclerViewAdapter
import com.vc.voco.features.search.views.adapters.TimeSlotRecyclerViewAdapter
import com.vc.voco.features.search.views.bottomsheets.ExpandedAvailabilityCalendarBottomSheet
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

/**
 * The callback is held only by this instance, not in the arguments Bundle. A fragment rebuilt
 * through the no-argument constructor therefore has it null, and its later ?.invoke does nothing.
 */
class ExpandedCalendarReservationModificationBottomSheet(private val callFromReservationConfirmed:  (() -> Unit)? = null) :
    ExpandedAvailabilityCalendarBottomSheet() {
    companion object {
        const val TAG = "expanded_calendar_reservation_modification_bottom_sheet"
        private const val BOOKING = "booking"

        /**
         * The booking is serialized into the arguments under BOOKING, and setUp reads it back from
         * there.
         */
        fun newInstance(booking: Booking,callFromReservationConfirmed: () -> Unit
        ): ExpandedCalendarReservationModificationBottomSheet {
            val bottomSheet = ExpandedCalendarReservationModificationBottomSheet(callFromReservationConfirmed)
            val args = Bundle()
            args.putSerializable(BOOKING, booking)
            bottomSheet.arguments = args
            return bottomSheet
        }
    }
    /**
     * This is the same list object handed to the adapter. populateTimeSlots refills it in place,
     * so its indices match adapter positions, and both position fields index into it.
     */
    private var reservationRestaurantTimeSlots = ArrayList<RestaurantTimeSlot>()
    /**
     * It stays null until the first populateTimeSlots. After that it holds the index the Continue
     * rule compares against.
     */
    private var bookedReservationSlotPosition: Int? = null
    /**
     * Scroll idle events and scrollToPositionWithOffset update it, and onContinueClick reads it.
     * It can be -1 when no item is fully visible, which is why onContinueClick checks for a value
     * of at least zero.
     */
    private var currentSelectedSlotPosition = 0
    /**
     * setCurrentTimeSlot stores it. populateTimeSlots uses it to place the selection again when a
     * refill was not started by a date tap.
     */
    private var currentSelectedTimeSlot: RestaurantTimeSlot? = null


    /**
     * The booking must be set first, because the restaurant and party size are read from it with
     * !!. newInstance always stores one.
     */
    override fun setUp() {
        showProgressBar()
        PickerUtility.saveExpandedAvailabilityPartySize()
        val bundle = arguments

        val booking = when {
            // The typed getSerializable overload exists only from API 33, so older versions fall
            // back to the untyped call with a safe cast.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> bundle?.getSerializable(BOOKING, Booking::class.java)
            else -> bundle?.getSerializable(BOOKING) as? Booking
        }
        expandedAvailabilityCalendarViewModel.booking = booking
        expandedAvailabilityCalendarViewModel.restaurant = expandedAvailabilityCalendarViewModel.booking!!.restaurant.toLegacyRestaurant()
        PickerUtility.savePartySize(expandedAvailabilityCalendarViewModel.booking!!.partySize.toInt())
        // The response is not returned here. It arrives through the shared flows collected in
        // setObservers.
        expandedAvailabilityCalendarViewModel.getExpandedAvailableSlots()
    }

    override fun initViews(binding: BottomSheetExpandedAvailabilityCalendarBinding) {
        val snapHelper: SnapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding.timeSlotsRecyclerView)

        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Reading only on IDLE means the position is taken after the snap helper has
                // settled the list.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    currentSelectedSlotPosition =
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()


                    // Continue is disabled only when the settled slot is the booked one and the
                    // party size is unchanged. For example, with the booking at index 3 and party
                    // size 2 unchanged, settling on 3 disables Continue and settling on 4 enables
                    // it.
                    binding.isContinueButtonEnabled =
                        !(currentSelectedSlotPosition == bookedReservationSlotPosition && expandedAvailabilityCalendarViewModel.booking != null
                                && expandedAvailabilityCalendarViewModel.booking!!.partySize.toInt() == PickerUtility.partySize)
                }
            }
        }

        binding.restaurantName = expandedAvailabilityCalendarViewModel.booking!!.restaurant!!.name
        binding.guestLabel = if (PickerUtility.partySize == 1) "Guest" else "Guests"
        binding.clickListeners = this
        binding.guestsNumber = PickerUtility.partySize
        // The calendar, time slots and walk-in parts start hidden until slot data arrives.
        // Continue is shown but starts disabled.
        binding.showUnavailable = false
        binding.showSlotsBar = false
        binding.showTimeSlots = false
        binding.showWalkinNow = false
        binding.showWalkin = false
        binding.showContinueButton = true
        binding.isContinueButtonEnabled = false
        binding.scrollListener = scrollListener

        // The adapter's click lambda does nothing here, so selection comes from scrolling plus the
        // onTimeSlotClicked override.
        binding.timeSlotsAdapter = TimeSlotRecyclerViewAdapter(
            reservationRestaurantTimeSlots
        ) { _, _, _ -> }
    }

    /**
     * Each collector restarts whenever the sheet reaches STARTED. collectLatest cancels an
     * unfinished handler when a newer value is emitted.
     */
    override fun setObservers() {
        // reservation modification flow response
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                expandedAvailabilityCalendarViewModel.reservationTypeSharedFlow.collectLatest { response ->
                    hideProgressBar()
                    when (response) {
                        is Resource.Failure -> {
                            doOnError((response.throwable as SeatedNetworkErrorModel))
                        }
                        is Resource.Loading -> {
                        }
                        is Resource.Success -> {
                            doOnReservationTypeFetched(response.data,true)
                        }
                    }
                }
            }
        }

        // loaded calendar months
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                expandedAvailabilityCalendarViewModel.monthsSharedFlow.collectLatest { data ->
                    hideProgressBar()
                    // A fresh adapter is built for each months emission, with this sheet as its
                    // listener, so date taps come back to onDateSelected.
                    binding.calendarMonthRecyclerViewAdapter =
                        CalendarMonthRecyclerViewAdapter(data, this@ExpandedCalendarReservationModificationBottomSheet)
                }
            }
        }

        // observer for dateTimeSlotsLoadedSharedFlow
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                expandedAvailabilityCalendarViewModel.dateTimeSlotsLoadedSharedFlow.collectLatest { response ->
                    when (response) {
                        is Resource.Failure -> {
                        }
                        is Resource.Loading -> {
                        }
                        is Resource.Success -> {
                            // Only a successful slot load moves on to populateCalendar. Failure
                            // and loading are ignored here.
                            expandedAvailabilityCalendarViewModel.populateCalendar()
                        }
                    }
                }
            }
        }

        // invitee list; asks for guests to remove when there are more invitees than the party size allows
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                expandedAvailabilityCalendarViewModel.inviteeListSharedFlow.collectLatest { response ->
                    when (response) {
                        is Resource.Failure -> {
                        }
                        is Resource.Loading -> {
                        }
                        is Resource.Success -> {
                            val data = response.data
                            // The party size minus one is the cap. For example, with party size 3,
                            // up to 2 invitees go straight on, while 3 invitees open the guest
                            // list sheet.
                            if(data.size > PickerUtility.partySize-1 ) {
                                // The sheet receives openReservationModificationBottomSheet as its
                                // callback, so the guest ids chosen there continue the same flow.
                                val updateGuestBottomSheet = UpdateGuestListBottomSheet.newInstance(
                                    response.data as ArrayList<ReservationInviteeDTO>, this@ExpandedCalendarReservationModificationBottomSheet::openReservationModificationBottomSheet
                                ) {
                                }
                                updateGuestBottomSheet.show(
                                    (context as AppCompatActivity).supportFragmentManager,
                                    "update_guest_list_bottom_sheet"
                                )
                            }else {
                                // An empty list is turned into a null guestRemovalIdList when the
                                // modification sheet is built.
                                openReservationModificationBottomSheet(arrayListOf())
                            }
                        }
                    }
                }
            }
        }
    }



    /**
     * The modification sheet opens only when both a selected slot and a restaurant exist. The
     * confirmation callback still runs in either case.
     */
    fun openReservationModificationBottomSheet(guestRemovalIdList: ArrayList<Int>) {
        if (expandedAvailabilityCalendarViewModel.selectedTimeSlot != null && expandedAvailabilityCalendarViewModel.restaurant != null) {
            val reservationBottomSheet = ReservationModificationBottomSheet.newInstance(
                restaurant = expandedAvailabilityCalendarViewModel.restaurant!!.toDataRestaurant(),
                timeSlot = expandedAvailabilityCalendarViewModel.selectedTimeSlot!!,
                source = AmplitudeConstants.ReservationIntentSource.reservationModification,
                callbackToDismiss = ::onDismissScreen,
                booking= expandedAvailabilityCalendarViewModel.booking,
                guestRemovalIdList = if (guestRemovalIdList.isEmpty()) null else guestRemovalIdList
            )
            openBottomSheet(reservationBottomSheet, "reservation_modification_bottom_sheet")
        }
        callFromReservationConfirmed?.invoke()
    }

    fun onDismissScreen(){
        // Using the allowing-state-loss variant means a dismissal coming from a callback after the
        // state has been saved does not throw.
        dismissAllowingStateLoss()
    }

    /**
     * This uses the slot under the snap, not a tapped one, and calls the parent's
     * onTimeSlotClicked directly. That skips this class's override, which only scrolls.
     */
    override fun onContinueClick() {
        if (reservationRestaurantTimeSlots.isNotEmpty() && currentSelectedSlotPosition >= 0) {
            super.onTimeSlotClicked(
                RestaurantTimeSlotType.TimeSlot,
                reservationRestaurantTimeSlots[currentSelectedSlotPosition].restaurant,
                reservationRestaurantTimeSlots[currentSelectedSlotPosition].timeSlot
            )
        }
        else{
            FirebaseCrashlytics.getInstance().recordException(Throwable("Expanded Availability Res Mod Padding Crash."))
        }
    }

    /**
     * To scroll the time slot list to the given slot
     * @param position Position of the item to scroll
     * @param padding Padding at start in the snapped linear layout
     */
    private fun scrollToPositionWithOffset(position: Int, padding: Int) {
        (binding.timeSlotsRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            position,
            context?.resources!!.displayMetrics!!.run {
                SeatedUtils.getPixel(padding.toFloat(), this)
            })
        currentSelectedSlotPosition = position
    }


    /**
     * To populate time slots (slot recycler view) according to the selected date
     * @param slotData To get time slots data fetched according to selected date
     */
    private fun populateTimeSlots(slotData: SlotsContainerDTO?, timeSelected: Boolean = false) {
        // The list is cleared in place because the adapter holds the same list object.
        reservationRestaurantTimeSlots.clear()
        // This is a three-way flag. Null means no list was shown for the booking, true means the
        // booked position was found, and false means slots were shown without a matched position.
        var isSelectedSlotFound: Boolean? = null
        slotData?.let {
            it.reservationSlots?.let { reservationSlots ->
                binding.showTimeSlots = true
                binding.showUnavailable = true
                reservationSlots.forEach {
                    // Bogus slots are skipped. A null restaurant adds nothing, which leaves the
                    // list empty.
                    if(!it.isBogus) {
                        expandedAvailabilityCalendarViewModel.restaurant?.let { restaurant ->
                            val timeSlot = RestaurantTimeSlot(it, restaurant.toDataRestaurant(), TimeSlotType.CustomTime)
                            reservationRestaurantTimeSlots.add(timeSlot)
                        }
                    }
                }
                binding.timeSlotsAdapter?.updateList(reservationRestaurantTimeSlots)
                binding.showUnavailable = false

                // This clamps the old selection into the new list before it is placed again.
                setCurrentTimeSlot()

                expandedAvailabilityCalendarViewModel.booking?.let{ booking->
                    bookedReservationSlotPosition = if(bookedReservationSlotPosition == null || timeSelected) {
                        SeatedUtils.getPositionOfATimeSlotInTimeSlotRecyclerView(
                            reservationRestaurantTimeSlots,
                            booking.startTimeAsIfUTC
                        )
                    }else{
                        currentSelectedTimeSlot?.let { time->
                            SeatedUtils.getPositionOfATimeSlotInTimeSlotRecyclerView(
                                reservationRestaurantTimeSlots,
                                time.timeSlot.slotAsIfUtc,
                                booking.startTimeAsIfUTC
                            )
                        }
                    }
                    // When a position is found, the Continue state is based on where the booking's
                    // start sits in this new list, and the list scrolls there with padding 10.
                    bookedReservationSlotPosition?.let {position->
                        isSelectedSlotFound = true
                        binding.isContinueButtonEnabled =
                            !(position == expandedAvailabilityCalendarViewModel.booking?.startTimeAsIfUTC?.let {
                                SeatedUtils.getPositionOfATimeSlotInTimeSlotRecyclerView(reservationRestaurantTimeSlots, it)
                            } && expandedAvailabilityCalendarViewModel.booking != null
                                    && expandedAvailabilityCalendarViewModel.booking!!.partySize.toInt() == PickerUtility.partySize)
                        scrollToPositionWithOffset(
                            position,
                            10
                        )
                    }

                    // If no position matched, the first slot becomes current and Continue is
                    // enabled.
                    if(isSelectedSlotFound == null){
                        currentSelectedSlotPosition = 0
                        binding.isContinueButtonEnabled = true
                        // slots were shown for the booking, so the unavailable state below is skipped
                        isSelectedSlotFound = false
                    }
                }
            }
        }

        // This is reached only when there was no slot container, no reservationSlots or no
        // booking, and it shows the unavailable state.
        if(isSelectedSlotFound == null) {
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
        // On the first selection, only the cell matching the booking's date is acted on, so the
        // sheet opens on the booked day. The month is compared after adding one, so a parsed month
        // of 6 matches cell month 7.
        if (firstSelect) {
            if (SeatedDateTimeUtils.getDateFromString(expandedAvailabilityCalendarViewModel.booking!!.startTimeAsIfUTC).date.toString() == itemCalendarDateBinding.date
                && SeatedDateTimeUtils.getDateFromString(expandedAvailabilityCalendarViewModel.booking!!.startTimeAsIfUTC).month + 1  == itemCalendarDateBinding.month) {
                selectDate(itemCalendarDateBinding, slotData)
                populateTimeSlots(slotData)
                binding.showSlotsBar = true
            }
        } else {
            // Tapping the already selected cell returns early, which keeps the current list and
            // scroll position.
            if (itemCalendarDateBinding == lastSelectedItemCalendarBinding) {
                return
            }
            selectDate(itemCalendarDateBinding, slotData)
            // Passing true makes populateTimeSlots look up the booking's start time again in the
            // new day's slots.
            populateTimeSlots(slotData, true)
            binding.showSlotsBar = true
        }
        binding.showWalkinNow = false
    }

    override fun onTimeSlotClicked(
        type: RestaurantTimeSlotType,
        restaurant: Restaurant,
        timeSlot: RestaurantTimeSlots
    ) {
        // A time that is not in the list gives null, and the tap then does nothing.
        val position = SeatedUtils.getPositionOfATimeSlotInTimeSlotRecyclerView(reservationRestaurantTimeSlots, timeSlot.slotAsIfUtc)
        position?.let {
            // This is the same rule as the scroll listener: Continue is disabled only on the
            // booked slot with an unchanged party size.
            binding.isContinueButtonEnabled =
                !(it == expandedAvailabilityCalendarViewModel.booking?.startTimeAsIfUTC?.let {
                    SeatedUtils.getPositionOfATimeSlotInTimeSlotRecyclerView(reservationRestaurantTimeSlots, it)
                } && expandedAvailabilityCalendarViewModel.booking != null
                        && expandedAvailabilityCalendarViewModel.booking!!.partySize.toInt() == PickerUtility.partySize)
            scrollToPositionWithOffset(it, 10)
        }
    }

    /**
     * Keeps the current selected position within the list and stores the time slot at that position
     */
    private fun setCurrentTimeSlot() {
        // With an empty list the selection is left untouched.
        if (reservationRestaurantTimeSlots.isNotEmpty()) {
            // A position past the end is pulled back to the last index. For example, position 7
            // with 5 slots becomes 4.
            if (currentSelectedSlotPosition >= reservationRestaurantTimeSlots.size) {
                currentSelectedSlotPosition = reservationRestaurantTimeSlots.size - 1
                if (reservationRestaurantTimeSlots.size == 0)
                    currentSelectedSlotPosition = 0
            }
            if (currentSelectedSlotPosition < 0)
                currentSelectedSlotPosition = 0
            currentSelectedTimeSlot = reservationRestaurantTimeSlots[currentSelectedSlotPosition]
        }
    }
}
