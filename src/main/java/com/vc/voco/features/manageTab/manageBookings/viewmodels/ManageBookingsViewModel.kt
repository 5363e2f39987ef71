/*
 * Drives the manage-bookings screen. fetchData resets a list generator and its page counters,
 * loads reservations through the repository (the endpoint depends on an A/B variant), and feeds
 * active, rejected and rewarded bookings into the generator, whose flow is debounced and exposed
 * as bookingList. Each emitted list can trigger one-shot scroll events toward the past-bookings
 * header or a target reservation. "See More" items call back into paged fetches for approved and
 * rejected past bookings; each kind has one guard job and a page counter that advances only on
 * success. Other calls load single bookings, businesses and dismissals and publish the results on
 * shared flows, while two setupBottomSheet overloads map a list item or a booking status to one of
 * the supplied text builders.
 */
package com.vc.voco.features.manageTab.manageBookings.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bribenor.data.dto.ApprovedReservations
import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.BookingStatus
import com.bribenor.data.dto.BookingTabType
import com.bribenor.data.dto.BookingType
import com.bribenor.data.dto.CancelBooking
import com.bribenor.data.dto.NoBookingABVariants
import com.bribenor.data.dto.RejectedReservations
import com.bribenor.data.dto.ReservationsResponse
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.logger.SeatedLogger
import com.bribenor.data.repository.AuthRepo
import com.bribenor.data.repository.BookingRepo
import com.bribenor.data.resource.Resource
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.core.Constants
import com.vc.voco.core.session.Session
import com.vc.voco.core.utils.NoBookingABTestUtility
import com.vc.voco.core.utils.SingleEventManager
import com.vc.voco.core.utils.SingleRunnerCodeBlock
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.features.manageTab.manageBookings.Header
import com.vc.voco.features.manageTab.manageBookings.InProgress
import com.vc.voco.features.manageTab.manageBookings.ManageBookingListGenerator
import com.vc.voco.features.manageTab.manageBookings.ManageBookingListItem
import com.vc.voco.features.manageTab.manageBookings.ReceiptRejected
import com.vc.voco.features.manageTab.manageBookings.RewardEarned
import com.vc.voco.features.manageTab.manageBookings.RewardMissing
import com.vc.voco.features.manageTab.manageBookings.RewardPending
import com.vc.voco.features.manageTab.manageBookings.RewardRejected
import com.vc.voco.features.manageTab.manageBookings.SeeMore
import com.vc.voco.features.manageTab.manageBookings.UpcomingConfirmed
import com.vc.voco.features.manageTab.manageBookings.UpcomingUnconfirmed
import com.vc.voco.features.manageTab.manageBookings.UploadReceipt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

