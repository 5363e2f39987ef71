package com.vc.voco.features.search.views.adapters.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.BusinessReview
import com.bribenor.data.dto.Review

/**
 * Row for a single review. The item_review layout is an empty container, so the row adds one
 * TextView to it and shows the reviewer and the review text there.
 */
class ViewHolderReview(v: View) : RecyclerView.ViewHolder(v) {
    private val textViewReview: TextView = TextView(v.context).also { (v as ViewGroup).addView(it) }

    fun bind(item: Any) {
        textViewReview.text = when (item) {
            is Review -> "${item.name} ${item.rating}"
            is BusinessReview -> item.body
            else -> ""
        }
    }
}
