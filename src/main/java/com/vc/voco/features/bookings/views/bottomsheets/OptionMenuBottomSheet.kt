/*
 * A per-booking action menu shown as a bottom sheet. The booking arrives serialized in the
 * fragment arguments, and setUp copies it into the injected DetailBookingViewModel. initViews
 * binds the rows and passes one visibility function per booking state to the view model, which
 * picks the state, then sets the save row from the booking's favourite status. Most row taps
 * forward a string key and the booking to the parent fragment's OnOptionClick. The save row
 * instead toggles the favourite through the view model, and the two favourite observables redraw
 * that row.
 */
package com.vc.voco.features.bookings.views.bottomsheets

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.Booking
import com.vc.voco.core.models.BookingType
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.session.FavoritesUtility
import com.vc.voco.features.bookings.viewmodels.DetailBookingViewModel
import com.vc.voco.features.bookings.views.OnOptionClick
import org.koin.android.ext.android.inject

/**
 * The false argument goes to SeatedBottomSheetDialogFragment's constructor; the row fields below
 * are lateinit and must be bound in initViews before any menuFor function or listener touches
 * them.
 */
class OptionMenuBottomSheet : SeatedBottomSheetDialogFragment(false) {
    private lateinit var dismissCell: LinearLayout
    private lateinit var viewCell: LinearLayout
    private lateinit var saveCell: LinearLayout
    private lateinit var uploadAnotherCell: LinearLayout
    private lateinit var bookAgainCell: LinearLayout
    private lateinit var forgotReceiptCell: LinearLayout
    private lateinit var cancelCell: LinearLayout
    private lateinit var editCell: LinearLayout
    private lateinit var getDirectionCell: LinearLayout
    private lateinit var viewRestaurant: LinearLayout
    private lateinit var didNotGoCell: LinearLayout
    private lateinit var viewReceiptCell: LinearLayout
    private lateinit var cancelText: TextView

    val viewModel: DetailBookingViewModel by inject()

    override fun getViewModelObject(): DetailBookingViewModel = viewModel

