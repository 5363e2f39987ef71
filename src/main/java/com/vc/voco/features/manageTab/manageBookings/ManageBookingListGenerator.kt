/*
 * Builds the sectioned row list for the bookings screen and publishes it through generatedList as
 * a Resource. Bookings pile up across add calls. Each add or see-more change rebuilds the whole
 * list: the flow is set to Loading(null), then the title, each group that has rows under its
 * header, and any see-more rows are appended one at a time through the add extensions, so
 * collectors may see partial Success states along the way. reset clears only the stored bookings
 * and resetFlow only the flow, so clearing both needs both calls.
 */
package com.vc.voco.features.manageTab.manageBookings

import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.NoBookingABVariants
import com.bribenor.data.resource.Resource
import com.vc.voco.core.utils.NoBookingABTestUtility

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ManageBookingListGenerator {
    /**
     * Holds every booking passed to add since the last reset, and each rebuild reads all of them,
     * so paging means calling add once per new page.
     */
    private val bookings = mutableListOf<Booking>()
    private var pastBookingsSeeMore: SeeMore? = null
    private var rewardsRejectedSeeMore: SeeMore? = null

    private val _generatedList =
        MutableStateFlow<Resource<List<ManageBookingListItem>>>(Resource.Loading())
    val generatedList = _generatedList.asStateFlow()
    /**
     * Does not rebuild or clear the published list, so the old rows stay until the next add or
     * see-more change.
     */
    fun reset() {
        bookings.clear()
    }

    fun add(bookingList: List<Booking>) {
        bookings.addAll(bookingList)
        updateGeneratedList()
    }

    fun addPastBookingsSeeMore(seeMore: SeeMore) {
        pastBookingsSeeMore = seeMore
        updateGeneratedList()
    }

    fun addRewardsRejectedSeeMore(seeMore: SeeMore) {
        rewardsRejectedSeeMore = seeMore
        updateGeneratedList()
    }

    fun removePastBookingsSeeMore() {
        pastBookingsSeeMore = null
        updateGeneratedList()
    }

    fun removeRewardsRejectedSeeMore() {
        rewardsRejectedSeeMore = null
        updateGeneratedList()
    }

    /**
     * The Failure keeps the last published rows as its data, so earlier pages stay available next
     * to the error.
     */
    fun postError(throwable: Throwable) {
        _generatedList.value = Resource.Failure(throwable, _generatedList.value.data)
    }

    private fun updateGeneratedList() {
        // Starting from null data makes the add extensions build a fresh list instead of appending
        // to the previous one.
        _generatedList.value = Resource.Loading(null)
        val bookingUiList = getAsManageBookingList(bookings)

        // The title is added only when at least one booking maps to a row, so input made only of
        // cancelled bookings gets none.
        if (bookingUiList.isNotEmpty()) {
            addScreenTitle()
        }
        addUpcomingBookings(bookingUiList)
        addInProgressBookings(bookingUiList)
        addRewardMissingBookings(bookingUiList)
        addUploadReceiptBookings(bookingUiList)
        addRewardPendingBookings(bookingUiList)
        addReceiptNeededBookings(bookingUiList)
        // The variant chooses the past group's header, Past Meals or Past Bookings; both branches
        // group the RewardEarned rows and append the past see-more row.
        if(NoBookingABTestUtility.getNoBookingABTestVariant() == NoBookingABVariants.variantA){
            addPastMeals(bookingUiList)
        }else{
            addPastBookings(bookingUiList)
        }
        addRewardRejectedBookings(bookingUiList)

        // With no rows and no see-more set, this turns Loading(null) into Success(emptyList). If a
        // see-more row was already added, appending nothing leaves the list as it is.
        if (bookingUiList.isEmpty()) {
            _generatedList.add(emptyList())
        }
    }

    private fun addScreenTitle(){
        if(NoBookingABTestUtility.getNoBookingABTestVariant() == NoBookingABVariants.variantA){
            _generatedList.add(ScreenTitle(title = "Meals"))
        }else{
            _generatedList.add(ScreenTitle(title = "Bookings"))

        }
    }

    private fun addInProgressBookings(bookingList: List<ManageBookingListItem>) {
        bookingList.filterIsInstance<InProgress>().let { requiredList ->
            addBookingsWithHeader(requiredList, "In Progress")
        }
    }

    private fun addUpcomingBookings(bookingList: List<ManageBookingListItem>) {
        // Confirmed and unconfirmed upcoming bookings share one group in input order, e.g.
        // [confirmed A, unconfirmed B] gives Header Upcoming, A, B.
        bookingList.filter { eachBooking ->
            eachBooking is UpcomingConfirmed || eachBooking is UpcomingUnconfirmed
        }.let { requiredList ->
            addBookingsWithHeader(requiredList, "Upcoming")
        }
    }

    private fun addRewardMissingBookings(bookingList: List<ManageBookingListItem>) {
        bookingList.filterIsInstance<RewardMissing>().let { requiredList ->
            addBookingsWithHeader(requiredList, "Check Reward Status")
        }
    }

    private fun addUploadReceiptBookings(bookingList: List<ManageBookingListItem>) {
        bookingList.filterIsInstance<UploadReceipt>().let { requiredList ->
            addBookingsWithHeader(requiredList, "Upload Receipt")
        }
    }

    private fun addRewardPendingBookings(bookingList: List<ManageBookingListItem>) {
        bookingList.filterIsInstance<RewardPending>().let { requiredList ->
            addBookingsWithHeader(requiredList, "Reward Pending")
        }
    }

    private fun addReceiptNeededBookings(bookingList: List<ManageBookingListItem>) {
        bookingList.filterIsInstance<ReceiptRejected>().let { requiredList ->
            addBookingsWithHeader(requiredList, "Receipt Needed")
        }
    }

    private fun addPastBookings(bookingList: List<ManageBookingListItem>) {
        // distinct drops rows that compare equal, which for these data classes means equal
        // bookings, so a booking added twice shows once.
        bookingList.filterIsInstance<RewardEarned>().let { requiredList ->
            addBookingsWithHeader(requiredList.distinct(), "Past Bookings")
        }
        // This row is appended even when the past group above has no rows.
        pastBookingsSeeMore?.let {
            _generatedList.add(it)
        }
    }

    private fun addPastMeals(bookingList: List<ManageBookingListItem>) {
        bookingList.filterIsInstance<RewardEarned>().let { requiredList ->
            addBookingsWithHeader(requiredList.distinct(), "Past Meals")
        }
        pastBookingsSeeMore?.let {
            _generatedList.add(it)
        }
    }


    private fun addRewardRejectedBookings(bookingList: List<ManageBookingListItem>) {
        bookingList.filterIsInstance<RewardRejected>().let { requiredList ->
            addBookingsWithHeader(requiredList.distinct(), "Reward Rejected")
        }
        rewardsRejectedSeeMore?.let {
            _generatedList.add(it)
        }
    }

    private fun addBookingsWithHeader(
        requiredList: List<ManageBookingListItem>,
        header: String
    ) {
        // An empty group gets neither a header nor rows.
        if (requiredList.isNotEmpty()) {
            _generatedList.add(Header(header))
            _generatedList.add(requiredList)
        }
    }

    /**
     * Leaves the bookings and see-more state as they are, so the next rebuild restores the full
     * list from them.
     */
    fun resetFlow() {
        _generatedList.update { Resource.Loading() }
    }
}
