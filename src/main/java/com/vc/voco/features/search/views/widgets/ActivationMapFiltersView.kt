/*
 * Renders a horizontal row of activation filter pills from the state held by
 * ActivationFiltersViewModel. ActivationMapFiltersView collects that state and shows either only
 * the selected filter or the whole filter list. It chooses a pill style for each item by type: a
 * counter pill for TOP_ACTIVATION and a month-initials pill for every other type. A tap on either
 * pill goes back through the state's onFilterSelected callback. The state's triggerScrollToStart
 * flag works as a one-shot request: the row scrolls to its first item and then clears the flag.
 */
package com.vc.voco.features.search.views.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bribenor.data.dto.ActivationFilter
import com.bribenor.data.enums.ActivationType
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.R
import com.vc.voco.features.search.modules.searchViewModelModule
import com.vc.voco.features.search.viewmodels.ActivationFiltersViewModel
import com.vc.voco.ui.extension.safeOnClick
import org.koin.androidx.compose.koinViewModel
import org.koin.core.context.GlobalContext

/**
 * haveShadow is passed to every pill, where it switches elevation, padding and, for the month
 * pill, the border.
 */
@Composable
fun ActivationMapFiltersView(
    modifier: Modifier = Modifier,
    haveShadow: Boolean = true,
    viewModel: ActivationFiltersViewModel,
) {
    // Each new state emitted by the view model recomposes this function; the later reads all go
    // through state.value.
    val state = viewModel.state.collectAsState()
    val listState = rememberLazyListState()

    val selectedFilter = state.value.selectedFilter
    val filters = state.value.filters

    // Keyed on selectedFilter and filters, so the list is rebuilt only when one of them changes.
    // For example, with five filters and one selected, the row shows one pill; with no selection,
    // it shows all five.
    val visibleFilters = remember(selectedFilter, filters) {
        selectedFilter?.let { listOf(it) } ?: state.value.filters
    }

    // Smooth horizontal scroll when triggerScrollToStart becomes true
    val trigger = state.value.triggerScrollToStart
    // Restarts whenever the flag's value changes. The flag is read again from the current state
    // before scrolling, so a restart caused by the flag turning false does nothing.
    LaunchedEffect(trigger) {
        if (state.value.triggerScrollToStart) {
            // animateScrollToItem suspends until the animation ends, so the flag is cleared only
            // after the scroll finishes. If the key changes mid-scroll, this coroutine is
            // cancelled and the reset line is never reached.
            listState.animateScrollToItem(index = 0)
            // Reset trigger
            state.value.triggerScrollToStart = false
        }
    }

    LazyRow(
        modifier = modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(horizontal = 8.dp),
        reverseLayout = false,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Keys are filter ids, so ids must be unique within visibleFilters, because LazyRow
        // rejects duplicate keys. Stable keys also let animateItem animate the pills out when the
        // row shrinks to the selected filter, and back in when it grows.
        items(
            count = visibleFilters.size,
            key = { index ->
                visibleFilters[index].id
            },
        ) { index ->
            val item = visibleFilters[index]
            // Only TOP_ACTIVATION items get the counter pill. For example, activatedCount 3 and
            // activationsLimit 25 show "3 / 25".
            if (item.type == ActivationType.TOP_ACTIVATION) {
                val activationsLimit = state.value.activationsLimit
                val activatedCount = state.value.activatedCount
                // Both pill types report the tapped filter with the same second argument, true.
                MonthlyFavouritesFilterPill(
                    modifier = Modifier.animateItem(),
                    activatedCount = activatedCount,
                    totalCount = activationsLimit,
                    filter = item,
                    onFilterSelected = { state.value.onFilterSelected(it, true) },
                    haveShadow = haveShadow,
                )
            } else {
                MonthlySpecialFilterPill(
                    modifier = Modifier.animateItem(),
                    filter = item,
                    onFilterSelected = { state.value.onFilterSelected(it, true) },
                    haveShadow = haveShadow,
                )
            }
        }
    }
}

/**
 * The defaults of 0 and 25 apply only when a caller omits them; ActivationMapFiltersView always
 * passes both values.
 */
