/*
 * Shows a bottom sheet with a brand reward's title, amount, code, optional PIN and HTML redemption
 * instructions, and lets the user copy the code to the clipboard. getInstance puts the reward into
 * the fragment arguments. setUp reads it back into the view model, whose getters initViews then
 * uses to fill the views. A copy click first notifies the parent fragment's Listener, when the
 * parent implements it, then writes the clipboard.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.gone
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.databinding.BottomSheetRedeemRewardBinding
import com.vc.voco.features.myaccount.viewmodels.BrandRewardDetailViewModel
import com.vc.voco.features.myaccount.views.adapters.BrandRewardCell
import org.koin.androidx.viewmodel.ext.android.viewModel

class BrandRewardBottomSheet : SeatedBottomSheetDialogBindingFragment<BottomSheetRedeemRewardBinding>(){

    val viewModel: BrandRewardDetailViewModel by viewModel()

    var listener: Listener? = null

    override fun setUp() {
        arguments?.run {
            // Android 13 (TIRAMISU) and later use the typed overload. Older versions use the
            // untyped call with a safe cast, so a value of another type gives null and leaves the
            // reward unset.
            @Suppress("DEPRECATION")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(
                    REWARD_KEY,
                    BrandRewardCell::class.java
                )
            } else {
                getSerializable(REWARD_KEY) as? BrandRewardCell
            }
        }?.run {
            viewModel.reward = this
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A parent that is not a Listener makes this cast throw, which is caught, so listener
            // stays null and copy clicks only write the clipboard.
            listener = parentFragment as Listener?
        }catch (e: Exception) {
            // Parent fragment does not implement Listener
        }
    }

    override fun initViews(binding: BottomSheetRedeemRewardBinding) {
        binding.apply {
            brandTitle.text = viewModel.getRewardTitle()
            rewardAmount.text = viewModel.getRewardAmount().toString()
            rewardCode.text = viewModel.getRewardRewardCode()
            // An empty PIN hides the PIN view instead of showing the formatted label.
            if(viewModel.getRewardPinCode() != ""){
                pinCode.text = resources.getString(R.string.pin_code_with_code, viewModel.getRewardPinCode()) }
            else
                pinCode.gone()
            // Newlines are removed before the instructions are rendered as HTML. A null value
            // leaves the web view unloaded.
            viewModel.getRewardRedemptionInstructions()?.replace("\n","")?.let {
                howToRedeemWeb.loadDataWithBaseURL("","$it","text/html","UTF-8","")
            }
        }
    }

    override fun setListeners() {
        binding.apply {
            copyCodeButton.setOnSafeClickListener {
                listener?.onRewardCopied(placeSnackBar)
                val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("text", viewModel.getRewardRewardCode())
                clipboard.setPrimaryClip(clip)
            }
            closeButton.setOnSafeClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        private const val REWARD_KEY = "brandReward"
        const val TAG = "BrandRewardBottomSheet"
        fun getInstance(
            reward: BrandRewardCell
        ): BrandRewardBottomSheet {
            // Passing the reward through arguments lets setUp read it under REWARD_KEY, even after
            // the fragment is recreated.
            return BrandRewardBottomSheet().apply {
                arguments =
                    Bundle().apply { putSerializable(REWARD_KEY, reward) }
            }
        }
    }

    override fun getLayout(): Int= R.layout.bottom_sheet_redeem_reward

    interface Listener {
        fun onRewardCopied(view: View)
    }
}
