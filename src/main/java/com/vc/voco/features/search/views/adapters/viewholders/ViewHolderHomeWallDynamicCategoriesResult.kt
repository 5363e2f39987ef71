/*
 * Binds a nested RecyclerView to a new HomeWallRecyclerViewAdapter built from one category's
 * restaurants. The click callbacks and the card and carousel positions are passed through, with
 * isInsideDynamicCategory set to true. The adapter is kept in a field so getRecommendationsAdapter
 * can return it after bind.
 */
package com.vc.voco.features.search.views.adapters.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bribenor.data.dto.RecommendedRestaurantListModel
import com.bribenor.data.dto.Restaurant
import com.vc.voco.R
import com.vc.voco.core.enums.ActivationSource
import com.vc.voco.features.search.views.adapters.HomeWallRecyclerViewAdapter

class ViewHolderHomeWallDynamicCategoriesResult(v:View) : RecyclerView.ViewHolder(v) {
    private val recyclerViewDynamicCategory: RecyclerView = v.findViewById(R.id.recyclerViewDynamicCategory)
    private var adapter: HomeWallRecyclerViewAdapter? = null

    fun bind(
        dynamicCategoryResponse: RecommendedRestaurantListModel,
        onRestaurantClicked: (position: Int, activationSource: ActivationSource, selectedRestaurant: Restaurant, isReservation: Boolean, cardPosition: Int, carouselPosition: Int?, withAnimation: Boolean) -> Unit,
        onActivateClicked: (restaurant: Restaurant, position: Int, activationSource: ActivationSource) -> Unit,
        cardPosition: Int,
        carouselPosition: Int
    ) {
        // If restaurants is null the adapter becomes null, and the next line then detaches any
        // adapter left from a previously bound category.
        adapter = dynamicCategoryResponse.restaurants?.let {
            HomeWallRecyclerViewAdapter(it, onRestaurantClicked, onActivateClicked, cardPosition, carouselPosition, isInsideDynamicCategory = true)
        }
        recyclerViewDynamicCategory.adapter = adapter
    }

    /**
     * Returns the adapter from the latest bind. It is null before the first bind or when that
     * category had no restaurant list.
     */
    fun getRecommendationsAdapter() = adapter
}
