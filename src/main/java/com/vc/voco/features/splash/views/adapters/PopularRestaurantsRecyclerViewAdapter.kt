package com.vc.voco.features.splash.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.core.models.Restaurant

/**
 * The popular restaurants of the chosen city on the old splash variant (SplashScreenVariant6Fragment):
 * one row per restaurant, showing its name.
 */
class PopularRestaurantsRecyclerViewAdapter(private val list: List<Restaurant>) :
    RecyclerView.Adapter<PopularRestaurantsRecyclerViewAdapter.ViewHolder>() {

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.text = list[position].name
    }

    override fun getItemCount(): Int = list.size
}
