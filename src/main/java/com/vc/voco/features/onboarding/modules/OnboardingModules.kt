/*
 * Registers Koin definitions for the onboarding screens: one module per view model, declared with
 * the viewModel DSL so instances follow the Android view-model lifecycle, plus one module that
 * builds OnBoardingRepo. Most view models resolve OnBoardingRepo through get(), so these modules
 * must load alongside onBoardingRepoModule and whatever provides AccountRepo, AuthRepo,
 * SeatedPrefManager and ApiInterface.
 */
package com.vc.voco.features.onboarding.modules

import com.bribenor.data.repository.AccountRepo
import com.bribenor.data.repository.AuthRepo
import com.vc.voco.core.models.legacy.OnBoardingRepo
import com.vc.voco.features.onboarding.viewmodels.OnBoardingBrandViewModel
import com.vc.voco.features.onboarding.viewmodels.OnBoardingCMSViewModel
import com.vc.voco.features.onboarding.viewmodels.OnBoardingCityViewModel
import com.vc.voco.features.onboarding.viewmodels.OnBoardingCodeViewModel
import com.vc.voco.features.onboarding.viewmodels.OnBoardingCuisineViewModel
import com.vc.voco.features.onboarding.viewmodels.OnBoardingEducationViewModel
import com.vc.voco.features.onboarding.viewmodels.OnBoardingLoginViewModel
import com.vc.voco.features.onboarding.viewmodels.SignUpViewModel
import com.bribenor.data.api.ApiInterface
import com.bribenor.data.prefs.SeatedPrefManager
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val onBoardingLoginViewModelModule = module {
    // Resolution is lazy, so a missing repository definition fails only when this view model is
    // first requested.
    viewModel { OnBoardingLoginViewModel(get<OnBoardingRepo>(), get<AccountRepo>(), get<AuthRepo>()) }
}

val onBoardingSignUpViewModelModule = module {
    viewModel { SignUpViewModel(get<OnBoardingRepo>(), get<AccountRepo>(), get<AuthRepo>()) }
}

val onBoardingCodeViewModelModule = module {
    viewModel { OnBoardingCodeViewModel(get<OnBoardingRepo>(), get<AuthRepo>()) }
}
val onBoardingCityViewModelModule = module {
    viewModel { OnBoardingCityViewModel(get<OnBoardingRepo>()) }
}

val onBoardingCuisineViewModelModule = module {
    viewModel { OnBoardingCuisineViewModel(get<OnBoardingRepo>()) }
}
val onBoardingBrandViewModel = module {
    viewModel { OnBoardingBrandViewModel(get<OnBoardingRepo>()) }
}
val onBoardingGetStartedViewModel = module {
    // This view model needs no injected dependencies.
    viewModel { OnBoardingCMSViewModel() }
}

val onBoardingEducationViewModel = module {
    viewModel { OnBoardingEducationViewModel(get<OnBoardingRepo>()) }
}


val onBoardingRepoModule = module {
    // A factory builds a new OnBoardingRepo on every get(), so separate view models do not share
    // one repository instance.
    factory {
        OnBoardingRepo(
            get<SeatedPrefManager>(),
            get<ApiInterface>(),
            androidApplication(),
            get<AuthRepo>()
        )
    }
}
