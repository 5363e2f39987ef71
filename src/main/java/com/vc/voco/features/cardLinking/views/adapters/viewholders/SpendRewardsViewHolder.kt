/*
 * Holds the spend-rewards row, whose bind writes nothing, so the row shows only what its inflated
 * layout provides.
 */
package com.vc.voco.features.cardLinking.views.adapters.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.databinding.ItemSpendRewardsInSeatedBinding

open class SpendRewardsViewHolder(binding: ItemSpendRewardsInSeatedBinding) :
    RecyclerView.ViewHolder(binding.root) {

    open fun bind() {

    }
}
