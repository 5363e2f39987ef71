/*
 * Hosts the rewards tab as a Compose screen and turns the view model's navigation events into
 * sheets, dialogs and activity calls. Koin builds the view model lazily and passes in this
 * fragment's onEvent and doOnError. Events from the view model come back through onEvent, which
 * sends each case to one private opener. The screen only reads uiState, while callbacks carried on
 * events or handed to sheets, such as the balance sheet's refresh, route results back into the
 * view model. Several openers cast the host activity to SeatedBaseActivity, so the fragment
 * expects that host.
 */
package com.vc.voco.features.rewards.views

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.zenrera.Fidel
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.core.base.views.SeatedBaseActivity
import com.vc.voco.core.extensions.doOnError
import com.vc.voco.core.extensions.openBottomSheet
import com.vc.voco.core.extensions.openDialogSheet
import com.vc.voco.core.extensions.updateStatusBar
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.features.cardLinking.views.bottomsheets.ManageCardsBottomSheet
import com.vc.voco.features.cardLinking.views.dialogs.CardLinkingEducationDialog
import com.vc.voco.features.manageTab.manageBookings.views.bottomsheets.ViewReceiptBottomSheet
import com.vc.voco.features.myaccount.views.bottomsheets.BalanceDetailBottomSheet
import com.vc.voco.features.myaccount.views.bottomsheets.GetRewardBottomSheet
import com.vc.voco.features.rewards.viewModel.RewardsTabViewModel
import com.vc.voco.features.rewards.views.screen.RewardsTabScreen
import com.vc.voco.ui.theme.SeatedTheme
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

/**
 * Rewards Tab Fragment Component
 * Renders the rewards tab experience
 */
class RewardsFragment : Fragment() {

    // The view model receives the event handler and the error handler as parameters
    private val viewModel by lazy {
        // The view model is first reached inside setContent during composition; the bound function
        // references let it call back into this fragment instance.
        getViewModel<RewardsTabViewModel> {
            parametersOf(
                ::onEvent,
                this::doOnError
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                SeatedTheme {
                    // collectAsState recomposes RewardsTabScreen each time uiState emits a new
                    // value.
                    val uiState = viewModel.uiState.collectAsState()
                    RewardsTabScreen(
                        uiState = uiState.value
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateStatusBar()
    }

    /**
     * Object-style events are matched by equality, while the "is" branches smart-cast the event so
     * its payload (restaurant, callbacks, reservation id) can be read.
     */
    private fun onEvent(event: RewardsTabViewModel.Event) {
        when (event) {
            RewardsTabViewModel.Event.NavigateToRewardsEducationSheet -> openRewardsEducationBottomSheet()
            RewardsTabViewModel.Event.NavigateToReferEducationSheet -> openReferEducationBottomSheet()
            RewardsTabViewModel.Event.NavigateToCardLinkingEducation -> openCardLinkingEducationBottomSheet()
            is RewardsTabViewModel.Event.NavigateToRdp -> openRdpSheet(
                restaurant = event.restaurant,
                onUpdateCallback = event.onUpdateCallback,
                source = event.source
            )
            RewardsTabViewModel.Event.NavigateToFidelCardLinking -> openFidelCardLinkingFlow()
            is RewardsTabViewModel.Event.NavigateToManageCardsScreen -> openManageCardsBottomSheet(
                event.refreshCardsCallback
            )
            RewardsTabViewModel.Event.NavigateToStoreTab -> goToStoreTab()
            RewardsTabViewModel.Event.NavigateToBalanceHistory -> {
                openBalanceHistorySheet()
            }
            is RewardsTabViewModel.Event.NavigateToReceipt -> {
                openBookingReceipt(reservationId = event.reservationId)
            }
        }
    }

    /**
     * Requires the fragment to be attached to a SeatedBaseActivity, because the non-null cast
     * throws otherwise.
     */
    private fun goToStoreTab() {
        (activity as SeatedBaseActivity).goToStoreTab()
    }

    private fun openFidelCardLinkingFlow() {
        // Hands the host activity to the Fidel SDK to start its flow, and the non-null cast needs
        // the fragment attached here.
        Fidel.start(activity as Activity)
    }

    private fun openRdpSheet(
        restaurant: Restaurant,
        onUpdateCallback: (() -> Unit),
        source: CommonEventConstants.RDPSourceName,
    ) {
        // The nullable cast means a detached fragment skips opening the RDP instead of throwing.
        // The suffix is the current date formatted as a two-digit month and a two-digit year
        // joined by an underscore.
        val activity = activity as SeatedBaseActivity?
        activity?.openRDP(
            restaurant = restaurant,
            rdpSourceOpening = source,
            rdpSourceSuffix = SeatedDateTimeUtils.getCurrentFormattedDate("MM_yy"),
            onActivateCallback = onUpdateCallback,
        )
    }

    private fun openReferEducationBottomSheet() {
        openBottomSheet(
            bottomSheet = GetRewardBottomSheet.newInstance(
                source = CommonEventConstants.GetRewardsSourceName.rewardsTab
            ),
            TAG = "get_reward_bottom_sheet_fragment"
        )
    }

    private fun openBalanceHistorySheet() {
        // When the balance sheet invokes its callback, the view model reloads through
        // onPullToRefresh, so the tab's data is fetched again after the sheet acts.
        openBottomSheet(
            bottomSheet = BalanceDetailBottomSheet.getInstance(
                origin = AmplitudeConstants.Origin.RewardTabs,
                callback = {
                    viewModel.onPullToRefresh()
                }
            ),
            TAG = "balance_detail_bottom_sheet"
        )
    }

    private fun openBookingReceipt(
        reservationId: Long
    ) {
        // The event's reservation id is passed through unchanged as the sheet's bookingId.
        openBottomSheet(
            bottomSheet = ViewReceiptBottomSheet.getInstance(
                bookingId = reservationId
            ),
            TAG = "receipt_bottom_sheet"
        )
    }

    private fun openManageCardsBottomSheet(
        refreshCardsCallback: (Boolean) -> Unit,
    ) {
        // The Boolean callback comes from the event, so the sheet reports back to whatever the
        // view model supplied rather than to this fragment.
        openBottomSheet(
            bottomSheet = ManageCardsBottomSheet.newInstance(
                callback = refreshCardsCallback
            ),
            TAG = "ManageCardsBottomSheet"
        )
    }

    private fun openCardLinkingEducationBottomSheet() {
        // The trailing lambda is empty, so nothing the dialog reports through it is acted on here.
        openDialogSheet(
            bottomSheet = CardLinkingEducationDialog.newInstance(
                isBottomSheetBehaviour = true,
                source = CommonEventConstants.LinkCreditCardCTAEventSourceAttributes.cardLinkingEducation
            ) {},
            TAG = "CardLinkingEducationDialog"
        )
    }

    /**
     * Delegates to the host activity instead of opening a sheet from this fragment, under the same
     * hard-cast precondition as goToStoreTab.
     */
    private fun openRewardsEducationBottomSheet() {
        (activity as SeatedBaseActivity).openRewardEducationBottomSheet(
            source = CommonEventConstants.RewardsEducationSource.rewardsTab
        )
    }
}
