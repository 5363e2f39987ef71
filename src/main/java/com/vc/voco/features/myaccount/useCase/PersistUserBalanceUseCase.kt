/*
 * Forwards a balance to the repository's save call through a plain, non-suspending invoke and
 * returns that call's result.
 */
package com.vc.voco.features.myaccount.useCase

import com.bribenor.data.repository.AccountRepo

class PersistUserBalanceUseCase (private val accountRepo: AccountRepo){
    operator fun invoke(userBalance: Double) = accountRepo.saveBalance(userBalance)
}
