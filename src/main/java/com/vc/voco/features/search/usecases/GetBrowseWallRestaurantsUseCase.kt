package com.vc.voco.features.search.usecases

import com.bribenor.data.dto.SearchResultsRestaurantResponse
import com.bribenor.data.repository.SearchRepo
import com.bribenor.data.resource.Resource

import java.util.HashMap

/**
 * Use case for fetching restaurants from the backend through [searchRepo].
 * Note: the lat and long are sent along with the city as part of the query.
 */
class GetBrowseWallRestaurantsUseCase(private val searchRepo: SearchRepo) {

    companion object {
        /**
         * Kept as strings because every value in the query map is a String.
         */
        const val DEFAULT_PAGE_SIZE = "20"
        const val DEFAULT_PAGE_NUMBER = "1"
    }

    suspend operator fun invoke(
        cityId: Long,
        hiddenCategoryFilter: String? = null
    ): Resource<SearchResultsRestaurantResponse> {
        val queryHashMap = HashMap<String, String>()

        // The cityId is used to filter restaurants by city
        queryHashMap["city"] = cityId.toString()

        // Defaults to the first page and a page size of 20
        queryHashMap["page"] = DEFAULT_PAGE_NUMBER
        queryHashMap["size"] = DEFAULT_PAGE_SIZE

        // The lat and long are taken from the city stored in the repository
        queryHashMap["latitude"] = searchRepo.getCityLat().toString()
        queryHashMap["longitude"] = searchRepo.getCityLong().toString()

        // The key is left out when no filter is given; an empty string is still sent as is.
        hiddenCategoryFilter?.let {
            queryHashMap["categoryFilters"] = it
        }

        return searchRepo.getBrowseWallRestaurants2(queryHashMap)
    }
}
