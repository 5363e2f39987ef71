/*
 * Backs an expanded availability calendar: it requests a restaurant's slot availability, keeps the
 * response, and turns it into month grids covering today through 30 days ahead. The usual order is
 * getExpandedAvailableSlots, which stores the response and then signals on
 * dateTimeSlotsLoadedSharedFlow, followed by populateCalendar, which reads that stored response
 * and emits the months on monthsSharedFlow. Choosing a slot goes through getReservationType, and
 * invitees are loaded for the held booking; each result arrives on its own shared flow. ERB slot
 * fetching goes through the ErbViewModel base, and its results are forwarded to
 * erbSlotDataObserver.
 */
package com.vc.voco.features.search.viewmodels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.bribenor.data.api.NetworkErrors
import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.BookingReservationRequest
import com.bribenor.data.dto.CalendarMonth
import com.bribenor.data.dto.DateTimeSlots
import com.bribenor.data.dto.ERBSlotsDTO
import com.bribenor.data.dto.ExpandedAvailabilityCalendarResponse
import com.bribenor.data.dto.ReservationInviteeDTO
import com.bribenor.data.dto.RestaurantTimeSlots
import com.bribenor.data.dto.ShareableListItem
import com.bribenor.data.repository.SearchRepo
import com.bribenor.data.resource.Resource
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.core.base.viewmodels.ErbViewModel
import com.vc.voco.core.enums.ERBLoggingResultType
import com.vc.voco.core.enums.ERBLoggingSource
import com.vc.voco.core.models.Restaurant
import com.vc.voco.core.models.legacy.isERBSlotsEnabled
import com.vc.voco.core.networkLayer.cache.CacheNetworkService
import com.vc.voco.core.networkLayer.errorLogging.SlotsLoggingRequestDTO
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.core.utils.SingleEventManager
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ExpandedAvailabilityCalendarViewModel(
    cacheNetworkService: CacheNetworkService,
    private val searchRepo: SearchRepo
) : ErbViewModel(cacheNetworkService) {

    /**
     * Filled only by getExpandedAvailableSlots on success and read by getMonthDatesList. While it
     * is null, populateCalendar builds months that hold only leading blank cells and no day cells.
     */
    var expandedAvailabilityCalendarResponse: ExpandedAvailabilityCalendarResponse? = null
    /**
     * Scratch flag that getMonthDatesList sets whenever it attaches slots to a day.
     * populateCalendar clears it before building each month.
     */
    private var slotsAvailableForMonth = false
    /**
     * Cursor into slotsDataList that is shared across months. It only moves forward, so the
     * response entries must be sorted by date and months must be built in calendar order.
     */
    private var lastIndexToBePopulated = 0
    /**
     * Set by getReservationType before its request is sent, so it holds the chosen slot even if
     * the request fails.
     */
    var selectedTimeSlot: RestaurantTimeSlots? = null
    /**
     * Must be set before getReservationType or fetchExpandedAvailabilityERBSlotsForRestaurant,
     * which do nothing while it is null.
     */
    var restaurant: Restaurant? = null
    var shareableListItem: ShareableListItem? = null
    /**
     * Its id is required by fetchReservationInviteeList, which returns early without it.
     */
    var booking: Booking? = null

    private val _inviteeListSharedFlow = MutableSharedFlow<Resource<List<ReservationInviteeDTO>>>()
    val inviteeListSharedFlow = _inviteeListSharedFlow.asSharedFlow()

    private var _dateTimeSlotsLoadedSharedFlow = MutableSharedFlow<Resource<Boolean>>()
    val dateTimeSlotsLoadedSharedFlow = _dateTimeSlotsLoadedSharedFlow.asSharedFlow()

    private val _reservationTypeSharedFlow = MutableSharedFlow<Resource<Booking>>()
    val reservationTypeSharedFlow = _reservationTypeSharedFlow.asSharedFlow()

    /**
     * There is no replay, so a month list emitted before anyone collects is lost.
     */
    private val _monthsSharedFlow = MutableSharedFlow<ArrayList<CalendarMonth>>()
    val monthsSharedFlow = _monthsSharedFlow.asSharedFlow()

    interface ReservationModificationClickListeners {
        fun onDismissClick()
    }

    interface ExpandedAvailabilityClickListeners {
        fun onDismissClick()
        fun onWalkInTimeSlotClick(timeSlot: RestaurantTimeSlots)
        fun onWalkInNowTimeSlotClick(timeSlot: RestaurantTimeSlots)
        fun onPlusClick()
        fun onMinusClick()
        /**
         * Has an empty default body, so implementers may leave it out.
         */
        fun onContinueClick() {}
    }

    fun populateCalendar() {
        var monthNumber = 0

        val calendarStartDate = Calendar.getInstance()
        val calendarEndDate = Calendar.getInstance()

        calendarEndDate.add(Calendar.DAY_OF_MONTH, 30)

        val startMonthInt = calendarStartDate.get(Calendar.MONTH)
        val endMonthInt = calendarEndDate.get(Calendar.MONTH)

        // Reset so that each rebuild matches the response from its first entry.
        lastIndexToBePopulated = 0

        val calendarMonths = ArrayList<CalendarMonth>()

        // The 30-day window ends in January, so it spans December and January
        if (endMonthInt == Calendar.JANUARY) {
            // Cleared before the CalendarMonth arguments are evaluated; Kotlin evaluates them left
            // to right, so the flag is read only after getMonthDatesList has run and may have set
            // it.
            slotsAvailableForMonth = false
            calendarMonths.add(
                CalendarMonth(
                    getMonthForInt(Calendar.DECEMBER),
                    Calendar.DECEMBER + 1,
                    getMonthDatesList(Calendar.DECEMBER),
                    slotsAvailableForMonth
                )
            )
            slotsAvailableForMonth = false
            calendarMonths.add(
                CalendarMonth(
                    getMonthForInt(Calendar.JANUARY),
                    Calendar.JANUARY + 1,
                    getMonthDatesList(Calendar.JANUARY),
                    slotsAvailableForMonth
                )
            )
        } else if (startMonthInt <= endMonthInt) {
            monthNumber = startMonthInt

            // The post-increment compares before it increments, so start and end months are both
            // included. For example, start 3 and end 4 adds month 3, passes 3 < 4, adds month 4,
            // then stops at 4 < 4.
            do {
                slotsAvailableForMonth = false
                calendarMonths.add(
                    CalendarMonth(
                        getMonthForInt(monthNumber),
                        monthNumber + 1,
                        getMonthDatesList(monthNumber),
                        slotsAvailableForMonth
                    )
                )
            } while (monthNumber++ < endMonthInt)
        }
        // Emitting suspends, so it runs in a coroutine, and the list is delivered after this
        // method returns.
        viewModelScope.launch {
            _monthsSharedFlow.emit(calendarMonths)
        }
    }

    private fun getMonthDatesList(monthNumber: Int): ArrayList<DateTimeSlots> {
        val dateSlotHashMap = ArrayList<DateTimeSlots>()
        val calendar = Calendar.getInstance()
        // monthNumber is the 0-based Calendar month, so CalendarMonth receives monthNumber + 1.
        calendar[Calendar.MONTH] = monthNumber
        calendar[Calendar.DAY_OF_MONTH] = 1
        // A month earlier than the current one lies in next year, as the window only runs forward
        if (monthNumber < Calendar.getInstance()[Calendar.MONTH]) {
            calendar.add(Calendar.YEAR, 1)
        }
        // Blank cells before the weekday of the month's first day
        for (i in 1 until calendar[Calendar.DAY_OF_WEEK]) {
            dateSlotHashMap.add(
                DateTimeSlots(
                    date = " "
                )
            )
        }
        val maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        for (i in 1..maxDays) {
            val fetchedSlotsDataForMonth = expandedAvailabilityCalendarResponse
            val fetchSlotsDataList = fetchedSlotsDataForMonth?.slotsDataList

            // A response entry is taken only when both its day and month match the current cell;
            // the year is not compared. When there is no match, the day is listed without slots
            // and the cursor stays on that entry.
            if (fetchedSlotsDataForMonth != null &&
                fetchSlotsDataList != null
                && lastIndexToBePopulated < fetchSlotsDataList.size
                &&
                getDateFromDate(fetchSlotsDataList[lastIndexToBePopulated].date) == i
                && getMonthFromDate(fetchSlotsDataList[lastIndexToBePopulated].date) == monthNumber + 1
            ) {
                val slotsData = fetchSlotsDataList[lastIndexToBePopulated]
                dateSlotHashMap.add(
                    DateTimeSlots(
                        date = i.toString(),
                        slotsData = slotsData.slotsData
                    )
                )
                slotsAvailableForMonth = true
                lastIndexToBePopulated++
            } else if (fetchedSlotsDataForMonth != null) {
                // Days are only listed once the availability response is present
                dateSlotHashMap.add(
                    DateTimeSlots(
                        date = i.toString()
                    )
                )
            }
        }
        return dateSlotHashMap
    }

    /**
     * Reads characters 5–6 of a yyyy-MM-dd style string as the month. Null gives 0, which never
     * matches monthNumber + 1. A string shorter than 7 characters throws
     * StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
     */
    private fun getMonthFromDate(date: String?): Int {
        date?.let {
            return it.substring(5, 7).toInt()
        } ?: return 0
    }

    /**
     * Reads characters 8–9 as the day of the month, with the same null and failure behaviour as
     * getMonthFromDate.
     */
    private fun getDateFromDate(date: String?): Int {
        date?.let {
            return it.substring(8, 10).toInt()
        } ?: return 0
    }

    /**
     * Maps a 0-based month index to its English name. Any index outside 0..11 yields "wrong".
     */
    private fun getMonthForInt(num: Int): String {
        var month = "wrong"
        val months = arrayOf(
            "January", "February", "March", "April", "May", "June", "July", "August", "September", "October",
            "November", "December"
        )
        if (num in 0..11) {
            month = months[num]
        }
        return month
    }

    fun getReservationType(oneTimeSlot: RestaurantTimeSlots) {
        viewModelScope.launch {
            restaurant?.let {
                selectedTimeSlot = oneTimeSlot
                val requestBody = BookingReservationRequest(
                    businessId = it.id,
                    partySize = PickerUtility.partySize,
                    startTime = oneTimeSlot.slot,
                    latitude = it.latitude,
                    longitude = it.longitude,
                    verificationMethod = "ReceiptSpendVerification",
                    walkIn = "false"
                )
                // Only Success and Failure are forwarded. Success is emitted unchanged, and a
                // failure is rewrapped with just its throwable; any other Resource state is
                // dropped.
                when (val response = searchRepo.checkReservationTypeRequest(requestBody)) {
                    is Resource.Success -> {
                        _reservationTypeSharedFlow.emit(response)
                    }

                    is Resource.Failure -> {
                        _reservationTypeSharedFlow.emit(Resource.Failure(response.throwable))
                    }

                    else -> {}
                }
            }
        }
    }

    val userSeatingPreference: String
        get() = searchRepo.userSeatingPreference

    /**
     * Gives local now as yyyy-MM-dd followed by H:m. Hour and minute are not zero-padded, so 9:05
     * becomes "9:5".
     */
    private fun getTodayDateTime(): String {
        return SeatedDateTimeUtils.convertDateToString(
            Calendar.getInstance()
                .time,
            "yyyy-MM-dd",
            false,
            false,
            false
        ) + " " +
                Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + ":" + Calendar.getInstance().get(
            Calendar.MINUTE
        )
    }

    /**
     * Mutates the caller's map and returns that same instance.
     */
    private fun appendParams(queryParams: MutableMap<String, String>): Map<String, String> {
        queryParams["isRemoveFutureWalkInVariant"] = "true"
        return queryParams
    }

    fun getExpandedAvailableSlots() {
        viewModelScope.launch {
            val queryParams = HashMap<String, String>()
            // minSeats and maxSeats are both set to the picked party size, which asks for slots
            // that fit exactly that size.
            queryParams["minSeats"] = PickerUtility.partySize.toString()
            queryParams["maxSeats"] = PickerUtility.partySize.toString()
            queryParams["date"] = SeatedDateTimeUtils.convertLocalDateTimeStringToUTCDateTimeString(
                getTodayDateTime()
            )
            when (val response =
                searchRepo.getExpandedAvailableSlots(
                    restaurant?.id.toString(),
                    appendParams(queryParams)
                )) {
                is Resource.Success -> {
                    // The response is stored before the success signal, so a collector that reacts
                    // by calling populateCalendar already sees the data.
                    expandedAvailabilityCalendarResponse = response.data
                    _dateTimeSlotsLoadedSharedFlow.emit(Resource.Success(true))
                }

                is Resource.Failure -> {
                    _dateTimeSlotsLoadedSharedFlow.emit(Resource.Failure(response.throwable))
                }

                else -> {

                }
            }
        }
    }

    fun fetchExpandedAvailabilityERBSlotsForRestaurant(
        lifecycleOwner: LifecycleOwner,
        pickerDate: String,
    ) {

        // Runs on the main dispatcher. It does nothing while restaurant is null.
        viewModelScope.launch(Dispatchers.Main)
        {
            restaurant?.let {
                // Calls the base-class fetch with callbacks. Success forwards the ERB slots and
                // ignores the second string argument, while any failure is reported as
                // NetworkErrors.defaultNetworkError and loses the original cause.
                fetchExpandedAvailabilityERBSlotsForRestaurant(
                    restaurant = it,
                    onSlotsSuccessfullyFetchedFromERB = { erbSlotsDTO: ERBSlotsDTO, _: String ->
                        erbSlotDataObserver.send(Resource.Success(erbSlotsDTO), viewModelScope)
                    },
                    onSlotsFetchedFromERBFailure = {
                        erbSlotDataObserver.send(
                            Resource.Failure(NetworkErrors.defaultNetworkError),
                            viewModelScope
                        )
                    },
                    pickerDate = pickerDate,
                    source = ERBLoggingSource.expandedAvailability,
                    context = lifecycleOwner
                )
            }
        }

    }

    fun cancelExpandedAvailableSlotsApi() {
        searchRepo.cancelGetExpandedAvailableSlotsApi()
    }

    fun fetchReservationInviteeList() {
        viewModelScope.launch {
            // Returns without emitting when booking or its id is null, so collectors receive
            // nothing in that case.
            val bookingId = booking?.id ?: return@launch

            when (val response = searchRepo.fetchReservationInviteList(
                bookingId.toString()
            )) {
                is Resource.Success -> {
                    _inviteeListSharedFlow.emit(response)
                }

                is Resource.Failure -> {
                    _inviteeListSharedFlow.emit(Resource.Failure(response.throwable))
                }

                else -> {

                }

            }
        }
    }

    /**
     * Declared after the methods that use it, but the callbacks that read it only run later, after
     * construction has completed.
     */
    val erbSlotDataObserver =
        SingleEventManager<Resource<ERBSlotsDTO>>()

    fun initErbLoggingObject() {
        // Writes to a field reached through the ErbViewModel type, not through this instance, so
        // it is shared by everything that reads ErbViewModel.erbLogRequestDTO. It starts with a
        // success result and empty slot lists. A missing restaurant gives null names, the text
        // "null" as the id, and false for ERB slots enabled.
        ErbViewModel.erbLogRequestDTO = SlotsLoggingRequestDTO(
            ERBLoggingSource.expandedAvailability,
            ERBLoggingResultType.success,
            "ANDROID",
            restaurant?.name,
            PickerUtility.partySize,
            restaurant?.id.toString(),
            restaurant?.isERBSlotsEnabled() ?: false,
            restaurant?.primaryErbProvider?.rawValue,
            null,
            restaurant?.primaryErbId,
            ArrayList<String>(),
            SlotsLoggingRequestDTO.SeatedLogSlots(),
            SlotsLoggingRequestDTO.ERBLogSlots(),
            SlotsLoggingRequestDTO.ERBLogSlots(),
            listOf<RestaurantTimeSlots>()
        )
    }
}
