/*
 * Shows cuisine filters as checkable rows and tracks which positions the user has picked.
 * getItemViewType gives CuisineFilter items type 5, so onCreateViewHolder inflates an entree row
 * for them, and every other item goes to the base adapter. Each tap on a row toggles its position
 * in a shared set and redraws that row. It then tells the callback whether any selection remains.
 */
package com.vc.voco.features.onboarding.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.CuisineFilter
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.features.onboarding.views.adapters.viewholders.SelectEntreeViewHolder

class EntreeRecyclerViewAdapter(
    private var mList: List<*>,
    val function: (isSelected: Boolean)->Unit
) : MyRecyclerViewAdapter(mList) {

    /**
     * Adapter positions currently selected, not the items themselves; bind reads it to tick the
     * checkbox, and its size decides the callback argument.
     */
    private var set = mutableSetOf<Int>()

    override fun getItemViewType(position: Int): Int {
        return when(mList[position]) {
            is CuisineFilter -> 5
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 5 comes only from getItemViewType for CuisineFilter items, so only those rows get
        // this layout.
        return if (viewType == 5) {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_entree_view, viewGroup, false)
            SelectEntreeViewHolder(view)
        } else {
            super.onCreateViewHolder(viewGroup, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is SelectEntreeViewHolder -> {
                // The cast holds because a SelectEntreeViewHolder is created only for type 5,
                // which only CuisineFilter positions get.
                val cuisine = mList[position] as CuisineFilter
                // Lowercasing lets getImage match whatever the casing; for example "Thai" becomes
                // "thai" and maps to ic_cuisine_thai.
                val key: String = cuisine.filterName.lowercase()
                holder.bind(cuisine, getImage(key), set.contains(position))

                // The listener captures the position from this bind; notifyItemChanged rebinds the
                // row and installs a fresh listener.
                holder.itemView.setOnSafeClickListener {
                    setSelectedItem(position)
                    // Reports true while at least one row is selected; for example, selecting
                    // position 2 gives true, and deselecting it again gives false.
                    if (set.size>0) {
                        function(true)
                    } else {
                        function(false)
                    }
                }
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Toggles membership, and notifyItemChanged makes RecyclerView rebind that row so its checkbox
     * matches the set.
     */
    private fun setSelectedItem(position: Int) {
        if (set.contains(position)) {
            set.remove(position)
            notifyItemChanged(position)
        } else {
            set.add(position)
            notifyItemChanged(position)
        }
    }

    /**
     * The local field is updated before the base call, so any rebinds the base adapter triggers
     * read the new list.
     */
    override fun updateList(list: List<*>) {
        this.mList = list
        super.updateList(list)
    }

    /**
     * Names are matched after lowercasing; the two drinks keys differ only by a trailing space,
     * and any unmatched name, including an empty one, gets the american icon.
     */
    private fun getImage(name: String): Int {
        return when (name) {
            "drinks & cocktails", "drinks & cocktails " -> R.drawable.ic_cuisine_cocktails
            "vegan / vegetarian" -> R.drawable.ic_cuisine_vegan
            "steakhouse" -> R.drawable.ic_cuisine_steak
            "french" -> R.drawable.ic_cuisine_french
            "indian" -> R.drawable.ic_cuisine_india
            "kosher" -> R.drawable.ic_cuisine_kosher
            "japanese" -> R.drawable.ic_cuisine_japanese
            "spanish / tapas" -> R.drawable.ic_cuisine_spanish_tapas
            "thai" -> R.drawable.ic_cuisine_thai
            "asian" -> R.drawable.ic_cuisine_asian
            "pizza" -> R.drawable.ic_cuisine_pizza
            "ramen" -> R.drawable.ic_cuisine_ramen
            "sushi" -> R.drawable.ic_cuisine_sushi
            "chinese" -> R.drawable.ic_cuisine_chinese
            "mexican" -> R.drawable.ic_cuisine_mexican
            "latin american" -> R.drawable.ic_cuisine_latin_america
            "gluten-free" -> R.drawable.ic_cuisine_gluten
            "mediterranean" -> R.drawable.ic_cuisine_mediterranean
            "seafood" -> R.drawable.ic_cuisine_seafood
            "italian" -> R.drawable.ic_cuisine_italian
            else -> R.drawable.ic_cuisine_american
        }

    }
}
