/*
 * Shows BusinessReview entries as review rows under view type 8 and leaves other element types to
 * the MyRecyclerViewAdapter base. A tap on a review becomes a call carrying its business id as a
 * string. The local list reference feeds view types, count and binding, and updateList replaces it
 * before passing the list to the base.
 */
package com.vc.voco.features.myaccount.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.BusinessReview
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.features.search.views.adapters.viewholders.ViewHolderReview

class UserReviewRecyclerViewAdapter(
    private var list: List<*>,
    private val doOnItemClick: (businessId: String) -> Unit
) : MyRecyclerViewAdapter(list) {

    override fun getItemViewType(position: Int): Int {
        // The !! makes a null element throw NullPointerException here, before any type check.
        return when (list[position]!!) {
            is BusinessReview -> {
                8
            }
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            8 -> {
                val itemView = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_review, viewGroup, false)
                ViewHolderReview(itemView)
            }
            else -> super.onCreateViewHolder(viewGroup, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is read before dispatch, so a null element fails here even when the base would
        // bind it.
        val item = list[position]!!

        when (holder.itemViewType) {
            8 -> {
                (holder as ViewHolderReview).run {
                    bind(item)
                    itemView.setOnSafeClickListener {
                        // Re-reads the list at tap time with the position captured at bind, so the
                        // review used is whatever sits at that index then.
                        val review = list[position] as BusinessReview
                        // For a review without a business, no id is passed on.
                        review.business?.id?.let { doOnItemClick(it.toString()) }
                    }
                }
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun getItemCount(): Int = list.size

    override fun updateList(list: List<*>) {
        this.list = list
        super.updateList(list)
    }
}
