/*
 * Drives the native card-linking pop-up sheet. The sheet state holds the cross and add-a-card
 * handlers, and both report navigation to the host through onEvent. On creation it logs the
 * adoption screen view and listens on CardLinkedUtility. When a card is linked, it invokes
 * cardLinkedCallback and then requests NavigateBack.
 */
package com.vc.voco.features.cardLinking.viewmodels

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.utils.CardLinkedUtility
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.features.cardLinking.state.CardLinkingNativePopUpSheetState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CardLinkingNativePopUpViewModel(
    private val source: CommonEventConstants.LinkCreditCardCTAEventSourceAttributes,
    private val onEvent: (event: Event) -> Unit,
    private val cardLinkedCallback: (() -> Unit)?,
    private val doOnError: (SeatedNetworkErrorModel, View.OnClickListener) -> Unit,
    private val commonEventUtility: CommonEventUtility
) : ViewModel() {

    /**
     * These are navigation requests that the host handles through onEvent, since the ViewModel
     * does not navigate itself.
     */
    sealed interface Event {
        data object NavigateBack : Event
        data object NavigateToFidelCardLinking : Event
    }

    /**
     * Built once from method references and never replaced afterwards.
     */
    private val _uiState = MutableStateFlow(getInitialUI())
    val uiState: StateFlow<CardLinkingNativePopUpSheetState> = _uiState.asStateFlow()

    init {
        commonEventUtility.sendActivationCardLinkingAdoptionScreenView(source)
        listenToCardLinkingUtility()
    }

    /**
     * Only logs the dismissal and sends no Event.
     */
    fun onSheetDismiss() {
        commonEventUtility.sendActivationCardLinkingAdoptionDismissed(source)
    }

    private fun getInitialUI() = CardLinkingNativePopUpSheetState(
        onCrossClick = ::onCrossClicked,
        onAddACardClick = ::onAddACardClick,
    )


    private fun listenToCardLinkingUtility() {
        // cardLinkedCallback is optional, and NavigateBack is sent whether or not it is set.
        CardLinkedUtility.getCardLinkedCallback(scope = viewModelScope, callback = {
            cardLinkedCallback?.invoke()
            onEvent(Event.NavigateBack)
        })
    }

    private fun onCrossClicked() {
        onEvent(Event.NavigateBack)
    }

    private fun onAddACardClick() {
        // The CTA event is sent before navigation is requested.
        commonEventUtility.sendLinkCreditCardCTA(source)
        onEvent(Event.NavigateToFidelCardLinking)
    }


}
