package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

import android.content.Context
import android.os.Bundle
import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.extensions.show
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.databinding.BottomSheetCancelBookingBinding
import com.vc.voco.features.manageTab.manageBookings.viewmodels.DetailBookingViewModel
import com.vc.voco.features.myaccount.views.bottomsheets.MessageInviteGuestCancelledBottomSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import androidx.lifecycle.lifecycleScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.widget.ImageView

/**
 * A BottomSheet that is shown when a user taps on the cancel button of a booking.
 *
 * @property bookingViewModel The view model.
 * @property isGuestInvited Boolean states whether a guest is invited to provide additional info or
 * to just cancel a booking
 * @property isResMod Boolean states whether the booking to be cancelled is a modified reservation.
 * @property doOnCancel A callback triggered when a booking is cancelled.
 */
class CancelBookingBottomSheet : SeatedBottomSheetDialogBindingFragment<BottomSheetCancelBookingBinding>(), BookingCancelledBottomSheet.Listener, MessageInviteGuestCancelledBottomSheet.Listener {

    private val bookingViewModel: DetailBookingViewModel by viewModel()

    override fun getLayout(): Int = R.layout.bottom_sheet_cancel_booking
    var isGuestInvited: Boolean? = null
    var isResMod = false

    val commonEventUtility: CommonEventUtility by inject()

    private var doOnCancel: Listener? = null

    override fun getProgressBar(): ImageView? = binding.progressBar

    override fun setUp() {
        bookingViewModel.booking = arguments?.getSerializable(BOOKING) as Booking?
        if (arguments?.containsKey(IS_GUEST_INVITED) == true) {
            isGuestInvited = arguments?.getBoolean(IS_GUEST_INVITED)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A parent that is not a Listener throws ClassCastException, which is caught. A
            // missing parent casts to null. Either way doOnCancel stays null and cancellation is
            // not reported.
            doOnCancel = parentFragment as Listener?
        } catch (e: Exception) {
            // Not interested in consuming callbacks of cancellation
        }
    }

    override fun initViews(binding: BottomSheetCancelBookingBinding) {
        val booking = arguments?.getSerializable(BOOKING) as Booking?
        booking?.originalReservationId?.let {
            (arguments?.getSerializable(BOOKING) as Booking?)?.let {
                // Only an unapproved modified reservation (originalReservationId set) changes the
                // wording and sets isResMod, which later picks the follow-up sheet.
                if (!it.isApprovedByAgent) {
                    isResMod = true
                    binding.textViewTitle.text = getString(R.string.modification_cancellation_message)
                    binding.buttonYes.text = getString(R.string.cancellation_yes)
                    binding.buttonNo.text = getString(R.string.cancellation_no)
                    binding.textViewSubtitle.show()
                }
            }
        }
    }

    override fun setListeners() {
        binding.buttonYes.setOnSafeClickListener {
            // With no booking the tap does nothing. The progress bar shown here is hidden on both
            // Success and Failure.
            bookingViewModel.booking?.let {
                showProgressBar()
                bookingViewModel.cancelBooking(it)
            }
        }
        // Allowing state loss avoids IllegalStateException if the tap lands after state is saved.
        binding.buttonNo.setOnSafeClickListener { dismissAllowingStateLoss() }
        binding.textViewClose.setOnSafeClickListener { dismissAllowingStateLoss() }
    }

    override fun setObservers() {
        // Collection runs on IO, so all view work below is switched to Main first. The analytics
        // event is logged off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            // collectLatest drops the handling of an older result if a newer one arrives before it
            // finishes.
            bookingViewModel.cancelBooking.collectLatest {
                when (it) {
                    is Resource.Loading -> {
                    }
                    is Resource.Success -> {
                        commonEventUtility.logCancelReservationEvent()

                        withContext(Dispatchers.Main) {
                            hideProgressBar()
                            // isGuestInvited must be non-null here, so this sheet has to be
                            // created through getInstance. The guest message sheet opens only when
                            // no guest was invited and this is not a modification cancellation.
                            if (!isGuestInvited!! && !isResMod) {
                                val messageInviteGuestCancelledBottomSheet = MessageInviteGuestCancelledBottomSheet.newInstance(arguments?.getSerializable(BOOKING) as Booking)
                                openBottomSheet(messageInviteGuestCancelledBottomSheet, "message_invite_guest_cancelled_bottom_sheet")
                            } else {
                                // Covers every other case; isResMod tells the follow-up sheet
                                // whether a modification or a whole booking was cancelled.
                                val bottomSheet = BookingCancelledBottomSheet.getInstance(isResMod)
                                openBottomSheet(bottomSheet, TAG)
                            }
                        }
                    }
                    is Resource.Failure -> {
                        // Hide progress before the error is handled; the error handler then
                        // dismisses this sheet.
                        withContext(Dispatchers.Main) {
                            hideProgressBar()
                            doOnError(it.throwable as SeatedNetworkErrorModel) { dismissAllowingStateLoss() }
                        }
                    }
                }
            }
        }
    }

    /**
     * Both follow-up sheets end the flow the same way: close this sheet, then notify the parent.
     */
    override fun onBookingCancelled() {
        dismissAllowingStateLoss()
        doOnCancel?.onCancelBooking()
    }

    override fun onBookingsCancelled() {
        dismissAllowingStateLoss()
        doOnCancel?.onCancelBooking()
    }

    override fun onAppRefresh() {
        dismissAllowingStateLoss()
    }

    /**
     * Interface definition for a callback to be invoked when a booking is cancelled.
     *
     * @method onCancelBooking To be called when a booking is cancelled.
     */
    interface Listener {
        fun onCancelBooking()
    }

    companion object {
        /**
         * The key for the booking object data to be carried with the Bundle to this bottom sheet.
         */
        const val BOOKING = "booking"

        /**
         * The tag of this BottomSheet.
         */
        const val TAG = "CancelBookingBottomSheet"

        private const val IS_GUEST_INVITED = "is_guest_invited"

        /**
         * Returns a new instance of [CancelBookingBottomSheet].
         *
         * @param booking The booking which is to be cancelled.
         * @param isGuestInvited States whether a guest is to be invited to provide additional info
         * after cancellation or not.
         * @return A new instance of [CancelBookingBottomSheet].
         */
        fun getInstance(booking: Booking, isGuestInvited: Boolean): CancelBookingBottomSheet {
            val bottomSheet = CancelBookingBottomSheet()
            val args = Bundle()
            args.putSerializable(BOOKING, booking)
            // Kept on the instance and in the Bundle, so it survives recreation.
            bottomSheet.isGuestInvited = isGuestInvited
            args.putBoolean(IS_GUEST_INVITED, isGuestInvited)
            bottomSheet.arguments = args
            return bottomSheet
        }
    }
}
