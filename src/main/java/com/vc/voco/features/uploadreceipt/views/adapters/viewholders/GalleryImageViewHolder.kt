/*
 * Binds one gallery cell. A loaded bitmap, or a spinning loader while none is given, is set as the
 * image background. A selected cell also gets a border drawn on top, plus either a number or an
 * icon, depending on the sheet type.
 */
package com.vc.voco.features.uploadreceipt.views.adapters.viewholders

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.vc.voco.R
import com.vc.voco.features.uploadreceipt.views.bottomsheet.GalleryBottomSheet

class GalleryImageViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    val imageView: ImageView = v.findViewById(R.id.imageView)
    val error: TextView = v.findViewById(R.id.imageError)

    private val imageSelectionIcon: ImageView = v.findViewById(R.id.imageSelectionIcon)
    private val imageSelectionIndex: TextView = v.findViewById(R.id.imageSelectionIndex)

    fun bind(isSelected: Boolean, position: Int, type: GalleryBottomSheet.Type, bitmapDrawable: BitmapDrawable?) {

        // These two are reset first because a recycled holder still carries the visibility left by
        // the item it showed before.
        imageView.visibility = View.VISIBLE
        error.visibility = View.INVISIBLE

        // The bitmap goes into the background rather than the image slot, so the selection border
        // set below can sit on top of it.
        if (bitmapDrawable != null) {
            imageView.background = bitmapDrawable
            imageView.setImageDrawable(null)
        } else {
            // A null drawable means there is no bitmap yet, so an animated spinner fills the
            // background instead.
            imageView.background =
                CircularProgressDrawable(imageView.context).apply {
                    strokeWidth = 5f
                    centerRadius = 10f
                    start()
                }
            imageView.setImageDrawable(null)
        }

        // For an unselected cell, the image slot stays null from the branch above, so only the
        // background shows.
        if (isSelected.not()) {
            imageSelectionIcon.visibility = View.GONE
            imageSelectionIndex.visibility = View.GONE
        } else {
            imageView.setImageResource(R.drawable.ic_image_selection_boarder)
            // Receipt uploads show the position number, so a caller passing 2 labels the cell "2";
            // other sheet types show the selection icon instead.
            if (type == GalleryBottomSheet.Type.BOOKING_RECEIPT_UPLOAD) {
                imageSelectionIndex.visibility = View.VISIBLE
                imageSelectionIndex.text = position.toString()
            } else {
                imageSelectionIcon.visibility = View.VISIBLE
            }
        }
    }

}
