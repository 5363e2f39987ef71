/*
 * Registers a Koin factory that builds a new RewardEducationViewModel on each request, taking its
 * RewardsRepo from the same container.
 */
package com.vc.voco.features.rewardEducation.modules

import com.bribenor.data.repository.RewardsRepo
import com.vc.voco.features.rewardEducation.viewmodels.RewardEducationViewModel
import org.koin.dsl.module

val rewardEducationViewModelModule = module {
    factory {
        RewardEducationViewModel(
            rewardsRepo = get<RewardsRepo>(),
        )
    }
}
