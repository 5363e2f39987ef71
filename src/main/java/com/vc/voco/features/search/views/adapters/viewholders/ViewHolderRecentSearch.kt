/*
 * Shows a recent search as its query text beside a fixed search icon.
 */
package com.vc.voco.features.search.views.adapters.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bribenor.data.dto.RecentSearchesResponse
import com.vc.voco.R

class ViewHolderRecentSearch(v:View) : RecyclerView.ViewHolder(v) {
    private val textView: TextView = v.findViewById(R.id.textView)
    private val imageView: ImageView = v.findViewById(R.id.imageView)

    /**
     * item must be a RecentSearchesResponse, or the cast throws ClassCastException.
     */
    fun bind(item: Any) {
        (item as RecentSearchesResponse).let {recentSearches->
            textView.text = recentSearches.query
            // The icon comes from a resource rather than the item, so every row shows the same
            // image.
            imageView.setImageResource(R.drawable.ic_search)
        }

    }
}
