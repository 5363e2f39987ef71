/*
 * Reads and writes ERB cache slots through the injected ApiInterface, returning Resource.Success
 * with the reply, or Resource.Failure built by doOnFailure when a call throws.
 */
package com.bribenor.data.repository

import com.bribenor.data.api.ApiInterface
import com.bribenor.data.api.doOnFailure
import com.bribenor.data.dto.BusinessERBType
import com.bribenor.data.dto.ERBLoggingDTO
import com.bribenor.data.dto.ERBSlotsDTO
import com.bribenor.data.dto.EventsAPIResponse
import com.bribenor.data.resource.Resource

class CacheRepo(private val seatedServices: ApiInterface) {

    /**
     * Passes erbType's rawValue, not the enum itself, together with keyStr to getERBCache.
     */
    suspend fun fetchSeatedCacheSlots(
        erbType: BusinessERBType,
        keyStr: String
    ): Resource<ERBSlotsDTO> {
        return try {
            Resource.Success(seatedServices.getERBCache(erbType.rawValue, keyStr))
        } catch (e: Exception) {
            Resource.Failure(doOnFailure(e))
        }
    }

    suspend fun postSeatedCacheSlots(
        erbType: BusinessERBType,
        businessId: Int,
        partySize: Int,
        slotTime: String,
        keyStr: String,
        data: ERBLoggingDTO
    ): Resource<EventsAPIResponse> {
        // Collects the four lookup values into one string map, with numbers converted by toString,
        // so updateERBCache receives them alongside the ERBLoggingDTO body.
        val url: MutableMap<String, String> = mutableMapOf()
        url["key"] = keyStr
        url["slotTime"] = slotTime
        url["businessId"] = businessId.toString()
        url["partySize"] = partySize.toString()
        return try {
            Resource.Success(seatedServices.updateERBCache(erbType.rawValue, url, data))
        } catch (e: Exception) {
            Resource.Failure(doOnFailure(e))
        }
    }
}
