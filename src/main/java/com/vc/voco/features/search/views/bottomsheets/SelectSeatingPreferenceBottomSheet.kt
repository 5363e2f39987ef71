/*
 * Lets the user pick Any, Indoor or Outdoor seating, and offers a checkbox that turns Indoor or
 * Outdoor into a strict Only choice. It then saves the pick and reports it to the caller.
 * newInstance puts the callback, starting selection and pending flag straight into fields, and
 * puts the booking type into arguments. initViews restores the checked option from selection, and
 * the click and checkbox listeners then keep selection and isStrictRequest in step. The continue
 * button saves through the view model, invokes the callback with selection and two flags, and
 * dismisses.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import com.bribenor.data.dto.BookingType
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.RestaurantTimeSlots
import com.bribenor.data.dto.SeatingPreference
import com.bribenor.data.dto.SeatingPreferenceType
import com.bribenor.data.dto.SeatingPreferenceVariantType
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.databinding.SelectSeatingPreferenceBinding
import com.vc.voco.features.search.viewmodels.ReservationBookingViewModel
import org.koin.android.ext.android.inject

class SelectSeatingPreferenceBottomSheet :
    SeatedBottomSheetDialogBindingFragment<SelectSeatingPreferenceBinding>() {

    /**
     * Holds one of the SeatingSelection strings; the empty default matches no option, so nothing
     * starts checked unless newInstance sets it.
     */
    var selection = ""
    /**
     * Set only by newInstance and not kept in arguments, so an instance created any other way has
     * a null callback and the continue button only saves and dismisses.
     */
    private var callBackToSeatingPreferenceSheet: ((String, Boolean, Boolean) -> Unit)? = null
    /**
     * True when the current pick is an Only choice; set by the checkbox listener and when an Only
     * selection is restored, and cleared by each option click.
     */
    private var isStrictRequest = false
    private var isOriginalTypePending = false
    private var isNewVariant = false

    val viewModel: ReservationBookingViewModel by inject()

    override fun getLayout() = R.layout.select_seating_preference

    override fun setUp() {

    }

    override fun initViews(binding: SelectSeatingPreferenceBinding) {
        setAbTestVariant()
        // In the flexibleOnly variant the checkbox is removed, so a strict choice cannot be made
        // from this sheet.
        if (isNewVariant) {
            binding.fragmentSubtitle.text = getString(R.string.if_your_first)
            binding.checkBox.visibility = View.GONE
        }
        updatePreviousPreferredSeating(selection)
    }

    override fun setListeners() {
        // Any has no strict form, so the checkbox is hidden and the strict flag cleared.
        binding.anyAvailable.setOnSafeClickListener {
            isStrictRequest = false
            selection = SeatingSelection.Any
            binding.checkBox.visibility = View.INVISIBLE
        }
        binding.indoor.setOnSafeClickListener {
            isStrictRequest = false
            selection = SeatingSelection.Indoor
            // Passing false sets the checkbox checked; if it was unchecked this fires the checkbox
            // listener, which keeps the pick as Indoor rather than Indoor Only.
            setCheckBoxIndoor(false)
        }
        binding.outdoor.setOnSafeClickListener {
            isStrictRequest = false
            selection = SeatingSelection.Outdoor
            setCheckBoxOutdoor(false)
        }
        binding.fragmentContinueButton.setOnSafeClickListener {
            activity?.let {
                saveSeatingPreference(selection)
                // API 33 and up use the typed getSerializable, and older versions cast; a missing
                // or non-BookingType value gives null, which fails both booking-type tests below,
                // so the second callback argument is false.
                val bookingType =
                    if (Build.VERSION.SDK_INT >= 33) arguments?.getSerializable( RESERVATION_TYPE, BookingType::class.java)
                    else arguments?.getSerializable(
                        RESERVATION_TYPE) as? BookingType
                // With the original type pending, the second argument is false whatever was
                // picked.
                if (isOriginalTypePending){
                    callBackToSeatingPreferenceSheet?.invoke(selection,false, isOriginalTypePending)
                } else {
                    // The second argument is true only for a strict pick on a reservation or a
                    // flexible pick on a request, for example Indoor Only with
                    // BookingType.reservation.
                    if (isStrictRequest && !isOriginalTypePending && bookingType == BookingType.reservation) {
                        callBackToSeatingPreferenceSheet?.invoke(selection,true, isOriginalTypePending)
                    } else if (!isStrictRequest && !isOriginalTypePending && bookingType == BookingType.request) {
                        callBackToSeatingPreferenceSheet?.invoke(selection,true, isOriginalTypePending)
                    } else {
                        callBackToSeatingPreferenceSheet?.invoke(selection,false, isOriginalTypePending)
                    }
                }
                // Allowing state loss lets the sheet close even after the host has saved its
                // state.
                dismissAllowingStateLoss()
            }
        }

        // Checked means flexible and unchecked means strict; only Indoor and Outdoor change form,
        // so with Any selected the flag changes but selection stays Any.
        binding.checkBox.setOnCheckedChangeListener { compoundButton, boolean ->
            if (boolean) {
                isStrictRequest = false
                if (selection == SeatingSelection.OutdoorOnly) {
                    selection = SeatingSelection.Outdoor
                }
                if (selection == SeatingSelection.IndoorOnly) {
                    selection = SeatingSelection.Indoor
                }
            } else {
                isStrictRequest = true
                if (selection == SeatingSelection.Outdoor) {
                    selection = SeatingSelection.OutdoorOnly
                }
                if (selection == SeatingSelection.Indoor) {
                    selection = SeatingSelection.IndoorOnly
                }
            }
        }
    }

    /**
     * Restores the sheet from a saved selection string; unknown strings, including "null" produced
     * by newInstance from a null preference, leave every option unchecked.
     */
    private fun updatePreviousPreferredSeating(seatingPreference: String?) {
        when (seatingPreference) {
            SeatingSelection.Indoor -> {
                binding.indoor.isChecked = true
                setCheckBoxIndoor(false)
            }
            SeatingSelection.IndoorOnly -> {
                binding.indoor.isChecked = true
                setCheckBoxIndoor(true)
                // setCheckBoxIndoor(true) leaves the checkbox state untouched, so the strict flag
                // is set here directly.
                isStrictRequest = true
            }
            SeatingSelection.Outdoor -> {
                binding.outdoor.isChecked = true
                setCheckBoxOutdoor(false)
            }
            SeatingSelection.OutdoorOnly -> {
                binding.outdoor.isChecked = true
                setCheckBoxOutdoor(true)
                isStrictRequest = true
            }
            SeatingSelection.Any -> {
                binding.anyAvailable.isChecked = true
                binding.checkBox.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Shows the checkbox with the indoor label; false forces it checked (flexible), while true
     * leaves its current state.
     */
    private fun setCheckBoxIndoor(isIndoorOnly: Boolean) {
        val ss =
            SpannableString(resources.getString(R.string.check_box_indoor))

        // underline two parts of the label
        ss.setSpan(UnderlineSpan(), 20, 27, 0)
        // These offsets are fixed character positions in the string resource, so its text must be
        // at least 39 characters long or setSpan throws.
        ss.setSpan(UnderlineSpan(), 33, 39, 0)
        if (!isIndoorOnly)
            binding.checkBox.isChecked = true
        binding.checkBox.text = ss
        // In the new variant the checkbox stays hidden.
        if (!isNewVariant)
            binding.checkBox.visibility = View.VISIBLE
    }

    private fun setCheckBoxOutdoor(isOutdoorOnly: Boolean) {
        val ss =
            SpannableString(resources.getString(R.string.check_box_outdoor))

        // underline two parts of the label
        ss.setSpan(UnderlineSpan(), 20, 26, 0)
        // Same rule as the indoor label: the outdoor string must be at least 39 characters long
        // for these offsets.
        ss.setSpan(UnderlineSpan(), 32, 39, 0)
        if (!isOutdoorOnly)
            binding.checkBox.isChecked = true
        binding.checkBox.text = ss
        if (!isNewVariant)
            binding.checkBox.visibility = View.VISIBLE
    }

    private fun saveSeatingPreference(seatingPreference: String) {
        viewModel.saveSeatingPreference(seatingPreference)
    }

    /**
     * Only ever sets the flag to true; nothing in this class clears it.
     */
    private fun setAbTestVariant() {
        if (SeatingPreferenceVariantType.seatingPreferenceType == SeatingPreferenceType.flexibleOnly) {
            isNewVariant = true
        }
    }

    /**
     * These strings are what the view model saves and what the callback receives, so changing a
     * value changes what callers get.
     */
    object SeatingSelection {
        const val Indoor = "Indoor"
        const val IndoorOnly = "Indoor Only"
        const val Outdoor = "Outdoor"
        const val OutdoorOnly = "Outdoor Only"
        const val Any = "Any"
    }

    companion object {
        const val TAG = "SelectSeatingPreferenceBottomSheet"
        private const val RESTAURANT = "restaurant"
        private const val TIME_SLOTS = "time_slot"
        private const val AVAILABLE_SEATING_OPTION = "available_seating_option"
        private const val SEATING_PREFERENCE = "seating_preference"
        /**
         * This is the only argument key read back in this file, by the continue handler; the other
         * keys are only written.
         */
        const val RESERVATION_TYPE = "reservation_type"

        /**
         * The callback and isOriginalTypePending live only in fields, not in the bundle.
         */
        fun newInstance(
            callBackToSeatingPreferenceSheet: (String, Boolean, Boolean) -> Unit,
            restaurant: Restaurant?,
            timeSlot: RestaurantTimeSlots?,
            seatingPreference: String? = SeatingSelection.Any,
            availableSeatingOption: SeatingPreference,
            currentReservationType: BookingType,
            isOriginalTypePending: Boolean
        ) = SelectSeatingPreferenceBottomSheet().apply {
            val bundle = Bundle().apply {
                putSerializable(RESTAURANT, restaurant)
                putSerializable(TIME_SLOTS, timeSlot)
                putSerializable(SEATING_PREFERENCE, seatingPreference)
                putSerializable(AVAILABLE_SEATING_OPTION, availableSeatingOption)
                putSerializable(RESERVATION_TYPE, currentReservationType)
            }
            this.callBackToSeatingPreferenceSheet = callBackToSeatingPreferenceSheet
            this.selection = seatingPreference.toString()
            this.isOriginalTypePending = isOriginalTypePending
            arguments = bundle
        }
    }
}