class ManageBookingsViewModel(
    private val bookingRepo: BookingRepo,
    private val listGenerator: ManageBookingListGenerator,
    private val commonEventUtility: CommonEventUtility,
    private val authRepo: AuthRepo
): ViewModel() {

    /**
     * Set directly or through setData. emitScrollPosition reads it on every list emission, and
     * fetchReservation does nothing while it is null, so callers set it before fetching.
     */
    var reservationId: String? = null
    /**
     * Only the past value changes behaviour: it makes each emitted list request a scroll to the
     * past-bookings header.
     */
    var bookingTabType: BookingTabType? = null
    /**
     * Recomputed after each full fetch as the number of upcoming_awaited plus upcoming_approved
     * bookings; paged fetches leave it unchanged.
     */
    var countUpcomingBooking = 0

    /**
     * debounce(200) emits a list only after 200 ms with no newer one, so a burst of add calls from
     * one response yields a single value. stateIn collects upstream only while subscribed and
     * starts at Loading.
     */
    val bookingList: StateFlow<Resource<List<ManageBookingListItem>>> = listGenerator.generatedList.debounce(200)
        .onEach {
        // Runs before stateIn publishes the value. Loading and Failure values carry no list, so
        // they send no scroll event.
        it.data?.run { emitScrollPosition(this) }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        Resource.Loading())

    /**
     * Both managers are sent to with viewModelScope: scrolls from emitScrollPosition, and the
     * booking handed over by setData.
     */
    val scrollToPositionEvent = SingleEventManager<Int>()
    val bookingFromPostBookingEvent = SingleEventManager<Booking>()

    private fun emitScrollPosition(data: List<ManageBookingListItem>) {
        if(data.isEmpty()) return

        // When the tab is past and a reservationId is also set, two scroll events go out, the
        // header first and then the reservation's item.
        if(bookingTabType == BookingTabType.past) {
            findIndexOfPastBookings(data)?.run { scrollToPositionEvent.send(this, viewModelScope) }
        }

        reservationId?.run {
            findItemPosition(this, data)?.run { scrollToPositionEvent.send(this, viewModelScope) }
        }
    }

    /**
     * Clears the generator and resets both page counters to 1 before launching, so a refresh
     * restarts pagination. The launch runs on viewModelScope's Main dispatcher, while the page
     * fetches use IO.
     */
    fun fetchData() {
        listGenerator.reset()
        resetRewardedRejectedPagination()

        viewModelScope.launch {

            // Every variant other than variantA uses fetchBookings; only variantA uses
            // fetchBookingsV2.
            val apiResponse = if (NoBookingABTestUtility.getNoBookingABTestVariant() != NoBookingABVariants.variantA)
                bookingRepo.fetchBookings()
            else bookingRepo.fetchBookingsV2()

            when (apiResponse) {
                is Resource.Success -> {
                    apiResponse.data.run {
                        handleReservationResponse(this)
                        // Counts are taken over the three groups joined together. For example, 2
                        // active, 3 rewarded and 1 rejected give a list of 6 whose statuses feed
                        // the analytics counts.
                        onDataLoadedSuccessfully(active.objects + rewarded.objects + rejected.objects)
                    }
                }
                is Resource.Failure -> {
                    (apiResponse.throwable as SeatedNetworkErrorModel).run {
                        // The error is tagged with the request path before it is posted, so the
                        // generator's error state carries the endpoint.
                        this.endPoint = "/v1/user/reservation/active"
                        listGenerator.postError(this)
                    }
                }
                is Resource.Loading -> Unit
            }
        }
    }

    /**
     * Next approved page to request. It starts at 1, is reset by fetchData, and advances only
     * after a page has been added.
     */
    private var pageNumberApprovedBookings = 1

    private var pageNumberRejectedBookings = 1

    /**
     * While this job is active, further See More taps are ignored, so the same page is not
     * requested twice at once.
     */
    private var approvedPageJob: Job? = null

    private var rejectedPageJob: Job? = null

    /**
     * These flows have no replay, so a value emitted while nothing collects is dropped.
     */
    val bookingFromDeepLink = MutableSharedFlow<Resource<Booking>>()

    val restaurantObservable = MutableSharedFlow<Resource<Restaurant>>()

    val bookingDismissed = MutableSharedFlow<Resource<Booking>>()

    private var dismissedBooking: Booking? = null

    /**
     * Parses reservationId to Long and loads that booking; the result, or a rewrapped failure, is
     * emitted on bookingFromDeepLink.
     */
    fun fetchReservation() {
        reservationId?.run {

            // Runs on IO, and each emit suspends until the current collectors have taken the
            // value.
            viewModelScope.launch(Dispatchers.IO) {
                // A non-numeric reservationId is emitted as a failure.
                val id = this@run.toLongOrNull()
                    ?: return@launch bookingFromDeepLink.emit(Resource.Failure(NumberFormatException(this@run)))
                val apiResponse = bookingRepo.fetchBookingData(id)
                when (apiResponse) {
                    is Resource.Success -> {
                        bookingFromDeepLink.emit(apiResponse)
                        // Logs the loaded booking's id at debug level after emitting it.
                        SeatedLogger.d(apiResponse.data.id.toString())
                    }
                    is Resource.Failure -> bookingFromDeepLink.emit(Resource.Failure(apiResponse.throwable))
                    is Resource.Loading -> Unit
                }
            }
        }
    }

    /**
     * pageSize defaults to 3. pageNumber is the counter's text, read when the See More lambda
     * runs, so it is always the next unfetched page at tap time.
     */
    private fun fetchMoreApprovedData(pageNumber: String, pageSize: String = "3") {
        if (approvedPageJob?.isActive == true) return
        approvedPageJob = viewModelScope.launch(Dispatchers.IO) {
            val queryParams= mutableMapOf(
                "pageSize" to pageSize,
                "pageNumber" to pageNumber
            )

            // Same A/B rule as fetchData: only variantA uses the V2 endpoint.
            val apiResponse = if (NoBookingABTestUtility.getNoBookingABTestVariant() != NoBookingABVariants.variantA)
                bookingRepo.fetchPastApprovedReservationsData(queryParams)
            else bookingRepo.fetchPastApprovedReservationsDataV2(queryParams)

            when (apiResponse) {
                is Resource.Success -> {
                    apiResponse.data.run {
                        handleApprovedReservationsResponse(this)
                        // Incremented after the page reaches the generator. A failed page leaves
                        // the counter as it was, so the next tap requests it again.
                        pageNumberApprovedBookings += 1
                    }
                }
                is Resource.Failure -> {
                    listGenerator.postError(apiResponse.throwable)
                }
                is Resource.Loading -> Unit
            }
        }
    }

    private fun fetchMoreRejectedData(pageNumber: String, pageSize: String = "3") {
        if (rejectedPageJob?.isActive == true) return
        rejectedPageJob = viewModelScope.launch(Dispatchers.IO) {
            val queryParams= mutableMapOf(
                "pageSize" to pageSize,
                "pageNumber" to pageNumber
            )
            // Unlike the approved fetch, this uses one endpoint whatever the A/B variant.
            when (val apiResponse = bookingRepo.fetchPastRejectedReservationsData(queryParams)) {
                is Resource.Success -> {
                    apiResponse.data.run {
                        handleRejectedReservationsResponse(this)
                        pageNumberRejectedBookings += 1
                    }
                }
                is Resource.Failure -> {
                    listGenerator.postError(apiResponse.throwable)
                }
                is Resource.Loading -> Unit
            }
        }
    }

    /**
     * Sends a CancelBooking with lateCancellation true for the current user. If getUserId returns
     * null, no request is made and nothing is emitted on bookingDismissed.
     */
    fun dismissBooking(booking: Booking) {
        viewModelScope.launch(Dispatchers.IO) {
            // This is stored before the request. On success this call's own booking is emitted, so
            // overlapping dismissals each report their own booking.
            dismissedBooking = booking
            authRepo.getUserId()?.run {
                val dismissBooking = CancelBooking(
                    userId = this,
                    reservationId = booking.id,
                    lateCancellation = true
                )

                when (val apiResponse = bookingRepo.dismissBooking(dismissBooking)) {
                    is Resource.Success -> {
                        booking.run {
                            bookingDismissed.emit(Resource.Success(this))
                        }
                    }
                    is Resource.Failure -> {
                        bookingDismissed.emit(Resource.Failure(apiResponse.throwable))
                    }
                    is Resource.Loading -> Unit
                }
            }
        }
    }

    /**
     * Picks a builder by the class of the item at position in the current bookingList value.
     * Headers, See More items and a null list all yield "Data Unavailable" without calling any
     * builder.
     */
    fun setupBottomSheet(
        position: Int,
        source: String,
        bottomSheetForUpcomingConfirmed: (Booking, String) -> String,
        bottomSheetForUpcomingWalkIn: (Booking, String) -> String,
        bottomSheetForUpcomingUnConfirmed: (Booking, String) -> String,
        bottomSheetForUploadReceipt: (Booking) -> String,
        bottomSheetForReceiptNeeded: (Booking) -> String,
        bottomSheetForRewardPending: (Booking) -> String,
        bottomSheetForRewardEarned: (Booking) -> String,
        bottomSheetForRewardRejected: (Booking) -> String,
        bottomSheetForInProgress: (Booking) -> String,
        bottomSheetForRewardMissing: (Booking) -> String
    ): String {
        
        val item = bookingList.value.data?.get(position)

        if( item !is ManageBookingListItem.BookingItem) return "Data Unavailable"
        
        val booking = item.booking

        // Only the three upcoming builders receive source. Upcoming confirmed walk-ins go to the
        // walk-in builder instead of the confirmed one.
        return when (item) {

            is UpcomingConfirmed -> if(booking.reservationType == BookingType.walk_in)
                bottomSheetForUpcomingWalkIn(booking, source)
            else
                bottomSheetForUpcomingConfirmed(booking, source)

            is UpcomingUnconfirmed -> bottomSheetForUpcomingUnConfirmed(booking, source)

            is UploadReceipt -> bottomSheetForUploadReceipt(booking)

            is InProgress -> bottomSheetForInProgress(booking)

            is ReceiptRejected -> bottomSheetForReceiptNeeded(booking)

            is RewardEarned -> bottomSheetForRewardEarned(booking)

            is RewardMissing -> bottomSheetForRewardMissing(booking)

            is RewardPending -> bottomSheetForRewardPending(booking)

            is RewardRejected -> bottomSheetForRewardRejected(booking)

                // ToDO: All the derived class of `ManageBookingListItem` must be implemented above
        }
    }

    /**
     * Only rewards_rejected and rewards_earned map to past; every other status, and a null
     * booking, map to active.
     */
    fun getBookingTabTypeValue(booking: Booking?): Constants.BookingTabTypeValue {
        return if((booking?.status == BookingStatus.rewards_rejected) ||
            (booking?.status == BookingStatus.rewards_earned))
            Constants.BookingTabTypeValue.past
        else Constants.BookingTabTypeValue.active

    }

    /**
     * Chooses the builder from the booking's status rather than from its list item, so it works
     * for bookings that are not in the list.
     */
    fun setupBottomSheet(
        booking: Booking,
        source: String,
        bottomSheetForUpcomingConfirmed: (Booking, String) -> String,
        bottomSheetForUpcomingWalkIn: (Booking, String) -> String,
        bottomSheetForUpcomingUnConfirmed: (Booking, String) -> String,
        bottomSheetForUploadReceipt: (Booking) -> String,
        bottomSheetForReceiptNeeded: (Booking) -> String,
        bottomSheetForRewardPending: (Booking) -> String,
        bottomSheetForRewardEarned: (Booking) -> String,
        bottomSheetForRewardRejected: (Booking) -> String,
        bottomSheetForInProgress: (Booking) -> String,
        bottomSheetForRewardMissing: (Booking) -> String
    ): String {

        return when (booking.status) {

            // A cancelled booking returns an empty string and calls no builder.
            BookingStatus.cancelled -> ""

            // Mirrors the item-based overload: walk-ins among approved upcoming bookings use the
            // walk-in builder.
            BookingStatus.upcoming_approved -> if(booking.reservationType == BookingType.walk_in)
                bottomSheetForUpcomingWalkIn(booking, source)
            else bottomSheetForUpcomingConfirmed(booking, source)

            BookingStatus.upcoming_awaited -> bottomSheetForUpcomingUnConfirmed(booking, source)

            BookingStatus.rewards_pending -> bottomSheetForRewardPending(booking)

            BookingStatus.rewards_earned -> bottomSheetForRewardEarned(booking)

            BookingStatus.rewards_rejected -> bottomSheetForRewardRejected(booking)

            BookingStatus.upload_receipt -> bottomSheetForUploadReceipt(booking)

            BookingStatus.receipt_not_approved -> bottomSheetForReceiptNeeded(booking)

            BookingStatus.in_progress -> bottomSheetForInProgress(booking)

            BookingStatus.reward_missing -> bottomSheetForRewardMissing(booking)

        }
    }

    var isUploadReceiptAgain = false

    var uploadReceiptHeaderIndex = -1
        private set

    var rdpSource: CommonEventConstants.RDPSourceName = CommonEventConstants.RDPSourceName.bookingCardOptions

    /**
     * The numeric id is sent as text. Success is re-emitted as it is and failure is rewrapped,
     * both on restaurantObservable.
     */
    fun getBusiness(id: Int){
        viewModelScope.launch(Dispatchers.IO) {
            when (val apiResponse = bookingRepo.fetchBusiness(id.toString())) {
                is Resource.Success -> {
                    restaurantObservable.emit(apiResponse)
                }
                is Resource.Failure -> {
                    restaurantObservable.emit(Resource.Failure(apiResponse.throwable))
                }
                is Resource.Loading -> Unit
            }
        }
    }

    /**
     * Builds the share message in two stages: first the restaurant line, then the sign-up text. A
     * walk-in gives "Join me at X. ". Any other type inserts the formatted start time before the
     * period, using " at" as the separator argument.
     */
    fun getText(booking: Booking): String =
        "Join me at ${booking.restaurant.name}".run {
            this + if(booking.reservationType != BookingType.walk_in)
                " ${SeatedDateTimeUtils.getDateAndTimeStringFromDate(
                    booking.startTimeAsIfUTC,
                    "h:mm a",
                    "d MMMM yyyy",
                    " at",
                    false,
                    false,
                    false
                )}. " else ". "
        }.run {
            // A null referral link counts as empty. An empty link gives the install text;
            // otherwise the text names the gift amount from Session, converted with toInt, and
            // appends the link on a new line.
            this + "I booked it on Seated! If you don’t have Seated already, " + (bookingRepo.getReferralLink()
                ?: "").let { link ->
                if(link != "") {
                   "sign up using this link and get an" +
                            " extra \$${Session.userReferralReceiverAmount.toInt()} Amazon gift card after our meal!\n${link}"
                } else {
                    "please install it from app store."
                }
            }
        }

    /**
     * reservationId is always overwritten, so passing null clears an earlier scroll target. A
     * non-null booking is sent once as a post-booking event and marks in the repository that a
     * booking was made.
     */
    fun setData(reservationId: String?, booking: Booking?) {
        this.reservationId = reservationId
        booking?.run {
            bookingFromPostBookingEvent.send(this, viewModelScope)
            bookingRepo.setMadeABooking(true)
        }
    }
    
    /**
     * Matches on the text of the booking id, so reservationId must be that exact decimal text; for
     * example, "042" never matches id 42. Returns null when nothing matches.
     */
    private fun findItemPosition(reservationId: String, list: List<ManageBookingListItem>): Int? {

        val index = list.indexOfFirst { it is ManageBookingListItem.BookingItem && it.booking.id.toString() == reservationId }

        return if(index >= 0) index else null
    }

    /**
     * Compares the lowercased header title with "past bookings", so "Past Bookings" matches.
     * Returns the first matching index, or null.
     */
    private fun findIndexOfPastBookings(list: List<Any>): Int? {
        var index = -1
        for(i in list.indices) {
            if(list[i] is Header && (list[i] as Header).title.lowercase() == "past bookings") {
                index = i
                break
            }
        }

        return if(index >= 0) index else null
    }

    val countUpcomingBookingEvent = SingleEventManager<Int>()

    /**
     * The six counts go to the analytics call in this order: upload receipt, receipt not approved,
     * upcoming, rewards earned, rewards rejected, rewards pending.
     */
    private fun onDataLoadedSuccessfully(list: List<Booking>) {
        countUpcomingBooking = list.count { it.status == BookingStatus.upcoming_awaited || it.status == BookingStatus.upcoming_approved }
        commonEventUtility.logBookingTabViewed(
            list.count { it.status == BookingStatus.upload_receipt },
            list.count { it.status == BookingStatus.receipt_not_approved },
            list.count { it.status == BookingStatus.upcoming_awaited || it.status == BookingStatus.upcoming_approved },
            list.count { it.status == BookingStatus.rewards_earned },
            list.count { it.status == BookingStatus.rewards_rejected },
            list.count { it.status == BookingStatus.rewards_pending },
        )
    }

    val singleRunnerCodeBlock = SingleRunnerCodeBlock()

    /**
     * Adds active, then rejected, then rewarded bookings to the generator. It then adds or removes
     * each See More according to that group's own hasMoreItems flag.
     */
    private fun handleReservationResponse(apiResponse: ReservationsResponse) {
        listGenerator.apply {
            add(apiResponse.active.objects)
            add(apiResponse.rejected.objects)
            add(apiResponse.rewarded.objects)

            if (apiResponse.rewarded.metaData.hasMoreItems) {
                // The lambda reads the page counter when tapped, not when created, so a later
                // successful page changes what the same item requests.
                addPastBookingsSeeMore(SeeMore("See More") {
                    fetchMoreApprovedData(pageNumberApprovedBookings.toString())
                })
            } else {
                removePastBookingsSeeMore()
            }

            if (apiResponse.rejected.metaData.hasMoreItems) {
                addRewardsRejectedSeeMore(SeeMore("See More") {
                    fetchMoreRejectedData(pageNumberRejectedBookings.toString())
                })
            } else {
                removeRewardsRejectedSeeMore()
            }
        }
    }

    /**
     * Appends one page of approved bookings and re-evaluates See More, so the item is removed once
     * the server reports no more items.
     */
    internal fun handleApprovedReservationsResponse(apiResponse: ApprovedReservations) {
        listGenerator.apply {
            add(apiResponse.objects)

            if (apiResponse.metaData.hasMoreItems) {
                addPastBookingsSeeMore(SeeMore("See More") {
                    fetchMoreApprovedData(pageNumberApprovedBookings.toString())
                })
            } else {
                removePastBookingsSeeMore()
            }
        }
    }

    /**
     * Appends one page of rejected bookings and adds or removes that group's See More by
     * hasMoreItems.
     */
    private fun handleRejectedReservationsResponse(apiResponse: RejectedReservations) {
        listGenerator.apply {
            add(apiResponse.objects)

            if (apiResponse.metaData.hasMoreItems) {
                addRewardsRejectedSeeMore(SeeMore("See More") {
                    fetchMoreRejectedData(pageNumberRejectedBookings.toString())
                })
            } else {
                removeRewardsRejectedSeeMore()
            }
        }
    }

    /**
     * Delegates to the generator to reset its flow; unlike fetchData, the page counters are left
     * as they are.
     */
    fun resetBookingsStateFlow() {
        listGenerator.resetFlow()
    }

    /**
     * Called only from fetchData, before the launch, so a See More tapped during a refresh reads
     * page 1.
     */
    private fun resetRewardedRejectedPagination() {
        pageNumberApprovedBookings = 1
        pageNumberRejectedBookings = 1
    }

    /** The restaurant of the booking opened from a deep link. */
    var restaurant: Restaurant? = null

    /**
     * Where the list's first booking awaiting review (reward pending) sits, and the offset to
     * scroll it to (the sticky header's height).
     */
    class ReviewBookingCount(val positionOfFirstPending: Int, val offsetOfStickyHeaderView: Int)

    /**
     * No replay: a position emitted before a collector subscribes is lost.
     */
    val reviewBookingCount = MutableSharedFlow<ReviewBookingCount>()

    /** The number of locked cards under review; -1 while it is not known. */
    val isLockedCardEmpty = MutableStateFlow(-1)

    /**
     * Reads the loaded list's status counts: when a booking awaits review, its position is sent on
     * reviewBookingCount.
     */
    fun getBookingsStatusCountsApi() {
        /**
         * Uses the list bookingList last exposed. A null list or one with no RewardPending item
         * gives -1, and the method returns without emitting.
         */
        val positionOfFirstPending = bookingList.value.data?.indexOfFirst { it is RewardPending } ?: -1
        if (positionOfFirstPending < 0) return
        viewModelScope.launch {
            // The offset is passed as 0 here. For example, a pending item at index 4 emits
            // position 4 with offset 0.
            reviewBookingCount.emit(ReviewBookingCount(positionOfFirstPending, 0))
        }
    }

}
