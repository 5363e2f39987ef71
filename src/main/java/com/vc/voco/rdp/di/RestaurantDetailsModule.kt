/*
 * Declares a Koin module that builds the restaurant details view model and three use cases it
 * depends on. The view model combines values supplied by the caller through a parameters object
 * with repositories and use cases resolved from the container. Dependencies not declared here,
 * such as the repositories and the other use cases, must come from another loaded module, or
 * resolution fails when the view model is created.
 */
package com.vc.voco.rdp.di

import com.bribenor.data.repository.AuthRepo
import com.bribenor.data.repository.CardsRepo
import com.bribenor.data.repository.SearchRepo
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.features.cardLinking.usecase.ValidateErroneousCardsUseCase
import com.vc.voco.features.homeActivation.useCase.ActivateMonthlyFavoriteUseCase
import com.vc.voco.features.homeActivation.useCase.GetTopActivatedMetricsUseCase
import com.vc.voco.rdp.ui.screen.RestaurantDetailsViewModel
import com.vc.voco.rdp.useCase.GetLinkedCardsUseCase
import com.vc.voco.rdp.useCase.RestaurantReferrerLinkUseCase
import com.vc.voco.rdp.useCase.ShareRestaurantIntentUseCase
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val restaurantDetailsModule = module {
    // Factory definitions create a new instance on each resolution, so no use case instance is
    // shared between view models.
    factory { RestaurantReferrerLinkUseCase(get<SearchRepo>(), get<AuthRepo>()) }
    // androidApplication() resolves the Application instance, which requires Koin to have been
    // started with an Android context.
    factory { ShareRestaurantIntentUseCase(androidApplication(), get<CommonEventUtility>()) }
    factory { GetLinkedCardsUseCase(get<CardsRepo>()) }

    // The caller must pass a RestaurantDetailsViewModelParams through parametersOf, and its fields
    // are forwarded positionally, so their order must match the constructor's parameter order.
    viewModel { (params: RestaurantDetailsViewModelParams) ->
        RestaurantDetailsViewModel(
            params.restaurant,
            params.carouselProperties,
            params.source,
            params.sourceSuffix,
            params.shareableListItem,
            params.onEvent,
            params.onModalEvent,
            params.doOnError,
            params.onUpdateCallback,
            get<SearchRepo>(),
            get<CommonEventUtility>(),
            get<RestaurantReferrerLinkUseCase>(),
            get<ShareRestaurantIntentUseCase>(),
            get<GetTopActivatedMetricsUseCase>(),
            get<ActivateMonthlyFavoriteUseCase>(),
            get<GetLinkedCardsUseCase>(),
            get<ValidateErroneousCardsUseCase>()
        )
    }
}
