/*
 * Shows a bottom sheet where the user picks how to earn rewards, either by linking a card or by
 * uploading receipts. newInstance puts the event source in the arguments bundle and sets a
 * callback. setUp copies the source into the view model before initViews logs the screen view and
 * bolds the delivery-time phrases. Both choice cards open a follow-up screen, send analytics
 * events and call hideRewardSelection. The callbacks given to those follow-up screens dismiss this
 * sheet.
 */
package com.vc.voco.features.cardLinking.views.bottomsheets

import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import com.google.android.material.card.MaterialCardView
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.databinding.BottomSheetRewardSelectionEducationBinding
import com.vc.voco.features.cardLinking.viewmodels.RewardSelectionEducationViewModel
import com.vc.voco.features.cardLinking.views.dialogs.CondenseCardLinkingEducationDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class RewardSelectionEducationBottomSheet :
    SeatedBottomSheetDialogBindingFragment<BottomSheetRewardSelectionEducationBinding> {

    var cardLinkedCallback: ((Boolean) -> Unit)? = null

    companion object {
        const val SOURCE = "Source"
        const val TAG = "RewardSelectionEducationBottomSheet"

        fun newInstance(
            cardLinkedCallback: ((Boolean) -> Unit),
            source: CommonEventConstants.LinkCreditCardCTAEventSourceAttributes
        ): RewardSelectionEducationBottomSheet {
            val fragment = RewardSelectionEducationBottomSheet()
            val args = Bundle()
            // The source goes into the arguments as a Serializable so setUp can read it back under
            // the same SOURCE key.
            args.putSerializable(SOURCE, source)
            fragment.arguments = args
            fragment.cardLinkedCallback = cardLinkedCallback
            return fragment
        }
    }

    constructor() : super()

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_reward_selection_education
    }

    private val viewModel: RewardSelectionEducationViewModel by viewModel()

    override fun setUp() {
        arguments?.let {
            // From API 33 the typed getSerializable overload is used; older versions use the
            // untyped call with a safe cast, so a value of another type becomes null.
            val source = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    SOURCE,
                    CommonEventConstants.LinkCreditCardCTAEventSourceAttributes::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(SOURCE) as? CommonEventConstants.LinkCreditCardCTAEventSourceAttributes
            }
            // A missing or null source leaves viewModel.source unchanged.
            source?.let { viewModel.source = it }
        }
    }

    override fun initViews(binding: BottomSheetRewardSelectionEducationBinding) {
        viewModel.sendSelectRewardsScreenView()
        boldTextViewsInit()
    }

    private fun boldTextViewsInit() {
        val rewardsDeliveredMinView = binding.layoutSelectHowToEarn.findViewById<TextView>(
            R.id.textViewRewardsDeliveredMin
        )
        // Only the time phrase gets the bold span; the text views are looked up inside the
        // included layoutSelectHowToEarn.
        rewardsDeliveredMinView.text = buildSpannedString {
            append("Rewards delivered ")
            bold { append("in minutes") }
        }

        val rewardsDeliveredHourView = binding.layoutSelectHowToEarn.findViewById<TextView>(
            R.id.textViewRewardsDeliveredHour
        )
        rewardsDeliveredHourView.text = buildSpannedString {
            append("Rewards delivered ")
            bold { append("within 48 hours") }
        }
    }

    override fun setListeners() {
        super.setListeners()

        // findViewById can return null here, and the safe call then attaches no listener.
        binding.layoutSelectHowToEarn.findViewById<MaterialCardView>(R.id.layoutLinkACard)
            ?.setOnSafeClickListener {
                openDialogSheet(
                    CondenseCardLinkingEducationDialog.newInstance(
                        viewModel.source,
                        { _ ->
                            cardLinkedCallback?.invoke(false)
                            dismissAllowingStateLoss()
                        }
                    ), "CondenseCardLinkingEducationDialog"
                )
                // The events are sent after the dialog is requested, in the order choice, CTA with
                // the linkACard option, then hideRewardSelection.
                viewModel.sendRewardChoiceCard()
                viewModel.sendSelectRewardsCTA(CommonEventConstants.SelectRewardsCTAEventRewardOptionAttributes.linkACard)
                viewModel.hideRewardSelection()
            }

        binding.layoutSelectHowToEarn.findViewById<MaterialCardView>(R.id.layoutUploadReceipt)
            ?.setOnSafeClickListener {
                showUploadReceiptEducationSheet()
                viewModel.sendRewardChoiceReceipts()
                viewModel.sendSelectRewardsCTA(CommonEventConstants.SelectRewardsCTAEventRewardOptionAttributes.uploadReceipt)
                viewModel.hideRewardSelection()

            }

        // Back closes the sheet without invoking cardLinkedCallback.
        binding.imageViewBack.setOnSafeClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun showUploadReceiptEducationSheet() {
        // The dismiss callback closes this education sheet as well, so the receipt sheet is not
        // left on top of it.
        openBottomSheet(
            UploadReceiptEducationBottomSheet.newInstance(
                UploadReceiptEducationBottomSheet.UploadReceiptEducationSource.RewardSelectionEducationScreen,
                dismissCallback = {
                    dismissAllowingStateLoss()
                }), "UploadReceiptEducationSheet",
        )
    }
}
