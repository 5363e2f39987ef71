/*
 * Shows the user's bookings in a pull-to-refresh list and turns taps on them into actions or
 * bottom sheets. setUp copies the navigation arguments into ManageViewModel, passes the deeplink
 * ID and booking to ManageBookingsViewModel and starts the first fetches. setObservers then
 * collects the view models' flows to fill the list, scroll it, refresh cards and open a detail
 * sheet for post-booking and deeplink bookings. The view model's setupBottomSheet calls back into
 * one of the bottomSheetFor builders, which stores its sheet in detailBottomSheet and returns a
 * tag used to show it. The adapter callbacks and the onOptionClicked overloads all end in
 * onOptionClick, and updateData re-fetches the list after cancels, uploads and similar changes.
 */
package com.vc.voco.features.manageTab

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrera.Fidel
import com.dranebex.ui.Dranebex
import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.BookingStatus
import com.bribenor.data.dto.BookingType
import com.bribenor.data.dto.CardLinkingABVariants
import com.bribenor.data.dto.LastAction
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.RewardMissingType
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.R
import com.vc.voco.core.Constants
import com.vc.voco.core.base.views.SeatedBaseActivity
import com.vc.voco.core.base.views.SeatedBaseBindingFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.navigation.navigateAndPopInclusive
import com.vc.voco.core.utils.AppRefreshUtility
import com.vc.voco.core.utils.CardLinkedUtility
import com.vc.voco.core.utils.CardLinkingABTestUtility
import com.vc.voco.core.utils.RewardMethodUtility
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.SingleRunnerCodeBlock
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.RDPSourceName
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.ReceiptUploadedOrigin
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility
import com.vc.voco.core.views.SeatedMessageDialog
import com.vc.voco.databinding.FragmentBookingsBinding
import com.vc.voco.features.auth.AuthViewModel
import com.vc.voco.features.cardLinking.viewmodels.CardManagementViewModel
import com.vc.voco.features.cardLinking.views.LinkedCardView
import com.vc.voco.features.cardLinking.views.bottomsheets.ManageCardsBottomSheet
import com.vc.voco.features.dashboard.DashboardActivity
import com.vc.voco.features.manageTab.manageBookings.viewmodels.DetailBookingViewModel
import com.vc.voco.features.manageTab.manageBookings.viewmodels.ManageBookingsViewModel
import com.vc.voco.features.manageTab.manageBookings.views.OnOptionClick
import com.vc.voco.features.manageTab.manageBookings.views.adapters.BookingRecyclerViewAdapter
import com.vc.voco.features.bookings.views.adapters.StickHeaderItemDecoration
import com.vc.voco.features.manageTab.manageBookings.views.bottomsheets.CancelBookingBottomSheet
import com.vc.voco.features.manageTab.manageBookings.views.bottomsheets.DetailBookingMasterBottomSheet
import com.vc.voco.features.manageTab.manageBookings.views.bottomsheets.DetailRejectionReasonsHardRejectionBottomSheet
import com.vc.voco.features.manageTab.manageBookings.views.bottomsheets.DetailRewardEarnedBottomSheet
import com.vc.voco.features.manageTab.manageBookings.views.bottomsheets.DetailRewardPendingBottomSheet
import com.vc.voco.features.manageTab.manageBookings.views.bottomsheets.DetailUploadReceiptBottomSheet
import com.vc.voco.features.manageTab.manageBookings.views.bottomsheets.ExpandedCalendarReservationModificationBottomSheet
import com.vc.voco.features.manageTab.manageBookings.views.bottomsheets.ForgetReceiptBottomSheet
import com.vc.voco.features.manageTab.manageBookings.views.bottomsheets.MissingRewardsBottomSheet
import com.vc.voco.features.manageTab.manageBookings.views.bottomsheets.OptionMenuBottomSheet
import com.vc.voco.features.manageTab.manageBookings.views.bottomsheets.RejectionReasonsFreePassBottomSheet
import com.vc.voco.features.manageTab.manageBookings.views.bottomsheets.RejectionReasonsSoftRejectionBottomSheet
import com.vc.voco.features.manageTab.manageBookings.views.bottomsheets.RewardMethodSelectionBottomSheet
import com.vc.voco.features.manageTab.manageBookings.views.bottomsheets.SelectBookingBottomSheet
import com.vc.voco.features.manageTab.manageBookings.views.bottomsheets.ViewReceiptBottomSheet
import com.vc.voco.features.search.views.bottomsheets.PostPendingReservationScreen
import com.vc.voco.features.search.views.bottomsheets.PostReservationConfirmationScreen
import com.vc.voco.features.search.views.bottomsheets.PostWalkInConfirmationScreen
import com.vc.voco.features.uploadreceipt.views.bottomsheet.BookingReceiptUploadedBottomSheet
import com.vc.voco.features.uploadreceipt.views.bottomsheet.UploadBookingReceiptBottomSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable
import java.util.Locale

/**
 * Implements the listener interfaces of the sheets it opens, so those sheets can report uploads,
 * cancels, option taps and card changes back to this fragment.
 */
