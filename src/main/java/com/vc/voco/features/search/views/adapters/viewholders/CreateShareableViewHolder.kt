/*
 * Binds the row that starts creating a new shareable list, so a tap anywhere on it runs the
 * caller's callback.
 */
package com.vc.voco.features.search.views.adapters.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.databinding.ItemCreateShareableListBinding
import com.vc.voco.features.search.views.adapters.CreateShareableListItem

class CreateShareableViewHolder(binding: ItemCreateShareableListBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CreateShareableListItem, onCreateListClick: () -> Unit) {
        // Each bind sets a new listener on the whole row, replacing the one from the holder's
        // previous use.
        itemView.setOnSafeClickListener {
            onCreateListClick()
        }
    }
}
