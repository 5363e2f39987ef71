/*
 * Provides a base bottom sheet for booking details. Subclasses supply the layout bindings they
 * inflate, and this class fills them from DetailBookingViewModel, wires the buttons, and reshapes
 * the options menu for the booking's state. extractData must put the booking into the view model
 * first, because setListeners and the render methods return early or skip text when it is null.
 * setUp starts the promo load, and the cards load for card variant A. setObservers re-renders
 * updateBookingDetailsUINew on each cards emission and dismisses after a successful cancel. Most
 * taps are forwarded as string keys to the parent fragment through OnOptionClick, and card changes
 * go up through CardUnlinkedListener.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zenrera.Fidel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.BookingType
import com.bribenor.data.dto.CardLinkingABVariants
import com.bribenor.data.dto.ReservationInviteeDTO
import com.bribenor.data.dto.Status
import com.bribenor.data.resource.Resource
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.gone
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.extensions.show
import com.vc.voco.core.session.Session
import com.vc.voco.core.utils.CardLinkedUtility
import com.vc.voco.core.utils.CardLinkingABTestUtility
import com.vc.voco.core.utils.RewardMethodUtility
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.databinding.BookingViewCardBinding
import com.vc.voco.databinding.DetailRestaurantCardBinding
import com.vc.voco.databinding.DetailViewRestaurantCardBinding
import com.vc.voco.databinding.ListOptionMenuButtonBinding
import com.vc.voco.databinding.ViewBookingDetailBinding
import com.vc.voco.features.cardLinking.viewmodels.CardManagementViewModel
import com.vc.voco.features.cardLinking.views.LinkedCardView
import com.vc.voco.features.cardLinking.views.bottomsheets.ManageCardsBottomSheet
import com.vc.voco.features.cardLinking.views.bottomsheets.PayWithCardBottomSheet
import com.vc.voco.features.cardLinking.views.dialogs.CardLinkingEducationDialog
import com.vc.voco.features.manageTab.manageBookings.viewmodels.DetailBookingViewModel
import com.vc.voco.features.manageTab.manageBookings.viewmodels.ManageBookingsViewModel
import com.vc.voco.features.manageTab.manageBookings.views.OnOptionClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Generic over the subclass's data binding. It also answers PayWithCardBottomSheet's add-card and
 * manage-card clicks, so a pay sheet can route those back here.
 */
