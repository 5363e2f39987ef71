package com.vc.voco.features.bookings.views.bottomsheets

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.Booking
import com.vc.voco.core.models.BookingType
import com.vc.voco.core.models.ReservationInviteeDTO
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.models.Status
import com.vc.voco.core.session.Session
import com.vc.voco.core.utils.SeatedDateTimeUtils
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeUtility
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.bribenor.data.prefs.SeatedPrefManager
import com.vc.voco.features.bookings.viewmodels.ActiveBookingViewModel
import com.vc.voco.features.bookings.viewmodels.DetailBookingViewModel
import com.vc.voco.features.bookings.views.OnOptionClick
import org.koin.android.ext.android.inject

/**
 * Base sheet for booking details. It binds the views, routes each option click to the parent
 * fragment by a string key, and shows one of seven menu layouts.
 */
abstract class DetailBookingBottomSheet : SeatedBottomSheetDialogFragment() {

    protected var editButton: TextView? = null

    /**
     * Koin's inject is lazy, so each dependency is resolved on first use.
     */
    val viewModel by inject<DetailBookingViewModel>()
    internal val activeViewModel by inject<ActiveBookingViewModel>()
    val amplitudeUtility by inject<AmplitudeUtility>()
    val commonEventUtility by inject<CommonEventUtility>()
    private val prefManager by inject<SeatedPrefManager>()

    private var textViewRestaurantName: TextView? = null
    private var imageViewSave: ImageView? = null
    private var textViewTypeAndPerson: TextView? = null
    private var textViewDate: TextView? = null
    private var textViewRewardPercentage: TextView? = null
    private var imageViewDownArrow: ImageView? = null
    var onOptionClicked: OnOptionClick? = null
    private var dismissCell: LinearLayout? = null
    private var viewCell: LinearLayout? = null
    private var saveCell: LinearLayout? = null
    private var uploadAnotherCell: LinearLayout? = null
    private var bookAgainCell: LinearLayout? = null
    private var forgotReceiptCell: LinearLayout? = null
    private var cancelCell: LinearLayout? = null
    protected var editCell: LinearLayout? = null
    private var getDirectionCell: LinearLayout? = null
    private var addToCalendarCell: LinearLayout? = null
    private var didNotGoCell: LinearLayout? = null
    private var viewReceiptCell: LinearLayout? = null
    private var viewRestaurant: Button? = null
    private var menuCell: LinearLayout? = null
    private var cancelButton: LinearLayout? = null

