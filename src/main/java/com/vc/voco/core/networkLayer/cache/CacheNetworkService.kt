/*
 * Links a slot cache to live provider requests. fetchERBCachedSlots reads cached slots for a key
 * and reports the result through callbacks. fetchSlotsFromRespectiveERB asks ERBNetworkService for
 * live slots, hands them to the caller first, then writes the logging data to the cache in a
 * coroutine on the caller's scope. Cache writes run without callbacks, so their failures reach no
 * caller.
 */
package com.vc.voco.core.networkLayer.cache

import com.bribenor.data.api.HttpErrorCodes
import com.bribenor.data.dto.BusinessERBType
import com.bribenor.data.dto.ERBLoggingDTO
import com.bribenor.data.dto.ERBProviderV1
import com.bribenor.data.dto.ERBSlotsDTO
import com.bribenor.data.dto.EventsAPIResponse
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.repository.CacheRepo
import com.bribenor.data.resource.Resource
import com.vc.voco.core.enums.ERBLoggingSource
import com.vc.voco.core.networkLayer.erb.ERBNetworkService
import com.vc.voco.core.networkLayer.errorLogging.SlotsLoggingRequestDTO
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CacheNetworkService(
    private val cacheRepo: CacheRepo,
    private val erbNetworkService: ERBNetworkService
) {

    suspend fun fetchERBCachedSlots(
        erbType: BusinessERBType,
        keyStr: String,
        successCallback: ((ERBSlotsDTO) -> Unit),
        failureCallback: ((SeatedNetworkErrorModel) -> Unit)
    ) {
        // A Loading result fires neither callback, so the caller hears nothing in that case.
        when (val cacheResponse = cacheRepo.fetchSeatedCacheSlots(erbType, keyStr)) {
            is Resource.Loading -> {}
            is Resource.Success -> {
                successCallback(cacheResponse.data)
            }

            is Resource.Failure -> {
                // Cache read errors become the unknown HTTP error code carrying the throwable's
                // message.
                failureCallback(
                    SeatedNetworkErrorModel(
                        HttpErrorCodes.Unknown.code,
                        cacheResponse.throwable.localizedMessage
                    )
                )
            }
        }
    }

    internal suspend fun fetchSlotsFromRespectiveERB(
        restaurantId: Int,
        erbType: BusinessERBType,
        erbId: String,
        erbConfigVersion: ERBProviderV1,
        partySize: Int,
        searchTime: Date,
        slotTime: String,
        keyStr: String,
        source: ERBLoggingSource,
        lifeCycleScope: CoroutineScope,
        successCallback: ((ERBSlotsDTO) -> Unit),
        failureCallback: ((SeatedNetworkErrorModel) -> Unit)
    ) {

        // The provider's own erbId goes to the network call; the integer restaurantId serves only
        // as the business id for the cache write.
        erbNetworkService.fetchSlotsFromERB(
            v1 = erbConfigVersion,
            restaurantId = erbId,
            erbType = erbType,
            date = searchTime,
            partySize = partySize,
            source = source,
            successCallback = { erbDto: ERBSlotsDTO, loggingDto: ERBLoggingDTO ->
                successCallback(erbDto)
                lifeCycleScope.launch {
                    // Stores loggingDto, not the slots, after successCallback has run, so delivery
                    // never waits on the cache. If lifeCycleScope is already cancelled, the write
                    // does not run.
                    updateSeatedCacheWithSlots(
                        erbType, restaurantId, partySize, slotTime, keyStr, loggingDto
                    )
                }
            },
            failureCallback = { failureDto: SeatedNetworkErrorModel, dto: ERBLoggingDTO? ->
                failureCallback(failureDto)
                dto?.let {
                    // A failed fetch still updates the cache when the provider returned logging
                    // data; a null dto skips the write.
                    lifeCycleScope.launch {
                        updateSeatedCacheWithSlots(
                            erbType, restaurantId, partySize, slotTime, keyStr, it
                        )
                    }
                }
            }
        )
    }

    /**
     * Both callbacks default to null, and the calls in this class pass neither, so the write's
     * outcome is discarded.
     */
    private suspend fun updateSeatedCacheWithSlots(
        erbType: BusinessERBType,
        businessId: Int,
        partySize: Int,
        slotTime: String,
        keyStr: String,
        data: ERBLoggingDTO,
        successCallback: ((EventsAPIResponse) -> Unit)? = null,
        failureCallback: ((SeatedNetworkErrorModel) -> Unit)? = null
    ) {
        when (val cacheResponse =
            cacheRepo.postSeatedCacheSlots(
                erbType,
                businessId,
                partySize,
                slotTime,
                keyStr,
                data
            )) {
            is Resource.Loading -> {}
            is Resource.Success -> {
                successCallback?.invoke(cacheResponse.data)
            }

            is Resource.Failure -> {
                failureCallback?.invoke(
                    SeatedNetworkErrorModel(
                        HttpErrorCodes.Unknown.code,
                        cacheResponse.throwable.localizedMessage
                    )
                )
            }
        }
    }

    /**
     * Forwards the request to the success logger of erbNetworkService's errorLoggingService.
     */
    fun logRDPSlotsData(slotsLoggingRequestDTO: SlotsLoggingRequestDTO) {
        erbNetworkService.errorLoggingService.logRDPSlotsSuccess(slotsLoggingRequestDTO)
    }
}
