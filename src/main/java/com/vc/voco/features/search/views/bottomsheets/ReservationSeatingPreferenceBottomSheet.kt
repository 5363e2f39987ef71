/*
 * Shows the reservation confirmation sheet and adapts its seating-preference row to the
 * restaurant's own seating option, then sends the booking request on confirm. newInstance packs
 * the restaurant, time slot, preferences and tracking values into the fragment arguments, which
 * initViews and openSeatingPreferenceSheet read back later. initViews picks one of four layouts:
 * single-option restaurants lock the row with a fixed message, an unknown option hides the dining
 * section, and any other value lets the shown value open the picker. The picker reports back
 * through updateScreen, which either forwards the choice to the request-screen callback and
 * closes, or only updates the row. selection holds what the confirm button passes to
 * performReservationBooking, and the progress dialog it opens is closed by onReservationConfirmed
 * or onReservationError.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import androidx.databinding.ViewDataBinding
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.bribenor.data.dto.BookingStatus
import com.bribenor.data.dto.BookingType
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.RestaurantTimeSlots
import com.bribenor.data.dto.SeatingPreference
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility
import com.vc.voco.core.utils.userEventsUtility.UserEventConstants
import com.vc.voco.core.views.ProgressAlertDialog
import com.vc.voco.core.views.SeatedMessageDialog

class ReservationSeatingPreferenceBottomSheet : ReservationBookingMasterBottomSheetDialogFragment<ViewDataBinding>() {
    /**
     * Set only by newInstance and called only from updateScreen. Because it is not stored in the
     * arguments, a sheet the system rebuilds through the no-arg constructor lacks it, which is why
     * updateScreen checks isInitialized.
     */
    private lateinit var callBackToRequestScreen: (selectedSeatingPreference: String, restaurantSeatingPreference: SeatingPreference, isOpenNewScreen: Boolean) -> Unit
    /**
     * These four views are bound in initViews; reading them before initViews runs throws, since
     * they are lateinit.
     */
    private lateinit var seatingPreferenceText : TextView
    private lateinit var seatingPreferenceMessage : TextView
    private lateinit var seatingPreferenceValue: TextView
    private lateinit var imageViewDownArrow: ImageView

    companion object {
        const val TAG = "reservation_bottom_sheet_fragment"
        const val SEATING_PREFERENCE = "seating_preference"
        const val RESTAURANT_SEATING_PREFERENCE = "restaurant_seating_preference"
        const val IS_FORCE_OPEN = "is_force_open"

        fun newInstance(
                callBackToRequestScreen: (selectedSeatingPreference: String, restaurantSeatingPreference: SeatingPreference, isOpenNewScreen: Boolean) -> Unit,
                restaurant : Restaurant,
                timeSlot: RestaurantTimeSlots,
                seatingPreference: String,
                restaurantSeatingPreference: SeatingPreference,
                isForceOpen: Boolean,
                source: AmplitudeConstants.ReservationIntentSource? = null,
                clickLocation : UserEventConstants.CarouselClickLocationSource? = null,
                cardPosition : Int?= null,
                carouselPosition : Int?= null,
                category: String? = null,
                positionInResult: Int? = null
        ) = ReservationSeatingPreferenceBottomSheet().apply {
            // Arguments outlive fragment recreation, unlike fields. Nullable tracking values such
            // as source or category are stored as null when not given.
            arguments = Bundle().apply {
                putSerializable(
                        "restaurant",
                        restaurant
                )
                putSerializable(
                        "time_slot",
                        timeSlot
                )
                putSerializable(
                    SEATING_PREFERENCE,
                    seatingPreference
                )
                putSerializable(
                    RESTAURANT_SEATING_PREFERENCE,
                    restaurantSeatingPreference
                )
                putSerializable(
                    IS_FORCE_OPEN,
                    isForceOpen
                )
                putSerializable(
                    "source",
                    source
                )
                putSerializable(
                    "click_location",
                    clickLocation
                )
                putSerializable(
                    "position",
                    cardPosition
                )
                putSerializable(
                    "carousel_position",
                    carouselPosition
                )
                putSerializable(
                    "category",
                    category
                )
                putSerializable(
                    "position_in_result",
                    positionInResult
                )
            }
            // This preloads the saved user preference, though initViews reads it again before
            // showing it.
            this.selection = prefManager.getUserSeatingPreference()
            this.callBackToRequestScreen = callBackToRequestScreen
        }
    }


    override fun initViews(binding: ViewDataBinding) {
        val view: View = binding.root
        setView(view)
        updateUI()
        // Logs the A/B exposure user property every time the views are built.
        logUserProfileEvent()
        seatingPreferenceText = view.findViewById(R.id.seatingPreferenceText)
        seatingPreferenceMessage = view.findViewById(R.id.seatingPreferenceMessage)
        seatingPreferenceValue = view.findViewById(R.id.seatingPreferenceValue)
        imageViewDownArrow = view.findViewById(R.id.imageViewDownArrow)
        selection = prefManager.getUserSeatingPreference()

        // Shows the saved preference first; the branch below overwrites it for INDOOR, OUTDOOR and
        // UNKNOWN restaurants.
        seatingPreferenceValue.text = selection

        // Example: a restaurant whose option is INDOOR shows "Indoor" in grey with the arrow
        // hidden and the fixed message visible, and a confirm then sends an empty selection.
        when (arguments?.getSerializable(RESTAURANT_SEATING_PREFERENCE) as SeatingPreference) {
            SeatingPreference.INDOOR -> {
                // With only one option there is nothing to choose, so the booking is sent with an
                // empty preference instead of the saved one.
                selection = ""
                seatingPreferenceValue.text = "Indoor"
                seatingPreferenceValue.setTextColor(ContextCompat.getColor(view.context, R.color.lightGreyBlack))
                // Assigning fresh LayoutParams drops every constraint from the layout file, so the
                // label, value and message are re-anchored here by code.
                seatingPreferenceText.layoutParams = settingParamText(view)
                // INVISIBLE rather than GONE keeps the arrow's space in the layout.
                imageViewDownArrow.visibility = View.INVISIBLE
                seatingPreferenceValue.layoutParams = settingParam(view)
                seatingPreferenceMessage.visibility =  View.VISIBLE
                seatingPreferenceMessage.text =  "Only Indoor Dining is Available"
                seatingPreferenceMessage.layoutParams = settingParamMessage(view)
            }
            SeatingPreference.OUTDOOR -> {
                selection = ""
                seatingPreferenceValue.text = "Outdoor"
                seatingPreferenceValue.setTextColor(ContextCompat.getColor(view.context, R.color.lightGreyBlack))
                seatingPreferenceText.layoutParams = settingParamText(view)
                imageViewDownArrow.visibility = View.INVISIBLE
                seatingPreferenceMessage.visibility =  View.VISIBLE
                seatingPreferenceMessage.text =  "Only Outdoor Dining is Available"
                seatingPreferenceMessage.layoutParams = settingParamMessage(view)
                seatingPreferenceValue.layoutParams = settingParam(view)
            }
            // Hides the whole dining-preference section and shows divider0. The confirm button and
            // reward badge get new anchors because the hidden section no longer holds them in
            // place.
            SeatingPreference.UNKNOWN -> {
                selection = ""
                seatingPreferenceValue.text = "OUTDOOR"
                view.findViewById<View>(R.id.divider0).visibility = View.VISIBLE
                view.findViewById<ConstraintLayout>(R.id.DiningPreferenceSection).visibility = View.GONE
                view.findViewById<Button>(R.id.buttonConfirmReservation).layoutParams = settingParamButton(view)
                view.findViewById<ConstraintLayout>(R.id.roundShapeRewardLayout).layoutParams = settingParamReward(view)
            }
            else -> {
                // Only this branch makes the value text open the picker; the INDOOR, OUTDOOR and
                // UNKNOWN branches never set this flag.
                isTextPressable = true
            }
        }

    }

    override fun onReservationConfirmed() {
        // Called once the booking request succeeds; the dialog is the one created by the confirm
        // button.
        progressDialog?.completeAndDismiss()
    }

    override fun onReservationError() {
        progressDialog?.dismiss()
    }

    override fun setListeners() {
        val view: View = binding.root
        // The arrow listener is attached whatever the restaurant's option is.
        view.findViewById<ImageView>(R.id.imageViewDownArrow)?.setOnSafeClickListener { openSeatingPreferenceSheet() }
        // The flag is read when listeners are attached, so the text only becomes clickable if
        // initViews has already set it.
        if(isTextPressable){
            view.findViewById<TextView>(R.id.seatingPreferenceValue)?.setOnSafeClickListener { openSeatingPreferenceSheet() }
        }
        // The info dialog opens only while the sheet has an activity.
        view.findViewById<TextView>(R.id.textView14)?.setOnSafeClickListener { activity?.let { activity -> SeatedMessageDialog.newInstance(activity, R.string.info, getString(R.string.general_reservation_info)).show() } }
        view.findViewById<Button>(R.id.buttonConfirmReservation).setOnSafeClickListener {
            // The completion action marks the booking approved before onReservationCompleted; if
            // the booking is null, nothing is updated or completed.
            progressDialog = ProgressAlertDialog.newInstance(it.context, "Sending Reservation Request", -1, "", -1, true, onFinish = {
                reservationViewModel.booking?.apply {
                    status = BookingStatus.upcoming_approved
                    reservationType = BookingType.reservation
                    onReservationCompleted()
                }
            })
            progressDialog?.show()
            // Logs "true" under the indoor/outdoor preference event on every confirm, before the
            // request is sent.
            amplitudeUtility.logUserProfileEvent("true", AmplitudeConstants.AmplitudeUserEvent.indoorOutdoorPreference.rawValue)
            // Sends the current selection: empty for INDOOR, OUTDOOR and UNKNOWN restaurants,
            // otherwise the saved preference or the last value picked through updateScreen.
            reservationViewModel.performReservationBooking(selection)
        }
    }
    /**
     * Builds full-width params for the value text, pinned to the parent top and to the end of
     * divider1 with a 20sdp top margin.
     */
    private fun settingParam(view: View): ConstraintLayout.LayoutParams {
        val layoutParams =  ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        layoutParams.apply {
            topToTop =  ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = R.id.divider1
            topMargin = view.context.resources.getDimensionPixelSize(R.dimen._20sdp)
        }
        return layoutParams
    }
    /**
     * Places the label after dineInChair with 15sdp top and 17sdp start margins, constrained both
     * to the parent top and below DiningPreferenceSection.
     */
    private fun settingParamText(view: View): ConstraintLayout.LayoutParams {
        val layoutParams =  ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.apply {
            topToTop =  ConstraintLayout.LayoutParams.PARENT_ID
            topToBottom = R.id.DiningPreferenceSection
            startToEnd = R.id.dineInChair
            topMargin = view.context.resources.getDimensionPixelSize(R.dimen._15sdp)
            marginStart = view.context.resources.getDimensionPixelSize(R.dimen._17sdp)
        }
        return layoutParams
    }

    /**
     * Places the fixed message 4sdp below the label, sharing the label's 17sdp start offset from
     * dineInChair so the two line up.
     */
    private fun settingParamMessage(view: View): ConstraintLayout.LayoutParams {
        val layoutParams =  ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.apply {
            topToBottom = R.id.seatingPreferenceText
            startToEnd = R.id.dineInChair
            topMargin = view.context.resources.getDimensionPixelSize(R.dimen._4sdp)
            marginStart = view.context.resources.getDimensionPixelSize(R.dimen._17sdp)
        }
        return layoutParams
    }


    /**
     * Builds full-width params for the confirm button, centred horizontally and pinned to the
     * bottom of constraintLayoutContainer with 12sdp bottom and 10sdp side margins.
     */
    private fun settingParamButton(view: View) : ConstraintLayout.LayoutParams{
        val layoutParams =  ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.apply {
            startToStart =  ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = R.id.constraintLayoutContainer
            bottomMargin = view.context.resources.getDimensionPixelSize(R.dimen._12sdp)
            leftMargin = view.context.resources.getDimensionPixelSize(R.dimen._10sdp)
            rightMargin = view.context.resources.getDimensionPixelSize(R.dimen._10sdp)
        }
        return layoutParams
    }
    /**
     * Builds a fixed 90sdp by 90sdp square for the reward badge, centred horizontally 20sdp below
     * constraintLayoutMiddleSection.
     */
    private fun settingParamReward(view: View) : ConstraintLayout.LayoutParams{
        val layoutParams =  ConstraintLayout.LayoutParams(
                view.context.resources.getDimensionPixelSize(R.dimen._90sdp),
                view.context.resources.getDimensionPixelSize(R.dimen._90sdp)
        )
        layoutParams.apply {
            startToStart =  ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID

            topToBottom = R.id.constraintLayoutMiddleSection
            topMargin = view.context.resources.getDimensionPixelSize(R.dimen._20sdp)
        }
        return layoutParams
    }
    override fun getLayout(): Int  = R.layout.bottom_sheet_reservation_seating_preference

    /**
     * Called back from SelectSeatingPreferenceBottomSheet. With isOpenNewScreen and a callback set
     * the choice is handed to the request screen and this sheet closes; otherwise only the shown
     * value changes.
     */
    private fun updateScreen(selectedSeatingPreference: String, isOpenNewScreen: Boolean) {
        if(isOpenNewScreen && ::callBackToRequestScreen.isInitialized){
            // Whatever the restaurant's option is, the request screen receives BOTH together with
            // the picked text and a true flag.
            callBackToRequestScreen.invoke(selectedSeatingPreference, SeatingPreference.BOTH, true)
            // dismissAllowingStateLoss lets the sheet close even after the host has saved its
            // state, where a plain dismiss would throw.
            dismissAllowingStateLoss()
        }else{
            seatingPreferenceValue.text = selectedSeatingPreference
        }
        // Runs on both paths, so a later confirm sends the picked value. Example: picking "Indoor"
        // without a new screen shows "Indoor" and sends "Indoor".
        selection = selectedSeatingPreference
    }
    private fun logUserProfileEvent(){
        // The event is logged inside the remote-config callback, with the result's text
        // upper-cased, so a Boolean true is sent as TRUE.
        RemoteConfigUtility.isExposedToSeatingPreferenceABTest{value ->
            val userProperties =
                    hashMapOf<String, String>(
                            Pair(AmplitudeConstants.AmplitudeUserEvent.isExposedToSeatingPreferenceABTest.rawValue, value.toString().uppercase())
                    )
            amplitudeUtility.logUserProfileEvent("TRUE", AmplitudeConstants.AmplitudeUserEvent.indoorOutdoorPreference.rawValue, userProperties)
        }
    }

    private fun openSeatingPreferenceSheet() {
        // Without an attached activity the picker is not opened and the tap does nothing.
        activity?.let {
            openBottomSheet(
                SelectSeatingPreferenceBottomSheet.newInstance(
                    { selectedSeatingPreference, isOpenNewScreen, _ -> updateScreen(selectedSeatingPreference, isOpenNewScreen) },
                    arguments?.getSerializable("restaurant") as Restaurant?,
                    arguments?.getSerializable("time_slot") as RestaurantTimeSlots?,
                    selection,
                    arguments?.getSerializable(RESTAURANT_SEATING_PREFERENCE) as SeatingPreference,
                    BookingType.reservation,
                    arguments?.getSerializable(IS_FORCE_OPEN) as Boolean
                ), "SelectSeatingPreferenceBottomSheet")
        }
    }
}
