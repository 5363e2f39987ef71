/*
 * Holds the state of a restaurant detail page and loads its data: time slots, opening hours,
 * reservation type, a share link, a dine-in promo, and, through a callback-based repository,
 * delivery status, favourites and order intents. Slot loading is a chain. getTimeSlotsData
 * replaces two source LiveData, fetches picker-time slots, and only then fetches the extended
 * prime-time slots; timeSlotsObservable publishes a merged container once both sources hold a
 * result. For ERB-enabled restaurants, an ERB fetch runs alongside and reports through
 * onSlotDataResponseFromERB, while slot results are written into erbLogRequestDTO.
 * setRestaurantData is expected to run first, since the loaders read restaurant and the logging
 * object it creates.
 */
package com.vc.voco.features.search.viewmodels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bribenor.data.api.NetworkErrors
import com.bribenor.data.dto.ApplicablePromo
import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.BookingReservationRequest
import com.bribenor.data.dto.BusinessOpeningHoursResponse
import com.bribenor.data.dto.CarouselProperties
import com.bribenor.data.dto.ERBSlotsDTO
import com.bribenor.data.dto.ExtendedPickerAvailabilityTimes
import com.bribenor.data.dto.RestaurantTimeSlots
import com.bribenor.data.dto.ShareRDPPromoCodeByReferrerLinkResponse
import com.bribenor.data.dto.ShareableListItem
import com.bribenor.data.dto.SlotsContainerDTO
import com.bribenor.data.repository.SearchRepo
import com.bribenor.data.resource.Resource
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.core.base.viewmodels.ErbViewModel
import com.vc.voco.core.enums.ERBLoggingResultType
import com.vc.voco.core.enums.ERBLoggingSource
import com.vc.voco.core.models.Restaurant
import com.vc.voco.core.networkLayer.cache.CacheNetworkService
import com.vc.voco.core.networkLayer.errorLogging.SlotsLoggingRequestDTO
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.core.utils.SingleEventManager
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants

import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.ApiIdentifier
import com.vc.voco.core.models.AddToFavoriteRequest
import com.vc.voco.core.models.Address
import com.vc.voco.core.models.Business
import com.vc.voco.core.models.FavoriteObject
import com.vc.voco.core.models.OrderSource
import com.vc.voco.core.models.OrderType
import com.vc.voco.core.models.RemoveFromFavoriteResponse
import com.vc.voco.core.services.ApiCallbacks
import com.vc.voco.core.services.SeatedBaseApiResponse
import com.vc.voco.core.session.FavoritesUtility
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import io.reactivex.rxjava3.core.Notification
import org.koin.core.component.inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class RestaurantDetailPageViewModel(
    cacheNetworkService: CacheNetworkService,
    private val searchRepo: SearchRepo
) : ErbViewModel(cacheNetworkService) {
    /**
     * Set by setRestaurantData. getTimeSlotsData clears its slotsData, and setTimeSlotData writes
     * it back.
     */
    var restaurant: Restaurant? = null
    /**
     * The page's current slot container. It is null while a new fetch runs, and setTimeSlotData
     * can merge new data into it.
     */
    var slotData: SlotsContainerDTO? = null
    /**
     * Like every MutableSharedFlow here, it is built with no replay, so a value emitted while
     * nothing collects is dropped.
     */
    var businessOpeningHoursObservable: MutableSharedFlow<Resource<BusinessOpeningHoursResponse>> =
        MutableSharedFlow()

    /**
     * Its sources are swapped on every fetch by resetObservables, so UI code should observe this
     * mediator rather than the two source LiveData. It only ever holds Success, even when a source
     * failed.
     */
    var timeSlotsObservable = MediatorLiveData<Resource<SlotsContainerDTO>>()

    /**
     * These are var because resetObservables replaces both instances on each fetch.
     */
    var timeSlotsPickerTimeObservable = MutableLiveData<Resource<SlotsContainerDTO>>()
    var timeSlotsPrimeTimeObservable = MutableLiveData<Resource<SlotsContainerDTO>>()

    /**
     * Assigned before the reservation-type request is sent, so a collector of
     * reservationTypeSharedFlow can read the slot that the answer belongs to.
     */
    var selectedTimeSlot: RestaurantTimeSlots? = null
    var reservationTypeSharedFlow = MutableSharedFlow<Resource<Booking>>()

    var referralCodeRequestObservable =
        MutableSharedFlow<Resource<ShareRDPPromoCodeByReferrerLinkResponse>>()
    var rdpSource: CommonEventConstants.RDPSourceName? = null
    var carouselProperties: CarouselProperties? = null
    var persistentPromoObservable = MutableSharedFlow<Resource<ApplicablePromo?>>()
    var persistentPromo: ApplicablePromo? = null
    /**
     * Fed only by the ERB callbacks in fetchExtendedERBSlotsForRestaurant.
     */
    var onSlotDataResponseFromERB = SingleEventManager<Resource<ERBSlotsDTO>>()
    var shareableListItem: ShareableListItem? = null

    /**
     * Runs whenever either source changes. Nothing is published until both hold a value, so the
     * merged result appears only after the prime-time request, which starts last, has finished. A
     * Failure counts as a value, so the merge then uses whatever data the other side has.
     */
    private fun combineResults() {
        val pickerTimeSlots = timeSlotsPickerTimeObservable.value
        val primeTimeSlots = timeSlotsPrimeTimeObservable.value

        if (pickerTimeSlots != null && primeTimeSlots != null) {
            timeSlotsObservable.value =
                Resource.Success(combineSlotsContainerDTO(pickerTimeSlots, primeTimeSlots))
        }
    }

    /**
     * Picker-time data wins for every single-valued field, and prime-time data only fills fields
     * that the picker side leaves null. For example, a picker walkInSlot of null and a prime
     * walkInSlot of 20:00 gives 20:00. isFutureWalkInRemoved becomes false only when neither side
     * sets it.
     */
    private fun combineSlotsContainerDTO(
        pickerValue: Resource<SlotsContainerDTO>,
        primeValue: Resource<SlotsContainerDTO>
    ): SlotsContainerDTO {

        val walkInNowSlot = pickerValue.data?.walkInNowSlot ?: primeValue.data?.walkInNowSlot
        val walkInSlot = pickerValue.data?.walkInSlot ?: primeValue.data?.walkInSlot
        val futureWalkInRemovedFlag = pickerValue.data?.isFutureWalkInRemoved
            ?: primeValue.data?.isFutureWalkInRemoved
            ?: false

        val pickerReservationSlots = pickerValue.data?.reservationSlots ?: listOf()
        val primeReservationSlots = primeValue.data?.reservationSlots ?: listOf()

        return SlotsContainerDTO(
            unavailabilityMessage = pickerValue.data?.unavailabilityMessage
                ?: primeValue.data?.unavailabilityMessage,
            unavailabilityWindowMessage = pickerValue.data?.unavailabilityWindowMessage
                ?: primeValue.data?.unavailabilityWindowMessage,
            walkInNowSlot = walkInNowSlot,
            walkInSlot = walkInSlot,
            reservationSlots = getUnionOfSlots(pickerReservationSlots, primeReservationSlots),
            isFutureWalkInRemoved = futureWalkInRemovedFlag

        )

    }

    /**
     * Because the picker slots come first, a picker slot is kept over a prime slot at the same
     * time. For example, picker [19:00, 19:30] and prime [19:30, 21:00] give three slots, and the
     * 19:30 slot comes from the picker list. Slots whose slotAsIfUtc is null collapse to the first
     * one, since the set holds null only once.
     */
    private fun getUnionOfSlots(
        firstSlots: List<RestaurantTimeSlots>,
        secondSlots: List<RestaurantTimeSlots>
    ): List<RestaurantTimeSlots> {
        val allSlots = firstSlots + secondSlots

        // Keep only the first slot for each slot time to avoid duplicates
        val seenSlots = mutableSetOf<String?>()
        val uniqueSlots = mutableListOf<RestaurantTimeSlots>()

        allSlots.forEach { slot ->
            if (seenSlots.add(slot.slotAsIfUtc))
                uniqueSlots.add(slot)
        }

        // Sorts on the slotAsIfUtc string, and a null key sorts first.
        return uniqueSlots.sortedBy {
            return@sortedBy it.slotAsIfUtc
        }
    }

    /**
     * Detaching the old sources stops a late postValue from an earlier fetch, which still holds
     * the old instances, from reaching the mediator. The new instances start empty, so
     * combineResults waits for both new results. addSource and removeSource must run on the main
     * thread, so getTimeSlotsData has to be called there.
     */
    private fun resetObservables() {
        timeSlotsObservable.removeSource(timeSlotsPickerTimeObservable)
        timeSlotsObservable.removeSource(timeSlotsPrimeTimeObservable)

        timeSlotsPickerTimeObservable = MutableLiveData()
        timeSlotsPrimeTimeObservable = MutableLiveData()

        timeSlotsObservable.addSource(timeSlotsPickerTimeObservable) {
            combineResults()
        }
        timeSlotsObservable.addSource(timeSlotsPrimeTimeObservable) {
            combineResults()
        }
    }

    /**
     * Starts a slot refresh. timeSlotsObservable keeps showing the previous merged value until
     * both new results arrive.
     */
    fun getTimeSlotsData(lifecycleOwner: LifecycleOwner) {
        erbLogRequestDTO?.seatedSlots?.pickerTime = null
        resetObservables()
        // These local references tie this run's results to this run's LiveData, even if another
        // call resets the observables in the meantime.
        val pickerTimeObservable = timeSlotsPickerTimeObservable
        val primeTimeObservable = timeSlotsPrimeTimeObservable
        viewModelScope.launch(Dispatchers.IO) {
            // Clearing both copies first means that, while the fetch runs, readers see no slots
            // rather than slots for an earlier date or party size.
            slotData = null
            restaurant?.slotsData = null
            // This snapshot shadows the property, so reassigning restaurant later does not change
            // this run. With no restaurant set, nothing is fetched and the mediator stays without
            // a new value.
            var restaurant = restaurant ?: return@launch
            // The picker's local date and time are joined with a space and converted to a UTC
            // string for the query.
            val dateTime = SeatedDateTimeUtils.convertLocalDateTimeStringToUTCDateTimeString(
                PickerUtility.getDate().plus(" ").plus(PickerUtility.getTime())
            )
            val partySize = PickerUtility.getPartySize()

            // minSeats and maxSeats both equal the party size, so a party of 4 sends "4" for each.
            val queryParams = hashMapOf(
                "minSeats" to partySize.toString(),
                "maxSeats" to partySize.toString(),
                "date" to dateTime
            )

            // The ERB fetch is started on the main thread and runs at the same time as the seated
            // requests. Its outcome goes to onSlotDataResponseFromERB, not to timeSlotsObservable.
            launch(Dispatchers.Main) {
                if (restaurant.isERBSlotsEnabled()) {
                    fetchExtendedERBSlotsForRestaurant(
                        restaurant = restaurant,
                        lifecycleOwner = lifecycleOwner
                    )
                }
            }

            val response =
                searchRepo.fetchTimeSlotsData(restaurant.id.toString(), appendParams(queryParams))

            when (response) {

                is Resource.Loading -> {}
                is Resource.Success -> {
                    // postValue is used because this code runs on the IO dispatcher.
                    pickerTimeObservable.postValue(response)
                    erbLogRequestDTO?.seatedSlots?.pickerTime = response.data
                }
                is Resource.Failure -> pickerTimeObservable.postValue(
                    Resource.Failure(
                        response.throwable
                    )
                )
            }
            // Called whatever the picker-time outcome, unless a newer fetch has reset the
            // observables, and only after it, so the prime-time
            // request never runs in parallel with it.
            if (timeSlotsPrimeTimeObservable === primeTimeObservable) getExtendedTimeSlotsData(primeTimeObservable)
        }
    }

    /**
     * Mutates the map that is passed in and returns that same map. Both slot requests add the flag
     * this way.
     */
    private fun appendParams(queryParam: MutableMap<String, String>): MutableMap<String, String> {
        queryParam["isRemoveFutureWalkInVariant"] = "true"
        return queryParam
    }

    /**
     * Same query as the picker-time request, except that the time part comes from
     * ExtendedPickerAvailabilityTimes.extendedPickerTime instead of the picker.
     */
    private fun getExtendedTimeSlotsData(primeTimeObservable: MutableLiveData<Resource<SlotsContainerDTO>>) {
        // Cleared before the request, so a failed request leaves no stale prime-time data in the
        // log.
        erbLogRequestDTO?.seatedSlots?.primeTime = null
        viewModelScope.launch(Dispatchers.IO) {
            var restaurant = restaurant ?: return@launch
            val dateTime = SeatedDateTimeUtils.convertLocalDateTimeStringToUTCDateTimeString(
                PickerUtility.getDate()
                    .plus(" ")
                    .plus(ExtendedPickerAvailabilityTimes.extendedPickerTime.rawValue)
            )
            val partySize = PickerUtility.getPartySize()

            val queryParams = hashMapOf(
                "minSeats" to partySize.toString(),
                "maxSeats" to partySize.toString(),
                "date" to dateTime
            )

            val response =
                searchRepo.fetchTimeSlotsData(restaurant.id.toString(), appendParams(queryParams))

            when (response) {
                is Resource.Loading -> {}
                is Resource.Success -> {
                    primeTimeObservable.postValue(response)
                    erbLogRequestDTO?.seatedSlots?.primeTime = response.data
                    // While an ERB fetch is still running, logging is left to the ERB success
                    // callback, which logs together with the ERB slots. If that ERB fetch then
                    // fails, no log is written from here.
                    if (!this@RestaurantDetailPageViewModel.isERBSlotApiInProgress) {
                        logRDPSlotsData(null, restaurant)

                    }
                }
                is Resource.Failure -> primeTimeObservable.postValue(
                    Resource.Failure(
                        response.throwable
                    )
                )
            }

        }
    }

    /**
     * The result goes to businessOpeningHoursObservable. A Failure is rebuilt from the throwable
     * alone.
     */
    fun getOpeningHoursData() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = searchRepo.fetchBusinessHoursData(restaurant?.id.toString())) {
                is Resource.Loading -> {}
                is Resource.Success -> businessOpeningHoursObservable.emit(response)
                is Resource.Failure -> businessOpeningHoursObservable.emit(
                    Resource.Failure(
                        response.throwable
                    )
                )
            }
        }
    }

    /**
     * Asks which booking flow applies to the chosen slot. It sends the slot's start time, the
     * current party size, the restaurant's coordinates, a fixed verification method, and walkIn
     * set to "false".
     */
    fun getReservationType(oneTimeSlot: RestaurantTimeSlots) {
        viewModelScope.launch(Dispatchers.IO) {
            val requestData = BookingReservationRequest(
                businessId = restaurant!!.id,
                partySize = PickerUtility.getPartySize(),
                startTime = oneTimeSlot.slot,
                latitude = restaurant!!.latitude,
                longitude = restaurant!!.longitude,
                verificationMethod = "ReceiptSpendVerification",
                walkIn = "false"
            )
            selectedTimeSlot = oneTimeSlot
            when (val response = searchRepo.checkReservationTypeRequest(requestData)) {
                is Resource.Loading -> {}
                is Resource.Success -> reservationTypeSharedFlow.emit(response)
                is Resource.Failure -> reservationTypeSharedFlow.emit(Resource.Failure(response.throwable))
            }
        }
    }


    /**
     * restaurant has to be assigned before initErbLoggingObject runs, because that method reads
     * the restaurant. After that, the initial picker-time log entry is seeded from the slots the
     * restaurant already carries.
     */
    fun setRestaurantData(restaurant: Restaurant) {
        this.restaurant = restaurant
        slotData = restaurant.slotsData
        initErbLoggingObject()
        erbLogRequestDTO?.seatedSlots?.pickerTime = restaurant.slotsData
    }

    /**
     * Each call replaces the whole logging object, which drops any slots recorded for the previous
     * restaurant.
     */
    private fun initErbLoggingObject() {
        erbLogRequestDTO = SlotsLoggingRequestDTO(
            ERBLoggingSource.rdp,
            ERBLoggingResultType.success,
            "ANDROID",
            restaurant?.name.toString(),
            PickerUtility.getPartySize(),
            restaurant?.id.toString(),
            restaurant?.isERBSlotsEnabled() ?: false,
            restaurant?.primaryErbProvider?.rawValue,
            null,
            restaurant?.primaryErbId,
            arrayListOf(),
            SlotsLoggingRequestDTO.SeatedLogSlots(),
            SlotsLoggingRequestDTO.ERBLogSlots(),
            SlotsLoggingRequestDTO.ERBLogSlots(),
            emptyList()
        )
    }


    /**
     * With merging on and existing data, the old walk-in slots win, which is the reverse of
     * combineSlotsContainerDTO. The removed flag is OR'd, and reservation slots are unioned. In
     * every case the result is also stored on restaurant.slotsData.
     */
    fun setTimeSlotData(slotData: SlotsContainerDTO, shouldTakeUnionOfSlots: Boolean = false) {
        val oldSlotData = this.slotData
        if (oldSlotData != null && shouldTakeUnionOfSlots) {
            this.slotData = SlotsContainerDTO(
                walkInNowSlot = oldSlotData.walkInNowSlot ?: slotData.walkInNowSlot,
                walkInSlot = oldSlotData.walkInSlot ?: slotData.walkInSlot,
                isFutureWalkInRemoved = oldSlotData.isFutureWalkInRemoved || slotData.isFutureWalkInRemoved,
                reservationSlots = getUnionOfSlots(firstSlotData = oldSlotData, secondSlotData = slotData)
            ).apply {
                // The old unavailability messages are carried over only when the merged container
                // has no slot available. Otherwise the messages are left unset.
                if (!this.isAnySlotAvailable) {
                    unavailabilityMessage = oldSlotData.unavailabilityMessage
                    unavailabilityWindowMessage = oldSlotData.unavailabilityWindowMessage
                }
            }
        } else {
            this.slotData = slotData
        }
        restaurant?.slotsData = this.slotData
    }

    /**
     * Unlike the list overload, this one removes duplicates using the slots' equals rather than
     * slotAsIfUtc. When one side is empty, the other side's list is returned as it is, apart from
     * sorting.
     */
    private fun getUnionOfSlots(
        firstSlotData: SlotsContainerDTO,
        secondSlotData: SlotsContainerDTO
    ): List<RestaurantTimeSlots> {
        val resultList = if (firstSlotData.reservationSlots.isNullOrEmpty()) {
            secondSlotData.reservationSlots ?: listOf()
        } else if (secondSlotData.reservationSlots.isNullOrEmpty()) {
            firstSlotData.reservationSlots ?: listOf()
        } else {
            (firstSlotData.reservationSlots?.toSet()
                ?.union(secondSlotData.reservationSlots?.toSet() ?: setOf()))?.toList() ?: listOf()
        }

        return resultList.sortedBy {
            return@sortedBy it.slotAsIfUtc
        }

    }

    fun getUserSeatingPreference(): String {
        return searchRepo.userSeatingPreference
    }

    /**
     * Adapts the inherited ERB fetch to this page. On success it logs the ERB slots first and then
     * sends them as Success. On failure it sends the generic default network error, not the
     * original cause.
     */
    private fun fetchExtendedERBSlotsForRestaurant(
        restaurant: Restaurant,
        lifecycleOwner: LifecycleOwner
    ) {
        fetchExtendedERBSlotsForRestaurant(
            restaurant = restaurant,
            onSlotsSuccessfullyFetchedFromERB = { slotDto ->
                viewModelScope.launch(Dispatchers.IO) {
                    logRDPSlotsData(slotDto, restaurant)
                    this@RestaurantDetailPageViewModel.onSlotDataResponseFromERB.send(
                        Resource.Success(
                            slotDto
                        ),
                        viewModelScope
                    )
                }
            },
            onSlotsFetchedFromERBFailure = {
                viewModelScope.launch(Dispatchers.IO) {
                    onSlotDataResponseFromERB.send(
                        Resource.Failure(NetworkErrors.defaultNetworkError),
                        viewModelScope
                    )
                }
            },
            source = ERBLoggingSource.rdp,
            lifecycleOwner = lifecycleOwner
        )
    }

    /**
     * The result goes to referralCodeRequestObservable, and a Failure keeps only its throwable.
     */
    fun createShareRDPLink(bodyParams: Map<String, @JvmSuppressWildcards Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = searchRepo.fetchShareRDPPromoCodeByReferrerLink(bodyParams)) {
                is Resource.Loading -> {}
                is Resource.Success -> referralCodeRequestObservable.emit(response)
                is Resource.Failure -> referralCodeRequestObservable.emit(Resource.Failure(response.throwable))
            }
        }
    }

    /**
     * A Success with null data is emitted as it is, since the flow's type allows a null promo.
     */
    fun getPersistentPromoForDineIn() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = searchRepo.getPersistentPromoForDineIn()) {
                is Resource.Loading -> {}
                is Resource.Success -> persistentPromoObservable.emit(Resource.Success(response.data))
                is Resource.Failure -> persistentPromoObservable.emit(Resource.Failure(response.throwable))
            }
        }
    }

    // The old restaurant page (RestaurantDetailPageBottomSheet): whether it fetches slots on open, where it was opened
    // from, and its delivery status, favourites and order intents, on the old API layer.
    var fetchTimeSlots: Boolean = true
    var orderIntentSource: AmplitudeConstants.OrderIntentSource? = null
    var rdpOpeningSource: AmplitudeConstants.ExpandedAvailabilitySource? = null
    /**
     * These observables report success as onNext(true) and failure as onError carrying the network
     * error model. They are filled by legacyApiCallbacks.
     */
    val deliveryStatusObservable = MutableLiveData<Notification<Boolean>>()
    val addToFavoriteObservable = MutableLiveData<Notification<Boolean>>()
    val removeFromFavoriteObservable = MutableLiveData<Notification<Boolean>>()
    /**
     * Resolved lazily through Koin on first use. It is a different SearchRepo type from the
     * searchRepo passed to the constructor.
     */
    private val legacySearchRepo: com.vc.voco.features.search.models.SearchRepo by inject()

    /**
     * Read from the legacy repository on every access, not cached.
     */
    val userId: String?
        get() = legacySearchRepo.getUserId()

    fun getSavedAddress(): Address? = legacySearchRepo.getSavedAddress()

    /**
     * Does nothing without a restaurant, so deliveryStatusObservable gets no value in that case.
     */
    fun getDeliveryStatus(latitude: Double, longitude: Double) {
        val restaurant = restaurant ?: return
        legacySearchRepo.getDeliveryAvailabilityStatus(restaurant.id, hashMapOf("latitude" to latitude.toString(), "longitude" to longitude.toString()), legacyApiCallbacks)
    }

    /**
     * The server's answer arrives in legacyApiCallbacks as a FavoriteObject.
     */
    fun addToFavorite() {
        // FavoritesUtility is updated before the request is sent, as on the booking detail sheet.
        restaurant?.let {
            FavoritesUtility.addBusinessToFavorite(it.id.toString())
            legacySearchRepo.addToFavorite(legacyApiCallbacks, AddToFavoriteRequest(Business(it.id.toString())))
        }
    }

    /**
     * Like addToFavorite, it updates FavoritesUtility first, and the outcome is posted to
     * removeFromFavoriteObservable.
     */
    fun removeFromFavorite() {
        restaurant?.let {
            FavoritesUtility.removeBusinessFromFavorite(it.id.toString())
            legacySearchRepo.removeFromFavorite(legacyApiCallbacks, it.id.toString())
        }
    }

    /**
     * Only the delivery intent sends coordinates. None of the observables declared here is tied to
     * order intents.
     */
    fun createDeliveryOrderIntent(orderSource: OrderSource, latitude: Double, longitude: Double) {
        restaurant?.let {
            legacySearchRepo.orderIntent(legacyApiCallbacks, hashMapOf("businessId" to it.id.toString(), "orderSource" to orderSource.name,
                "orderType" to OrderType.DELIVERY.name, "latitude" to latitude.toString(), "longitude" to longitude.toString()))
        }
    }

    fun createPickUpOrderIntent(orderSource: OrderSource) {
        restaurant?.let {
            legacySearchRepo.orderIntent(legacyApiCallbacks, hashMapOf("businessId" to it.id.toString(), "orderSource" to orderSource.name,
                "orderType" to OrderType.PICKUP.name))
        }
    }

    /**
     * A single callback object is shared by every legacy call. Successes are routed by the type of
     * the response, and failures by ApiIdentifier.
     */
    private val legacyApiCallbacks = object : ApiCallbacks {
        override fun doBeforeApiCall() {}

        override fun doAfterApiCall() {}

        override fun onApiSuccess(apiResponse: SeatedBaseApiResponse) {
            when (apiResponse) {
                // The delivery status answers with the restaurant's delivery fields for the address sent.
                is Restaurant -> {
                    // Only the delivery and opening fields are copied onto the current restaurant,
                    // and the object itself is kept.
                    restaurant?.apply {
                        isDeliveryInRange = apiResponse.isDeliveryInRange
                        orderProviderType = apiResponse.orderProviderType
                        isOpen = apiResponse.isOpen
                        openMessage = apiResponse.openMessage
                        closeMessage = apiResponse.closeMessage
                    }
                    // Posted after the copy, so observers read the updated fields.
                    deliveryStatusObservable.postValue(Notification.createOnNext(true))
                }
                is FavoriteObject -> addToFavoriteObservable.postValue(Notification.createOnNext(true))
                is RemoveFromFavoriteResponse -> removeFromFavoriteObservable.postValue(Notification.createOnNext(true))
                else -> {}
            }
        }

        override fun onApiFailure(error: SeatedNetworkErrorModel, apiIdentifier: ApiIdentifier) {
            when (apiIdentifier) {
                ApiIdentifier.DELIVERY_AVAILABILITY_STATUS -> deliveryStatusObservable.postValue(Notification.createOnError(error))
                ApiIdentifier.ADD_FAVORITE -> addToFavoriteObservable.postValue(Notification.createOnError(error))
                ApiIdentifier.REMOVE_FAVORITE -> removeFromFavoriteObservable.postValue(Notification.createOnError(error))
                else -> {}
            }
        }

        // With no network, none of the observables receives a value.
        override fun onNoNetworkAvailable(apiIdentifier: ApiIdentifier) {}
    }
}
