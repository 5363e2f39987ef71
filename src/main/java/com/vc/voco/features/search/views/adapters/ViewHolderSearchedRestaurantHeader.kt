/*
 * Fills a RecyclerView header cell's ComposeView with a themed Compose header that shows the
 * selected search filter's name and type next to the current month's full name. Each bind replaces
 * the cell's composition. The header's more action hands the selected filter back to the caller.
 */
package com.vc.voco.features.search.views.adapters

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.ActivationFilter
import com.bribenor.data.dto.ItemSearchHeader
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.features.homeActivation.views.widget.SearchedRestaurantListHeader
import com.vc.voco.ui.theme.SeatedTheme

class ViewHolderSearchedRestaurantHeader(private val composeView: ComposeView) :
    RecyclerView.ViewHolder(composeView) {

    fun bind(searchHeader: ItemSearchHeader, onMoreClick: (ActivationFilter) -> Unit) {
        // setContent swaps out any composition from an earlier bind, so a recycled holder shows
        // only the latest header.
        composeView.setContent {
            SeatedTheme {
                // The month name is read while this content composes, not when the holder is
                // created.
                SearchedRestaurantListHeader(modifier = Modifier.padding(horizontal = 16.dp),
                    filterText = searchHeader.selectedFilter.name,
                    filterType = searchHeader.selectedFilter.type,
                    onMoreClick = {
                        onMoreClick(searchHeader.selectedFilter)
                    },
                    currentMonth = SeatedDateTimeUtils.getCurrentMonthFullName()
                )
            }
        }
    }
}
