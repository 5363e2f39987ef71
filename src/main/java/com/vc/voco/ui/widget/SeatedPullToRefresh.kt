/*
 * Wraps content in a Material 3 pull-to-refresh box that is driven by a SeatedPullToRefreshState.
 * Its isRefreshing flag shows or hides the spinner, and its onRefresh callback runs when the user
 * pulls to refresh.
 */
package com.vc.voco.ui.widget

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.vc.voco.ui.state.SeatedPullToRefreshState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SeatedPullToRefresh(
    state: SeatedPullToRefreshState,
    content: @Composable () -> Unit,
) {
    // This one remembered pull state is handed to both the box and the indicator, so the
    // indicator's drag progress follows the same gesture the box tracks.
    val refreshState = rememberPullToRefreshState()
    // The custom indicator is pinned to the top center and drawn as a black spinner on a white
    // container, with a 120 dp threshold.
    PullToRefreshBox(
        modifier = Modifier.fillMaxSize(),
        isRefreshing = state.isRefreshing,
        onRefresh = state.onRefresh,
        state = refreshState,
        indicator = {
            PullToRefreshDefaults.Indicator(
                modifier = Modifier.align(Alignment.TopCenter),
                state = refreshState,
                isRefreshing = state.isRefreshing,
                containerColor = Color.White,
                color = Color.Black,
                threshold = 120.dp
            )
        }) {
        content()
    }
}
