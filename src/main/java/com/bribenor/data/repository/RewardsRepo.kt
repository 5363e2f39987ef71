/*
 * Exposes the rewards calls of the API interface as suspend functions. Each one wraps a single
 * service call in toResource, so callers get a Resource rather than the raw response. No state is
 * kept beyond the injected service.
 */
package com.bribenor.data.repository

import com.bribenor.data.api.ApiInterface
import com.bribenor.data.dto.UserTransactionDTO
import com.bribenor.data.resource.Resource
import com.bribenor.data.resource.toResource

class RewardsRepo(private val seatedServices: ApiInterface) {

    /**
     * The Resource carries the Double that the no-booking config call returns, and this method
     * does no conversion of its own.
     */
    suspend fun getSeatedNoBookingConfig(): Resource<Double> = toResource { seatedServices.getNoBookingConfig() }

    suspend fun fetchRecentUserTransactions(): Resource<List<UserTransactionDTO>> =
        toResource { seatedServices.getRecentUserTransaction() }

    // Recent receipts of the old rewards tab (features.rewards.viewmodels.RewardsViewModel); V2 for the no-booking cohort.
    suspend fun fetchRecentReceipts(): Resource<List<com.bribenor.data.dto.RecentReceipt>> =
        toResource { seatedServices.getRecentReceipts() }

    suspend fun fetchRecentReceiptsV2(): Resource<List<com.bribenor.data.dto.RecentReceipt>> =
        toResource { seatedServices.getRecentReceiptsV2() }
}
