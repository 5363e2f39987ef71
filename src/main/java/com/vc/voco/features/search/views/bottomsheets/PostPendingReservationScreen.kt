/*
 * A booking detail bottom sheet shown after a pending reservation. It builds on the shared booking
 * detail sheet and maps that sheet's abstract bindings onto this layout. It adds a restaurant
 * image gallery and a static map image, and hides the edit button.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.os.Bundle
import androidx.recyclerview.widget.LinearSnapHelper
import com.bribenor.data.dto.Booking
import com.vc.voco.R
import com.vc.voco.core.extensions.gone
import com.vc.voco.core.extensions.loadGoogleMapImage
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.databinding.BookingViewCardBinding
import com.vc.voco.databinding.BottomSheetPostPendingReservationBinding
import com.vc.voco.databinding.DetailViewRestaurantCardBinding
import com.vc.voco.databinding.ViewBookingDetailBinding
import com.vc.voco.features.manageTab.manageBookings.views.OnOptionClick
import com.vc.voco.features.manageTab.manageBookings.views.bottomsheets.DetailBookingMasterBottomSheet
import com.vc.voco.features.search.views.adapters.RestaurantImageAdapter
import java.io.Serializable

class PostPendingReservationScreen :
        DetailBookingMasterBottomSheet<BottomSheetPostPendingReservationBinding>() {

    /**
     * Created in initImageGallery and filled with the booking's restaurant images.
     */
    private var galleryAdapter : RestaurantImageAdapter? = null

    companion object {
        const val TAG = "post_pending_reservation_bottom_sheet_fragment"
        /**
         * The booking is stored in the arguments bundle under "booking", so the fragment can be
         * recreated from its arguments.
         */
        fun newInstance(booking: Booking): PostPendingReservationScreen {
            val args = Bundle()
            args.putSerializable("booking", booking as Serializable)

            val fragment = PostPendingReservationScreen()
            fragment.arguments = args

            return fragment
        }
    }

    override fun setUp() {
        // Arguments are extracted before the parent setup runs, so any setup work that reads the
        // booking can see it.
        extractData(arguments)
        super.setUp()
    }

    override fun initViews(binding: BottomSheetPostPendingReservationBinding) {
        super.updateBookingDetailsUINew()

        // Safe call: nothing happens if there is no edit button.
        editButton?.gone()
        populateData()
    }



    /**
     * A LinearSnapHelper makes the horizontal image list settle on one item after each scroll.
     */
    private fun initImageGallery(){
        galleryAdapter = RestaurantImageAdapter(arrayListOf(), bookingDetailViewModel.restaurantName)
        bookingDetailsBinding.recyclerViewImages.adapter = galleryAdapter

        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(bookingDetailsBinding.recyclerViewImages)
    }

    private fun populateData() {
        // The gallery must be set up first, because galleryAdapter stays null until then and the
        // update below would be skipped.
        initImageGallery()

        bookingDetailViewModel.booking?.let {
            // When there are no images, only the label is hidden, and the list keeps its empty
            // adapter.
            if( it.restaurant.images.isEmpty() )
                bookingDetailsBinding.textViewGalleryLabel.gone()
            else
                galleryAdapter?.updateList(it.restaurant.images)

            bookingDetailsBinding.imageViewMapImage.loadGoogleMapImage(it.restaurant.latitude,it.restaurant.longitude)
        }
    }

    override fun setListeners() {
        super.setListeners()

        // A map tap forwards the current booking with the "getDirectionCell" option, but only if
        // both the booking and the listener exist.
        bookingDetailsBinding.imageViewMapImage.setOnSafeClickListener {
            bookingDetailViewModel.booking?.let {
                onOptionClicked?.onOptionClicked("getDirectionCell", it)
            }
        }
    }

    override val newBookingCardBinding: BookingViewCardBinding
        get() = binding.bookingCardLayout

    override fun onAppRefresh() {
        // Dismissing with state loss allowed avoids an exception if the refresh arrives after the
        // host has saved its state.
        dismissAllowingStateLoss()
    }

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_post_pending_reservation
    }

    override val viewRestaurantCardBinding: DetailViewRestaurantCardBinding
        get() = bookingDetailsBinding.viewRestaurant

    override val bookingDetailsBinding: ViewBookingDetailBinding
        get() = binding.bookingDetailLayout
}
