/*
 * Shows a bottom sheet confirming that a card was linked. getInstance stores the card in the
 * fragment arguments, setUp reads it back into linkedCard, and initViews fills the card view with
 * it and two remote config values. After a 600 ms wait, a frame animation plays for 500 ms and is
 * then hidden. Next, each child of the parent layout fades and slides in, one after another. The
 * Got it button closes the sheet.
 */
package com.vc.voco.features.cardLinking.views.bottomsheets

import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.bribenor.data.dto.CardItemResponse
import com.bribenor.data.dto.CardMIDInstructions
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.gone
import com.vc.voco.core.extensions.populateData
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.extensions.show
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility
import com.vc.voco.databinding.BottomSheetCardLinkedBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CardLinkedBottomSheet : SeatedBottomSheetDialogBindingFragment<BottomSheetCardLinkedBinding>(true, false) {

    private var linkedCard: CardItemResponse? = null

    override fun setUp() {
        // From API 33 the typed getSerializable is used. Older versions use the untyped call with
        // a safe cast, so an argument of the wrong type becomes null instead of throwing.
        linkedCard = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getSerializable(
            LINKED_CARD, CardItemResponse::class.java
        ) else arguments?.getSerializable(LINKED_CARD) as? CardItemResponse
    }

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_card_linked
    }

    override fun initViews(binding: BottomSheetCardLinkedBinding) {
        binding.viewCardDetails.textViewCardTitle.setTextColor(ContextCompat.getColor(requireContext(),R.color.lightestBrown))
        binding.viewCardDetails.textViewCardExpiry.setTextColor(ContextCompat.getColor(requireContext(),R.color.transparentWhite))
        binding.viewCardDetails.itemMIDCardWarning.textViewMIDWarning.setTextColor(ContextCompat.getColor(requireContext(),R.color.lightestBrown))

        // With no card in the arguments, the details stay unfilled, but the animation still runs.
        linkedCard?.let {
            binding.viewCardDetails.populateData(
                it,
                getMIDConfigs(),
                getCardIntegrationInstructionsConfigs()
            )
        }

        startLighteningAnimation()
    }

    private fun startLighteningAnimation() {
        Handler(Looper.getMainLooper()).postDelayed({
            binding.imageViewCardLinkedAnimation.setBackgroundResource(R.drawable.lightening_animation)
            binding.imageViewCardLinkedAnimation.show()

            // This cast works only if the drawable resource inflates to an AnimationDrawable. Any
            // other type throws ClassCastException.
            val lighteningAnimation = binding.imageViewCardLinkedAnimation.background as AnimationDrawable

            CoroutineScope(Dispatchers.Main).launch {
                lighteningAnimation.start();
                // The view is hidden after 500 ms, whether or not every frame has shown.
                delay(500)

                activity?.runOnUiThread {
                    binding.imageViewCardLinkedAnimation.gone()
                    // Clearing the background lets go of the drawable, so a later run sets a fresh
                    // one.
                    binding.imageViewCardLinkedAnimation.background = null

                    animateViews()
                }
            }
        }, 600)
    }

    /**
     * Each non-null child gets its own start delay, 150 ms after the one before. With three
     * children, they start at 0, 150 and 300 ms. A null child does not add to the delay.
     */
    fun animateViews() {
        var delay = 0L
        val count = binding.parentLayout.childCount
        for (i in 0 until count) {
            val child = binding.parentLayout.getChildAt(i)
            if (child != null) {
                Handler(Looper.getMainLooper()).postDelayed({
                    // Alpha is set to 1 so the child is visible while its animation plays.
                    child.alpha = 1f
                    val animation = AnimationUtils.loadAnimation(
                        child.context,
                        R.anim.fade_in_slide_up
                    )
                    child.startAnimation(animation)
                }, delay)
                delay += 150
            }
        }
    }

    override fun setListeners() {
        super.setListeners()
        binding.buttonGotIt.setOnSafeClickListener {
            // dismissAllowingStateLoss lets the sheet close even after the host has saved its
            // state.
            dismissAllowingStateLoss()
        }
    }

    private fun getMIDConfigs(): CardMIDInstructions {
        return RemoteConfigUtility.getMissingMIDInstructionsConfig()
    }

    private fun getCardIntegrationInstructionsConfigs(): String? {
        return RemoteConfigUtility.getLinkedCardIntegrationInstructionsConfig()
    }

    companion object {
        const val TAG = "CardLinkedBottomSheet"
        /**
         * This key is shared by getInstance, which writes the card, and setUp, which reads it.
         */
        const val LINKED_CARD = "linked card"

        fun getInstance(linkedCard: CardItemResponse): CardLinkedBottomSheet {
            return CardLinkedBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(LINKED_CARD, linkedCard)
                }
            }
        }
    }
}
