/*
 * Binds a FeatureBrandList into a nested horizontal list; each bind builds a new
 * FeatureRecyclerViewAdapter over item.list and a new LinearLayoutManager, so a recycled holder
 * shows only the latest item's brands and passes taps to onFeatureItemClick.
 */
package com.vc.voco.features.store.views.adapters.viewholders

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.FeatureBrandList
import com.vc.voco.R
import com.vc.voco.features.store.views.adapters.FeatureRecyclerViewAdapter

class FeatureViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    private val recyclerViewFeature: RecyclerView = v.findViewById(R.id.recyclerViewFeature)
    private lateinit var adapter: FeatureRecyclerViewAdapter
    fun bind(item: FeatureBrandList, onFeatureItemClick: (brandId: Long) -> Unit) {
        recyclerViewFeature.context?.let {
            adapter = FeatureRecyclerViewAdapter(item.list, onFeatureItemClick)
        }
        recyclerViewFeature.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // The qualified this is needed because inside apply a bare adapter names the
            // RecyclerView's own property.
            adapter = this@FeatureViewHolder.adapter
        }
    }
}
