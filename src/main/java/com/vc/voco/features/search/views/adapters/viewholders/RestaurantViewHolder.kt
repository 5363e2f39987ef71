/*
 * Shows one restaurant image in a RecyclerView row. Unless the holder is used as the larger map
 * carousel card, tapping the image opens a bottom-sheet gallery of the whole image list, starting
 * at this row's position.
 */
package com.vc.voco.features.search.views.adapters.viewholders

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.Image
import com.vc.voco.R
import com.vc.voco.core.extensions.loadUrl
import com.vc.voco.features.search.views.ImageGalleryDetailBottomSheetDialogFragment
import java.io.Serializable

open class RestaurantViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    private val imageViewRestaurant: ImageView = v.findViewById(R.id.imageViewImage)

    /**
     * The list is cast to List<Image> only when the click handler runs, so it must hold Image
     * items whenever isLargerMapCarouselCard is false.
     */
    open fun bind(imgUrl: String, position: Int, list: List<*>, name: String?, isLargerMapCarouselCard: Boolean = false) {

        imageViewRestaurant.loadUrl(imgUrl)

        if (isLargerMapCarouselCard.not()) {
            imageViewRestaurant.setOnClickListener {
                moveToImageViewerScreen(it.context, list as List<Image>, name)
            }
        }
    }

    /**
     * The gallery starts from adapterPosition read when the image is tapped, so the row index must
     * match the image's index in the list.
     */
    private fun moveToImageViewerScreen(
        context: Context,
        list: List<Image>,
        name: String?
    ) {
        ImageGalleryDetailBottomSheetDialogFragment.newInstance(
            restaurantName = name,
            imageList = list as Serializable,
            selectedPosition = adapterPosition
        ).apply {
            // The view's context must be an AppCompatActivity, otherwise this cast throws
            // ClassCastException.
            show(
                (context as AppCompatActivity).supportFragmentManager,
                "ImageGalleryDetailDialogFragment"
            )
        }
    }
}
