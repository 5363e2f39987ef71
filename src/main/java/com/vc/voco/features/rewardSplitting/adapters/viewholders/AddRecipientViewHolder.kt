package com.vc.voco.features.rewardSplitting.adapters.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.databinding.ItemAddRecipientSectionBinding

/**
 * Holds the add-recipient row; its binding carries the row's state and click listener.
 */
class AddRecipientViewHolder(
        private val binding: ItemAddRecipientSectionBinding
) : RecyclerView.ViewHolder(binding.root)
