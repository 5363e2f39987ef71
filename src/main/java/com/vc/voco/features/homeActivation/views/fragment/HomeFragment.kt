/*
 * Hosts the home tab as a Compose screen and turns the screen's view-model events into sheets,
 * dialogs and navigation. onCreateView reads the optional "childKey" string and "actionValue" map
 * from the fragment arguments and hands them to HomeTabScreen, together with two callbacks.
 * onEvent sends each HomeTabScreenViewModel.Event to a private opener, and onModalEvent handles
 * Top25ModalEventType. Most openers build a sheet through newInstance, pass the event's callback
 * through unchanged and show it under a fixed tag. The rest delegate to SeatedBaseActivity, the
 * navigation controller or Fidel.start, and the fragment keeps no fields between calls.
 */
package com.vc.voco.features.homeActivation.views.fragment

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.zenrera.Fidel
import com.bribenor.data.dto.MonthlySpecialList
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.enums.ActivationType
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseActivity
import com.vc.voco.core.bottomSheet.openSingleTop
import com.vc.voco.core.enums.Top25ModalEventType
import com.vc.voco.core.extensions.doOnError
import com.vc.voco.core.extensions.openBottomSheet
import com.vc.voco.core.extensions.openDialogSheet
import com.vc.voco.core.extensions.performHapticFeedback
import com.vc.voco.core.extensions.updateStatusBar
import com.vc.voco.core.navigation.navigateAndPopInclusive
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.features.cardLinking.views.bottomsheets.CardLinkingNativePopUpBottomSheet
import com.vc.voco.features.cardLinking.views.dialogs.CardLinkingEducationDialog
import com.vc.voco.features.homeActivation.viewModels.HomeTabScreenViewModel
import com.vc.voco.features.homeActivation.views.screen.HomeTabScreen
import com.vc.voco.features.myaccount.views.bottomsheets.GetRewardBottomSheet
import com.vc.voco.features.search.views.bottomsheets.CityPickerBottomSheet
import com.vc.voco.ui.theme.SeatedTheme

class HomeFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The arguments are read inside setContent rather than up front, so they are looked up
        // when the composition runs.
        return ComposeView(requireContext()).apply {
            setContent {
                SeatedTheme {
                    // This is null when the fragment has no arguments or no "childKey" entry, and
                    // HomeTabScreen then gets no deeplink action.
                    val childKey = arguments?.getString("childKey")
                    // From API 33 (TIRAMISU) the class-typed getSerializable is used. Older
                    // versions use the untyped call plus a safe cast, so a stored value that is
                    // not a HashMap becomes null instead of throwing.
                    val actionValue = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arguments?.getSerializable(
                            "actionValue",
                            HashMap::class.java
                        )
                    } else {
                        arguments?.getSerializable("actionValue") as? HashMap<*, *>
                    }
                    // Error handling is routed through the fragment's doOnError extension with the
                    // screen's retry lambda, so the screen needs no fragment reference.
                    HomeTabScreen(
                        doOnError = { error, retry ->
                            doOnError(error, retry)
                        },
                        onModalEvent = this@HomeFragment::onModalEvent,
                        onEvent = this@HomeFragment::onEvent,
                        deeplinkAction = childKey,
                        parameterArgs = actionValue as? HashMap<String, String>
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so the status bar styling is applied again whenever
        // the tab's view is rebuilt.
        updateStatusBar()
    }

    /**
     * The when covers every event type handled here. Each branch only unpacks the event's fields
     * and forwards them, so the callbacks that report back to the view model come from the event
     * itself.
     */
    private fun onEvent(event: HomeTabScreenViewModel.Event) {
        when (event) {
            is HomeTabScreenViewModel.Event.NavigateToMyMonthlyFavorites -> {
                openMyMonthlyFavoritesSheet(
                    event.restaurants,
                    event.source,
                    event.onUpdateCallback
                )
            }

            is HomeTabScreenViewModel.Event.NavigateToMonthlySpecials -> {
                openMonthlySpecialsSheet(
                    event.specialList, event.source, event.onUpdateCallback
                )
            }

            is HomeTabScreenViewModel.Event.NavigateToLastMonthTop25 -> {
                openLastMonthTop25Sheet(
                    event.restaurants, event.isCardLinked, event.updateCallback
                )
            }

            is HomeTabScreenViewModel.Event.NavigateToCityPicker -> {
                openCityPickerSheet()
            }

            is HomeTabScreenViewModel.Event.NavigateToRdp -> {
                openRdpSheet(event.restaurant, event.onUpdateCallback, event.source)
            }

            is HomeTabScreenViewModel.Event.HapticFeedback -> {
                performHapticFeedback()
            }

            is HomeTabScreenViewModel.Event.NavigateToRewardsEducationSheet -> {
                openRewardsEducationBottomSheet()
            }

            is HomeTabScreenViewModel.Event.NavigateToReferEducationSheet -> {
                openReferEducationBottomSheet()
            }

            is HomeTabScreenViewModel.Event.NavigateToBrowseTab -> {
                // withFilter only decides whether the browse destination receives the filter
                // "childKey"; see navigateToBrowseTab.
                navigateToBrowseTab(event.withFilter)
            }

            is HomeTabScreenViewModel.Event.NavigateToFidelCardLinking -> {
                openCardLinkingFlow()
            }

            is HomeTabScreenViewModel.Event.NavigateToCardLinkingEducationDialog -> {
                openCardLinkingEducationDialog()
            }

            is HomeTabScreenViewModel.Event.NavigateToCardLinkingNativeSheet -> {
                // The source and callback come from the event, unlike the education dialog branch,
                // which fixes both.
                openCardLinkingNativeSheet(
                    event.source,
                    event.cardLinkedCallback
                )
            }
        }
    }

    /**
     * Close needs no action. Explore opens the favourites sheet with a no-op callback, so nothing
     * is reported back to the screen.
     */
    private fun onModalEvent(event: Top25ModalEventType) {
        when (event) {
            Top25ModalEventType.Close -> {}

            Top25ModalEventType.Explore -> {
                // restaurants is left at its null default, so the sheet receives no preloaded
                // list.
                openMyMonthlyFavoritesSheet(
                    source = CommonEventConstants.MonthlyFavoritesDetailScreenSourceName.homePage) {}
            }
        }
    }

    private fun openCityPickerSheet() {
        val bottomSheet = CityPickerBottomSheet.newInstance()
        // The tag names the sheet inside the fragment manager used by openBottomSheet.
        openBottomSheet(bottomSheet, TAG = "city_picker_bottom_sheet_fragment")
    }

    /**
     * The cast is nullable, so when the fragment is detached and activity is null, nothing opens.
     * The suffix is the current month and two-digit year joined by an underscore.
     */
    private fun openRdpSheet(
        restaurant: Restaurant,
        onUpdateCallback: () -> Unit,
        source: CommonEventConstants.RDPSourceName,
    ) {
        (activity as SeatedBaseActivity?)?.openRDP(
            restaurant = restaurant,
            rdpSourceOpening = source,
            rdpSourceSuffix = SeatedDateTimeUtils.getCurrentFormattedDate("MM_yy"),
            onActivateCallback = onUpdateCallback
        )
    }

    private fun openMonthlySpecialsSheet(
        specialList: MonthlySpecialList,
        source: CommonEventConstants.MonthlySpecialsSheetSourceName,
        onUpdateCallback: (ActivationType) -> Unit
    ) {
        // The callback receives an ActivationType, while the other sheets' callbacks take no
        // arguments.
        val bottomSheet = MonthlySpecialBottomSheet.newInstance(
            specialList, onUpdateCallback, source
        )
        openBottomSheet(bottomSheet, TAG = "monthly_special_bottom_sheet")
    }

    private fun openLastMonthTop25Sheet(
        restaurants: List<Restaurant>?,
        isCardLinked: Boolean,
        updateCallback: () -> Unit,
    ) {
        // The source is always homepage here, while isCardLinked and the callback come from the
        // event.
        val bottomSheet = LastMonthTop25BottomSheet.newInstance(
            restaurants = restaurants as? ArrayList<Restaurant>,
            source = CommonEventConstants.PriorMonthPageViewSource.homepage,
            isCardLinked = isCardLinked,
            updateCallback = updateCallback
        )
        openBottomSheet(bottomSheet, TAG = "last_month_top_25_bottom_sheet")
    }

    /**
     * This delegates to the host activity with the homeTab source and silently does nothing while
     * detached.
     */
    private fun openRewardsEducationBottomSheet() {
        (activity as SeatedBaseActivity?)?.openRewardEducationBottomSheet(
            source = CommonEventConstants.RewardsEducationSource.homeTab
        )
    }

    private fun openReferEducationBottomSheet() {
        val bottomSheet = GetRewardBottomSheet.newInstance(
            source = CommonEventConstants.GetRewardsSourceName.homeTab
        )
        openBottomSheet(bottomSheet, TAG = "get_reward_bottom_sheet_fragment")
    }

    private fun navigateToBrowseTab(withFilter: Boolean) {
        // "childKey" is only added when filtering is requested, while "browse_page_view" is always
        // true.
        val args = Bundle().apply {
            if (withFilter) {
                putString("childKey", "navigate_to_top_activation_filter")
            }
            putBoolean("browse_page_view", true)
        }
        // The safe calls make this a no-op without an activity. navigation_home is passed as
        // popUpTo together with the browse destination and the bundle.
        activity?.findNavController(R.id.nav_host_fragment)?.navigateAndPopInclusive(
            destinationId = R.id.navigation_browse,
            popUpTo = R.id.navigation_home,
            bundle = args
        )
    }

    private fun openMyMonthlyFavoritesSheet(
        restaurants: List<Restaurant>? = null,
        source: CommonEventConstants.MonthlyFavoritesDetailScreenSourceName,
        onUpdateCallback: () -> Unit
    ) {
        // A non-null list is copied into a new ArrayList, and null stays null.
        val bottomSheet = Top25DetailBottomSheet.newInstance(
            restaurants = restaurants?.let { ArrayList(it) }, openingSource = source,
            onUpdateCallback = onUpdateCallback
        )
        openBottomSheet(bottomSheet, TAG = "top_25_detail_bottom_sheet")
    }

    private fun openCardLinkingFlow() {
        Fidel.start(activity as Activity)
    }

    private fun openCardLinkingEducationDialog() {
        // The callback is an empty lambda, so linking a card from this dialog does not notify the
        // home screen.
        openDialogSheet(
            bottomSheet = CardLinkingEducationDialog.newInstance(
                isBottomSheetBehaviour = true,
                source = CommonEventConstants.LinkCreditCardCTAEventSourceAttributes.homepage,
                cardLinkedCallback = {}
            ), TAG = "CardLinkingEducationDialog"
        )
    }

    private fun openCardLinkingNativeSheet(
        source: CommonEventConstants.LinkCreditCardCTAEventSourceAttributes,
        cardLinkedCallback: () -> Unit
    ) {
        // The sheet is shown on childFragmentManager through openSingleTop rather than through the
        // openBottomSheet extension used by the other sheets.
        CardLinkingNativePopUpBottomSheet.newInstance(
            cardLinkedCallback = cardLinkedCallback,
            source = source
        ).openSingleTop(childFragmentManager)
    }
}
