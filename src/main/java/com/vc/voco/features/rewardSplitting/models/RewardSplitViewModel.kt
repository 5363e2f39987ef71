/*
 * Holds the state of a reward split screen: the total reward, the recipient entries with the
 * splitter named "Me", and the even and custom amounts worked out from them. performEvenSplit
 * derives the shares through evenSplitting and writes them into every entry. checkForEvenSplit
 * later compares entries against those same stored shares. splitRewardAmongRecipients sends every
 * entry other than "Me" through bookingRepo and emits the result on a shared flow.
 * getRemindBranchLink asks the injected branchUtility for a deep link and records any errors in
 * Crashlytics before calling onFailure.
 */
package com.vc.voco.features.rewardSplitting.models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribenor.data.dto.ReservationInviteeDTO
import com.bribenor.data.dto.RewardReceiver
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.UserBalanceTransaction
import com.bribenor.data.dto.createUserBalanceTransactionRequest
import com.bribenor.data.repository.AuthRepo
import com.bribenor.data.repository.BookingRepo
import com.bribenor.data.resource.Resource
import com.vc.voco.core.RewardSplitProductType
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.branchUtility.BranchUtility
import io.branch.referral.BranchError
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RewardSplitViewModel(
    private val bookingRepo: BookingRepo,
    private val authRepo: AuthRepo
) : ViewModel(), KoinComponent {
    /**
     * Resolved lazily through Koin, since the class is a KoinComponent, so the lookup first
     * happens when getRemindBranchLink runs.
     */
    private val branchUtility: BranchUtility by inject()

    var productID = 0
    var restaurantName: String? = null
    var productType: RewardSplitProductType = RewardSplitProductType.dineIn


    interface RewardSplitClickListeners {
        fun onAddRecipientButton()
        fun onEvenSplitClicked()
        fun onAddRecipient()
        fun onCustomSplitClicked()
        fun onCancel()
        fun onUpdate(recipientPosition: Int, value: Long)
        fun onSplitUpSwipe()
    }

    interface GuestStatusClickListeners {
        fun onMessage(number: String)
        fun done()
    }


    var list: ArrayList<Any> = ArrayList<Any>()


    /**
     * performEvenSplit treats index 0 as the splitter, and entries named "Me" are left out when
     * the split is sent.
     */
    var allRewardSplitRecipientList = arrayListOf<RewardReceiver>()  // contain all the recipient user

    /**
     * Both setInviteeList and setSplitRecipientList append here without clearing, so calling
     * either again adds the same entries a second time.
     */
    var rewardSplitRecipientList =
        arrayListOf<RewardReceiver>()

    /**
     * Built with no replay, so emit returns at once when nothing is collecting and that result is
     * dropped; collectors must subscribe before the split request finishes.
     */
    private val _userBalanceTransactionListSharedFlow =
        MutableSharedFlow<Resource<ArrayList<UserBalanceTransaction>>>()
    val userBalanceTransactionListSharedFlow = _userBalanceTransactionListSharedFlow.asSharedFlow()

    /**
     * The splitter entry is built with this value at construction, so a later change to the total
     * only reaches the splitter after performEvenSplit.
     */
    var totalRewardEarned: Long = 100L
    private var eachRecipientShare: Long = 100L
    private var splitterShare: Long = 100L
    /**
     * First name, last name and phone number are read from bookingRepo once, when the view model
     * is created.
     */
    var splitter: RewardReceiver = RewardReceiver(
        name = "Me",
        firstName = bookingRepo.getFirstName(),
        lastName = bookingRepo.getLastName(),
        phoneNumber = bookingRepo.getPhoneNumber(),
        rewardAmountInDollar = totalRewardEarned
    )




    fun splitRewardAmongRecipients(productID: Int, productType: RewardSplitProductType) {
        viewModelScope.launch {
            val requestDTO = createUserBalanceTransactionRequest()
            requestDTO.productId = productID
            requestDTO.productType = productType.rawValue
            val rewardReceivers = arrayListOf<RewardReceiver>()
            allRewardSplitRecipientList.forEach {
                // The "Me" entry is the splitter's own share and is not sent. Each phone number
                // has its country code removed using the entry's phonePrefix.
                if (it.name != "Me") {
                    rewardReceivers.add(
                        RewardReceiver(
                            firstName = it.firstName,
                            lastName = it.lastName,
                            phoneNumber = SeatedUtils.getFormattedPhoneNumberWithCountryCodeRemoved(
                                it.phoneNumber,
                                it.phonePrefix
                            ),
                            rewardAmountInDollar = it.rewardAmountInDollar
                        )
                    )
                }
            }
            requestDTO.rewardReceiverList = rewardReceivers
            // Loading does nothing. A Success whose objects is null emits nothing, so collectors
            // get no result in that case.
            when (val status = bookingRepo.splitRewardAmongRecipients(requestDTO)) {
                is Resource.Loading -> {

                }

                is Resource.Success -> {
                    status.data.objects?.let {
                        _userBalanceTransactionListSharedFlow.emit(Resource.Success(it))
                    }

                }

                is Resource.Failure -> {
                    _userBalanceTransactionListSharedFlow.emit(Resource.Failure(status.throwable))

                }
            }
        }
    }

    /**
     * Example with a total of 100 and 3 entries: each entry is set to 33, then index 0 and
     * splitter get 34. The list must not be empty, or the division in evenSplitting throws.
     */
    fun performEvenSplit() {
        evenSplitting()

        allRewardSplitRecipientList.forEach {
            it.rewardAmountInDollar = eachRecipientShare
        }

        splitter.rewardAmountInDollar = splitterShare
        allRewardSplitRecipientList[0].rewardAmountInDollar = splitterShare

    }

    /**
     * Matches the splitter by the name "Me" rather than by index, and uses the shares from the
     * last even split; before any split both stored shares are still 100.
     */
    fun checkForEvenSplit(): Boolean {
        allRewardSplitRecipientList.forEach {

            if (it.name == "Me") {
                if (it.rewardAmountInDollar != splitterShare) {
                    return false
                }
            } else {
                if (it.rewardAmountInDollar != eachRecipientShare) {
                    return false
                }
            }
        }

        return true

    }

    fun getSumOfRecipientReward(): Long {
        var sum: Long = 0
        allRewardSplitRecipientList.forEach {
            sum += it.rewardAmountInDollar
        }

        return sum
    }

    /**
     * Goes negative when custom amounts add up to more than the total.
     */
    fun getRemainingRewardAmount(): Long {
        return totalRewardEarned - getSumOfRecipientReward()
    }

    // Even split happening between all the recipients e.g 100 between 10 -> 10 each
    private fun evenSplitting() {
        // Long division drops the remainder, and the splitter takes it. For example, 100 over 3
        // gives 33 each and 34 for the splitter.
        eachRecipientShare = (totalRewardEarned / allRewardSplitRecipientList.size)
        splitterShare = (totalRewardEarned - (eachRecipientShare * (allRewardSplitRecipientList.size - 1)))
    }

    fun checkForNoRecipientAdded(): Boolean {
        // True when only the splitter entry is present.
        return (allRewardSplitRecipientList.size == 1)
    }


    /**
     * The splitter's own entry is checked too, and the loop returns on the first zero it finds.
     */
    fun checkForRecipientWithZeroReward(): Boolean {
        allRewardSplitRecipientList.forEach {
            if (it.rewardAmountInDollar.toInt() == 0) {
                return true
            }
        }
        return false
    }


    fun setInviteeList(recipientList: List<ReservationInviteeDTO>?) {
        recipientList?.forEach {
            rewardSplitRecipientList.add(RewardReceiver(it))
        }
    }

    fun setSplitRecipientList(prePopulatedRecipientList: ArrayList<RewardReceiver>?) {
        prePopulatedRecipientList?.forEach {
            rewardSplitRecipientList.add(it)
        }
    }

    /**
     * Returns true on the first transaction whose receiverType is "GUEST_USER"; an empty list
     * gives false.
     */
    fun checkForReceiverTypeAsGuestUser(list: List<UserBalanceTransaction>): Boolean {
        list.forEach {
            if (it.receiverType == "GUEST_USER") {
                return true
            }
        }
        return false

    }

    fun getUserReferralGiverAmount(): Float {
        return bookingRepo.getUserReferralGiverAmount()
    }

    /**
     * Falls back to an empty string when bookingRepo has no first name.
     */
    private val firstName: String
        get() {
            return bookingRepo.getFirstName() ?: ""
        }

    private val referralLink: String
        get() {
            return bookingRepo.getReferralLink() ?: ""
        }


    fun getRemindBranchLink(onSuccess: (String) -> Unit, onFailure: () -> Unit) {
        val userID = authRepo.getUserId()
        branchUtility.createSplitCompleteDeeplink(
            userID?.toInt(),
            firstName,
            referralLink,
            { onSuccess(it) },
            { networkModel: SeatedNetworkErrorModel?, branchError: BranchError? ->
                networkModel?.let { FirebaseCrashlytics.getInstance().recordException(it) }
                // Both error sources are recorded when present, and onFailure runs once whether or
                // not either of them was null.
                branchError?.let {
                    FirebaseCrashlytics.getInstance()
                        .recordException(SeatedNetworkErrorModel(it.errorCode, it.message))
                }
                onFailure()




            }

        )
    }
}