@Composable
private fun MonthlyFavouritesFilterPill(
    modifier: Modifier = Modifier,
    activatedCount: Int = 0,
    totalCount: Int = 25,
    filter: ActivationFilter,
    onFilterSelected: (ActivationFilter) -> Unit,
    haveShadow: Boolean,
) {
    // Any nonzero count, including a negative one, gives the yellow background; only exactly 0
    // gives grey.
    val activated = activatedCount != 0

    Box(modifier = modifier) {
        // Both the bottom padding and the elevation depend on haveShadow: 2dp and 4dp with a
        // shadow, 0 and 0 without.
        Card(
            onClick = safeOnClick {
                onFilterSelected(filter)
            },
            modifier = Modifier
                .padding(bottom = if (haveShadow) 2.dp else 0.dp),
            shape = RoundedCornerShape(99.dp),
            elevation = CardDefaults.elevatedCardElevation(
                defaultElevation = if (haveShadow) 4.dp else 0.dp,
            ),
        ) {
            // The background comes before the padding, so the colour fills the padded area inside
            // the rounded card. Without a shadow the padding is one step larger (_15sdp/_8sdp
            // instead of _13sdp/_7sdp).
            Row(
                modifier = Modifier
                    .background(
                        if (activated) {
                            colorResource(id = R.color.bright_yellow)
                        } else {
                            colorResource(id = R.color.veryLightGrey)
                        },
                    )
                    .padding(
                        horizontal = dimensionResource(
                            if (haveShadow) {
                                R.dimen._13sdp
                            } else {
                                R.dimen._15sdp
                            },
                        ),
                        vertical = dimensionResource(
                            if (haveShadow) {
                                R.dimen._7sdp
                            } else {
                                R.dimen._8sdp
                            },
                        ),
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The count is the largest text (_16ssp), the slash the smallest (_9ssp) and the
                // total medium (_10ssp), with a _3sdp gap on each side of the slash.
                Text(
                    text = activatedCount.toString(),
                    color = colorResource(id = R.color.lightTextBlack),
                    fontSize = dimensionResource(R.dimen._16ssp).value.sp,
                    fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                    lineHeight = dimensionResource(R.dimen._20ssp).value.sp,
                    maxLines = 1,
                )
                Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen._3sdp)))
                Text(
                    text = "/",
                    color = colorResource(id = R.color.lightTextBlack),
                    fontSize = dimensionResource(R.dimen._9ssp).value.sp,
                    fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                    lineHeight = dimensionResource(R.dimen._20ssp).value.sp,
                    maxLines = 1,
                )
                Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen._3sdp)))
                // Unlike the other two texts, the total uses its font size as its line height
                // rather than _20ssp.
                Text(
                    text = totalCount.toString(),
                    color = colorResource(id = R.color.lightTextBlack),
                    fontSize = dimensionResource(R.dimen._10ssp).value.sp,
                    fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                    lineHeight = dimensionResource(R.dimen._10ssp).value.sp,
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * Shows the current month's initials in a small chip next to the filter name. A red dot marks a
 * filter that is not yet activated.
 */
@Composable
private fun MonthlySpecialFilterPill(
    modifier: Modifier = Modifier,
    filter: ActivationFilter,
    onFilterSelected: (ActivationFilter) -> Unit,
    haveShadow: Boolean,
) {
    Box(modifier = modifier) {
        // Circle indicator on top OUTSIDE the card
        if (!filter.isActivated) {
            // The Box stacks its children at the top-start corner. zIndex(1f) draws this dot above
            // the card even though it is declared before it.
            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen._9sdp))
                    .background(color = Color.Red, shape = CircleShape)
                    .zIndex(1f),
            )
        }
        // Here the bottom padding is always _2sdp, whatever haveShadow is; only the elevation
        // changes.
        Card(
            onClick = safeOnClick {
                onFilterSelected(filter)
            },
            modifier = Modifier
                .padding(
                    bottom = dimensionResource(R.dimen._2sdp)
                ),
            shape = RoundedCornerShape(99.dp),
            elevation = CardDefaults.elevatedCardElevation(
                defaultElevation = if (haveShadow) 4.dp else 0.dp,
            ),
        ) {
            Row(
                modifier = Modifier
                    .border(
                        width = if (haveShadow) {
                            0.dp
                        } else {
                            1.dp
                        },
                        color = Color.Black.copy(alpha = 0.12f),
                        shape = RoundedCornerShape(
                            size = 99.dp,
                        ),
                    )
                    .background(colorResource(id = R.color.whiteShade))
                    .padding(
                        horizontal = dimensionResource(R.dimen._10sdp),
                        vertical = dimensionResource(R.dimen._7sdp),
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) {
                // Month initials come from SeatedDateTimeUtils and are uppercased. The chip is
                // faint yellow for an activated filter and grey otherwise, the same rule that
                // shows the red dot.
                Text(
                    text = SeatedDateTimeUtils.getCurrentMonthInitials().uppercase(),
                    modifier = Modifier
                        .height(dimensionResource(R.dimen._17sdp))
                        .background(
                            color =
                                if (filter.isActivated) {
                                    colorResource(id = R.color.faint_yellow)
                                } else {
                                    colorResource(id = R.color.veryLightGrey)
                                },
                            shape = RoundedCornerShape(size = 4.dp),
                        )
                        .wrapContentHeight(Alignment.CenterVertically)
                        .padding(
                            horizontal = dimensionResource(R.dimen._5sdp),
                        ),
                    color = Color.Black,
                    fontSize = dimensionResource(R.dimen._7ssp).value.sp,
                    fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                    letterSpacing = 0.3.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = dimensionResource(R.dimen._7ssp).value.sp,
                    maxLines = 1,
                )
                Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen._3sdp)))
                // Only the filter's name is shown; it is uppercased and limited to one line.
                Text(
                    text = filter.name.uppercase(),
                    color = Color.Black,
                    fontSize = dimensionResource(R.dimen._7ssp).value.sp,
                    fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                    letterSpacing = 0.5.sp,
                    lineHeight = dimensionResource(R.dimen._20ssp).value.sp,
                    maxLines = 1,
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // Koin has to be started with searchViewModelModule before koinViewModel can resolve the view
    // model below.
    GlobalContext.startKoin {
        // declare used modules
        modules(
            searchViewModelModule,
        )
    }
    val model = koinViewModel<ActivationFiltersViewModel>()
    // haveShadow is false here, so the preview shows the flat, bordered style.
    ActivationMapFiltersView(
        haveShadow = false,
        viewModel =  model,
    )
}
