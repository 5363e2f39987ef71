/*
 * Shows a section header's text in capitals.
 */
package com.vc.voco.features.store.views.adapters.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.R
import com.vc.voco.features.store.views.adapters.HeaderCell
import java.util.Locale

class HeaderViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    private val textViewHeader: TextView = v.findViewById(R.id.textViewHeader)
    fun bind(item: HeaderCell) {
        // Locale.ROOT makes the uppercasing the same on every device, so a Turkish locale does not
        // turn i into a dotted capital.
        textViewHeader.text = item.headerText.uppercase(Locale.ROOT)
    }
}
