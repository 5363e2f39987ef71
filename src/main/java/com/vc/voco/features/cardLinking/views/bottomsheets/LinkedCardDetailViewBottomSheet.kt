/*
 * Shows a full-height bottom sheet with one linked card's details and lets the user close it or
 * start unlinking the card. newInstance puts the card into the arguments Bundle. setUp reads it
 * back into the injected view model, and initViews then binds it to the layout. Unlinking is
 * refused with a snackbar while the card is delayed. Otherwise a confirmation sheet opens, and
 * when it calls back, this sheet dismisses itself and passes the event on to the caller's
 * callback.
 */
package com.vc.voco.features.cardLinking.views.bottomsheets

import android.os.Build
import android.os.Bundle
import android.view.animation.AlphaAnimation
import com.bribenor.data.dto.CardItemResponse
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.gone
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.extensions.show
import com.vc.voco.databinding.BottomSheetLinkedCardDetailViewBinding
import com.vc.voco.features.cardLinking.viewmodels.LinkedCardViewModel
import org.koin.android.ext.android.inject

class LinkedCardDetailViewBottomSheet :
        SeatedBottomSheetDialogBindingFragment<
                BottomSheetLinkedCardDetailViewBinding>(
                fullHeight = true,
                adjustHeight = false
        ) {

    private val viewModel: LinkedCardViewModel by inject()

    companion object {
        const val TAG = "LinkedCardDetailViewBottomSheet"
        const val LINKED_CARD = "linked card"

        fun newInstance(
                linkedCard: CardItemResponse,
                onActionCallback: () -> Unit
        ): LinkedCardDetailViewBottomSheet {
            val bottomSheet = LinkedCardDetailViewBottomSheet()
            val args = Bundle()
            args.putSerializable(LINKED_CARD, linkedCard)
            // The callback is held only in a field, not in the Bundle; when it is null, the
            // private onActionCallback just dismisses.
            bottomSheet.onActionCallback = onActionCallback
            bottomSheet.arguments = args
            return bottomSheet
        }
    }

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_linked_card_detail_view
    }

    private var onActionCallback: (() -> Unit)? = null

    override fun setUp() {
        viewModel.linkedCard = (
                arguments?.let {
                    // API 33 and above use the typed overload; older versions use a safe cast, so
                    // a value of another type yields null instead of throwing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            it.getSerializable(LINKED_CARD, CardItemResponse::class.java)
                    else it.getSerializable(LINKED_CARD) as? CardItemResponse
                }
        )
    }

    override fun initViews(binding: BottomSheetLinkedCardDetailViewBinding) {
        binding.cardItem = viewModel.linkedCard
        // The label is hidden when the card is null or isCardExpired returns false.
        if (viewModel.linkedCard?.isCardExpired() == true) binding.expiredText.show()
        else binding.expiredText.gone()
        // Pad single-digit months with a leading zero
        val month =
                viewModel.linkedCard?.expMonth?.let {
                    // For example, "7" becomes "07" and "12" stays as is; a null month ends up as
                    // an empty string.
                    if (it.length > 1) it else "0$it"
                }.orEmpty()
        // "2027" becomes "27"; a year with fewer than two characters is kept whole.
        val year = viewModel.linkedCard?.expYear?.takeLast(2).orEmpty()
        binding.expirationDate.text = resources.getString(R.string.exp_month_year, month, year)
    }

    override fun setListeners() {
        super.setListeners()
        binding.imageViewBack.setOnSafeClickListener {
            it.startAnimation(AlphaAnimation(1f, 0.5f))
            dismissAllowingStateLoss()
        }
        binding.unlinkCard.setOnSafeClickListener {
            it.startAnimation(AlphaAnimation(1f, 0.5f))
            // A null card matches neither branch's work: isDelayed is not true, and let is
            // skipped, so nothing happens.
            if (viewModel.linkedCard?.isDelayed == true)
                    showSnackBar(
                            resources.getString(
                                    R.string.alert_your_card_is_still_in_process_of_being_linked
                            )
                    )
            else
                    viewModel.linkedCard?.let {
                        openBottomSheet(
                                CardUnlinkingConfirmationBottomSheet.newInstance(it) {
                                    onActionCallback()
                                },
                                "CardUnlinkingConfirmationBottomSheet"
                        )
                    }
        }
    }

    /**
     * Runs when the confirmation sheet reports back, closing this sheet before notifying the
     * caller.
     */
    private fun onActionCallback() {
        dismissAllowingStateLoss()
        onActionCallback?.invoke()
    }
}
