/*
 * Shows a cuisine's name and its image with rounded corners at the extension's default radius. A
 * null imageUrl cancels any Glide load for the view and clears the image, so a recycled row never
 * shows the previous cuisine's picture.
 */
package com.vc.voco.features.search.views.adapters.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bribenor.data.dto.CuisineFilter
import com.vc.voco.R
import com.vc.voco.core.extensions.loadUrlRoundCorner

class ViewHolderPopularCuisineSearch(v:View) : RecyclerView.ViewHolder(v) {
    private val imageView: ImageView = v.findViewById(R.id.imageView)
    private val textView: TextView = v.findViewById(R.id.cuisinesName)

    /**
     * item must be a CuisineFilter, or the cast throws ClassCastException.
     */
    fun bind(item: Any) {
        (item as CuisineFilter).let {filter->
            filter.imageUrl?.let{imageView.loadUrlRoundCorner(it)}
                ?: run { Glide.with(imageView.context).clear(imageView); imageView.setImageDrawable(null) }
            textView.text = filter.filterName
        }

    }
}
