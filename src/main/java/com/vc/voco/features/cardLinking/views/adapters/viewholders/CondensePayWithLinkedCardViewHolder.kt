/*
 * Row holder for the pay-with-linked-card layout; it passes the binding's root view to
 * RecyclerView.ViewHolder and keeps no reference to the binding itself.
 */
package com.vc.voco.features.cardLinking.views.adapters.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.databinding.ItemCondensePayWithLinkedCardBinding
import com.vc.voco.features.cardLinking.views.adapters.models.CondenseCardEducationPayWithLinkedCardItem

class CondensePayWithLinkedCardViewHolder(
    binding: ItemCondensePayWithLinkedCardBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: CondenseCardEducationPayWithLinkedCardItem?) {
    }
}
