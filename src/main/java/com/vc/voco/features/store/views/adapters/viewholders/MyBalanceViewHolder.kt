/*
 * Shows the balance from a MyBalanceCell as a dollar amount.
 */
package com.vc.voco.features.store.views.adapters.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.R
import com.vc.voco.features.store.views.adapters.MyBalanceCell

class MyBalanceViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    private val textViewHeader: TextView = v.findViewById(R.id.textViewBalance)
    fun bind(item: MyBalanceCell) {
        textViewHeader.apply {
            // The %,d pattern groups thousands by the default locale, so 12500 shows as $12,500,
            // with no cents.
            text = "$" + String.format("%,d", item.myBalanceValue)
        }
    }
}
