/*
 * Gives callers suspend access to the explore, monthly special and monthly favorite endpoints of
 * ApiInterface. Each method forwards its arguments to one service call run inside toResource,
 * which turns the outcome into a Resource, and no state is kept between calls. Two methods build
 * their query map from a single argument instead of taking a map.
 */
package com.bribenor.data.repository

import com.bribenor.data.api.ApiInterface
import com.bribenor.data.dto.ExploreRestaurantsResponse
import com.bribenor.data.dto.MonthlyFavoriteActivateRequestBody
import com.bribenor.data.dto.MonthlyFavoriteActivateResponse
import com.bribenor.data.dto.MonthlyFavoritesListResponse
import com.bribenor.data.dto.MonthlyFavouritesMetricsResponse
import com.bribenor.data.dto.MonthlySpecialActivateRequestBody
import com.bribenor.data.dto.MonthlySpecialList
import com.bribenor.data.dto.MonthlySpecialListActivateResponse
import com.bribenor.data.resource.Resource
import com.bribenor.data.resource.toResource

class ActivationRepo(
    internal val seatedServices: ApiInterface
) {

    suspend fun getHomeExploreRestaurants(queryParams: Map<String, String>): Resource<ExploreRestaurantsResponse> =
        toResource { seatedServices.getHomeExploreRestaurants(queryParams) }

    /**
     * Builds a one-entry map, so city "Paris" is sent as the single query parameter city=Paris.
     */
    suspend fun getAllMonthlySpecialsLists(city: String): Resource<List<MonthlySpecialList>> {
        val queryParams = mutableMapOf<String, String>().apply {
            this["city"] = city
        }
        return toResource { seatedServices.getAllMonthlySpecialsLists(queryParams) }
    }

    suspend fun activateMonthlySpecials(
        requestBody: List<MonthlySpecialActivateRequestBody>
    ): Resource<List<MonthlySpecialListActivateResponse>> =
        toResource { seatedServices.activateMonthlySpecials(requestBody) }

    /**
     * The id is passed to the service separately from the query map, which goes through unchanged.
     */
    suspend fun getMonthlySpecialsListDetail(
        id: Long,
        queryParams: Map<String, String>
    ): Resource<MonthlySpecialList> =
        toResource { seatedServices.getMonthlySpecialsListById(id, queryParams) }

    suspend fun activateMonthlyFavorite(
        requestBody: List<MonthlyFavoriteActivateRequestBody>
    ): Resource<List<MonthlyFavoriteActivateResponse>> =
        toResource { seatedServices.activateMonthlyFavorite(requestBody) }

    suspend fun getAllMonthlyFavorites(
        cityId: Long,
        queryParams: Map<String, String>
    ): Resource<MonthlyFavoritesListResponse> =
        toResource { seatedServices.getAllMonthlyFavorites(cityId, queryParams) }

    /**
     * Unlike getAllMonthlyFavorites, the city id here is a String and travels as the query
     * parameter cityId, not as its own argument.
     */
    suspend fun getTopActivatedMetrics(cityId: String): Resource<MonthlyFavouritesMetricsResponse> {
        val queryParams = mutableMapOf<String, String>().apply {
            this["cityId"] = cityId
        }
        return toResource { seatedServices.getTopActivatedMetrics(queryParams) }
    }
}
