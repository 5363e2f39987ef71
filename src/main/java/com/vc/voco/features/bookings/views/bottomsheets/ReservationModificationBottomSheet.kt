/*
 * Shows a bottom sheet where a guest asks to change an existing booking, comparing the booking
 * passed in the arguments with the party size from PickerUtility and the view model's time slot.
 * On submit it builds a ModificationBookingReservationRequest that carries only the changed
 * fields, posts it through the view model, and logs the change to Amplitude and Braze. An observer
 * on the view model's observable then shows either a pending sheet or an error and calls the
 * dismiss callback. An optional checkbox, shown only in some cases, adds a time window in minutes
 * taken from remote config.
 */
package com.vc.voco.features.bookings.views.bottomsheets

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.Booking
import com.vc.voco.core.models.ModificationBookingReservationRequest
import com.vc.voco.core.models.PreferredSeating
import com.vc.voco.core.models.Restaurant
import com.vc.voco.core.models.RestaurantTimeSlots
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.core.utils.SeatedDateTimeUtils
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants.ModificationRequestModificationType
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility
import com.vc.voco.features.search.views.bottomsheets.ReservationBookingMasterBottomSheetDialogFragment
import io.reactivex.rxjava3.core.Notification

class ReservationModificationBottomSheet : ReservationBookingMasterBottomSheetDialogFragment() {

    /**
     * Set by newInstance; the observer checks isInitialized before calling it, so a sheet built
     * another way does not crash when a result arrives.
     */
    internal lateinit var callbackToDismiss: () -> Unit

    /**
     * Whether the flexible-time option is chosen; adjustToTime reads it, initViews may set it to
     * true and each wrapper tap flips it.
     */
    private var checkBox = false
    private var shadow: View? = null
    private var checkboxWrapper: ConstraintLayout? = null
    private var checkboxText: TextView? = null

    override fun getLayout(): Int = R.layout.bottom_sheet_reservation_modification

    override fun initViews(view: View) {

        this.shadow = view.findViewById(R.id.shadow)
        this.checkboxWrapper = view.findViewById(R.id.checkboxWrapper)
        this.checkboxText = view.findViewById(R.id.checkboxText)

        // super method
        super.setView(view)
        super.updateUI()

        // Must run before the time check below, which uses booking!!; a missing BOOKING argument
        // makes this non-null cast throw.
        viewModel.booking = this.arguments?.get(BOOKING) as Booking

        val timeFromBooking = viewModel.timeSlot?.slotAsIfUtc?.let { SeatedDateTimeUtils.parseServerDate(it) }
        // The flexible-time option is hidden when the new slot falls within 60 minutes of the
        // original start, as judged by isIn60MinutesFromFirstDate, or when the remote config
        // minutes are 0. In that case checkBox stays false, so adjustToTime sends null.
        if (SeatedDateTimeUtils.isIn60MinutesFromFirstDate(timeFromBooking, 60, SeatedDateTimeUtils.parseServerDate(viewModel.booking!!.startTimeAsIfUTC)) || RemoteConfigUtility.resModConfigAdjustableMinutes.toInt() == 0) {
            this.shadow?.visibility = View.GONE
            this.checkboxWrapper?.visibility = View.GONE
        }else{
            this.shadow?.visibility = View.VISIBLE
            this.checkboxWrapper?.visibility = View.VISIBLE
            // Starts as chosen, so the request carries the adjustable minutes unless the guest
            // taps the wrapper to clear it.
            checkBox = true
        }

        // Built from the same remote config value that adjustToTime sends, so the label and the
        // request always use the same number.
        val minutesText = "I’m open to times within +/- ${RemoteConfigUtility.resModConfigAdjustableMinutes} minutes\n"+"of my requested time."
         this.checkboxText?.text = minutesText

    }

