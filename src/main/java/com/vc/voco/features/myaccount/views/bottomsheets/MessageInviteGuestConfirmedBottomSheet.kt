/*
 * Shows a bottom sheet confirming a guest invitation for one booking. newInstance stores the
 * booking in the fragment arguments under "booking" and keeps the two callbacks in fields.
 * populateData and each click handler read the booking back from those arguments, and a handler
 * does nothing when it is absent. mindChange and gotIt dismiss the sheet and report back through a
 * callback, while the restaurant section, directions and calendar rows open other screens and
 * leave the sheet showing.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseActivity
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.databinding.BottomSheetGuestInviteConfirmedBinding
import java.util.Locale

class MessageInviteGuestConfirmedBottomSheet : SeatedBottomSheetDialogBindingFragment<BottomSheetGuestInviteConfirmedBinding>() {

    /**
     * Runs after gotIt dismisses the sheet. Only newInstance assigns it, so a sheet created any
     * other way invokes nothing here.
     */
    private var callBack: (() -> Unit)? = null
    /**
     * Receives the stored booking when mindChange is tapped. Its nullable Unit? result is ignored.
     */
    private var callBackToLanding: ((booking: Booking) -> Unit?)? = null


    companion object {
        const val TAG = "message_invite_guest_confirmed_bottom_sheet"

        /**
         * A null booking is accepted and stored. Every later read then yields null, so the text
         * views stay unfilled and every booking-based tap does nothing.
         */
        fun newInstance(
            callBack: (() -> Unit),
            booking: Booking?,
            callBackToLanding: (Booking) -> Unit?,
        ): MessageInviteGuestConfirmedBottomSheet {

            val bundle = Bundle()
            // This key must match the "booking" key used by every read in this class.
            bundle.putSerializable("booking", booking)
            val fragment = MessageInviteGuestConfirmedBottomSheet()
            fragment.callBack = callBack
            fragment.callBackToLanding = callBackToLanding

            fragment.arguments = bundle

            return fragment
        }
    }

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_guest_invite_confirmed
    }

    override fun initViews(binding: BottomSheetGuestInviteConfirmedBinding) {

        populateData()

    }

    override fun setListeners() {
        binding.mindChange.setOnSafeClickListener {
            // Dismissing first does not clear the arguments, so the booking can still be read
            // below.
            dismissAllowingStateLoss()
            arguments?.let {
                // API 33 added the typed getSerializable overload. Older releases use the untyped
                // call, where as? turns a value of another type into null instead of throwing.
                val booking = if (Build.VERSION.SDK_INT >= 33)
                    it.getSerializable("booking", Booking::class.java)
                else
                    it.getSerializable("booking") as? Booking

                booking?.run { callBackToLanding?.invoke(this) }
            }

        }
        binding.gotIt.setOnSafeClickListener {
            dismissAllowingStateLoss()
            callBack?.invoke()
        }

        binding.restaurantDetailsSection.setOnSafeClickListener { view ->
            arguments?.let {
                val booking = if (Build.VERSION.SDK_INT >= 33)
                    it.getSerializable("booking", Booking::class.java)
                else
                    it.getSerializable("booking") as? Booking

                booking?.let {
                    // The host must be a SeatedBaseActivity or this cast throws. The activity null
                    // check only covers a detached fragment.
                    activity?.let { (activity as SeatedBaseActivity).openRDP(booking.restaurant, rdpSourceOpening = CommonEventConstants.RDPSourceName.inviteGuests) }
                }
            }
        }
        binding.viewListOptions.linearLayoutGetDirection.setOnSafeClickListener {
            arguments?.let {
                val booking = if (Build.VERSION.SDK_INT >= 33)
                    it.getSerializable("booking", Booking::class.java)
                else
                    it.getSerializable("booking") as? Booking
                booking?.run {
                    openMap(booking.restaurant)
                }
            }
        }
        binding.viewListOptions.linearLayoutAddToCalendar.setOnSafeClickListener {
            activity?.let { fragmentActivity ->
                arguments?.let {
                    val booking = if (Build.VERSION.SDK_INT >= 33)
                        it.getSerializable("booking", Booking::class.java)
                    else
                        it.getSerializable("booking") as? Booking
                    booking?.run {
                        // Passes the non-null host activity captured above to the calendar helper.
                        SeatedUtils.openCalendarToAddBooking(fragmentActivity, booking)
                    }
                }

            }
        }

    }

    private fun populateData() {
        arguments?.let {
            val booking = if (Build.VERSION.SDK_INT >= 33)
                it.getSerializable("booking", Booking::class.java)
            else
                it.getSerializable("booking") as? Booking

            booking?.let {
                binding.restaurantName.text = booking.restaurant.name
                binding.bookingCapacity.text = resources.getString(R.string.count_people, booking.partySize)
                // SeatedDateTimeUtils does the formatting; this sheet only supplies the pattern
                // strings and flags.
                binding.bookingDate.text = SeatedDateTimeUtils.getDateAndTimeStringFromDate(booking.startTimeAsIfUTC, "h:mm a", "EE, MMM d", " at", false, false, false)
            }
        }
    }

    private fun openMap(restaurant: Restaurant) {
        try {

            // Locale.ENGLISH keeps a dot as the decimal separator. With it, latitude 40.5 becomes
            // "40.500000" rather than "40,500000", which would break the geo URI in a comma
            // locale. The q part repeats the point with the restaurant name as its label.
            val uri: String = String.format(
                Locale.ENGLISH,
                "geo:%f,%f?q=%f,%f(%s)", restaurant.latitude, restaurant.longitude,
                restaurant.latitude, restaurant.longitude, restaurant.name
            )
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            activity?.startActivity(intent)
        } catch (ex: Exception) {
            // Any failure, such as no installed app handling geo URIs, is only logged, and the tap
            // then does nothing.
            ex.printStackTrace()
        }
    }

    /**
     * Left empty; this sheet needs no setup beyond initViews and setListeners.
     */
    override fun setUp() {
    }


}
