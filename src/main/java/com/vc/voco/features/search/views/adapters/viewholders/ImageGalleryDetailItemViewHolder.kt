/*
 * Binds one gallery image into a data-bound row, running the pending bindings right away so the
 * row shows the new image before it is drawn.
 */
package com.vc.voco.features.search.views.adapters.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.bribenor.data.dto.Image
import com.vc.voco.databinding.ItemImageGalleryBinding

class ImageGalleryDetailItemViewHolder(
    private val itemImageGalleryBinding: ItemImageGalleryBinding,

    ) : RecyclerView.ViewHolder(itemImageGalleryBinding.root) {

    fun bindData(item: Image){

        itemImageGalleryBinding.item = item
        itemImageGalleryBinding.executePendingBindings()
    }
}
