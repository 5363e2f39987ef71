/*
 * Registers with Koin how the home activation feature's repository, use cases and view models are
 * built, so that screens can obtain them from the container. Every definition is a factory, so
 * each lookup builds a new instance and nothing defined here is shared between requesters. Use
 * cases are built on the ActivationRepo defined at the top, while view models combine use cases
 * resolved from the container with callbacks and data that the caller supplies as parameters at
 * lookup time. Those parameters are matched either by destructuring a single params object or by
 * reading them by position.
 */
package com.vc.voco.features.homeActivation.modules

import com.bribenor.data.dto.MonthlySpecialList
import com.bribenor.data.repository.ActivationRepo
import com.vc.voco.core.session.MonthlyFavoritesUtility
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.features.homeActivation.useCase.ActivateMonthlyFavoriteUseCase
import com.vc.voco.features.homeActivation.useCase.ActivateMonthlySpecialsListUseCase
import com.vc.voco.features.homeActivation.useCase.GetAllMonthlyFavoritesUseCase
import com.vc.voco.features.homeActivation.useCase.GetAllMonthlySpecialsListsUseCase
import com.vc.voco.features.homeActivation.useCase.GetFavoriteRecommendationsUseCase
import com.vc.voco.features.homeActivation.useCase.GetHomeExploreRestaurantsUseCase
import com.vc.voco.features.homeActivation.useCase.GetMonthlySpecialsListDetailUseCase
import com.vc.voco.features.homeActivation.useCase.GetTopActivatedMetricsUseCase
import com.vc.voco.features.homeActivation.viewModels.ActivationViewModel
import com.vc.voco.features.homeActivation.viewModels.HomeTabScreenViewModel
import com.vc.voco.features.homeActivation.viewModels.LastMonthTop25ViewModel
import com.vc.voco.features.homeActivation.viewModels.MonthlySpecialSheetViewModel
import com.vc.voco.features.homeActivation.viewModels.MyTop25DetailSheetViewModel
import com.vc.voco.features.homeActivation.viewModels.Top25FullModalViewModel
import org.koin.dsl.module

/**
 * The whole module has to be loaded into Koin before any of these types are requested, or every
 * get() call below fails to resolve.
 */
val activationModules = module {
    // Repo
    factory {
        // Because this is a factory, each use case below that asks for ActivationRepo gets its own
        // instance, so any state the repo holds is not shared between them.
        ActivationRepo(seatedServices = get())
    }
    // Each use case is also a factory, so each view model that depends on one receives a new
    // instance of it.
    factory { GetHomeExploreRestaurantsUseCase(activationRepo = get()) }
    factory { GetAllMonthlySpecialsListsUseCase(activationRepo = get()) }
    factory { ActivateMonthlySpecialsListUseCase(activationRepo = get()) }
    factory { GetMonthlySpecialsListDetailUseCase(activationRepo = get()) }
    factory { ActivateMonthlyFavoriteUseCase(activationRepo = get()) }
    factory { GetAllMonthlyFavoritesUseCase(activationRepo = get()) }
    // This is the only use case here built on searchRepo rather than activationRepo, so it does
    // not depend on the ActivationRepo defined above.
    factory { GetFavoriteRecommendationsUseCase(searchRepo = get()) }
    factory { GetTopActivatedMetricsUseCase(activationRepo = get()) }

    // Destructuring takes the first value passed to parametersOf and casts it to
    // MyTop25DetailSheetViewModelParams, so the caller must pass one instance of that type in
    // first place. PickerUtility and MonthlyFavoritesUtility are handed over directly rather than
    // resolved from the container.
    factory { (params: MyTop25DetailSheetViewModelParams) ->
        MyTop25DetailSheetViewModel(
            restaurants = params.restaurants,
            source = params.source,
            onEvent = params.onEvent,
            onModalEvent = params.onModalEvent,
            onUpdateCallback = params.onUpdateCallback,
            authRepo = get(),
            activateMonthlyFavoriteUseCase = get(),
            getFavoritesUseCase = get(),
            getAllMonthlyFavoritesUseCase = get(),
            getUserDistanceSortedRestaurantsUseCase = get(),
            getLinkedCardsUseCase = get(),
            validateErroneousCardsUseCase = get(),
            doOnError = params.doOnError,
            commonEventUtility = get(),
            pickerUtility = PickerUtility,
            monthlyFavoritesUtility = MonthlyFavoritesUtility,
        )
    }

    // Parameters are taken by position: String, HashMap, Function1, Function1, Function2
    factory { params ->
        HomeTabScreenViewModel(
            onEvent = params.elementAt(2, Function1::class),
            deeplinkAction = params.elementAt(0, String::class),
            parameterArgs = params.elementAt(1, HashMap::class),
            onModalEvent = params.elementAt(3, Function1::class),
            doOnError = params.elementAt(4, Function2::class),
            getHomeExploreRestaurantsUseCase = get(),
            getMonthlySpecialsListUseCase = get(),
            activateMonthlySpecialsListUseCase = get(),
            activateMonthlyFavoriteUseCase = get(),
            getAllMonthlyFavoritesUseCase = get(),
            getMonthlySpecialsListDetailUseCase = get(),
            getBrowseWallRestaurantsUseCase = get(),
            getLinkedCardsUseCase = get(),
            validateErroneousCardsUseCase = get(),
            commonEventUtility = get(),
            searchRepo = get()
        )
    }

    // Parameters are taken by position: Function1, MonthlySpecialList, Function1, Function2, source name
    factory { params ->
        MonthlySpecialSheetViewModel(
            params.elementAt(1, MonthlySpecialList::class),
            params.elementAt(4, CommonEventConstants.MonthlySpecialsSheetSourceName::class),
            params.elementAt(0, Function1::class),
            params.elementAt(2, Function1::class),
            params.elementAt(3, Function2::class),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            PickerUtility,
        )
    }

    // Takes a single LastMonthTop25ViewModelParams as the first parameter, the same way as above.
    // Its onUpdateCallback field is passed to the constructor argument named updateCallback.
    factory { (params: LastMonthTop25ViewModelParams) ->
        LastMonthTop25ViewModel(
            isCardLinked = params.isCardLinked,
            source = params.source,
            onEvent = params.onEvent,
            doOnError  = params.doOnError,
            restaurants = params.restaurants,
            updateCallback = params.onUpdateCallback,
            getAllMonthlyFavoritesListUseCase = get(),
            activateMonthlyFavoriteUseCase = get(),
            commonEventUtility = get()
        )
    }

    // Takes no parameters, so callers can resolve it without parametersOf, and both of its use
    // cases come from the container.
    factory {
        ActivationViewModel(
            activateMonthlyFavoriteUseCase = get(),
            getAllMonthlyFavoritesUseCase = get(),
        )
    }

    // The modal event callback must be passed as the first parameter, and it must be a Function1.
    factory { params ->
        Top25FullModalViewModel(
            onEvent = params.elementAt(0, Function1::class),
        )
    }

}
