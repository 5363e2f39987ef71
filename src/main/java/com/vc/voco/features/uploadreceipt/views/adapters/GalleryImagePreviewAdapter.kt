package com.vc.voco.features.uploadreceipt.views.adapters

import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * The strip of picked images above the gallery grid: a thumbnail per picked image (a tap on it
 * removes that pick through onRemove, with its index in the strip) and, while more fit, one
 * empty next-slot frame (NextImageSlotFrame).
 */
class GalleryImagePreviewAdapter(
    private var list: ArrayList<Any>,
    private val limit: Int,
    private val onRemove: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val size = (parent.resources.displayMetrics.density * 64).toInt()
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.MarginLayoutParams(size, size).apply { marginEnd = size / 8 }
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return object : RecyclerView.ViewHolder(imageView) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val imageView = holder.itemView as ImageView
        val item = list[position]
        if (item is BitmapDrawable) {
            imageView.setImageDrawable(item)
            imageView.setOnClickListener { onRemove(holder.bindingAdapterPosition) }
        } else {
            imageView.setImageDrawable(null)
            imageView.setOnClickListener(null)
        }
    }

    override fun getItemCount(): Int = list.size

    fun updateList(list: ArrayList<Any>) {
        this.list = list
        notifyDataSetChanged()
    }

    /** Adds a picked image, at most limit of them. */
    fun addItem(image: BitmapDrawable) {
        val images = ArrayList<Any>(list.filterIsInstance<BitmapDrawable>())
        if (images.size < limit) images.add(image)
        if (images.size < limit) images.add(com.bribenor.data.dto.NextImageSlotFrame())
        updateList(images)
    }
}
