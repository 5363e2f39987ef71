/*
 * Builds a full-screen sheet for one monthly specials list. It has a header with the list's name,
 * description and an activate button or activated badge, a row for the map and sorting, a paged
 * list of restaurants, and a floating prompt to link a card. MonthlySpecialSheet gets its view
 * model from Koin, seeded with the callbacks and list it was given. It collects the UI state and
 * hands slices of it to the section composables below. User actions go back through lambdas
 * carried in that state, such as onCrossClick, onActivateClick, onMapClick, onSortClick,
 * onRestaurantClick, onScrollToBottom and onLinkACardClick. The sort picker wraps the whole screen
 * as a modal bottom sheet, opened and closed through a locally remembered sheet state.
 */
package com.vc.voco.features.homeActivation.views.screen

import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.bribenor.data.dto.MonthlySpecialList
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.enums.ActivationType
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.R
import com.vc.voco.core.enums.SortFilterType
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.views.widget.ForkAndKnifeLoadingOverlay
import com.vc.voco.features.homeActivation.state.CardLinkingWidgetState
import com.vc.voco.features.homeActivation.viewModels.MonthlySpecialSheetState
import com.vc.voco.features.homeActivation.viewModels.MonthlySpecialSheetViewModel
import com.vc.voco.features.homeActivation.views.widget.ActivationListRestaurantItem
import com.vc.voco.features.homeActivation.views.widget.LazyItemsStateHandler
import com.vc.voco.features.homeActivation.views.widget.LinkACardToEarnFloatingWidget
import com.vc.voco.features.homeActivation.views.widget.MonthlySpecialsListItemActivatedSection
import com.vc.voco.core.views.widget.DotLoadingCellWidget
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.PaddingValues
import com.vc.voco.features.homeActivation.views.widget.MonthlyListActivateButton
import com.vc.voco.features.homeActivation.views.widget.SortDropDownButton
import com.vc.voco.features.homeActivation.views.widget.ViewOnMapButton
import com.vc.voco.ui.extension.safeClickable
import com.vc.voco.ui.extension.safeOnClick
import com.vc.voco.ui.widget.AnimatedToggleContentWidget
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.context.startKoin
import org.koin.core.parameter.parametersOf

