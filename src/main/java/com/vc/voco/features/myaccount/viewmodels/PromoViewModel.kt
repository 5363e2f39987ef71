/*
 * Fetches promo code uses on the IO dispatcher using fixed query parameters, copies them into
 * `list` and emits them through `promosList`. fetchMore starts a new fetch only when `hasMore` is
 * true and no fetch is running.
 */
package com.vc.voco.features.myaccount.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.repository.AccountRepo
import com.bribenor.data.repository.AuthRepo
import com.bribenor.data.resource.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class PromoViewModel(
    private val accountRepo: AccountRepo,
    private val authRepo: AuthRepo
) : ViewModel() {

    val promosList = MutableSharedFlow<Resource<ArrayList<Any>>>()

    var list = ArrayList<Any>()
    /**
     * Filled once in init and never changed, so every fetch requests page "0" with a limit of 50.
     */
    private val queryParam = HashMap<String, String>()

    var hasMore = false
    var fetchInProgress = false

    init {
        queryParam["pageLimit"] = "50"
        queryParam["pageNumber"] = "0"
        queryParam["userId"] = "1"
    }

    fun fetchData() {
        // This is reset at the start of every fetch, and nothing in this class sets it back to
        // true.
        hasMore = false
        fetchInProgress = true
        viewModelScope.launch(
            Dispatchers.IO
        ) {
            val response = accountRepo.fetchPromo(queryParam)
            // Cleared before the result is checked, so a Loading result also ends the in-progress
            // state.
            fetchInProgress = false
            if (response is Resource.Loading) return@launch
            if (response is Resource.Success) {
                list.clear()
                response.data.list.forEach {
                    list.add(it)
                }
                // Emits the same list instance rather than a copy, and the next successful fetch
                // clears it.
                promosList.emit(Resource.Success(list))
            } else if (response is Resource.Failure) {
                (response.throwable as SeatedNetworkErrorModel).also {
                    // The endpoint path is attached to the error so consumers can tell which call
                    // failed.
                    it.endPoint = "/v1/promo-code-uses"
                    promosList.emit(Resource.Failure(it))
                }
            }
        }
    }

    fun fetchMore() {
        if (fetchInProgress) return
        if (hasMore) fetchData()
    }

}
