/*
 * Bundles a refreshing flag with its refresh callback, defaulting to idle and a no-op.
 */
package com.vc.voco.ui.state

data class SeatedPullToRefreshState(
    val isRefreshing: Boolean = false,
    val onRefresh: () -> Unit = {},
)
