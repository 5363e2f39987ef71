/*
 * Shows the outcome of a reward take-back in a bottom sheet: a confirmation with the amount
 * returned when the transaction succeeded, or a message naming the receiver who already redeemed
 * it otherwise. newInstance packs the transaction and balance models into the arguments bundle and
 * keeps the callback only in a field. setUp reads the models back before initViews picks the texts
 * from them. setListeners wires the store and dismiss buttons.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import android.os.Build
import android.os.Bundle
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.bribenor.data.dto.BalanceHistoryModel
import com.bribenor.data.dto.UserBalanceTransactionTakeBack
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.gone
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.extensions.show
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.databinding.TakeBackConfirmationBottomSheetBinding
import com.vc.voco.features.myaccount.viewmodels.BalanceViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.absoluteValue

class TakeBackConfirmationBottomSheet : SeatedBottomSheetDialogBindingFragment<TakeBackConfirmationBottomSheetBinding>() {

    companion object {
        const val TAG = "TakeBackConfirmationBottomSheet"
        private const val TRANSACTION_DETAILS = "TransactionDetails"
        private const val BALANCE = "Balance"

        /**
         * Both models are stored as Serializable under private keys that setUp reads back.
         */
        fun newInstance(transactionDetails: UserBalanceTransactionTakeBack, balance: BalanceHistoryModel, callback: () -> Unit) =
            TakeBackConfirmationBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(TRANSACTION_DETAILS, transactionDetails)
                    putSerializable(BALANCE, balance)
                }
                this.callback = callback
            }
    }

    private val viewModel by viewModel<BalanceViewModel>()

    private var transactionDetails: UserBalanceTransactionTakeBack? = null
    private var balance: BalanceHistoryModel? = null
    private var callback: (() -> Unit)? = null

    /**
     * On API 33 and above this uses the typed getSerializable, and below that the deprecated
     * untyped read with a safe cast, so a missing or mismatched value leaves the field null. Each
     * return@apply exits only its own apply block, so the balance is still read when the details
     * are absent.
     */
    override fun setUp() {
        arguments?.let { bundle ->
            val detailsKey = TRANSACTION_DETAILS
            bundle.apply {
                transactionDetails = (
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            getSerializable(detailsKey, UserBalanceTransactionTakeBack::class.java)
                        } else {
                            @Suppress("DEPRECATION") getSerializable(detailsKey) as? UserBalanceTransactionTakeBack
                        }
                        ) ?: return@apply
            }
            bundle.apply {
                balance = (
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            getSerializable(BALANCE, BalanceHistoryModel::class.java)
                        } else {
                            @Suppress("DEPRECATION") getSerializable(BALANCE) as? BalanceHistoryModel
                        }
                        ) ?: return@apply
            }
        }
    }

    override fun initViews(binding: TakeBackConfirmationBottomSheetBinding) {
        // A null transaction or a null isSuccessful falls through to the failure branch.
        if (transactionDetails?.isSuccessful == true) {
            binding.apply {
                titleText.text = resources.getString(R.string.confirmed)
                // The doubled dollar sign yields a literal "$" before the interpolated amount, so
                // an amount of 5.0 shows as "$5.0".
                descriptionText.text = "You just got $${transactionDetails?.rewardAmount}\nin rewards back"
                shopTheStoreButton.show()
            }
        } else {
            binding.apply {
                titleText.text = resources.getString(R.string.oops)
                // absoluteValue drops any sign from the amount, so -5.0 is shown as "$5.0".
                descriptionText.text = "${balance?.receiverFirstName} already\ncreated an\naccount and\nredeemed $${transactionDetails?.rewardAmount?.absoluteValue}"
                shopTheStoreButton.gone()
            }
        }
    }

    override fun setListeners() {
        binding.apply {
            shopTheStoreButton.setOnSafeClickListener {
                // This switches the host activity's bottom navigation to the store tab, and it
                // does nothing if the activity or the view is absent.
                val bottomNavigationView = activity?.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
                bottomNavigationView?.selectedItemId = R.id.navigation_store
                viewModel.logVisitStoreButtonCLick(null, CommonEventConstants.RewardSplitVisitStoreButtonClickSource.takeBackScreen.rawValue)
            }
            dismissButton.setOnSafeClickListener {
                // The callback runs before the sheet is dismissed.
                callback?.invoke()
                dismissAllowingStateLoss()
            }
        }
    }

    override fun getLayout(): Int = R.layout.take_back_confirmation_bottom_sheet
}
