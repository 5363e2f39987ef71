/*
 * Draws the rewards tab from one RewardsTabScreenState. A loading overlay wraps a pull-to-refresh
 * container, which holds a scrolling column of sections, and the pending-rewards modal sits inside
 * the overlay next to that container. Sections that wait on loaded data go through StateHandler,
 * whose content lambda receives the loaded value. Every tap goes straight to a callback carried on
 * the state, so the screen keeps no state of its own beyond the column's scroll position.
 */
package com.vc.voco.features.rewards.views.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.vc.voco.R
import com.vc.voco.core.views.widget.ForkAndKnifeLoadingOverlay
import com.vc.voco.features.homeActivation.views.widget.EducationCardsSection
import com.vc.voco.features.homeActivation.views.widget.StateHandler
import com.vc.voco.features.rewards.state.RewardsTabScreenState
import com.vc.voco.features.rewards.views.widget.MealHistorySection
import com.vc.voco.features.rewards.views.widget.PendingRewardsModal
import com.vc.voco.features.rewards.views.widget.RewardBalanceAndCardsWidget
import com.vc.voco.ui.widget.SeatedPullToRefresh

/**
 * The rewards tab: balance and cards, the card-linking card, meal history and the education
 * cards, in one scrolling column under pull-to-refresh. Every tap goes to the state's handlers.
 */
@Composable
fun RewardsTabScreen(
    uiState: RewardsTabScreenState
) {
    // isLoading drives the overlay that wraps the whole tab, the pending-rewards modal included.
    ForkAndKnifeLoadingOverlay(uiState.isLoading) {
        // The refresh gesture and its indicator belong to the state's pullToRefreshState, not to
        // this screen.
        SeatedPullToRefresh(uiState.pullToRefreshState) {
            // verticalScroll lets the stacked sections run past the screen height, and the
            // whiteShade background fills the full size behind them.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.whiteShade))
                    .verticalScroll(rememberScrollState())
            ) {
                // Until the card count loads, the widget shows the link-a-card button.
                RewardBalanceAndCardsWidget(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    balance = uiState.userBalance,
                    cardsLinkedCount = uiState.totalLinkedCardsState.data ?: 0,
                    onLinkedCardsClick = uiState.onLinkedCardsClick,
                    onShopBrandsClick = uiState.onShopBrandsClick,
                    onLinkACardClick = uiState.onLinkACardClick
                )
                // The card-linking card is drawn only through StateHandler, from the value it
                // hands to the lambda.
                StateHandler(uiState = uiState.cardLinkingEducationState) { state ->
                    RewardsTabCardLinking(state)
                }
                // Meal history gets the transactions that StateHandler hands over, plus four click
                // callbacks taken from the state.
                StateHandler(uiState = uiState.recentTransactions) { transactions ->
                    MealHistorySection(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        recentTransactions = transactions,
                        onViewRestaurantClick = uiState.onViewRestaurantClick,
                        onLearnMoreClick = uiState.onLearnMoreClick,
                        onViewHistoryClick = uiState.onViewHistoryClick,
                        onReceiptClick = uiState.onReceiptClick
                    )
                }
                // The education cards need no loaded data, so they are not wrapped in a
                // StateHandler and always close the column.
                EducationCardsSection(
                    onRewardsEducationClick = uiState.onRewardsEducationClick,
                    onReferEducationClick = uiState.onReferEducationClick
                )
            }
        }
        // The modal sits outside the scrolling column, so it does not scroll with the sections,
        // and its content comes only from modalState.
        PendingRewardsModal(state = uiState.modalState)
    }
}
