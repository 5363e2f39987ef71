/*
 * Fetches a restaurant's reservation slots from its primary ERB provider, and merges the results
 * of several fetches run in parallel. fetchERBSlotsForRestaurant builds a cache key from
 * restaurant id, party size and a date string whose precision depends on the provider. It asks the
 * cache service first and falls back to fetchSlotsFromERB when the cache has no slots or fails.
 * fetchExtendedERBSlotsForRestaurant and fetchExpandedAvailabilityERBSlotsForRestaurant start two
 * or five such fetches. Each fetch raises a LiveData flag, and a MediatorLiveData waits for all
 * flags before the combine methods take the union of the slots. A shared companion DTO collects
 * cache keys, slots per time window and the provider endpoint, and the two log methods send it.
 */
package com.vc.voco.core.base.viewmodels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribenor.data.dto.BusinessERBType
import com.bribenor.data.dto.ERBProviderV1
import com.bribenor.data.dto.ERBSlotsDTO
import com.bribenor.data.dto.ERBTimeSlot
import com.bribenor.data.dto.ExpandedAvailabilityPickerTimes
import com.bribenor.data.dto.ExtendedPickerAvailabilityTimes
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.core.enums.ERBLoggingSource
import com.vc.voco.core.models.Restaurant
import com.vc.voco.core.models.legacy.getCommonSlotsFromERB
import com.vc.voco.core.models.legacy.isERBSlotsEnabled
import com.vc.voco.core.networkLayer.cache.CacheNetworkService
import com.vc.voco.core.networkLayer.errorLogging.SlotsLoggingRequestDTO
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Open base ViewModel that holds the slot-fetching logic. pickerUtility and remoteConfigUtility
 * are injected lazily through Koin, so they are resolved on first use, not at construction.
 */
