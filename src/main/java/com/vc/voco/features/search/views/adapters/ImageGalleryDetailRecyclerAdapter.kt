/*
 * Shows a list of Image items, one ImageGalleryDetailItemViewHolder per image built from an
 * inflated ItemImageGalleryBinding; updateList swaps in a whole new list.
 */
package com.vc.voco.features.search.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.Image
import com.vc.voco.databinding.ItemImageGalleryBinding
import com.vc.voco.features.search.views.adapters.viewholders.ImageGalleryDetailItemViewHolder

class ImageGalleryDetailRecyclerAdapter(private var items: List<Image>) :
    RecyclerView.Adapter<ImageGalleryDetailItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageGalleryDetailItemViewHolder {
        val itemViewBinding =
            ItemImageGalleryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageGalleryDetailItemViewHolder(itemViewBinding)
    }

    override fun onBindViewHolder(holder: ImageGalleryDetailItemViewHolder, position: Int) {
        holder.bindData(items[position])
    }

    override fun getItemCount() = items.size

    fun updateList(list: ArrayList<Image>) {
        items = list
        // Tells RecyclerView that every row may have changed, so all visible rows rebind from the
        // new list.
        notifyDataSetChanged()
    }
}
