/*
 * Builds the monthly favourites bottom sheet in Compose. By default MyTop25DetailSheet gets its
 * view model from Koin, built from the restaurants, the callbacks and the source, and collects the
 * view model's uiState. Loading, the selected sort option and the content all come from that one
 * state. The content sits inside a sort-by sheet layout whose modal state and coroutine scope
 * MyTop25DetailSheet owns. The smaller sections below are stateless pieces that take their data
 * and click callbacks as parameters, and list scroll positions are hoisted so they survive
 * recomposition.
 */
package com.vc.voco.features.homeActivation.views.screen

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.R
import com.vc.voco.core.enums.SortFilterType
import com.vc.voco.core.enums.Top25ModalEventType
import com.vc.voco.core.session.MonthlyFavoritesUtility
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.views.widget.ForkAndKnifeLoadingOverlay
import com.vc.voco.features.homeActivation.modules.MyTop25DetailSheetViewModelParams
import com.vc.voco.features.homeActivation.viewModels.MyTop25DetailSheetViewModel
import com.vc.voco.features.homeActivation.views.widget.ActivatedCountWidget
import com.vc.voco.features.homeActivation.views.widget.BrowseRestaurantsWidget
import com.vc.voco.features.homeActivation.views.widget.BrowseWidget
import com.vc.voco.features.homeActivation.views.widget.ClickableImageCard
import com.vc.voco.features.homeActivation.views.widget.IconSourceType
import com.vc.voco.features.homeActivation.views.widget.MapButtonType
import com.vc.voco.features.homeActivation.views.widget.SortDropDownButton
import com.vc.voco.features.homeActivation.views.widget.ViewOnMapButton
import com.vc.voco.core.enums.ClickableImageCardType
import com.vc.voco.ui.extension.safeClickable
import com.vc.voco.ui.extension.safeOnClick
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The monthly favourites sheet: this month's favourites with sorting and the map, last month's
 * top 25 or browse when there are none, and restaurants near the user to add. The sort options
 * open in a sheet of their own.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MyTop25DetailSheet(
    restaurants: List<Restaurant>?,
    source: CommonEventConstants.MonthlyFavoritesDetailScreenSourceName,
    onModalEvent: (Top25ModalEventType) -> Unit,
    onEvent: (MyTop25DetailSheetViewModel.Event) -> Unit,
    onError: (SeatedNetworkErrorModel, View.OnClickListener) -> Unit,
    onUpdateCallback: (() -> Unit)?,
    viewModel: MyTop25DetailSheetViewModel = koinViewModel(parameters = {
        parametersOf(
            MyTop25DetailSheetViewModelParams(restaurants, onEvent, onModalEvent, onUpdateCallback, onError, source)
        )
    }),
) {
    // Collected as State and read through state.value, so each new uiState recomposes whatever
    // reads it.
    val state = viewModel.uiState.collectAsState()
    // Starts hidden, so the sort sheet appears only once this state is moved.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // Remembered so that coroutines changing sheetState outlive a single recomposition; they are
    // cancelled when this composable leaves the composition.
    val scope = rememberCoroutineScope()
    // There are two separate states: this one goes to the content as the column state, and the
    // next one drives the nearby restaurants row.
    val columnScrollState = rememberLazyListState()
    val rowScrollState = rememberLazyListState()

    // Selecting an option launches sortAndHideSheet in the remembered scope with the option, the
    // sheet state and the ui state; the highlighted option is the one held in uiState.
    SortByBottomSheetLayout(
        sheetState = sheetState,
        selectedOption = state.value.selectedSortOption,
        onOptionSelected = { option -> scope.launch { sortAndHideSheet(option, sheetState, state) } },
    ) {
        // The overlay shows while uiState says loading. Its content is the composable lambda that
        // MyTop25DetailSheetBoxContent returns, which receives both scroll states, the scope and
        // the sheet state.
        ForkAndKnifeLoadingOverlay(
            isLoading = state.value.isLoading,
            content = MyTop25DetailSheetBoxContent(columnScrollState, state, scope, sheetState, rowScrollState)
        )
    }
}

/**
 * Title block of the sheet: the user's name over "Monthly favorites", the activated count, a way to
 * browse and the close button.
 */
