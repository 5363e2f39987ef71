/*
 * Koin modules registering the auth and dashboard view models, three shared utilities and a
 * repository, each resolving its constructor arguments from the loaded definitions.
 */
package com.vc.voco.core.base.modules

import com.bribenor.data.repository.AuthRepo
import com.vc.voco.core.session.MonthlyFavoritesUtility
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility
import com.vc.voco.features.auth.AuthViewModel
import com.vc.voco.features.dashboard.DashboardViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val baseViewModelModule = module {
    viewModel { AuthViewModel(get()) }
    viewModel { DashboardViewModel(get()) }


    // single keeps one value shared by every injection.
    single { RemoteConfigUtility }
    single { PickerUtility }
    single { MonthlyFavoritesUtility }
}

val baseRepoModule = module {
    // factory builds a new AuthRepo on every request.
    factory {
        AuthRepo(get())
    }
}
