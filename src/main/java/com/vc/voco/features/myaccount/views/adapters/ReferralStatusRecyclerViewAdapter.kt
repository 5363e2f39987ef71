/*
 * Shows PromoCodeUse entries as referral status rows and hands any other element type to the
 * MyRecyclerViewAdapter base. The adapter keeps its own reference to the list next to the one
 * passed to the base. getItemViewType, getItemCount and onBindViewHolder all read that local
 * reference, so updateList has to replace it. View type 101 ties the type check to the row
 * inflation and to the PromoCodeUse cast at bind time.
 */
package com.vc.voco.features.myaccount.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.PromoCodeUse
import com.vc.voco.R
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.databinding.ItemReferralStatusBinding
import com.vc.voco.features.myaccount.views.adapters.viewholders.ReferralStatusViewHolder

class ReferralStatusRecyclerViewAdapter(
    private var list: List<*>,
    private val logRemindClickEvent: () -> Unit
) : MyRecyclerViewAdapter(list) {

    override fun getItemViewType(position: Int): Int {
        // Any other element takes the base class's view type; if that type were also 101, a
        // referral row would be inflated for it and the PromoCodeUse cast in onBindViewHolder
        // would fail.
        return when (list[position]) {
            is PromoCodeUse -> 101
            else -> super.getItemViewType(position)
        }
    }
    override fun getItemCount(): Int = list.size

    override fun updateList(list: List<*>) {
        super.updateList(list)
        this.list = list
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            101 -> {
                val itemBinding = DataBindingUtil.inflate<ItemReferralStatusBinding>(
                    LayoutInflater.from(viewGroup.context),
                    R.layout.item_referral_status,
                    viewGroup,
                    false
                )
                // The remind-click callback is handed to each row holder; this adapter never calls
                // it itself.
                ReferralStatusViewHolder(itemBinding, logRemindClickEvent)
            }
            else -> super.onCreateViewHolder(viewGroup, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ReferralStatusViewHolder -> {
                holder.bind(list[position] as PromoCodeUse)
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

}
