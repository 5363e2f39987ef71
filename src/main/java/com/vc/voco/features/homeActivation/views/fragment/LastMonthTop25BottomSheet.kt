/*
 * Shows a bottom sheet of last month's restaurants and turns the sheet's events into dismissal,
 * navigation to browse, haptic feedback or a card-linking sheet. newInstance packs the
 * restaurants, source and card-linked flag into the fragment arguments, and the getters read them
 * back whenever the content is built. The update callback is held in a plain field set at
 * creation, not in the arguments. The composable content sends its events back through onEvent.
 */
package com.vc.voco.features.homeActivation.views.fragment

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import androidx.navigation.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bribenor.data.dto.Restaurant
import com.vc.voco.R
import com.vc.voco.core.bottomSheet.openSingleTop
import com.vc.voco.core.bottomSheet.setupBottomSheet
import com.vc.voco.core.extensions.doOnError
import com.vc.voco.core.extensions.performHapticFeedback
import com.vc.voco.core.navigation.navigateAndPopInclusive
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.LinkCreditCardCTAEventSourceAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.PriorMonthPageViewSource
import com.vc.voco.features.cardLinking.views.bottomsheets.CardLinkingNativePopUpBottomSheet
import com.vc.voco.features.homeActivation.viewModels.LastMonthTop25ViewModel.Event
import com.vc.voco.features.homeActivation.views.screen.LastMonthTop25Sheet
import com.vc.voco.ui.theme.SeatedTheme

class LastMonthTop25BottomSheet : BottomSheetDialogFragment() {

    /**
     * Read from the arguments on every access. API 33 and up uses the typed getSerializable and
     * older releases the untyped one. A missing key or a value of another type gives null.
     */
    private val restaurants: ArrayList<Restaurant>?
        get() = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    LAST_MONTH_RESTAURANTS,
                    ArrayList::class.java
                ) as? ArrayList<Restaurant>
            } else {
                it.getSerializable(
                    LAST_MONTH_RESTAURANTS
                ) as? ArrayList<Restaurant>
            }
        }

    /**
     * Same lookup as restaurants. A null result makes setupDialog throw, so newInstance must
     * always store a source.
     */
    private val source: PriorMonthPageViewSource?
        get() = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    SOURCE,
                    PriorMonthPageViewSource::class.java
                ) as? PriorMonthPageViewSource
            } else {
                it.getSerializable(
                    SOURCE
                ) as? PriorMonthPageViewSource
            }
        }

    /**
     * Falls back to false when the fragment has no arguments.
     */
    private val isCardLinked: Boolean
        get() = arguments?.getBoolean(IS_CARD_LINKED) ?: false

    /**
     * Not saved in the arguments, so an instance the system recreates without newInstance has null
     * here.
     */
    private var updateCallback: (() -> Unit)? = null

    override fun setupDialog(dialog: Dialog, style: Int) {
        setupBottomSheet(
            dialog,
            adjustHeight = false,
        ) {
            SeatedTheme {
                LastMonthTop25Sheet(
                    isCardLinked = isCardLinked,
                    source = source ?: error("Last month activated source could not be null"),
                    restaurants = restaurants,
                    onEvent = ::onEvent,
                    doOnError = this::doOnError,
                    updateCallback = updateCallback,
                )
            }
        }
    }

    /**
     * Dispatch point for everything the composable sheet reports; each event maps to exactly one
     * action.
     */
    private fun onEvent(event: Event) {
        when (event) {
            Event.NavigateBack -> {
                navigateBack()
            }

            Event.NavigateToBrowse -> {
                navigateToBrowse()
            }

            Event.HapticFeedback -> {
                performHapticFeedback()
            }

            is Event.NavigateToCardLinkingNativeSheet -> {
                openCardLinkingNativeSheet(event.cardLinkedCallback)
            }
        }
    }

    private fun navigateBack() {
        // Allows state loss, so dismissing after the host has saved its state does not throw.
        dismissAllowingStateLoss()
    }

    private fun navigateToBrowse() {
        val args = Bundle().apply {
            // Passed as navigation arguments to the browse destination.
            putBoolean("browse_page_view", true)
        }
        // If the fragment is detached and activity is null, navigation is skipped but the sheet is
        // still dismissed below.
        activity?.run {
            findNavController(R.id.nav_host_fragment)?.navigateAndPopInclusive(
                R.id.navigation_browse, R.id.navigation_home, args
            )
        }
        dismissAllowingStateLoss()
    }

    private fun openCardLinkingNativeSheet(cardLinkedCallback: () -> Unit) {
        CardLinkingNativePopUpBottomSheet.newInstance(
            cardLinkedCallback = cardLinkedCallback,
            source = LinkCreditCardCTAEventSourceAttributes.previousMonthActivation
        ).apply {
            // Uses this sheet's child manager, so the card-linking sheet belongs to this
            // fragment's lifecycle.
            openSingleTop(this@LastMonthTop25BottomSheet.childFragmentManager)
        }
    }

    companion object {
        const val TAG = "last_month_top_25_bottom_sheet"

        private const val LAST_MONTH_RESTAURANTS = "last_month_restaurants"
        private const val SOURCE = "source"
        private const val IS_CARD_LINKED = "is_card_linked"

        /**
         * restaurants may be null; putSerializable then stores null and the getter returns null.
         */
        fun newInstance(
            restaurants: ArrayList<Restaurant>? = null,
            source: PriorMonthPageViewSource,
            isCardLinked: Boolean,
            updateCallback : () -> Unit
        ): LastMonthTop25BottomSheet {
            return LastMonthTop25BottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(LAST_MONTH_RESTAURANTS, restaurants)
                    putSerializable(SOURCE, source)
                    putBoolean(IS_CARD_LINKED, isCardLinked)
                }
                // Set on the new instance directly because a lambda cannot go into the arguments
                // Bundle.
                this.updateCallback = updateCallback
            }
        }
    }
}
