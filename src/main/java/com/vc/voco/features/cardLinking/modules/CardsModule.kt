/*
 * Declares two Koin modules. The first builds the card-linking view models and resolves their
 * constructor arguments from the container. The second supplies CardsRepo and
 * ValidateErroneousCardsUseCase as factories, and the use case gets its CardsRepo from that same
 * binding. Only the popup view model takes parameters from the caller; every other view model here
 * is built from container bindings alone or from no arguments.
 */
package com.vc.voco.features.cardLinking.modules

import android.view.View
import com.bribenor.data.api.ApiInterface
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.prefs.SeatedPrefManager
import com.bribenor.data.repository.CardsRepo
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.features.cardLinking.usecase.ValidateErroneousCardsUseCase
import com.vc.voco.features.cardLinking.viewmodels.CardLinkingEducationViewModel
import com.vc.voco.features.cardLinking.viewmodels.CardLinkingNativePopUpViewModel
import com.vc.voco.features.cardLinking.viewmodels.CardManagementViewModel
import com.vc.voco.features.cardLinking.viewmodels.LinkedCardViewModel
import com.vc.voco.features.cardLinking.viewmodels.PayWithLinkedCardViewModel
import com.vc.voco.features.cardLinking.viewmodels.RewardSelectionEducationViewModel
import com.vc.voco.features.cardLinking.viewmodels.CondenseCardLinkingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin hands the popup view model's caller parameters over by position, so callers must pass
 * attributes, onEvent, cardLinkedCallback and doOnError in that order.
 */
val cardsViewModelModule = module {
        // Koin fills each get() from the type of the constructor parameter, so a missing binding
        // for any of the three only fails when this view model is first requested.
        viewModel {
            CardManagementViewModel(
                get(),
                get(),
                get()
            )
        }
        viewModel {
            CardLinkingEducationViewModel(
                get(),
                get()
            )
        }
        viewModel {
            LinkedCardViewModel()
        }
        viewModel { PayWithLinkedCardViewModel() }
        viewModel { RewardSelectionEducationViewModel(get(), get()) }
        viewModel { CondenseCardLinkingViewModel(get()) }
        // The first four arguments come from the parameters passed in by the caller
        viewModel { (
                        attributes: CommonEventConstants.LinkCreditCardCTAEventSourceAttributes,
                        onEvent: (CardLinkingNativePopUpViewModel.Event) -> Unit,
                        cardLinkedCallback: (() -> Unit)?,
                        doOnError: (SeatedNetworkErrorModel, View.OnClickListener) -> Unit
                    ) ->
            CardLinkingNativePopUpViewModel(
                attributes, onEvent, cardLinkedCallback, doOnError, get(CommonEventUtility::class)
            )
        }
}
val cardsRepoModule = module {
    // Because this is a factory, every request builds a new CardsRepo, so no cached state is
    // shared between its users.
    factory {
        CardsRepo(prefManager = get<SeatedPrefManager>(), seatedServices = get<ApiInterface>())
    }
    factory {
        // Each use case gets its own new CardsRepo, since that binding is a factory too.
        ValidateErroneousCardsUseCase(cardsRepo = get<CardsRepo>())
    }

}