open class ErbViewModel(
    private val cacheNetworkService: CacheNetworkService,
) : ViewModel(),
    KoinComponent {
    /**
     * Supplies the picker's time, date and party size: default fetch parameters, the party-size
     * part of every cache key, and the hour used when bucketing logged slots.
     */
    private val pickerUtility: PickerUtility by inject()
    private val remoteConfigUtility: RemoteConfigUtility by inject()

    /**
     * Assigned true each time fetchERBSlotsForRestaurant gets past its provider and date checks;
     * this class only ever assigns true to it.
     */
    protected var isERBSlotApiInProgress = false

    /**
     * Its constants share names with ERBLoggingSource values that setSlotsForLogging switches on.
     */
    enum class ERBSolutionToggles {
        rdp,
        mapCarousel,
        expandedAvailability
    }

    companion object {
        /**
         * Shared by every instance, because it lives in the companion. While it is null, every
         * erbLogRequestDTO?. write below does nothing and the log methods record a Crashlytics
         * exception instead of sending.
         */
        var erbLogRequestDTO: SlotsLoggingRequestDTO? = null
    }

    /**
     * Runs two slot fetches, one at the picker time and one at the extended picker time, and
     * passes their union to onSlotsSuccessfullyFetchedFromERB once both have reported. Because it
     * uses setValue and observe, it must be called on the main thread.
     */
    fun fetchExtendedERBSlotsForRestaurant(
        restaurant: Restaurant,
        onSlotsSuccessfullyFetchedFromERB: (ERBSlotsDTO) -> Unit,
        onSlotsFetchedFromERBFailure: () -> Unit,
        source: ERBLoggingSource,
        lifecycleOwner: LifecycleOwner,
    ): Boolean {
        // Captured by the success callbacks below. Each DTO is written before its flag is posted,
        // so the combine step reads it after the flag turns true.
        var bookingTimeERBSlotsDTO: ERBSlotsDTO? = null
        var extendedBookingTimeERBSlotsDTO: ERBSlotsDTO? = null
        val bookingTimeERBSlotsFetched: MutableLiveData<Boolean> = MutableLiveData()
        val extendedBookingTimeERBSlotsFetched: MutableLiveData<Boolean> = MutableLiveData()

        // Failure callbacks also post true, so a failed half marks itself done and does not block
        // the join; its DTO just stays null.
        val bothERBSlotsFetched = listOf(
            bookingTimeERBSlotsFetched,
            extendedBookingTimeERBSlotsFetched
        )

        val combinedSlotData: MediatorLiveData<Boolean> = MediatorLiveData()

        // Each observer rechecks every flag rather than its own value. Example: booking flag true
        // and extended flag still null gives false; once the extended flag posts true, it gives
        // true.
        fun combinedSlotDataObserver(): Observer<Boolean> {
            return Observer {
                val allDatasetsReady = bothERBSlotsFetched.all { it.value == true }
                combinedSlotData.value = allDatasetsReady
            }
        }

        // Starting at false means the first observer dispatch does not start a combine before any
        // fetch has answered.
        combinedSlotData.value = false
        // MediatorLiveData only listens to its sources while it has an active observer, which the
        // observe call below provides once lifecycleOwner is started.
        bothERBSlotsFetched.forEach { liveData ->
            combinedSlotData.addSource(liveData, combinedSlotDataObserver())
        }

        fun loadCombinedSlots() {
            combineBookingTimeERBSlotsWithExtendedBookingTimeERBSlots(
                bookingTimeERBSlotsDTO = bookingTimeERBSlotsDTO,
                extendedBookingTimeERBSlotsDTO = extendedBookingTimeERBSlotsDTO,
                onSlotsSuccessfullyFetchedFromERB = onSlotsSuccessfullyFetchedFromERB,
                onSlotsFetchedFromERBFailure = onSlotsFetchedFromERBFailure
            )
        }
        // LiveData drops this observer when lifecycleOwner is destroyed, so a join that completes
        // after that point delivers nothing.
        combinedSlotData.observe(lifecycleOwner) { isReady ->
            if (isReady) {
                // The combine, and so both caller callbacks, run on an IO thread; callers must
                // switch threads themselves before touching UI.
                viewModelScope.launch(Dispatchers.IO) {
                    loadCombinedSlots()
                }
            }
        }

        fun bookingTimeSlotsSuccessCallback(): (ERBSlotsDTO, String) -> Unit {
            return { value, _ ->
                bookingTimeERBSlotsDTO = value
                // postValue is used because the provider callbacks may arrive off the main thread,
                // where setValue is not allowed.
                bookingTimeERBSlotsFetched.postValue(true)
            }
        }

        // Leaves bookingTimeERBSlotsDTO null but still marks this half finished.
        fun bookingTimeSlotsFailureCallback(): (String) -> Unit {
            return {
                bookingTimeERBSlotsFetched.postValue(true)
            }
        }

        fun extendedBookingTimeSlotsSuccessCallback(): (ERBSlotsDTO, String) -> Unit {
            return { value, _ ->
                extendedBookingTimeERBSlotsDTO = value
                extendedBookingTimeERBSlotsFetched.postValue(true)
            }
        }

        fun extendedBookingTimeSlotsFailureCallback(): (String) -> Unit {
            return {
                extendedBookingTimeERBSlotsFetched.postValue(true)
            }
        }

        // Uses the current picker time and, by default, the picker date.
        val bookingTimeFetched = fetchERBSlotsForRestaurant(
            restaurant,
            bookingTimeSlotsSuccessCallback(),
            bookingTimeSlotsFailureCallback(),
            pickerTime = pickerUtility.time,
            isFetchingExtendedSlots = false,
            source = source
        )
        // isFetchingExtendedSlots = true makes a Resy restaurant fail this half immediately, so
        // for Resy only the booking-time half carries slots.
        val extendedBookingTimeFetched = fetchERBSlotsForRestaurant(
            restaurant,
            extendedBookingTimeSlotsSuccessCallback(),
            extendedBookingTimeSlotsFailureCallback(),
            pickerTime = ExtendedPickerAvailabilityTimes.extendedPickerTime.rawValue,
            isFetchingExtendedSlots = true,
            source = source
        )
        // Both fetches are started before this point, whatever the first one returned; the result
        // is true when at least one of them was started.
        return bookingTimeFetched || extendedBookingTimeFetched
    }

    /**
     * This function will fetch ERB slots from ERB cached service
     * @param onSlotsSuccessfullyFetchedFromERB in OK case
     * @param onSlotsFetchedFromERBFailure in failure
     * @param pickerTime slot time picked by user
     * @param pickerDate slot date picked by user
     * @param source slot time source
     * @return false if slots can't be fetched for this restaurant, else true
     */
    fun fetchERBSlotsForRestaurant(
        restaurant: Restaurant,
        onSlotsSuccessfullyFetchedFromERB: (ERBSlotsDTO, String) -> Unit,
        onSlotsFetchedFromERBFailure: (String) -> Unit,
        pickerTime: String = pickerUtility.time,
        pickerDate: String = pickerUtility.date,
        isFetchingExtendedSlots: Boolean = false,
        source: ERBLoggingSource,
    ): Boolean {

        // Without a primary provider it returns false at once, and neither callback is invoked.
        val primaryErbProvider = restaurant.primaryErbProvider ?: return false

        // A remote-config switch per provider can disable ERB fetching for this build.
        if (!remoteConfigUtility.isErbEnabledForThisBuild(primaryErbProvider)) {
            return false
        }

        // The picker strings are parsed as local time; when they cannot be parsed, searchDateTime
        // is null and the provider branches below return false.
        val searchDateTime = SeatedDateTimeUtils.parseServerDate(
            "$pickerDate $pickerTime", format = "yyyy-MM-dd HH:mm", isUTC = false
        )
        val pickerPartySize = pickerUtility.partySize

        // OpenTable keys carry date and minute, so each picker time has its own cache entry. Resy
        // keys carry only the date, so all times on one day share an entry. Any other provider
        // returns false.
        val searchDateTimeCacheKey = when (primaryErbProvider) {
            BusinessERBType.OPEN_TABLE -> {
                searchDateTime?.let {
                    SeatedDateTimeUtils.convertDateToString(it, "yyyy-MM-dd'T'HH:mm", isUTC = false)
                } ?: return false
            }

            BusinessERBType.RESY -> {
                searchDateTime?.let {
                    SeatedDateTimeUtils.convertDateToString(it, "yyyy-MM-dd", isUTC = false)
                } ?: return false
            }

            else -> {
                return false
            }
        }

        // Example: restaurant id 42 and party size 2 give "42-2-" followed by the full date and
        // the 19:30 time for OpenTable at 19:30, but only by the date for Resy.
        val cacheKey = "${restaurant.id}-$pickerPartySize-$searchDateTimeCacheKey"
        // This full timestamp goes into the provider request, and setSlotsForLogging matches
        // substrings of it to pick a logging bucket.
        val searchDateTimeStr = SeatedDateTimeUtils.convertDateToString(
            searchDateTime,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            isUTC = false
        )

        // These two writes happen before the Resy short-cut below, so that case also counts as in
        // progress and has its key logged.
        isERBSlotApiInProgress = true
        addCacheKeys(cacheKey)

        // Cached slots are used when present, otherwise the slots are fetched from the ERB itself
        fun erbCachedSlotsSuccess(): (ERBSlotsDTO) -> Unit {
            // Null or empty timeSlots counts as a cache miss and goes to the provider. A hit is
            // recorded in the cacheSlots log bucket before the callback is invoked with the cache
            // key.
            return { cachedSlots ->
                if (cachedSlots.timeSlots.isNullOrEmpty()) {
                    fetchSlotsFromERB(restaurant, pickerPartySize, searchDateTime, searchDateTimeStr, cacheKey, source, onSlotsSuccessfullyFetchedFromERB, onSlotsFetchedFromERBFailure)
                } else {
                    setSlotsForLogging(erbLogRequestDTO?.cacheSlots, cachedSlots, searchDateTimeStr, source, primaryErbProvider)
                    onSlotsSuccessfullyFetchedFromERB(cachedSlots, cacheKey)
                }
            }
        }

        // A cache error is logged as null cache slots, then the provider is asked directly.
        fun erbCachedSlotsFailure(): (SeatedNetworkErrorModel) -> Unit {
            return {
                setSlotsForLogging(erbLogRequestDTO?.cacheSlots, null, searchDateTimeStr, source, primaryErbProvider)
                fetchSlotsFromERB(restaurant, pickerPartySize, searchDateTime, searchDateTimeStr, cacheKey, source, onSlotsSuccessfullyFetchedFromERB, onSlotsFetchedFromERBFailure)
            }
        }

        // For Resy, an extended fetch calls the failure callback synchronously with the key,
        // skipping both cache and provider; the method still returns true.
        if (restaurant.primaryErbProvider == BusinessERBType.RESY && isFetchingExtendedSlots == true) {
            onSlotsFetchedFromERBFailure(cacheKey)
        } else {
            // The request runs in viewModelScope, so once the ViewModel is cleared it is cancelled
            // and its callbacks may never run.
            viewModelScope.launch {
                cacheNetworkService.fetchERBCachedSlots(primaryErbProvider, cacheKey, erbCachedSlotsSuccess(), erbCachedSlotsFailure())
            }
        }
        return true
    }

    /**
     * Exceptions from the add are recorded to Crashlytics rather than thrown. When the DTO or its
     * key list is null, nothing is added.
     */
    private fun addCacheKeys(key: String) {
        try {
            erbLogRequestDTO?.cacheKeys?.add(key)
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Throwable("Exception on adding cache keys: $ex"))
        }
    }

    /**
     * This function will fetch slots from respective ERB
     * @param searchTime date time for which we are fetching slots
     * @param keyStr a cache key which is used when we save slots to cache
     * @param source slot fetch-time source
     * @param successCallback in OK case
     * @param failureCallback in failure
     */
    internal fun fetchSlotsFromERB(
        restaurant: Restaurant,
        partySize: Int,
        searchTime: Date?,
        slotTime: String,
        keyStr: String,
        source: ERBLoggingSource,
        successCallback: (ERBSlotsDTO, errorKey: String) -> Unit,
        failureCallback: (errorKey: String) -> Unit
    ) {
        val primaryErbType = restaurant.primaryErbProvider
        val primaryErbId = restaurant.primaryErbId

        // A missing v1 leads to failureCallback below for any provider.
        val providerV1: ERBProviderV1? = if (primaryErbType == BusinessERBType.OPEN_TABLE) {
            restaurant.erbSlotsProviders?.opentable?.versions?.v1
        } else {
            restaurant.erbSlotsProviders?.resy?.versions?.v1
        }


        // ask backend to give the slots
        if (primaryErbType != null && primaryErbId != null && providerV1 != null && searchTime != null) {
            // viewModelScope is also passed to the service, so work it starts is tied to this
            // ViewModel's lifetime too.
            viewModelScope.launch {
                cacheNetworkService.fetchSlotsFromRespectiveERB(
                    restaurant.id,
                    primaryErbType,
                    primaryErbId,
                    providerV1,
                    partySize,
                    searchTime,
                    slotTime,
                    keyStr,
                    source,
                    viewModelScope,
                    { erbSlots ->
                        setSlotsForLogging(erbLogRequestDTO?.erbSlots, erbSlots, slotTime, source, primaryErbType)
                        // Provider results go to the erbSlots log bucket, not cacheSlots, before
                        // the caller's callback gets keyStr.
                        successCallback(erbSlots, keyStr)
                    },
                    {
                        setSlotsForLogging(erbLogRequestDTO?.erbSlots, null, slotTime, source, primaryErbType)
                        // A provider failure is logged as null slots in the erbSlots bucket.
                        failureCallback(keyStr)
                    }
                )
            }
        } else {
            failureCallback(keyStr)
        }
    }

    /**
     * Writes erbSlotsDTO, which may be null for a failure, into one field of the given log bucket.
     * The field is chosen by provider, source and the time in slotTime.
     */
    internal fun setSlotsForLogging(entity: SlotsLoggingRequestDTO.ERBLogSlots?, erbSlotsDTO: ERBSlotsDTO?, slotTime: String, source: ERBLoggingSource, erbType: BusinessERBType?) {
        if (erbLogRequestDTO?.cacheSlots == null) {
            // Only the cacheSlots bucket is created here when absent; erbSlots is never created in
            // this class.
            erbLogRequestDTO?.cacheSlots = SlotsLoggingRequestDTO.ERBLogSlots()
        }
        // The picker's hour of day; only the rdp branch reads it.
        val calTime = Calendar.getInstance()
        calTime.time = SeatedDateTimeUtils.getTimeFromString(pickerUtility.time)
        // OpenTable results are spread over fields by source. Resy results all go to fullDay, and
        // any other or null provider writes nothing.
        if (erbType == BusinessERBType.OPEN_TABLE) {
            when (source) {
                ERBLoggingSource.mapCarousel -> entity?.pickerTime = erbSlotsDTO
                ERBLoggingSource.rdp -> {
                    // When the picker hour equals the hour before ":" in the extended picker time,
                    // the picker and extended fetches hit the same hour, so the result fills both
                    // fields. toInt throws if that part is not numeric.
                    if (calTime.get(Calendar.HOUR_OF_DAY) == ExtendedPickerAvailabilityTimes.extendedPickerTime.rawValue.substringBefore(":").toInt()) {
                        entity?.pickerTime = erbSlotsDTO
                        entity?.primeTime = erbSlotsDTO
                    } else {
                        // Otherwise slotTime is sorted by whether it contains the extended time
                        // text, so it must keep the time portion in the same form as rawValue.
                        if (slotTime.contains(ExtendedPickerAvailabilityTimes.extendedPickerTime.rawValue)) {
                            entity?.primeTime = erbSlotsDTO
                        } else {
                            entity?.pickerTime = erbSlotsDTO
                        }
                    }
                }
                ERBLoggingSource.expandedAvailability -> {
                    val time = slotTime
                    // The first window whose text appears in slotTime wins; when none matches, the
                    // bucket is left unchanged.
                    when {
                        time.contains(ExpandedAvailabilityPickerTimes.expandedAvailabilityTime0230.rawValue) -> entity?.lateNightTime = erbSlotsDTO
                        time.contains(ExpandedAvailabilityPickerTimes.expandedAvailabilityTime0830.rawValue) -> entity?.breakfastTime = erbSlotsDTO
                        time.contains(ExpandedAvailabilityPickerTimes.expandedAvailabilityTime1330.rawValue) -> entity?.lunchTime = erbSlotsDTO
                        time.contains(ExpandedAvailabilityPickerTimes.expandedAvailabilityTime1830.rawValue) -> entity?.supperTime = erbSlotsDTO
                        time.contains(ExpandedAvailabilityPickerTimes.expandedAvailabilityTime2115.rawValue) -> entity?.dinnerTime = erbSlotsDTO
                    }
                }
                else -> {}
            }
        } else if (erbType == BusinessERBType.RESY) {
            entity?.fullDay = erbSlotsDTO
        }
    }


    /**
     * When both DTOs are null it reports failure. Otherwise it returns the ordered union: booking
     * slots first, then extended slots not already present by ERBTimeSlot equality. Example:
     * [18:00, 18:30] and [18:30, 19:00] give [18:00, 18:30, 19:00].
     */
    internal fun combineBookingTimeERBSlotsWithExtendedBookingTimeERBSlots(
        bookingTimeERBSlotsDTO: ERBSlotsDTO?,
        extendedBookingTimeERBSlotsDTO: ERBSlotsDTO?,
        onSlotsSuccessfullyFetchedFromERB: (ERBSlotsDTO) -> Unit,
        onSlotsFetchedFromERBFailure: () -> Unit
    ) {
        if (bookingTimeERBSlotsDTO == null && extendedBookingTimeERBSlotsDTO == null) {
            onSlotsFetchedFromERBFailure()
            return
        }

        // A DTO with null timeSlots adds nothing, so one non-null DTO with no slots still yields a
        // success with an empty list.
        var combinedSlots: Set<ERBTimeSlot> = setOf()

        bookingTimeERBSlotsDTO?.timeSlots?.let {
            combinedSlots = combinedSlots.union(it.toSet())
        }

        extendedBookingTimeERBSlotsDTO?.timeSlots?.let {
            combinedSlots = combinedSlots.union(it.toSet())
        }

        onSlotsSuccessfullyFetchedFromERB(ERBSlotsDTO(timeSlots = combinedSlots.toList()))
    }

    /**
     * Fetches five fixed times on pickerDate in parallel and reports their union once all five
     * have answered. It returns as soon as the fetches are launched. Only the 02:30 fetch is
     * non-extended, so for Resy the other four fail at once and the single per-day request
     * supplies the slots.
     */
    suspend fun fetchExpandedAvailabilityERBSlotsForRestaurant(
        restaurant: Restaurant,
        onSlotsSuccessfullyFetchedFromERB: suspend (ERBSlotsDTO, String) -> Unit,
        onSlotsFetchedFromERBFailure: suspend (String) -> Unit,
        pickerDate: String, source: ERBLoggingSource, context: LifecycleOwner,
    ) {
        var expandedAvailabilityFetchTimeSlotsFor0230: ERBSlotsDTO? = null
        var expandedAvailabilityFetchTimeSlotsFor0830: ERBSlotsDTO? = null
        var expandedAvailabilityFetchTimeSlotsFor1330: ERBSlotsDTO? = null
        var expandedAvailabilityFetchTimeSlotsFor1830: ERBSlotsDTO? = null
        var expandedAvailabilityFetchTimeSlotsFor2115: ERBSlotsDTO? = null

        val fetchSlotFor0230: MutableLiveData<Boolean> = MutableLiveData()
        val fetchSlotFor0830: MutableLiveData<Boolean> = MutableLiveData()
        val fetchSlotFor1330: MutableLiveData<Boolean> = MutableLiveData()
        val fetchSlotFor1830: MutableLiveData<Boolean> = MutableLiveData()
        val fetchSlotFor2115: MutableLiveData<Boolean> = MutableLiveData()

        val bothERBSlotsFetched = listOf(
            fetchSlotFor0230,
            fetchSlotFor0830,
            fetchSlotFor1330,
            fetchSlotFor1830,
            fetchSlotFor2115
        )

        val combinedSlotData: MediatorLiveData<Boolean> = MediatorLiveData()

        fun combinedSlotDataObserver(): Observer<Boolean> {
            return Observer {
                // Turns true only after all five flags have been posted, whether each fetch
                // succeeded or failed.
                combinedSlotData.value = bothERBSlotsFetched.all { it.value == true }
            }
        }

        // setValue, addSource and observe require the main thread, so this suspend function must
        // be resumed there.
        combinedSlotData.value = false
        bothERBSlotsFetched.forEach { liveData ->
            combinedSlotData.addSource(liveData, combinedSlotDataObserver())
        }

        // The combined result is reported with an empty key, since the five fetches have no single
        // cache key.
        combinedSlotData.observe(context) { isReady ->
            if (isReady) {
                viewModelScope.launch(Dispatchers.IO) {
                    combineExpandedAvailabilityERBSlots(
                        expandedAvailabilityFetchTimeSlotsFor0230,
                        expandedAvailabilityFetchTimeSlotsFor0830,
                        expandedAvailabilityFetchTimeSlotsFor1330,
                        expandedAvailabilityFetchTimeSlotsFor1830,
                        expandedAvailabilityFetchTimeSlotsFor2115,
                        onSlotsSuccessfullyFetchedFromERB,
                        onSlotsFetchedFromERBFailure,
                        ""
                    )
                }
            }
        }
        fun expandedSlots0230SuccessCallback(): (ERBSlotsDTO, errorKey: String) -> Unit {
            return { originalValue, _ ->
                expandedAvailabilityFetchTimeSlotsFor0230 = originalValue
                fetchSlotFor0230.postValue(true)
            }
        }

        fun expandedSlots0230FailureCallback(): (String) -> Unit {
            return {
                fetchSlotFor0230.postValue(true)
            }
        }

        fun expandedSlots0830SuccessCallback(): (ERBSlotsDTO, errorKey: String) -> Unit {
            return { originalValue, _ ->
                expandedAvailabilityFetchTimeSlotsFor0830 = originalValue
                fetchSlotFor0830.postValue(true)
            }
        }

        fun expandedSlots0830FailureCallback(): (String) -> Unit {
            return {
                fetchSlotFor0830.postValue(true)
            }
        }

        fun expandedSlots1330SuccessCallback(): (ERBSlotsDTO, errorKey: String) -> Unit {
            return { originalValue, _ ->
                expandedAvailabilityFetchTimeSlotsFor1330 = originalValue
                fetchSlotFor1330.postValue(true)
            }
        }

        fun expandedSlots1330FailureCallback(): (String) -> Unit {
            return {
                fetchSlotFor1330.postValue(true)
            }
        }

        fun expandedSlots1830SuccessCallback(): (ERBSlotsDTO, errorKey: String) -> Unit {
            return { originalValue, _ ->
                expandedAvailabilityFetchTimeSlotsFor1830 = originalValue
                fetchSlotFor1830.postValue(true)
            }
        }

        fun expandedSlots1830FailureCallback(): (String) -> Unit {
            return {
                fetchSlotFor1830.postValue(true)
            }
        }

        fun expandedSlots2115SuccessCallback(): (ERBSlotsDTO, errorKey: String) -> Unit {
            return { originalValue, _ ->
                expandedAvailabilityFetchTimeSlotsFor2115 = originalValue
                fetchSlotFor2115.postValue(true)
            }
        }

        fun expandedSlots2115FailureCallback(): (String) -> Unit {
            return {
                fetchSlotFor2115.postValue(true)
            }
        }

        // Only the synchronous part of each fetch runs in the lifecycle scope; the cache and
        // provider requests it starts run in viewModelScope.
        context.lifecycleScope.launch(Dispatchers.IO) {
            fetchERBSlotsForRestaurant(restaurant, expandedSlots0230SuccessCallback(), expandedSlots0230FailureCallback(),
                pickerTime = ExpandedAvailabilityPickerTimes.expandedAvailabilityTime0230.rawValue, pickerDate = pickerDate, isFetchingExtendedSlots = false, source = source)
        }

        context.lifecycleScope.launch(Dispatchers.IO) {
            fetchERBSlotsForRestaurant(restaurant, expandedSlots0830SuccessCallback(), expandedSlots0830FailureCallback(),
                pickerTime = ExpandedAvailabilityPickerTimes.expandedAvailabilityTime0830.rawValue, pickerDate = pickerDate, isFetchingExtendedSlots = true, source = source)
        }

        context.lifecycleScope.launch(Dispatchers.IO) {
            fetchERBSlotsForRestaurant(restaurant, expandedSlots1330SuccessCallback(), expandedSlots1330FailureCallback(),
                pickerTime = ExpandedAvailabilityPickerTimes.expandedAvailabilityTime1330.rawValue, pickerDate = pickerDate, isFetchingExtendedSlots = true, source = source)
        }

        context.lifecycleScope.launch(Dispatchers.IO) {
            fetchERBSlotsForRestaurant(restaurant, expandedSlots1830SuccessCallback(), expandedSlots1830FailureCallback(),
                pickerTime = ExpandedAvailabilityPickerTimes.expandedAvailabilityTime1830.rawValue, pickerDate = pickerDate, isFetchingExtendedSlots = true, source = source)
        }

        context.lifecycleScope.launch(Dispatchers.IO) {
            fetchERBSlotsForRestaurant(restaurant, expandedSlots2115SuccessCallback(), expandedSlots2115FailureCallback(),
                pickerTime = ExpandedAvailabilityPickerTimes.expandedAvailabilityTime2115.rawValue, pickerDate = pickerDate, isFetchingExtendedSlots = true, source = source)
        }
    }

    /**
     * Reports failure with keyStr when all five DTOs are null. Otherwise it reports the union in
     * window order from 02:30 to 21:15, keeping each slot only at its first appearance.
     */
    internal suspend fun combineExpandedAvailabilityERBSlots(
        expandedAvailabilityFetchTimeSlotsFor0230: ERBSlotsDTO?,
        expandedAvailabilityFetchTimeSlotsFor0830: ERBSlotsDTO?,
        expandedAvailabilityFetchTimeSlotsFor1330: ERBSlotsDTO?,
        expandedAvailabilityFetchTimeSlotsFor1830: ERBSlotsDTO?,
        expandedAvailabilityFetchTimeSlotsFor2115: ERBSlotsDTO?,
        onSlotsSuccessfullyFetchedFromERB: suspend (ERBSlotsDTO, String) -> Unit,
        onSlotsFetchedFromERBFailure: suspend (String) -> Unit, keyStr: String,
    ) {
        if (expandedAvailabilityFetchTimeSlotsFor0230 == null &&
            expandedAvailabilityFetchTimeSlotsFor0830 == null &&
            expandedAvailabilityFetchTimeSlotsFor1330 == null &&
            expandedAvailabilityFetchTimeSlotsFor1830 == null &&
            expandedAvailabilityFetchTimeSlotsFor2115 == null
        ) {
            onSlotsFetchedFromERBFailure(keyStr)
            return
        }

        var combinedSlots: Set<ERBTimeSlot> = setOf()

        expandedAvailabilityFetchTimeSlotsFor0230?.timeSlots?.let { combinedSlots = combinedSlots.union(it.toSet()) }
        expandedAvailabilityFetchTimeSlotsFor0830?.timeSlots?.let { combinedSlots = combinedSlots.union(it.toSet()) }
        expandedAvailabilityFetchTimeSlotsFor1330?.timeSlots?.let { combinedSlots = combinedSlots.union(it.toSet()) }
        expandedAvailabilityFetchTimeSlotsFor1830?.timeSlots?.let { combinedSlots = combinedSlots.union(it.toSet()) }
        expandedAvailabilityFetchTimeSlotsFor2115?.timeSlots?.let { combinedSlots = combinedSlots.union(it.toSet()) }

        onSlotsSuccessfullyFetchedFromERB(ERBSlotsDTO(timeSlots = combinedSlots.toList()), keyStr)
    }


    /**
     * Completes and sends the shared log DTO for the restaurant detail page. For ERB-enabled
     * restaurants, a missing v1 baseUrl or pathUrl records a Crashlytics exception and returns
     * without sending.
     */
    fun logRDPSlotsData(erbSlotsDTO: ERBSlotsDTO? = null, restaurant: Restaurant) {
        val primaryErbType = restaurant.primaryErbProvider
        if (restaurant.isERBSlotsEnabled() && primaryErbType != null) {
            val providerV1: ERBProviderV1? = if (primaryErbType == BusinessERBType.OPEN_TABLE) {
                restaurant.erbSlotsProviders?.opentable?.versions?.v1
            } else {
                // Any provider other than OpenTable uses the Resy v1 configuration, as in
                // fetchSlotsFromERB.
                restaurant.erbSlotsProviders?.resy?.versions?.v1
            }

            val baseUrl = providerV1?.baseUrl
            val pathUrl = providerV1?.pathUrl
            if (providerV1 != null && baseUrl != null && pathUrl != null) {
                // The endpoint is stored as the plain concatenation of baseUrl and pathUrl.
                erbLogRequestDTO?.erbEndpoint = "$baseUrl$pathUrl"
            } else {
                FirebaseCrashlytics.getInstance().recordException(Throwable("failed to fetch erb endpoint at log RDP slots logging; v1/external/logs"))
                return
            }
        }

        if (restaurant.isERBSlotsEnabled()) {
            // ERB-enabled restaurants derive common slots from erbSlotsDTO, which may be null.
            // Others use the restaurant's own valid slots, or an empty list when slotsData is
            // missing.
            erbLogRequestDTO?.commonSlots = restaurant.getCommonSlotsFromERB(erbSlotsDTO)
        } else {
            erbLogRequestDTO?.commonSlots = restaurant.slotsData?.reservationValidSlots ?: listOf()
        }

        // Sends whatever the shared DTO has gathered from earlier fetches; when it is null, a
        // Crashlytics exception is recorded instead.
        erbLogRequestDTO?.let { it -> cacheNetworkService.logRDPSlotsData(it) }
            ?: FirebaseCrashlytics.getInstance().recordException(Throwable("RDPSlotsLoggingRequestDTO is null; v1/external/logs"))
    }

    /**
     * Same endpoint check and send as logRDPSlotsData, except that it leaves commonSlots as they
     * are. It sends through the same logRDPSlotsData service call and records the same error
     * texts.
     */
    fun logCalendarSlotsData(restaurant: Restaurant) {
        val primaryErbType = restaurant.primaryErbProvider
        if (restaurant.isERBSlotsEnabled() && primaryErbType != null) {
            val providerV1: ERBProviderV1? = if (primaryErbType == BusinessERBType.OPEN_TABLE) {
                restaurant.erbSlotsProviders?.opentable?.versions?.v1
            } else {
                restaurant.erbSlotsProviders?.resy?.versions?.v1
            }

            val baseUrl = providerV1?.baseUrl
            val pathUrl = providerV1?.pathUrl
            if (providerV1 != null && baseUrl != null && pathUrl != null) {
                erbLogRequestDTO?.erbEndpoint = "$baseUrl$pathUrl"
            } else {
                FirebaseCrashlytics.getInstance().recordException(Throwable("failed to fetch erb endpoint at log RDP slots logging; v1/external/logs"))
                return
            }
        }
        erbLogRequestDTO?.let { it -> cacheNetworkService.logRDPSlotsData(it) }
            ?: FirebaseCrashlytics.getInstance().recordException(Throwable("RDPSlotsLoggingRequestDTO is null; v1/external/logs"))
    }
}
