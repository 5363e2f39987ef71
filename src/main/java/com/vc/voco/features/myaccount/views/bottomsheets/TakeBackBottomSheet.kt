/*
 * Shows a bottom sheet that asks the user to confirm taking back an amount sent to a receiver who
 * has no account yet, or to send that receiver a reminder instead. newInstance puts the balance
 * entry into the arguments and keeps the callback on the instance, and setUp reads the entry back
 * to fill in the texts. The take-back button asks the view model to cancel the transaction, and a
 * collector in setObservers opens a confirmation sheet once the result arrives. The remind button
 * either fetches the reservation first or goes straight to building an SMS with a reminder link.
 * The flow collectors or the link callbacks hide the progress bar that a button click shows.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.bribenor.data.api.HttpErrorCodes
import com.bribenor.data.dto.BalanceHistoryModel
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.UserBalanceTransactionTakeBack
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.openBottomSheet
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.services.StatusCodes
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.databinding.TakeBackBottomSheetBinding
import com.vc.voco.features.myaccount.viewmodels.BalanceViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.abs

class TakeBackBottomSheet : SeatedBottomSheetDialogBindingFragment<TakeBackBottomSheetBinding>() {

    /**
     * Filled in setUp from the arguments; later steps read it through safe calls, so when it is
     * null they skip their work.
     */
    private var balanceHistory: BalanceHistoryModel? = null

    private val viewModel: BalanceViewModel by viewModel()

    /**
     * Set only by newInstance and not written to the bundle; closeSheet runs it just before
     * dismissing.
     */
    private var callback: (() -> Unit)? = null

    override fun getLayout(): Int = R.layout.take_back_bottom_sheet

    override fun initViews(binding: TakeBackBottomSheetBinding) {}

    override fun setUp() {
        balanceHistory = arguments?.let {
            // The typed getSerializable exists only from API 33; older versions use the untyped
            // call with a safe cast, so a value of another type becomes null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(BALANCE, BalanceHistoryModel::class.java)
            } else {
                it.getSerializable(BALANCE) as? BalanceHistoryModel
            }
        }

        // The texts are set only when a receiver first name exists. The amount is shown as an
        // absolute value: a transactionAmount of -500 is shown as 500, and a missing amount as 0.
        balanceHistory?.receiverFirstName?.let { receiver ->
            binding.titleText.text = getString(
                R.string.are_you_sure_you_want_to_take_back_from,
                abs(balanceHistory?.transactionAmount ?: 0L),
                receiver
            )
            binding.descriptionText.text =
                getString(R.string.hasn_t_created_an_account_yet, receiver)
        }
    }

    override fun setListeners() {
        binding.closeButton.setOnSafeClickListener {
            dismissAllowingStateLoss()
        }

        // The transaction ID is narrowed to Int. The result comes back through the
        // cancelTransaction flow collected in setObservers, which also hides the progress bar.
        binding.takeBackButton.setOnSafeClickListener {
            showProgressBar()
            balanceHistory?.let {
                viewModel.cancelTransaction(it.transactionForID.toInt())
            }

        }
        binding.remindButton.setOnSafeClickListener {
            showProgressBar()
            balanceHistory?.let {
                val sourceID = it.sourceID
                val sourceType = it.sourceType
                // When both source fields are present, the reservation is fetched and handled by
                // the second collector; otherwise the SMS is built at once with no restaurant
                // name.
                if (sourceID != null && sourceType != null) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        viewModel.fetchReservationForID(sourceID, sourceType)
                    }
                } else {
                    createDeeplinkMessageAndFireSms(restaurantName = null)
                }
            }
            // Logged on each remind click, whichever branch ran above.
            viewModel.logRemindClick(CommonEventConstants.RewardSplitMesagesAppOpenedSource.takeBackConfirmationSheet)
        }
    }

    override fun setObservers() {
        // Resolved once here: the two collectors below would each make their own on their threads.
        val viewModel = viewModel
        lifecycleScope.launch(Dispatchers.IO) {
            // collectLatest cancels the handling of an older value when a new one arrives. The
            // collector runs on IO, so UI calls are wrapped in withContext(Main).
            viewModel.cancelTransaction.collectLatest {
                withContext(Dispatchers.Main) {
                    hideProgressBar()
                }
                when (it) {
                    is Resource.Success -> {
                        viewModel.logRewardTakenBack(
                            rewardAmount = it.data.rewardAmount,
                            recipientFirstName = balanceHistory?.receiverFirstName,
                            recipientLastName = balanceHistory?.receiverLastName
                        )
                        // A balance refresh is requested before the confirmation opens. The
                        // confirmation receives closeSheet, so closing it also fires the callback
                        // and dismisses this sheet.
                        balanceHistory?.let { balanceHistoryModel ->
                            viewModel.getUserBalance()
                            withContext(Dispatchers.Main) {
                                openBottomSheet(
                                    TakeBackConfirmationBottomSheet.newInstance(
                                        transactionDetails = it.data,
                                        balance = balanceHistoryModel,
                                        callback = ::closeSheet
                                    ), "TakeBackConfirmationBottomSheet"
                                )
                            }
                        }
                    }

                    is Resource.Failure -> {
                        val error = it.throwable as SeatedNetworkErrorModel
                        // A bad request whose status code means the reward was already redeemed
                        // still opens the confirmation. Its transaction details are built from
                        // false and the entry's own transactionAmount; any other error goes to
                        // doOnError on the main thread.
                        if (error.errorCode == HttpErrorCodes.BadRequest.code && error.statusCode == StatusCodes.rewardAlreadyRedeemedByUser.code) {
                            balanceHistory?.let { balanceHistoryModel ->
                                withContext(Dispatchers.Main) {
                                    openBottomSheet(
                                        TakeBackConfirmationBottomSheet.newInstance(
                                            transactionDetails = UserBalanceTransactionTakeBack(
                                                false,
                                                rewardAmount = balanceHistoryModel.transactionAmount
                                            ),
                                            balance = balanceHistoryModel,
                                            callback = ::closeSheet
                                        ), "TakeBackConfirmationBottomSheet"
                                    )
                                }
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                doOnError(error, null)
                            }
                        }
                    }

                    is Resource.Loading -> {

                    }
                }
            }
        }
        lifecycleScope.launch(Dispatchers.IO) {
            // Both outcomes end in the SMS step, and only Success supplies a restaurant name;
            // Loading is ignored.
            viewModel.reservationForTransaction.collectLatest {
                when (it) {
                    is Resource.Success -> {
                        createDeeplinkMessageAndFireSms(restaurantName = it.data.restaurant.name)
                    }

                    is Resource.Failure -> {
                        createDeeplinkMessageAndFireSms(restaurantName = null)
                    }

                    else -> {

                    }
                }
            }
        }
    }

    /**
     * The callback runs before the dismiss, and dismissAllowingStateLoss does not throw when the
     * state has already been saved.
     */
    private fun closeSheet() {
        callback?.invoke()
        dismissAllowingStateLoss()
    }

    private fun createDeeplinkMessageAndFireSms(restaurantName: String?) {
        viewModel.getRemindBranchLink({ branchUrl: String ->
            val receiverPhone = balanceHistory?.getFullPhoneNumber()
            // For example, "Bistro" gives " from Bistro", while a null or blank name gives an
            // empty string, so the phrase is left out of the message.
            val atText = if (restaurantName.isNullOrBlank()) "" else " from $restaurantName"

            // Without a phone number, only the progress bar is hidden and no SMS is opened. The
            // messages-app event below is still logged, with one recipient prepopulated.
            if (receiverPhone != null) {
                val smsText =
                    "Just a reminder: I split our Acme Rewards$atText with you! Download the app to redeem your share:\n$branchUrl"
                lifecycleScope.launch(Dispatchers.Main) {
                    hideProgressBar()
                    context?.let {
                        SeatedUtils.sendSMSMessage(
                            it, receiverPhone, smsText
                        )
                    }
                }
            } else {
                lifecycleScope.launch(Dispatchers.Main) {
                    hideProgressBar()
                }
            }
            viewModel.logMessagesAppOpened(
                source = CommonEventConstants.RewardSplitMesagesAppOpenedSource.takeBackConfirmationSheet,
                numberRecipientsPrePopulated = 1
            )
        }, {
            // When the link request fails, the only action is to hide the progress bar on the main
            // thread.
            lifecycleScope.launch(Dispatchers.Main) {
                hideProgressBar()
            }
        })
    }

    companion object {
        const val TAG = "TakeBackBottomSheet"
        /**
         * Bundle key under which newInstance stores the entry and from which setUp reads it.
         */
        private const val BALANCE = "Balance"

        fun newInstance(
            balance: BalanceHistoryModel, callback: () -> Unit
        ): TakeBackBottomSheet {
            // The entry goes into the arguments bundle, but the callback is only assigned to the
            // new instance.
            val instance = TakeBackBottomSheet()
            val args = Bundle()
            args.putSerializable(BALANCE, balance)
            instance.callback = callback
            instance.arguments = args
            return instance
        }
    }

}
