/*
 * Builds the rows of a search screen as a list of mixed item objects: section headers, recent
 * searches, cuisines, query matches and error rows. Fetch methods store a callback, then ask
 * searchRepo for data with this class as the ApiCallbacks receiver. Results come back through
 * onApiSuccess, onApiFailure and onNoNetworkAvailable. Each response updates a cached piece of
 * data, clears list, rebuilds it from every cache and hands it to a stored callback, so that
 * callback must be set before the response arrives.
 */
package com.vc.voco.features.search.viewmodels

import androidx.lifecycle.ViewModel
import com.bribenor.data.api.ApiCallbacks
import com.bribenor.data.api.ApiIdentifier
import com.bribenor.data.dto.RecentSearchesResponse
import com.bribenor.data.dto.SearchFiltersResponse
import com.bribenor.data.dto.SearchRecommendationsResponse
import com.bribenor.data.dto.SeatedBaseApiResponse
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.SeeAllResults
import com.bribenor.data.repository.SearchRepo
import com.vc.voco.core.CuisineSortType
import com.vc.voco.core.Modality
import com.vc.voco.core.recyclerView.items.ErrorItem
import com.vc.voco.core.recyclerView.items.SeparatorItem
import com.vc.voco.core.session.PickerUtility

class SeatedSearchViewModel(private val searchRepo: SearchRepo) : ViewModel(),
    ApiCallbacks {

    /**
     * This is the one output buffer. Each successful callback receives this same instance, which
     * is cleared and refilled on the next response, so a receiver that keeps it sees its contents
     * change.
     */
    private var list = ArrayList<Any>()
    /**
     * Only its emptiness is used when building rows: it decides whether the Popular Cuisines
     * section appears. Its entries are never added to list.
     */
    private var popularSearches = ArrayList<Any>()
    private var popularCuisines = ArrayList<Any>()
    private var recentSearches = ArrayList<RecentSearchesResponse>()
    private var searchRecommendationsResponse: SearchRecommendationsResponse? = null
    private var onRecentAndPopularSearchesFetched: ((ArrayList<Any>) -> Unit)? = null
    private var onSearchRecommendationFetched: ((ArrayList<Any>) -> Unit)? = null

    /**
     * Starts three requests at once. Popular and recent results go to the given callback, while
     * the cuisine filter result goes to onSearchRecommendationFetched.
     */
    fun fetchRecentAndPopularSearchData(onRecentAndPopularSearchesFetched: (ArrayList<Any>) -> Unit) {
        fetchPopularData(onRecentAndPopularSearchesFetched)
        fetchCuisinesList()
        searchRepo.fetchRecentSearchData(this)
    }

    private fun fetchCuisinesList() {
        val map = HashMap<String, String>()
        map["cityId"] = PickerUtility.cityId
        map["offering"] = Modality.DINEIN.rawValue
        map["sortCuisineBy"] = CuisineSortType.Order.rawValue
        searchRepo.getSearchFilters(this, map)
    }

    fun fetchPopularData(onPopularDataFetched: (ArrayList<Any>) -> Unit) {
        this.onRecentAndPopularSearchesFetched = onPopularDataFetched

        val map = HashMap<String, String>()
        map["cityId"] = PickerUtility.cityId
        map["restaurantsType"] = Modality.DINE_IN.rawValue
        searchRepo.fetchPopularSearchData(this, map)
    }

    fun fetchRecommendationData(searchQuery: String, onSearchRecommendationFetched: (ArrayList<Any>) -> Unit) {
        this.onSearchRecommendationFetched = onSearchRecommendationFetched
        val map = HashMap<String, String>()
        map["query"] = searchQuery
        map["city"] = PickerUtility.cityId
        searchRepo.fetchSearchRecommendationData(this, map)
    }

    /**
     * A failure becomes a single ErrorItem in a new list rather than in list. Failures for any
     * other identifier are dropped without a callback.
     */
    override fun onApiFailure(error: SeatedNetworkErrorModel, apiIdentifier: ApiIdentifier) {
        val errorItem = ErrorItem()
        errorItem.text = error.message
        when (apiIdentifier) {
            ApiIdentifier.POPULAR_SEARCHES -> {
                onRecentAndPopularSearchesFetched?.invoke(arrayListOf(errorItem))
            }
            ApiIdentifier.SEARCH_RECOMMENDATIONS -> {
                onSearchRecommendationFetched?.invoke(arrayListOf(errorItem))
            }
            else -> {}
        }
    }

    override fun onApiSuccess(apiResponse: SeatedBaseApiResponse) {
        when (apiResponse) {
            is SearchRecommendationsResponse -> {
                list.clear()
                searchRecommendationsResponse = apiResponse
                populateList()
            }
            is SearchFiltersResponse -> {
                // An empty cuisine list keeps the previously cached popular cuisines. A non-empty
                // one replaces them, with each filter flagged as popular and merchandise before
                // caching.
                if (apiResponse.filters.cuisine.isNotEmpty()) {
                    popularCuisines = ArrayList()
                    apiResponse.filters.cuisine.map { filter ->
                        filter.isPopularCuisine = true
                        filter.isMerchandiseCuisine = true
                        popularCuisines.add(filter)
                    }
                }
                list.clear()
                populateSearchesAndRecommendations()
                // This goes to the recommendation callback, not the recent/popular one. If no
                // callback is set yet, the cuisines still stay cached for later rebuilds.
                onSearchRecommendationFetched?.invoke(list)
            }
            else -> {
                // For a generic collection response, the type of its first element decides whether
                // it refills recent or popular searches. An empty collection changes nothing and
                // triggers no callback.
                if (apiResponse.collection.isNotEmpty()) {
                    if (apiResponse.collection[0] is RecentSearchesResponse) {
                        recentSearches.clear()
                        recentSearches.addAll(apiResponse.collection as List<RecentSearchesResponse>)
                    } else {
                        popularSearches.clear()
                        popularSearches.addAll(apiResponse.collection.filterNotNull())
                    }
                    list.clear()
                    populateSearchesAndRecommendations()
                    onRecentAndPopularSearchesFetched?.invoke(list)
                }
            }
        }
    }

    /**
     * Appends to list without clearing it, so callers clear it first. popularCuisines is
     * reshuffled and written back on every rebuild, so its order changes between deliveries.
     */
    private fun populateSearchesAndRecommendations() {
        popularCuisines = randomisedCuisine(popularCuisines)
        if (recentSearches.isNotEmpty()) {
            val separatorItem = SeparatorItem()
            separatorItem.text = "Recent Searches"
            list.add(separatorItem)
            list.addAll(recentSearches)
        }
        if (popularSearches.isNotEmpty() && popularCuisines.isNotEmpty()) {
            val separatorItem = SeparatorItem()
            separatorItem.text = "Popular Cuisines"
            list.add(separatorItem)
            list.addAll(popularCuisines)
        }
    }

    private fun populateList() {
        searchRecommendationsResponse?.also { response ->
            if (response.businesses.isNotEmpty()) {
                val separatorItem = SeparatorItem()
                // Only dine-in businesses are shown. When there are none, both the Restaurants
                // header and the SeeAllResults row are left out.
                val businesses = response.businesses.filter { it.isDineIn }
                if (businesses.isNotEmpty()) {
                    separatorItem.text = "Restaurants"
                    list.add(separatorItem)
                    list.addAll(businesses)
                    val seeAllResults = SeeAllResults()
                    list.add(seeAllResults)
                }
            }
            if (response.filters.mood.isNotEmpty()) {
                val separatorItem = SeparatorItem()
                separatorItem.text = "Moods"
                list.add(separatorItem)
                list.addAll(response.filters.mood)
            }
            if (response.filters.cuisine.isNotEmpty()) {
                val separatorItem = SeparatorItem()
                separatorItem.text = "Cuisines"
                list.add(separatorItem)
                list.addAll(response.filters.cuisine)
            }
            // With a callback set, the result holds only the query sections. Without one, control
            // falls through to the default rows below, and their invoke does nothing.
            if (onSearchRecommendationFetched != null) {
                onSearchRecommendationFetched?.invoke(list)
                return
            }
        }
        // Reached when no recommendation response exists yet, so the screen gets the recent
        // searches and popular cuisines view.
        populateSearchesAndRecommendations()
        onSearchRecommendationFetched?.invoke(list)
    }

    fun isRecentRecommendationsAvailable(): Boolean {
        searchRecommendationsResponse?.also {
            return true
        }
        return false
    }

    /**
     * Ignores which request failed: list is replaced with one error row and sent only to the
     * recent/popular callback.
     */
    override fun onNoNetworkAvailable(apiIdentifier: ApiIdentifier) {
        val errorItem = ErrorItem()
        errorItem.text = "No network available"
        list.clear()
        list.add(errorItem)
        onRecentAndPopularSearchesFetched?.invoke(list)
    }

    fun getSelectedCityAbbreviation(): String {
        return PickerUtility.selectedCityAbbreviation
    }

    /**
     * Clearing popularSearches hides the Popular Cuisines section until a popular searches
     * response arrives again. For example, with no recommendation response cached, the rebuilt
     * list holds only the recent searches section.
     */
    fun updateList(function: (ArrayList<Any>) -> Unit) {
        list.clear()
        popularSearches.clear()
        this.onSearchRecommendationFetched = function
        populateList()
    }

    // Shuffles the first six and the next six entries separately; anything past twelve keeps its order
    private fun randomisedCuisine(list: ArrayList<Any>): ArrayList<Any> {
        val randomisedCuisine = ArrayList<Any>()
        // Example: 15 entries give positions 0-5 shuffled, 6-11 shuffled and 12-14 unchanged. 8
        // entries give 0-5 and 6-7 shuffled, and 4 entries are shuffled as one block.
        if (list.size > 6) {
            val firstList = list.subList(0, 6).shuffled()
            randomisedCuisine.addAll(firstList)
            if (list.size > 12) {
                val secondList = list.subList(6, 12).shuffled()
                randomisedCuisine.addAll(secondList)
                val thirdList = list.subList(12, list.lastIndex + 1)
                randomisedCuisine.addAll(thirdList)
            } else {
                val secondList = list.subList(6, list.lastIndex + 1).shuffled()
                randomisedCuisine.addAll(secondList)
            }
        } else randomisedCuisine.addAll(list.shuffled())
        return randomisedCuisine
    }
}