    override fun setUp(view: View) {
        // A missing argument gives null here and leaves viewModel.booking null. In that case
        // onClickListener attaches no row listeners at all.
        viewModel.booking = arguments?.getSerializable(BOOKING) as Booking?
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A null parent casts to null, so onOptionClicked stays null and every forwarded tap
            // becomes a no-op. A parent that does not implement the interface throws a
            // ClassCastException, which is swallowed and has the same effect.
            onOptionClicked = parentFragment as OnOptionClick?
        } catch (e: Exception) {
            // The parent fragment does not implement OnOptionClick
        }
    }

    override fun onAppRefresh() {
        // dismissAllowingStateLoss closes the sheet even if the host state is already saved, where
        // a plain dismiss would throw IllegalStateException.
        dismissAllowingStateLoss()
    }

    override fun getLayout(): Int = R.layout.bottom_sheet_booking_option_menu

    override fun initViews(view: View) {
        // Each `!!` turns a missing id in bottom_sheet_booking_option_menu into an immediate
        // NullPointerException, rather than a failure later on first use.
        dismissCell = view.findViewById(R.id.linearLayoutDismiss)!!
        viewCell = view.findViewById(R.id.linearLayoutInfo)!!
        saveCell = view.findViewById(R.id.linearLayoutSave)!!
        uploadAnotherCell = view.findViewById(R.id.linearLayoutUploadReceipt)!!
        bookAgainCell = view.findViewById(R.id.linearLayoutBookAgain)!!
        forgotReceiptCell = view.findViewById(R.id.linearLayoutForgotReceipt)!!
        cancelCell = view.findViewById(R.id.linearLayoutCancel)!!
        editCell = view.findViewById(R.id.linearLayoutEdit)!!
        getDirectionCell = view.findViewById(R.id.linearLayoutGetDirection)!!
        // viewRestaurant uses the same linearLayoutInfo id as viewCell, so both fields hold the
        // same view. Visibility set through viewCell therefore also applies to viewRestaurant.
        viewRestaurant = view.findViewById(R.id.linearLayoutInfo)!!
        didNotGoCell = view.findViewById(R.id.linearLayoutDidNotGo)!!
        viewReceiptCell = view.findViewById(R.id.linearLayoutViewReceipt)!!
        cancelText = view.findViewById(R.id.cancelText)!!

        // All seven references share the type () -> Unit, so their position must match the view
        // model's parameter order. A swap would still compile but show the wrong menu for a state.
        viewModel.updateView(
                ::menuForReceiptNeeded,
                ::menuForRewardRejected,
                ::menuForUpcomingConfirmed,
                ::menuForUpcomingUnconfirmed,
                ::menuForUploadReceipt,
                ::menuForRewardPending,
                ::menuForRewardEarned
        )
        viewModel.booking?.let {
            // This only sets the save row's first icon and label. Taps are handled in
            // onClickListener, and later changes arrive through the observers in setObservers.
            if (FavoritesUtility.isBusinessFavorite(it.restaurant)) {
                saveCell.findViewById<ImageView>(R.id.imageViewSave)?.setImageResource(R.drawable.ic_save_filled)
                saveCell.findViewById<TextView>(R.id.textViewSave)?.text = "Remove from Favourite"
            } else {
                saveCell.findViewById<ImageView>(R.id.imageViewSave)?.setImageResource(R.drawable.ic_save)
                saveCell.findViewById<TextView>(R.id.textViewSave)?.text = "Save To Favourite"
            }
        }
    }

    override fun setListeners(view: View) {
        onClickListener()
    }

    override fun setObservers(view: View) {
        // On success this redraws the row as a favourite. Any error is cast to
        // SeatedNetworkErrorModel, so an error of another type throws a ClassCastException here.
        viewModel.addedToFavoriteObservable.observe(this) {
            if (it.error == null) {
                saveCell.findViewById<ImageView>(R.id.imageViewSave)?.setImageResource(R.drawable.ic_save_filled)
                saveCell.findViewById<TextView>(R.id.textViewSave)?.text = "Remove from Favourite"
            } else {
                doOnError(it.error as SeatedNetworkErrorModel, null)
            }
        }

        // This mirrors the add observer: success restores the unsaved icon and label, and an error
        // goes to doOnError with the same cast.
        viewModel.removedFromFavoriteObservable.observe(this) {
            if (it.error == null) {
                saveCell.findViewById<ImageView>(R.id.imageViewSave)?.setImageResource(R.drawable.ic_save)
                saveCell.findViewById<TextView>(R.id.textViewSave)?.text = "Save To Favourite"
            } else {
                doOnError(it.error as SeatedNetworkErrorModel, null)
            }
        }
    }

    private fun onClickListener() {
        // Each lambda captures this booking value. If viewModel.booking is replaced later, the
        // taps still report the booking present when the listeners were attached.
        viewModel.booking?.let { booking ->
            dismissCell.setOnSafeClickListener {
                onOptionClicked?.onOptionClicked("dismissCell", booking)
            }

            viewCell.setOnSafeClickListener {
                onOptionClicked?.onOptionClicked("viewCell", booking)
            }

            saveCell.setOnSafeClickListener {
                // The add-or-remove choice is made from the view model's state at tap time. The
                // label changes only after the matching observable emits without an error.
                if (viewModel.isBusinessFavorite()) {
                    viewModel.removeFromFavorite()
                } else {
                    viewModel.addToFavorite()
                }
            }

            uploadAnotherCell.setOnSafeClickListener {
                onOptionClicked?.onOptionClicked("uploadAnotherCell", booking)
            }

            viewRestaurant.setOnSafeClickListener {
                onOptionClicked?.onOptionClicked("viewRestaurant", booking)
            }

            bookAgainCell.setOnSafeClickListener {
                onOptionClicked?.onOptionClicked("bookAgainCell", booking)
            }

            forgotReceiptCell.setOnSafeClickListener {
                onOptionClicked?.onOptionClicked("forgotReceiptCell", booking)
            }

            cancelCell.setOnSafeClickListener {
                onOptionClicked?.onOptionClicked("cancelCell", booking)
            }

            editCell.setOnSafeClickListener {
                // Only the edit row sets isFromEditCell to true; every other row relies on the
                // parameter's default.
                onOptionClicked?.onOptionClicked("editCell", booking, isFromEditCell = true)
            }

            getDirectionCell.setOnSafeClickListener {
                onOptionClicked?.onOptionClicked("getDirectionCell", booking)
            }

            didNotGoCell.setOnSafeClickListener {
                onOptionClicked?.onOptionClicked("didNotGoCell", booking)
            }

            viewReceiptCell.setOnSafeClickListener {
                onOptionClicked?.onOptionClicked("viewReceiptCell", booking)
            }
        }
    }

    /**
     * This is assigned in onAttach from the parent fragment and read only inside the row click
     * lambdas.
     */
    var onOptionClicked: OnOptionClick? = null

    /**
     * Cancel, edit and directions start visible. setCellForWalkIn and hideModifyButton run
     * afterwards so they can hide edit again: a walk_in booking, or one with isApprovedByAgent
     * false, ends with only cancel and directions showing.
     */
    private fun menuForUpcomingConfirmed() {
        dismissCell.visibility = View.GONE
        viewCell.visibility = View.GONE
        saveCell.visibility = View.GONE
        viewReceiptCell.visibility = View.GONE
        uploadAnotherCell.visibility = View.GONE
        bookAgainCell.visibility = View.GONE
        forgotReceiptCell.visibility = View.GONE
        didNotGoCell.visibility = View.GONE
        cancelCell.visibility = View.VISIBLE
        editCell.visibility = View.VISIBLE
        getDirectionCell.visibility = View.VISIBLE
        setCellForWalkIn()
        hideModifyButton()
    }

    /**
     * Edit stays hidden in this state, and setCellForResMod may change the cancel row's label.
     */
    private fun menuForUpcomingUnconfirmed() {
        dismissCell.visibility = View.GONE
        viewCell.visibility = View.GONE
        saveCell.visibility = View.GONE
        viewReceiptCell.visibility = View.GONE
        uploadAnotherCell.visibility = View.GONE
        bookAgainCell.visibility = View.GONE
        forgotReceiptCell.visibility = View.GONE
        didNotGoCell.visibility = View.GONE
        cancelCell.visibility = View.VISIBLE
        editCell.visibility = View.GONE
        getDirectionCell.visibility = View.VISIBLE
        setCellForResMod()
    }

    /**
     * Only book again, forgot receipt and did-not-go remain visible.
     */
    private fun menuForUploadReceipt() {
        dismissCell.visibility = View.GONE
        viewCell.visibility = View.GONE
        saveCell.visibility = View.GONE
        viewReceiptCell.visibility = View.GONE
        uploadAnotherCell.visibility = View.GONE
        bookAgainCell.visibility = View.VISIBLE
        forgotReceiptCell.visibility = View.VISIBLE
        didNotGoCell.visibility = View.VISIBLE
        cancelCell.visibility = View.GONE
        editCell.visibility = View.GONE
        getDirectionCell.visibility = View.GONE
    }

    /**
     * Only the book-again row remains visible.
     */
    private fun menuForRewardPending() {
        dismissCell.visibility = View.GONE
        viewCell.visibility = View.GONE
        saveCell.visibility = View.GONE
        viewReceiptCell.visibility = View.GONE
        uploadAnotherCell.visibility = View.GONE
        bookAgainCell.visibility = View.VISIBLE
        forgotReceiptCell.visibility = View.GONE
        didNotGoCell.visibility = View.GONE
        cancelCell.visibility = View.GONE
        editCell.visibility = View.GONE
        getDirectionCell.visibility = View.GONE
    }

    /**
     * Every row except viewReceiptCell is assigned GONE, the same as menuForRewardRejected.
     */
    private fun menuForReceiptNeeded() {
        dismissCell.visibility = View.GONE
        viewCell.visibility = View.GONE
        saveCell.visibility = View.GONE
        viewReceiptCell.visibility = View.GONE
        uploadAnotherCell.visibility = View.GONE
        bookAgainCell.visibility = View.GONE
        forgotReceiptCell.visibility = View.GONE
        didNotGoCell.visibility = View.GONE
        cancelCell.visibility = View.GONE
        editCell.visibility = View.GONE
        getDirectionCell.visibility = View.GONE
    }

    private fun menuForRewardRejected() {
        dismissCell.visibility = View.GONE
        viewCell.visibility = View.GONE
        saveCell.visibility = View.GONE
        viewReceiptCell.visibility = View.GONE
        uploadAnotherCell.visibility = View.GONE
        bookAgainCell.visibility = View.GONE
        forgotReceiptCell.visibility = View.GONE
        didNotGoCell.visibility = View.GONE
        cancelCell.visibility = View.GONE
        editCell.visibility = View.GONE
        getDirectionCell.visibility = View.GONE
    }

    /**
     * View and save are the only rows set VISIBLE. viewReceiptCell is not assigned here, so it
     * keeps whatever visibility it already had.
     */
    private fun menuForRewardEarned() {
        dismissCell.visibility = View.GONE
        viewCell.visibility = View.VISIBLE
        saveCell.visibility = View.VISIBLE
        uploadAnotherCell.visibility = View.GONE
        bookAgainCell.visibility = View.GONE
        forgotReceiptCell.visibility = View.GONE
        didNotGoCell.visibility = View.GONE
        cancelCell.visibility = View.GONE
        editCell.visibility = View.GONE
        getDirectionCell.visibility = View.GONE
    }

    /**
     * The booking is re-read from the arguments rather than viewModel.booking. The label changes
     * only when the booking has an originalReservationId and isApprovedByAgent is false; otherwise
     * the layout's cancel text stays.
     */
    fun setCellForResMod() {
        val booking = arguments?.getSerializable(BOOKING) as Booking?
        if (booking?.originalReservationId?.toLong() != null) {
            val currentBooking = arguments?.getSerializable(BOOKING) as Booking?
            if (currentBooking != null && !currentBooking.isApprovedByAgent) {
                cancelText.text = "Cancel Modification"
            }
        }
    }

    /**
     * This only ever hides the edit row and never shows it, so callers must set the row's
     * visibility first.
     */
    fun setCellForWalkIn() {
        val booking = arguments?.getSerializable(BOOKING) as Booking?
        if (booking?.reservationType != null && booking.reservationType == BookingType.walk_in) {
            editCell.visibility = View.GONE
        }
    }

    /**
     * A null booking, or a null isApprovedByAgent, leaves the edit row unchanged. The row is
     * hidden only when the flag is present and false.
     */
    fun hideModifyButton() {
        val booking = arguments?.getSerializable(BOOKING) as Booking?
        if (booking?.isApprovedByAgent != null && !booking.isApprovedByAgent) {
            editCell.visibility = View.GONE
        }
    }

    companion object {
        /**
         * TAG is public, for the caller to use when showing the sheet.
         */
        const val TAG = "booking_option_menu_bottom_sheet"
        /**
         * BOOKING is the single argument key, shared by getInstance and every reader of the
         * arguments in this class.
         */
        private const val BOOKING = "booking"

        fun getInstance(
                booking: Booking,
                click: OnOptionClick,
        ): OptionMenuBottomSheet {
            val fragment = OptionMenuBottomSheet()
            val bundle = Bundle()
            // The booking is stored as a Serializable, so the sheet receives it back from the
            // arguments rather than as the caller's object.
            bundle.putSerializable(BOOKING, booking)
            fragment.arguments = bundle
            return fragment
        }
    }
}
