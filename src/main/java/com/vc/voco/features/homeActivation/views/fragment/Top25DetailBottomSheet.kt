/*
 * Shows a bottom sheet that renders MyTop25DetailSheet and turns the events it emits into
 * navigation, dismissal or other sheets. newInstance writes the restaurant list and opening source
 * into the arguments Bundle, and setupDialog reads them back through getRestaurants and getSource,
 * picking a getSerializable overload by API level. The update callback is kept in a field instead
 * of the Bundle and passed to the screen as it is. The screen's events go through onEvent to one
 * private helper each, which dismisses the sheet, opens maps, opens another sheet or starts card
 * linking.
 */
package com.vc.voco.features.homeActivation.views.fragment

import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import androidx.navigation.findNavController
import com.zenrera.Fidel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseActivity
import com.vc.voco.core.bottomSheet.closeActivityLevelFragment
import com.vc.voco.core.bottomSheet.openSingleTop
import com.vc.voco.core.bottomSheet.setupBottomSheet
import com.vc.voco.core.enums.Top25ModalEventType
import com.vc.voco.core.extensions.doOnError
import com.vc.voco.core.extensions.openBottomSheet
import com.vc.voco.core.extensions.performHapticFeedback
import com.vc.voco.core.navigation.navigateAndPopInclusive
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.MonthlyFavoritesDetailScreenSourceName
import com.vc.voco.features.cardLinking.views.bottomsheets.CardLinkingNativePopUpBottomSheet
import com.vc.voco.features.homeActivation.viewModels.MyTop25DetailSheetViewModel.Event
import com.vc.voco.features.homeActivation.views.screen.MyTop25DetailSheet
import com.vc.voco.ui.theme.SeatedTheme