@Composable
internal fun HeaderSection(
    count: Int,
    title: String,
    onClose: () -> Unit,
    onMapClick: () -> Unit,
) {
    // A Box lets the close icon sit at the top end, over the title column rather than beside it.
    Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        // Modifier order matters here. Size and clip come before safeClickable, so the whole 35sdp
        // circle takes taps, while the later 12sdp padding only shrinks the drawn icon inside it.
        // A 99dp corner radius keeps the clip round as long as the size stays below 198dp.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_cross_circle),
            contentDescription = stringResource(R.string.close),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 40.dp)
                .size(dimensionResource(R.dimen._35sdp))
                .clip(RoundedCornerShape(99.dp))
                .safeClickable { onClose() }
                .padding(dimensionResource(R.dimen._12sdp))
        )
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Spacer(Modifier.height(47.dp))
            Text(
                text = title,
                color = colorResource(R.color.lightTextBlack).copy(alpha = 0.6f),
                fontSize = dimensionResource(R.dimen._8ssp).value.sp,
                fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                letterSpacing = 2.sp,
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.monthly_favorites),
                color = colorResource(R.color.black),
                fontSize = dimensionResource(R.dimen._20ssp).value.sp,
                fontFamily = FontFamily(Font(R.font.lyon_text_regular)),
                lineHeight = dimensionResource(R.dimen._26ssp).value.sp,
            )
            Spacer(Modifier.height(11.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // When the activation metrics carry no limit, FALLBACK_LIMIT is used as the total;
                // count is the caller's activated count.
                ActivatedCountWidget(
                    totalCount = MonthlyFavoritesUtility.activationMetrics.value.activationsLimit
                        ?: MonthlyFavoritesUtility.FALLBACK_LIMIT,
                    activatedCount = count
                )
                // The weighted spacer takes all leftover width, which pushes BrowseWidget to the
                // row's end.
                Spacer(Modifier.weight(1f))
                // Browsing is wired to the onMapClick callback.
                BrowseWidget(modifier = Modifier, onBrowseClick = onMapClick)
            }
        }
    }
}

/**
 * The map button and the sort button above the favourites. With nothing to sort, the map button
 * searches the map instead and the sort button is left out.
 */
@Composable
internal fun MapAndSortSection(
    onMapClick: () -> Unit,
    onSortClick: () -> Unit,
    isSortDisabled: Boolean,
    selectedSortOption: SortFilterType,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ViewOnMapButton(
            type = if (isSortDisabled) MapButtonType.SEARCH else MapButtonType.VIEW,
            onClick = onMapClick
        )
        Spacer(modifier = Modifier.weight(1f))
        if (!isSortDisabled) {
            // The click passes through safeOnClick, wrapped around the lambda that
            // MapAndSortSectionSortClickLambda builds from onSortClick; the title shows the
            // current option's titleRes.
            SortDropDownButton(
                onClick = safeOnClick(onClick = MapAndSortSectionSortClickLambda(onSortClick)),
                titleRes = selectedSortOption.titleRes
            )
        }
    }
}

/**
 * Restaurants near the user that are not among this month's favourites yet, in a row of cards
 * each with its own activate button.
 */
@Composable
internal fun FavouritesSection(
    rowScrollState: LazyListState,
    restaurants: List<Restaurant>,
    onRestaurantClick: (Restaurant, CommonEventConstants.RDPSourceName) -> Unit,
    onActivateClick: (Int) -> Unit,
    isActivationInProgress: Boolean,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.nearby_restaurants),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = colorResource(R.color.black),
            fontSize = dimensionResource(R.dimen._18ssp).value.sp,
            fontFamily = FontFamily(Font(R.font.lyon_text_regular)),
            lineHeight = dimensionResource(R.dimen._26ssp).value.sp,
        )
        Spacer(Modifier.height(16.dp))
        // rowScrollState comes from MyTop25DetailSheet, so the row keeps its scroll position
        // across recompositions.
        LazyRow(state = rowScrollState) {
            // A leading spacer item insets the first card, because the row itself has no
            // horizontal padding, unlike the heading above it.
            item(content = myTop25HorizontalSpacer)
            // Keys are restaurant ids, so an item's state follows its restaurant when the list
            // changes; two restaurants with the same id give equal keys, which a lazy list does
            // not accept. Each item body is the function FavouritesSectionItemContent returns,
            // called with this item scope and the index.
            items(
                count = restaurants.size,
                key = { index -> FavouritesSectionItemKey(restaurants[index]) }
            ) { index ->
                FavouritesSectionItemContent(
                    restaurants,
                    isActivationInProgress,
                    onActivateClick,
                    onRestaurantClick
                )(this, index)
            }
        }
    }
}

/**
 * Opens last month's top 25.
 */
@Composable
internal fun LastMonth25Section(onLastMonthTop25Click: () -> Unit) {
    // The card type and the icon source select the last-month variant of the shared image card.
    ClickableImageCard(
        modifier = Modifier.padding(horizontal = 16.dp),
        cardType = ClickableImageCardType.ChooseLastMonth,
        onClick = onLastMonthTop25Click,
        iconSource = IconSourceType.TOP25_DETAIL_SCREEN
    )
}

/**
 * Opens Browse to find more restaurants.
 */
@Composable
internal fun BrowseMoreSection(onBrowseMoreClick: () -> Unit) {
    // The 24dp vertical padding spaces this widget from the sections above and below it.
    BrowseRestaurantsWidget(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
        onClick = onBrowseMoreClick
    )
}
