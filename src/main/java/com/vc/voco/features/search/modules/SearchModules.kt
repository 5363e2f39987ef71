package com.vc.voco.features.search.modules

import com.bribenor.data.api.ApiInterface
import com.bribenor.data.prefs.SeatedPrefManager
import com.bribenor.data.repository.AccountRepo
import com.bribenor.data.repository.SearchRepo
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.features.homeActivation.useCase.GetAllMonthlySpecialsListsUseCase
import com.vc.voco.features.homeActivation.useCase.GetTopActivatedMetricsUseCase
import com.vc.voco.features.myaccount.viewmodels.WebViewDialogViewModel
import com.vc.voco.features.promos.PersistPromosDetailsViewModel
import com.vc.voco.features.search.states.AppliedFiltersState
import com.vc.voco.features.search.usecases.GetBrowseWallRestaurantsUseCase
import com.vc.voco.features.search.usecases.GetUserDistanceSortedRestaurantsUseCase
import com.vc.voco.features.search.usecases.GetUserLocationUseCase
import com.vc.voco.features.search.viewmodels.ActivationFiltersViewModel
import com.vc.voco.features.search.viewmodels.ActivationToggleViewModel
import com.vc.voco.features.search.viewmodels.BusinessReviewsViewModel
import com.vc.voco.features.search.viewmodels.CityPickerViewModel
import com.vc.voco.features.search.viewmodels.HomeWallViewModel
import com.vc.voco.features.search.viewmodels.ImageGalleryViewModel
import com.vc.voco.features.search.viewmodels.SearchFiltersViewModel
import com.vc.voco.features.search.viewmodels.SearchResultViewModel
import com.vc.voco.features.search.viewmodels.SearchViewModel
import com.vc.voco.features.search.viewmodels.SeatedSearchViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val searchViewModelModule = module {
    factory { SearchViewModel(get<SearchRepo>()) }
    factory { SeatedSearchViewModel(get<SearchRepo>()) }
    // Declared single, unlike its siblings: every caller gets the same CityPickerViewModel
    // instance.
    single { CityPickerViewModel(get<SearchRepo>()) }
    factory { HomeWallViewModel(get<SearchRepo>()) }
    factory { BusinessReviewsViewModel(get<SearchRepo>()) }
    factory { SearchFiltersViewModel(get<SearchRepo>()) }
    factory { ImageGalleryViewModel() }
    factory { WebViewDialogViewModel(get<AccountRepo>()) }
    factory { PersistPromosDetailsViewModel() }
    // Callers must supply onBackClick through parametersOf when resolving; otherwise this
    // definition cannot be built.
    factory { (onEvent: (ActivationToggleViewModel.Event) -> Unit) -> ActivationToggleViewModel(onEvent) }
    // Same parameter rule as ActivationToggleViewModel; the remaining dependencies come from the
    // container.
    factory { (onEvent: (ActivationFiltersViewModel.Event) -> Unit) ->
        ActivationFiltersViewModel(
            onEvent,
            get<GetAllMonthlySpecialsListsUseCase>(),
            get<GetTopActivatedMetricsUseCase>(),
            get<CommonEventUtility>(),
        )
    }
    // One AppliedFiltersState serves the whole app, so filters applied on one screen are seen by
    // every other consumer until they are changed.
    single { AppliedFiltersState() }
    factory { GetBrowseWallRestaurantsUseCase(get<SearchRepo>()) }
    factory { GetUserDistanceSortedRestaurantsUseCase(get<SearchRepo>()) }
    factory { GetUserLocationUseCase(get<SearchRepo>()) }
}

val searchResultViewModelModule = module {
    factory { SearchResultViewModel(get<SearchRepo>(), get<CommonEventUtility>()) }
}

val searchRepoModule = module {
    // androidApplication() needs the Android context registered at Koin start. Each get builds a
    // fresh SearchRepo, so no repo instance is shared.
    factory { SearchRepo(get<SeatedPrefManager>(), get<ApiInterface>(), androidApplication()) }
}
