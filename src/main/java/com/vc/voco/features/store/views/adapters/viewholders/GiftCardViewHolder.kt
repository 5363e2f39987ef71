/*
 * Shows one gift card line from a price and quantity pair: the price label, the count as text such
 * as x3, and the computed total.
 */
package com.vc.voco.features.store.views.adapters.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.Price
import com.vc.voco.R
import java.math.RoundingMode

class GiftCardViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    private val cardDescription: TextView = v.findViewById(R.id.giftCardDescription)
    private val cardTotal: TextView = v.findViewById(R.id.giftCardTotal)
    private val cardCount: TextView = v.findViewById(R.id.giftCardCount)
    fun bind(cardSpecifications: Pair<Price, Int>?) {
        cardDescription.text = cardSpecifications?.first?.priceString
        // Price is multiplied as a decimal, so 24.99 x 3 gives 74.97; a whole total shows no cents.
        val total = cardSpecifications?.first?.price?.toString()?.toBigDecimal()?.times(cardSpecifications.second.toBigDecimal())?.stripTrailingZeros()
        // A total with cents is fixed to two places, so 74.9 shows as 74.90, while a whole total
        // such as 75 stays 75.
        cardTotal.text = "$" + if (total != null && total.scale() > 0) total.setScale(2, RoundingMode.HALF_UP).toPlainString() else total?.toPlainString()
        cardCount.text = "x${cardSpecifications?.second}"
    }
}
