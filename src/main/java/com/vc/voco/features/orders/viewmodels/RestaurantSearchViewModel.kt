/*
 * Holds one restaurant row view, finds its name TextView once at creation, and bind writes the
 * restaurant's name into it.
 */
package com.vc.voco.features.orders.viewmodels

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vc.voco.R
import com.vc.voco.core.models.Restaurant

class RestaurantSearchViewModel(v: View) : RecyclerView.ViewHolder(v) {
    private val name: TextView

    init {
        name = v.findViewById(R.id.name)
    }

    fun bind(restaurant: Restaurant) {
        name.text = restaurant.name
    }
}
