package com.vc.voco.features.search.views.adapters.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bribenor.data.dto.MoodFilter
import com.vc.voco.R
import com.vc.voco.core.extensions.loadUrlRoundCorner
import com.vc.voco.core.utils.SeatedUtils

class ViewHolderMoodSearch(v:View) : RecyclerView.ViewHolder(v) {
    private val imageView: ImageView = v.findViewById(R.id.imageView)
    private val textView: TextView = v.findViewById(R.id.textView)

    /**
     * A null searchQuery is passed on to the highlighter. With a null imageUrl nothing is loaded,
     * and the view's image is cleared.
     */
    fun bind(item: Any, searchQuery: String? = null) {
        (item as MoodFilter).let {mood->
            mood.imageUrl?.let{imageView.loadUrlRoundCorner(it, 400)}
                ?: run { Glide.with(imageView.context).clear(imageView); imageView.setImageDrawable(null) }
            textView.text = SeatedUtils.getSearchQueryHighlightedName(mood.filterName, searchQuery)
        }

    }
}
