/*
 * Lays out one promo code use in one of three states: rewarded, expired or usable. bind picks the
 * state and calls promoNotUsableUI or promoUsableUI to set the status bar width and opacity and
 * the info and minimum spend views. It then writes the matching date line and finally sets the
 * amount and code text shared by all states. Dates from SeatedDateTimeUtils are shown as MMM d,
 * yyyy.
 */
package com.vc.voco.features.myaccount.views.adapters.viewholders

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bribenor.data.dto.PromoCodeUse
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.R

import java.util.Calendar

class PromoViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    private val statusBar = v.findViewById<View>(R.id.promoStatusBar)
    private val rewardAmount = v.findViewById<TextView>(R.id.rewardAmount)
    private val promoTitle = v.findViewById<TextView>(R.id.promoTitle)
    private val promoExpireDate = v.findViewById<TextView>(R.id.promoExpireDate)
    private val promoMinimumSpend = v.findViewById<TextView>(R.id.promoMinimumSpend)
    private val infoButton = v.findViewById<ImageView>(R.id.promoInfoButton)
    private val checkIcon = v.findViewById<ImageView>(R.id.promoCheckIcon)

    fun bind(promo: PromoCodeUse) {
        // The rewarded check comes first, so a used promo shows its updatedAt date as the used-on
        // date even if it has since expired.
        if (promo.rewarded) {
            promoNotUsableUI()
            // checkIcon is set here because promoNotUsableUI leaves it alone, while promoUsableUI
            // always hides it.
            checkIcon.visibility = View.VISIBLE
            promoExpireDate.text = promoExpireDate.resources.getString(
                R.string.promo_used_on,
                SeatedDateTimeUtils.getDateStringFromDate(
                    promo.updatedAt ?: "",
                    "MMM d, yyyy",
                    convertToCity = false,
                    convertToPhone = true
                )
            )
            // Any business id on the promo code appends the exclusions note to the date line. The
            // check appears twice because the second copy sits inside the else branch.
            if (promo.promoCode.businessIds.size > 0) {
                promoExpireDate.text = promoExpireDate.text.toString() + " Restaurant exclusions apply."
            }
        } else {
            // A missing expiryDate becomes an empty string. If parsing yields null, isPastDate
            // treats the promo as expired.
            if ((promo.expiryDate ?: "").isPastDate()) {
                promoNotUsableUI()
                checkIcon.visibility = View.INVISIBLE
                promoExpireDate.text = promoExpireDate.resources.getString(
                    R.string.promo_expired_on,
                    SeatedDateTimeUtils.getDateStringFromDate(
                        promo.expiryDate ?: "",
                        "MMM d, yyyy",
                        convertToCity = false,
                        convertToPhone = true
                    )
                )
            } else {
                promoUsableUI()
                promoExpireDate.text = promoExpireDate.resources.getString(
                    R.string.promo_expires_on,
                    SeatedDateTimeUtils.getDateStringFromDate(
                        promo.expiryDate ?: "",
                        "MMM d, yyyy",
                        convertToCity = false,
                        convertToPhone = true
                    )
                )
                // When not blank, this must be numeric. It is parsed as a Double and truncated, so
                // 25.99 shows as 25.
                if (promo.promoCode.minimumSpendRequired.isNotBlank()) {
                    promoMinimumSpend.visibility = View.VISIBLE
                    promoMinimumSpend.text = promoMinimumSpend.resources.getString(
                        R.string.amount_spend_required_v2,
                        promo.promoCode.minimumSpendRequired.toDouble().toInt()
                    )
                } else promoMinimumSpend.visibility = View.GONE
            }

            // This covers both the expired and the usable states.
            if (promo.promoCode.businessIds.size > 0) {
                promoExpireDate.text = promoExpireDate.text.toString() + " Restaurant exclusions apply."
            }
        }

        rewardAmount.text = (rewardAmount.resources.getString(R.string.reward_amount, promo.amount))
        promoTitle.text = promo.promoCode.code
    }

    /**
     * Gives a narrow 8dp, half-transparent status bar and hides the info button; setting minimum
     * spend to GONE also removes its space.
     */
    private fun promoNotUsableUI() {
        val layoutParams =
            ConstraintLayout.LayoutParams(getPixel(8f), ConstraintLayout.LayoutParams.MATCH_PARENT)
        statusBar.layoutParams = layoutParams
        statusBar.alpha = 0.5f
        infoButton.visibility = View.INVISIBLE
        promoMinimumSpend.visibility = View.GONE
    }

    /**
     * Gives a wider 16dp, opaque bar; bind sets the minimum spend visibility afterwards.
     */
    private fun promoUsableUI() {
        val layoutParams =
            ConstraintLayout.LayoutParams(getPixel(16f), ConstraintLayout.LayoutParams.MATCH_PARENT)
        statusBar.layoutParams = layoutParams
        statusBar.alpha = 1.0f
        infoButton.visibility = View.VISIBLE
        checkIcon.visibility = View.INVISIBLE
    }

    /**
     * Returns true when the current time is after the parsed date. For example, a date one hour
     * ago counts as past. A null parse compares against 0, so it also counts as past.
     */
    private fun String.isPastDate(): Boolean {
        val date = SeatedDateTimeUtils.parseServerDate(this)
        val calendar: Calendar = Calendar.getInstance()
        return (calendar.timeInMillis > (date?.time ?: 0))
    }

    /**
     * Converts dp to whole pixels using the screen density and truncates the result; for example,
     * 16dp at density 2.625 gives 42 and 8dp gives 21.
     */
    private fun getPixel(dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            statusBar.resources.displayMetrics
        ).toInt()
    }
}
