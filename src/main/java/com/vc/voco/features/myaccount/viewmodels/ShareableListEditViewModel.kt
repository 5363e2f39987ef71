/*
 * Renames the list held in shareableList: the caller sets that list, then calls editShareable,
 * which sends the trimmed name and the user id on the IO dispatcher and emits success or failure
 * on editResponse.
 */
package com.vc.voco.features.myaccount.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.ShareableListItem
import com.bribenor.data.repository.AccountRepo
import com.bribenor.data.repository.AuthRepo
import com.bribenor.data.resource.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class ShareableListEditViewModel(
    private val accountRepo: AccountRepo,
    private val authRepo: AuthRepo
) : ViewModel() {
    var shareableList: ShareableListItem? = null
    /**
     * Without replay, a collector that subscribes after an emit misses that result.
     */
    val editResponse = MutableSharedFlow<Resource<ShareableListItem>>()

    fun editShareable(name: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Without a user id, or later without a list id, the coroutine ends and nothing is
            // emitted.
            val userId = authRepo.getUserId() ?: return@launch
            val fields = HashMap<String, String>().apply {
                put("name", name.trim())
                put("userId", userId)
            }
            val listId = shareableList?.id ?: return@launch

            when (val response = accountRepo.editShareableList(listId, fields)) {
                is Resource.Loading -> Unit
                is Resource.Success -> editResponse.emit(response)
                is Resource.Failure -> {
                    // The failure is tagged with the endpoint template, then re-emitted as a new
                    // Failure.
                    val error = (response.throwable as SeatedNetworkErrorModel).apply {
                        endPoint = "/v1/shareable-lists/{shareableListId}"
                    }
                    editResponse.emit(Resource.Failure(error))
                }
            }
        }
    }
}
