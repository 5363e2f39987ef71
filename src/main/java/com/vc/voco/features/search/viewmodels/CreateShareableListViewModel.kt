/*
 * Creates a shareable list for the restaurant held in restaurant and publishes the outcome on
 * shareableListCreatedObservable. The caller sets restaurant first, then calls
 * createShareableList. The request runs on the IO dispatcher, and collectors only ever receive a
 * Success or a Failure.
 */
package com.vc.voco.features.search.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.ShareableListCreated
import com.bribenor.data.repository.AccountRepo
import com.bribenor.data.repository.AuthRepo
import com.bribenor.data.resource.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class CreateShareableListViewModel(
    private val accountRepo: AccountRepo,
    private val authRepo: AuthRepo
) : ViewModel(), KoinComponent {
    /**
     * A MutableSharedFlow built with default arguments has no replay and no buffer, so a value
     * emitted while nobody is collecting is lost.
     */
    var shareableListCreatedObservable = MutableSharedFlow<Resource<ShareableListCreated>>()
    var restaurant: Restaurant? = null

    fun createShareableList(shareableListName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Each call builds its own map, so concurrent calls don't share or clear each other's keys.
            val queryParam: MutableMap<String, Any> = HashMap()
            // Reads the property once into a local. With no restaurant set, or with no user id
            // below, the coroutine ends without emitting anything.
            val restaurant = restaurant ?: return@launch
            queryParam["businessId"] = restaurant.id
            queryParam["cityId"] = restaurant.city.id
            queryParam["name"] = shareableListName.trim()

            val userId = authRepo.getUserId() ?: return@launch
            queryParam["userId"] = userId

            when (val shareableListState = accountRepo.createShareableList(queryParam)) {
                is Resource.Loading -> {}
                is Resource.Success -> {
                    shareableListCreatedObservable.emit(shareableListState)
                }
                is Resource.Failure -> {
                    shareableListCreatedObservable.emit(Resource.Failure(shareableListState.throwable))
                }
                else -> {}
            }
        }
    }
}
