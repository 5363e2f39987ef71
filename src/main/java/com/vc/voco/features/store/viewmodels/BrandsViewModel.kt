/*
 * Loads a paged list of store brands and single brand records, and publishes them on two shared
 * flows for a screen to collect. fetchData starts one page request and per-brand requests in
 * parallel. The per-brand requests cover a deep-linked id and each featured brand of the current
 * environment. Each successful page rebuilds the whole row list: balance cell, headers, featured
 * carousel, every brand loaded so far, and a trailing loading item while more pages exist. It then
 * advances the page query parameter. fetchMore restarts fetchData only when no fetch is running
 * and hasMore is set, so pages are requested one after another.
 */
package com.vc.voco.features.store.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribenor.data.dto.Brand
import com.bribenor.data.dto.FeatureBrand
import com.bribenor.data.dto.FeatureBrandList
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.logger.SeatedLogger
import com.bribenor.data.repository.AuthRepo
import com.bribenor.data.repository.StoreRepo
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.recyclerView.items.LoadingItem
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.features.store.views.adapters.HeaderCell
import com.vc.voco.features.store.views.adapters.MyBalanceCell
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class BrandsViewModel(private val storeRepo: StoreRepo, private val authRepo: AuthRepo): ViewModel() {

    /**
     * Set by fetchData and cleared when a page request succeeds or fails; fetchMore refuses to
     * start while it is set.
     */
    private var fetchInProgress = false
    private var hasMore = false
    /**
     * Cleared after its brand is emitted, so later fetchData calls do not request it again.
     */
    var openBrandId: String? = null
    /**
     * Rows are of mixed types (cells, FeatureBrandList, Brand, LoadingItem), hence Any.
     */
    val brandsListSharedFlow = MutableSharedFlow<Resource<ArrayList<Any>>>()
    val brandSharedFlow = MutableSharedFlow<Resource<Brand>>()

    @Volatile
    private var list = ArrayList<Any>()

    /**
     * Several IO coroutines add to this at once; getFeatureBrand locks the same list while
     * searching it.
     */
    private var featureBrandList: MutableList<Brand?> = Collections.synchronizedList(mutableListOf<Brand?>())
    /**
     * Grows by one page per success and is copied into each rebuilt list. For example, two pages
     * of 6 give 4 fixed rows plus 12 brand rows.
     */
    private var brandDataList = ArrayList<Brand>()
    /**
     * The same map is reused for every request; only "page" changes, after each successful page.
     */
    internal val queryParam: MutableMap<String, String> = HashMap()

    private val featureImagesProd = arrayListOf(FeatureBrand(1, "TRANSPORTATION", "Pay For Your Next \nRide to Dinner", R.drawable.carousel_uber, R.drawable.ic_uber_logo),
        FeatureBrand(48, "EXPERIENCES", "Work from the Beach", R.drawable.ic_air_bnb, R.drawable.ic_air_bnb_logo), FeatureBrand(105, "TRANSPORTATION", "Plan a Getaway", R.drawable.ic_delta, R.drawable.ic_delta_logo))
    private val featureImagesStag = arrayListOf(FeatureBrand(1, "TRANSPORTATION", "Pay For Your Next \nRide to Dinner", R.drawable.carousel_uber, R.drawable.ic_uber_logo),
        FeatureBrand(48, "EXPERIENCES", "Work from the Beach", R.drawable.ic_air_bnb, R.drawable.ic_air_bnb_logo), FeatureBrand(105, "TRANSPORTATION", "Plan a Getaway", R.drawable.ic_delta, R.drawable.ic_delta_logo))

    /**
     * The first request asks for page 1 with 6 items, using the city id read at construction.
     */
    init {
        queryParam["page"] = "1"
        queryParam["size"] = "6"
        queryParam["cityId"] = PickerUtility.cityId
    }

    fun fetchData() {
        // Cleared so fetchMore cannot start another fetch until this page's result sets it again.
        hasMore = false
        fetchInProgress = true
        viewModelScope.launch(Dispatchers.IO) {
            // A child coroutine, so the page request runs alongside the brand requests below.
            launch(Dispatchers.IO) {
                fetchBrandsData(queryParam)
            }
            // A deep-linked brand id is only fetched when it is numeric
            openBrandId?.let {
                // matches needs the whole string to be digits, so "42" is fetched but "42a" is
                // not. This call is not launched separately, so featured fetches start only after
                // it returns.
                if (Regex("\\d+?").matches(it)) {
                    fetchBrandData(it.toLong())
                }
            }
            if (authRepo.isStaging()) {
                for (featureBrand in featureImagesStag) launch(Dispatchers.IO) {
                    fetchBrandData(featureBrand.id)
                }
            } else {
                for (featureBrand in featureImagesProd) launch(Dispatchers.IO) {
                    fetchBrandData(featureBrand.id)
                }
            }
        }
    }

    internal suspend fun fetchBrandsData(queryParam: MutableMap<String, String>) {
        when (val resource = storeRepo.fetchBrandsData(queryParam)) {
            is Resource.Loading -> {
            }
            is Resource.Success -> {
                val brandsData = resource.data
                // An empty page re-emits the current rows and leaves hasMore false, which stops
                // paging.
                if (brandsData.brands.isEmpty()) {
                    brandsListSharedFlow.emit(Resource.Success(list))
                    fetchInProgress = false
                } else {
                    val list = ArrayList<Any>()
                    list.add(MyBalanceCell(storeRepo.balance))
                    list.add(HeaderCell("Featured"))
                    if (authRepo.isStaging()) {
                        list.add(FeatureBrandList(featureImagesStag))
                    } else {
                        list.add(FeatureBrandList(featureImagesProd))
                    }
                    list.add(HeaderCell("All brands"))
                    // Brands therefore start at row index 4, after balance, header, carousel and
                    // header.
                    list.addAll(brandDataList)
                    list.addAll(brandsData.brands)
                    brandDataList.addAll(brandsData.brands)
                    if (brandsData.metaData.hasMoreItems) {
                        hasMore = true
                        // The next page number comes from the response, e.g. pageNumber 2 stores
                        // "3".
                        queryParam["page"] = (brandsData.metaData.pageNumber + 1).toString()
                        val loadingItem = LoadingItem()
                        loadingItem.animation = R.drawable.dot_animation
                        list.add(loadingItem)
                    }
                    // Stored so getBrand and the failure branch read the latest rows.
                    this.list = list
                    brandsListSharedFlow.emit(Resource.Success(list))
                    fetchInProgress = false
                }
            }
            is Resource.Failure -> {
                // The cast expects brands failures to carry a SeatedNetworkErrorModel, which gets
                // the endpoint before emission.
                val error = (resource.throwable as SeatedNetworkErrorModel)
                error.endPoint = "/v1/rewards/brands"
                // The list still ends in its loading item while more pages remain, so fetchMore can
                // ask for the failed page again.
                hasMore = list.lastOrNull() is LoadingItem
                fetchInProgress = false
                brandsListSharedFlow.emit(Resource.Failure(error))
            }
        }
    }

    internal suspend fun fetchBrandData(id: Long) {
        when (val resource = storeRepo.fetchBrandData(id)) {
            is Resource.Loading -> {
            }
            is Resource.Success -> {
                // Compared as strings because openBrandId holds the raw deep-link text.
                if (openBrandId == resource.data.id.toString()) {
                    brandSharedFlow.emit(resource)
                    openBrandId = null
                }
                val brand = resource.data
                // Only featured brands are kept; a deep-linked brand outside the featured set is
                // emitted but not stored.
                if (isFeatureBrand(brand.id)) {
                    featureBrandList.add(brand)
                    SeatedLogger.d(brand.toString())
                }
            }
            is Resource.Failure -> {
                // Emitted for any failed brand request, including featured ones, not only the
                // deep-linked id.
                brandSharedFlow.emit(Resource.Failure(resource.throwable))
            }
        }
    }

    private fun isFeatureBrand(id: Long): Boolean {
        if (authRepo.isStaging()) {
            for (featureBrand in featureImagesStag) {
                if (featureBrand.id == id) return true
            }
        } else {
            for (featureBrand in featureImagesProd) {
                if (featureBrand.id == id) return true
            }
        }
        return false
    }

    /**
     * Valid only for rows holding a Brand (index 4 onward, not the loading item); other rows throw
     * on the cast.
     */
    fun getBrand(position: Int): Brand {
        return list[position] as Brand
    }

    fun fetchMore() {
        if (!fetchInProgress && hasMore) fetchData()
    }

    fun getFeatureBrand(id: Long): Brand? {
        // Returns null until that featured brand's request has succeeded.
        return synchronized(featureBrandList) { featureBrandList.find { it?.id == id } }
    }

}
