/*
 * Shows a bottom sheet with the details of one persistent promo. getInstance puts the promo into
 * the fragment arguments. setUp reads it back and hands it to the view model. initViews then fills
 * the reward, minimum spend and expiry fields and a bold reward sentence from the view model's
 * derived values. The promo must reach the view model before initViews reads those values, because
 * the view model keeps it in a lateinit field.
 */
package com.vc.voco.features.promos

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.bribenor.data.dto.ApplicablePromo
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import org.koin.android.ext.android.inject

class PersistPromosDetailsBottomSheet : SeatedBottomSheetDialogFragment(false) {

    private val viewModel: PersistPromosDetailsViewModel by inject()

    companion object {
        const val TAG = "bonus_reward_bottom_sheet"
        private const val PERSISTENT_PROMO = "persistentPromo"

        // With the default null argument, the bundle holds null and setUp never calls setPromo.
        fun getInstance(persistentPromo: ApplicablePromo? = null): PersistPromosDetailsBottomSheet {
            val frag = PersistPromosDetailsBottomSheet()
            var bundle = Bundle()
            bundle.putSerializable(PERSISTENT_PROMO, persistentPromo)
            frag.arguments = bundle
            return frag
        }
    }

    override fun setUp(view: View) {
        arguments?.let {
            // API 33 and up use the typed lookup. Older versions use the deprecated call with a
            // safe cast, which yields null on a type mismatch.
            val promo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(PERSISTENT_PROMO, ApplicablePromo::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(PERSISTENT_PROMO) as? ApplicablePromo
            }

            promo?.let { p ->
                viewModel.setPromo(p)
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_persist_promos_details
    }

    override fun setObservers(view: View) {}

    override fun initViews(view: View) {
        view.findViewById<TextView>(R.id.tvRewardValue).text = viewModel.promoAmount.toString()
        // minRequired may be null here, and hideMinimumSpendText then hides this row.
        view.findViewById<TextView>(R.id.tvMinimumSpendValue).text =
            resources.getString(R.string.dollar_sign_with_value, viewModel.minRequired)
        view.findViewById<TextView>(R.id.tvExpirationDateValue).text = SeatedDateTimeUtils.getDateStringFromDate(
            viewModel.promoExpiryDate, "MMMM d, yyyy", false, true
        )

        val rewardTextView = view.findViewById<TextView>(R.id.textViewRewardText)

        val sb = SpannableStringBuilder()
        sb.append("You’ll get an")

        val boldStyle = StyleSpan(Typeface.BOLD)
        // The bold span starts right after the leading phrase. With promoAmount 10 it covers "
        // additional $10 ", spaces included.
        val start = sb.length
        sb.append(" additional $" + viewModel.promoAmount + " ")
        sb.setSpan(boldStyle, start, sb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        sb.append("on your next eligible meal at an activated Monthly Favorite or Monthly Special restaurant.")
        rewardTextView.text = SpannedString(sb)

        hideMinimumSpendText(view = view)
    }

    /**
     * Sets visibility in both branches, so the row depends only on minRequired and not on the
     * layout's default.
     */
    private fun hideMinimumSpendText(view: View){
        if(viewModel.minRequired == null){
            view.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.minimumSpendLayout)?.visibility =
                View.GONE
        }else{
            view.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.minimumSpendLayout)?.visibility =
                View.VISIBLE
        }
    }

    override fun setListeners(view: View) {
        // dismissAllowingStateLoss lets the sheet close even after the fragment state has been
        // saved.
        view.findViewById<View>(R.id.arrowDown).setOnSafeClickListener {
            dismissAllowingStateLoss()
        }

        view.findViewById<View>(R.id.buttonGotIt).setOnSafeClickListener {
            dismissAllowingStateLoss()
        }
    }
}