/**
 * Top-level sheet. The list and callbacks passed in only seed the view model; after that,
 * everything drawn comes from the view model's state, not from these parameters.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MonthlySpecialSheet(
    modifier: Modifier = Modifier,
    source: CommonEventConstants.MonthlySpecialsSheetSourceName,
    onEvent: (MonthlySpecialSheetViewModel.Event) -> Unit,
    onUpdateCallback: ((ActivationType) -> Unit)?,
    doOnError: ((SeatedNetworkErrorModel, View.OnClickListener) -> Unit)? = null,
    monthlySpecialList: MonthlySpecialList,
    viewModel: MonthlySpecialSheetViewModel = koinViewModel {
        // Koin matches parametersOf values by position, so this order has to line up with how the
        // view model's definition reads them. The lambda is only run when a new view model is
        // created for this owner, so later recompositions with different arguments reuse the
        // existing instance.
        parametersOf(onEvent, monthlySpecialList, onUpdateCallback, doOnError, source)
    },
) {
    // Each new uiState emission recomposes the screen with the latest loading, sort, activation
    // and restaurant data.
    val state by viewModel.uiState.collectAsState()
    // Starts hidden. It opens only from the sort button below and closes after a choice is made.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val coroutineScope = rememberCoroutineScope()

    // The sort picker sheet hosts the whole screen as its content, so the picker slides over the
    // header and list.
    SortByBottomSheetLayout(
        sheetState = sheetState,
        selectedOption = state.selectedSortOption,
        onOptionSelected = { selectedOption ->
            state.onSortClick(selectedOption)
            coroutineScope.launch {
                // hide() suspends while it animates, so it runs in the remembered scope. The sort
                // has already been handed to the state before the sheet closes.
                sheetState.hide()
            }
        },
        content = {
            ForkAndKnifeLoadingOverlay(
                isLoading = state.isLoading,
                modifier = modifier.fillMaxSize()
            ) {
                // Brings the state's members into scope. Kotlin resolves a plain name to the
                // function parameter before the receiver, so members whose names clash with
                // parameters are qualified with this@apply.
                state.apply {
                    ConstraintLayout(
                        modifier = Modifier
                            .fillMaxSize()
                            .systemBarsPadding()
                    ) {
                        // Three anchors: the header column, the scrolling list under it, and the
                        // card prompt pinned to the bottom.
                        val (topSec, listSec, cardSec) = createRefs()
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .constrainAs(topSec) {
                                    end.linkTo(parent.end)
                                    start.linkTo(parent.start)
                                    top.linkTo(parent.top)
                                }
                        ) {
                            TopSection(
                                modifier = Modifier.fillMaxWidth(),
                                onIconClick = { onCrossClick() },
                                onActivateClick = { onActivateClick() },
                                isActivationInProgress = isActivationInProgress,
                                monthlySpecialList = this@apply.monthlySpecialList
                            )

                            Spacer(modifier = Modifier.height(10.dp))

                            SortAndMapSection(
                                selectedSortOption = this@apply.selectedSortOption,
                                onSortClick = { coroutineScope.launch { sheetState.show() } },
                                onMapClick = { onMapClick() },
                            )
                        }

                        SpecialList(
                            modifier = Modifier.constrainAs(listSec) {
                                top.linkTo(anchor = topSec.bottom)
                                bottom.linkTo(parent.bottom)
                                start.linkTo(parent.start)
                                width = Dimension.matchParent
                                // fillToConstraints sizes the list to the space between the
                                // header's bottom and the parent's bottom, so it scrolls inside
                                // that gap while the header stays fixed.
                                height = Dimension.fillToConstraints
                            },
                            state = this@apply
                        )

                        // Placed after the list, so it draws on top of it at the bottom edge. The
                        // list's 120dp bottom content padding lets the last rows scroll clear of
                        // it.
                        CardLinkingFloatingSection(
                            modifier = Modifier.constrainAs(cardSec) {
                                bottom.linkTo(anchor = parent.bottom)
                                start.linkTo(anchor = parent.start)
                                end.linkTo(anchor = parent.end)
                                width = Dimension.matchParent
                                horizontalBias = 0.5f
                            },
                            state = cardLinkingState
                        )
                    }
                }
            }
        }
    )
}

/**
 * The map button sits at the start, and the weighted spacer pushes the sort button to the far end.
 */
@Composable
internal fun SortAndMapSection(
    modifier: Modifier = Modifier,
    selectedSortOption: SortFilterType,
    onSortClick: () -> Unit,
    onMapClick: () -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ViewOnMapButton(onClick = onMapClick)
        Spacer(modifier = Modifier.weight(1f))
        // The button's title is the selected option's titleRes, so it always shows the active
        // sort.
        SortDropDownButton(onClick = safeOnClick { onSortClick() }, titleRes = selectedSortOption.titleRes)
    }
}

