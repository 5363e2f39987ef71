package com.bribenor.data.repository

import com.bribenor.data.api.ApiInterface
import com.bribenor.data.dto.UserTransactionDTO
import com.bribenor.data.resource.Resource
import com.bribenor.data.resource.toResource

class RewardsRepo(private val seatedServices: ApiInterface) {

    /**
     * The result arrives wrapped in a Resource by toResource, not as the raw response.
     */
    suspend fun getSeatedNoBookingConfig(): Resource<Double> = toResource { seatedServices.getNoBookingConfig() }

    suspend fun fetchRecentUserTransactions(): Resource<List<UserTransactionDTO>> =
        toResource { seatedServices.getRecentUserTransaction() }
}
