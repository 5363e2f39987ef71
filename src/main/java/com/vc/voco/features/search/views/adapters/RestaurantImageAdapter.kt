/*
 * Adds a restaurant image row to the general MyRecyclerViewAdapter. Items of type Image get view
 * type 1008, a RestaurantViewHolder and one of two image layouts. Every other item goes to the
 * parent class for its view type, view holder and binding. When isLargerMapCarouselCard is set,
 * the thin layout is used and taps on image rows call onItemClickCallback.
 */
package com.vc.voco.features.search.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.Image
import com.bribenor.data.logger.SeatedLogger
import com.vc.voco.R
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.features.search.views.adapters.viewholders.RestaurantViewHolder

class RestaurantImageAdapter(
    private var list: List<Any>,
    private val name: String?,
    private val isLargerMapCarouselCard: Boolean = false,
    private var onItemClickCallback: (() -> Unit)? = null
) : MyRecyclerViewAdapter(list) {

    /**
     * The view type comes from the item's runtime class, so Image items never reach the parent's
     * type logic.
     */
    override fun getItemViewType(position: Int): Int {
        val item = list[position]
        return when (item) {
            // 1008 is the view type of a restaurant image item
            is Image -> 1008
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        SeatedLogger.d("onCreateViewHolder: viewType = ${viewType}")
        return when (viewType) {
            1008 -> {
                // Passing the parent with attachToRoot false lets the layout use the parent's
                // layout params while RecyclerView does the attaching.
                val dataBinding = LayoutInflater.from(viewGroup.context).inflate(
                    when {
                        isLargerMapCarouselCard -> R.layout.item_view_restaurant_image_thin
                        else -> R.layout.item_view_restaurant_image
                    }, viewGroup, false
                )
                RestaurantViewHolder(dataBinding)
            }

            else -> {
                super.onCreateViewHolder(viewGroup, viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]

        when (holder.itemViewType) {
            1008 -> {
                (holder as RestaurantViewHolder).bind(
                    imgUrl = (item as Image).url,
                    position = position,
                    list = list,
                    name = name,
                    isLargerMapCarouselCard = isLargerMapCarouselCard
                )
                // The flag is fixed for each adapter, so either all of its image rows get this
                // listener or none do. The callback is read when the tap happens, so
                // updateOnItemClickCallback takes effect without rebinding.
                if (isLargerMapCarouselCard) holder.itemView.setOnClickListener {
                    onItemClickCallback?.invoke()
                }

            }

            else -> {
                super.onBindViewHolder(holder, position)
            }
        }
    }

    override fun getItemCount(): Int = list.size

    /**
     * The local list is replaced before the parent is updated, so getItemViewType and
     * onBindViewHolder already read the new items when the parent refreshes.
     */
    override fun updateList(list: List<*>) {
        this.list = list as List<Any>
        super.updateList(list)
    }

    fun updateOnItemClickCallback(callback: (() -> Unit)?) {
        this.onItemClickCallback = callback
    }
}
