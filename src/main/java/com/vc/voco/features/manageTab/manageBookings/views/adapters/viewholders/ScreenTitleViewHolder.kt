/*
 * Shows a ScreenTitle row by copying its title into the bound text view; rebinding just overwrites
 * that text.
 */
package com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.databinding.ItemScreenTitleBinding
import com.vc.voco.features.manageTab.manageBookings.ScreenTitle

class ScreenTitleViewHolder(private val binding: ItemScreenTitleBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ScreenTitle) {
        binding.textViewTitle.text = item.title
    }
}
