/*
 * Bridges onboarding repository requests to two LiveData streams that the splash fragment
 * observes, one for cities and one for popular restaurants. Successful responses are routed by the
 * type of their first element, and failures by ApiIdentifier, each wrapped in an RxJava
 * Notification.
 */
package com.vc.voco.features.splash

import androidx.lifecycle.MutableLiveData
import com.vc.voco.core.ApiIdentifier
import com.vc.voco.core.base.viewmodels.BaseViewModel
import com.vc.voco.core.models.City
import com.vc.voco.core.models.OnBoardingRepo
import com.vc.voco.core.models.Restaurant
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.services.SeatedBaseApiResponse
import io.reactivex.rxjava3.core.Notification

class SplashScreenVariant6ViewModel(
    private val onBoardingRepo: OnBoardingRepo
) : BaseViewModel(onBoardingRepo) {

    var cityObservable = MutableLiveData<Notification<List<*>>>()

    var restaurantObservable = MutableLiveData<Notification<List<Any>>>()

    /**
     * This is kept as one instance that is cleared and refilled on each restaurant response, and
     * the fragment hands this same list to its adapter.
     */
    val listOfPopularRestaurants = ArrayList<Restaurant>()

    // Replaces the LiveData with a new instance on each call
    fun cityObservable(): MutableLiveData<Notification<List<*>>> {
        cityObservable = MutableLiveData()
        // Callers must take and observe the returned instance before a request completes, since
        // postValue targets whichever instance the field holds at that moment.
        return cityObservable
    }

    // Replaces the LiveData with a new instance on each call
    fun restaurantObservable(): MutableLiveData<Notification<List<Any>>> {
        restaurantObservable = MutableLiveData()
        return restaurantObservable
    }

    override fun onApiFailure(error: SeatedNetworkErrorModel, apiIdentifier: ApiIdentifier) {
        // Errors for any other identifier are dropped.
        when (apiIdentifier) {
            ApiIdentifier.GET_CITY -> {
                cityObservable.postValue(Notification.createOnError(error))
            }

            ApiIdentifier.GET_SEARCH_POPULAR_RESTAURANTS -> {
                restaurantObservable.postValue(Notification.createOnError(error))
            }

            else -> {
            }
        }
    }

    override fun onApiSuccess(apiResponse: SeatedBaseApiResponse) {
        super.onApiSuccess(apiResponse)

        apiResponse.collection?.let { collection ->
            if (collection.isNotEmpty() && collection[0] is City)
                cityObservable.postValue(Notification.createOnNext(collection as List<*>))
        }

        apiResponse.collection?.let { collection ->
            if (collection.isNotEmpty() && collection[0] is Restaurant) {
                listOfPopularRestaurants.clear()
                listOfPopularRestaurants.addAll(collection as List<Restaurant>)
                // This posts the shared list itself, not the raw collection.
                restaurantObservable.postValue(Notification.createOnNext(listOfPopularRestaurants))
            }
        }
    }

    fun getPopularRestaurantsByCity(selectedCityId: Int) {
        onBoardingRepo.getPopularRestaurantsByCity(this, selectedCityId)
    }

    fun fetchData() {
        onBoardingRepo.fetchCities(this)
    }
}
