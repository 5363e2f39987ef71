/*
 * Loads a user's reward balance, active bookings and recent receipts for the rewards screen, each
 * in its own IO coroutine started from init, and hands the results to the UI through flows. Active
 * bookings are split into those waiting for a first receipt and those missing a reward. Recent
 * receipts come from one of two repository calls, chosen by an A/B test variant. Loading results
 * are dropped, and so is a balance failure. The other mutable fields hold screen layout state, and
 * the receipt counts gathered in rewardTabViewedProperties are sent as an analytics event.
 */
package com.vc.voco.features.rewards.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.BookingStatus
import com.bribenor.data.dto.NoBookingABVariants
import com.bribenor.data.dto.RecentReceipt
import com.bribenor.data.dto.RewardTabViewedProperties
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.repository.AccountRepo
import com.bribenor.data.repository.BookingRepo
import com.bribenor.data.repository.RewardsRepo
import com.bribenor.data.resource.Resource
import com.vc.voco.core.Modality
import com.vc.voco.core.utils.NoBookingABTestUtility
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class RewardsViewModel(private val rewardsRepo: RewardsRepo,private val accountRepo: AccountRepo,private val bookingRepo: BookingRepo,private val commonEventUtility: CommonEventUtility) :ViewModel() {
    /**
     * A SharedFlow with no replay, so a value emitted before the UI collects is lost; it only ever
     * receives Success values.
     */
    var balanceObserver = MutableSharedFlow<Resource<Int>>()
    /**
     * Starts as Loading, and as a StateFlow it keeps the latest value for late collectors; the
     * pair's first list holds upload_receipt bookings and the second holds reward_missing
     * bookings.
     */
    val activeBookingsObserver = MutableStateFlow<Resource<Pair<ArrayList<Any>, ArrayList<Any>>>>(
        Resource.Loading()
    )
    /**
     * No replay, as with balanceObserver, so a collector must already be subscribed when a result
     * arrives.
     */
    val recentReceiptsObserver = MutableSharedFlow<Resource<List<RecentReceipt>>>()
    /**
     * Set to true when any active booking has reward_missing status, and nothing here resets it.
     */
    var showDontSeeARewardLayout = false
    var scrollAmount = 800f
    var originalTextLayoutWidth = 0
    var rewardTabViewedProperties=RewardTabViewedProperties()
    var originalUploadReceiptButtonTranslationY = 0f

    /**
     * The three calls launch independent coroutines, so the requests run concurrently and their
     * results may arrive in any order.
     */
    init {
        getUserBalance()
        fetchData()
        fetchRecentReceipts()
    }

    fun getUserBalance() {
        viewModelScope.launch(Dispatchers.IO) {
            val balance = accountRepo.getUserBalance()
            if(balance is Resource.Loading){

            }
           else if(balance is Resource.Success){
                balanceObserver.emit(Resource.Success(balance.data.userBalance))
                // The balance is persisted as a Double only after it has been emitted to the UI.
                accountRepo.saveBalance(balance.data.userBalance.toDouble())
            }
        }
    }

    fun fetchData() {
        viewModelScope.launch(Dispatchers.IO) {
            val activeBookings = bookingRepo.fetchActiveBookingData()
            if(activeBookings is Resource.Loading){

            }
            else if(activeBookings is Resource.Success) {
                // An empty active list still yields Success with two empty lists, not a Failure.
                if (activeBookings.data.active.isNotEmpty()) {
                    val uploadReceiptList = ArrayList<Any>()
                    val missingRewardDetailsList = ArrayList<Any>()
                    for (activeBooking in activeBookings.data.active) {
                        // A booking can land in at most one list; for statuses [upload_receipt,
                        // reward_missing, rewards_earned] the pair holds one booking in each list
                        // and the third booking is dropped.
                        if (activeBooking.status == BookingStatus.upload_receipt) {
                            uploadReceiptList.add(activeBooking)
                        }
                        if (activeBooking.status == BookingStatus.reward_missing) {
                            showDontSeeARewardLayout = true
                            missingRewardDetailsList.add(activeBooking)
                        }
                    }
                    activeBookingsObserver.emit(
                        Resource.Success(
                            Pair(
                                uploadReceiptList,
                                missingRewardDetailsList
                            )
                        )
                    )
                } else {
                    activeBookingsObserver.emit(
                        Resource.Success(
                            Pair(
                                ArrayList(),
                                ArrayList()
                            )
                        )
                    )
                }
            }
            else if(activeBookings is Resource.Failure){
                activeBookingsObserver.emit(Resource.Failure(activeBookings.throwable))
            }
        }
    }

    fun fetchRecentReceipts() {
        viewModelScope.launch(Dispatchers.IO) {
            var isNoBookingCohort = true
            // Only variantA selects the V2 endpoint; any other variant falls back to
            // fetchRecentReceipts.
            if (NoBookingABTestUtility.getNoBookingABTestVariant() != NoBookingABVariants.variantA) {
                isNoBookingCohort = false
            }
            val result = if (isNoBookingCohort) rewardsRepo.fetchRecentReceiptsV2() else rewardsRepo.fetchRecentReceipts()
            if(result is Resource.Loading){

            }
            else if(result is Resource.Success){
                recentReceiptsObserver.emit(result)
            }
            else if(result is Resource.Failure){
                // The failure is tagged with the endpoint path before it is re-emitted, so the
                // UI's error model knows which request failed.
                val failureResult = (result.throwable as SeatedNetworkErrorModel).apply {
                    endPoint = "/v1/users/orders-reservations/recent"
                }
                recentReceiptsObserver.emit(Resource.Failure(failureResult))
            }

        }
    }
    /**
     * Returns true for the four statuses that have reached a review outcome; upload_receipt,
     * reward_missing and any other status return false.
     */
    fun inRewardState(reservation: Booking): Boolean {
        return when (reservation.status) {
            BookingStatus.receipt_not_approved,
            BookingStatus.rewards_rejected,
            BookingStatus.rewards_earned,
            BookingStatus.rewards_pending -> true

            else -> false
        }
    }
    /**
     * Counts only dine-in receipts, keyed by reservation status, and a null reservation falls to
     * the empty branch. Counts add onto the existing totals, so two dine-in rewards_earned
     * receipts raise countApprovedReceiptsDi by 2, and calling this again adds to it again.
     */
    fun onCalculatingEachReceiptType(list: List<RecentReceipt>){
        for(recentReceipt in list){
            if (recentReceipt.receiptType == Modality.DINE_IN.rawValue) {
                when (recentReceipt.reservation?.status) {
                    BookingStatus.receipt_not_approved -> rewardTabViewedProperties.countNeedsReUploadDi++
                    BookingStatus.rewards_rejected -> rewardTabViewedProperties.countRejectedReceiptsDi++
                    BookingStatus.rewards_earned -> rewardTabViewedProperties.countApprovedReceiptsDi++
                    BookingStatus.rewards_pending -> rewardTabViewedProperties.countPendingReceiptsDi++
                    BookingStatus.upload_receipt -> rewardTabViewedProperties.countNeedsFirstReceiptDi++
                    else -> {}
                }
            }
        }
        // The first argument flags an empty receipt list, and all five counts are sent even when
        // zero.
        commonEventUtility.sendRewardTabsViewed(list.isEmpty(),
            rewardTabViewedProperties.countApprovedReceiptsDi,
            rewardTabViewedProperties.countRejectedReceiptsDi,
            rewardTabViewedProperties.countNeedsReUploadDi,
            rewardTabViewedProperties.countNeedsFirstReceiptDi,
            rewardTabViewedProperties.countPendingReceiptsDi)
    }
}
