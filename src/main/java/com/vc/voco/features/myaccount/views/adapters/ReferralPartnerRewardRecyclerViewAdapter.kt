/*
 * Shows a list of PartnerStatusReward rows, each one inflated through data binding into
 * ReferralPartnerRewardViewHolder. Rows of any other class are passed to MyRecyclerViewAdapter.
 * updateList replaces both the base list and the local list that is used for counting and binding.
 */
package com.vc.voco.features.myaccount.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.PartnerStatusReward
import com.vc.voco.R
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.databinding.ItemReferralPartnerRewardBinding
import com.vc.voco.features.myaccount.views.adapters.viewholders.ReferralPartnerRewardViewHolder

class ReferralPartnerRewardRecyclerViewAdapter(
    private var list: List<Any?>
) : MyRecyclerViewAdapter(list) {

    /**
     * The code 102 is local to this adapter, and onCreateViewHolder only handles that value
     * itself.
     */
    override fun getItemViewType(position: Int): Int {
        return when (list[position]) {
            is PartnerStatusReward -> 102
            else -> super.getItemViewType(position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The local field must be replaced as well, because getItemCount and onBindViewHolder read it
     * and not the base class's copy.
     */
    override fun updateList(list: List<*>) {
        super.updateList(list)
        this.list = list as List<Any?>
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            102 -> {
                val binding = DataBindingUtil.inflate<ItemReferralPartnerRewardBinding>(
                    LayoutInflater.from(viewGroup.context), R.layout.item_referral_partner_reward, viewGroup, false
                )
                // This return leaves the function directly with the holder built from the binding.
                return ReferralPartnerRewardViewHolder(binding)
            }
            else -> super.onCreateViewHolder(viewGroup, viewType)
        }
    }


    /**
     * The cast relies on getItemViewType having given 102 only to PartnerStatusReward rows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ReferralPartnerRewardViewHolder) {
            holder.bind(list[position] as PartnerStatusReward)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

}
