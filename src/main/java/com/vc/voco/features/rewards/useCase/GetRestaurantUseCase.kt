/*
 * Fetches one business through the search repository, converting the numeric id to the string form
 * fetchBusiness takes; for example, 42 becomes "42".
 */
package com.vc.voco.features.rewards.useCase

import com.bribenor.data.dto.Restaurant
import com.bribenor.data.repository.SearchRepo
import com.bribenor.data.resource.Resource

class GetRestaurantUseCase(
    private val searchRepo: SearchRepo
) {
    suspend operator fun invoke(id: Int): Resource<Restaurant> {
        return searchRepo.fetchBusiness(
            businessId = id.toString()
        )
    }
}
