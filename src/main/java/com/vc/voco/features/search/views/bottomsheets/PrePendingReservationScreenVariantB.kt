/*
 * Shows a pending (request-type) reservation for one restaurant and time slot, reusing the booking
 * card and reservation flow of ReservationBookingMasterBottomSheetDialogFragment. newInstance puts
 * the restaurant, slot, analytics values and seating options into the argument bundle and keeps
 * the confirm-screen callback on the instance. Tapping the seating row opens
 * SelectSeatingPreferenceBottomSheet, whose choice comes back through updateScreen. Tapping the
 * request button disables it and, depending on the card-linking test variant, either creates the
 * reservation or fetches cards. The progress dialog made in createReservation is shared with
 * onReservationConfirmed and onReservationError, which close it and re-enable the button.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.content.Context
import android.os.Bundle
import com.bribenor.data.dto.BookingStatus
import com.bribenor.data.dto.BookingType
import com.bribenor.data.dto.CardLinkingABVariants
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.RestaurantTimeSlots
import com.bribenor.data.dto.SeatingPreference
import com.vc.voco.R
import com.vc.voco.core.extensions.disable
import com.vc.voco.core.extensions.enable
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.CardLinkingABTestUtility
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.userEventsUtility.UserEventConstants
import com.vc.voco.core.views.ProgressAlertDialog
import com.vc.voco.core.views.SeatedMessageDialog
import com.vc.voco.databinding.BookingViewCardBinding
import com.vc.voco.databinding.PrePendingReservationScreenVariantBBinding

class PrePendingReservationScreenVariantB : ReservationBookingMasterBottomSheetDialogFragment<PrePendingReservationScreenVariantBBinding>() {

    override fun getLayout(): Int = R.layout.pre_pending_reservation_screen_variant_b

    /**
     * Held only in memory and not in the arguments bundle, so a fragment that the system recreates
     * from its arguments has null here and updateScreen's invoke does nothing.
     */
    private var callBackToConfirmScreen: ((String, SeatingPreference, isTypePending: Boolean) -> Unit)? =
        null

    override fun getBookingDetailBinding(): BookingViewCardBinding {
        return binding.bookingViewCard
    }

    override fun setUp() {
        super.setUp()
        (arguments?.getSerializable(RESTAURANT_SEATING_PREFERENCE) as SeatingPreference?)?.let {
            setupSeatingPreference(it)
        }
    }

    override fun initViews(binding: PrePendingReservationScreenVariantBBinding) {
        super.updateUI()
        setMinHeight(binding.bottomLayout)
        scaleDownRewardPromoLayout()
        // Set after the parent's updateUI call, replacing the card's seating text with the pending
        // label.
        getBookingDetailBinding().textViewSeatingPreference.text = resources.getString(R.string.reservation_pending)
    }

    /**
     * Called back by SelectSeatingPreferenceBottomSheet. When isOpenNewScreen is true, it hands
     * the selection to the confirm screen with SeatingPreference.BOTH and closes this sheet, with
     * state loss allowed. Otherwise it only relabels the row: "Any" shows as "Any Available", and
     * any other string shows unchanged. In both cases selection is stored for the next time the
     * sheet opens.
     */
    internal fun updateScreen(selection: String, isOpenNewScreen: Boolean, isTypePending: Boolean){
        if(isOpenNewScreen){
            callBackToConfirmScreen?.invoke(selection, SeatingPreference.BOTH, isTypePending)
            dismissAllowingStateLoss()
        } else {
            getBookingDetailBinding().viewSeatingPreference.seatingPreferenceValue.text =
                if(selection == "Any") "Any Available" else selection
        }

        this.selection = selection
    }

    private fun openSeatingPreferenceSheet() {
        // Skips opening the sheet when the fragment has no activity.
        if (activity != null) {
            // availableSeatingOption and isOriginalTypePending use non-null casts, so this throws
            // unless newInstance was given both restaurantSeatingPreference and isTypePending.
            openBottomSheet(
                SelectSeatingPreferenceBottomSheet.newInstance(
                    callBackToSeatingPreferenceSheet = ::updateScreen,
                    restaurant = arguments?.getSerializable("restaurant") as Restaurant?,
                    timeSlot = arguments?.getSerializable("time_slot") as RestaurantTimeSlots?,
                    seatingPreference = selection,
                    availableSeatingOption = arguments?.getSerializable(RESTAURANT_SEATING_PREFERENCE) as SeatingPreference,
                    currentReservationType = BookingType.request,
                    isOriginalTypePending = arguments?.getSerializable(IS_TYPE_PENDING) as Boolean
                ),
                "SelectSeatingPreferenceBottomSheet"
            )
        }
    }

    override fun setListeners() {
        super.setListeners()

        binding.imageViewPendingReservationInfo.setOnSafeClickListener {
            SeatedMessageDialog.newInstance(it.context, R.string.info, getString(R.string.pending_reservation_info)).show()
        }

        // The seating row is clickable only when the parent's isTextPressable flag is set;
        // otherwise it stays display-only.
        if (isTextPressable) {
            getBookingDetailBinding().viewSeatingPreference.root.setOnSafeClickListener {
                openSeatingPreferenceSheet()
            }
        }

        binding.buttonRequestReservation.setOnSafeClickListener {
            // Disabled first to block repeat taps; onReservationConfirmed and onReservationError
            // turn it back on.
            binding.buttonRequestReservation.disable()

            // baseline and non_test book at once, variantA asks cardsViewModel for cards instead,
            // and any other variant does nothing here.
            when(CardLinkingABTestUtility.getCardsABTestVariant()) {
                CardLinkingABVariants.baseline,
                CardLinkingABVariants.non_test -> {
                    createReservation(it.context)
                }
                CardLinkingABVariants.variantA -> {
                    cardsViewModel.getCards()
                }
                else -> {}
            }
        }
    }

    override fun createReservation(context: Context) {
        // The dialog's completion lambda marks the view model's booking as upcoming_awaited and of
        // type request, then calls onReservationCompleted. When booking is null, nothing happens.
        progressDialog = ProgressAlertDialog.newInstance(context, "Sending Reservation Request", -1, "", -1, true) {
            reservationViewModel.booking?.let {
                it.status = BookingStatus.upcoming_awaited
                it.reservationType = BookingType.request
                onReservationCompleted()
            }
        }
        progressDialog?.show()
        // The request starts only after the dialog is shown, so the result callbacks below always
        // have a dialog to close.
        reservationViewModel.performPendingReservationBooking("")
    }

    override fun onReservationConfirmed() {
        // On success the dialog is completed rather than just dismissed, unlike the error path.
        progressDialog?.completeAndDismiss()
        binding.buttonRequestReservation.enable()
    }

    override fun onReservationError() {
        progressDialog?.dismiss()
        binding.buttonRequestReservation.enable()
    }

    companion object {
        const val TAG = "pending_reservation_bottom_sheet_fragment"
        private const val SEATING_PREFERENCE = "seating_preference"
        private const val RESTAURANT_SEATING_PREFERENCE = "restaurant_seating_preference"
        private const val IS_TYPE_PENDING = "is_type_pending"

        /**
         * Every value is stored with putSerializable, and omitted optional values are stored as
         * null. The class reads back only the restaurant, time slot, restaurant seating preference
         * and pending flag.
         */
        fun newInstance(
            restaurant: Restaurant,
            timeSlot: RestaurantTimeSlots,
            source: AmplitudeConstants.ReservationIntentSource? = null,
            clickLocation: UserEventConstants.CarouselClickLocationSource? = null,
            cardPosition: Int? = null,
            carouselPosition: Int? = null,
            category: String? = null,
            positionInResult: Int? = null,
            seatingPreference: String? = null,
            restaurantSeatingPreference: SeatingPreference? = null,
            isTypePending: Boolean? = null,
            callBackToConfirmScreen: ((String, SeatingPreference, isTypePending: Boolean) -> Unit)? = null
        ): PrePendingReservationScreenVariantB {
            val fragment = PrePendingReservationScreenVariantB()

            val args = Bundle()
            args.putSerializable("restaurant", restaurant)
            args.putSerializable("time_slot", timeSlot)
            args.putSerializable("source", source)
            args.putSerializable("click_location", clickLocation)
            args.putSerializable("position", cardPosition)
            args.putSerializable("carousel_position", carouselPosition)
            args.putSerializable("category", category)
            args.putSerializable("position_in_result", positionInResult)
            args.putSerializable(SEATING_PREFERENCE, seatingPreference)
            args.putSerializable(RESTAURANT_SEATING_PREFERENCE, restaurantSeatingPreference)
            args.putSerializable(IS_TYPE_PENDING, isTypePending)
            fragment.callBackToConfirmScreen = callBackToConfirmScreen
            fragment.arguments = args

            return fragment
        }
    }
}
