/*
 * Exposes the repository's balance fetch as a callable suspend object, returning its Resource
 * unchanged with no mapping or error handling.
 */
package com.vc.voco.features.myaccount.useCase

import com.bribenor.data.dto.AccountBalanceHistoryModel
import com.bribenor.data.repository.AccountRepo
import com.bribenor.data.resource.Resource

class GetUserBalanceUseCase (private val accountRepo: AccountRepo){
    suspend operator fun invoke(): Resource<AccountBalanceHistoryModel> = accountRepo.getUserBalance()
}
