/*
 * Wraps the repository's recent-transactions fetch as a callable suspend use case and returns its
 * Resource result unchanged.
 */
package com.vc.voco.features.rewards.useCase

import com.bribenor.data.dto.UserTransactionDTO
import com.bribenor.data.repository.RewardsRepo
import com.bribenor.data.resource.Resource

class GetRecentTransactionsUseCase(
    private val rewardsRepo: RewardsRepo
) {
    suspend operator fun invoke(): Resource<List<UserTransactionDTO>> {
        return rewardsRepo.fetchRecentUserTransactions()
    }
}
