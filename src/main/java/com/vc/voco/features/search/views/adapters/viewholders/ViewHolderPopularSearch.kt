/*
 * Shows one popular search term as plain text.
 */
package com.vc.voco.features.search.views.adapters.viewholders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vc.voco.R

class ViewHolderPopularSearch(v:View) : RecyclerView.ViewHolder(v) {
    private val textView: TextView = v.findViewById(R.id.textView)

    /**
     * Although typed Any?, item must be a non-null String, because a null or any other type makes
     * the cast throw.
     */
    fun bind(item: Any?) {
        (item as String).let {name->
            textView.text = name
        }
    }
}
