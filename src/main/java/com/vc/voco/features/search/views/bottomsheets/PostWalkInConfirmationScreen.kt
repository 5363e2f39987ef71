/*
 * A bottom sheet for a confirmed walk-in booking that reuses the shared booking card and detail
 * layouts of its base class. It is built with newInstance, which stores the Booking in the
 * fragment arguments; setUp passes those arguments to extractData before the base setup runs.
 * initViews then switches the shared layout to its walk-in form and fills in the gallery, map
 * image and referral line from the view model's booking. A tap on the map forwards a
 * "getDirectionCell" option with the booking, and an app refresh simply dismisses the sheet.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan

import androidx.recyclerview.widget.LinearSnapHelper

import com.bribenor.data.dto.Booking
import com.vc.voco.R
import com.vc.voco.core.extensions.gone
import com.vc.voco.core.extensions.loadGoogleMapImage
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.extensions.show
import com.vc.voco.databinding.BookingViewCardBinding
import com.vc.voco.databinding.BottomSheetPostWalkInConfirmationBinding
import com.vc.voco.databinding.DetailViewRestaurantCardBinding
import com.vc.voco.databinding.ViewBookingDetailBinding
import com.vc.voco.features.manageTab.manageBookings.views.bottomsheets.DetailBookingMasterBottomSheet
import com.vc.voco.features.search.views.adapters.RestaurantImageAdapter

class PostWalkInConfirmationScreen: DetailBookingMasterBottomSheet<BottomSheetPostWalkInConfirmationBinding>() {

    /**
     * Stays null until initImageGallery creates it, and each call replaces it with a fresh, empty
     * adapter.
     */
    private var galleryAdapter: RestaurantImageAdapter? = null


    companion object {
        fun newInstance(booking: Booking): PostWalkInConfirmationScreen {
            val fragment = PostWalkInConfirmationScreen()
            val args = Bundle().apply {
                // The "booking" key is the only argument, and setUp later hands the whole Bundle
                // to extractData.
                putSerializable("booking", booking)
            }
            fragment.arguments = args
            return fragment
        }

        const val TAG = "post_walk_in_now_confirmation_bottom_sheet_fragment"
    }

    /**
     * These getters resolve through the binding on every access, so they are only valid once the
     * view is bound.
     */
    override val newBookingCardBinding: BookingViewCardBinding get() = binding.bookingCardLayout

    override val viewRestaurantCardBinding: DetailViewRestaurantCardBinding get() = bookingDetailsBinding.viewRestaurant

    override val bookingDetailsBinding: ViewBookingDetailBinding get() = binding.bookingDetailLayout

    override fun initViews(binding: BottomSheetPostWalkInConfirmationBinding) {
        // The base update runs first, so the visibility changes that follow take effect after
        // whatever it sets.
        super.updateBookingDetailsUINew()
        newBookingCardBinding.layoutGuests.gone()
        newBookingCardBinding.layoutWalkInTime.show()
        optionsBinding?.linearLayoutShareFriends?.gone()
        bookingDetailsBinding.imageViewMapImage.show()
        bookingDetailsBinding.viewReferralSectionWalkIn.root.show()
        editButton?.gone()

        populateData()
    }

    override fun getLayout() = R.layout.bottom_sheet_post_walk_in_confirmation

    override fun setUp() {
        extractData(arguments)
        super.setUp()
    }

    private fun populateData() {
        // This must run before updateList, because galleryAdapter is null until now and the safe
        // call would otherwise skip the images.
        initImageGallery()
        bookingDetailViewModel.booking?.let { booking ->
            if (booking.restaurant.images.isEmpty()) {
                bookingDetailsBinding.textViewGalleryLabel.gone()
            } else {
                galleryAdapter?.updateList(booking.restaurant.images)
            }

            bookingDetailsBinding.imageViewMapImage.loadGoogleMapImage(booking.restaurant.latitude, booking.restaurant.longitude)

            // Example: an amount of 25.9 becomes 25, giving "Get $25 for Every Friend You Refer!".
            val text = "Get $${bookingDetailViewModel.userReferralGiverAmount.toInt()} for Every Friend You Refer!"
            val ss = SpannableString(text)

            // Make part of the text bold and underlined
            val boldSpan = StyleSpan(Typeface.BOLD)
            val amountTextLength = bookingDetailViewModel.userReferralGiverAmount.toInt().toString().length
            // Index 5 is just past "Get $", and the length comes from the same toInt string, so
            // for 25 the span covers 5 to 7, exactly "25".
            ss.setSpan(UnderlineSpan(),5, 5 + amountTextLength, 0)
            ss.setSpan(boldSpan, 5, 5 + amountTextLength, 0) // Only the amount digits after "$"
            bookingDetailsBinding.viewReferralSectionWalkIn.referralFirstTextWalkIn.text = ss
        }
    }

    private fun initImageGallery() {
        galleryAdapter = RestaurantImageAdapter(arrayListOf(), bookingDetailViewModel.restaurantName, false)
        bookingDetailsBinding.recyclerViewImages.adapter = galleryAdapter

        val snapHelper = LinearSnapHelper()
        // The snap helper settles the scrolling image row on the nearest item.
        snapHelper.attachToRecyclerView(bookingDetailsBinding.recyclerViewImages)
    }

    override fun setListeners() {
        super.setListeners()
        bookingDetailsBinding.imageViewMapImage.setOnSafeClickListener {
            // Nothing happens if there is no booking or no listener is set.
            bookingDetailViewModel.booking?.let { booking -> onOptionClicked?.onOptionClicked("getDirectionCell", booking) }
        }
    }

    override fun onAppRefresh() {
        // Dismissing while allowing state loss avoids an exception if the state was already saved.
        dismissAllowingStateLoss()
    }
}
