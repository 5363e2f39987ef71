/*
 * Builds a lazy list from a State of MonthlySpecialSheetState in a fixed order: header, caption,
 * sort and map controls, a second caption, one row per restaurant, and a trailing loading cell.
 * The class is a function of LazyListScope, so an instance can serve as a lazy column's content.
 * Most taps go to callbacks held in the state. Only the sort tap is handled here, and it shows the
 * given bottom sheet. The loading cell appears only while hasMoreItems is true and calls
 * onScrollToBottom once it is visible.
 */
package com.vc.voco.features.homeActivation.views.screen

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import com.vc.voco.R
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.vc.voco.core.views.widget.DotLoadingCellWidget
import com.vc.voco.features.homeActivation.viewModels.MonthlySpecialSheetState
import com.vc.voco.features.homeActivation.views.widget.ActivationListRestaurantItem
import com.vc.voco.features.homeActivation.views.widget.LazyItemsStateHandler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Keeps the State itself rather than its value, so each item reads state.value when it composes;
 * sheetState and coroutineScope are used only by the sort button.
 */
internal class MonthlySpecialSheetLazyColumn(
    private val state: State<MonthlySpecialSheetState>,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            TopSection(
                onIconClick = state.value.onCrossClick,
                onActivateClick = state.value.onActivateClick,
                isActivationInProgress = state.value.isActivationInProgress,
                monthlySpecialList = state.value.monthlySpecialList
            )
        }

        lazyListScope.item {
            SeeMonthlySpecialsList()
        }

        lazyListScope.item {
            // show() suspends, so the sort tap launches it in coroutineScope instead of calling it
            // directly from the click handler.
            SortAndMapSection(
                modifier = Modifier.padding(horizontal = 20.dp),
                selectedSortOption = state.value.selectedSortOption,
                onSortClick = { coroutineScope.launch { sheetState.show() } },
                onMapClick = state.value.onMapClick
            )
        }

        lazyListScope.item {
            AllListOfRestaurantList()
        }

        // Rows go through LazyItemsStateHandler with each restaurant's id as the key selector; the
        // modifier it supplies is extended with padding, not replaced.
        lazyListScope.LazyItemsStateHandler(
            uiState = state.value.restaurants.response,
            keySelector = { it.id }
        ) { restaurant, modifier ->
            ActivationListRestaurantItem(
                modifier = modifier.padding(horizontal = 16.dp),
                restaurant = restaurant,
                onClick = state.value.onRestaurantClick
            )
            // Follows every row, the last one included, giving an 8dp gap.
            Spacer(modifier = Modifier.height(8.dp))
        }

        lazyListScope.item {
            // The item is always added; when no more items remain it composes nothing.
            if (state.value.restaurants.hasMoreItems)
                DotLoadingCellWidget(onVisible = state.value.onScrollToBottom)
        }
    }
}

/**
 * Caption between the list's header and its sort and map buttons.
 */
@Composable
private fun SeeMonthlySpecialsList() {
    SectionCaption(R.string.see_monthly_specials_list)
}

/**
 * Caption above the list's restaurants.
 */
@Composable
private fun AllListOfRestaurantList() {
    SectionCaption(R.string.all_restaurants_in_this_list)
}

/**
 * Shared caption style: the text is uppercased with Kotlin's locale-independent rules, the colour
 * is set to 60% alpha, and the dimension's dp number is reused as sp.
 */
@Composable
private fun SectionCaption(@StringRes textRes: Int) {
    Text(
        text = stringResource(textRes).uppercase(),
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp),
        color = colorResource(R.color.lightTextBlack).copy(alpha = 0.6f),
        fontSize = dimensionResource(R.dimen._8ssp).value.sp,
        fontFamily = FontFamily(Font(R.font.circularstd_bold)),
        letterSpacing = 2.sp
    )
}
