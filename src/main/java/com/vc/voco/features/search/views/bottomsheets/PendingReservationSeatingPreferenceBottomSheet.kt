/*
 * Shows the seating preference for a request-type (pending) reservation and sends that request.
 * newInstance puts the restaurant, time slot, preferences, force-open flag and analytics values
 * into the arguments, and sets the callback on the instance. initViews then reads the user's saved
 * preference and the restaurant's fixed preference. It either locks the choice, hides the section,
 * or lets the label open a picker. The picker's result comes back through updateScreen, and the
 * confirm button sends `selection` to reservationViewModel behind a progress dialog that the
 * confirmed and error callbacks close. setListeners reads isTextPressable, which only initViews
 * sets, so the label is tappable only if initViews ran first.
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
import java.util.Locale

class PendingReservationSeatingPreferenceBottomSheet :
        ReservationBookingMasterBottomSheetDialogFragment<ViewDataBinding>() {

  private lateinit var seatingPreferenceText: TextView
  private lateinit var seatingPreferenceMessage: TextView
  private lateinit var seatingPreferenceValue: TextView
  private lateinit var imageViewDownArrow: ImageView
  /**
   * Set only by newInstance and never put in the arguments. A sheet that the framework re-creates
   * through the no-argument constructor leaves it unset, which is why updateScreen checks
   * isInitialized.
   */
  private lateinit var callBackToConfirmScreen: (String, SeatingPreference, Boolean) -> Unit

  companion object {
    fun newInstance(
      callBackToConfirmScreen: (String, SeatingPreference, Boolean) -> Unit,
      restaurant: Restaurant,
      timeSlot: RestaurantTimeSlots,
      seatingPreference: String,
      restaurantSeatingPreference: SeatingPreference?,
      isForceOpen: Boolean,
      source: AmplitudeConstants.ReservationIntentSource? = null,
      clickLocation: UserEventConstants.CarouselClickLocationSource? = null,
      cardPosition: Int? = null,
      carouselPosition: Int? = null,
      category: String? = null,
      positionInResult: Int? = null
    ): PendingReservationSeatingPreferenceBottomSheet {
      // The keys "restaurant" and "time_slot" are written here as literals and read back by the
      // same literals in openSeatingPreferenceSheet, so they must stay in step. Null analytics
      // values are stored as nulls.
      return PendingReservationSeatingPreferenceBottomSheet().apply {
        arguments =
          Bundle().apply {
            putSerializable("restaurant", restaurant)
            putSerializable("time_slot", timeSlot)
            putSerializable(SEATING_PREFERENCE, seatingPreference)
            putSerializable(RESTAURANT_SEATING_PREFERENCE, restaurantSeatingPreference)
            putSerializable(IS_FORCE_OPEN, isForceOpen)
            putSerializable("source", source)
            putSerializable("click_location", clickLocation)
            putSerializable("position", cardPosition)
            putSerializable("carousel_position", carouselPosition)
            putSerializable("category", category)
            putSerializable("position_in_result", positionInResult)
          }
        // This value is not kept in the bundle, so initViews reads the saved preference again
        // rather than relying on it.
        this.selection = prefManager.userSeatingPreference
        this.callBackToConfirmScreen = callBackToConfirmScreen
      }
    }

    const val SEATING_PREFERENCE = "seating_preference"
    const val RESTAURANT_SEATING_PREFERENCE = "restaurant_seating_preference"
    const val IS_FORCE_OPEN = "is_force_open"
    const val TAG = "pending_reservation_bottom_sheet_fragment"
  }

  override fun getLayout(): Int = R.layout.bottom_sheet_pending_reservation_seating_preference

  /**
   * setView, updateUI and the exposure log run before the views are looked up. Example: a
   * restaurant fixed to OUTDOOR shows "Outdoor" in grey with no arrow and a one-line notice, and
   * sends "" as the preference. A null or BOTH preference keeps the saved value and makes the
   * label tappable.
   */
  override fun initViews(binding: ViewDataBinding) {
        val view: View = binding.root
    super.setView(view)
    updateUI()
    logUserProfileEvent()
    seatingPreferenceText = view.findViewById(R.id.seatingPreferenceText)
    seatingPreferenceMessage = view.findViewById(R.id.seatingPreferenceMessage)
    seatingPreferenceValue = view.findViewById(R.id.seatingPreferenceValue)
    imageViewDownArrow = view.findViewById(R.id.imageViewDownArrow)

    selection = prefManager.userSeatingPreference
    seatingPreferenceValue.text = selection
    val restaurantSeatingPreference =
      arguments?.getSerializable(RESTAURANT_SEATING_PREFERENCE) as SeatingPreference?
    when (restaurantSeatingPreference) {
      SeatingPreference.INDOOR -> {
        seatingPreferenceValue.text = "Indoor"
        // Clearing selection means a restaurant with one fixed seating option sends an empty
        // preference when booking, not the user's saved one.
        selection = ""
        seatingPreferenceValue.setTextColor(
          ContextCompat.getColor(view.context, R.color.lightGreyBlack)
        )
        // The text, value and message get new layout params because the arrow is gone and the
        // message line now sits under the text.
        seatingPreferenceText.layoutParams = settingParamText(view)
        imageViewDownArrow.visibility = View.INVISIBLE
        seatingPreferenceValue.layoutParams = settingParam(view)
        imageViewDownArrow.visibility = View.INVISIBLE
        seatingPreferenceMessage.visibility = View.VISIBLE
        seatingPreferenceMessage.text = "Only Indoor Dining is Available"
        seatingPreferenceMessage.layoutParams = settingParamMessage(view)
      }
      SeatingPreference.OUTDOOR -> {
        seatingPreferenceValue.text = "Outdoor"
        selection = ""
        seatingPreferenceText.layoutParams = settingParamText(view)
        seatingPreferenceValue.setTextColor(
          ContextCompat.getColor(view.context, R.color.lightGreyBlack)
        )
        imageViewDownArrow.visibility = View.INVISIBLE
        seatingPreferenceMessage.visibility = View.VISIBLE
        seatingPreferenceMessage.text = "Only Outdoor Dining is Available"
        seatingPreferenceMessage.layoutParams = settingParamMessage(view)
        seatingPreferenceValue.layoutParams = settingParam(view)
      }
      SeatingPreference.UNKNOWN -> {
        seatingPreferenceValue.text = "UNKNOWN"
        selection = ""
        // For UNKNOWN the whole dining section is removed, divider0 is shown, and the button and
        // reward badge are re-anchored. Without this they would keep constraints that point at the
        // hidden section.
        view.findViewById<View>(R.id.divider0).visibility = View.VISIBLE
        view.findViewById<ConstraintLayout>(R.id.DiningPreferenceSection).visibility = View.GONE

        view.findViewById<Button>(R.id.buttonConfirmReservation).layoutParams = settingParamButton(view)
        view.findViewById<ConstraintLayout>(R.id.roundShapeRewardLayout).layoutParams = settingParamReward(view)
      }
      else -> {
        // Only this branch enables tapping the label. The arrow listener is wired in every case.
        isTextPressable = true
      }
    }
  }

  override fun setListeners() {
        val view: View = binding.root
    view.findViewById<ImageView>(R.id.imageViewDownArrow)?.setOnSafeClickListener {
      openSeatingPreferenceSheet()
    }
    // Braceless if: it guards only the label listener, not the info icon or confirm button below
    // it.
    if (isTextPressable)
      view.findViewById<TextView>(R.id.seatingPreferenceValue)?.setOnSafeClickListener {
        openSeatingPreferenceSheet()
      }

    view.findViewById<ImageView>(R.id.infoIcon)?.setOnSafeClickListener {
      activity?.let {
        SeatedMessageDialog.newInstance(it, R.string.info, getString(R.string.pending_reservation_info)).show()
      }
    }
    // The dialog is shown before the booking call, so a quick response still finds it in
    // progressDialog. onFinish changes the booking only if reservationViewModel.booking is
    // non-null at that moment, marking it upcoming_awaited and request type before
    // onReservationCompleted runs.
    view.findViewById<Button>(R.id.buttonConfirmReservation).setOnSafeClickListener {
      progressDialog = ProgressAlertDialog.newInstance(
        it.context,
        "Sending Reservation Request",
        -1,
        "",
        -1,
        true,
        onFinish = { reservationViewModel.booking?.run {
          status = BookingStatus.upcoming_awaited
          reservationType = BookingType.request
          onReservationCompleted()
        } }
      )
      progressDialog?.show()
      // Logged with the literal type "indoor_outdoor_preferences" on every confirm tap, before the
      // request is sent.
      amplitudeUtility.logUserProfileEvent(
        eventValue = true.toString(),
        eventType = "indoor_outdoor_preferences"
      )
      // Sends "" for a fixed or UNKNOWN restaurant. Otherwise it sends the saved preference or the
      // seat most recently picked through updateScreen.
      reservationViewModel.performPendingReservationBooking(selection)
    }
  }

  /**
   * Success uses completeAndDismiss and errors use plain dismiss. Both are no-ops if confirm was
   * never tapped, because progressDialog is still null.
   */
  override fun onReservationConfirmed() {
    progressDialog?.completeAndDismiss()
  }

  override fun onReservationError() {
    progressDialog?.dismiss()
  }

  /**
   * Full-width value label pinned to the parent top with a 20sdp margin and its end tied to
   * divider1. It replaces the label's layout from the XML once the arrow is hidden.
   */
  private fun settingParam(view: View): ConstraintLayout.LayoutParams {
    return ConstraintLayout.LayoutParams(
      ConstraintLayout.LayoutParams.MATCH_PARENT,
      ConstraintLayout.LayoutParams.WRAP_CONTENT
    )
      .apply {
        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        endToEnd = R.id.divider1
        topMargin = view.context.resources.getDimensionPixelSize(R.dimen._20sdp)
      }
  }

  /**
   * Sets both topToTop on the parent and topToBottom on DiningPreferenceSection. It starts 17sdp
   * after dineInChair, 15sdp down.
   */
  private fun settingParamText(view: View): ConstraintLayout.LayoutParams {
    return ConstraintLayout.LayoutParams(
      ConstraintLayout.LayoutParams.WRAP_CONTENT,
      ConstraintLayout.LayoutParams.WRAP_CONTENT
    )
      .apply {
        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        topToBottom = R.id.DiningPreferenceSection
        startToEnd = R.id.dineInChair
        topMargin = view.context.resources.getDimensionPixelSize(R.dimen._15sdp)
        marginStart = view.context.resources.getDimensionPixelSize(R.dimen._17sdp)
      }
  }

  /**
   * Uses the same dineInChair anchor and 17sdp start margin as the title, so the notice lines up
   * under it with a 4sdp gap.
   */
  private fun settingParamMessage(view: View): ConstraintLayout.LayoutParams {
    return ConstraintLayout.LayoutParams(
      ConstraintLayout.LayoutParams.WRAP_CONTENT,
      ConstraintLayout.LayoutParams.WRAP_CONTENT
    )
      .apply {
        topToBottom = R.id.seatingPreferenceText
        startToEnd = R.id.dineInChair
        topMargin = view.context.resources.getDimensionPixelSize(R.dimen._4sdp)
        marginStart = view.context.resources.getDimensionPixelSize(R.dimen._17sdp)
      }
  }

  /**
   * Pins the button to the bottom of constraintLayoutContainer with 12sdp below and 10sdp on each
   * side. Only the UNKNOWN case uses it, after the dining section is gone.
   */
  private fun settingParamButton(view: View): ConstraintLayout.LayoutParams {
    return ConstraintLayout.LayoutParams(
      ConstraintLayout.LayoutParams.MATCH_PARENT,
      ConstraintLayout.LayoutParams.WRAP_CONTENT
    )
      .apply {
        startToStart = ConstraintLayout.LayoutParams.UNSET
        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        bottomToBottom = R.id.constraintLayoutContainer
        bottomMargin = view.context.resources.getDimensionPixelSize(R.dimen._12sdp)
        leftMargin = view.context.resources.getDimensionPixelSize(R.dimen._10sdp)
        rightMargin = view.context.resources.getDimensionPixelSize(R.dimen._10sdp)
      }
  }

  /**
   * A 90sdp square centred horizontally under divider0, which the UNKNOWN branch makes visible
   * just before this is applied.
   */
  private fun settingParamReward(view: View): ConstraintLayout.LayoutParams {
    return ConstraintLayout.LayoutParams(
      view.context.resources.getDimensionPixelSize(R.dimen._90sdp),
      view.context.resources.getDimensionPixelSize(R.dimen._90sdp)
    )
      .apply {
        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        topToBottom = R.id.divider0

        topMargin = view.context.resources.getDimensionPixelSize(R.dimen._10sdp)
      }
  }

  /**
   * The event is logged inside the remote-config callback, so it may arrive after the view is set
   * up. The flag is upper-cased with Locale.ROOT, giving "TRUE" or "FALSE" on any device locale.
   */
  private fun logUserProfileEvent() {
    RemoteConfigUtility.isExposedToSeatingPreferenceABTest { isExposedToSeatingPreferenceABTest ->
      amplitudeUtility.logUserProfileEvent(
        eventValue = "TRUE",
        eventType = AmplitudeConstants.AmplitudeUserEvent.indoorOutdoorPreference.rawValue,
        eventProperties = HashMap<String, String>().apply {
          this[AmplitudeConstants.AmplitudeUserEvent.isExposedToSeatingPreferenceABTest.rawValue] = isExposedToSeatingPreferenceABTest.toString().uppercase(Locale.ROOT)
        })
    }
  }

  /**
   * Rebuilds the picker's inputs from the arguments and passes the current selection. A missing
   * restaurant preference is sent as BOTH. The picker's third callback value is ignored here.
   */
  private fun openSeatingPreferenceSheet() {
    if (activity != null) {
      openBottomSheet(
        SelectSeatingPreferenceBottomSheet.newInstance(
          { seat, newScreen, _ -> updateScreen(seat, newScreen) },
          arguments?.getSerializable("restaurant") as Restaurant?,
          arguments?.getSerializable("time_slot") as RestaurantTimeSlots?,
          selection,
          arguments?.getSerializable(RESTAURANT_SEATING_PREFERENCE) as SeatingPreference? ?: SeatingPreference.BOTH,
          BookingType.request,
          arguments?.getSerializable(IS_FORCE_OPEN) as Boolean
        ),
        "SelectSeatingPreferenceBottomSheet"
      )
    }
  }

  /**
   * This callback comes from the picker sheet. When newScreen is true and the callback is set,
   * it hands the seat to the confirm screen as BOTH with false, then closes this sheet. Otherwise
   * it only updates the label. Either way, selection takes the new seat.
   */
  private fun updateScreen(seat: String, newScreen: Boolean) {
    if (newScreen && ::callBackToConfirmScreen.isInitialized) {
      // Callback and close the bottom sheet
      callBackToConfirmScreen(seat, SeatingPreference.BOTH, false)
      dismissAllowingStateLoss()
    } else {
      seatingPreferenceValue.text = seat
    }
    // Runs in both branches. Example: picking "Outdoor" with newScreen false shows "Outdoor" on
    // the label, and the next confirm tap sends "Outdoor".
    selection = seat
  }
}
