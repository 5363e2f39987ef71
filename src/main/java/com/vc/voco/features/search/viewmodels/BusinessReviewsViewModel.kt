/*
 * Loads a restaurant's reviews page by page through SearchRepo, which answers through the
 * ApiCallbacks methods here rather than by returning a value. setBusiness has to come first,
 * because the request id and the header's rating are read from the stored business. Each
 * successful page is appended to restaurantReview, and list is rebuilt as a header, every review
 * so far and a loading footer while pages remain, then posted to reviewObservable.
 */
package com.vc.voco.features.search.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bribenor.data.api.ApiCallbacks
import com.bribenor.data.api.ApiIdentifier
import com.bribenor.data.dto.BusinessReviewResponse
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.SeatedBaseApiResponse
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.repository.SearchRepo
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.recyclerView.items.BusinessReviewHeader
import com.vc.voco.core.recyclerView.items.LoadingItem

class BusinessReviewsViewModel(private val searchRepo: SearchRepo) : ViewModel(), ApiCallbacks {
    var fetchInProgress: Boolean = false
    var hasMore: Boolean = false
    /**
     * postValue lets the callbacks publish from any thread, and observers receive only the latest
     * value.
     */
    private val reviewObservable: MutableLiveData<Resource<ArrayList<Any?>>> =
        MutableLiveData()
    var list: ArrayList<Any?> = ArrayList()
    /**
     * Never cleared, so each page adds to the reviews before it.
     */
    private val restaurantReview = ArrayList<Any?>()
    private val queryParam: MutableMap<String, String> = HashMap<String, String>()
    private var business: Restaurant? = null

    init {
        // Review pages are numbered from 1.
        queryParam["page"] = "1"
    }

    fun getReviewObservable(): MutableLiveData<Resource<ArrayList<Any?>>> {
        return reviewObservable
    }

    /**
     * Both flags change before the request, so fetchMore does nothing until a response sets them
     * again.
     */
    fun fetchData() {
        hasMore = false
        fetchInProgress = true
        searchRepo.fetchBusinessReviewsData(this, business?.id.toString(), queryParam)
    }

    override fun onApiFailure(error: SeatedNetworkErrorModel, apiIdentifier: ApiIdentifier) {
        // Only review failures are handled; any other identifier posts nothing.
        when (apiIdentifier) {
            ApiIdentifier.BUSINESS_REVIEWS -> {
                // The list still ends in its loading item while more pages remain, so fetchMore
                // can ask for the failed page again.
                hasMore = list.lastOrNull() is LoadingItem
                fetchInProgress = false
                reviewObservable.postValue(
                    Resource.Failure(
                        error
                    )
                )
            }
            else -> {
            }
        }
    }

    override fun onApiSuccess(apiResponse: SeatedBaseApiResponse) {

        when (apiResponse) {
            is BusinessReviewResponse -> {
                // A new header is built for each page, so its average rating comes from the latest
                // response.
                val header = BusinessReviewHeader()
                header.averageYelpRating = business!!.yelpRating
                header.averageSeatedRating = apiResponse.avgRating
                header.business = business
                list.clear()
                list.add(header)
                restaurantReview.addAll(apiResponse.businessReviews)
                list.addAll(restaurantReview)
                // The loading footer goes after the reviews so the list rebuild keeps it
                if (apiResponse.metaData.hasMoreItems) {
                    hasMore = true
                    // For example, a response for page 2 with more items sets the next request to
                    // page 3; without more items, hasMore stays false from fetchData.
                    queryParam["page"] = (apiResponse.metaData.pageNumber + 1).toString()
                    val progress = LoadingItem()
                    progress.animation = R.drawable.dot_animation
                    list.add(progress)
                }
                fetchInProgress = false
                reviewObservable.postValue(Resource.Success(list))
            }
        }

    }

    val businessName: String
        get() = business?.name ?: ""

    fun setBusiness(restaurant: Restaurant) {
        this.business = restaurant
    }

    /**
     * Scroll events that arrive during a request or after the last page are ignored.
     */
    fun fetchMore() {
        if (!fetchInProgress && hasMore) {
            fetchData()
        }
    }


}