@Composable
internal fun TopSection(
    modifier: Modifier = Modifier,
    onIconClick: () -> Unit,
    onActivateClick: () -> Unit,
    isActivationInProgress: Boolean,
    monthlySpecialList: MonthlySpecialList,
) {
    // A vertical gradient from the lighter to the warmer cream. An infinite end offset makes
    // Compose stretch the gradient over the column's full drawn height. Only the bottom corners
    // are rounded, so the header merges with the top of the screen.
    Column(
        modifier = modifier.background(
            brush = Brush.linearGradient(
                colors = listOf(Color(0xFFFFF8E3), Color(0xFFFFF1C0)),
                start = Offset(0f, 0f),
                end = Offset(0f, Float.POSITIVE_INFINITY)
            ),
            shape = RoundedCornerShape(
                topStart = 0.dp,
                topEnd = 0.dp,
                bottomEnd = 24.dp,
                bottomStart = 24.dp,
            ),
            alpha = 1f
        ).padding(horizontal = 20.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(30.dp))
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Formats the current month's full name into the label string, then uppercases
                    // the whole result.
                    Text(
                        text = stringResource(
                            R.string.month_special, SeatedDateTimeUtils.getCurrentMonthFullName()
                        ).uppercase(),
                        color = colorResource(R.color.lightTextBlack).copy(0.6f),
                        fontSize = dimensionResource(R.dimen._7ssp).value.sp,
                        fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                        letterSpacing = 2.sp,
                        lineHeight = dimensionResource(R.dimen._16ssp).value.sp
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // A null name shows as an empty line instead of failing.
                    Text(
                        text = monthlySpecialList.name ?: "",
                        color = Color.Black,
                        fontSize = dimensionResource(R.dimen._26ssp).value.sp,
                        fontFamily = FontFamily(Font(R.font.lyon_display_medium)),
                        letterSpacing = 0.3.sp,
                        lineHeight = dimensionResource(R.dimen._26ssp).value.sp
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
                // Clipping before safeClickable keeps the touch ripple round. The padding after it
                // shrinks the drawn glyph inside the 30sdp tap area without shrinking the tap
                // area.
                Icon(
                    modifier = Modifier
                        .size(dimensionResource(R.dimen._30sdp))
                        .clip(RoundedCornerShape(99))
                        .safeClickable { onIconClick() }
                        .padding(12.dp),
                    painter = painterResource(R.drawable.ic_cross_circle),
                    contentDescription = stringResource(R.string.close),
                    tint = colorResource(R.color.lightTextBlack)
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = monthlySpecialList.description ?: "",
            color = Color.Black,
            fontSize = dimensionResource(R.dimen._10ssp).value.sp,
            fontFamily = FontFamily(Font(R.font.circularstd_book)),
            letterSpacing = 0.15.sp,
            lineHeight = dimensionResource(R.dimen._16ssp).value.sp
        )

        Spacer(modifier = Modifier.height(18.dp))

        // Only an explicit true counts as activated. Both null and false show the activate button.
        AnimatedToggleContentWidget(
            targetState = monthlySpecialList.userActivated == true,
            onContent = { MonthlySpecialsListItemActivatedSection(clearBackground = true) },
            offContent = {
                MonthlyListActivateButton(
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 0.dp),
                    onActivateClick = onActivateClick,
                    enabled = !isActivationInProgress,
                    activationType = ActivationType.LIST_ACTIVATION
                )
            }
        )

        Spacer(modifier = Modifier.height(30.dp))
    }
}

@Composable
internal fun CardLinkingFloatingSection(
    modifier: Modifier, state: CardLinkingWidgetState
) {
    // The slide offset is the widget's own full height, so it rises from fully below its slot and
    // sinks back out over 400ms when showCardLinkingUI flips.
    AnimatedVisibility(
        visible = state.showCardLinkingUI,
        modifier = modifier,
        enter = slideInVertically(tween(400)) { it },
        exit = slideOutVertically(tween(400)) { it }
    ) {
        // The bottom padding lifts the prompt above the screen's lower edge.
        LinkACardToEarnFloatingWidget(
            modifier = Modifier.padding(
                start = 0.dp, top = 0.dp, end = 0.dp,
                bottom = dimensionResource(R.dimen._38sdp)
            ),
            onClick = state.onLinkACardClick
        )
    }
}

/**
 * The list's restaurants, one row each, with the next page asked for when the loading cell at the
 * end comes into view.
 */
@Composable
private fun SpecialList(modifier: Modifier, state: MonthlySpecialSheetState) {
    // The whiteShade background separates the list from the cream header. The 16dp top padding
    // gives a gap under the header's rounded bottom.
    LazyColumn(
        modifier = modifier.background(colorResource(R.color.whiteShade)),
        contentPadding = PaddingValues(top = 16.dp, bottom = 120.dp)
    ) {
        LazyItemsStateHandler(
            keySelector = { it.id },
            uiState = state.restaurants.response
        ) { restaurant, itemModifier ->
            ActivationListRestaurantItem(
                modifier = itemModifier.padding(horizontal = 16.dp),
                onClick = state.onRestaurantClick,
                restaurant = restaurant
            )
            // Added inside each item, which gives an 8dp gap after every row, including the last
            // one.
            Spacer(modifier = Modifier.height(8.dp))
        }

        // The item is always added but stays empty once hasMoreItems is false, so no further page
        // requests fire after the last page.
        item {
            if (state.restaurants.hasMoreItems)
                DotLoadingCellWidget(onVisible = state.onScrollToBottom)
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    // Starts a Koin context with no modules for the preview session.
    startKoin { }
    val list = MonthlySpecialList(0L)
    // Passes only the required arguments. doOnError falls back to null, and the view model is
    // resolved through koinViewModel.
    MonthlySpecialSheet(
        source = CommonEventConstants.MonthlySpecialsSheetSourceName.homePage,
        onEvent = { },
        onUpdateCallback = { },
        monthlySpecialList = list,
    )
}
