/*
 * Shows a full-height bottom sheet whose Compose content renders UI state collected from a
 * Koin-provided view model, and turns that view model's events back into fragment actions. The
 * view model is built lazily from the opening source in the arguments, this fragment's event
 * handler, the card-linked callback and an error handler. newInstance must therefore set both the
 * arguments and the callback before the sheet is shown. A NavigateBack event dismisses the sheet,
 * and NavigateToFidelCardLinking starts the Fidel flow; any dismissal first notifies the view
 * model.
 */
package com.vc.voco.features.cardLinking.views.bottomsheets

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.zenrera.Fidel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vc.voco.core.bottomSheet.setupBottomSheet
import com.vc.voco.core.extensions.doOnError
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.LinkCreditCardCTAEventSourceAttributes
import com.vc.voco.features.cardLinking.viewmodels.CardLinkingNativePopUpViewModel
import com.vc.voco.features.cardLinking.views.screen.CardLinkingNativePopupScreen
import com.vc.voco.ui.theme.SeatedTheme
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

/**
 * Bottom sheet hosting the native pop-up shown before Fidel's card-linking flow.
 *
 * The screen is a Compose [CardLinkingNativePopupScreen] hosted via [setupBottomSheet];
 * the card-linking flow itself is opened with [Fidel.start].
 */
class CardLinkingNativePopUpBottomSheet : BottomSheetDialogFragment() {

    /**
     * Created on first access, usually from the Compose content in setupDialog or from onDismiss,
     * so the values passed to parametersOf are read at that moment.
     */
    private val viewModel: CardLinkingNativePopUpViewModel by lazy {
        getViewModel {
            parametersOf(source, ::onEvent, cardLinkedCallback, this::doOnError)
        }
    }

    /**
     * Read again from the arguments on each access; it is null when there are no arguments or the
     * stored value is not this type.
     */
    private val source: LinkCreditCardCTAEventSourceAttributes?
        get() = arguments?.let {
            // From API 33 the typed getSerializable overload is used, and older releases fall back
            // to the deprecated call with a safe cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(OPENING_SOURCE, LinkCreditCardCTAEventSourceAttributes::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(OPENING_SOURCE) as? LinkCreditCardCTAEventSourceAttributes
            }
        }

    /**
     * Set only by newInstance and not kept in the arguments, so an instance built any other way
     * holds null.
     */
    private var cardLinkedCallback: (() -> Unit)? = null

    override fun setupDialog(dialog: Dialog, style: Int) {
        setupBottomSheet(
            dialog,
            fullHeight = true,
            content = {
                SeatedTheme {
                    val uiState by viewModel.uiState.collectAsState()
                    CardLinkingNativePopupScreen(
                        state = uiState
                    )
                }
            }
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before super, so the view model sees the dismissal while the fragment is still
        // attached.
        viewModel.onSheetDismiss()
        super.onDismiss(dialog)
    }

    private fun onEvent(event: CardLinkingNativePopUpViewModel.Event) {
        when (event) {
            is CardLinkingNativePopUpViewModel.Event.NavigateBack -> navigateBack()
            is CardLinkingNativePopUpViewModel.Event.NavigateToFidelCardLinking -> openCardLinkingFlow()
        }
    }

    private fun navigateBack() {
        // Dismisses even if the fragment's state has already been saved, instead of throwing.
        dismissAllowingStateLoss()
    }

    private fun openCardLinkingFlow() {
        Fidel.start(activity as Activity)
    }

    companion object {
        const val TAG = "card_linking_native_popup__bottom_sheet"
        private const val OPENING_SOURCE = "opening_source"

        fun newInstance(
            cardLinkedCallback: (() -> Unit)? = null,
            source: LinkCreditCardCTAEventSourceAttributes
        ): CardLinkingNativePopUpBottomSheet {
            val args = Bundle()
            // Stored under the same key that the source getter reads back.
            args.putSerializable(OPENING_SOURCE, source)
            return CardLinkingNativePopUpBottomSheet().apply {
                this.cardLinkedCallback = cardLinkedCallback
                arguments = args
            }
        }
    }
}
