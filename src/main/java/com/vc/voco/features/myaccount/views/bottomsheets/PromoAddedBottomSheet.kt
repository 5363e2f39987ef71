/*
 * Shows a bottom sheet with the details of a promo code that has been added. The PromoCodeUse
 * travels in the fragment arguments, and setUp hands it to the injected PromoCodeViewModel.
 * initViews then reads the expiry, minimum spend, reward amount and code back from that view
 * model, so it depends on setUp having run first. The expiry check decides between expired and
 * active styling of the promo card.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import com.bribenor.data.dto.PromoCodeUse
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.hide
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.extensions.show
import com.vc.voco.databinding.BottomSheetPromoAddedBinding
import com.vc.voco.features.myaccount.viewmodels.PromoCodeViewModel
import java.util.Calendar
import org.koin.android.ext.android.inject

class PromoAddedBottomSheet : SeatedBottomSheetDialogBindingFragment<BottomSheetPromoAddedBinding>() {
    private val viewModel: PromoCodeViewModel by inject()

    override fun setUp() {
        // With no arguments, or no promo under the key, the view model is left unchanged.
        arguments?.let { arguments ->
            val promo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getSerializable(PROMO, PromoCodeUse::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getSerializable(PROMO) as? PromoCodeUse
            }
            promo?.let { viewModel.setPromo(it) }
        }
    }

    override fun initViews(binding: BottomSheetPromoAddedBinding) {
        // isValid returns true once the expiry time has passed. This branch gives the expired
        // look: an 8dp status bar at half alpha, a check icon and no info button.
        val expiry = if (isValid(viewModel.getPromoExpiryDate())) {
            binding.layoutPromo.promoStatusBar.layoutParams = ConstraintLayout.LayoutParams(getPixel(8f), ConstraintLayout.LayoutParams.MATCH_PARENT)
            binding.layoutPromo.promoStatusBar.alpha = 0.5f
            binding.layoutPromo.promoInfoButton.hide()
            binding.layoutPromo.promoCheckIcon.show()
            resources.getString(R.string.promo_expired_on, SeatedDateTimeUtils.getDateStringFromDate(viewModel.getPromoExpiryDate(), "MMM d, yyyy", false, true))
        } else {
            binding.layoutPromo.promoStatusBar.layoutParams = ConstraintLayout.LayoutParams(getPixel(16f), ConstraintLayout.LayoutParams.MATCH_PARENT)
            binding.layoutPromo.promoStatusBar.alpha = 1f
            // Minimum spend shows only when it is non-blank; for example "25.50" becomes 25.5 and
            // then 25 before formatting.
            if (viewModel.getMinRequired().isNotBlank()) {
                binding.layoutPromo.promoMinimumSpend.show()
                binding.layoutPromo.promoMinimumSpend.text = resources.getString(
                    R.string.amount_spend_required_v2,
                    viewModel.getMinRequired().toDouble().toInt()
                )
            } else {
                binding.layoutPromo.promoMinimumSpend.hide()
            }
            binding.layoutPromo.promoInfoButton.show()
            binding.layoutPromo.promoCheckIcon.hide()
            resources.getString(R.string.promo_expires_on, SeatedDateTimeUtils.getDateStringFromDate(viewModel.getPromoExpiryDate(), "MMM d, yyyy", false, true))
        }
        binding.layoutPromo.promoExpireDate.text = expiry
        binding.layoutPromo.rewardAmount.text = resources.getString(
            R.string.reward_amount,
            viewModel.getPromoAccount()
        )
        binding.layoutPromo.promoTitle.text = viewModel.getPromoCode()
    }

    override fun setListeners() {
        binding.gotItButton.setOnSafeClickListener { dismissAllowingStateLoss() }
    }

    // region promo expiry display status
    private fun isValid(expiryDate: String?): Boolean {
        // Compares the current time with the parsed expiry time in milliseconds. A null or
        // unparsed expiry becomes 0, so it always counts as passed.
        val currentDateTime = Calendar.getInstance()
        val expiryDateTime = expiryDate?.let { SeatedDateTimeUtils.parseServerDate(it) }

        return currentDateTime.timeInMillis > (expiryDateTime?.time ?: 0L)
    }
    // endregion

    // region Min width of views on bottom sheet UI
    private fun getPixel(dp: Float): Int {
        // Converts dp to pixels with the display density and truncates the result; for example,
        // 8dp at density 2.75 gives 22px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context?.resources?.displayMetrics
        ).toInt()
    }
    // endregion
    override fun getLayout(): Int {
        return R.layout.bottom_sheet_promo_added
    }

    companion object {
        private const val PROMO = "promo"

        const val TAG = "promo_added_bottom_sheet"

        /**
         * Stores the promo as Serializable under PROMO, which is the key setUp reads back.
         */
        fun getInstance(promoElement: PromoCodeUse): PromoAddedBottomSheet {
            val fragment = PromoAddedBottomSheet()
            fragment.arguments = Bundle().apply {
                putSerializable(PROMO, promoElement)
            }
            return fragment
        }
    }
}