class Top25DetailBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set only by newInstance; it is not in the arguments Bundle, so getRestaurants and getSource
     * cannot supply it.
     */
    private var onUpdateCallback: (() -> Unit)? = null

    override fun setupDialog(dialog: Dialog, style: Int) {
        // The source is required: if it is absent, checkNotNull throws IllegalStateException with
        // the given message while the dialog is being set up.
        setupBottomSheet(
            dialog = dialog,
            content = {
                SeatedTheme {
                    MyTop25DetailSheet(
                        restaurants = getRestaurants(),
                        source = checkNotNull(getSource()) { "Source must not be null" },
                        onModalEvent = ::onModalEvent,
                        onEvent = ::onEvent,
                        onError = this@Top25DetailBottomSheet::doOnError,
                        onUpdateCallback = onUpdateCallback
                    )
                }
            }
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun getRestaurants(): ArrayList<Restaurant>? {
        val args = arguments ?: return null
        return when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ->
                args.getSerializable(RESTAURANTS) as? ArrayList<Restaurant>

            else -> args.getSerializable(RESTAURANTS, ArrayList::class.java) as? ArrayList<Restaurant>
        }
    }

    /**
     * Reads the same Bundle as getRestaurants, using the class-typed getSerializable overload from
     * API 33 onward and a safe cast below it.
     */
    private fun getSource(): MonthlyFavoritesDetailScreenSourceName? {
        val args = arguments ?: return null
        return when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ->
                args.getSerializable(TOP_25_DETAIL_OPENING_SOURCE) as? MonthlyFavoritesDetailScreenSourceName

            else -> args.getSerializable(
                TOP_25_DETAIL_OPENING_SOURCE,
                MonthlyFavoritesDetailScreenSourceName::class.java
            )
        }
    }

    /**
     * Each case calls one helper with the event's own fields and returns nothing.
     */
    private fun onEvent(event: Event) {
        when (event) {
            is Event.NavigateBack -> navigateBack()
            is Event.NavigateToMaps -> navigateToMaps(event.withFilter)
            is Event.NavigateToRdp -> openRdpSheet(
                event.restaurant,
                event.onActivateCallback,
                event.source
            )

            is Event.NavigateToLastMonthTop25 -> openLastMonthTop25Sheet(event.restaurants, event.isCardLinked, event.onUpdateCallback)
            is Event.HapticFeedback -> performHapticFeedback()
            is Event.NavigateToFidelCardLinking -> openCardLinkingFlow()
            is Event.NavigateToCardLinkingNativeSheet -> openCardLinkingNativeSheet(event.cardLinkedCallback)
        }
    }

    private fun onModalEvent(event: Top25ModalEventType) {
        when (event) {
            Top25ModalEventType.Close -> Unit
            Top25ModalEventType.Explore -> Unit
        }
    }

    /**
     * Copies the list into an ArrayList because LastMonthTop25BottomSheet.newInstance takes that
     * type; the string is the tag the sheet is opened under.
     */
    private fun openLastMonthTop25Sheet(restaurants: List<Restaurant>, isCardLinked: Boolean, onUpdateCallback: () -> Unit) {
        openBottomSheet(
            LastMonthTop25BottomSheet.newInstance(restaurants = ArrayList(restaurants),
                source = CommonEventConstants.PriorMonthPageViewSource.monthlyFavoritesPage,
                        isCardLinked = isCardLinked,
                updateCallback = onUpdateCallback),
            "last_month_top_25_bottom_sheet"
        )
    }

    private fun navigateBack() {
        dismissAllowingStateLoss()
    }

    /**
     * Closes the restaurant details fragment first, then goes to browse while popping the back
     * stack up to and including home, and finally dismisses itself. With withFilter false the
     * bundle holds only browse_page_view=true; with true it also carries the childKey entry.
     */
    private fun navigateToMaps(withFilter: Boolean) {
        closeActivityLevelFragment(
            "RestaurantDetailsBottomSheet"
        )
        val args = Bundle()
        if (withFilter) {
            args.putString("childKey", "navigate_to_top_activation_filter")
        }
        args.putBoolean("browse_page_view", true)

        activity?.findNavController(R.id.nav_host_fragment)?.navigateAndPopInclusive(
            destinationId = R.id.navigation_browse,
            popUpTo = R.id.navigation_home,
            bundle = args
        )

        dismissAllowingStateLoss()
    }

    /**
     * Needs the host activity to be a SeatedBaseActivity, or the cast throws. The suffix is the
     * current date formatted with the pattern "MM_yy", that is, month and two-digit year joined by
     * an underscore.
     */
    private fun openRdpSheet(
        restaurant: Restaurant,
        onActivateCallback: () -> Unit,
        source: CommonEventConstants.RDPSourceName
    ) {
        (activity as SeatedBaseActivity).openRDP(
            restaurant = restaurant,
            rdpSourceOpening = source,
            rdpSourceSuffix = SeatedDateTimeUtils.getCurrentFormattedDate("MM_yy"),
            onActivateCallback = onActivateCallback
        )
    }

    private fun openCardLinkingFlow() {
        // Throws if the fragment is no longer attached, since a null activity cannot be cast to
        // Activity.
        Fidel.start(activity as Activity)
    }

    private fun openCardLinkingNativeSheet(cardLinkedCallback:() -> Unit){
     // Shown through this fragment's childFragmentManager via openSingleTop.
     CardLinkingNativePopUpBottomSheet.newInstance(
            cardLinkedCallback = cardLinkedCallback,
            source = CommonEventConstants.LinkCreditCardCTAEventSourceAttributes.monthlyFavoritesPage
        ).openSingleTop(childFragmentManager)
    }

    companion object {
        /**
         * Public, so callers can use it when showing this sheet.
         */
        const val TAG = "top_25_detail_bottom_sheet"
        private const val RESTAURANTS = "restaurants"
        private const val TOP_25_DETAIL_OPENING_SOURCE = "top_25_detail_opening_source"

        /**
         * Restaurants and the callback may be omitted, but the opening source is required,
         * matching the checkNotNull in setupDialog.
         */
        fun newInstance(
            restaurants: ArrayList<Restaurant>? = null,
            onUpdateCallback: (() -> Unit)? = null,
            openingSource: MonthlyFavoritesDetailScreenSourceName
        ): Top25DetailBottomSheet {
            val args = Bundle().apply {
                // A null list is stored as null, so getRestaurants later returns null.
                putSerializable(RESTAURANTS, restaurants)
                putSerializable(TOP_25_DETAIL_OPENING_SOURCE, openingSource)
            }
            return Top25DetailBottomSheet().apply {
                this.onUpdateCallback = onUpdateCallback
                arguments = args
            }
        }

    }
}
