package com.vc.voco.features.homeActivation.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.resource.Resource
import com.vc.voco.core.enums.ActivationSource
import com.vc.voco.core.session.MonthlyFavoritesUtility
import com.vc.voco.features.homeActivation.useCase.ActivateMonthlyFavoriteUseCase
import com.vc.voco.features.homeActivation.useCase.GetAllMonthlyFavoritesUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ActivationViewModel(
    private val activateMonthlyFavoriteUseCase: ActivateMonthlyFavoriteUseCase,
    private val getAllMonthlyFavoritesUseCase: GetAllMonthlyFavoritesUseCase,
) : ViewModel() {

    /**
     * With no replay and no buffer, emissions made while nothing is collecting are dropped, and
     * emit suspends until every current collector has taken the value.
     */
    private val _activatedRestaurantIndexSharedFlow =
        MutableSharedFlow<Resource<RestaurantActivationState>>()
    val activatedRestaurantIndexSharedFlow = _activatedRestaurantIndexSharedFlow.asSharedFlow()


    /**
     * Activates the given [Restaurant] as a monthly favorite in a city and emits
     * the outcome on [activatedRestaurantIndexSharedFlow].
     *
     * @param restaurant The [Restaurant] to be activated.
     * @param cityId The id of the city the activation belongs to.
     * @param index The position of the restaurant, passed on in the emitted state.
     * @param activationSource Where the activation was started from.
     */
    fun activateRestaurant(
        restaurant: Restaurant,
        cityId: String,
        index: Int,
        activationSource: ActivationSource
    ) {
        // Runs in viewModelScope, so clearing the ViewModel cancels the call and nothing is
        // emitted.
        viewModelScope.launch {
            val activateResource = activateMonthlyFavoriteUseCase(
                businessIds = listOf(restaurant.id),
                cityId = cityId
            )
            // Loading emits nothing, so collectors see only a Failure or a Success for each call.
            when (activateResource) {
                is Resource.Failure -> {
                    this@ActivationViewModel._activatedRestaurantIndexSharedFlow.emit(
                        Resource.Failure(
                            activateResource.throwable
                        ))
                }

                is Resource.Loading -> {
                    // Handle the loading state if required.
                }

                is Resource.Success -> {
                    this@ActivationViewModel._activatedRestaurantIndexSharedFlow.emit(
                        Resource.Success(
                            RestaurantActivationState(
                                restaurant = restaurant,
                                position = index,
                                activationSource= activationSource
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Updates the global [MonthlyFavoritesUtility] cache by fetching the latest
     * activation state for all favorites in a specific city.
     */
    suspend fun updateMonthlyFavoritesList(city: String)    {
        // city must parse as a Long; otherwise toLong throws NumberFormatException to the caller
        // before any fetch.
        val response = getAllMonthlyFavoritesUseCase.invoke(city.toLong())

        // Only a Success updates MonthlyFavoritesUtility; a Failure or Loading leaves its cached
        // state as it was, and no error is reported.
        when (response) {
            is Resource.Success -> MonthlyFavoritesUtility.updateActivatedMetricsUsingDataApi(response)
            else -> {}
        }
    }
}
