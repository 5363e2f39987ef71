/*
 * Holds the state of one reservation flow and turns it into booking, modification, promo and
 * walk-in time range requests through SearchRepo. setData must run first, because the request
 * builders and the date and time getters read the stored restaurant and timeSlot. When those are
 * null, the builders do nothing and the getters return "NA". Each network call runs in
 * viewModelScope and reports on one of three shared flows, emitting only for Success or Failure
 * and never for Loading. Booking and modification results share reservationSharedFlow, so a
 * collector cannot tell them apart by the flow alone.
 */
package com.vc.voco.features.search.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.BookingReservationRequest
import com.bribenor.data.dto.ModificationBookingReservationRequest
import com.bribenor.data.dto.PreferredSeating
import com.bribenor.data.dto.ReservationPromos
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.RestaurantTimeSlots
import com.bribenor.data.dto.WalkinTimeRange
import com.bribenor.data.enums.RewardMethodType
import com.bribenor.data.repository.AuthRepo
import com.bribenor.data.repository.SearchRepo
import com.bribenor.data.resource.Resource
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.userEventsUtility.UserEventConstants

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ReservationBookingViewModel(
    private val searchRepo: SearchRepo,
    private val authRepo: AuthRepo,
) : ViewModel() {

    /**
     * Created with no replay, so a result emitted while nothing collects is dropped; the screen
     * must be collecting before it triggers a request. A successful booking or modification emits
     * Success(true) here, not the booking data.
     */
    private val _reservationSharedFlow = MutableSharedFlow<Resource<Boolean>>()
    val reservationSharedFlow = _reservationSharedFlow.asSharedFlow()

    /**
     * On success this carries the repository's ReservationPromos unchanged.
     */
    private val _reservationPromoSharedFlow = MutableSharedFlow<Resource<ReservationPromos>>()
    val reservationPromoSharedFlow = _reservationPromoSharedFlow.asSharedFlow()

    private val _timeRangeSharedFlow = MutableSharedFlow<Resource<List<WalkinTimeRange>>>()
    val timeRangeSharedFlow = _timeRangeSharedFlow.asSharedFlow()

    /**
     * Set together by setData and read by the request methods and text getters each time they are
     * called.
     */
    internal var restaurant: Restaurant? = null
    internal var timeSlot: RestaurantTimeSlots? = null
    /**
     * Replaced with the server's data after each successful bookReservationRequest;
     * postModifyReservation does not update it.
     */
    internal var booking: Booking? = null
    /**
     * Sent as spendMethod in every booking request built in this class.
     */
    var defaultRewardMethodType: RewardMethodType = RewardMethodType.RECEIPT
    var timeRanges: List<*>? = null
    var selectedTimeRange: Int? = null

    // Amplitude fields
    internal var source: AmplitudeConstants.ReservationIntentSource? = null
    internal var positionInResults: Int? = null
    internal var category: String? = null
    internal var cardPosition: Int? = null
    internal var clickLocation: UserEventConstants.CarouselClickLocationSource? = null
    internal var carouselPosition: Int? = null


    fun getWalkInTimeRanges() {
        restaurant?.let {
            viewModelScope.launch {
                // minSeats and maxSeats both get the current party size, so a party of 4 asks only
                // for ranges that seat exactly 4. The picker's date and time are joined with a
                // space and converted from local time to a UTC string before sending.
                val queryMap = hashMapOf<String, String>("businessId" to it.id.toString())
                queryMap["cityId"] = PickerUtility.getCityId()
                queryMap["minSeats"] = PickerUtility.getPartySize().toString()
                queryMap["maxSeats"] = PickerUtility.getPartySize().toString()
                queryMap["date"] =
                    SeatedDateTimeUtils.convertLocalDateTimeStringToUTCDateTimeString("${PickerUtility.getDate()} ${PickerUtility.getTime()}")
                val response = searchRepo.fetchWalkInTimeRangesData(it.id.toString(), queryMap)
                when (response) {
                    is Resource.Loading -> {
                    }
                    is Resource.Success -> {
                        // An empty successful list emits nothing, so collectors get no signal at
                        // all in that case, neither success nor failure.
                        if (response.data.isNotEmpty()) {
                            _timeRangeSharedFlow.emit(response)
                        }
                    }
                    is Resource.Failure -> {
                        // Rewrapped with only the throwable so the value matches the flow's
                        // element type.
                        _timeRangeSharedFlow.emit(Resource.Failure(response.throwable))
                    }
                }
            }
        }
    }

    fun getReservationPromos() {
        restaurant?.let {
            viewModelScope.launch {
                val response = searchRepo.fetchReservationPromos(it.id.toString())
                when (response) {
                    is Resource.Loading -> {
                    }
                    is Resource.Success -> {
                        _reservationPromoSharedFlow.emit(response)
                    }
                    is Resource.Failure -> {
                        _reservationPromoSharedFlow.emit(Resource.Failure(response.throwable))
                    }
                }
            }
        }
    }

    fun performWalkInReservationBooking(walkInRangeStart: WalkinTimeRange? = null) {
        restaurant?.let {
            timeSlot?.let { time ->
                val bookingReservationRequest =
                    if (walkInRangeStart?.startTime != null && walkInRangeStart.endTime != null) {
                        BookingReservationRequest(
                            businessId = it.id,
                            partySize = PickerUtility.getPartySize(),
                            startTime = walkInRangeStart.slot?.slot!!,
                            latitude = it.latitude,
                            longitude = it.longitude,
                            verificationMethod = "ReceiptSpendVerification",
                            walkIn = "true",
                            walkInRangeStart = walkInRangeStart.startTime,
                            walkInRangeEnd = walkInRangeStart.endTime,
                            spendMethod = defaultRewardMethodType
                        )
                    } else {
                        BookingReservationRequest(
                            businessId = it.id,
                            partySize = PickerUtility.getPartySize(),
                            startTime = time.slot,
                            latitude = it.latitude,
                            longitude = it.longitude,
                            verificationMethod = "ReceiptSpendVerification",
                            walkIn = "true",
                            spendMethod = defaultRewardMethodType
                        )
                    }
                performBookingRequest(bookingReservationRequest)
            }
        }
    }

    /**
     * Builds a non-walk-in booking from the selected timeSlot; an unrecognised seating label
     * yields a null preferredSeating rather than an error.
     */
    fun performReservationBooking(seatingPreference: String?) {
        restaurant?.let {
            timeSlot?.let { time ->
                val bookingReservationRequest = BookingReservationRequest(
                    businessId = it.id,
                    partySize = PickerUtility.getPartySize(),
                    startTime = time.slot,
                    latitude = it.latitude,
                    longitude = it.longitude,
                    verificationMethod = "ReceiptSpendVerification",
                    walkIn = "false",
                    preferredSeating = getPreferredSeating(seatingPreference),
                    spendMethod = defaultRewardMethodType
                )
                performBookingRequest(bookingReservationRequest)
            }
        }
    }


    /**
     * Unlike the booking methods, this needs no restaurant or timeSlot and does nothing if they
     * are unset.
     */
    fun postModifyReservation(modificationBookingReservationRequest: ModificationBookingReservationRequest){
        viewModelScope.launch {
            when(val modifyRes = searchRepo.modifyBookingReservationRequest(modificationBookingReservationRequest)){
                is Resource.Failure -> {
                    _reservationSharedFlow.emit(Resource.Failure(modifyRes.throwable))
                }
                is Resource.Loading -> {}
                is Resource.Success -> {
                    _reservationSharedFlow.emit(Resource.Success(true))
                }
            }

        }
    }

    /**
     * Builds the same request as performReservationBooking, field for field, and reports on the
     * same flow.
     */
    fun performPendingReservationBooking(seatingPreference: String?) {
        restaurant?.let {
            timeSlot?.let { time ->
                val reservationRequest = BookingReservationRequest(
                    businessId = it.id,
                    partySize = PickerUtility.getPartySize(),
                    startTime = time.slot,
                    latitude = it.latitude,
                    longitude = it.longitude,
                    verificationMethod = "ReceiptSpendVerification",
                    walkIn = "false",
                    preferredSeating = getPreferredSeating(seatingPreference),
                    spendMethod = defaultRewardMethodType
                )
                performBookingRequest(reservationRequest)
            }
        }
    }

    /**
     * Shared sink for all three booking methods. Each call launches its own coroutine, so two
     * quick calls send two requests and produce two emissions.
     */
    private fun performBookingRequest(reservationRequest: BookingReservationRequest) {
        viewModelScope.launch {
            when (val response = searchRepo.bookReservationRequest(reservationRequest)) {
                is Resource.Loading -> {
                }
                is Resource.Success -> {
                    booking = response.data
                    _reservationSharedFlow.emit(Resource.Success(true))
                }
                is Resource.Failure -> {
                    _reservationSharedFlow.emit(Resource.Failure(response.throwable))
                }
            }
        }
    }

    /**
     * Returns "NA" when there is no timeSlot or its slot does not parse. slotAsIfUtc is parsed
     * with isUTC = false, so the stored wall-clock time is shown unshifted: a 19:05 slot reads
     * "7:05 PM".
     */
    fun getBookingTime(convertToNow: Boolean = false): String {
        timeSlot?.let {
            val slotDate = SeatedDateTimeUtils.parseServerDate(it.slotAsIfUtc, isUTC = false)
            // NOW is returned only when convertToNow is set and the helper finds the slot within
            // 30 minutes of the current time; otherwise the formatted time or NA follows.
            val isNow = SeatedDateTimeUtils.isInXMinutesFromCurrentTime(slotDate, 30)
            if (convertToNow && isNow) {
                return "NOW"
            }
            return SeatedDateTimeUtils.parseServerDate(it.slotAsIfUtc, isUTC = false)
                ?.let { date -> SeatedDateTimeUtils.convertDateToString(date, "h:mm a", false, isUTC = false) }
                ?: "NA"
        }
        return "NA"
    }

    fun getBookingDate(): String {
        timeSlot?.let {
            // Formats the slot's wall-clock date with the pattern EE, MMM d, passing the parsed
            // date, which may be null, straight to checkDateIfToday.
            return SeatedDateTimeUtils.checkDateIfToday(
                SeatedDateTimeUtils.parseServerDate(it.slotAsIfUtc, isUTC = false),
                "EE, MMM d",
                false
            )
        }
        return "NA"
    }

    fun setData(restaurant: Restaurant?, timeSlot: RestaurantTimeSlots?) {
        this.restaurant = restaurant
        this.timeSlot = timeSlot
    }

    private fun getPreferredSeating(seatingPreference: String?): PreferredSeating? {
        seatingPreference?.let {
            // Matching is exact and case-sensitive: "Indoor Only" maps to INDOOR_ONLY, while
            // "indoor only" or any other text falls through to null.
            when (seatingPreference) {
                "Indoor" -> {
                    return PreferredSeating.INDOOR_FLEXIBLE
                }
                "Outdoor" -> {
                    return PreferredSeating.OUTDOOR_FLEXIBLE
                }
                "Indoor Only" -> {
                    return PreferredSeating.INDOOR_ONLY
                }
                "Outdoor Only" -> {
                    return PreferredSeating.OUTDOOR_ONLY
                }
                "Any" -> {
                    return PreferredSeating.NO_PREFERENCE
                }

            }
        }
        return null
    }

    /**
     * Returns null until setData supplies a restaurant.
     */
    fun getRestaurantName() = restaurant?.name

    /**
     * Returns null until setData supplies a timeSlot.
     */
    fun getRewardPercentage() = timeSlot?.rewardPercent

    /**
     * When the repository has no stored choice, this falls back to "Any", which
     * getPreferredSeating maps to NO_PREFERENCE.
     */
    fun getUserSeatingPreferenceChoice() = searchRepo.getUserSeatingPreference() ?: "Any"

    /**
     * Saved through AuthRepo but read back through SearchRepo in getUserSeatingPreferenceChoice.
     */
    fun saveSeatingPreference(seatingPreference: String) {
        authRepo.saveSeatingPreference(seatingPreference)
    }
}
