/*
 * Submits a promo code for the current user and publishes the outcome on a state flow for the UI
 * to collect. postData launches in the view model scope, reads the user id, builds the body and
 * forwards only final results.
 */
package com.vc.voco.features.myaccount.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bribenor.data.dto.PromoCodeUse
import com.bribenor.data.dto.PromoPostBody
import com.bribenor.data.repository.AccountRepo
import com.bribenor.data.repository.AuthRepo
import com.bribenor.data.resource.Resource

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AddPromoViewModel (
    private val accountRepo: AccountRepo,
    private val authRepo: AuthRepo
) : ViewModel() {

    /**
     * Starts as Loading, so collectors see Loading until the first post completes.
     */
    private val _onPromoPostStateFlow = MutableStateFlow<Resource<PromoCodeUse>>(Resource.Loading())
    val onPromoPostStateFlow: StateFlow<Resource<PromoCodeUse>> = _onPromoPostStateFlow.asStateFlow()

    fun postData(code: String, referenceId: String? = null, segment: String? = null, origin: String? = null) {
        viewModelScope.launch {
            // With no user id the coroutine ends quietly and the flow keeps its current value.
            val userId = authRepo.getUserId() ?: return@launch
            val postBody = PromoPostBody(userId, code, referenceId, segment, origin)
            // A Loading response is dropped; only Failure or Success reach the flow.
            when (val response = accountRepo.addPromo(promoPostBody = postBody)) {
                is Resource.Loading -> {}
                is Resource.Failure -> _onPromoPostStateFlow.emit(Resource.Failure(response.throwable))
                is Resource.Success -> _onPromoPostStateFlow.emit(Resource.Success(response.data))
            }
        }
    }
}
