/*
 * Shows a restaurant's availability across calendar dates for the current party size, so the user
 * can pick a date and then a reserved time slot or a walk-in. setUp copies the restaurant and
 * shareable list from the arguments into the injected view model, saves the party size and starts
 * the slot fetch, while setObservers keeps three collectors running whenever the sheet is STARTED.
 * Date cells report back through onDateSelected, which picks a default date relative to
 * PickerUtility.date. selectDate then either fetches ERB slots or renders the day's slots at once.
 * The plus and minus buttons change the shared PickerUtility party size and refetch, and onDismiss
 * reinstates the size saved in setUp.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.RestaurantTimeSlots
import com.bribenor.data.dto.SeatingPreference
import com.bribenor.data.dto.SeatingPreferenceVariantType
import com.bribenor.data.dto.ShareableListItem
import com.bribenor.data.dto.SlotsContainerDTO
import com.vc.voco.R
import com.vc.voco.core.Modality
import com.vc.voco.core.base.viewmodels.ErbViewModel
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.models.legacy.isERBSlotsEnabled
import com.vc.voco.core.models.legacy.toDataRestaurant
import com.vc.voco.core.models.Restaurant as LegacyRestaurant
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.core.utils.PickerUtilityValues
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility
import com.vc.voco.databinding.BottomSheetExpandedAvailabilityCalendarBinding
import com.vc.voco.databinding.ItemCalendarDateBinding
import com.vc.voco.features.search.models.RestaurantTimeSlot
import com.vc.voco.features.search.models.RestaurantTimeSlotType
import com.vc.voco.features.search.models.TimeSlotType
import com.vc.voco.features.search.viewmodels.ExpandedAvailabilityCalendarViewModel
import com.vc.voco.features.search.views.adapters.TimeSlotRecyclerViewAdapter
import com.vc.voco.features.search.views.adapters.viewholders.CalendarDateViewHolder
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

open class ExpandedAvailabilityCalendarBottomSheet : SeatedBottomSheetDialogBindingFragment<BottomSheetExpandedAvailabilityCalendarBinding>(), CalendarDateViewHolder.Listener, ReservationBookingMasterBottomSheetDialogFragment.OnReservationComplete,
    ExpandedAvailabilityCalendarViewModel.ExpandedAvailabilityClickListeners {

    /**
     * Assumes PickerUtility.date is laid out as yyyy-MM-dd: characters 5–6 are the month and 8–9
     * the day, and characters 0–3 the year. These values are read once, when the fragment is
     * built, and toInt throws if those characters are not digits.
     */
    private val pickerSelectedMonth: Int = PickerUtility.date.substring(5, 7).toInt()
    private val pickerSelectedDate: Int = PickerUtility.date.substring(8, 10).toInt()
    private val pickerSelectedYear: Int = PickerUtility.date.substring(0, 4).toInt()

    /**
     * Fallback default: the latest cell seen during the first-select pass that has slot data but
     * falls before the picker date, since each such cell overwrites it.
     */
    private var lastAvailableBeforePickerDateBinding: ItemCalendarDateBinding? = null
    /**
     * Always assigned together with lastAvailableBeforePickerDateBinding, and read only after that
     * binding is non-null, so it is initialized whenever it is read.
     */
    private lateinit var lastAvailableBeforePickerDateSlotData: SlotsContainerDTO

    val expandedAvailabilityCalendarViewModel: ExpandedAvailabilityCalendarViewModel by inject()
    internal val commonEventUtility: CommonEventUtility by inject()

    /**
     * The currently selected date cell, null until a default or tapped date is chosen. selectDate
     * clears isSelected on the previous cell before replacing it.
     */
    protected var lastSelectedItemCalendarBinding: ItemCalendarDateBinding? = null
    /**
     * Stays null unless the parent fragment implements the interface, in which case completion is
     * also forwarded upward.
     */
    private var reservationCallback: ReservationBookingMasterBottomSheetDialogFragment.OnReservationComplete? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // A parent of another type throws on the cast, and so does a null parentFragment cast
            // to a non-null type; both are swallowed and leave the callback null.
            reservationCallback = parentFragment as ReservationBookingMasterBottomSheetDialogFragment.OnReservationComplete
        } catch (_: Exception) {
            // No parent listening for completed reservations
        }
    }

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_expanded_availability_calendar
    }

    override fun getProgressBar(): ImageView {
        return binding.root.findViewById(R.id.progressBar)
    }

    override fun setUp() {
        showProgressBar()

        // Remember the party size so it can be reinstated on dismiss
        PickerUtility.saveExpandedAvailabilityPartySize()

        // On API 33 and above the typed getSerializable overload is used. Older versions use the
        // untyped call with a safe cast, so a value of the wrong type becomes null.
        expandedAvailabilityCalendarViewModel.restaurant = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable(RESTAURANT, LegacyRestaurant::class.java)
            } else {
                args.getSerializable(RESTAURANT) as? LegacyRestaurant
            }
        }

        expandedAvailabilityCalendarViewModel.shareableListItem = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable(SHAREABLE_LIST, ShareableListItem::class.java)
            } else {
                args.getSerializable(SHAREABLE_LIST) as? ShareableListItem
            }
        }

        // Runs only after both arguments have been stored on the view model.
        expandedAvailabilityCalendarViewModel.getExpandedAvailableSlots()
    }

    override fun initViews(binding: BottomSheetExpandedAvailabilityCalendarBinding) {
        val restaurant = expandedAvailabilityCalendarViewModel.restaurant

        binding.restaurantName = restaurant?.name
        // The label follows the party size: 1 gives "Guest", 2 or more gives "Guests". The plus
        // and minus handlers repeat this rule.
        binding.guestLabel = if (PickerUtility.partySize == 1) "Guest" else "Guests"
        // Every slot section starts hidden; populateTimeSlots turns them on once a date has been
        // selected.
        binding.showWalkin = false
        binding.showWalkinNow = false
        binding.showUnavailable = false
        binding.showTimeSlots = false
        binding.guestsNumber = PickerUtility.partySize
        binding.clickListeners = this
        binding.showSlotsBar = false

        // setPadding takes raw pixels, so this is 16 px, not 16 dp.
        binding.timeSlotsRecyclerView.setPadding(16, 0, 16, 0)
    }

    override fun setObservers() {
        // `repeatOnLifecycle` unsubscribes from flows when lifecycle is STOPPED and re-subscribes when it's STARTED
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { observeMonths(this@ExpandedAvailabilityCalendarBottomSheet) }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeDateTimeSlotsLoaded()
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeReservationTypes()
            }
        }
    }

    /**
     * Returns without opening anything when the view model has no selected time slot or no
     * restaurant. orderId is passed as the seating preference and dormDetails as the restaurant's
     * seating preference.
     */
    internal fun openConfirmReservationBottomSheet(orderId: String?, dormDetails: SeatingPreference?, isSeatingPreferenceLocked: Boolean) {
        val timeSlot = expandedAvailabilityCalendarViewModel.selectedTimeSlot ?: return
        val restaurant = expandedAvailabilityCalendarViewModel.restaurant?.toDataRestaurant() ?: return

        PreReservationConfirmationScreenVariantB.newInstance(restaurant, timeSlot, AmplitudeConstants.ReservationIntentSource.expandedAvailability,
                seatingPreference = orderId, restaurantSeatingPreference = dormDetails, isTypePending = isSeatingPreferenceLocked, callBackToRequestScreen = ::openConfirmReservationBottomSheet)
            .also { openBottomSheet(it, "reservation_bottom_sheet_fragment") }
    }

    /**
     * Same guards and arguments as openConfirmReservationBottomSheet, but opens the
     * pending-request screen under its own fragment tag.
     */
    internal fun openRequestReservationBottomSheet(orderId: String?, dormDetails: SeatingPreference?, isSeatingPreferenceLocked: Boolean) {
        val timeSlot = expandedAvailabilityCalendarViewModel.selectedTimeSlot ?: return
        val restaurant = expandedAvailabilityCalendarViewModel.restaurant?.toDataRestaurant() ?: return

        PrePendingReservationScreenVariantB.newInstance(restaurant, timeSlot, AmplitudeConstants.ReservationIntentSource.expandedAvailability,
                seatingPreference = orderId, restaurantSeatingPreference = dormDetails, isTypePending = isSeatingPreferenceLocked, callBackToConfirmScreen = ::openRequestReservationBottomSheet)
            .also { openBottomSheet(it, "pending_reservation_bottom_sheet_fragment") }
    }

    /**
     * A modification only refreshes the invitee list. Otherwise the city's config is read from
     * remote config, and ReservationTypeCityCallback opens the request or confirm screen that fits
     * the booking type and the city's seating preference type.
     */
    fun doOnReservationTypeFetched(booking: Booking, isModification: Boolean = false) {
        // The modification path needs no selected slot; the other path silently does nothing
        // without a selected slot or restaurant.
        if (isModification) {
            expandedAvailabilityCalendarViewModel.fetchReservationInviteeList()
        } else {
            val timeSlot = expandedAvailabilityCalendarViewModel.selectedTimeSlot ?: return
            val restaurant = expandedAvailabilityCalendarViewModel.restaurant ?: return
            val cityId = restaurant.neighborhood.cityId
            RemoteConfigUtility.getCityOrCurrentDDTSelectionFromFirebaseConfig(cityId, ReservationTypeCityCallback(booking, this, restaurant.toDataRestaurant(), timeSlot))
        }
    }

    /**
     * Sends the city, seating-preference and booking-initiated events for every slot type before
     * acting on it. Types other than TimeSlot, WalkIn and WalkInNow get only these events.
     */
    protected open fun onTimeSlotClicked(type: RestaurantTimeSlotType, restaurant: Restaurant, timeSlot: RestaurantTimeSlots) {
        commonEventUtility.sendTimeSlotClickCityEvent(restaurant.city.name)
        commonEventUtility.sendTimeSlotClickSeatingPreferenceEvent(restaurant.availableSeatingOption)
        commonEventUtility.sendBookingInitiatedFromRDPEvent(restaurant, Modality.dine_in.rawValue, PickerUtilityValues.getDate(), PickerUtilityValues.getTime(), PickerUtility.partySize)
        when (type) {
            RestaurantTimeSlotType.TimeSlot -> {
                // A regular slot shows progress while the view model resolves the reservation type
                // for this slot.
                showProgressBar()
                expandedAvailabilityCalendarViewModel.getReservationType(timeSlot)
            }
            RestaurantTimeSlotType.WalkIn, RestaurantTimeSlotType.WalkInNow -> {
                // The reservation-intent event is sent only when the restaurant has a primary ERB
                // provider, but the walk-in screen opens either way.
                restaurant.primaryErbProvider?.let { erb ->
                    commonEventUtility.sendReservationIntentEvent(
                        restaurant,
                        AmplitudeConstants.ReservationIntentEventAttributeValue.walkIn,
                        AmplitudeConstants.ReservationIntentSource.expandedAvailability,
                        restaurant.isERBSlotsEnabled(),
                        erb,
                        SeatingPreferenceVariantType.seatingPreferenceType,
                        shareableListId = expandedAvailabilityCalendarViewModel.shareableListItem?.id,
                        shareableListName = expandedAvailabilityCalendarViewModel.shareableListItem?.name
                    )
                }

                PreWalkInConfirmationScreenVariantB.newInstance(restaurant, timeSlot, source = AmplitudeConstants.ReservationIntentSource.expandedAvailability)
                    .also { openBottomSheet(it, "walk_in_now_bottom_sheet_fragment") }
            }
            else -> {}
        }
    }

    /**
     * Moves the selection to this cell, writes the day's slot data into the restaurant and a
     * freshly initialized ERB log, then takes either the ERB fetch path or the direct render path.
     */
    fun selectDate(
        itemCalendarDateBinding: ItemCalendarDateBinding,
        slotData: SlotsContainerDTO?
    ) {
        lastSelectedItemCalendarBinding?.apply {
            isSelected = false
        }
        lastSelectedItemCalendarBinding = itemCalendarDateBinding

        val restaurant = expandedAvailabilityCalendarViewModel.restaurant
        // Overwrites the restaurant's slotsData with the chosen day's data; a null slotData clears
        // it.
        restaurant?.slotsData = slotData

        expandedAvailabilityCalendarViewModel.initErbLoggingObject()
        ErbViewModel.erbLogRequestDTO?.seatedSlots?.fullDay = slotData

        // The ERB path needs slot data and the remote expandedAvailability toggle. It also needs
        // the restaurant not to report ERB slots disabled: a null restaurant yields null, and null
        // != false is true, so it passes.
        val isValidERBExpandedAvailabilitySlots =
            slotData != null && RemoteConfigUtility.getERBSolutionToggles(ErbViewModel.ERBSolutionToggles.expandedAvailability) &&
                    expandedAvailabilityCalendarViewModel.restaurant?.isERBSlotsEnabled() != false

        if (isValidERBExpandedAvailabilitySlots) {
            // Builds yyyy-MM-dd from the cell. For example, month 3 and date "7" in a year Y give
            // "Y-03-07".
            val selectedDate = "${getYear(itemCalendarDateBinding)}-${getMonth(itemCalendarDateBinding)}-${getDate(itemCalendarDateBinding)}"
            expandedAvailabilityCalendarViewModel.fetchExpandedAvailabilityERBSlotsForRestaurant(this, selectedDate)
            // Old slot sections are hidden and progress is shown while the ERB request runs.
            hideAllSlotData()
            showProgressBar()

            // Each ERB selection launches another collection of erbSlotDataObserver on the main
            // dispatcher, handing results to SelectDateResourceCollector.
            lifecycleScope.launch(Dispatchers.Main) {
                expandedAvailabilityCalendarViewModel.erbSlotDataObserver.collectLatest(lifecycleScope, SelectDateResourceCollector(this@ExpandedAvailabilityCalendarBottomSheet)::emit)
            }
        } else {
            // Without ERB, the slots already in slotData are rendered immediately.
            populateTimeSlots(slotData)
        }
    }

    /**
     * Zero-pads to two digits: month 3 becomes "03", month 11 stays "11".
     */
    private fun getMonth(itemCalendarDateBinding: ItemCalendarDateBinding): String {
        return if (itemCalendarDateBinding.month < 10) {
            "0${itemCalendarDateBinding.month}"
        } else {
            itemCalendarDateBinding.month.toString()
        }
    }

    private fun getDate(itemCalendarDateBinding: ItemCalendarDateBinding): String {
        // date is force-unwrapped and parsed, so a null or non-numeric date throws. Date "7"
        // becomes "07".
        return if (itemCalendarDateBinding.date!!.toInt() < 10) {
            "0${itemCalendarDateBinding.date}"
        } else {
            itemCalendarDateBinding.date.toString()
        }
    }

    // Calendar dates run forward from today, so a month earlier than the current one is next year.
    private fun getYear(itemCalendarDateBinding: ItemCalendarDateBinding): Int {
        val today = Calendar.getInstance()
        val year = today.get(Calendar.YEAR)
        // Example: in November, MONTH is 10, so 10 + 1 = 11. A cell for month 2 gives 2 < 11 and
        // belongs to next year, while a cell for month 11 gets this year.
        return if (itemCalendarDateBinding.month < today.get(Calendar.MONTH) + 1) year + 1 else year
    }


    /**
     * The firstSelect calls choose a default date, and isLastItem marks the final cell of that
     * pass. Other calls are user taps that switch the selection.
     */
    override fun onDateSelected(itemCalendarDateBinding: ItemCalendarDateBinding, slotData: SlotsContainerDTO?, firstSelect: Boolean, isLastItem: Boolean) {
        if (firstSelect) {
            // Example with the picker on month 5 day 10 of the same year: a cell for month 5 date
            // "8" with data is remembered as the fallback, while date "12" is selected at once.
            if (lastSelectedItemCalendarBinding == null) {
                slotData?.let {
                    // select only if slot data is present
                    if (getYear(itemCalendarDateBinding) < pickerSelectedYear ||
                        (getYear(itemCalendarDateBinding) == pickerSelectedYear && (itemCalendarDateBinding.month < pickerSelectedMonth ||
                        (itemCalendarDateBinding.month == pickerSelectedMonth && itemCalendarDateBinding.date!!.toInt() < pickerSelectedDate)))
                    ) {
                        // slot is before picker data
                        // In case we don't find a date after the picker date or less than picker date
                        // have a minimum fallback for default selection
                        lastAvailableBeforePickerDateBinding = itemCalendarDateBinding
                        lastAvailableBeforePickerDateSlotData = it
                    } else {
                        selectDate(itemCalendarDateBinding, it)
                    }
                }

                // When the last cell arrives and an earlier-than-picker date was remembered, that
                // date is selected. Cells without slot data are never remembered or selected here.
                if (isLastItem) {
                    if (lastAvailableBeforePickerDateBinding != null) {
                        selectDate(lastAvailableBeforePickerDateBinding!!, lastAvailableBeforePickerDateSlotData)
                    }
                }
            } else {
                // default selection already done
                // don't mess with selection
                if (lastSelectedItemCalendarBinding?.date == itemCalendarDateBinding.date &&
                    lastSelectedItemCalendarBinding?.month == itemCalendarDateBinding.month
                ) {
                    selectDate(itemCalendarDateBinding, slotData)
                }
            }

            // The slots bar appears only after some date has been selected.
            binding.showSlotsBar = lastSelectedItemCalendarBinding != null
        } else {
            // Tapping the already selected binding does nothing; any other cell is selected and
            // the bar is shown.
            if (itemCalendarDateBinding != lastSelectedItemCalendarBinding) {
                // select new date
                selectDate(itemCalendarDateBinding, slotData)
                binding.showSlotsBar = true
            }
        }
    }

    /**
     * Hides all four slot sections. Used before a refetch so stale slots are not shown while
     * loading.
     */
    private fun hideAllSlotData() {
        binding.showUnavailable = false
        binding.showWalkinNow = false
        binding.showWalkin = false
        binding.showTimeSlots = false
    }

    internal fun populateTimeSlots(slotData: SlotsContainerDTO?) {
        // The selected cell stays enabled only when it has slot data, and null data shows only the
        // unavailable section.
        lastSelectedItemCalendarBinding?.isSelected = true
        lastSelectedItemCalendarBinding?.isEnabled = slotData != null

        if (slotData == null) {
            binding.showUnavailable = true
            binding.showWalkinNow = false
            binding.showWalkin = false
            binding.showTimeSlots = false
            return
        }

        binding.showUnavailable = false
        binding.showWalkinNow = false
        binding.showWalkin = false
        binding.showTimeSlots = false
        // Walk-in-now takes precedence. The let block ends in an assignment and so yields Unit
        // rather than null, so the walk-in branch runs only when walkInNowSlot is null.
        slotData.walkInNowSlot?.let { slot ->
            binding.showWalkinNow = true
            binding.showWalkin = false
            binding.walkinTimeSlot = slot
        } ?: slotData.walkInSlot?.let { slot ->
            binding.showWalkinNow = false
            binding.showWalkin = true
            binding.walkinTimeSlot = slot
        }

        // Bogus slots are dropped. If the restaurant is null, the list stays empty while the
        // section is still shown.
        slotData.reservationSlots?.let { slots ->
            binding.showTimeSlots = true
            val list: MutableList<RestaurantTimeSlot> = arrayListOf()
            slots.forEach { slot ->
                if (!slot.isBogus) {
                    expandedAvailabilityCalendarViewModel.restaurant?.let {
                        list.add(RestaurantTimeSlot(slot, it.toDataRestaurant(), TimeSlotType.CustomTime))
                    }
                }
            }
            // Taps in the adapter go through onTimeSlotClicked, so subclasses overriding it see
            // these clicks too.
            binding.timeSlotsAdapter = TimeSlotRecyclerViewAdapter(list) { timeSlotType, restaurant, slot ->
                onTimeSlotClicked(timeSlotType, restaurant, slot)
            }
        }

        // After the sections are set, the valid slots are recorded on the ERB log and the calendar
        // slot data is logged for the restaurant.
        ErbViewModel.erbLogRequestDTO?.commonSlots = slotData.reservationValidSlots
        expandedAvailabilityCalendarViewModel.restaurant?.let { expandedAvailabilityCalendarViewModel.logCalendarSlotsData(it) }
    }

    /**
     * Does nothing when the view model has no restaurant.
     */
    override fun onWalkInTimeSlotClick(timeSlot: RestaurantTimeSlots) {
        expandedAvailabilityCalendarViewModel.restaurant?.let {
            onTimeSlotClicked(RestaurantTimeSlotType.WalkIn, it.toDataRestaurant(), timeSlot)
        }
    }

    /**
     * Does nothing when the view model has no restaurant.
     */
    override fun onWalkInNowTimeSlotClick(timeSlot: RestaurantTimeSlots) {
        expandedAvailabilityCalendarViewModel.restaurant?.let {
            onTimeSlotClicked(RestaurantTimeSlotType.WalkInNow, it.toDataRestaurant(), timeSlot)
        }
    }

    override fun onPlusClick() {
        val currentPax = PickerUtility.partySize
        // The size is capped at the restaurant's maxPartySize; with size 4 and max 4 nothing
        // happens. The force-unwrap throws if the restaurant is null.
        if (currentPax < expandedAvailabilityCalendarViewModel.restaurant?.maxPartySize!!) {
            showProgressBar()
            hideAllSlotData()

            val newGuestCount = currentPax + 1
            binding.guestsNumber = newGuestCount
            PickerUtility.savePartySize(newGuestCount)
            binding.guestLabel = if (PickerUtility.partySize == 1) "Guest" else "Guests"
            // The running slot request is cancelled before the new one is started for the changed
            // party size.
            expandedAvailabilityCalendarViewModel.cancelExpandedAvailableSlotsApi()
            expandedAvailabilityCalendarViewModel.getExpandedAvailableSlots()
        }
    }

    override fun onMinusClick() {
        val currentPax = PickerUtility.partySize
        // The party size never drops below 1: at 1 the click is ignored, and at 2 it becomes 1
        // with the label "Guest".
        if (currentPax > 1) {
            showProgressBar()
            hideAllSlotData()

            val newGuestCount = currentPax - 1
            binding.guestsNumber = newGuestCount
            PickerUtility.savePartySize(newGuestCount)
            binding.guestLabel = if (PickerUtility.partySize == 1) "Guest" else "Guests"
            expandedAvailabilityCalendarViewModel.cancelExpandedAvailableSlotsApi()
            expandedAvailabilityCalendarViewModel.getExpandedAvailableSlots()
        }
    }

    override fun onDismissClick() {
        dismissAllowingStateLoss()
    }

    /**
     * Completion is forwarded to the parent first. The sheet is then dismissed only while it is
     * still added, so a sheet already removed is not dismissed again.
     */
    override fun onReservationCompleted() {
        reservationCallback?.onReservationCompleted()

        // Dismiss the bottom sheet only if it's still added
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Pairs with saveExpandedAvailabilityPartySize in setUp, undoing party-size changes made
        // with the plus and minus buttons once the sheet closes.
        PickerUtility.reinstateExpandedPartySize()
    }

    companion object {
        /**
         * Public so that callers can show or find this sheet under a fixed tag.
         */
        const val TAG = "expanded_availability_calendar_bottom_sheet"
        private const val RESTAURANT = "restaurant"
        private const val SHAREABLE_LIST = "shareable_list"

        /**
         * Stores both values under the keys that setUp reads back. A null shareableListItem is
         * stored as null and read back as null.
         */
        fun newInstance(
            restaurant: LegacyRestaurant,
            shareableListItem: ShareableListItem? = null
        ): ExpandedAvailabilityCalendarBottomSheet {
            val fragment = ExpandedAvailabilityCalendarBottomSheet()
            val bundle = Bundle().apply {
                putSerializable(RESTAURANT, restaurant)
                putSerializable(SHAREABLE_LIST, shareableListItem)
            }
            fragment.arguments = bundle

            return fragment
        }
    }
}
