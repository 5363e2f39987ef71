/*
 * Holds everything the rewards tab screen draws and reacts to in one immutable value. Each
 * remote-backed field starts as Resource.Loading, the balance starts at zero, and each callback
 * defaults to a no-op, so the screen can render before any data or handlers arrive.
 */
package com.vc.voco.features.rewards.state

import com.bribenor.data.dto.UserTransactionDTO
import com.bribenor.data.resource.Resource
import com.vc.voco.features.homeActivation.state.CardLinkingWidgetState
import com.vc.voco.ui.state.SeatedPullToRefreshState

/**
 * As a data class, it is meant to be updated with copy(), which replaces only the named fields and
 * keeps every callback and other value as it was.
 */
data class RewardsTabScreenState(
    val recentTransactions: Resource<List<UserTransactionDTO>> = Resource.Loading(),
    val userBalance: Int = 0,
    val onRewardsEducationClick: () -> Unit = {},
    val onReferEducationClick: () -> Unit = {},
    val onLinkedCardsClick: () -> Unit = {},
    val onLinkACardClick: () -> Unit = {},
    val onShopBrandsClick: () -> Unit = {},
    val onLearnMoreClick: () -> Unit = {},
    val onViewHistoryClick: () -> Unit = {},
    val onReceiptClick: (Long) -> Unit = {},
    val onViewRestaurantClick: (Int) -> Unit = {},
    val modalState: PendingRewardsModalState = PendingRewardsModalState(
        false,
        {}
    ),
    val pullToRefreshState: SeatedPullToRefreshState = SeatedPullToRefreshState(),
    val isLoading: Boolean = false,
    val totalLinkedCardsState: Resource<Int> = Resource.Loading(),
    val cardLinkingEducationState: Resource<CardLinkingWidgetState> = Resource.Loading()
)
