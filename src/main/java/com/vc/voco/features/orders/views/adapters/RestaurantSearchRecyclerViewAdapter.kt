package com.vc.voco.features.orders.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.Restaurant
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter

/**
 * Results of the restaurant search sheet of the orders tab (SearchRestaurantBottomSheet): one row
 * per restaurant showing its name; a tap passes the restaurant to onRestaurantClick. Other items
 * (the loading item of the next page) are drawn by MyRecyclerViewAdapter.
 */
class RestaurantSearchRecyclerViewAdapter(
    list: List<Any>,
    private val onRestaurantClick: (Restaurant) -> Unit
) : MyRecyclerViewAdapter(list) {

    private var list: List<*> = list

    class RestaurantViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun getItemViewType(position: Int): Int {
        return if (list[position] is Restaurant) RESTAURANT else super.getItemViewType(position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType != RESTAURANT) return super.onCreateViewHolder(viewGroup, viewType)
        val view = LayoutInflater.from(viewGroup.context).inflate(android.R.layout.simple_list_item_1, viewGroup, false) as TextView
        return RestaurantViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        if (holder is RestaurantViewHolder && item is Restaurant) {
            holder.textView.text = item.name
            holder.textView.setOnSafeClickListener { onRestaurantClick(item) }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun updateList(list: List<*>) {
        this.list = list
        super.updateList(list)
    }

    companion object {
        private const val RESTAURANT = 120
    }
}
