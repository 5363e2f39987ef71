/*
 * Backs a balance history screen. It loads the history page by page through accountRepo and
 * gathers every page into one list, which it emits on balanceObservable, adding a trailing loading
 * row while more pages remain. fetchInProgress, hasMore and the page number in queryParam together
 * decide when fetchMore may start the next request, so fetchData runs first and fetchMore follows
 * as the user scrolls. Each loaded page also updates the analytics properties read by
 * logMyBalanceScreenView. Other calls fetch a dine-in booking, cancel a transaction, refresh the
 * stored balance or build a reminder deeplink, and each reports through its own flow or callbacks.
 */
package com.vc.voco.features.myaccount.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribenor.data.dto.BalanceHistoryModel
import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.UserBalanceEventProperties
import com.bribenor.data.dto.UserBalanceTransactionTakeBack
import com.bribenor.data.repository.AccountRepo
import com.bribenor.data.repository.AuthRepo
import com.bribenor.data.repository.BookingRepo
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.Modality
import com.vc.voco.core.recyclerView.items.LoadingItem
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.branchUtility.BranchUtility
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.features.myaccount.views.adapters.viewholders.BalanceViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BalanceViewModel(
    private val accountRepo: AccountRepo,
    private val bookingRepo: BookingRepo,
    private val authRepo: AuthRepo,
    private val commonEventUtility: CommonEventUtility
) : ViewModel(), KoinComponent {

    /**
     * Set when each fetch starts and read by fetchMore, so a second page request is not launched
     * while one is still running.
     */
    var fetchInProgress = false
    /**
     * True only after a page whose metadata reports more items. fetchData clears it before
     * launching, so repeated scroll events cannot queue the same page twice.
     */
    var hasMore = false
    val branchUtility: BranchUtility by inject()
    val balanceObservable: MutableSharedFlow<Resource<ArrayList<Any>>> = MutableSharedFlow()
    /**
     * Mixes BalanceHistoryModel rows with a LoadingItem, hence Any. It is rebuilt on every page
     * rather than appended to.
     */
    var list: ArrayList<Any> = ArrayList()
    /**
     * Holds only the real history rows. Rebuilding list from it drops the previous page's loading
     * row before the new rows are added.
     */
    private var balanceDataList: ArrayList<BalanceHistoryModel> = ArrayList()
    val reservationForTransaction: MutableSharedFlow<Resource<Booking>> = MutableSharedFlow()
    val cancelTransaction: MutableSharedFlow<Resource<UserBalanceTransactionTakeBack>> = MutableSharedFlow()
    /**
     * Sent to fetchBalanceHistory. The page value moves forward after each page that reports more
     * items.
     */
    private val queryParam = HashMap<String, String>()
    /**
     * Filled from the latest loaded page and read when the screen-view event is logged.
     */
    private var userBalanceEventProperties = UserBalanceEventProperties()
    var origin: AmplitudeConstants.Origin = AmplitudeConstants.Origin.Booking

    init {
        // Paging starts at page 1 with 10 rows per page.
        queryParam["page"] = "1"
        queryParam["size"] = "10"
    }

    fun fetchData() {
        // Keeps the earlier value so a failed request can restore it and let fetchMore try the
        // same page again.
        val hadMore = hasMore
        hasMore = false
        fetchInProgress = true
        viewModelScope.launch(Dispatchers.IO) {

            when (val result = accountRepo.fetchBalanceHistory(queryParam)) {
                is Resource.Loading -> {}
                is Resource.Success -> {

                    // An empty page re-emits a copy of the current list and leaves the page number
                    // and hasMore unchanged.
                    if (result.data.userBalanceHistory.isEmpty()) {
                        balanceObservable.emit(Resource.Success(ArrayList(list)))
                    } else {
                        // Example: page 1 gives 10 rows and more items, so list holds 10 rows plus
                        // a loading row. Page 2 gives 10 more, so list becomes the 10 old rows and
                        // the 10 new ones, balanceDataList grows to 20, and a loading row is added
                        // again only if more remain.
                        list.clear()
                        list.addAll(balanceDataList)
                        list.addAll(result.data.userBalanceHistory)
                        balanceDataList.addAll(result.data.userBalanceHistory)

                        if (result.data.metaData.hasMoreItems) {
                            hasMore = true
                            // The next page is the server's page number plus one, so pageNumber 2
                            // sets "3".
                            queryParam["page"] = result.data.metaData.pageNumber.plus(1L).toString()
                            val loadingItem = LoadingItem()
                            loadingItem.animation = R.drawable.dot_animation
                            list.add(loadingItem)
                        }

                        // Counts pending rewards on this page only, not on earlier pages.
                        var pendingRewardsCount = 0

                        result.data.userBalanceHistory
                            .forEach {
                                if (it.rewardCurrentStatus == BalanceViewHolder.RewardSplitCurrentStatus.Pending.rawValue) {
                                    pendingRewardsCount++
                                }
                            }


                        userBalanceEventProperties.currentSeatedBalance = result.data.userBalance
                        userBalanceEventProperties.countUnclaimedRewardsVisible =
                            pendingRewardsCount
                        // Records the number of the last page loaded.
                        userBalanceEventProperties.page = result.data.metaData.pageNumber

                        fetchInProgress = false
                        // Emits a copy, which holds all pages so far, so the next page's rebuild
                        // on this thread never changes the list the adapter is showing.
                        balanceObservable.emit(Resource.Success(ArrayList(list)))
                    }
                }
                is Resource.Failure -> {
                    // Restoring hasMore lets a later fetchMore retry the page that failed.
                    hasMore = hadMore
                    fetchInProgress = false
                    balanceObservable.emit(Resource.Failure(result.throwable))
                }
            }
        }
    }

    fun fetchReservationForID(id: Long, source: String) {
        // Only dine-in sources request a booking; any other source does nothing and emits nothing.
        if (source == Modality.DINE_IN.rawValue)
            viewModelScope.launch(Dispatchers.IO) {
                when (val result = bookingRepo.fetchBookingData(id)) {
                    is Resource.Loading -> {}
                    is Resource.Success -> reservationForTransaction.emit(result)
                    is Resource.Failure -> reservationForTransaction.emit(
                        Resource.Failure(
                            result.throwable
                        )
                    )
                }
            }
    }

    fun cancelTransaction(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = accountRepo.cancelTransaction(id)) {
                is Resource.Loading -> {}
                is Resource.Success -> cancelTransaction.emit(result)
                is Resource.Failure -> cancelTransaction.emit(Resource.Failure(result.throwable))
            }
        }
    }

    fun fetchMore() {
        // Fetches only when no request is running and the last page reported more items.
        if (fetchInProgress.not() && hasMore) {
            fetchData()
        }
    }

    /**
     * Returns whatever the repo has stored; getUserBalance is the call that refreshes that value.
     */
    fun getBalance() = accountRepo.getBalance()

    fun getUserBalance() {
        viewModelScope.launch(Dispatchers.IO) {
            // On success the balance is saved as a Double; failures are ignored and nothing is
            // emitted.
            when (val result = accountRepo.getUserBalance()) {
                is Resource.Loading -> {}
                is Resource.Success -> accountRepo.saveBalance(result.data.userBalance.toDouble())
                is Resource.Failure -> {}
            }
        }
    }

    /**
     * Falls back to an empty string when the repo has no first name.
     */
    private val firstName: String
        get() = authRepo.getUserFirstName() ?: ""

    private val referralLink: String
        get() = accountRepo.getUserReferralLink() ?: ""

    fun getRemindBranchLink(
        onSuccess: (String) -> Unit,
        onFailure: () -> Unit
    ) {
        // The user id is parsed with toInt; if no id is stored, senderUserId is null.
        this.branchUtility.createSplitCompleteDeeplink(
            senderUserId = authRepo.getUserId()?.toInt(),
            senderFirstName = firstName,
            senderReferralLink = referralLink,
            onSuccess = {
                onSuccess(it)
            },
            onFailure = { error, branchError ->
                error?.let {
                    // Either error, or both, may be recorded, and onFailure is then called once in
                    // every case.
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
                branchError?.let {
                    // Wraps the Branch error code and message in SeatedNetworkErrorModel, so
                    // Crashlytics receives a throwable.
                    FirebaseCrashlytics.getInstance().recordException(
                        SeatedNetworkErrorModel(
                            it.errorCode,
                            it.message
                        )
                    )
                }
                onFailure()
            }
        )
    }

    //ANALYTICS
    fun logVisitStoreButtonCLick(
        modularity: AmplitudeConstants.ModalityType?,
        source: String
    ) {
        commonEventUtility.logVisitStoreButtonCLick(
            modularity = modularity,
            source = source
        )
    }

    fun logMyBalanceScreenView() {
        // Uses the values from the latest non-empty page; before any such page, the defaults of
        // UserBalanceEventProperties are sent.
        commonEventUtility.logMyBalanceScreenView(
            currentSeatedBalance = userBalanceEventProperties.currentSeatedBalance,
            countUnclaimedRewardsVisible = userBalanceEventProperties.countUnclaimedRewardsVisible,
            page = userBalanceEventProperties.page,
            origin = origin
        )
    }

    fun logMessagesAppOpened(
        source: CommonEventConstants.RewardSplitMesagesAppOpenedSource,
        numberRecipientsPrePopulated: Int
    ) {
        commonEventUtility.logMessagesAppOpened(
            source = source,
            numberRecipientsPrePopulated = numberRecipientsPrePopulated
        )
    }

    fun logRemindClick(source: CommonEventConstants.RewardSplitMesagesAppOpenedSource) {
        commonEventUtility.logRemindClick(
            source = source
        )
    }

    fun logRewardTakenBack(
        rewardAmount: Long,
        recipientFirstName: String?,
        recipientLastName: String?
    ) {
        commonEventUtility.logRewardTakenBack(
            rewardAmount = rewardAmount,
            recipientFirstName = recipientFirstName,
            recipientLastName = recipientLastName
        )
    }

}
