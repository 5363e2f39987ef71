/*
 * Shows one promo-code reward in a bottom sheet. getInstance stores the PromoCodeUse in the
 * arguments bundle, and setUp reads it back and passes it to PromoCodeViewModel. initViews then
 * fills the amount, the title and a list of detail rows from that view model, so the promo has to
 * be set before it runs. addUI inflates each row and appends it to linearLayoutDetail. The
 * arrow-down control closes the sheet.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.bribenor.data.dto.PromoCodeUse
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.gone
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.databinding.BottomSheetRewardDetailViewBinding
import com.vc.voco.features.myaccount.viewmodels.PromoCodeViewModel
import java.io.Serializable
import org.koin.androidx.viewmodel.ext.android.viewModel

class RewardDetailBottomSheet :
    SeatedBottomSheetDialogBindingFragment<BottomSheetRewardDetailViewBinding>() {

    val viewModel by viewModel<PromoCodeViewModel>()

    override fun getLayout(): Int = R.layout.bottom_sheet_reward_detail_view

    override fun setUp() {

        arguments?.let {
            // API 33 and later use the typed lookup. Older versions use the untyped call with a
            // safe cast, so a value of the wrong type becomes null instead of throwing.
            val promotionElement = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(PROMO, PromoCodeUse::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(PROMO) as? PromoCodeUse
            }

            // If the argument is missing, the view model is never given a promo.
            promotionElement?.let { promo -> viewModel.setPromo(promo) }
        }

    }

    override fun setListeners() {

        binding.arrowDown.setOnSafeClickListener {
            // This still closes the sheet after the host has saved its state.
            dismissAllowingStateLoss()
        }
    }

    override fun initViews(binding: BottomSheetRewardDetailViewBinding) {

        // MODEL : DollarRewards,      RewardTitle,      AdditionalTerms,        ExpiryDate,     MinimumSpend
        binding.run {
            textViewRewardAmount.text =
                resources.getString(R.string.dollar_value_rewards, viewModel.getPromoAccount())
            textViewPromoTitle.text = viewModel.getPromoCode()

            // If the fragment is detached, this returns early: the amount and title are already
            // set, but no detail rows are added.
            val context = context ?: return
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            // The expiration row is added for every promo, and the date is formatted as "time at
            // date".
            linearLayoutDetail.addView(
                addUI(
                    inflater,
                    R.layout.item_reward_detail,
                    "expiration",
                    SeatedDateTimeUtils.getDateAndTimeStringFromDate(
                        viewModel.getPromoExpiryDate(),
                        "hh:mm a",
                        "MMM d, yyyy",
                        " at",
                        false,
                        true
                    )
                )
            )

            if (viewModel.getMinRequired().isNotEmpty()) {
                linearLayoutDetail.addView(
                    addUI(
                        inflater,
                        R.layout.item_reward_detail,
                        "Minimum spend",
                        "$" + viewModel.getMinRequired().toDouble().toInt()
                    )
                )
            }

            // Only this row hides its divider. When there are no terms, the last row shown keeps
            // its divider.
            if (!viewModel.getAdditionalTerms().isNullOrBlank()) {
                linearLayoutDetail.addView(
                    viewModel.getAdditionalTerms()?.let { terms ->
                        addUI(
                            inflater,
                            R.layout.item_reward_detail,
                            "Additional terms",
                            terms,
                            true
                        )
                    }
                )
            }


        }
    }

    private fun addUI(
        inflater: LayoutInflater,
        layout: Int,
        title: String,
        detail: String,
        hideDividerBelow: Boolean = false
    ): View {
        // With a null parent, layout_ attributes on the row's root are not applied.
        val view = inflater.inflate(layout, null)
        view.findViewById<TextView>(R.id.textViewTitle).text = title
        view.findViewById<TextView>(R.id.textViewDetail).text = detail
        if (hideDividerBelow){
            view.findViewById<View>(R.id.divider).gone()
        }
        return view
    }

    companion object {
        const val TAG = "reward_detail_bottom_sheet"
        private const val PROMO = "promo"
        fun getInstance(promoElement: PromoCodeUse): RewardDetailBottomSheet {
            val bundle = Bundle()
            // The promo must be Serializable, or the cast throws ClassCastException.
            bundle.putSerializable(PROMO, promoElement as Serializable)

            val bottomSheet = RewardDetailBottomSheet()
            bottomSheet.arguments = bundle
            return bottomSheet
        }
    }
}
