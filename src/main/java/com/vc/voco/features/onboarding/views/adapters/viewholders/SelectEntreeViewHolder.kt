/*
 * Fills a cuisine row with the icon id the adapter chose, the filter name and a checkbox that
 * reflects the adapter's selection set.
 */
package com.vc.voco.features.onboarding.views.adapters.viewholders

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.CuisineFilter
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener

class SelectEntreeViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    private val icon: ImageView = v.findViewById(R.id.list_item_entree_icon)
    private val name: TextView = v.findViewById(R.id.list_item_entree_name)
    private val isSelected: CheckBox = v.findViewById(R.id.list_item_entree_toggle)


    fun bind(cuisine: CuisineFilter, icon: Int, isSelected: Boolean) {
        this.icon.setImageResource(icon)
        name.text = cuisine.filterName
        this.isSelected.isChecked = isSelected
        // A checkbox tap goes to the row via callOnClick; the adapter's row listener then toggles
        // the selection and rebinds, so isChecked is reset from the set.
        this.isSelected.setOnSafeClickListener {
            itemView.callOnClick()
        }
    }

}
