/*
 * Binds a restaurant suggestion row. It looks up its image and text views once, when the holder is
 * built, and on each bind loads the image with rounded corners and sets the name with the query
 * highlighted.
 */
package com.vc.voco.features.search.views.adapters.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bribenor.data.dto.Restaurant
import com.vc.voco.R
import com.vc.voco.core.extensions.loadUrlRoundCorner
import com.vc.voco.core.utils.SeatedUtils

/**
 * A restaurant suggestion in the search list: its image and its name with the typed query
 * highlighted.
 */
class ViewHolderRestaurantSearch(v: View) : RecyclerView.ViewHolder(v) {
    /**
     * Both views are found once here, so later binds do not search the view tree again.
     */
    private val imageView: ImageView = v.findViewById(R.id.imageView)
    private val textView: TextView = v.findViewById(R.id.textView)

    /**
     * Callers must pass a Restaurant, because the cast throws on any other item.
     */
    fun bind(item: Any, searchQuery: String? = null) {
        (item as Restaurant).let { restaurant ->
            imageView.loadUrlRoundCorner(restaurant.image.url, 400)
            textView.text = SeatedUtils.getSearchQueryHighlightedName(restaurant.name, searchQuery)
        }
    }
}
