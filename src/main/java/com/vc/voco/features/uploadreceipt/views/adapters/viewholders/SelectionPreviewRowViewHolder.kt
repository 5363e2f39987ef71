/*
 * Exposes the row's nested RecyclerView so the caller can give it its own adapter and layout
 * manager.
 */
package com.vc.voco.features.uploadreceipt.views.adapters.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.R

class SelectionPreviewRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val recyclerView = view.findViewById<RecyclerView>(R.id.orderImagePreviewRecyclerView)
}
