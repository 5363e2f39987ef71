/*
 * Shows balance-history rows. Each BalanceHistoryModel item gets view type 101, is inflated into a
 * BalanceViewHolder and is bound with the remind and take-back callbacks. Any other item, view
 * type or holder is passed on to MyRecyclerViewAdapter's own handling.
 */
package com.vc.voco.features.myaccount.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.BalanceHistoryModel
import com.vc.voco.R
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.features.myaccount.views.adapters.viewholders.BalanceViewHolder

class BalanceRecyclerViewAdapter(
    private var list: List<*>,
    private val startRemindFlow: (model: BalanceHistoryModel) -> Unit,
    private val startTakeBackFlow: (model: BalanceHistoryModel) -> Unit
) : MyRecyclerViewAdapter(list) {


    override fun getItemViewType(position: Int): Int {
        return when (list[position]) {
            is BalanceHistoryModel -> 101
            else -> super.getItemViewType(position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun updateList(list: List<*>) {
        super.updateList(list)

        // The local reference must be replaced too, because getItemCount and onBindViewHolder
        // index this field, so without it they would keep reading the old list.
        this.list = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // 101 must match the code getItemViewType returns for BalanceHistoryModel.
            101 -> {
                BalanceViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_balance_detail_row_view, parent, false)
                )
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is BalanceViewHolder -> holder.bind(list[position] as BalanceHistoryModel, startRemindFlow, startTakeBackFlow)
            else -> super.onBindViewHolder(holder, position)
        }
    }
}
