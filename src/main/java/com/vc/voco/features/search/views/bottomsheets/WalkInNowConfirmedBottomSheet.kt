/*
 * Shows a confirmed walk-in booking as a bottom sheet, reusing the booking-detail sheet's data
 * extraction, view setup and UI update, then adding a snapping image gallery, a static map preview
 * and a styled referral line. newInstance packs the booking into the fragment's arguments, and
 * setUp hands those arguments to the parent's extractData. initViews binds the views and fills
 * them from viewModel.booking. setListeners wires the down arrow and the map tap, and the sheet
 * closes itself on app refresh instead of reloading.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.vc.voco.R
import com.vc.voco.core.extensions.loadGoogleMapImage
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.Booking
import com.vc.voco.features.bookings.views.OnOptionClick
import com.vc.voco.features.bookings.views.bottomsheets.DetailBookingBottomSheet
import com.vc.voco.features.search.views.adapters.RestaurantImageAdapter

class WalkInNowConfirmedBottomSheet: DetailBookingBottomSheet() {

    private lateinit var recyclerViewImages : RecyclerView
    private lateinit var adapter : RestaurantImageAdapter
    private lateinit var shareFriends: LinearLayout
    private lateinit var referralFirstTextWalkIn: TextView
    /**
     * Nullable, so setListeners attaches the close handler only when the layout contains this
     * view.
     */
    private var imageViewDownArrow: ImageView? = null
    private lateinit var textViewGalleryLabel: TextView
    private lateinit var imageViewMapImage: ImageView

    private lateinit var viewListOptionMenuButton: LinearLayout
    private lateinit var linearLayoutGetDirection: LinearLayout
    private lateinit var linearLayoutViewMenu: LinearLayout
    private lateinit var linearLayoutAddToCalendar: LinearLayout

    override fun setUp(view: View) {
        super.extractData(arguments)
    }

    override fun initViews(view: View) {
        super.setView(view)

        super.updateUI()
        // The gallery must be built before populateData runs, because populateData calls
        // adapter.updateList and adapter is lateinit.
        initImageGallery(view)

        shareFriends = view.findViewById(R.id.linearLayoutShareFriends)
        referralFirstTextWalkIn = view.findViewById(R.id.referralFirstTextWalkIn)
        imageViewDownArrow = view.findViewById(R.id.imageViewDownArrow)
        textViewGalleryLabel = view.findViewById(R.id.textViewGalleryLabel)
        imageViewMapImage = view.findViewById(R.id.imageViewMapImage)

        viewListOptionMenuButton = view.findViewById(R.id.viewListOptionMenuButton)
        linearLayoutGetDirection = viewListOptionMenuButton.findViewById(R.id.linearLayoutGetDirection)
        linearLayoutViewMenu = viewListOptionMenuButton.findViewById(R.id.linearLayoutMenu)
        linearLayoutAddToCalendar = viewListOptionMenuButton.findViewById(R.id.linearLayoutAddToCalendar)

        // The safe call leaves the layout untouched when this label is absent.
        view.findViewById<TextView>(R.id.textView3)?.text = "Walk-In"
        shareFriends.visibility = View.GONE
        imageViewMapImage.visibility = View.VISIBLE
        // viewReferralSectionWalkIn and editButton come from the parent sheet; the safe calls skip
        // them when they are null.
        viewReferralSectionWalkIn?.visibility = View.VISIBLE
        // hide edit button, it's not required here.
        editButton?.visibility= View.GONE

        populateData()
    }

    private fun populateData() {
        viewModel.booking?.let { booking ->
            if (booking.restaurant.images.isEmpty()) {
                textViewGalleryLabel.visibility = View.GONE
            }else {
                adapter.updateList(booking.restaurant.images)
            }

            imageViewMapImage.loadGoogleMapImage(booking.restaurant.latitude,booking.restaurant.longitude)

            val string = SpannableString(resources.getString(R.string.guest_invite_earn_underline))
            val underLinespan = UnderlineSpan()
            val boldSpan = StyleSpan(Typeface.BOLD)
            // Span indexes are start-inclusive and end-exclusive, with flags 0. Underline covers
            // characters 7 to 9 and bold covers 6 to 9, so the resource string needs at least 10
            // characters or setSpan throws.
            string.setSpan(underLinespan, 7, 10, 0)
            string.setSpan(boldSpan, 6, 10, 0)
            referralFirstTextWalkIn.text = string
        }
    }

    private fun initImageGallery(view: View) {
        recyclerViewImages = view.findViewById(R.id.recyclerViewImages)

        activity?.let {
            // The adapter starts with an empty list and receives the restaurant's images later, in
            // populateData.
            adapter = RestaurantImageAdapter(arrayListOf(), viewModel.getRestaurantName())
        }
        recyclerViewImages.adapter = adapter

        // LinearSnapHelper settles each fling so that one image ends up centered.
        val snapHelper: SnapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(recyclerViewImages)
    }

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_walk_in_confirmed
    }

    override fun setListeners(view: View) {
        imageViewDownArrow?.setOnSafeClickListener {
            dismissAllowingStateLoss()
        }

        // Tapping the map sends "getDirectionCell" with the current booking to the option
        // listener. Nothing happens when either the booking or the listener is null.
        imageViewMapImage.setOnSafeClickListener {
            viewModel.booking?.let {
                onOptionClicked?.onOptionClicked("getDirectionCell", it)
            }
        }
    }

    private fun setViewsVisibility() {
        linearLayoutGetDirection.visibility = View.VISIBLE
        linearLayoutViewMenu.visibility = View.VISIBLE
        linearLayoutAddToCalendar.visibility = View.GONE
    }

    override fun onAppRefresh() {
        // Closes the sheet rather than refreshing it. Allowing state loss avoids the exception a
        // plain dismiss throws after the state has been saved.
        dismissAllowingStateLoss()
    }

    companion object {
        const val TAG = "walk_in_now_confirmed_bottom_sheet_fragment"

        fun newInstance(booking: Booking): WalkInNowConfirmedBottomSheet {
            val fragment = WalkInNowConfirmedBottomSheet()
            // Supply input as an argument.
            val args = Bundle()
            // Stored under the "booking" key, and this Bundle becomes the arguments that setUp
            // passes to extractData.
            args.putSerializable("booking", booking)
            fragment.arguments = args
            return fragment
        }
    }
}
