/*
 * Reads the user's external id from the account repository and holds two caller-set fields:
 * modality and an append flag.
 */
package com.vc.voco.features.myaccount.viewmodels

import androidx.lifecycle.ViewModel
import com.bribenor.data.repository.AccountRepo

class WebViewDialogViewModel(private val accountRepo: AccountRepo) : ViewModel() {

    var modality: String? = null
    var isExternalIDAppended : Boolean = false

    fun getUserExternalId(): String? = accountRepo.getUserExternalId()

}
