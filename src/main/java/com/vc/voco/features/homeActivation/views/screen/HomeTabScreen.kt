/*
 * Builds the home tab in Compose. HomeTabScreen gets a view model from Koin, passing the deeplink,
 * its arguments and the three callbacks as constructor parameters, and renders from its uiState. A
 * loading overlay wraps two children: a bottom-anchored card-linking banner that slides in and
 * out, and a pull-to-refresh area holding the main content. Top25Section nests a second
 * StateHandler inside the first one's content lambda, so its content is built from both the
 * favorites data and the education data.
 */
package com.vc.voco.features.homeActivation.views.screen

import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.enums.ActivationMonthType
import com.vc.voco.R
import com.vc.voco.core.enums.EducationCardType
import com.vc.voco.core.enums.Top25ModalEventType
import com.vc.voco.core.views.widget.ForkAndKnifeLoadingOverlay
import com.vc.voco.features.homeActivation.state.CardLinkingWidgetState
import com.vc.voco.features.homeActivation.viewModels.HomeTabScreenState
import com.vc.voco.features.homeActivation.viewModels.HomeTabScreenViewModel
import com.vc.voco.features.homeActivation.views.widget.EducationCard
import com.vc.voco.features.homeActivation.views.widget.LinkACardToEarnHomeWidget
import com.vc.voco.features.homeActivation.views.widget.StateHandler
import com.vc.voco.ui.widget.SeatedPullToRefresh
import org.koin.androidx.compose.koinViewModel
import org.koin.core.context.startKoin
import org.koin.core.parameter.parametersOf

/**
 * The default viewModel argument is resolved from Koin with these same parameters, so callers
 * normally pass only callbacks and the optional deeplink.
 */
@Composable
fun HomeTabScreen(
    modifier: Modifier = Modifier,
    doOnError: ((SeatedNetworkErrorModel, View.OnClickListener?) -> Unit)? = null,
    onModalEvent: (Top25ModalEventType) -> Unit,
    onEvent: (HomeTabScreenViewModel.Event) -> Unit,
    deeplinkAction: String? = null,
    parameterArgs: HashMap<String, String>? = null,
    viewModel: HomeTabScreenViewModel = koinViewModel( parameters = { parametersOf(
        deeplinkAction,
        parameterArgs,
        onEvent,
        onModalEvent,
        doOnError
    )}),
) {
    // Recomposes on every uiState emission; isLoading drives the overlay.
    val uiState by viewModel.uiState.collectAsState()
    ForkAndKnifeLoadingOverlay(uiState.isLoading) {
        // zIndex(1f) keeps the banner above the pull-to-refresh content, which is declared after
        // it and would otherwise draw on top.
        CardLinkingBottomSection(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .zIndex(1f),
            state = uiState.cardLinkingState,
        )
        // A second collectAsState passes the State holder, not its value, to HomeTabScreenContent,
        // and the lambda it returns is invoked here.
        SeatedPullToRefresh(uiState.pullToRefreshState) { HomeTabScreenContent(viewModel.uiState.collectAsState())() }
    }
}

@Composable
private fun CardLinkingBottomSection(modifier: Modifier, state: CardLinkingWidgetState) {
    // Both offsets equal the banner's full height, so it enters rising from just below its bottom
    // edge and exits sliding back down.
    AnimatedVisibility(
        visible = state.showCardLinkingUI,
        modifier = modifier,
        enter = slideInVertically(animationSpec = tween(), initialOffsetY = { fullHeight -> fullHeight }),
        exit = slideOutVertically(animationSpec = tween(), targetOffsetY = { fullHeight -> fullHeight }),
    ) {
        LinkACardToEarnHomeWidget(
            onClick = state.onLinkACardClick
        )
    }
}

@Composable
internal fun Top25Section(state: HomeTabScreenState) {
    StateHandler(
        uiState = state.monthlyFavoritesList,
        modifier = Modifier.height(dimensionResource(id = R.dimen._366sdp)),
    ) { data ->
        val isEarlyAdopterEmptyState = data.month == ActivationMonthType.PREVIOUS && (data.businesses?.isEmpty() ?: false)
        // PREVIOUS always yields 0 items whatever the list holds; any other month uses the list
        // size, e.g. 25 businesses gives 25, and a null list gives 0.
        val itemsSize = if (data.month == ActivationMonthType.PREVIOUS)
            0
        else
            data.businesses?.size ?: 0

        StateHandler(
            uiState = state.cardLinkingEducationState,
            modifier = Modifier.height(dimensionResource(id = R.dimen._366sdp))
        ) {
            // Null education data renders nothing; otherwise Top25SectionContent returns a lambda
            // applied to that data.
            it?.let { Top25SectionContent(isEarlyAdopterEmptyState, data, state, itemsSize)(it) }
        }
    }
}

@Composable
internal fun CardLinkingEducationSection(
    state: CardLinkingWidgetState
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        // Tapping the card runs the same onLinkACardClick as the bottom banner.
        EducationCard(
            modifier = Modifier.padding(horizontal = 16.dp),
            cardType = EducationCardType.NeverMissReward,
            onEducationClick = state.onLinkACardClick
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}

@Preview
@Composable
private fun Preview() {
    // Starts a Koin context with no modules before composing, so koinViewModel has a context to
    // query.
    startKoin {
    }
    HomeTabScreen(
        onModalEvent = {},
        onEvent = {}
    )
}
