/*
 * Draws the top of a sheet. First comes a header with the restaurant count, the upper-cased
 * username, and close and map actions. Then comes the map and sort row, with 23 dp of space before
 * it and 19 dp after. Every value is read from state.value while composing.
 */
package com.vc.voco.features.homeActivation.views.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bribenor.data.dto.Restaurant
import com.vc.voco.features.homeActivation.viewModels.MyTop25DetailSheetState

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MyTop25DetailSheetItemContent(
    private val isActivatedCountZero: Boolean,
    private val state: State<MyTop25DetailSheetState>,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope): Unit {
        val onClose: Function0<Unit> = state.value.onCrossClick
        // Locale.ROOT keeps the upper-casing the same whatever the device language.
        val title: String = state.value.username.uppercase(Locale.ROOT)
        val dataList: List<Restaurant>? = state.value.restaurants.data
        HeaderSection(
            count = dataList?.size ?: 0,
            title = title,
            onClose = onClose,
            onMapClick = state.value.onSearchOnMapClick,
        )
        Spacer(modifier = Modifier.height(23.dp))
        MapAndSortSection(
            onMapClick = if (isActivatedCountZero) {
                state.value.onSearchOnMapClick
            } else {
                state.value.onMapClicked
            },
            onSortClick = { coroutineScope.launch { sheetState.show() } },
            isSortDisabled = isActivatedCountZero,
            selectedSortOption = state.value.selectedSortOption,
        )
        Spacer(modifier = Modifier.height(19.dp))
    }
}