    override fun setListeners(view: View) {

        // submit button listener
        val buttonSubmit = view.findViewById<View>(R.id.buttonSubmitRequest)
        buttonSubmit.setOnSafeClickListener {

            // Without a booking, nothing is posted or logged.
            viewModel.booking?.let { booking ->

                //post server request
                val reservationModificationRequest = ModificationBookingReservationRequest(getModifiedPartySize(),getModifiedStartTime(),adjustToTime(),booking.id.toInt(),(this.arguments?.getSerializable(GUEST_REMOVED_ID_LIST) as ArrayList<Int>?))
                viewModel.postModifyReservation(reservationModificationRequest)

                // amplitude
                val preStartTimes = SeatedDateTimeUtils.getPairDateAndTimeStringFromDate(booking.startTimeAsIfUTC, "h:mm a", "EEEE, MMMM d", " at",false,false,false)

                // set start time
                val newStartTime:Pair<String, String>? = viewModel.timeSlot?.slotAsIfUtc?.let { slotAsIfUtc ->
                    return@let SeatedDateTimeUtils.getPairDateAndTimeStringFromDate(slotAsIfUtc, "h:mm a", "EEEE, MMMM d", " at",false,false,false)
                }


                // Events are logged only when the slot has slotAsIfUtc, but the request above has
                // already been posted either way.
                newStartTime?.let { newStart ->
                    amplitudeUtility.logModificationRequestEvent(booking.id, booking.restaurant.id, booking.restaurant.name, getModificationType(), preStartTimes.first, newStart.first.toString(), preStartTimes.second.replace(":00", ""), newStart.second.toString(), booking.partySize.toInt(), PickerUtility.getPartySize(), booking.rewardValue.toString(), booking.restaurant.city.name, getLargePartySize(booking), adjustSeatingPreference(booking), adjustToTime())
                    //braze
                    brazeUtility.logModificationRequestEvent(booking.id, booking.restaurant.id, booking.restaurant.name, getModificationType(), preStartTimes.first, newStart.first, preStartTimes.second.replace(":00", ""), newStart.second, booking.partySize.toInt(), PickerUtility.getPartySize(), booking.rewardValue.toString(), booking.restaurant.city.name, getLargePartySize(booking), adjustSeatingPreference(booking), adjustToTime())
                }
            }
        }

        // Flips checkBox and shows the tick when it is now true and hides it when it is now false.
        val wrapper = view.findViewById<View>(R.id.checkboxWrapper)
        wrapper.setOnSafeClickListener {
            checkBox = !checkBox
            if (!checkBox) {
                val tick = view.findViewById<ImageView>(R.id.tick)
                tick.visibility = View.GONE
            }
            else {
                val tick = view.findViewById<ImageView>(R.id.tick)
                tick.visibility = View.VISIBLE
            }
        }
    }


    override fun setObservers(view: View) {
        // A null error means success, which shows the pending sheet with the current restaurant,
        // slot and picker party size. Any error is cast to SeatedNetworkErrorModel, and its retry
        // listener only closes the progress dialog. The dismiss callback runs in both cases.
        val postReservationObserver = Observer<Notification<Boolean>> {

            if (it.error == null){
                // show pending sheet
                ReservationModificationPendingBottomSheet.newInstance(
                    viewModel.restaurant,
                    viewModel.timeSlot,PickerUtility.getPartySize()
                ).show(
                    (context as AppCompatActivity).supportFragmentManager,
                    "reservation_modification_pending_bottom_sheet"
                )
            }
            else {

                // show error normal
                doOnError(it.error as SeatedNetworkErrorModel, View.OnClickListener {
                    onReservationError()
                })
            }

            //dismiss Reservation Modification Bottom Sheet
            if (::callbackToDismiss.isInitialized) callbackToDismiss()
        }

        // Uses the fragment as lifecycle owner, so results arrive only while the sheet is active.
        viewModel.observable.observe(this, postReservationObserver)
    }

    override fun onReservationConfirmed() {
        progressDialog?.completeAndDismiss()
    }

    override fun onReservationError() {
        progressDialog?.dismiss()
    }

    /**
     * Reports one type, with date first, then time, then party size. For example, if both the date
     * and the party size change, the type is date.
     */
    private fun getModificationType():ModificationRequestModificationType{
        if (isDateModified()){
            return ModificationRequestModificationType.date
        }
        else if (isModifiedStartTime()){
            return ModificationRequestModificationType.time
        }
        else if (isModifiedPartySize()){
            return ModificationRequestModificationType.party_size
        }
        else{
            return ModificationRequestModificationType.none
        }

    }

