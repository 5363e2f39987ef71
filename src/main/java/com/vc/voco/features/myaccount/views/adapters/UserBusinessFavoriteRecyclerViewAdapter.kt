/*
 * Keeps its own reference to the items alongside the base class so it can type-check rows.
 * FavoriteObject rows get a plain one-line text view, and creating and binding every other row
 * type is left to MyRecyclerViewAdapter.
 */
package com.vc.voco.features.myaccount.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.FavoriteObject
import com.vc.voco.core.models.Restaurant
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter

/**
 * The user's favourite restaurants (FavoriteObject rows, one line each with the restaurant's
 * name); a tap hands the restaurant to onRestaurantClick. Loading and error rows come from
 * MyRecyclerViewAdapter.
 */
class UserBusinessFavoriteRecyclerViewAdapter(
    private var list: List<*>,
    private val onRestaurantClick: (Restaurant) -> Unit
) : MyRecyclerViewAdapter(list) {

    override fun getItemViewType(position: Int): Int {
        return when (list[position]) {
            is FavoriteObject -> FAVORITE_TYPE
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Counts the local list, so that list must stay the same as the base class's.
     */
    override fun getItemCount(): Int = list.size

    override fun updateList(list: List<*>) {
        // Both copies are replaced, so getItemViewType, getItemCount and onBindViewHolder all
        // index the new items.
        this.list = list
        super.updateList(list)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            FAVORITE_TYPE -> FavoriteViewHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(android.R.layout.simple_list_item_1, viewGroup, false) as TextView
            )
            else -> super.onCreateViewHolder(viewGroup, viewType)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because a FavoriteViewHolder is only created for positions typed
        // FAVORITE_TYPE.
        when (viewHolder) {
            is FavoriteViewHolder -> viewHolder.bind((list[position] as FavoriteObject).business, onRestaurantClick)
            else -> super.onBindViewHolder(viewHolder, position)
        }
    }

    private class FavoriteViewHolder(private val nameView: TextView) : RecyclerView.ViewHolder(nameView) {
        fun bind(restaurant: Restaurant, onRestaurantClick: (Restaurant) -> Unit) {
            nameView.text = restaurant.name
            // The listener is set again on every bind, so a recycled row reports the restaurant it
            // now shows.
            nameView.setOnSafeClickListener { onRestaurantClick(restaurant) }
        }
    }

    companion object {
        /**
         * This must differ from any type the base class returns. Otherwise its rows would get a
         * FavoriteViewHolder, and the FavoriteObject cast in binding would throw.
         */
        private const val FAVORITE_TYPE = 20
    }
}
