/*
 * Lets the user choose how a booking's reward is claimed, either by card or by uploading a
 * receipt, and saves the choice through RewardMethodViewModel. newInstance packs the booking id
 * and its current spend method into the arguments, and setUp copies them into the view model.
 * initViews then marks the matching radio button from those values. Each row tap records the pick
 * as the view model's current method and toggles the apply button, and apply calls
 * updateRewardMethod. The sheet collects the view model's shared flow for the result. On success
 * it sends a selection event and closes; on failure it hands the error to doOnError.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.enums.RewardMethodType
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.RewardMethodUtility
import com.vc.voco.databinding.BottomSheetRewardMethodSelectionBinding
import com.vc.voco.features.manageTab.manageBookings.viewmodels.RewardMethodViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class RewardMethodSelectionBottomSheet :
    SeatedBottomSheetDialogBindingFragment<BottomSheetRewardMethodSelectionBinding>(
        false,
        true
    ) {
    /**
     * Shared by the listeners and the observer. It holds bookingId, the saved method as the
     * default, and the method currently picked.
     */
    private val rewardMethodViewModel by viewModel<RewardMethodViewModel>()

    companion object {
        const val TAG = "RewardMethodSelectionBottomSheet"
        const val BOOKING_ID = "booking_id"
        const val REWARD_METHOD = "reward method"

        fun newInstance(booking: Booking): RewardMethodSelectionBottomSheet {
            val rewardMethodSelectionBottomSheet = RewardMethodSelectionBottomSheet()
            val bundle = Bundle()
            // The id goes in as a boxed Long, which is why setUp reads it back as java.lang.Long.
            bundle.putSerializable(
                BOOKING_ID,
                booking.id,
            )
            bundle.putSerializable(
                REWARD_METHOD,
                booking.spendMethod
            )

            rewardMethodSelectionBottomSheet.arguments = bundle
            return rewardMethodSelectionBottomSheet
        }
    }

    override fun getLayout(): Int = R.layout.bottom_sheet_reward_method_selection

    override fun setUp() {
        arguments?.let {
            // API 33 and above use the typed getSerializable overload, and older versions use the
            // untyped call with a safe cast. A missing or mistyped value yields null and leaves
            // the view model unchanged.
            val bookingId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(BOOKING_ID, java.lang.Long::class.java)
            } else {
                it.getSerializable(BOOKING_ID) as? java.lang.Long
            }
            bookingId?.let { bookId ->  rewardMethodViewModel.bookingId = bookId.toLong() }
        }

        arguments?.let {
            val rewardMethod =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(REWARD_METHOD, RewardMethodType::class.java)
                } else {
                    it.getSerializable(REWARD_METHOD) as? RewardMethodType
                }
            rewardMethod?.let { rewardMethodType -> rewardMethodViewModel.defaultSelectedRewardMethod = rewardMethodType }
        }

    }

    override fun initViews(binding: BottomSheetRewardMethodSelectionBinding) {
        // With no stored method, neither radio button is marked.
        when (rewardMethodViewModel.defaultSelectedRewardMethod) {
            RewardMethodType.CARD -> selectCardMethod()
            RewardMethodType.RECEIPT -> selectReceiptMethod()
            else -> {

            }
        }
    }

    override fun setListeners() {
        super.setListeners()
        binding.layoutPayWithCard.setOnSafeClickListener {
            selectCardMethod()
            updateButton()
        }
        binding.layoutUploadReceipt.setOnSafeClickListener {
            selectReceiptMethod()
            updateButton()
        }
        binding.applyButton.setOnSafeClickListener {
            // Disabled first so repeated taps cannot send duplicate updates while the request
            // runs. The observer turns it back on at the next emission.
            disableButton()
            rewardMethodViewModel.updateRewardMethod()
        }
    }

    private fun updateButton() {
        // Apply is offered only when the pick differs from the booking's saved method. For
        // example, a CARD booking where card is tapped again keeps apply disabled.
        if (rewardMethodViewModel.defaultSelectedRewardMethod != rewardMethodViewModel.currentSelectedRewardMethod) {
            enableButton()
        } else {
            disableButton()
        }
    }

    private fun enableButton() {
        binding.applyButton.apply {
            isEnabled = true
            alpha = 1.0f
        }
    }

    private fun disableButton() {
        binding.applyButton.apply {
            isEnabled = false
            alpha = 0.6f
        }
    }

    override fun setObservers() {
        super.setObservers()
        lifecycleScope.launch {
            // Runs in the fragment's lifecycleScope, so collection stops when the fragment is
            // destroyed. Every emission, Loading included, re-enables apply before it is handled.
            rewardMethodViewModel.updateReservationSharedFlow.collect { response ->
                enableButton()
                when (response) {
                    is Resource.Loading -> {

                    }
                    is Resource.Success -> {
                        val spendMethod=response.data?.spendMethod
                        val bookingId=response.data?.id
                        // The analytics event needs both an id and a spend method from the
                        // response. The sheet closes on success even when either is missing.
                        if (bookingId != null && spendMethod != null) RewardMethodUtility.sendRewardSelectedEvent(bookingId,spendMethod,lifecycleScope)
                        // dismissAllowingStateLoss avoids an exception if the result arrives after
                        // the fragment's state was saved.
                        dismissAllowingStateLoss()
                    }
                    is Resource.Failure -> {
                        // The throwable is cast to SeatedNetworkErrorModel for doOnError. The
                        // sheet stays open so the user can try again.
                        this@RewardMethodSelectionBottomSheet.doOnError(response.throwable as SeatedNetworkErrorModel)
                    }
                }
            }
        }
    }


    /**
     * Records RECEIPT and swaps the two radio drawables; selectCardMethod mirrors it for CARD.
     * Neither touches the apply button, so the tap handlers follow each call with updateButton.
     */
    private fun selectReceiptMethod() {
        rewardMethodViewModel.currentSelectedRewardMethod = RewardMethodType.RECEIPT
        binding.buttonSelectCard.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_radio_unselected)
        binding.buttonUploadReceipt.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_radio_selected_v2)
    }

    /**
     * initViews also calls this without updateButton, so preselecting the saved method leaves the
     * apply button's state as it was.
     */
    private fun selectCardMethod() {
        rewardMethodViewModel.currentSelectedRewardMethod = RewardMethodType.CARD
        binding.buttonUploadReceipt.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_radio_unselected)
        binding.buttonSelectCard.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_radio_selected_v2)
    }
}
