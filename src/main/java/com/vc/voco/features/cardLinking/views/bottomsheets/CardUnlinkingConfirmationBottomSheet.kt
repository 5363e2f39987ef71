/*
 * Asks the user to confirm unlinking a card passed in through the fragment arguments, then deletes
 * it through the view model and plays a short confirmation dialog. newInstance stores the card in
 * the argument Bundle and the callback in a field, and setUp reads the card back so initViews can
 * bind it. Tapping unlink shows the progress bar and requests deletion. The observer hides the bar
 * on each emission and, on success, shows a dialog that closes on an outside touch or after three
 * seconds, then dismisses the sheet and runs the callback.
 */
package com.vc.voco.features.cardLinking.views.bottomsheets

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bribenor.data.dto.CardItemResponse
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.adjustHeightForAndroid15
import com.vc.voco.core.extensions.gone
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.extensions.show
import com.vc.voco.databinding.BottomSheetCardUnlinkingConfirmationBinding
import com.vc.voco.features.cardLinking.viewmodels.CardManagementViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Timer
import java.util.TimerTask

class CardUnlinkingConfirmationBottomSheet :
    SeatedBottomSheetDialogBindingFragment<BottomSheetCardUnlinkingConfirmationBinding>(
        true, false
    ) {

    companion object {
        const val TAG = "CardUnlinkingConfirmationBottomSheet"
        const val LINKED_CARD = "linked card"

        fun newInstance(
            linkedCard: CardItemResponse, onActionCallback: () -> Unit
        ): CardUnlinkingConfirmationBottomSheet {
            val fragment = CardUnlinkingConfirmationBottomSheet()
            val args = Bundle()
            args.putSerializable(LINKED_CARD, linkedCard)
            // The callback lives only in a field, not in the Bundle, so a fragment the system
            // recreates has a null callback and the final invoke is skipped.
            fragment.onActionCallback = onActionCallback
            fragment.arguments = args
            return fragment
        }
    }

    private val cardViewModel: CardManagementViewModel by viewModel()
    private var linkedCard: CardItemResponse? = null
    private var onActionCallback: (() -> Unit)? = null

    override fun getProgressBar(): ImageView = binding.progressBar

    override fun getLayout() = R.layout.bottom_sheet_card_unlinking_confirmation

    override fun setUp() {
        linkedCard = arguments?.let {
            // API 33 and above use the typed lookup; older versions cast safely, so a value of
            // another type becomes null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable(
                LINKED_CARD, CardItemResponse::class.java
            )
            else @Suppress("DEPRECATION") it.getSerializable(LINKED_CARD) as? CardItemResponse
        }
    }

    override fun setupDialog(dialog: android.app.Dialog, style: Int) {
        adjustHeightForAndroid15(this)
        super.setupDialog(dialog, style)
    }

    override fun initViews(binding: BottomSheetCardUnlinkingConfirmationBinding) {
        binding.apply {
            cardItem = linkedCard

        }
    }

    override fun setListeners() {
        super.setListeners()
        binding.apply {
            imageViewBack.setOnSafeClickListener {
                it.startAnimation(AlphaAnimation(1.0f, 0.5f))
                dismissAllowingStateLoss()
            }

            unlinkCard.setOnSafeClickListener {
                it.startAnimation(AlphaAnimation(1.0f, 0.5f))
                showProgressBar()
                // No delete request is sent when the card or its id is null.
                linkedCard?.id?.let { cardId -> cardViewModel.deleteCardById(cardId) }
            }
        }
    }

    override fun setObservers() {
        super.setObservers()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest drops work for an older emission when a newer one arrives;
                // hideProgressBar runs for every state, Loading included.
                cardViewModel.cardDeleteResponseFlow.collectLatest {
                    hideProgressBar()
                    when (it) {
                        is Resource.Loading -> {}
                        is Resource.Success -> {
                            playCardUnlinkedAnimation()
                        }
                        is Resource.Failure -> {
                            // Failures are expected to carry a SeatedNetworkErrorModel; the
                            // unchecked cast throws for any other throwable type.
                            doOnError(it.throwable as SeatedNetworkErrorModel)
                        }
                    }
                }
            }
        }
    }

    private fun playCardUnlinkedAnimation() {
        val dialog = Dialog(requireContext())
        val timer = Timer()
        dialog.setContentView(R.layout.card_unlinked_dialog)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.attributes?.windowAnimations = R.style.DialogScaleAnimation
        // An outside touch cancels the timer first, so the timed close does not also run the
        // callback.
        dialog.setOnCancelListener {
            timer.cancel()
            dialog.dismiss()
            onActionCallback()
        }
        // A ColorDrawable of 0 is fully transparent, so only the layout content of the dialog is
        // visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.show()
        binding.postConfirmationBackground.show()

        // Automatically hide the dialog after a few seconds
        timer.schedule(object : TimerTask() {
            // This runs on the Timer's background thread, which is why onActionCallback moves the
            // sheet work onto the UI thread.
            override fun run() {
                timer.cancel()
                dialog.dismiss()
                onActionCallback()
            }
        }, 3000) // 3000 milliseconds = 3 seconds
    }

    /**
     * A call written as onActionCallback() resolves to this member function, while
     * onActionCallback?.invoke() inside it uses the stored lambda. Nothing runs if the fragment no
     * longer has an activity.
     */
    private fun onActionCallback() {
        activity?.runOnUiThread {
            binding.postConfirmationBackground.gone()
            dismissAllowingStateLoss()
            onActionCallback?.invoke()
        }
    }
}
