package com.vc.voco.features.rewards.modules

import android.view.View
import com.bribenor.data.api.ApiInterface
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.repository.RewardsRepo
import com.bribenor.data.repository.SearchRepo
import com.vc.voco.features.rewards.useCase.GetRecentTransactionsUseCase
import com.vc.voco.features.rewards.useCase.GetRestaurantUseCase
import com.vc.voco.features.rewards.viewModel.RewardsTabViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The rewards tab: its repo, use cases and view model. The view model's event and error handlers
 * come from the caller through parametersOf, in that order.
 */
val rewardsModule = module {
    factory { RewardsRepo(get<ApiInterface>()) }
    factory { GetRecentTransactionsUseCase(get<RewardsRepo>()) }
    factory { GetRestaurantUseCase(get<SearchRepo>()) }
    viewModel { (
                    onEvent: (RewardsTabViewModel.Event) -> Unit,
                    doOnError: (SeatedNetworkErrorModel, View.OnClickListener) -> Unit
                ) ->
        RewardsTabViewModel(onEvent, doOnError, get(), get(), get(), get(), get(), get(), get())
    }
}
