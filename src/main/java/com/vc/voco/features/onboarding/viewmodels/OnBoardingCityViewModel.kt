/*
 * Fetches the city list from the repository in viewModelScope and publishes it on citySharedFlow.
 * fetchCities returns a loading placeholder at once, and the data arrives later.
 */
package com.vc.voco.features.onboarding.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bribenor.data.dto.City
import com.bribenor.data.resource.Resource
import com.vc.voco.core.models.legacy.OnBoardingRepo
import com.vc.voco.core.recyclerView.items.LoadingItem

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class OnBoardingCityViewModel(private val onBoardingRepo: OnBoardingRepo) : ViewModel() {

    /**
     * This flow has no replay, so a collector must be subscribed before the fetch finishes.
     */
    private val _citySharedFlow = MutableSharedFlow<Resource<List<City>>>()
    val citySharedFlow: SharedFlow<Resource<List<City>>> = _citySharedFlow.asSharedFlow()

    fun fetchCities(): List<*> {
        viewModelScope.launch {
            when (val response = onBoardingRepo.fetchCities()) {
                is Resource.Success -> {
                    // Null entries are dropped before emitting, so collectors get a list of
                    // non-null City values.
                    _citySharedFlow.emit(Resource.Success(response.data.filterNotNull()))
                }
                is Resource.Failure -> {
                    _citySharedFlow.emit(Resource.Failure(response.throwable))
                }
                else -> {}
            }
        }
        // The caller shows this placeholder until the flow emits.
        return listOf(LoadingItem())
    }

}
