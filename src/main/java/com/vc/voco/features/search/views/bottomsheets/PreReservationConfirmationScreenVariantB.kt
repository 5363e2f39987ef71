/*
 * Shows the pre-reservation confirmation bottom sheet for one restaurant and time slot, building
 * on the shared reservation sheet base. newInstance packs the booking context into the arguments
 * Bundle, and setUp, initViews and setListeners read it back to fill the booking card. Confirming
 * either books at once or first fetches cards, depending on the card-linking test variant. The
 * seating preference sheet reports back through updateScreen, which either updates the card or
 * hands the choice to the request screen callback.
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
import com.vc.voco.databinding.PreReservationConfirmationScreenVariantBBinding

class PreReservationConfirmationScreenVariantB :
    ReservationBookingMasterBottomSheetDialogFragment<PreReservationConfirmationScreenVariantBBinding>() {

    /**
     * Handler for when a seating choice must move on to the request flow. It is set only by
     * newInstance and is held on the instance rather than in the arguments Bundle.
     */
    private var callBackToRequestScreen: ((selection: String, restaurantSeatingPreference: SeatingPreference, isTypePending: Boolean) -> Unit)? =
        null

    companion object {
        const val TAG = "reservation_bottom_sheet_fragment"
        private const val SEATING_PREFERENCE = "seating_preference"
        private const val RESTAURANT_SEATING_PREFERENCE = "restaurant_seating_preference"
        private const val IS_TYPE_PENDING = "is_type_pending"


        /**
         * Every value goes into the Bundle under a fixed key, nulls included, so readers get null
         * for any optional value that was left out.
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
            callBackToRequestScreen: ((selection: String, restaurantSeatingPreference: SeatingPreference, isTypePending: Boolean) -> Unit)? = null
        ): PreReservationConfirmationScreenVariantB {
            val fragment = PreReservationConfirmationScreenVariantB()
            val args = Bundle()
            args.putSerializable("restaurant", restaurant)
            args.putSerializable("time_slot", timeSlot)
            args.putSerializable("source", source)
            args.putSerializable("click_location", clickLocation)
            args.putSerializable("position", cardPosition)
            args.putSerializable("carousel_position", carouselPosition)
            args.putSerializable("category", category)
            args.putSerializable("position_in_result", positionInResult)
            // Uses the same literal key that SEATING_PREFERENCE holds.
            args.putSerializable("seating_preference", seatingPreference)
            args.putSerializable(RESTAURANT_SEATING_PREFERENCE, restaurantSeatingPreference)
            args.putSerializable(IS_TYPE_PENDING, isTypePending)
            fragment.callBackToRequestScreen = callBackToRequestScreen
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayout(): Int = R.layout.pre_reservation_confirmation_screen_variant_b

    override fun getBookingDetailBinding(): BookingViewCardBinding? = binding.bookingViewCard

    override fun setUp() {
        super.setUp()
        // The seating preference view is configured only when a preference was passed to
        // newInstance. With none, the base setup stands.
        val restaurantSeatingPreference =
            arguments?.getSerializable(RESTAURANT_SEATING_PREFERENCE) as SeatingPreference?
        restaurantSeatingPreference?.let {
            setupSeatingPreference(restaurantSeatingPreference)
        }
    }

    override fun initViews(binding: PreReservationConfirmationScreenVariantBBinding) {
        super.updateUI()
        setMinHeight(binding.bottomLayout)
        scaleDownRewardPromoLayout()
        // Replaces the seating preference label on the booking card with the reservation string.
        binding.bookingViewCard.textViewSeatingPreference.text = this.resources.getString(R.string.reservation)
    }

    override fun setListeners() {
        super.setListeners()


        binding.imageViewReservationInfo.setOnSafeClickListener {
            SeatedMessageDialog.newInstance(
                it.context,
                R.string.info,
                getString(R.string.general_reservation_info)
            ).show()
        }

        // The seating preference row is made clickable only when isTextPressable is true.
        if (isTextPressable) {
            binding.bookingViewCard.viewSeatingPreference.root.setOnSafeClickListener {
                openSeatingPreferenceSheet()
            }
        }

        binding.buttonConfirmReservation.setOnSafeClickListener {
            // Disabled before any request starts so repeated taps cannot send more than one
            // booking. onReservationConfirmed and onReservationError enable it again.
            binding.buttonConfirmReservation.disable()
            // Baseline and non_test users book straight away, and variantA fetches cards first
            // through cardsViewModel. Any other variant takes no action here.
            when (CardLinkingABTestUtility.getCardsABTestVariant()) {
                CardLinkingABVariants.baseline, CardLinkingABVariants.non_test -> {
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
        // The dialog's onFinish marks the view model's booking as an approved upcoming reservation
        // before onReservationCompleted runs. If there is no booking, it does nothing.
        progressDialog = ProgressAlertDialog.newInstance(context,
            "Sending Reservation Request",
            -1,
            "",
            -1,
            true,
            onFinish = {
                reservationViewModel.booking?.let { temp ->
                    temp.status = BookingStatus.upcoming_approved
                    temp.reservationType = BookingType.reservation
                    onReservationCompleted()
                }
            })
        progressDialog?.show()
        reservationViewModel.performReservationBooking("")

    }


    override fun onReservationConfirmed() {
        // Finishes the progress dialog opened in createReservation and unlocks the confirm button.
        progressDialog?.completeAndDismiss()
        binding.buttonConfirmReservation.enable()
    }

    override fun onReservationError() {
        // Closes the progress dialog and re-enables the confirm button so the user can try again.
        progressDialog?.dismiss()
        binding.buttonConfirmReservation.enable()
    }

    /**
     * Passed to the seating preference sheet as its result handler. When isOpenNewScreen is true,
     * the choice goes to callBackToRequestScreen with SeatingPreference.BOTH and this sheet
     * closes. Otherwise the card shows it, with "Any" displayed as "Any Available". The selection
     * is kept in both cases, so a reopened sheet starts from it.
     */
    fun updateScreen(selection: String, isOpenNewScreen: Boolean, isTypePending: Boolean) {
        if (isOpenNewScreen) {
            callBackToRequestScreen?.invoke(selection, SeatingPreference.BOTH, isTypePending)
            dismissAllowingStateLoss()
        } else {
            binding.bookingViewCard.viewSeatingPreference.seatingPreferenceValue.text =
                if (selection == "Any") "Any Available" else selection
        }
        this.selection = selection
    }

    private fun openSeatingPreferenceSheet() {
        // Nothing opens when the fragment has no activity. The restaurant seating preference and
        // pending flag are cast as non-null, so both must have been passed to newInstance before
        // this row is tapped.
        activity?.run {
            openBottomSheet(
                SelectSeatingPreferenceBottomSheet.newInstance(
                    ::updateScreen,
                    arguments?.getSerializable("restaurant") as Restaurant?,
                    arguments?.getSerializable("time_slot") as RestaurantTimeSlots?,
                    selection,
                    arguments?.getSerializable(RESTAURANT_SEATING_PREFERENCE) as SeatingPreference,
                    BookingType.reservation,
                    arguments?.getSerializable(IS_TYPE_PENDING) as Boolean
                ),
                "SelectSeatingPreferenceBottomSheet"
            )
        }
    }
}
