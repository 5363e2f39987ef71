/*
 * Lists guideline entries, each shown as an image with its title. Only GuideLines items get the
 * dedicated code 101 and its layout. Every other item is left to the superclass for both creation
 * and binding. Counts and lookups read the list passed at construction.
 */
package com.vc.voco.features.myaccount.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.GuideLines
import com.bribenor.data.logger.SeatedLogger
import com.vc.voco.R
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.features.myaccount.views.adapters.viewholders.GuideLinesViewHolder

class GuideLinesRecyclerViewAdapter(list: List<*>) : MyRecyclerViewAdapter(list) {
    private var list = list

    override fun getItemViewType(position: Int): Int {
        val item = list[position]
        return when(item) {
            is GuideLines -> 101

            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        SeatedLogger.d("onCreateViewHolder: viewType = $viewType")
        // Code 101 is the only type this adapter inflates itself, and it must match the value that
        // getItemViewType returns.
        return if (viewType == 101) {
            val inflater = LayoutInflater.from(viewGroup.context)
            val view = inflater.inflate(R.layout.item_view_guideline_screen_image, viewGroup, false)
            GuideLinesViewHolder(view)
        } else super.onCreateViewHolder(viewGroup, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        // A row binds only when its item is a GuideLines with a non-null image. Otherwise the
        // recycled holder keeps whatever it showed before.
        if (holder.itemViewType == 101) {
            (holder as GuideLinesViewHolder).let {
                (item as? GuideLines)?.let { lines -> lines.image?.let { image -> holder.bind(image, lines.title) } }
            }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
