/*
 * Loads the cuisine choices for onboarding. fetchCuisine starts a coroutine in viewModelScope that
 * asks the repository for the data. A success is narrowed down to its cuisine filters and a
 * failure keeps its throwable, and either outcome is emitted on cuisineSharedFlow. Meanwhile the
 * call returns a loading placeholder list at once.
 */
package com.vc.voco.features.onboarding.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribenor.data.dto.CuisineFilter
import com.bribenor.data.dto.SearchFiltersResponse
import com.bribenor.data.resource.Resource
import com.vc.voco.core.models.legacy.OnBoardingRepo
import com.vc.voco.core.recyclerView.items.LoadingItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class OnBoardingCuisineViewModel(
    private val onBoardingRepo: OnBoardingRepo
) : ViewModel() {

    /**
     * Has no replay, so a collector that subscribes after an emission never sees that result and
     * should start collecting before fetchCuisine runs.
     */
    private val _cuisineSharedFlow: MutableSharedFlow<Resource<List<CuisineFilter>>> = MutableSharedFlow()
    val cuisineSharedFlow: SharedFlow<Resource<List<CuisineFilter>>> = _cuisineSharedFlow.asSharedFlow()

    fun fetchCuisine(): List<*> {
        viewModelScope.launch {
            val result = onBoardingRepo.fetchCuisine()

            when (result) {
                is Resource.Loading -> {}
                is Resource.Success -> {
                    // Success data is cast to SearchFiltersResponse, and only its filters.cuisine
                    // list is passed on.
                    val data = result.data as SearchFiltersResponse
                    val cuisine = data.filters.cuisine
                    _cuisineSharedFlow.emit(Resource.Success(cuisine))
                }
                is Resource.Failure -> _cuisineSharedFlow.emit(Resource.Failure(result.throwable))
            }
        }
        // Returns before the request finishes, so callers get one LoadingItem until the flow
        // emits.
        return listOf(LoadingItem())
    }
}
