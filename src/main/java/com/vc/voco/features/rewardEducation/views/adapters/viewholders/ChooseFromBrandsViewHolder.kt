/*
 * Wraps the brands item layout's root; bind is empty, and the binding isn't stored, so overrides
 * can't reach its views.
 */
package com.vc.voco.features.rewardEducation.views.adapters.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.vc.voco.databinding.ItemChooseFromDozensOfBrandsBinding

open class ChooseFromBrandsViewHolder(binding:ItemChooseFromDozensOfBrandsBinding):
    RecyclerView.ViewHolder(binding.root) {

   open fun bind(){

   }
}
