/*
 * Row holder for the spend-reward layout; it passes the binding's root view to
 * RecyclerView.ViewHolder and keeps no reference to the binding itself.
 */
package com.vc.voco.features.cardLinking.views.adapters.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.databinding.ItemCondenseSpendRewardInSeatedBinding
import com.vc.voco.features.cardLinking.views.adapters.models.CondenseCardEducationSpendRewardInSeatedItem

class CondenseSpendRewardInSeatedViewHolder(
    binding: ItemCondenseSpendRewardInSeatedBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: CondenseCardEducationSpendRewardInSeatedItem?) {
    }
}
