/*
 * Shows a list in which each FeatureBrand entry gets its own view type, 105, drawn by a
 * FeatureItemViewHolder, while every other entry is handled by MyRecyclerViewAdapter.
 * getItemViewType picks the type, onCreateViewHolder inflates a view for it, and onBindViewHolder
 * casts both holder and item according to that same type, so the three must stay in step. The
 * adapter keeps its own list reference, which updateList swaps before handing the list to the
 * parent.
 */
package com.vc.voco.features.store.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.FeatureBrand
import com.bribenor.data.logger.SeatedLogger
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.features.store.views.adapters.viewholders.FeatureItemViewHolder

class FeatureRecyclerViewAdapter(
    private var list: List<*>,
    private val onFeatureItemClick: (Long) -> Unit
) : MyRecyclerViewAdapter(list) {
    override fun getItemViewType(position: Int): Int {
        val item = list.get(position)

        // 105: feature brand item
        return if (item is FeatureBrand) {
            105
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        SeatedLogger.d("onCreateViewHolder: viewType = $viewType")
        val vh: RecyclerView.ViewHolder
        val context = viewGroup.context
        when (viewType) {
            105 -> {
                val v = LayoutInflater.from(context).inflate(R.layout.feature_brand_list_item_view, viewGroup, false)
                // Inflated with attachToRoot false because RecyclerView attaches the row itself;
                // inflating with true would add the view to the parent twice.
                vh = FeatureItemViewHolder(v)
            }
            else -> vh = super.onCreateViewHolder(viewGroup, viewType)
        }
        return vh
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        val item = list.get(position)

        when (viewHolder.itemViewType) {
            105 -> {
                val myViewHolder = viewHolder as FeatureItemViewHolder

                val featureBrand = item as FeatureBrand
                myViewHolder.bind(featureBrand)
                // The click reports the brand's id rather than the row position, so the callback
                // still points at the right brand if the list is later reordered.
                viewHolder.itemView.setOnSafeClickListener { onFeatureItemClick.invoke(featureBrand.id) }
            }
            else -> super.onBindViewHolder(viewHolder, position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun updateList(list: List<*>) {
        // This is replaced first so that getItemCount, getItemViewType and bind in this class read
        // the new list; without it they would keep reading the old one.
        this.list = list
        super.updateList(list)
    }
}