class BookingsFragment :
  SeatedBaseBindingFragment<FragmentBookingsBinding>(),
  SelectBookingBottomSheet.Listener,
  UploadBookingReceiptBottomSheet.Listener,
  CancelBookingBottomSheet.Listener,
  OnOptionClick,
  BookingReceiptUploadedBottomSheet.Listener,
  ForgetReceiptBottomSheet.Listener,
  RejectionReasonsSoftRejectionBottomSheet.Listener,
  DetailBookingMasterBottomSheet.CardUnlinkedListener {
  companion object {
    /**
     * Argument key read in setUp and set to true in the bundle built by onBookingReceiptUploaded.
     */
    const val RECEIPT_UPLOADED = "receiptUploaded"
    /**
     * Argument key for a Booking that setUp hands to the view model through setData.
     */
    const val BOOKING = "booking"
    /**
     * Tag returned when no detail sheet should open. It is not empty, so openReservationSheet
     * shows no cancellation dialog for it.
     */
    const val NO_OPENING_SHEET = "no opening sheet"
  }

  override val layout: Int
    get() = R.layout.fragment_bookings

  /**
   * Koin's viewModel delegate gives each of these view models the lifetime of this fragment.
   */
  private val authViewModel by viewModel<AuthViewModel>()
  internal val manageViewModel by viewModel<ManageViewModel>()
  internal val bookingsViewModel by viewModel<ManageBookingsViewModel>()
  internal val bookingsDetailViewModel by viewModel<DetailBookingViewModel>()
  internal val cardsViewModel by viewModel<CardManagementViewModel>()
  private val commonEventUtility: CommonEventUtility by inject()

  /**
   * Kept so that closeBottomSheets can dismiss the option menu later.
   */
  private var optionMenuBottomSheet: OptionMenuBottomSheet? = null

  /**
   * Written by the bottomSheetFor builders while setupBottomSheet runs and read straight
   * afterwards to show the sheet. The in-progress and reward-missing builders set it to null, and
   * nothing opens.
   */
  private var detailBottomSheet: DetailBookingMasterBottomSheet<*>? = null

  private var selectBookingBottomSheet: SelectBookingBottomSheet? = null

  var missingRewardBottomSheet: MissingRewardsBottomSheet? = null

  var bookingTabTypeCallBack: ((Constants.BookingTabTypeValue) -> Unit)? = null

  /**
   * Created in setListeners with an empty list and filled by observeBookingList. While it is null,
   * list updates are skipped.
   */
  internal var adapter: BookingRecyclerViewAdapter? = null

  /**
   * Copied from the receiptUploaded argument in setUp and read in initViews to open the
   * receipt-uploaded sheet.
   */
  private var showReceiptUploadedBottomSheet = false

  /**
   * Wraps the card and activity-link requests made on each successful booking load. It is separate
   * from the view model's own runner, which wraps the status-count request.
   */
  private val cardsAPISingleRunner = SingleRunnerCodeBlock()

  /**
   * With no host activity, nothing is read or fetched. Otherwise the arguments are copied in
   * before any fetch, so the requests see the deeplink ID, the booking and the tab type.
   */
  override fun setUp(binding: FragmentBookingsBinding) {
    activity?.let {
      manageViewModel.action = arguments?.serializableCompat<String>("childKey")
      manageViewModel.value = arguments?.serializableCompat<HashMap<String, String>>("actionValue")
      manageViewModel.booking = arguments?.serializableCompat<Booking>(BOOKING)
      // Missing arguments or a missing key give false, so the receipt-uploaded sheet opens only
      // when a caller set the flag.
      manageViewModel.receiptUploaded = arguments?.getBoolean(RECEIPT_UPLOADED) ?: false
      // Both view models hold the same tab type. The review-scroll collector in setObservers
      // checks it on bookingsViewModel.
      bookingsViewModel.bookingTabType = manageViewModel.bookingTabType
      showReceiptUploadedBottomSheet = manageViewModel.receiptUploaded
      // Must run before the two fetches below, which work from the data set here.
      bookingsViewModel.setData(manageViewModel.deeplinkBookingID, manageViewModel.booking)
      bookingsViewModel.fetchReservation()
      bookingsViewModel.fetchData()
      // Stays visible until observeBookingList gets its first emission and hides it.
      showProgressBar()
    }
  }

  /**
   * Opens the receipt-uploaded sheet when setUp read a true receiptUploaded argument.
   */
  override fun initViews(binding: FragmentBookingsBinding) {
    if (showReceiptUploadedBottomSheet) {
      openReceiptUploadedBottomSheet()
    }
  }

  override fun setListeners(binding: FragmentBookingsBinding) {
    super.setListeners(binding)
    // The callbacks, in order, open the option menu, open the detail sheet for a row position,
    // send an option action to the deeplink-aware onOptionClicked overload, and scroll to the
    // upload-receipt header. The last two arguments are a fixed true and whether ManageViewModel
    // holds a booking ID.
    adapter =
      BookingRecyclerViewAdapter(
        emptyList(),
        { showOptionMenu(it.booking) },
        ::showDetail,
        { action,
          adapterModel,
          isReceiptUploadedFromDeeplink,
          ->
          onOptionClicked(
            action,
            adapterModel.booking,
            isReceiptUploadedFromDeeplink,
          )
        },
        ::onUploadReceiptAlertClick,
        true,
        manageViewModel.containsBookingID(),
      )
    binding.recyclerViewBooking.adapter = adapter

    // The spinner set here is cleared by observeBookingList on its next emission. The booking
    // state is reset before the new fetch, and cards are fetched again only for card-linking
    // variant A.
    binding.pullToRefresh.setOnRefreshListener {
      showProgressBar()
      binding.pullToRefresh.isRefreshing = true
      if (CardLinkingABTestUtility.getCardsABTestVariant() == CardLinkingABVariants.variantA) {
        cardsViewModel.getCards(true)
      }
      bookingsViewModel.resetBookingsStateFlow()
      bookingsViewModel.fetchData()
    }

    // Opens the rewards education sheet, reported with the bookings source.
    binding.viewEmptyView.howRewardsWork.setOnSafeClickListener {
      (activity as SeatedBaseActivity).openRewardEducationBottomSheet(
        CommonEventConstants.RewardsEducationSource.bookings,
      )
    }

    binding.viewEmptyView.buttonBrowseRestaurant.setOnSafeClickListener {
      navigateToSearchTab()
    }
  }

  /**
   * Called by SelectBookingBottomSheet. It opens the upload sheet with the same false flag as the
   * uploadReceipt action, keeping the origin the caller passed.
   */
  override fun onBookingSelected(
    booking: Booking,
    receiptUploadedOrigin: ReceiptUploadedOrigin,
  ) {
    openBottomSheet(
      UploadBookingReceiptBottomSheet.getInstance(
        booking,
        false,
        receiptUploadedOrigin,
      ),
      "UploadBookingReceiptBottomSheet",
    )
  }

  /**
   * Closes the open sheets, reloads the list, shows the receipt-uploaded sheet and runs the
   * caller's callback. It then navigates to navigation_bookings, popping that destination
   * inclusive, with RECEIPT_UPLOADED set to true in the bundle.
   */
  override fun onBookingReceiptUploaded(
    callback: () -> Unit,
    isUploadAgain: Boolean,
  ) {
    closeBottomSheets()
    updateData()
    // Must be set before the next call, which passes this flag into the receipt-uploaded sheet.
    bookingsViewModel.isUploadReceiptAgain = isUploadAgain
    openReceiptUploadedBottomSheet()
    callback.invoke()
    selectBookingBottomSheet?.dismissAllowingStateLoss()

    val bundle = Bundle()
    bundle.putBoolean(RECEIPT_UPLOADED, true)
    activity?.let {
      // The bundle carries the same RECEIPT_UPLOADED key that setUp reads.
      Navigation.findNavController(it as Activity, R.id.nav_host_fragment).navigateAndPopInclusive(
        R.id.navigation_bookings,
        R.id.navigation_bookings,
        bundle,
      )
    }
  }

  /**
   * Does nothing when the fragment has no activity.
   */
  private fun navigateToSearchTab() {
    val dashboardActivity = activity as DashboardActivity?
    dashboardActivity?.navigateToSearchTabOnDineIn(R.id.action_navigation_bookings_to_navigation_home, Bundle())
  }

  /**
   * Stores the menu before opening it, so closeBottomSheets can dismiss it when an action needs
   * the screen cleared.
   */
  private fun showOptionMenu(booking: Booking) {
    if (activity != null) {
      optionMenuBottomSheet = OptionMenuBottomSheet.getInstance(booking)
      openBottomSheet(optionMenuBottomSheet as OptionMenuBottomSheet, "booking_option_menu_bottom_sheet")
    }
  }

  /**
   * The view model takes the row position and the "bookings_tab" source, and one of the builders
   * sets detailBottomSheet. That sheet opens under the returned tag. Unlike openReservationSheet,
   * an empty tag shows no dialog here.
   */
  internal fun showDetail(position: Int) {
    activity?.let {
      val tag =
        bookingsViewModel.setupBottomSheet(
          position,
          "bookings_tab",
          ::bottomSheetForUpcomingConfirmed,
          ::bottomSheetForUpcomingWalkIn,
          ::bottomSheetForUpcomingUnConfirmed,
          ::bottomSheetForUploadReceipt,
          ::bottomSheetForReceiptNeeded,
          ::bottomSheetForRewardPending,
          ::bottomSheetForRewardEarned,
          ::bottomSheetForRewardRejected,
          ::bottomSheetForInProgress,
          ::bottomSheetForRewardMissing,
        )
      detailBottomSheet?.let { sheet -> openBottomSheet(sheet, tag) }
    }
  }

  override fun setObservers() {
    super.setObservers()
    // Collectors started here follow the view's lifecycle. They are cancelled when it drops below
    // STARTED and restarted when it is STARTED again, so they stop touching the binding while
    // stopped.
    viewLifecycleOwner.lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch { observeBookingList() }
        launch { observeCardsList() }
        launch { MissingRewardCollector(this@BookingsFragment).collect() }
        launch {
          // Duplicate values are skipped, and only the ALL_BOOKINGS tab scrolls. For example,
          // positionOfFirstPending 5 with offsetOfStickyHeaderView 120 places row 5 with its top
          // 120 pixels below the list's top edge.
          bookingsViewModel.reviewBookingCount
            .distinctUntilChanged()
            .collectLatest { bookingReview ->
              if (bookingsViewModel.bookingTabType?.name == Constants.BookingTabTypeValue.ALL_BOOKINGS.name) {
                binding.recyclerViewBooking.let {
                  (it.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    bookingReview.positionOfFirstPending,
                    bookingReview.offsetOfStickyHeaderView,
                  )
                  it.requestLayout()
                }
              }
            }
        }
        launch {
          // A size of -1 is ignored. A size of 0 sets the review flag to false, and any positive
          // size such as 3 sets it to true.
          bookingsViewModel.isLockedCardEmpty.collectLatest { lockedCardListSize ->
            if (lockedCardListSize > -1) {
              LinkedCardView.setReviewLockedCard(lockedCardListSize > 0)
            }
          }
        }
      }
    }

    // Collected in the view lifecycle scope, so scroll events reach the current list view.
    bookingsViewModel.scrollToPositionEvent
      .collectLatest(viewLifecycleOwner.lifecycleScope) { position ->
        binding.recyclerViewBooking.scrollToPosition(position)
      }

    // Hides the spinner and builds the sheet for a booking that comes from the post-booking flow,
    // with the "post_booking" source. An empty tag becomes the cancellation dialog in
    // openReservationSheet.
    bookingsViewModel.bookingFromPostBookingEvent
      .collectLatest(lifecycleScope) { booking ->
        hideProgressBar()
        if (activity != null) {
          val tag =
            bookingsViewModel.setupBottomSheet(
              booking,
              "post_booking",
              ::bottomSheetForUpcomingConfirmed,
              ::bottomSheetForUpcomingWalkIn,
              ::bottomSheetForUpcomingUnConfirmed,
              ::bottomSheetForUploadReceipt,
              ::bottomSheetForReceiptNeeded,
              ::bottomSheetForRewardPending,
              ::bottomSheetForRewardEarned,
              ::bottomSheetForRewardRejected,
              ::bottomSheetForInProgress,
              ::bottomSheetForRewardMissing,
            )
          openReservationSheet(tag)
        }
      }

    lifecycleScope.launch {
      // Emissions with no data are skipped. Otherwise the booking's restaurant is stored on the
      // view model before the sheet is built with the deeplink source.
      bookingsViewModel.bookingFromDeepLink.map { it.data }.collectLatest(
        { booking ->
          if (booking == null) {
            return@collectLatest
          }
          bookingsViewModel.restaurant = booking.restaurant
          hideProgressBar()
          if (activity != null) {
            val tag =
              bookingsViewModel.setupBottomSheet(
                booking,
                Constants.DEEPLINK_RDPS,
                ::bottomSheetForUpcomingConfirmed,
                ::bottomSheetForUpcomingWalkIn,
                ::bottomSheetForUpcomingUnConfirmed,
                ::bottomSheetForUploadReceipt,
                ::bottomSheetForReceiptNeeded,
                ::bottomSheetForRewardPending,
                ::bottomSheetForRewardEarned,
                ::bottomSheetForRewardRejected,
                ::bottomSheetForInProgress,
                ::bottomSheetForRewardMissing,
              )
            openReservationSheet(tag)
          }
        },
      )
    }

    // Collected on the IO dispatcher. Null results and results that arrive when the fragment has
    // no activity are dropped before handleRestaurantResource.
    lifecycleScope.launch(Dispatchers.IO) {
      bookingsViewModel.restaurantObservable.collectLatest { restaurant ->
        if (restaurant == null || this@BookingsFragment.activity == null) {
          return@collectLatest
        }
        handleRestaurantResource(restaurant)
      }
    }
    lifecycleScope.launch(Dispatchers.IO) {
      // Every value, of whatever kind, goes to handleBookingResource.
      bookingsViewModel.bookingDismissed.collectLatest {
        handleBookingResource(it)
      }
    }
    lifecycleScope.launch {
      // Refresh the cards once one has been deleted
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Only a successful delete triggers the forced card reload. Loading and failure values are
        // ignored.
        cardsViewModel.cardDeleteResponseFlow.collectLatest { deletedCard ->
          if (deletedCard !is Resource.Success) {
            return@collectLatest
          }
          cardsViewModel.getCards(true)
        }
      }
    }

    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        cardsViewModel.cardsListResponseFlow.collectLatest { resource ->
          if (resource is Resource.Success) {
            // A successful card list clears LinkedCardView's default-card flag.
            LinkedCardView.isComeFromDefaultCard = false
          }
        }
      }
    }

    // A newly linked card forces a card reload through refreshCardsCallback.
    CardLinkedUtility.getCardLinkedCallback(lifecycleScope) {
      refreshCardsCallback(true)
    }
    // Choosing a reward method reloads the bookings list.
    RewardMethodUtility.getRewardSelectedCallback(lifecycleScope) {
      updateData()
    }
  }

  /**
   * An empty tag shows the cancellation message dialog. Any other tag opens detailBottomSheet if a
   * builder set one, so NO_OPENING_SHEET with a null sheet does nothing at all.
   */
  internal fun openReservationSheet(tag: String) {
    if (tag == "") {
      activity?.let {
        SeatedMessageDialog.newInstance(it, R.string.alert, getString(R.string.cancellation_message))
          .show()
      }
    } else {
      detailBottomSheet?.let { openBottomSheet(it, tag) }
    }
  }

  /**
   * Runs nothing when there is no activity. Each action string picks one branch, and a string that
   * matches no branch does nothing. The defaults fit the bookings tab: guest invited, not from the
   * edit cell, and bookings-tab sources.
   */
  private fun onOptionClick(
    action: String,
    booking: Booking,
    isGuestInvited: Boolean = true,
    isFromEditCell: Boolean = false,
    rdpSource: RDPSourceName = RDPSourceName.bookingsTab,
    receiptUploadedSource: ReceiptUploadedOrigin = ReceiptUploadedOrigin.bookingsTab,
  ) {
    val activity = activity ?: return

    when (action) {
      "bookAgainCell" -> {
        showProgressBar()
        // The source is stored before the business request is made. The spinner stays up until a
        // later emission hides it.
        bookingsViewModel.rdpSource = rdpSource

        bookingsViewModel.getBusiness(booking.restaurant.id)
        commonEventUtility.logEventNameViewedContentEvent("dineList")
      }

      "uploadReceipt" -> {
        // Reset so the receipt-uploaded sheet opened after this upload gets false.
        bookingsViewModel.isUploadReceiptAgain = false
        openBottomSheet(
          UploadBookingReceiptBottomSheet.getInstance(
            booking,
            false,
            ReceiptUploadedOrigin.bookingsTab,
          ),
          "UploadBookingReceiptBottomSheet",
        )

        commonEventUtility.logUploadButtonTap(AmplitudeConstants.Origin.Booking, booking.id)
      }

      "dismissCell" -> {
        // Uses the same cancel sheet as cancelCell, but always with true as its second argument.
        openBottomSheet(
          CancelBookingBottomSheet.getInstance(booking, true),
          "CancelBookingBottomSheet",
        )
      }

      "addToCalendarCell" -> {
        SeatedUtils.openCalendarToAddBooking(activity, booking)
      }

      "viewMenu" -> {
        // Bookings with an empty menu URL are skipped. Failures such as no app being able to view
        // the URL are caught and only printed.
        try {
          if (booking.restaurant.menuUrl.isNotEmpty()) {
            val i =
              Intent(
                Intent.ACTION_VIEW,
                Uri.parse(booking.restaurant.menuUrl),
              )
            activity.startActivity(i)
          }
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
      "getDirectionCell" -> {
        openMap(booking.restaurant)
      }
      "openLinkedCard" -> {
        // A card that has not expired opens card management, which reloads cards through
        // refreshCardsCallback. An expired card starts Fidel and logs the link-card prompt.
        if (!LinkedCardView.isCardExpired()) {
          openBottomSheet(ManageCardsBottomSheet.newInstance(::refreshCardsCallback), "ManageCardsBottomSheet")
        } else {
          Fidel.start(activity)
          commonEventUtility.sendLinkCreditCardCTA(CommonEventConstants.LinkCreditCardCTAEventSourceAttributes.bookingsExpiredCard)
        }
      }

      "inviteGuest" -> {
        // The share text comes from the view model for this booking.
        SeatedUtils.openSharingIntent(activity, bookingsViewModel.getText(booking))
      }
      "openDetailReasonScreenFreePass" -> {
        commonEventUtility.logApprovalRejectionSheetViewed(
          AmplitudeConstants.Origin.Booking,
          booking.flagName,
          AmplitudeConstants.ApprovalRejectionType.ApprovalWithFreePass,
          booking.id,
        )
        openBottomSheet(
          RejectionReasonsFreePassBottomSheet.newInstance(booking),
          "rejection_reasons_free_pass_bottom_sheet",
        )
      }

      "openDetailReasonScreenSoftRejection" -> {
        commonEventUtility.logApprovalRejectionSheetViewed(
          AmplitudeConstants.Origin.Booking,
          booking.flagName,
          AmplitudeConstants.ApprovalRejectionType.SoftRejection,
          booking.id,
        )
        openBottomSheet(
          RejectionReasonsSoftRejectionBottomSheet.newInstance(
            booking,
            receiptUploadedSource,
          ),
          "rejection_reasons_soft_rejection_bottom_sheet",
        )
      }

      "openDetailReasonScreenHardRejection" -> {
        // Unlike the soft-rejection and free-pass branches, this one logs flagName through
        // toString.
        commonEventUtility.logApprovalRejectionSheetViewed(
          AmplitudeConstants.Origin.Booking,
          booking.flagName.toString(),
          AmplitudeConstants.ApprovalRejectionType.HardRejection,
          booking.id,
        )
        openBottomSheet(
          DetailRejectionReasonsHardRejectionBottomSheet.getInstance(booking),
          "rejection_reasons_hard_rejection_bottom_sheet",
        )
      }

      "editCell" -> {
        // Logs only for bookings of reservation type (see
        // logModifyButtonTapConfirmedReservationEvent).
        logModifyButtonTapConfirmedReservationEvent(booking)

        // Starts as chat and changes to res_mods_ui only when the modification sheet opens. Inside
        // the threshold window below, the tap event is not logged.
        var modifyButtonTapEventDestination = AmplitudeConstants.ModifyButtonTapEventDestination.chat
        val source =
          if (isFromEditCell) {
            AmplitudeConstants.ModifyButtonTapEventSource.bookings_tab
          } else {
            AmplitudeConstants.ModifyButtonTapEventSource.booking_details
          }
        // The threshold comes from remote config. When this check passes, the modify tap goes
        // straight to chat and the modification UI is never offered.
        if (SeatedDateTimeUtils.isInXMinutesFromCurrentTime(
            SeatedDateTimeUtils.parseServerDate(booking.startTime),
            RemoteConfigUtility.getResModConfigThresholdMinutes().toInt(),
          )
        ) {
          // UAT and staging builds show an alert instead of opening Dranebex.
          if (authViewModel.isUAT() || authViewModel.isStaging()) {
            SeatedMessageDialog.newInstance(
              activity,
              R.string.alert,
              "Dranebex chat is not supported on Staging",
            )
              .show()
          } else {
            // With no user ID, nothing opens and nothing is logged.
            authViewModel.getUserId()?.let {
              SeatedUtils.setupDranebexUserAttributes(activity, it)
              Dranebex.getInstance().open()
              commonEventUtility.logAppChatOpened(CommonEventConstants.ChatSource.ModifyButton)
            }
          }
        } else {
          // Only bookings approved by an agent get the modification sheet. It calls updateData
          // when it reports back, so the list reloads after a change.
          if (booking.isApprovedByAgent) {
            val bottomSheet =
              ExpandedCalendarReservationModificationBottomSheet.newInstance(
                booking,
                ::updateData,
              )
            bottomSheet.show(
              (context as AppCompatActivity).supportFragmentManager,
              "expanded_calendar_reservation_modification_bottom_sheet",
            )
            modifyButtonTapEventDestination = AmplitudeConstants.ModifyButtonTapEventDestination.res_mods_ui
          } else {
            if (authViewModel.isUAT() || authViewModel.isStaging()) {
              SeatedMessageDialog.newInstance(
                activity,
                R.string.alert,
                "Dranebex chat is not supported on Staging",
              )
                .show()
            } else {
              authViewModel.getUserId()?.let {
                commonEventUtility.logAppChatOpened(CommonEventConstants.ChatSource.ModifyButton)
                SeatedUtils.setupDranebexUserAttributes(activity, it)
                Dranebex.getInstance().open()
              }
            }
          }
          // The start time is parsed with an explicit millisecond pattern, so the logged
          // minutes-from-start can come from a different parse than the threshold check above.
          commonEventUtility.logModifyButtonTap(
            source,
            SeatedDateTimeUtils.findMinutesFromStartTime(
              SeatedDateTimeUtils.parseServerDate(
                booking.startTime,
                "yyyy-MM-dd'T'HH:mm:ss.SSS",
                false,
              ),
            ),
            modifyButtonTapEventDestination,
          )
        }
      }

      "cancelCell" -> {
        // Unlike dismissCell, this passes the caller's isGuestInvited value, which defaults to
        // true.
        openBottomSheet(
          CancelBookingBottomSheet.getInstance(booking, isGuestInvited),
          "CancelBookingBottomSheet",
        )
      }

      "didNotGoCell" -> {
        // Sheets are closed first and the spinner shown last. For a reward_missing booking, the
        // missing-reward action is also posted with NO_ACTION and DID_NOT_GO.
        closeBottomSheets()
        bookingsViewModel.dismissBooking(booking)
        if (booking.status == BookingStatus.reward_missing) {
          onPostMissingRewardReservation(
            booking.id,
            LastAction.NO_ACTION,
            RewardMissingType.DID_NOT_GO,
          )
        }
        showProgressBar()
      }

      "forgotReceiptCell" -> {
        // A forgotten receipt counts as a first upload, like uploadReceipt.
        bookingsViewModel.isUploadReceiptAgain = false
        openBottomSheet(ForgetReceiptBottomSheet.getInstance(booking), "forget_receipt_bottom_sheet")
      }
      "viewReceiptCell" -> {
        openBottomSheet(ViewReceiptBottomSheet.getInstance(booking.id), "forget_receipt_bottom_sheet")
      }

      "uploadAnotherCell" -> {
        // Set to true and passed as true to the upload sheet, so the receipt-uploaded sheet that
        // follows reflects a re-upload.
        bookingsViewModel.isUploadReceiptAgain = true
        openBottomSheet(
          UploadBookingReceiptBottomSheet.getInstance(
            booking,
            true,
            ReceiptUploadedOrigin.bookingsTab,
          ),
          "UploadBookingReceiptBottomSheet",
        )
        commonEventUtility.logReUploadButtonTap(AmplitudeConstants.Origin.Booking, booking.id)
      }

      "missingReward" -> {
        // The sheet gets two callbacks: one scrolls the list to the upload-receipt header, and the
        // other posts the chosen missing-reward action.
        openBottomSheet(
          MissingRewardsBottomSheet.getInstance(
            booking,
            { onUploadReceiptAlertClick() },
            ::onPostMissingRewardReservation,
          ),
          "missing_rewards_bottom_sheet",
        )
      }

      "viewRestaurant" -> {
        // Same request as bookAgainCell but without the viewed-content event.
        showProgressBar()
        bookingsViewModel.rdpSource = rdpSource
        bookingsViewModel.getBusiness(booking.restaurant.id)
      }
      "openRewardMethodSelection" -> {
        openBottomSheet(
          RewardMethodSelectionBottomSheet.newInstance(
            booking = booking,
          ),
          "RewardMethodSelectionBottomSheet",
        )
      }
    }
  }

  /**
   * Locale.ENGLISH keeps the decimal point, so latitude 51.5, longitude -0.12 and name Cafe give
   * geo:51.500000,-0.120000?q=51.500000,-0.120000(Cafe). Failures to start the map are caught and
   * printed.
   */
  private fun openMap(restaurant: Restaurant) {
    try {
      val uri =
        String.format(
          Locale.ENGLISH,
          "geo:%f,%f?q=%f,%f(%s)",
          restaurant.latitude,
          restaurant.longitude,
          restaurant.latitude,
          restaurant.longitude,
          restaurant.name,
        )
      val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
      activity?.startActivity(intent)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Like the other two upcoming builders, this logs the details-screen view with the caller's
   * source before storing the sheet. The builders for receipt and reward states log nothing.
   */
  internal fun bottomSheetForUpcomingUnConfirmed(
    booking: Booking,
    source: String,
  ): String {
    commonEventUtility.logBookingDetailsScreenViewedEvent(booking, source, toHideModifyButton(booking))
    detailBottomSheet = PostPendingReservationScreen.newInstance(booking)
    return "post_pending_reservation_bottom_sheet_fragment"
  }

  internal fun bottomSheetForUpcomingWalkIn(
    booking: Booking,
    source: String,
  ): String {
    commonEventUtility.logBookingDetailsScreenViewedEvent(booking, source, toHideModifyButton(booking))
    detailBottomSheet = PostWalkInConfirmationScreen.newInstance(booking)
    return "post_walk_in_now_confirmation_bottom_sheet_fragment"
  }

  internal fun bottomSheetForUpcomingConfirmed(
    booking: Booking,
    source: String,
  ): String {
    commonEventUtility.logBookingDetailsScreenViewedEvent(booking, source, toHideModifyButton(booking))
    detailBottomSheet = PostReservationConfirmationScreen.newInstance(booking)
    return "post_reservation_confirmation_bottom_sheet_fragment"
  }

  /**
   * The builders from here on take no source, because setupBottomSheet calls them with the booking
   * only.
   */
  internal fun bottomSheetForUploadReceipt(booking: Booking): String {
    detailBottomSheet = DetailUploadReceiptBottomSheet.getInstance(booking)
    return "booking_detail_upload_receipt_bottom_sheet"
  }

  internal fun bottomSheetForRewardPending(booking: Booking): String {
    detailBottomSheet = DetailRewardPendingBottomSheet.getInstance(booking)
    return "booking_detail_reward_pending_bottom_sheet"
  }

  /**
   * Receipt-needed bookings reuse the soft-rejection sheet, with the bookings-tab origin fixed.
   */
  internal fun bottomSheetForReceiptNeeded(booking: Booking): String {
    detailBottomSheet =
      RejectionReasonsSoftRejectionBottomSheet.newInstance(
        booking,
        ReceiptUploadedOrigin.bookingsTab,
      )
    return "rejection_reasons_soft_rejection_bottom_sheet"
  }

  internal fun bottomSheetForRewardEarned(booking: Booking): String {
    detailBottomSheet = DetailRewardEarnedBottomSheet.getInstance(booking)
    return "booking_detail_reward_pending_bottom_sheet"
  }

  internal fun bottomSheetForRewardRejected(booking: Booking): String {
    detailBottomSheet = DetailRejectionReasonsHardRejectionBottomSheet.getInstance(booking)
    return "rejection_reasons_hard_rejection_bottom_sheet"
  }

  /**
   * Sets a null sheet and a non-empty tag, so showDetail and openReservationSheet open nothing and
   * show no dialog.
   */
  internal fun bottomSheetForInProgress(booking: Booking): String {
    detailBottomSheet = null
    return "no opening sheet"
  }

  internal fun bottomSheetForRewardMissing(booking: Booking): String {
    detailBottomSheet = null
    return NO_OPENING_SHEET
  }

  /**
   * dismissAllowingStateLoss lets this run after the fragment state is saved without throwing. The
   * references are kept, so a later call dismisses the same sheets again.
   */
  internal fun closeBottomSheets() {
    detailBottomSheet?.dismissAllowingStateLoss()
    optionMenuBottomSheet?.dismissAllowingStateLoss()
  }

  internal fun onUploadReceiptAlertClick() {
    // An index of -1 means there is no upload-receipt header to scroll to.
    if (bookingsViewModel.uploadReceiptHeaderIndex != -1) {
      binding.recyclerViewBooking.smoothScrollToPosition(bookingsViewModel.uploadReceiptHeaderIndex)
    }
  }

  /**
   * cardId defaults to null for callers that have no card, such as the didNotGoCell branch.
   */
  internal fun onPostMissingRewardReservation(
    bookingId: Long,
    action: LastAction,
    rewardMissingType: RewardMissingType,
    cardId: String? = null,
  ) {
    bookingsDetailViewModel.postMissingRewardReservationAction(
      bookingId,
      action,
      rewardMissingType,
      cardId,
    )
  }

  /**
   * Called by the cancel sheet once a booking is cancelled.
   */
  override fun onCancelBooking() {
    closeBottomSheets()
    updateData()
  }

  /**
   * Reads isUploadReceiptAgain at call time, so callers set that flag first.
   */
  private fun openReceiptUploadedBottomSheet() {
    openBottomSheet(
      BookingReceiptUploadedBottomSheet.getInstance(bookingsViewModel.isUploadReceiptAgain),
      "receipt_uploaded_bottom_sheet",
    )
  }

  override fun onOptionClicked(
    action: String,
    booking: Booking,
    rdpSourceName: RDPSourceName,
  ) {
    // Only the restaurant-page source is passed. The remaining options keep onOptionClick's
    // defaults.
    onOptionClick(action, booking, rdpSource = rdpSourceName)
  }

  internal suspend fun observeBookingList() {
    // Each emission first stops the pull-to-refresh spinner and hides the progress bar. A Loading
    // value then shows the progress bar again.
    bookingsViewModel.bookingList.collectLatest { resource ->
      if (binding.pullToRefresh.isRefreshing) {
        binding.pullToRefresh.isRefreshing = false
      }
      hideProgressBar()
      when (resource) {
        is Resource.Loading -> {
          showProgressBar()
        }

        is Resource.Success -> {
          // Every successful load goes through both runners, one for the status counts and one for
          // cards and the activity link, with a forced refresh only for variant A.
          bookingsViewModel.singleRunnerCodeBlock.run {
            bookingsViewModel.getBookingsStatusCountsApi()
          }
          cardsAPISingleRunner.run {
            val requireRefresh = CardLinkingABTestUtility.getCardsABTestVariant() == CardLinkingABVariants.variantA
            cardsViewModel.getCards(requireRefresh)
            cardsViewModel.getActivityLink(requireRefresh)
          }
          // An empty list hides the list and shows the empty view with the browse and rewards
          // buttons.
          if (resource.data.isEmpty()) {
            binding.recyclerViewBooking.visibility = View.GONE
            binding.viewEmptyView.root.visibility = View.VISIBLE
          } else {
            binding.recyclerViewBooking.visibility = View.VISIBLE
            binding.viewEmptyView.root.visibility = View.GONE
            adapter?.let {
              it.updateList(resource.data)
              // The sticky-header decoration is added only when none exists, so repeated loads do
              // not stack headers.
              if (binding.recyclerViewBooking.itemDecorationCount == 0)
              binding
                .recyclerViewBooking
                .addItemDecoration(
                  StickHeaderItemDecoration(it),
                )
            }
          }
        }

        is Resource.Failure -> {
          // A failure that is not a SeatedNetworkErrorModel is reported as code 0 with a generic
          // message, and the empty view is shown.
          doOnError(
            resource.throwable as? SeatedNetworkErrorModel
              ?: SeatedNetworkErrorModel(0, "Something went wrong", null, null),
          )
          binding.recyclerViewBooking.visibility = View.GONE
          binding.viewEmptyView.root.visibility = View.VISIBLE
        }

        else -> Unit
      }
    }
  }

  /**
   * The spinner shown here is hidden by observeBookingList when the new list arrives.
   */
  internal fun updateData() {
    showProgressBar()
    bookingsViewModel.fetchData()
  }

  override fun onResume() {
    super.onResume()
    // Reloads on resume only when AppRefreshUtility reports a timeout.
    if (AppRefreshUtility.isTimeOut()) {
      updateData()
    }
  }

  private fun logModifyButtonTapConfirmedReservationEvent(booking: Booking) {
    if (activity != null && booking.reservationType == BookingType.reservation) {
      commonEventUtility.logModifyButtonTapEvent()
    }
  }

  /**
   * The booking whose sheet opens: an approved booking gives true and an unapproved one false.
   */
  private fun toHideModifyButton(booking: Booking) = booking.isApprovedByAgent

  override fun onOptionClicked(
    action: String,
    booking: Booking,
    isGuestInvited: Boolean,
    isFromEditCell: Boolean,
  ) {
    // Used by the detail sheets. It passes the guest and edit-cell flags and keeps the default
    // sources.
    onOptionClick(action, booking, isGuestInvited, isFromEditCell)
  }

  override fun onOptionClicked(
    action: String,
    booking: Booking,
    isReceiptUploadedFromDeeplink: Boolean,
  ) {
    // A receipt reached through a deeplink is reported with the deepLink origin, and any other
    // with bookingsTab.
    onOptionClick(action, booking, receiptUploadedSource = if (isReceiptUploadedFromDeeplink) ReceiptUploadedOrigin.deepLink else ReceiptUploadedOrigin.bookingsTab)
  }

  override fun onCancel() {
  }

  override fun refreshCardsCallback(shouldRefresh: Boolean) {
    // false does nothing, and true forces a card reload.
    if (shouldRefresh) {
      cardsViewModel.getCards(true)
    }
  }

  // Uses the typed lookup on API 33+ and a checked cast on older versions
  private inline fun <reified T : Serializable> Bundle.serializableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= 33) {
      getSerializable(key, T::class.java)
    } else {
      // The as? cast returns null instead of throwing when the stored value has another type.
      getSerializable(key) as? T
    }
}
