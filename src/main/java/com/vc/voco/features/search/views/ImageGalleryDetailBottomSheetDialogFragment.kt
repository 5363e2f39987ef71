/*
 * Bottom sheet that shows a restaurant's images in a snapping list, opens at a chosen image and is
 * stretched to screen height. newInstance packs the name, image list and starting position into
 * the arguments bundle. setUp copies them onto an ImageGalleryViewModel taken from the Koin scope.
 * initViews binds that view model, builds the adapter and scrolls to the position, and the close
 * handler dismisses the sheet.
 */
package com.vc.voco.features.search.views

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearSnapHelper
import com.bribenor.data.dto.Image
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.databinding.BottomSheetImageGalleryDetailBinding
import com.vc.voco.features.search.viewmodels.ImageGalleryViewModel
import com.vc.voco.features.search.views.adapters.ImageGalleryDetailRecyclerAdapter
import org.koin.android.ext.android.getKoinScope
import java.io.Serializable

class ImageGalleryDetailBottomSheetDialogFragment: SeatedBottomSheetDialogBindingFragment<BottomSheetImageGalleryDetailBinding>() {

    private val imageGalleryViewModel: ImageGalleryViewModel by lazy {
        getKoinScope().get()
    }

    override fun setLayoutPrams() {
        super.setLayoutPrams()
        (binding.root.parent as View).let { parent ->
            (parent.layoutParams as CoordinatorLayout.LayoutParams).apply {
                // Sets the sheet's parent container to the full display height in pixels, read
                // from system resources rather than from this fragment's context.
                height = Resources.getSystem().displayMetrics.heightPixels
            }
        }

    }

    override fun setUp() {
        imageGalleryViewModel.imageList = arguments?.getSerializable(RESTAURANT_IMAGES_LIST) as? List<Image>
        imageGalleryViewModel.restaurantName = arguments?.getString(RESTAURANT_NAME)
        // Bundle.getInt returns 0 for a missing or null value, so this is null only when there are
        // no arguments. A null position passed to newInstance therefore opens at the first image.
        imageGalleryViewModel.selectedPosition = arguments?.getInt(SELECTED_IMAGE_POSITION)
    }

    override fun initViews(binding: BottomSheetImageGalleryDetailBinding) {
        // activity!! throws if the fragment is not attached to an activity.
        binding.clickHandler = MyClickHandlers(activity!!)
        binding.item = imageGalleryViewModel
        // No adapter is set when the argument list was missing or was not a List<Image>.
        binding.recyclerView.adapter = imageGalleryViewModel.imageList?.let { ImageGalleryDetailRecyclerAdapter(it) }
        imageGalleryViewModel.selectedPosition?.let {
            binding.recyclerView.scrollToPosition(it)
        }
        // Makes scrolling settle with one item centred after a fling or drag.
        LinearSnapHelper().attachToRecyclerView(binding.recyclerView)
    }

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_image_gallery_detail
    }

    companion object {
        const val TAG = "ImageGalleryDetailDialogFragment"
        const val RESTAURANT_IMAGES_LIST = "image_list"
        const val RESTAURANT_NAME = "restaurant_name"
        const val SELECTED_IMAGE_POSITION = "selected_image_position"

        fun newInstance(
            restaurantName: String?,
            imageList: Serializable,
            selectedPosition: Int?
        ): ImageGalleryDetailBottomSheetDialogFragment {
            return ImageGalleryDetailBottomSheetDialogFragment().apply {
                val bundle = Bundle().apply {
                    // Each value is stored with putSerializable; setUp reads the name back with
                    // getString and the position with getInt.
                    putSerializable(RESTAURANT_NAME, restaurantName)
                    putSerializable(RESTAURANT_IMAGES_LIST, imageList)
                    putSerializable(SELECTED_IMAGE_POSITION, selectedPosition)
                }
                arguments = bundle
            }
        }

    }

    inner class MyClickHandlers(var context: Context) {
        fun onCloseButtonClick(view: View) {
            // Dismisses even after the host has saved its state, where a plain dismiss would
            // throw.
            dismissAllowingStateLoss()
        }
    }
}
