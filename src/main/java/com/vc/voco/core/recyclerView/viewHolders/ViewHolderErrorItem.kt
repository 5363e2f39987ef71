/*
 * Shows an ErrorItem's text in a row.
 */
package com.vc.voco.core.recyclerView.viewHolders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.R
import com.vc.voco.core.recyclerView.items.ErrorItem

class ViewHolderErrorItem(v: View) : RecyclerView.ViewHolder(v) {
    private val textView: TextView = v.findViewById(R.id.textView)

    fun bind(item: Any) {
        // Throws if the item is not an ErrorItem. The adapter only sends ErrorItems to this
        // holder.
        val error = item as ErrorItem
        textView.text = error.text
    }
}
