/*
 * Renders the account balance row in one of two states: an empty prompt with a book-now button, or
 * the formatted balance with a detail button. bind picks the state from the cell, calls the
 * matching private helper, and then wires the click callbacks for that state. Each helper sets
 * every view's visibility, the row background and its layout params. RecyclerView reuses holders,
 * so each helper resets all the views and params the other one changes, and a row can switch
 * states on rebind.
 */
package com.vc.voco.features.myaccount.views.adapters.viewholders

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.features.myaccount.views.adapters.PurchaseBalanceCell

class PurchaseBalanceViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    private val purchaseBalanceRow: ConstraintLayout =
        v.findViewById<ConstraintLayout>(R.id.purchaseBalanceRow)
    private val balanceAmount: TextView = v.findViewById<TextView>(R.id.balanceAmount)
    private val balanceHeader: TextView = v.findViewById<TextView>(R.id.balanceHeader)
    private val balanceDetailButton: ImageView =
        v.findViewById<ImageView>(R.id.balanceDetailButton)
    private val balanceNoBalanceHeader: TextView =
        v.findViewById<TextView>(R.id.balanceNoBalanceHeader)
    private val balanceBookDineEarn: TextView = v.findViewById<TextView>(R.id.balanceBookDineEarn)
    private val balanceBookNowButton: Button = v.findViewById<Button>(R.id.balanceBookNowButton)
    private val noBalanceImageLeft: ImageView = v.findViewById<ImageView>(R.id.noBalanceImageLeft)
    private val noBalanceImageRight: ImageView = v.findViewById<ImageView>(R.id.noBalanceImageRight)

    fun bind(
        balance: PurchaseBalanceCell,
        onBalanceClick: () -> Unit,
        onBookNowClick: () -> Unit
    ) {
        // The empty state needs both conditions. A zero balance with hasPurchases true still takes
        // the else branch and shows "$0" with the detail button.
        if (balance.balance == 0 && !balance.hasPurchases) {
            noBalanceAvailable()
            // A reused holder may still carry the row click from the balance state, so the
            // listener is removed and the row is made non-clickable.
            itemView.setOnClickListener(null)
            itemView.setClickable(false)
            balanceBookNowButton.setOnSafeClickListener { onBookNowClick() }
        } else {
            balanceAvailable()
            // The dollar sign is literal and %,d adds grouping separators for the default locale,
            // so 12345 becomes "$12,345".
            balanceAmount.setText(String.format("$%,d", balance.balance))
            // The whole row and the detail icon both lead to onBalanceClick.
            itemView.setOnSafeClickListener { onBalanceClick() }
            balanceDetailButton.setOnSafeClickListener { onBalanceClick() }
        }
    }

    private fun noBalanceAvailable() {
        purchaseBalanceRow.setBackground(null)
        balanceAmount.setVisibility(View.GONE)
        balanceHeader.setVisibility(View.GONE)
        balanceDetailButton.setVisibility(View.GONE)
        // Fresh params replace the row's current ones with all margins zero, undoing the side
        // margins set by balanceAvailable.
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(
            0,
            0,
            0,
            0
        )
        purchaseBalanceRow.setLayoutParams(params)
        balanceNoBalanceHeader.setVisibility(View.VISIBLE)
        balanceBookDineEarn.setVisibility(View.VISIBLE)
        balanceBookNowButton.setVisibility(View.VISIBLE)
        noBalanceImageLeft.setVisibility(View.VISIBLE)
        noBalanceImageRight.setVisibility(View.VISIBLE)
    }

    private fun balanceAvailable() {
        purchaseBalanceRow.setBackgroundResource(R.drawable.ic_borderonly_background_color_ebe7e3_corner_4dp)
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // The left and right margins come from SeatedUtils.getPixel(16f, display metrics), and the
        // top and bottom stay zero. noBalanceAvailable sets them back to zero.
        params.setMargins(
            SeatedUtils.getPixel(
                16f,
                purchaseBalanceRow.getContext().getResources().getDisplayMetrics()
            ),
            0,
            SeatedUtils.getPixel(
                16f,
                purchaseBalanceRow.getContext().getResources().getDisplayMetrics()
            ),
            0
        )
        purchaseBalanceRow.setLayoutParams(params)
        balanceAmount.setVisibility(View.VISIBLE)
        balanceHeader.setVisibility(View.VISIBLE)
        balanceDetailButton.setVisibility(View.VISIBLE)
        balanceNoBalanceHeader.setVisibility(View.GONE)
        balanceBookDineEarn.setVisibility(View.GONE)
        balanceBookNowButton.setVisibility(View.GONE)
        noBalanceImageLeft.setVisibility(View.GONE)
        noBalanceImageRight.setVisibility(View.GONE)
    }
}
