/*
 * Shows a pending reservation that has been confirmed, as a booking detail sheet built on the
 * parent's views. setUp reads the booking from the arguments that newInstance fills under
 * "booking". initViews then lets the parent build and fill its views, sets up an image gallery,
 * looks up the local views, hides the edit button and fills the gallery and map from the view
 * model's booking. initImageGallery has to run before populateData, because populateData writes to
 * the adapter it creates. setListeners closes the sheet from the down arrow and sends the map tap
 * to the get-directions option.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.vc.voco.R
import com.vc.voco.core.extensions.loadGoogleMapImage
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.Booking
import com.vc.voco.features.bookings.views.bottomsheets.DetailBookingBottomSheet
import com.vc.voco.features.search.views.adapters.RestaurantImageAdapter

class PendingReservationConfirmedBottomSheet : DetailBookingBottomSheet() {

    /**
     * The lateinit views are assigned in initViews, and reading one before then throws; only the
     * down arrow is nullable.
     */
    private lateinit var imageViewMapImage: ImageView
    private var imageViewDownArrow: ImageView? = null
    private lateinit var recyclerViewImages: RecyclerView
    private lateinit var adapter: RestaurantImageAdapter
    private lateinit var textViewGalleryLabel: TextView
    private lateinit var detailView: ConstraintLayout
    private lateinit var textViewRestaurantName: TextView
    private lateinit var textViewTypeAndPerson: TextView
    private lateinit var textViewDate: TextView
    private lateinit var viewListOptionMenuButton: LinearLayout
    private lateinit var linearLayoutGetDirection: LinearLayout
    private lateinit var linearLayoutViewMenu: LinearLayout
    private lateinit var linearLayoutAddToCalendar: LinearLayout
    private lateinit var guestIconRecyclerView: RecyclerView

    override fun getLayout(): Int = R.layout.bottom_sheet_pending_reservation_confirmed

    override fun setUp(view: View) {
        // extractData receives the Bundle that newInstance filled with the booking.
        super.extractData(arguments)
    }

    override fun initViews(view: View) {
        // The parent's setView and updateUI run first, because viewInviteGuest and editButton,
        // used further down, are read after them.
        super.setView(view)
        super.updateUI()

        initImageGallery(view)

        imageViewDownArrow = view.findViewById(R.id.imageViewDownArrow)

        textViewGalleryLabel = view.findViewById(R.id.textViewGalleryLabel)

        detailView = view.findViewById(R.id.detailView)

        // These three text views are looked up inside detailView, not in the whole sheet.
        textViewRestaurantName = detailView.findViewById(R.id.textViewRestaurantName)
        textViewTypeAndPerson = detailView.findViewById(R.id.textViewTypeAndPerson)
        textViewDate = detailView.findViewById(R.id.textViewDate)

        imageViewMapImage = view.findViewById(R.id.imageViewMapImage)

        viewListOptionMenuButton = view.findViewById(R.id.viewListOptionMenuButton)

        linearLayoutGetDirection =
            viewListOptionMenuButton.findViewById<LinearLayout>(R.id.linearLayoutGetDirection)

        linearLayoutViewMenu =
            viewListOptionMenuButton.findViewById<LinearLayout>(R.id.linearLayoutMenu)

        linearLayoutAddToCalendar =
            viewListOptionMenuButton.findViewById<LinearLayout>(R.id.linearLayoutAddToCalendar)

        // The !! throws a NullPointerException if viewInviteGuest is null or does not contain
        // guestIconRecyclerView.
        guestIconRecyclerView =
            viewInviteGuest?.findViewById<RecyclerView>(R.id.guestIconRecyclerView)!!

        // The safe call skips this when the parent provides no edit button.
        editButton?.visibility = View.GONE

        populateData()
    }

    private fun initImageGallery(view: View) {
        recyclerViewImages = view.findViewById(R.id.recyclerViewImages)

        activity?.let {
            // The adapter starts with an empty list, and populateData supplies the restaurant
            // images later.
            adapter = RestaurantImageAdapter(arrayListOf(), viewModel.getRestaurantName())
        }

        recyclerViewImages.adapter = adapter

        // LinearSnapHelper makes a scroll settle with the image nearest the centre centred in the
        // list.
        val snapHelper: SnapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(recyclerViewImages)

    }

    private fun populateData() {
        // With no booking in the view model, neither the gallery nor the map is filled.
        viewModel.booking?.let { booking ->
            if (booking.restaurant.images.isEmpty()) {
                // With no images, only the label is hidden and the adapter keeps its empty list.
                textViewGalleryLabel.visibility = View.GONE
            } else {
                adapter.updateList(booking.restaurant.images)
            }

            // The map image is loaded from the restaurant's coordinates whether or not it has
            // gallery images.
            imageViewMapImage.loadGoogleMapImage(booking.restaurant.latitude,
                booking.restaurant.longitude)

        }
    }

    override fun setListeners(view: View) {
        // The arrow view is nullable, so a layout without it simply gets no close listener.
        imageViewDownArrow?.setOnSafeClickListener { dismissAllowingStateLoss() }

        imageViewMapImage.setOnSafeClickListener {
            viewModel.booking?.let {
                // Tapping the map sends the booking under the key "getDirectionCell", but only
                // when a booking exists and onOptionClicked is set.
                onOptionClicked?.onOptionClicked("getDirectionCell", it)
            }
        }
    }

    override fun onAppRefresh() {
        // An app refresh closes the sheet; dismissAllowingStateLoss does not throw even if the
        // fragment state has already been saved.
        dismissAllowingStateLoss()
    }

    companion object {
        const val TAG = "reservation_confirmed_bottom_sheet_fragment"

        /**
         * The booking is passed as Serializable under "booking", the key that setUp reads back
         * through extractData.
         */
        fun newInstance(booking: Booking): PendingReservationConfirmedBottomSheet {

            val fragment = PendingReservationConfirmedBottomSheet()
            val args = Bundle()
            args.putSerializable("booking", booking)
            fragment.arguments = args
            return fragment
        }
    }
}
