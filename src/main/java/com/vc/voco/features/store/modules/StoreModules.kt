/*
 * Declares Koin definitions for the store feature: storeViewModelModule builds its view models,
 * each pulling its constructor arguments from the Koin graph with get(), and storeRepoModule
 * supplies the StoreRepo they need. Both modules must be loaded, along with definitions for the
 * other injected dependencies, or Koin fails when a view model is first resolved.
 */
package com.vc.voco.features.store.modules

import com.bribenor.data.repository.StoreRepo
import com.vc.voco.features.store.useCase.CountOfEachCodeUseCase
import com.vc.voco.features.store.viewmodels.BrandsViewModel
import com.vc.voco.features.store.viewmodels.DetailBrandViewModel
import com.vc.voco.features.store.viewmodels.DetailExperienceViewModel
import com.vc.voco.features.store.viewmodels.ExperienceViewModel
import com.vc.voco.features.store.viewmodels.GiftCardCheckoutViewModel
import com.vc.voco.features.store.viewmodels.ProcessingFeeInfoViewModel
import com.vc.voco.features.store.viewmodels.StoreViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val storeViewModelModule = module {
    // Registered as a factory, so each view model that asks for it gets a new instance.
    factory { CountOfEachCodeUseCase() }
    viewModel {
        BrandsViewModel(
            storeRepo = get(),
            authRepo = get()
        )
    }
    viewModel {
        ExperienceViewModel(
            storeRepo = get()
        )
    }
    viewModel {
        DetailBrandViewModel(
            storeRepo = get(),
            commonEventUtility = get(),
            countOfEachCodeUseCase = get()
        )
    }

    viewModel {
        GiftCardCheckoutViewModel(
            storeRepo = get(),
            commonEventUtility = get(),
            countOfEachCodeUseCase = get()
        )
    }
    viewModel {
        DetailExperienceViewModel(
            storeRepo = get(),
            commonEventUtility = get(),
            countOfEachCodeUseCase = get()
        )
    }
    viewModel {
        StoreViewModel(
            storeRepo = get(),
            commonEventUtility = get()
        )
    }

    viewModel {
        ProcessingFeeInfoViewModel(
            commonEventUtility = get()
        )
    }
}

val storeRepoModule = module {
    // Also a factory: every resolution builds a new StoreRepo, so its state is not shared between
    // view models.
    factory { StoreRepo(prefManager = get(), seatedServices = get()) }
}
