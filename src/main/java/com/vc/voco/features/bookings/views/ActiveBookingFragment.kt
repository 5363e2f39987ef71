/*
 * Shows the user's active bookings in a pull-to-refresh list and turns taps on a booking into
 * bottom sheets, external intents, chat or analytics events. Fragment arguments go to the view
 * model in setUp, and the list adapter built in setListeners calls back into showOptionMenu,
 * showDetail, onOptionClick and onUploadReceiptAlertClick. Results that arrive later as LiveData
 * (post-booking, deep link, restaurant, dismissal) are handled in setObservers, and each handler
 * hides the progress bar. Detail sheets are chosen by the view model through the bottomSheetFor…
 * callbacks, which store the sheet in detailBottomSheet and return its fragment tag. The sheet
 * listener methods close the open sheets and refetch the list.
 */
package com.vc.voco.features.bookings.views

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.dranebex.ui.Dranebex
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.models.Booking
import com.vc.voco.core.models.BookingType
import com.vc.voco.core.models.Restaurant
import com.vc.voco.core.models.toDataBooking
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.recyclerView.items.LoadingItem
import com.vc.voco.core.utils.AppRefreshUtility
import com.vc.voco.core.utils.SeatedDateTimeUtils
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeUtility
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility
import com.vc.voco.core.utils.userEventsUtility.UserEventsUtility
import com.vc.voco.core.views.SeatedMessageDialog
import com.vc.voco.features.bookings.viewmodels.ActiveBookingViewModel
import com.vc.voco.features.bookings.views.adapters.BookingRecyclerViewAdapter
import com.vc.voco.features.bookings.views.bottomsheets.CancelBookingBottomSheet
import com.vc.voco.features.bookings.views.bottomsheets.DetailBookingBottomSheet
import com.vc.voco.features.bookings.views.bottomsheets.DetailReceiptNeededBottomSheet
import com.vc.voco.features.bookings.views.bottomsheets.DetailRewardEarnedBottomSheet
import com.vc.voco.features.bookings.views.bottomsheets.DetailRewardPendingBottomSheet
import com.vc.voco.features.bookings.views.bottomsheets.DetailRewardRejectedBottomSheet
import com.vc.voco.features.bookings.views.bottomsheets.DetailUploadReceiptBottomSheet
import com.vc.voco.features.bookings.views.bottomsheets.DidNotGoBottomSheet
import com.vc.voco.features.bookings.views.bottomsheets.ForgetReceiptBottomSheet
import com.vc.voco.features.bookings.views.bottomsheets.OptionMenuBottomSheet
import com.vc.voco.features.bookings.views.bottomsheets.RejectionReasonsFreePassBottomSheet
import com.vc.voco.features.bookings.views.bottomsheets.RejectionReasonsHardRejectionBottomSheet
import com.vc.voco.features.bookings.views.bottomsheets.RejectionReasonsSoftRejectionBottomSheet
import com.vc.voco.features.bookings.views.bottomsheets.ViewReceiptBottomSheet
import com.vc.voco.features.search.views.bottomsheets.PendingReservationConfirmedBottomSheet
import com.vc.voco.features.search.views.bottomsheets.ReservationConfirmedBottomSheet
import com.vc.voco.features.search.views.bottomsheets.RestaurantDetailPageBottomSheet
import com.vc.voco.features.search.views.bottomsheets.WalkInNowConfirmedBottomSheet
import com.vc.voco.features.uploadreceipt.views.bottomsheet.BookingReceiptUploadedBottomSheet
import com.vc.voco.features.uploadreceipt.views.bottomsheet.RestaurantFeedbackBottomSheet
import com.vc.voco.features.uploadreceipt.views.bottomsheet.UploadBookingReceiptBottomSheet
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ActiveBookingFragment : SeatedBaseFragment<ViewDataBinding>(), KoinComponent,
    CancelBookingBottomSheet.Listener, OnOptionClick,
    BookingReceiptUploadedBottomSheet.Listener,
    ForgetReceiptBottomSheet.Listener, UploadBookingReceiptBottomSheet.Listener,
    RejectionReasonsSoftRejectionBottomSheet.Listener {

    /**
     * Set by callers outside this class; while true, every onResume refetches the booking list.
     */
    var isBookingSwitched = false

    /**
     * Created in setListeners, so it is uninitialised until then.
     */
    internal lateinit var adapter: BookingRecyclerViewAdapter
    /**
     * Looks the view up again on each access; requireView throws if the fragment's view does not
     * exist yet or has been destroyed.
     */
    internal val recyclerViewActiveBooking: RecyclerView get() = requireView().findViewById(R.id.recyclerViewActiveBooking)
    internal val pullToRefresh: SwipeRefreshLayout get() = requireView().findViewById(R.id.pullToRefresh)
    override fun getLayout(): Int = R.layout.fragment_active_booking

    private val viewModel: ActiveBookingViewModel by inject()
    override fun getViewModelObject(): ActiveBookingViewModel {
        return viewModel
    }

    override fun onCancel() {

    }

    private val userEventsUtility: UserEventsUtility by inject()
    private val amplitudeUtility by inject<AmplitudeUtility>()

    private var optionMenuBottomSheet: OptionMenuBottomSheet? = null
    private var detailBottomSheet: DetailBookingBottomSheet? = null
    /**
     * Written in setUp from the "receiptUploaded" argument and read in initViews, so setUp must
     * run before initViews for the flag to take effect.
     */
    private var showReceiptUploadedBottomSheet = false

    /**
     * Missing arguments leave reservationId and booking null and the flag false. The nullable
     * casts still throw if a key holds a value of another type.
     */
    override fun setUp(view: View, savedInstanceState: Bundle?) {
        val reservationId = arguments?.getSerializable(RESERVATION_ID) as String?
        val booking = arguments?.getSerializable(BOOKING) as Booking?
        showReceiptUploadedBottomSheet = arguments?.getBoolean("receiptUploaded") ?: false
        // The data must be set before fetchReservation so the fetch can use it.
        viewModel.setData(reservationId, booking)
        viewModel.fetchReservation()
    }

    override fun setListeners(view: View) {
        // Starts with a single loading placeholder, which ActiveBookingListObserver replaces once
        // activeBookingList emits. The option lambda leaves isGuestInvited and isFromEditCell at
        // their defaults (true and false).
        adapter = BookingRecyclerViewAdapter(
            listOf(LoadingItem()),
            ::showOptionMenu,
            ::showDetail,
            { action, booking -> onOptionClick(action, booking) },
            this::onUploadReceiptAlertClick
        )
        recyclerViewActiveBooking.layoutManager = LinearLayoutManager(activity)
        recyclerViewActiveBooking.adapter = adapter
        // A pull refetches the list and keeps the spinner showing. Nothing in this class clears
        // isRefreshing.
        pullToRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                viewModel.fetchData()
                pullToRefresh.isRefreshing = true
            }
        })
        // Initial load. The reservation fetch in setUp is a separate request.
        viewModel.fetchData()
    }

    /**
     * Does nothing while the fragment is detached. The reference is kept so closeBottomSheets can
     * dismiss this menu later.
     */
    private fun showOptionMenu(booking: Booking) {
        activity?.let {
            optionMenuBottomSheet = OptionMenuBottomSheet.getInstance(booking, this)
            openBottomSheet(optionMenuBottomSheet!!, "booking_option_menu_bottom_sheet")
        }
    }

    override fun setObservers(view: View) {
        viewModel.activeBookingList.observe(
            viewLifecycleOwner,
            ActiveBookingListObserver(this)
        )

        // Each observer below follows the same pattern: a null error means value must be non-null
        // (the !! throws otherwise), the error is cast to SeatedNetworkErrorModel, and
        // hideProgressBar runs on both paths.
        viewModel.bookingFromPostBooking.observe(viewLifecycleOwner, Observer {
            if (it.error == null) {
                // setupBottomSheet is expected to call one of these eight callbacks, which sets
                // detailBottomSheet, and to return the tag that openReservationSheet needs.
                activity?.let { _ ->
                    openReservationSheet(
                        viewModel.setupBottomSheet(
                            it.value!!,
                            AmplitudeConstants.BookingDetailsScreenViewedSource.post_booking.name,
                            this::bottomSheetForUpcomingConfirmed, this::bottomSheetForUpcomingWalkIn,
                            this::bottomSheetForUpcomingUnConfirmed, this::bottomSheetForUploadReceipt,
                            this::bottomSheetForReceiptNeeded, this::bottomSheetForRewardPending,
                            this::bottomSheetForRewardEarned, this::bottomSheetForRewardRejected
                        )
                    )
                }
            } else {
                doOnError(it.error as SeatedNetworkErrorModel, null)
            }
            hideProgressBar()
        })

        // Same flow as the post-booking result, but the screen-viewed event is reported with the
        // deep_link source.
        viewModel.bookingFromDeepLink.observe(viewLifecycleOwner, Observer {
            if (it.error == null) {
                activity?.let { _ ->
                    openReservationSheet(
                        viewModel.setupBottomSheet(
                            it.value!!,
                            AmplitudeConstants.BookingDetailsScreenViewedSource.deep_link.name,
                            this::bottomSheetForUpcomingConfirmed, this::bottomSheetForUpcomingWalkIn,
                            this::bottomSheetForUpcomingUnConfirmed, this::bottomSheetForUploadReceipt,
                            this::bottomSheetForReceiptNeeded, this::bottomSheetForRewardPending,
                            this::bottomSheetForRewardEarned, this::bottomSheetForRewardRejected
                        )
                    )
                }
            } else {
                doOnError(it.error as SeatedNetworkErrorModel, null)
            }
            hideProgressBar()
        })

        // Result of viewModel.getBusiness, which "bookAgainCell" and "viewRestaurant" start after
        // showing the progress bar that is hidden here.
        viewModel.restaurantObservable.observe(viewLifecycleOwner, Observer {
            if (it.error == null) {
                openBottomSheet(
                    RestaurantDetailPageBottomSheet.newInstance(it.value!!),
                    "restaurant_detail_bottom_sheet_fragment"
                )
            } else {
                doOnError(it.error as SeatedNetworkErrorModel, null)
            }
            hideProgressBar()
        })

        // Result of dismissBooking from "didNotGoCell". The list is refetched before the follow-up
        // sheet opens.
        viewModel.bookingDismissed.observe(viewLifecycleOwner, Observer
        {
            if (it.error == null) {
                updateData()
                openBottomSheet(
                    DidNotGoBottomSheet.getInstance(it.value!!),
                    "DidNotGoBottomSheet"
                )
            } else {
                doOnError(it.error as SeatedNetworkErrorModel, null)
            }
            hideProgressBar()
        })
    }

    /**
     * An empty tag means no detail sheet was chosen, so a cancellation alert is shown instead. Any
     * other tag relies on detailBottomSheet having just been set, and the !! throws if it was not.
     */
    private fun openReservationSheet(bottomSheetTag: String) {

        if (bottomSheetTag == "") {
            activity?.let {
                SeatedMessageDialog.newInstance(
                    it,
                    R.string.alert,
                    getString(R.string.cancellation_message)
                )
                    .show()
            }
        } else {
            openBottomSheet(detailBottomSheet!!, bottomSheetTag)
        }
    }

    /**
     * Opens the receipt-uploaded sheet when the fragment was created with receiptUploaded = true.
     */
    override fun initViews(view: View) {
        if (showReceiptUploadedBottomSheet) {
            openReceiptUploadedBottomSheet()
        }
    }

    /**
     * Dispatches on the action string. Unknown actions do nothing, and nothing happens while the
     * fragment has no activity. The two flags only affect "editCell" and "cancelCell".
     */
    private fun onOptionClick(
        action: String,
        booking: Booking,
        isGuestInvited: Boolean = true,
        isFromEditCell: Boolean = false
    ) {
        activity?.let {
            when (action) {
                "uploadReceipt" -> {
                    // Reset to false before the upload sheet opens, because
                    // openReceiptUploadedBottomSheet later reads this flag to tell a first upload
                    // from a re-upload.
                    viewModel.uploadReceiptAgain = false
                    openBottomSheet(
                        UploadBookingReceiptBottomSheet.getInstance(booking.toDataBooking(), false, CommonEventConstants.ReceiptUploadedOrigin.bookingsTab),
                        "UploadBookingReceiptBottomSheet"
                    )
                    amplitudeUtility.logUploadButtonTap(
                        AmplitudeConstants.Origin.ActiveBooking,
                        booking.id
                    )
                }
                "bookAgainCell" -> {
                    // The progress bar stays visible until restaurantObservable emits.
                    showProgressBar()
                    viewModel.getBusiness(booking.restaurant.id)
                    userEventsUtility.logCustomViewedEvent(
                        "EVENT_NAME_VIEWED_CONTENT",
                        "dineList"
                    )
                }

                "viewReceiptCell" -> {
                    openBottomSheet(ViewReceiptBottomSheet.getInstance(booking),"forget_receipt_bottom_sheet")
                }

                "forgotReceiptCell" -> {
                    // A forgotten receipt counts as a first upload, not a re-upload.
                    viewModel.uploadReceiptAgain = false
                    openBottomSheet(
                        ForgetReceiptBottomSheet.getInstance(booking),
                        "forget_receipt_bottom_sheet"
                    )
                }
                "getDirectionCell" -> {
                    openMap(booking.restaurant)
                }
                "inviteGuest" -> {
                    // Shares text built by the view model through the platform share intent.
                    SeatedUtils.openSharingIntent(
                        it,
                        viewModel.getText(booking)
                    )
                }
                "dismissCell" -> {
                    // Passes true for the guest-invited flag, whatever the caller's isGuestInvited
                    // value is.
                    openBottomSheet(
                        CancelBookingBottomSheet.getInstance(booking, true),
                        "CancelBookingBottomSheet"
                    )
                }
                "openDetailReasonScreenSoftRejection" -> {
                    amplitudeUtility.logApprovalRejectionSheetViewed(
                        AmplitudeConstants.Origin.ActiveBooking,
                        booking.flagName,
                        AmplitudeConstants.ApprovalRejectionType.SoftRejection,
                        booking.id
                    )
                    openBottomSheet(
                        RejectionReasonsSoftRejectionBottomSheet.newInstance(booking) { },
                        "rejection_reasons_soft_rejection_bottom_sheet"
                    )
                }
                "openDetailReasonScreenHardRejection" ->{
                    amplitudeUtility.logApprovalRejectionSheetViewed(
                        AmplitudeConstants.Origin.ActiveBooking,
                        booking.flagName.toString(),
                        AmplitudeConstants.ApprovalRejectionType.HardRejection,
                        booking.id
                    )
                    openBottomSheet(
                        RejectionReasonsHardRejectionBottomSheet.newInstance(
                            booking
                        ),
                        "rejection_reasons_hard_rejection_bottom_sheet"
                    )
                }
                "uploadAnotherCell" -> {
                    // Marks a re-upload so the confirmation sheet opened later reflects it. The
                    // upload sheet gets true for the same reason.
                    viewModel.uploadReceiptAgain = true
                    openBottomSheet(
                        UploadBookingReceiptBottomSheet.getInstance(booking.toDataBooking(), true, CommonEventConstants.ReceiptUploadedOrigin.bookingsTab),
                        "UploadBookingReceiptBottomSheet"
                    )
                    amplitudeUtility.logReUploadButtonTap(
                        AmplitudeConstants.Origin.ActiveBooking,
                        booking.id
                    )
                }
                "didNotGoCell" -> {
                    // Open sheets are closed first. The progress bar is then hidden by the
                    // bookingDismissed observer.
                    closeBottomSheets()
                    viewModel.dismissBooking(booking)
                    showProgressBar()
                }
                "viewRestaurant" -> {
                    showProgressBar()
                    viewModel.getBusiness(booking.restaurant.id)
                }
                "addToCalendarCell" -> {
                    SeatedUtils.openCalendarToAddBooking(
                        it,
                        booking.toDataBooking()
                    )
                }
                "viewMenu" -> {
                    try {
                        // An empty menu URL is skipped. If no app can handle the URL,
                        // startActivity throws and the exception is only printed.
                        if (booking.restaurant.menuUrl.length > 0) {
                            it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(booking.restaurant.menuUrl)))
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                "openDetailReasonScreenFreePass" ->{
                    amplitudeUtility.logApprovalRejectionSheetViewed(
                        AmplitudeConstants.Origin.ActiveBooking,
                        booking.flagName,
                        AmplitudeConstants.ApprovalRejectionType.ApprovalWithFreePass,
                        booking.id
                    )
                    openBottomSheet(
                        RejectionReasonsFreePassBottomSheet.newInstance(
                            booking
                        ),
                        "rejection_reasons_free_pass_bottom_sheet"
                    )
                }
                "editCell" -> {
                    // The Firebase event is logged on every edit tap, before the chat-or-sheet
                    // decision is made.
                    logModifyButtonTapConfirmedReservationEvent(booking)
                    var modifyButtonTapEventDestination =
                        AmplitudeConstants.ModifyButtonTapEventDestination.chat
                    // isFromEditCell is true only when the option menu forwards it through
                    // onOptionClicked. Direct adapter calls use the default false and report
                    // booking_details.
                    val modifyButtonTapEventSource = if (isFromEditCell) {
                        AmplitudeConstants.ModifyButtonTapEventSource.bookings_tab
                    } else AmplitudeConstants.ModifyButtonTapEventSource.booking_details
                    // Compares the parsed start time with the remotely configured minute
                    // threshold. The == true test sends a false or null result to the modification
                    // branch below.
                    if (SeatedDateTimeUtils.isInXMinutesFromCurrentTime(
                            SeatedDateTimeUtils.parseServerDate(
                                booking.startTime
                            ),
                            RemoteConfigUtility.getResModConfigThresholdMinutes().toInt()
                        ) == true
                    ) {
                        // Chat is only opened outside UAT and staging, and only when a user id
                        // exists. With a null user id nothing happens and nothing is logged.
                        if (!viewModel.isUAT() && !viewModel.isStaging()) {
                            viewModel.getUserId()?.let { userId ->
                                SeatedUtils.setupDranebexUserAttributes(it, userId)
                                Dranebex.getInstance().open()
                                amplitudeUtility.logAppChatOpened(AmplitudeConstants.ChatSource.ModifyButton)
                                userEventsUtility.logAppChatOpened(AmplitudeConstants.ChatSource.ModifyButton)
                            }
                        } else {
                            SeatedMessageDialog.newInstance(
                                it, R.string.alert,
                                "Dranebex chat is not supported on Staging"
                            ).show()
                        }

                    } else {
                        // The branch runs inside the remote-config callback. Variant A always
                        // opens the cancel sheet. Any other variant opens the soft-rejection sheet
                        // in modification mode only for an agent-approved booking that has a flag
                        // name, and the cancel sheet otherwise.
                        RemoteConfigUtility.isReservationModificationEnabled { configVariant ->
                            if (configVariant == RemoteConfigUtility.ConfigVariants.VariantA) {
                                openBottomSheet(
                                    CancelBookingBottomSheet.getInstance(booking, isGuestInvited),
                                    "CancelBookingBottomSheet"
                                )
                            } else {
                                if (booking.isApprovedByAgent && booking.flagName != null) {
                                    openBottomSheet(
                                        RejectionReasonsSoftRejectionBottomSheet.newInstance(
                                            booking, null, true, { }
                                        ),
                                        "rejection_reasons_soft_rejection_bottom_sheet"
                                    )
                                } else {
                                    openBottomSheet(
                                        CancelBookingBottomSheet.getInstance(booking, isGuestInvited),
                                        "CancelBookingBottomSheet"
                                    )
                                }
                            }
                        }
                        // Logged only on the modification path, not when chat opens. The start
                        // time is parsed again here with an explicit millisecond format to compute
                        // the minutes to start.
                        amplitudeUtility.logModifyButtonTap(
                            modifyButtonTapEventSource,
                            SeatedDateTimeUtils.findMinutesFromStartTime(
                                SeatedDateTimeUtils.parseServerDate(
                                    booking.startTime,
                                    "yyyy-MM-dd'T'HH:mm:ss.SSS",
                                    false
                                )
                            ),
                            modifyButtonTapEventDestination
                        )
                    }
                }

                "cancelCell" -> {
                    // Forwards isGuestInvited so the sheet can tell whether guests were invited.
                    openBottomSheet(
                        CancelBookingBottomSheet.getInstance(booking, isGuestInvited),
                        "CancelBookingBottomSheet"
                    )
                }
            }
        }
    }

    /**
     * Locale.ENGLISH keeps the decimal separator a dot on any device. For example, latitude 40.5,
     * longitude -73.25 and name Cafe give "geo:40.500000,-73.250000?q=40.500000,-73.250000(Cafe)".
     * Failures, such as no map app, are only printed.
     */
    private fun openMap(restaurant: Restaurant) {
        try {
            val uri: String = String.format(
                Locale.ENGLISH, "geo:%f,%f?q=%f,%f(%s)", restaurant.latitude,
                restaurant.longitude, restaurant.latitude, restaurant.longitude, restaurant.name
            )
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            activity?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called by the adapter with the tapped row position. The view model resolves the booking,
     * calls the matching factory, and returns the tag that is used to open detailBottomSheet.
     */
    private fun showDetail(position: Int) {
        activity?.let {
            val bottomSheetTag = viewModel.setupBottomSheet(
                position,
                AmplitudeConstants.BookingDetailsScreenViewedSource.bookings_tab.name,
                this::bottomSheetForUpcomingConfirmed, this::bottomSheetForUpcomingWalkIn,
                this::bottomSheetForUpcomingUnConfirmed, this::bottomSheetForUploadReceipt,
                this::bottomSheetForReceiptNeeded, this::bottomSheetForRewardPending
            )
            openBottomSheet(
                detailBottomSheet!!,
                bottomSheetTag
            )
        }
    }

    /**
     * The three upcoming-booking factories log the details-screen-viewed event with the caller's
     * source. The receipt and reward factories below log nothing.
     */
    private fun bottomSheetForUpcomingUnConfirmed(
        booking: Booking,
        bookingDetailsScreenViewedSource: String
    ): String {
        logDetailsScreenViewed(booking, bookingDetailsScreenViewedSource)
        detailBottomSheet = PendingReservationConfirmedBottomSheet.newInstance(booking)
        return "reservation_confirmed_bottom_sheet_fragment"
    }

    private fun bottomSheetForUpcomingWalkIn(
        booking: Booking,
        bookingDetailsScreenViewedSource: String
    ): String {
        logDetailsScreenViewed(booking, bookingDetailsScreenViewedSource)
        detailBottomSheet = WalkInNowConfirmedBottomSheet.newInstance(booking)
        return "walk_in_now_confirmed_bottom_sheet_fragment"
    }

    private fun bottomSheetForUpcomingConfirmed(
        booking: Booking,
        bookingDetailsScreenViewedSource: String
    ): String {
        logDetailsScreenViewed(booking, bookingDetailsScreenViewedSource)
        detailBottomSheet = ReservationConfirmedBottomSheet.newInstance(booking)
        return "reservation_confirmed_bottom_sheet_fragment"
    }

    /**
     * These factories only store the sheet in detailBottomSheet and return its tag. The caller
     * opens the sheet.
     */
    private fun bottomSheetForUploadReceipt(booking: Booking): String {
        detailBottomSheet = DetailUploadReceiptBottomSheet.getInstance(booking)
        return "booking_detail_upload_receipt_bottom_sheet"
    }

    private fun bottomSheetForRewardPending(booking: Booking): String {
        detailBottomSheet = DetailRewardPendingBottomSheet.getInstance(booking)
        return "booking_detail_reward_pending_bottom_sheet"
    }

    private fun bottomSheetForReceiptNeeded(booking: Booking): String {
        detailBottomSheet = DetailReceiptNeededBottomSheet.getInstance(booking)
        return "booking_detail_reward_pending_bottom_sheet"
    }

    private fun bottomSheetForRewardEarned(booking: Booking): String {
        detailBottomSheet = DetailRewardEarnedBottomSheet.getInstance(booking)
        return "booking_detail_reward_pending_bottom_sheet"
    }

    private fun bottomSheetForRewardRejected(booking: Booking): String {
        detailBottomSheet = DetailRewardRejectedBottomSheet.getInstance(booking)
        return "booking_detail_reward_pending_bottom_sheet"
    }

    /**
     * dismissAllowingStateLoss avoids the exception a plain dismiss throws after state is saved.
     * Sheets that were never created are skipped.
     */
    internal fun closeBottomSheets() {
        detailBottomSheet?.dismissAllowingStateLoss()
        optionMenuBottomSheet?.dismissAllowingStateLoss()
    }

    private fun updateData() {
        viewModel.fetchData()
    }

    /**
     * A header index of -1 means the view model has no upload-receipt header, so no scroll
     * happens.
     */
    private fun onUploadReceiptAlertClick() {
        //Uploaded receipt alert clicked
        if (viewModel.uploadReceiptHeaderIndex != -1) {
            recyclerViewActiveBooking.smoothScrollToPosition(viewModel.uploadReceiptHeaderIndex)
        }
    }

    /**
     * Called by CancelBookingBottomSheet after a cancellation. The list is refetched once the
     * sheets are closed.
     */
    override fun onCancelBooking() {
        closeBottomSheets()
        updateData()
    }

    /**
     * Passes the current uploadReceiptAgain value, so that value must be set before this call.
     */
    private fun openReceiptUploadedBottomSheet() {
        openBottomSheet(
            BookingReceiptUploadedBottomSheet.getInstance(viewModel.uploadReceiptAgain),
            "receipt_uploaded_bottom_sheet"
        )
    }

    /**
     * The flag is stored before the confirmation sheet opens because
     * openReceiptUploadedBottomSheet reads it. The caller's callback runs last, after the new
     * sheet has been requested.
     */
    override fun onBookingReceiptUploaded(callback: () -> Unit, isUploadAgain: Boolean) {
        closeBottomSheets()
        updateData()
        viewModel.uploadReceiptAgain = isUploadAgain
        openReceiptUploadedBottomSheet()
        callback.invoke()
    }


    /**
     * Callback from the option menu sheet. Named arguments are used so both Boolean flags reach
     * onOptionClick in their intended positions.
     */
    override fun onOptionClicked(
        action: String,
        booking: Booking,
        isGuestInvited: Boolean,
        isFromEditCell: Boolean
    ) {
        onOptionClick(action = action, booking = booking, isFromEditCell = isFromEditCell, isGuestInvited = isGuestInvited)
    }

    /**
     * Unlike the silent refetches elsewhere, this shows the progress bar first.
     */
    fun onAppRefresh() {
        showProgressBar()
        viewModel.fetchData()
    }

    override fun onResume() {
        super.onResume()

        // The two checks are independent, so a timed-out app with isBookingSwitched set fetches
        // twice in one resume.
        if (AppRefreshUtility.isTimeOut()) {
            onAppRefresh()
        }

        if (isBookingSwitched) {
            viewModel.fetchData()
        }
    }

    /**
     * RESERVATION_ID and BOOKING are the argument keys read back in setUp. The "receiptUploaded"
     * literal must match the key setUp reads.
     */
    companion object {
        const val RESERVATION_ID = "reservationId"
        const val BOOKING = "booking"
        fun getInstance(
            reservationId: String?,
            booking: Booking?,
            receiptUploaded: Boolean
        ): ActiveBookingFragment {
            val fragment = ActiveBookingFragment()
            val bundle = Bundle()
            // A String is Serializable, so putSerializable accepts it, and setUp reads it back
            // with getSerializable.
            bundle.putSerializable(RESERVATION_ID, reservationId)
            bundle.putSerializable(BOOKING, booking)
            bundle.putBoolean("receiptUploaded", receiptUploaded)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Logged only for bookings whose type is reservation, with no parameters.
     */
    private fun logModifyButtonTapConfirmedReservationEvent(booking: Booking) {
        activity?.let {
            if (booking.reservationType == BookingType.reservation) {
                FirebaseAnalytics.getInstance(it).logEvent("modify_button_tap_confirmed_reservation",
                    Bundle.EMPTY)
            }
        }
    }

    /**
     * The last argument is false only for variant A with a booking not approved by an agent. For
     * example, variant A with an unapproved booking gives false, variant A with an approved
     * booking gives true, and any other variant gives true.
     */
    private fun logDetailsScreenViewed(booking: Booking, source: String) {
        RemoteConfigUtility.isReservationModificationEnabled { configVariant ->
            amplitudeUtility.logBookingDetailsScreenViewedEvent(
                booking,
                source,
                configVariant != RemoteConfigUtility.ConfigVariants.VariantA || booking.isApprovedByAgent
            )
        }
    }
}
