/*
 * Loads brands page by page from the repository and publishes each result on a shared flow.
 * fetchBrands starts a coroutine and at once returns a single loading placeholder, so the real
 * list only arrives later through brandsSharedFlow. fetchMoreBrands asks for the next page only
 * when hasMore is set and no fetch is running. Pages are added to brandDataList, and while more
 * pages remain the emitted list ends with a LoadingItem.
 */
package com.vc.voco.features.onboarding.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bribenor.data.dto.Brand
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.models.legacy.OnBoardingRepo
import com.vc.voco.core.recyclerView.items.LoadingItem

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class OnBoardingBrandViewModel(private val onBoardingRepo: OnBoardingRepo) : ViewModel() {

    /**
     * This flow has no replay, so a result emitted while nothing is collecting is dropped.
     */
    private val _brandsSharedFlow = MutableSharedFlow<Resource<List<*>>>()
    val brandsSharedFlow: SharedFlow<Resource<List<*>>> = _brandsSharedFlow.asSharedFlow()

    /**
     * Sent with every request; the page value moves forward after each page that reports more
     * items.
     */
    private val queryParam = HashMap<String, String>()
    private val brandDataList = ArrayList<Brand>()
    var hasMore = false
    var fetchInProgress = false


    fun fetchBrands(resetPagination: Boolean = true): List<*> {
        viewModelScope.launch {
            // A reset goes back to page 1 with 6 items and drops every brand loaded so far.
            if (resetPagination) {
                queryParam["page"] = "1"
                queryParam["size"] = "6"
                brandDataList.clear()
                fetchInProgress = true
            }
            when (val response = onBoardingRepo.fetchBrandsData(queryParam)) {
                is Resource.Success -> {
                    val brandsData = response.data
                    // no new brands: re-emit what has been loaded so far
                    if (brandsData.brands.isEmpty()) {
                        _brandsSharedFlow.emit(Resource.Success(brandDataList))
                        fetchInProgress = false
                    } else {
                        brandDataList.addAll(brandsData.brands)
                        val mutableListOfType: MutableList<Any> = ArrayList(
                            brandDataList
                        )
                        // For example, metaData.pageNumber 1 stores page "2", so the next
                        // fetchMoreBrands asks for the second page.
                        if (brandsData.metaData.hasMoreItems) {
                            hasMore = true
                            queryParam["page"] = (brandsData.metaData.pageNumber + 1).toString()
                            val loadingItem = LoadingItem()
                            loadingItem.animation = R.drawable.dot_animation
                            mutableListOfType.add(loadingItem)
                        }
                        _brandsSharedFlow.emit(Resource.Success(mutableListOfType))
                        fetchInProgress = false
                    }
                }
                is Resource.Failure -> {
                    _brandsSharedFlow.emit(Resource.Failure(response.throwable))
                    fetchInProgress = false
                }
                else -> {}
            }
        }
        // The caller gets this placeholder right away, before any response comes back.
        return listOf(LoadingItem())
    }

    fun fetchMoreBrands() {
        if (!fetchInProgress && hasMore) {
            // Clearing hasMore stops repeated scroll calls from asking for the same page twice; a
            // later response sets it again only if it reports more items.
            hasMore = false
            fetchInProgress = true
            fetchBrands(false)
        }
    }

}