abstract class DetailBookingMasterBottomSheet<DB : ViewDataBinding>(
    fullHeight: Boolean = true,
    adjustHeight: Boolean = true
) : SeatedBottomSheetDialogBindingFragment<DB>(fullHeight, adjustHeight),
    PayWithCardBottomSheet.ManageCardClickListener {

    /**
     * Assigned only in updateBookingDetailsUINew, from the new booking card's cancel layout.
     */
    private var cancelButton: View? = null
    /**
     * Assigned only in updateBookingDetailsUINew. It stays null for subclasses that supply no new
     * booking card.
     */
    var editButton: View? = null
    /**
     * Receives every menu and card tap as a string action key plus the booking. It is taken from
     * the parent fragment in onAttach and stays null when the parent does not implement the
     * interface.
     */
    var onOptionClicked: OnOptionClick? = null
    /**
     * Defaults to the options row inside bookingDetailsBinding. When that is null, every menuFor
     * method and option listener does nothing.
     */
    open val optionsBinding: ListOptionMenuButtonBinding?
        get() = bookingDetailsBinding?.viewListOptionMenuButton

    /**
     * The view model holds the booking and its derived display values. Every render and click
     * method reads from it.
     */
    val bookingDetailViewModel by viewModel<DetailBookingViewModel>()
    internal val cardsViewModel by viewModel<CardManagementViewModel>()
    internal val bookingViewModel by viewModel<ManageBookingsViewModel>()
    /**
     * Taken from the parent fragment in onAttach. It is told whenever cards are refreshed or
     * removed.
     */
    internal var cardUnlinkedListener: CardUnlinkedListener? = null
    val commonEventUtility by inject<CommonEventUtility>()
    /**
     * Dismissed, when set, each time the card list changes, so a stale pay sheet does not stay
     * open.
     */
    internal var payWithCardSheet: PayWithCardBottomSheet? = null
    /**
     * Starts true. refreshCardsCallback clears it on every call, whatever the refresh flag is.
     */
    internal var openCardLinkedPopUp = true

    /**
     * The four bindings below default to null. A subclass overrides only the layouts it actually
     * inflates, and each section whose binding is null is skipped through safe calls.
     */
    open val bookingDetailsBinding: ViewBookingDetailBinding?
        get() = null
    open val newBookingCardBinding: BookingViewCardBinding?
        get() = null
    open val oldBookingCardBinding: DetailRestaurantCardBinding?
        get() = null
    open val viewRestaurantCardBinding: DetailViewRestaurantCardBinding?
        get() = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts share one try. If the parent does not implement OnOptionClick, the
        // ClassCastException skips the second cast. With no parent fragment at all, the non-null
        // cast fails too. In either case the exception is swallowed and the remaining listener
        // stays null.
        try {
            onOptionClicked = parentFragment as OnOptionClick?
            cardUnlinkedListener = parentFragment as CardUnlinkedListener

        } catch (_: Exception) {
        }
    }

    override fun setUp() {
        // Promos load every time. The cards load only for card variant A, so for other variants
        // the cards flow gets no request from here.
        bookingDetailViewModel.getReservationPromos()
        if(CardLinkingABTestUtility.getCardsABTestVariant() == CardLinkingABVariants.variantA){
            cardsViewModel.getCards()
        }
    }

    override fun setListeners() {
        super.setListeners()
        // Without a booking, no listener is attached, not even the down arrow. extractData must
        // therefore run before this.
        val booking = bookingDetailViewModel.booking ?: return
        binding.root.findViewById<View>(R.id.imageViewDownArrow)?.setOnSafeClickListener {
            dismissAllowingStateLoss()
        }
        optionsBinding?.linearLayoutDismiss?.setOnSafeClickListener {
            onOptionClicked?.onOptionClicked("dismissCell", booking)
        }
        optionsBinding?.linearLayoutInfo?.setOnSafeClickListener {
            onOptionClicked?.onOptionClicked("viewCell", booking)
        }
        optionsBinding?.linearLayoutUploadReceipt?.setOnSafeClickListener {
            onOptionClicked?.onOptionClicked("uploadAnotherCell", booking)
        }

        // Book again and View restaurant also pass the view model's opening source, derived from
        // the booking status.
        optionsBinding?.linearLayoutBookAgain?.setOnSafeClickListener {
            onOptionClicked?.onOptionClicked(
                "bookAgainCell",
                booking,
                bookingDetailViewModel.getRDPOpeningSource(booking.status)

            )
        }
        optionsBinding?.linearLayoutForgotReceipt?.setOnSafeClickListener {
            onOptionClicked?.onOptionClicked("forgotReceiptCell", booking)
        }
        // The third argument is isGuestInvited, which is true when the invitee list is null or
        // empty. So a booking with no invitees sends true.
        optionsBinding?.linearLayoutCancel?.setOnSafeClickListener {
            onOptionClicked?.onOptionClicked(
                "cancelCell",
                booking,
                bookingDetailViewModel.bookingReservationInviteeList
                    .isGuestInvited()
            )
        }
        optionsBinding?.linearLayoutEdit?.setOnSafeClickListener {
            // The menu's edit passes false, true. The card's edit button further down passes
            // false, false, so the parent can tell the two entry points apart.
            onOptionClicked?.onOptionClicked("editCell", booking, false, true)
        }
        optionsBinding?.linearLayoutGetDirection?.setOnSafeClickListener {
            onOptionClicked?.onOptionClicked("getDirectionCell", booking)
        }
        optionsBinding?.linearLayoutAddToCalendar?.setOnSafeClickListener {
            onOptionClicked?.onOptionClicked("addToCalendarCell", booking)
        }
        optionsBinding?.linearLayoutDidNotGo?.setOnSafeClickListener {
            onOptionClicked?.onOptionClicked("didNotGoCell", booking)
        }
        optionsBinding?.linearLayoutViewReceipt?.setOnSafeClickListener {
            onOptionClicked?.onOptionClicked("viewReceiptCell", booking)
        }
        viewRestaurantCardBinding?.buttonViewRestaurant?.setOnSafeClickListener {
            onOptionClicked?.onOptionClicked(
                "viewRestaurant",
                booking,
                bookingDetailViewModel.getRDPOpeningSource(booking.status)
            )
        }
        optionsBinding?.linearLayoutMenu?.setOnSafeClickListener {
            onOptionClicked?.onOptionClicked("viewMenu", booking)
        }
        // cancelButton and editButton are set only by updateBookingDetailsUINew. These two
        // listeners attach only if that method ran before setListeners; otherwise the safe call
        // skips them.
        cancelButton?.setOnSafeClickListener {
            onOptionClicked?.onOptionClicked(
                "cancelCell",
                booking,
                bookingDetailViewModel.bookingReservationInviteeList
                    .isGuestInvited()
            )
        }

        editButton?.setOnSafeClickListener {
            onOptionClicked?.onOptionClicked("editCell", booking, false, false)
        }
        bookingDetailsBinding?.viewReferralSectionWalkIn?.buttonReferFriend?.setOnSafeClickListener {
            // The refer tap is logged before the SMS app is opened.
            commonEventUtility.logReferClickEvent(
                source = "walk_in_confirmation_screen"
            )
            try {
                // Opens an SMS composer with the referral link as body. When no app handles sms:,
                // startActivity throws ActivityNotFoundException, which is recorded to Crashlytics
                // instead of crashing.
                val smsIntent = Intent(Intent.ACTION_VIEW, Uri.parse("sms:"))
                smsIntent.putExtra("sms_body", Session.userReferralLink)
                startActivity(smsIntent)
            } catch (e: ActivityNotFoundException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

        }
        newBookingCardBinding?.layoutLinkCard?.setOnSafeClickListener {
            // Shows the education dialog first. Fidel starts and the CTA is logged only when the
            // dialog's callback reports true.
            val cardLinkingEducationBottomSheet = CardLinkingEducationDialog.newInstance(true,
                CommonEventConstants.LinkCreditCardCTAEventSourceAttributes.bookingConfirmationScreen){
                    shouldOpenCardLinking: Boolean ->
                if(shouldOpenCardLinking) {
                    // activity is cast to a non-null Activity, so this throws if the fragment is
                    // detached when the callback fires.
                    Fidel.start(activity as Activity)
                    commonEventUtility.sendLinkCreditCardCTA(
                        CommonEventConstants.LinkCreditCardCTAEventSourceAttributes.bookingConfirmationScreen
                    )
                }
            }
            openDialogSheet(cardLinkingEducationBottomSheet, "CardLinkingEducationDialog")
        }

        newBookingCardBinding?.layoutCardDetailsCard?.setOnSafeClickListener {
            // An expired card sends the user straight back into Fidel to link again. Otherwise the
            // manage-cards sheet opens.
            if (LinkedCardView.isCardExpired()) {
                Fidel.start(activity as Activity)
                commonEventUtility.sendLinkCreditCardCTA(
                    CommonEventConstants.LinkCreditCardCTAEventSourceAttributes.bookingConfirmationScreen
                )
            } else {
                val bottomSheet =
                    ManageCardsBottomSheet.newInstance { isCardRemoved ->
                        payWithCardSheet?.dismissAllowingStateLoss()
                        // refreshCardsCallback already forwards the flag to cardUnlinkedListener,
                        // so the next line makes the parent receive it a second time.
                        refreshCardsCallback(isCardRemoved)
                        cardUnlinkedListener?.refreshCardsCallback(isCardRemoved)
                    }
                openBottomSheet(bottomSheet, "ManageCardsBottomSheet")
            }
        }
    }

    /**
     * Clears openCardLinkedPopUp, and reloads cards with getCards(true) only when shouldRefresh is
     * true. It always forwards the flag to the parent listener, so with false the parent is still
     * told even though nothing reloads here.
     */
    internal fun refreshCardsCallback(shouldRefresh: Boolean = true) {
        openCardLinkedPopUp = false
        if(shouldRefresh){
            cardsViewModel.getCards(true)
        }
        cardUnlinkedListener?.refreshCardsCallback(shouldRefresh)
    }

    internal fun onRewardMethodClick() {
        // Does nothing when no booking is loaded. Otherwise it opens the reward method picker for
        // that booking.
        val booking = bookingDetailViewModel.booking ?: return
        val bottomSheet = RewardMethodSelectionBottomSheet.newInstance(booking)
        openBottomSheet(bottomSheet, "RewardMethodSelectionBottomSheet")
    }

    /**
     * PayWithCardBottomSheet calls this. It has the same effect as tapping the link-card row:
     * Fidel starts and the CTA is logged with the booking confirmation source.
     */
    override fun onAddNewCardClick() {
        Fidel.start(activity as Activity)
        commonEventUtility.sendLinkCreditCardCTA(
            CommonEventConstants.LinkCreditCardCTAEventSourceAttributes.bookingConfirmationScreen
        )
    }

    /**
     * Has the same flow as the card details tap. The pay sheet is dismissed, the cards are
     * refreshed when a card was removed, and the parent is notified.
     */
    override fun onMangeCardClick() {
        val bottomSheet = ManageCardsBottomSheet.newInstance { isRemoved ->
            payWithCardSheet?.dismissAllowingStateLoss()
            refreshCardsCallback(isRemoved)
            cardUnlinkedListener?.refreshCardsCallback(isRemoved)
        }
        openBottomSheet(bottomSheet, "ManageCardsBottomSheet")
    }

    override fun setObservers() {
        // This collector and the promo one run for the whole lifecycleScope, not only while
        // started. Results are handled even when the sheet is in the background.
        lifecycleScope.launch(Dispatchers.Main) {
            bookingDetailViewModel.cancelBooking.collectLatest { // FUTURE BE CAREFUL OF COLLECT LATEST. WILL NOT COLLECT ALL TIME.
                when (it) {
                    // A failure posts the server message, or the bad-network text when the message
                    // is null. Loading is ignored.
                    is Resource.Failure -> {
                        bookingDetailViewModel.shouldDismiss.postValue(it.throwable.message ?: getString(R.string.bad_network_desc))
                    }
                    is Resource.Success -> {
                        // A successful cancel closes the sheet directly. The failure message, by
                        // contrast, is posted for whoever observes shouldDismiss.
                        dismiss()
                    }
                    else -> Unit
                }
            }
        }
        lifecycleScope.launch(Dispatchers.Main) {
            bookingDetailViewModel.observableReservationPromo.collectLatest {
                // Views are only ever shown here. An empty promo list leaves them as they are and
                // does not hide views that are already shown.
                val promoList = it.toList()
                if (promoList.isNotEmpty()) {
                    showReservationPromoViews()
                }
            }
        }
        lifecycleScope.launch {
            // Collection restarts each time the sheet reaches STARTED. Each cards emission re-runs
            // the whole new-card render, including the menu state and the edit and cancel buttons.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                cardsViewModel.cardsListResponseFlow.collectLatest {
                    updateBookingDetailsUINew()
                }
            }
        }

        // When a card gets linked, an open pay sheet is dismissed and cards are reloaded with a
        // forced refresh.
        CardLinkedUtility.getCardLinkedCallback(lifecycleScope){
            payWithCardSheet?.dismissAllowingStateLoss()
            refreshCardsCallback(true)
        }

        // The callback delivers a pair; only its first element is passed on as the new reward
        // method.
        RewardMethodUtility.getRewardSelectedCallback(lifecycleScope) {
            bookingDetailViewModel.updateBookingRewardMethod(
                it.first
            )
        }
    }

    /**
     * Returns true exactly when the list is null or empty. For example, null gives true, an empty
     * list gives true, and a list with one invitee gives false.
     */
    private fun List<ReservationInviteeDTO>?.isGuestInvited(): Boolean {
        val filteredList = this
        return filteredList.isNullOrEmpty()
    }

    /**
     * Keeps only invitees with Status.PENDING. A null list yields an empty list rather than null.
     */
    fun List<ReservationInviteeDTO>?.getPendingGuestList(): List<ReservationInviteeDTO> {
        return this?.filter { it.status == Status.PENDING } ?: emptyList()
    }

    /**
     * Counts invitees with Status.ACCEPTED. For example, statuses PENDING, ACCEPTED, ACCEPTED give
     * 2, and a null list gives 0.
     */
    fun List<ReservationInviteeDTO>?.calculateGuestAcceptedStatus(): Int {
        return (this ?: emptyList()).count { it.status == Status.ACCEPTED }
    }

    /**
     * Both views use safe calls, so this does nothing when no new booking card binding is
     * supplied.
     */
    internal fun showReservationPromoViews() {
        newBookingCardBinding?.roundShapePromoLayout?.show()
        newBookingCardBinding?.plusSign?.show()
    }

    /**
     * Has an empty body, so the menu keeps whatever visibility the layout or an earlier menuFor
     * call left.
     */
    internal fun menuForInProgress() {
    }

    /**
     * Each menuFor method below sets every row explicitly. Switching state therefore fully
     * overwrites the previous state's menu. Here only directions and menu stay visible.
     */
    internal fun menuForUpcomingUnconfirmed() {
        optionsBinding?.linearLayoutDismiss?.gone()
        optionsBinding?.linearLayoutInfo?.gone()
        optionsBinding?.linearLayoutAddToShareable?.gone()
        optionsBinding?.linearLayoutUploadReceipt?.gone()
        optionsBinding?.linearLayoutBookAgain?.gone()
        optionsBinding?.linearLayoutForgotReceipt?.gone()
        optionsBinding?.linearLayoutDidNotGo?.gone()
        optionsBinding?.linearLayoutCancel?.gone()
        optionsBinding?.linearLayoutEdit?.gone()
        optionsBinding?.linearLayoutGetDirection?.visibility = View.VISIBLE
        optionsBinding?.linearLayoutAddToCalendar?.gone()
        optionsBinding?.linearLayoutViewReceipt?.gone()
        optionsBinding?.linearLayoutMenu?.visibility = View.VISIBLE
    }

    /**
     * Shows the same rows as the unconfirmed state: directions and menu.
     */
    internal fun menuForUpcomingConfirmed() {
        optionsBinding?.linearLayoutDismiss?.gone()
        optionsBinding?.linearLayoutInfo?.gone()
        optionsBinding?.linearLayoutAddToShareable?.gone()
        optionsBinding?.linearLayoutUploadReceipt?.gone()
        optionsBinding?.linearLayoutBookAgain?.gone()
        optionsBinding?.linearLayoutForgotReceipt?.gone()
        optionsBinding?.linearLayoutDidNotGo?.gone()
        optionsBinding?.linearLayoutCancel?.gone()
        optionsBinding?.linearLayoutEdit?.gone()
        optionsBinding?.linearLayoutGetDirection?.visibility = View.VISIBLE
        optionsBinding?.linearLayoutAddToCalendar?.gone()
        optionsBinding?.linearLayoutViewReceipt?.gone()
        optionsBinding?.linearLayoutMenu?.visibility = View.VISIBLE
    }

    /**
     * Hides every row, leaving the options menu empty.
     */
    internal fun menuForUploadReceipt() {
        optionsBinding?.linearLayoutDismiss?.gone()
        optionsBinding?.linearLayoutInfo?.gone()
        optionsBinding?.linearLayoutAddToShareable?.gone()
        optionsBinding?.linearLayoutUploadReceipt?.gone()
        optionsBinding?.linearLayoutBookAgain?.gone()
        optionsBinding?.linearLayoutForgotReceipt?.gone()
        optionsBinding?.linearLayoutDidNotGo?.gone()
        optionsBinding?.linearLayoutCancel?.gone()
        optionsBinding?.linearLayoutEdit?.gone()
        optionsBinding?.linearLayoutGetDirection?.gone()
        optionsBinding?.linearLayoutAddToCalendar?.gone()
        optionsBinding?.linearLayoutViewReceipt?.gone()
        optionsBinding?.linearLayoutMenu?.gone()

    }

    /**
     * Book again is always shown. View receipt appears only when the booking has no card attached.
     */
    internal fun menuForRewardPending() {
        optionsBinding?.linearLayoutDismiss?.gone()
        optionsBinding?.linearLayoutInfo?.gone()
        optionsBinding?.linearLayoutAddToShareable?.gone()
        optionsBinding?.linearLayoutUploadReceipt?.gone()
        optionsBinding?.linearLayoutBookAgain?.visibility = View.VISIBLE
        optionsBinding?.linearLayoutForgotReceipt?.gone()
        optionsBinding?.linearLayoutDidNotGo?.gone()
        optionsBinding?.linearLayoutCancel?.gone()
        optionsBinding?.linearLayoutEdit?.gone()
        optionsBinding?.linearLayoutGetDirection?.gone()
        optionsBinding?.linearLayoutAddToCalendar?.gone()
        // A null card shows the receipt row; any linked card hides it.
        optionsBinding?.linearLayoutViewReceipt?.visibility =
            if (bookingDetailViewModel.booking?.card == null) View.VISIBLE else View.GONE
        optionsBinding?.linearLayoutMenu?.gone()
    }

    /**
     * Uses the same layout as reward pending: book again, plus view receipt when there is no card.
     */
    internal fun menuForReceiptNeeded() {
        optionsBinding?.linearLayoutDismiss?.gone()
        optionsBinding?.linearLayoutInfo?.gone()
        optionsBinding?.linearLayoutAddToShareable?.gone()
        optionsBinding?.linearLayoutUploadReceipt?.gone()
        optionsBinding?.linearLayoutBookAgain?.visibility = View.VISIBLE
        optionsBinding?.linearLayoutForgotReceipt?.gone()
        optionsBinding?.linearLayoutDidNotGo?.gone()
        optionsBinding?.linearLayoutCancel?.gone()
        optionsBinding?.linearLayoutEdit?.gone()
        optionsBinding?.linearLayoutGetDirection?.gone()
        optionsBinding?.linearLayoutAddToCalendar?.gone()
        optionsBinding?.linearLayoutViewReceipt?.visibility =
            if (bookingDetailViewModel.booking?.card == null) View.VISIBLE else View.GONE
        optionsBinding?.linearLayoutMenu?.gone()
    }

    /**
     * Uses the same layout as reward pending: book again, plus view receipt when there is no card.
     */
    internal fun menuForRewardRejected() {
        optionsBinding?.linearLayoutDismiss?.gone()
        optionsBinding?.linearLayoutInfo?.gone()
        optionsBinding?.linearLayoutAddToShareable?.gone()
        optionsBinding?.linearLayoutUploadReceipt?.gone()
        optionsBinding?.linearLayoutBookAgain?.visibility = View.VISIBLE
        optionsBinding?.linearLayoutForgotReceipt?.gone()
        optionsBinding?.linearLayoutDidNotGo?.gone()
        optionsBinding?.linearLayoutCancel?.gone()
        optionsBinding?.linearLayoutEdit?.gone()
        optionsBinding?.linearLayoutGetDirection?.gone()
        optionsBinding?.linearLayoutAddToCalendar?.gone()
        optionsBinding?.linearLayoutViewReceipt?.visibility =
            if (bookingDetailViewModel.booking?.card == null) View.VISIBLE else View.GONE
        optionsBinding?.linearLayoutMenu?.gone()

    }

    /**
     * Has an empty body, so the menu keeps its previous visibility in this state.
     */
    internal fun menuForRewardMissing() {

    }

    /**
     * Uses the same layout as reward pending: book again, plus view receipt when there is no card.
     */
    internal fun menuForRewardEarned() {
        optionsBinding?.linearLayoutDismiss?.gone()
        optionsBinding?.linearLayoutInfo?.gone()
        optionsBinding?.linearLayoutAddToShareable?.gone()
        optionsBinding?.linearLayoutUploadReceipt?.gone()
        optionsBinding?.linearLayoutBookAgain?.visibility = View.VISIBLE
        optionsBinding?.linearLayoutForgotReceipt?.gone()
        optionsBinding?.linearLayoutDidNotGo?.gone()
        optionsBinding?.linearLayoutCancel?.gone()
        optionsBinding?.linearLayoutEdit?.gone()
        optionsBinding?.linearLayoutGetDirection?.gone()
        optionsBinding?.linearLayoutAddToCalendar?.gone()
        optionsBinding?.linearLayoutViewReceipt?.visibility =
            if (bookingDetailViewModel.booking?.card == null) View.VISIBLE else View.GONE
        optionsBinding?.linearLayoutMenu?.gone()
    }

    /**
     * Shows only book again, and relabels it with the next-meal rewards text. Only this method
     * sets that label; none of the others resets it.
     */
    internal fun menuForNoBookingTransaction() {
        optionsBinding?.linearLayoutDismiss?.gone()
        optionsBinding?.linearLayoutInfo?.gone()
        optionsBinding?.linearLayoutAddToShareable?.gone()
        optionsBinding?.linearLayoutUploadReceipt?.gone()
        optionsBinding?.linearLayoutBookAgain?.visibility = View.VISIBLE
        optionsBinding?.textViewBookAgain?.text = optionsBinding?.linearLayoutBookAgain?.resources?.getString(
            R.string.book_your_next_meal_for_more_rewards)
        optionsBinding?.linearLayoutForgotReceipt?.gone()
        optionsBinding?.linearLayoutDidNotGo?.gone()
        optionsBinding?.linearLayoutCancel?.gone()
        optionsBinding?.linearLayoutEdit?.gone()
        optionsBinding?.linearLayoutGetDirection?.gone()
        optionsBinding?.linearLayoutAddToCalendar?.gone()
        optionsBinding?.linearLayoutViewReceipt?.gone()
        optionsBinding?.linearLayoutMenu?.gone()
    }

    /**
     * Stores the booking under the BOOKING key into the view model. On API 33 and up, the typed
     * getSerializable is used; older versions use a safe cast. A null bundle, a missing key or a
     * value of another type all leave the booking null.
     */
    fun extractData(arguments: Bundle?) {
        bookingDetailViewModel.booking = arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(BOOKING, Booking::class.java)
            } else {
                getSerializable(BOOKING) as? Booking
            }
        }
    }


    /**
     * madeABooking is reset before the base dismissal runs, so the flag never outlives this sheet.
     */
    override fun onDismiss(dialog: DialogInterface) {
        bookingDetailViewModel.madeABooking = false
        super.onDismiss(dialog)
    }

    /**
     * Implemented by the parent fragment to hear when the card list should refresh.
     */
    interface CardUnlinkedListener {
        fun refreshCardsCallback(shouldRefresh: Boolean)
    }

    companion object {
        /**
         * The argument key that extractData reads the serialized booking from.
         */
        const val BOOKING = "booking"
    }

    /**
     * Renders the older card layout, then applies the state menu and the referral texts. It
     * returns at once without a booking, which skips the menu and referral updates too.
     */
    fun updateBookingDetailsUIOld() {
        val booking = bookingDetailViewModel.booking ?: return
        oldBookingCardBinding?.apply {
            textViewRestaurantName.text = bookingDetailViewModel.restaurantName
            textViewDate.text = SeatedDateTimeUtils.getDateAndTimeStringFromDate(
                bookingDetailViewModel.bookingTime,
                "h:mm a",
                "EE, MMM d",
                " at",
                false,
                false,
                false
            )
            if (booking.reservationType == BookingType.walk_in) {
                // For walk-ins, the general date text is replaced by the start date joined to the
                // walk-in range. If parseServerDate returns null, the text begins with "null, "
                // followed by the range. If walkInRange is null, the event is recorded to
                // Crashlytics and the general date text stays.
                booking.walkInRange?.let { walkInRange ->
                    val date = SeatedDateTimeUtils.parseServerDate(booking.startTimeAsIfUTC, isUTC = false)?.let {
                        SeatedDateTimeUtils.convertDateToString(it, "EE, MMM d", false, isUTC = false)
                    }
                    textViewDate.text = "$date, $walkInRange"
                } ?: FirebaseCrashlytics.getInstance()
                    .recordException(Throwable("WalkIn In Range null for business ${booking.restaurant.id}, BookingId:${booking.id}"))
            }

            // The two lists run in parallel: the second gives one int per text piece, so the type
            // gets 1 and the party-size suffix gets 0.
            textViewTypeAndPerson.text = SeatedUtils.makeSpannableText(
                arrayListOf(
                    bookingDetailViewModel.reservationsType,
                    " for ${bookingDetailViewModel.partySize} People"
                ),
                arrayListOf(
                    1,
                    0
                ),
                null
            )

            // The percentage, percent sign, line break and label each get one int and one float
            // from the lists that follow.
            textViewRewardPercentage.text = SeatedUtils.makeSpannableText(
                arrayListOf(
                    bookingDetailViewModel.percentage, "%", "\n", "REWARD"
                ),
                arrayListOf(
                    1, 1, 1, 1
                ),
                arrayListOf(
                    1.3f, 1.0f, 1.0f, 0.5f
                )
            )

            imageViewAddToShareable.setOnSafeClickListener {
            }
        }


        // Passes ten menu functions in a fixed positional order. The view model decides which of
        // them to call, so the lambda order must match its parameter order.
        bookingDetailViewModel.updateView(
            {
                menuForUpcomingUnconfirmed()
            },
            {
                menuForUpcomingConfirmed()
            },
            {
                menuForInProgress()
            },
            {
                menuForUploadReceipt()
            },
            {
                menuForRewardPending()
            },
            {
                menuForReceiptNeeded()
            },
            {
                menuForRewardRejected()
            },
            {
                menuForNoBookingTransaction()
            },
            {
                menuForRewardMissing()
            }, {
                menuForRewardEarned()
            })
        // The amount goes through toInt() before formatting, so all three referral strings show a
        // whole-number amount.
        val userReferralGiverAmount = bookingDetailViewModel.userReferralGiverAmount.toInt().toString()
        bookingDetailsBinding?.viewReferralSection?.referralAmount?.text =
            resources.getString(R.string.referral_giver_amount, userReferralGiverAmount)
        bookingDetailsBinding?.viewReferralSection?.referralFirstText?.text =
            resources.getString(R.string.get_referral_giver_amount_invite, userReferralGiverAmount)
        bookingDetailsBinding?.viewReferralSectionWalkIn?.referralFirstTextWalkIn?.text =
            resources.getString(R.string.get_referral_giver_amount_refer, userReferralGiverAmount)
    }

    /**
     * Runs on every cards emission, so it must be safe to repeat. It first captures and shows the
     * edit and cancel layouts, then fills the texts only when a booking exists. The menu and
     * referral updates run even without a booking.
     */
    fun updateBookingDetailsUINew() {
        newBookingCardBinding?.apply {
            // Scales the reward section to 77 percent in both directions. Setting the scale again
            // on later calls has no further effect.
            rewardSectionLayout.scaleX = 0.77f
            rewardSectionLayout.scaleY = 0.77f
            editButton = editBookingLayout
            cancelButton = cancelBookingLayout
            editButton?.show()
            cancelButton?.show()
            editCancelLayout?.show()
            val booking = bookingDetailViewModel.booking
            if (booking != null) {
                textViewRestaurantName.text = bookingDetailViewModel.restaurantName
                textViewSeatingPreference.text = bookingDetailViewModel.reservationsType
                textViewDateTime.text = SeatedDateTimeUtils.getDateAndTimeStringFromDate(
                    bookingDetailViewModel.bookingTime,
                    "h:mm a",
                    "EE, MMM d",
                    " at",
                    false,
                    false,
                    false
                )
                // Walk-ins replace the seating text with the walk-in label, show only the date in
                // the date field, and put the range in its own time field. If walkInRange is null,
                // the date and time fields keep their general values and a Crashlytics record is
                // sent.
                if (booking.reservationType == BookingType.walk_in) {
                    textViewSeatingPreference.text = resources.getString(R.string.walkin_no_reservation)
                    booking.walkInRange?.let { walkInRange ->
                        textViewDateTime.text = SeatedDateTimeUtils.parseServerDate(booking.startTimeAsIfUTC, isUTC = false)?.let {
                            SeatedDateTimeUtils.convertDateToString(it, "EE, MMM d", false, isUTC = false)
                        }
                        textViewWalkInTime.text = walkInRange
                    } ?: FirebaseCrashlytics.getInstance()
                        .recordException(Throwable("WalkIn In Range null for business ${booking.restaurant.id}, BookingId:${booking.id}"))
                }
                // Party size and percentage are passed as format arguments to the localized
                // strings.
                textViewPartySize.text = resources.getString(R.string.party_size_guests, bookingDetailViewModel.partySize)
                textViewRewardValue.text = resources.getString(R.string.percentage, bookingDetailViewModel.percentage)
                textViewRewardText.text = resources.getString(R.string.rewardvalue)
            }
        }
        // Uses the same state dispatch as the old render, with the ten menu functions in the same
        // positional order.
        bookingDetailViewModel.updateView(
            {
                menuForUpcomingUnconfirmed()
            },
            {
                menuForUpcomingConfirmed()
            },
            {
                menuForInProgress()
            },
            {
                menuForUploadReceipt()
            },
            {
                menuForRewardPending()
            },
            {
                menuForReceiptNeeded()
            },
            {
                menuForRewardRejected()
            },
            {
                menuForNoBookingTransaction()
            },
            {
                menuForRewardMissing()
            }, {
                menuForRewardEarned()
            })
        // Uses the same whole-number referral amount and the same three referral texts as the old
        // render.
        val userReferralGiverAmount = bookingDetailViewModel.userReferralGiverAmount.toInt().toString()
        bookingDetailsBinding?.viewReferralSection?.referralAmount?.text =
            resources.getString(R.string.referral_giver_amount, userReferralGiverAmount)
        bookingDetailsBinding?.viewReferralSection?.referralFirstText?.text =
            resources.getString(R.string.get_referral_giver_amount_invite, userReferralGiverAmount)
        bookingDetailsBinding?.viewReferralSectionWalkIn?.referralFirstTextWalkIn?.text =
            resources.getString(R.string.get_referral_giver_amount_refer, userReferralGiverAmount)
    }

}
