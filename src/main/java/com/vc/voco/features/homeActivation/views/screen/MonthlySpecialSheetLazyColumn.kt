package com.vc.voco.features.homeActivation.views.screen

import androidx.compose.foundation.layout.Spacer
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

private class MonthlySpecialSheetLazyColumn(
    private val state: State<MonthlySpecialSheetState>,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : (LazyListScope) -> Unit {
    /**
     * Every item reads state.value inside its own lambda, so each one uses the current state when
     * it composes.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            TopSection(
                onCrossClick = state.value.onCrossClick,
                onActivateClick = state.value.onActivateClick,
                isActivationInProgress = state.value.isActivationInProgress,
                monthlySpecialList = state.value.monthlySpecialList
            )
        }

        lazyListScope.item {
            SeeMonthlySpecialsList()
        }

        lazyListScope.item {
            SortAndMapSection(
                modifier = Modifier.padding(horizontal = 20.dp),
                selectedSortOption = state.value.selectedSortOption,
                onApplyFilter = { coroutineScope.launch { sheetState.show() } },
                onMapClick = state.value.onMapClick
            )
        }

        lazyListScope.item {
            AllListOfRestaurantList()
        }

        // Rows are keyed by restaurant id; duplicate ids make LazyColumn throw.
        lazyListScope.LazyItemsStateHandler(
            resource = state.value.restaurants.response,
            showEmptyState = false,
            key = { it.id }
        ) { restaurant, modifier ->
            ActivationListRestaurantItem(
                modifier = modifier.padding(horizontal = 16.dp),
                restaurant = restaurant,
                onRestaurantClick = state.value.onRestaurantClick
            )
            // Adds an 8dp gap below every restaurant row.
            Spacer(modifier = Modifier.height(8.dp))
        }

        lazyListScope.item {
            // The item stays in the list but draws nothing once hasMoreItems is false.
            if (state.value.restaurants.hasMoreItems)
                DotLoadingCellWidget(onScrollToBottom = state.value.onScrollToBottom)
        }
    }
}
