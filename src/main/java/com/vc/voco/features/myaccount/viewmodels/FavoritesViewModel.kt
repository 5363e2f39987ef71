/*
 * Loads the user's favorite businesses through AccountRepo and publishes them as Notification
 * values on LiveData. fetchData starts the request and at once hands back a one-item loading
 * placeholder. The outcome arrives later in onApiSuccess or onApiFailure, which post either the
 * favorites list or the error to favoriteObservable. A successful load also passes the favorite
 * business ids to FavoritesUtility.
 */
package com.vc.voco.features.myaccount.viewmodels

import androidx.lifecycle.MutableLiveData
import com.vc.voco.core.ApiIdentifier
import com.vc.voco.core.base.viewmodels.BaseViewModel
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.models.UserBusinessFavoritesResponse
import com.vc.voco.core.recyclerView.items.LoadingItem
import com.vc.voco.core.services.SeatedBaseApiResponse
import com.vc.voco.core.session.FavoritesUtility
import com.vc.voco.features.myaccount.models.AccountRepo
import io.reactivex.rxjava3.core.Notification

class FavoritesViewModel(
    private val accountRepo: AccountRepo
) : BaseViewModel(accountRepo) {

    /**
     * Returns a single LoadingItem right away so the caller can show a loading row; the real list
     * is delivered later through favoriteObservable.
     */
    fun fetchData(): List<Any> {
        accountRepo.fetchFavoritesData(this)
        return listOf(LoadingItem())
    }

    val favoriteObservable = MutableLiveData<Notification<ArrayList<Any>>>()

    override fun onApiFailure(error: SeatedNetworkErrorModel, apiIdentifier: ApiIdentifier) {
        when (apiIdentifier) {
            ApiIdentifier.GET_FAVORITE_BUSINESS -> {
                favoriteObservable.postValue(Notification.createOnError(error as Throwable))
            }
            else -> {
            }
        }
    }

    override fun onApiSuccess(apiResponse: SeatedBaseApiResponse) {
        super.onApiSuccess(apiResponse)
        if (apiResponse is UserBusinessFavoritesResponse) {
            val favoritesArray = ArrayList<Any>()
            with(apiResponse) {
                if (objects.isNotEmpty()) {
                    favoritesArray.clear()
                    favoritesArray.addAll(objects)
                }
            }
            favoriteObservable.postValue(Notification.createOnNext(favoritesArray))

            // Business ids are stored as strings. An empty response still calls setFavorites, with
            // an empty list.
            val businessArray = ArrayList<String>()
            for (favorite in apiResponse.objects) {
                businessArray.add(favorite.business.id.toString())
            }
            FavoritesUtility.setFavorites(businessArray)
        }
    }

}
