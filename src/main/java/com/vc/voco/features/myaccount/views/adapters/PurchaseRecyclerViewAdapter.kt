/*
 * Builds the purchases screen from a mixed list of rows: a balance row, an empty-state row,
 * headers, and experience and brand cards. getItemViewType maps each row's class to a code,
 * onCreateViewHolder inflates the layout for that code, and onBindViewHolder casts the row back
 * and attaches the constructor callbacks. Rows of any other class are handled by
 * MyRecyclerViewAdapter. This class keeps its own list field, which updateList sets alongside the
 * base class's list.
 */
package com.vc.voco.features.myaccount.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.AccountBrand
import com.bribenor.data.dto.AccountExperience
import com.bribenor.data.dto.Brand
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.features.myaccount.views.adapters.viewholders.NoPurchaseViewHolder
import com.vc.voco.features.myaccount.views.adapters.viewholders.PurchaseBalanceViewHolder
import com.vc.voco.features.myaccount.views.adapters.viewholders.PurchaseBrandsViewHolder
import com.vc.voco.features.myaccount.views.adapters.viewholders.PurchaseExperiencesViewHolder
import com.vc.voco.features.myaccount.views.adapters.viewholders.PurchaseHeaderViewHolder

class PurchaseRecyclerViewAdapter(
    private val mContext: Context,
    private var list: List<Any?>,
    private val onExperienceSelected: (AccountExperience) -> Unit,
    private val onBrandSelected: (AccountBrand) -> Unit,
    private val onBalanceClick: () -> Unit,
    private val onBookNowClick: () -> Unit,
    private val onRedeemClick: () -> Unit
) : MyRecyclerViewAdapter(list) {

    override fun getItemViewType(position: Int): Int {
        // These codes must match the branches in onCreateViewHolder, and each holder type in
        // onBindViewHolder casts its row to the class chosen here. A mismatch would throw a
        // ClassCastException.
        return when (list[position]) {
            is PurchaseBalanceCell -> 101
            is EmptyPurchasesCell -> 102
            is PurchaseHeaderCell -> 103
            is AccountExperience -> 104
            is AccountBrand -> 105
            else -> super.getItemViewType(position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * getItemCount, getItemViewType and onBindViewHolder all read the local field, so without the
     * assignment they would keep indexing the old list. The cast is unchecked, so any element type
     * is accepted.
     */
    override fun updateList(list: List<*>) {
        super.updateList(list)
        this.list = list as List<Any?>
    }

    /**
     * Each code inflates its own layout without attaching it to the parent. Unknown codes are
     * passed to the base adapter.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            101 -> {
                val itemView =
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.purchase_balance_view, viewGroup, false)
                PurchaseBalanceViewHolder(itemView)
            }
            102 -> {
                val itemView =
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.purchase_no_purchase_view, viewGroup, false)
                NoPurchaseViewHolder(itemView)
            }
            103 -> {
                val itemView =
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.booking_list_header_view, viewGroup, false)
                PurchaseHeaderViewHolder(itemView)
            }
            104 -> {
                val itemView =
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.item_purchases_experience_view, viewGroup, false)
                PurchaseExperiencesViewHolder(itemView)
            }
            105 -> {
                val itemView =
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.item_purchases_brand_view, viewGroup, false)
                PurchaseBrandsViewHolder(itemView)
            }
            else -> super.onCreateViewHolder(viewGroup, viewType)
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PurchaseBalanceViewHolder) {
            // The balance row gets two callbacks, while the empty-state row only gets
            // onRedeemClick.
            holder.bind(list[position] as PurchaseBalanceCell, onBalanceClick, onBookNowClick)
        } else if (holder is NoPurchaseViewHolder) {
            holder.bind(onRedeemClick)
        } else if (holder is PurchaseHeaderViewHolder) {
            holder.bind(list[position] as PurchaseHeaderCell)
        } else if (holder is PurchaseExperiencesViewHolder) {
            holder.bind(list[position] as AccountExperience)
            // The listener is set again on every bind, so a recycled view calls back with the item
            // at its newly bound position, not the one it showed before.
            holder.itemView?.setOnSafeClickListener {
                onExperienceSelected.invoke(list[position] as AccountExperience)
            }
        } else if (holder is PurchaseBrandsViewHolder) {
            holder.bind(list[position] as AccountBrand)
            holder.itemView?.setOnSafeClickListener {
                onBrandSelected.invoke(list[position] as AccountBrand)
            }
        } else {
            super.onBindViewHolder(holder, position)
        }

        // The last card gets a smaller bottom margin than the others
        if (position == itemCount - 1 && (list[position] is Brand || list[position] is AccountExperience)) {
            // The margins are converted from dp with the screen's display metrics. For the last
            // Brand or AccountExperience row they become 16 dp at the sides and bottom, with no
            // top margin.
            val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
            params.setMargins(
                SeatedUtils.getPixel(16f, mContext.resources.displayMetrics),
                0,
                SeatedUtils.getPixel(16f, mContext.resources.displayMetrics),
                SeatedUtils.getPixel(16f, mContext.resources.displayMetrics)
            )
            holder.itemView.layoutParams = params
        } else if (list[position] is Brand || list[position] is AccountExperience) {
            // Every other Brand or AccountExperience row gets a 36 dp bottom margin. Because both
            // branches set all four margins, a recycled view that was last before gets its 36 dp
            // back.
            val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
            params.setMargins(
                SeatedUtils.getPixel(16f, mContext.resources.displayMetrics),
                0,
                SeatedUtils.getPixel(16f, mContext.resources.displayMetrics),
                SeatedUtils.getPixel(36f, mContext.resources.displayMetrics)
            )
            holder.itemView.layoutParams = params
        }

    }

}