    var viewInviteGuest: ConstraintLayout? = null
    var viewReferralSectionWalkIn: ConstraintLayout? = null
    var buttonReferFriend: Button? = null
    var viewReferralSection: ConstraintLayout? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A null parent casts to null without error. A parent that does not implement
            // OnOptionClick throws ClassCastException, which is swallowed, so every option click
            // below silently does nothing.
            onOptionClicked = parentFragment as OnOptionClick?

        } catch (e: Exception) {

        }

    }

    /**
     * A null view leaves every field null, so all later calls through them do nothing. Listeners
     * are wired last, after every lookup.
     */
    fun setView(view: View?) {
        textViewRestaurantName = view?.findViewById(R.id.textViewRestaurantName)
        imageViewSave = view?.findViewById(R.id.imageViewSave)
        textViewTypeAndPerson = view?.findViewById(R.id.textViewTypeAndPerson)
        textViewDate = view?.findViewById(R.id.textViewDate)
        textViewRewardPercentage = view?.findViewById(R.id.textViewRewardPercentage)
        imageViewDownArrow = view?.findViewById(R.id.imageViewDownArrow)
        dismissCell = view?.findViewById(R.id.linearLayoutDismiss)
        viewCell = view?.findViewById(R.id.linearLayoutInfo)
        saveCell = view?.findViewById(R.id.linearLayoutSave)
        uploadAnotherCell = view?.findViewById(R.id.linearLayoutUploadReceipt)
        bookAgainCell = view?.findViewById(R.id.linearLayoutBookAgain)
        forgotReceiptCell = view?.findViewById(R.id.linearLayoutForgotReceipt)
        cancelCell = view?.findViewById(R.id.linearLayoutCancel)
        editCell = view?.findViewById(R.id.linearLayoutEdit)
        getDirectionCell = view?.findViewById(R.id.linearLayoutGetDirection)
        addToCalendarCell = view?.findViewById(R.id.linearLayoutAddToCalendar)
        didNotGoCell = view?.findViewById(R.id.linearLayoutDidNotGo)
        viewReceiptCell = view?.findViewById(R.id.linearLayoutViewReceipt)
        viewRestaurant = view?.findViewById(R.id.buttonViewRestaurant)
        menuCell = view?.findViewById(R.id.linearLayoutMenu)
        editButton = view?.findViewById(R.id.buttonEditRow)
        cancelButton = view?.findViewById(R.id.buttonCancelRow)

        viewInviteGuest = view?.findViewById(R.id.viewInviteGuest)
        viewReferralSectionWalkIn = view?.findViewById(R.id.viewReferralSectionWalkIn)
        // Looked up inside the walk-in referral section only, so it stays null when that section
        // is absent.
        buttonReferFriend = viewReferralSectionWalkIn?.findViewById(R.id.buttonReferFriend)
        viewReferralSection = view?.findViewById(R.id.viewReferralSection)
        guestInfoSection = view?.findViewById(R.id.guestInfoSection)
        infoMessage = view?.findViewById(R.id.infoMessage)
        buttonInviteGuest  = view?.findViewById(R.id.buttonInviteGuest)

        referralAmount  = view?.findViewById(R.id.referralAmount)
        referralFirstText  = view?.findViewById(R.id.referralFirstText)
        referralFirstTextWalkIn  = view?.findViewById(R.id.referralFirstTextWalkIn)

        imageViewDownArrow?.setOnSafeClickListener {
            // Allows state loss, so the arrow still closes the sheet after the host's state has
            // been saved.
            dismissAllowingStateLoss()
        }

        onClickListener()

    }

    private fun onClickListener() {
        // The booking is read once, when the listeners are wired. If extractData has not set it
        // before setView runs, this returns early and no cell or refer-friend listener is
        // attached. Later changes to viewModel.booking do not reach these handlers.
        val booking =
            viewModel.booking ?: return
        dismissCell?.setOnSafeClickListener {
            onOptionClicked?.onOptionClicked("dismissCell", booking)
        }
        viewCell?.setOnSafeClickListener {
            onOptionClicked?.onOptionClicked("viewCell", booking)
        }
        uploadAnotherCell?.setOnSafeClickListener {
            onOptionClicked?.onOptionClicked("uploadAnotherCell", booking)
        }
        bookAgainCell?.setOnSafeClickListener {
            onOptionClicked?.onOptionClicked("bookAgainCell", booking)
        }
        forgotReceiptCell?.setOnSafeClickListener {
            onOptionClicked?.onOptionClicked("forgotReceiptCell", booking)
        }
        cancelCell?.setOnSafeClickListener {
            onOptionClicked?.onOptionClicked(
                "cancelCell",
                booking,
                isGuestInvited(viewModel.getBookingReservationInviteeList())
            )
        }
        editCell?.setOnSafeClickListener {
            // The edit cell and the edit button send the same key and differ only in the fourth
            // argument: true here, false for the button.
            onOptionClicked?.onOptionClicked("editCell", booking, false, true)
        }
        // The cancel button and the cancel cell send the same key and arguments, so the parent
        // cannot tell them apart.
        cancelButton?.setOnSafeClickListener {
            onOptionClicked?.onOptionClicked(
                "cancelCell",
                booking,
                isGuestInvited(viewModel.getBookingReservationInviteeList())
            )
        }
        editButton?.setOnSafeClickListener {
            onOptionClicked?.onOptionClicked("editCell", booking, false, false)
        }
        getDirectionCell?.setOnSafeClickListener {
            onOptionClicked?.onOptionClicked("getDirectionCell", booking)
        }
        addToCalendarCell?.setOnSafeClickListener {
            onOptionClicked?.onOptionClicked("addToCalendarCell", booking)
        }
        didNotGoCell?.setOnSafeClickListener {
            onOptionClicked?.onOptionClicked("didNotGoCell", booking)
        }
        viewReceiptCell?.setOnSafeClickListener {
            onOptionClicked?.onOptionClicked("viewReceiptCell", booking)
        }
        viewRestaurant?.setOnSafeClickListener {
            onOptionClicked?.onOptionClicked("viewRestaurant", booking)
        }
        menuCell?.setOnSafeClickListener {
            // The key is "viewMenu", not the cell name used by the other options.
            onOptionClicked?.onOptionClicked("viewMenu", booking)
        }

        buttonReferFriend?.setOnSafeClickListener {
            commonEventUtility.logReferClickEvent(
                source = "walk_in_confirmation_screen"
            )
            try {
                // The referral link goes in the sms_body extra of an empty sms: URI. With no app
                // to handle it, the exception is recorded and nothing is shown.
                val smsIntent = Intent(Intent.ACTION_VIEW)
                smsIntent.data = Uri.parse("sms:")
                smsIntent.putExtra("sms_body", Session.userReferralLink)
                startActivity(smsIntent)
            } catch (e: ActivityNotFoundException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

        }
    }


    fun getPendingGuestList(inviteeList: List<ReservationInviteeDTO>?): List<ReservationInviteeDTO> {
        // A null list gives an empty list, not null.
        return inviteeList?.filter { it.status == Status.PENDING } ?: listOf()
    }



    var guestInfoSection: ConstraintLayout? = null
    private var infoMessage: TextView? = null
    var buttonInviteGuest: Button? = null
    private var referralAmount: TextView? = null
    private var referralFirstText: TextView? = null
    private var referralFirstTextWalkIn: TextView? = null
    fun calculateGuestAcceptedStatus(inviteeList: List<ReservationInviteeDTO>?): Int {
        // A null list counts as zero accepted guests.
        return inviteeList?.count { it.status == Status.ACCEPTED } ?: 0
    }

 internal fun isGuestInvited(inviteeList: List<ReservationInviteeDTO>?): Boolean {
    // Returns true only when the list is null or empty, and false as soon as one invitee exists.
    // The cancel handlers pass this flag as the third argument.
    return  (inviteeList?.isEmpty() == true) || (inviteeList == null)
}

    override fun getViewModelObject() = viewModel

    fun updateUI() {
        val booking = viewModel.booking
        if (booking != null) {
            textViewRestaurantName?.text = viewModel.getRestaurantName()
            textViewDate?.setText(
                SeatedDateTimeUtils.getDateAndTimeStringFromDate(
                    viewModel.getBookingTime(),
                    "h:mm a", "EE, MMM d", " at", false, false, false
                )
            )
            // For walk-ins this replaces the date-and-time text set above with the day from
            // startTimeAsIfUTC, then a comma and walkInRange. When walkInRange is null, the
            // earlier text stays and a non-fatal exception is recorded instead.
            if (booking.reservationType == BookingType.walk_in) {
                booking.walkInRange?.let {
                    val walkInDate = SeatedDateTimeUtils.convertDateString(
                        SeatedDateTimeUtils.parseServerDate(
                            booking.startTimeAsIfUTC, isUTC = false
                        ), "EE, MMM d", false, false
                    )
                    val formattedDate = "$walkInDate, $it"
                    textViewDate?.text = formattedDate
                } ?: let {

                    FirebaseCrashlytics.getInstance()
                        .recordException(Throwable("WalkIn In Range null for business ${booking.restaurant.id}, BookingId:${booking.id}"))
                }

            }
            textViewTypeAndPerson?.text = SeatedUtils.makeSpannableText(
                arrayListOf(
                    viewModel.getReservationsType(),
                    " for ${viewModel.getPartySize()} People"
                ), arrayListOf(1, 0), null
            )
            // Each of the two lists has one entry for each of the four pieces, so adding a piece
            // means adding to both.
            textViewRewardPercentage?.text = SeatedUtils.makeSpannableText(
                arrayListOf(viewModel.getPercentage(), "%", "\n", "REWARD"),
                arrayListOf(1, 1, 1, 1),
                arrayListOf(1.3f, 1f, 1f, .5f)
            )
        }


        // set save image
        if (viewModel.booking != null) {
            if (viewModel.isBusinessFavorite())
                imageViewSave?.setImageResource(R.drawable.ic_save_filled)
            else
                imageViewSave?.setImageResource(R.drawable.ic_save)
        }

        // Taps are ignored while there is no booking. The icon changes only when the favorite
        // observers report success.
        imageViewSave?.setOnSafeClickListener {
            if (viewModel.booking != null) {
                if (viewModel.isBusinessFavorite()) {
                    viewModel.removeFromFavorite()
                } else {
                    viewModel.addToFavorite()
                }
            }
        }

        // Arguments are positional, so each function reference must stay in the slot updateView
        // expects. The view model decides which one runs.
        viewModel.updateView(
            ::menuForReceiptNeeded,
            ::menuForRewardRejected,
            ::menuForUpcomingConfirmed,
            ::menuForUpcomingUnconfirmed,
            ::menuForUploadReceipt,
            ::menuForRewardPending,
            ::menuForRewardEarned
        )

        // toInt truncates, so a stored 12.75 shows as "$12". In "$$labelValue" the first dollar
        // sign is literal and the second starts the template.
        val labelValue = getUserReferralGiverAmount().toInt().toString()
        referralAmount?.text = "$$labelValue"
        referralFirstText?.text = "Get $$labelValue for Every Guest You Invite!"
        referralFirstTextWalkIn?.text = "Get $$labelValue for Every Guest You Refer!"
    }

    override fun setObservers(view: View) {
        // Errors must arrive as SeatedNetworkErrorModel; any other type fails this cast. On
        // success the icon is set directly rather than re-read from isBusinessFavorite.
        viewModel.addedToFavoriteObservable.observe(this, Observer {
            if (it.error == null) {
                imageViewSave?.setImageResource(R.drawable.ic_save_filled)
            } else {
                doOnError(it.error as SeatedNetworkErrorModel)
            }
        })
        viewModel.removedFromFavoriteObservable.observe(this, Observer {
            if (it.error == null) {
                imageViewSave?.setImageResource(R.drawable.ic_save)
            } else {
                doOnError(it.error as SeatedNetworkErrorModel, null)
            }
        })
        // The progress bar is hidden for both outcomes. Success refreshes the active bookings
        // list, and failure hands doOnError a callback that dismisses the sheet.
        viewModel.cancelBooking.observe(this, Observer {
            hideProgressBar()
            if (it.error == null) {
                activeViewModel.fetchData()
            } else {
                doOnError(it.error as SeatedNetworkErrorModel,{
                    dismissAllowingStateLoss()
                } )
            }
        })

    }

    /**
     * Same result as the confirmed menu: only directions and the menu stay visible.
     */
    private fun menuForUpcomingUnconfirmed(){
        dismissCell?.visibility =
            View.GONE
        viewCell?.visibility =
            View.GONE
        saveCell?.visibility =
            View.GONE
        uploadAnotherCell?.visibility =
            View.GONE
        bookAgainCell?.visibility =
            View.GONE
        forgotReceiptCell?.visibility =
            View.GONE
        didNotGoCell?.visibility =
            View.GONE
        cancelCell?.visibility =
            View.GONE
        editCell?.visibility =
            View.GONE
        getDirectionCell?.visibility =
            View.VISIBLE
        addToCalendarCell?.visibility =
            View.GONE
        viewReceiptCell?.visibility =
            View.GONE
        menuCell?.visibility =
            View.VISIBLE

    }
    private fun menuForUpcomingConfirmed() {
        dismissCell?.visibility =
            View.GONE
        viewCell?.visibility =
            View.GONE
        saveCell?.visibility =
            View.GONE
        uploadAnotherCell?.visibility =
            View.GONE
        bookAgainCell?.visibility =
            View.GONE
        forgotReceiptCell?.visibility =
            View.GONE
        didNotGoCell?.visibility =
            View.GONE
        cancelCell?.visibility =
            View.GONE
        editCell?.visibility =
            View.GONE
        getDirectionCell?.visibility =
            View.VISIBLE
        addToCalendarCell?.visibility =
            View.GONE
        viewReceiptCell?.visibility =
            View.GONE
        menuCell?.visibility =
            View.VISIBLE

    }

    /**
     * This menu, and the four reward and receipt menus below, never touch addToCalendarCell or
     * menuCell. Those cells keep whatever visibility an earlier call or the layout gave them.
     */
    private fun menuForUploadReceipt() {
        dismissCell?.visibility =
            View.GONE
        viewCell?.visibility =
            View.GONE
        saveCell?.visibility =
            View.GONE
        uploadAnotherCell?.visibility =
            View.GONE
        bookAgainCell?.visibility =
            View.GONE
        forgotReceiptCell?.visibility =
            View.GONE
        didNotGoCell?.visibility =
            View.GONE
        cancelCell?.visibility =
            View.GONE
        editCell?.visibility =
            View.GONE
        getDirectionCell?.visibility =
            View.GONE
        viewReceiptCell?.visibility =
            View.GONE

    }

    /**
     * Only book-again and view-receipt stay visible. The receipt-needed, rejected and earned menus
     * give the same result.
     */
    private fun menuForRewardPending() {
        dismissCell?.visibility =
            View.GONE
        viewCell?.visibility =
            View.GONE
        saveCell?.visibility =
            View.GONE
        uploadAnotherCell?.visibility =
            View.GONE
        bookAgainCell?.visibility =
            View.VISIBLE
        forgotReceiptCell?.visibility =
            View.GONE
        didNotGoCell?.visibility =
            View.GONE
        cancelCell?.visibility =
            View.GONE
        editCell?.visibility =
            View.GONE
        getDirectionCell?.visibility =
            View.GONE
        viewReceiptCell?.visibility =
            View.VISIBLE

    }

    private fun menuForReceiptNeeded() {
        dismissCell?.visibility =
            View.GONE
        viewCell?.visibility =
            View.GONE
        saveCell?.visibility = View.GONE
        uploadAnotherCell?.visibility = View.GONE
        bookAgainCell?.visibility = View.VISIBLE
        forgotReceiptCell?.visibility =
            View.GONE
        didNotGoCell?.visibility =
            View.GONE
        cancelCell?.visibility =
            View.GONE
        editCell?.visibility =
            View.GONE
        getDirectionCell?.visibility =
            View.GONE
        viewReceiptCell?.visibility =
            View.VISIBLE

    }

    private fun menuForRewardRejected() {
        dismissCell?.visibility =
            View.GONE
        viewCell?.visibility =
            View.GONE
        saveCell?.visibility =
            View.GONE
        uploadAnotherCell?.visibility =
            View.GONE
        bookAgainCell?.visibility =
            View.VISIBLE
        forgotReceiptCell?.visibility =
            View.GONE
        didNotGoCell?.visibility =
            View.GONE
        cancelCell?.visibility =
            View.GONE
        editCell?.visibility =
            View.GONE
        dismissCell?.visibility =
            View.GONE
        getDirectionCell?.visibility =
            View.GONE
        viewReceiptCell?.visibility =
            View.VISIBLE

    }

    private fun menuForRewardEarned() {
        dismissCell?.visibility =
            View.GONE
        viewCell?.visibility =
            View.GONE
        saveCell?.visibility =
            View.GONE
        uploadAnotherCell?.visibility =
            View.GONE
        bookAgainCell?.visibility =
            View.VISIBLE
        forgotReceiptCell?.visibility =
            View.GONE
        didNotGoCell?.visibility =
            View.GONE
        cancelCell?.visibility =
            View.GONE
        editCell?.visibility =
            View.GONE
        getDirectionCell?.visibility =
            View.GONE
        viewReceiptCell?.visibility =
            View.VISIBLE

    }

    /**
     * Missing arguments, or no value under BOOKING, leave booking null, which skips the body of
     * updateUI and all click wiring. A value of another type makes the cast throw.
     */
    fun extractData(arguments: Bundle?) {
        viewModel.booking = arguments?.getSerializable(BOOKING) as Booking?
    }

    /**
     * Read from preferences on every updateUI call, so a changed amount appears on the next
     * refresh.
     */
    fun getUserReferralGiverAmount() =
        prefManager.getFloat("referral_giver_amount")

    companion object {
        const val BOOKING = "booking"
    }
}
