package com.vc.voco.features.store.views.adapters.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.Price
import com.vc.voco.R

class GiftCardViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    private val cardDescription: TextView = v.findViewById(R.id.giftCardDescription)
    private val cardTotal: TextView = v.findViewById(R.id.giftCardTotal)
    private val cardCount: TextView = v.findViewById(R.id.giftCardCount)
    /**
     * A null pair still binds, and the templated texts then contain null.
     */
    fun bind(cardSpecifications: Pair<Price, Int>?) {
        cardDescription.text = cardSpecifications?.first?.priceString
        // Price is truncated before multiplying: 24.99 x 3 gives 72, not 74.97.
        val total = cardSpecifications?.first?.price?.toInt()?.times(cardSpecifications.second)
        cardTotal.text = "$$total"
        cardCount.text = "x${cardSpecifications?.second}"
    }
}