    /**
     * Returns null when nothing changed. For example, a booking for 4 with the picker at 4 gives
     * null, and the picker at 6 gives 6.
     */
    private fun getModifiedPartySize():Int?{
        return if (PickerUtility.getPartySize() == viewModel.booking?.partySize?.toInt()){
            null
        }
        else{
            PickerUtility.getPartySize()
        }
    }

    private fun isModifiedPartySize():Boolean{
        return (PickerUtility.getPartySize() != viewModel.booking?.partySize?.toInt())
    }

    /**
     * Compares the booking start with slotAsIfUtc, but the value sent is the slot's slot field.
     */
    private fun getModifiedStartTime():String?{
        return  if (viewModel.booking?.startTimeAsIfUTC != viewModel.timeSlot?.slotAsIfUtc.toString()){
            viewModel.timeSlot?.slot.toString()
        }
        else{
            null
        }
    }

    private fun isModifiedStartTime():Boolean{
        return  viewModel.booking?.startTimeAsIfUTC != viewModel.timeSlot?.slotAsIfUtc.toString()
    }

    /**
     * Compares the string forms of the dates parsed from the old start and the new slot.
     */
    private fun isDateModified():Boolean{
        val preStartDate:String? = viewModel.booking?.startTimeAsIfUTC?.let {
            return@let SeatedDateTimeUtils.getDateFromString(it).toString()
        }

        // new start date
        val newStartDate:String? = viewModel.timeSlot?.slotAsIfUtc.let {
            return@let SeatedDateTimeUtils.getDateFromString(it.toString()).toString()
        }

        return preStartDate != newStartDate
    }

    /**
     * Maps true to "yes", false to "no" and null to null for the event fields.
     */
    private fun getLargePartySize(bookings: Booking):String?{
        return  if (bookings.largeParty == true){
            "yes"
        }
        else if (bookings.largeParty == null){
            null
        }
        else{
            "no"
        }
    }

    /**
     * Gives the remote config minutes only when the option is chosen, so a request for an exact
     * time carries null.
     */
    private fun adjustToTime():Int?{
        return if(checkBox){
            RemoteConfigUtility.resModConfigAdjustableMinutes.toInt()
        } else null
    }

    /**
     * Maps NO_PREFERENCE to null so the events leave it out; any other value passes through.
     */
    private fun adjustSeatingPreference(booking: Booking): PreferredSeating? {
        return when (booking.preferredSeating) {
            PreferredSeating.NO_PREFERENCE -> {
                null
            }
            else -> {
                booking.preferredSeating
            }
        }
    }


    companion object {

        /**
         * Bundle keys that newInstance writes and that this sheet reads back.
         */
        const val TAG = "reservation_modification_bottom_sheet"
        const val SOURCE = "source"
        const val BOOKING = "booking"
        const val UNMODIFIED_BOOKING = "unmodified_booking"
        const val GUEST_REMOVED_ID_LIST = "guest_removed_id_list"
        const val CAROUSEL_DATA = "carousel_data"

        /**
         * Although booking defaults to null, initViews needs it, so callers must pass one.
         */
        fun newInstance(restaurant: Restaurant, timeSlot: RestaurantTimeSlots, source: AmplitudeConstants.ReservationIntentSource?, carouselData: HashMap<String,String>? = null, callbackToDismiss: () -> Unit,booking:Booking? = null,guestRemovalIdList:ArrayList<Int>? = null) : ReservationModificationBottomSheet {

            val bottomSheet = ReservationModificationBottomSheet()

            val args = Bundle()
            args.putSerializable("restaurant", restaurant)
            args.putSerializable("time_slot", timeSlot)
            args.putSerializable(SOURCE, source)
            args.putSerializable(CAROUSEL_DATA, carouselData)
            args.putSerializable(BOOKING, booking)
            args.putSerializable(GUEST_REMOVED_ID_LIST, guestRemovalIdList)
            args.putSerializable(UNMODIFIED_BOOKING, guestRemovalIdList)

            bottomSheet.callbackToDismiss = callbackToDismiss
            bottomSheet.arguments = args
            return bottomSheet
        }
    }
}
