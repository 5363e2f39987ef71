/*
 * Binds a section header row by copying the cell's headerText into its single TextView, with no
 * other state or callbacks.
 */
package com.vc.voco.features.myaccount.views.adapters.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.R
import com.vc.voco.features.myaccount.views.adapters.PurchaseHeaderCell

class PurchaseHeaderViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    private val header: TextView = v.findViewById(R.id.textViewHeader)

    fun bind(header: PurchaseHeaderCell) {
        this.header.text = header.headerText
    }
}
