/*
 * Shows an experience's details as a mixed list of purchase experiences, header strings and
 * content cells. getItemViewType turns each item's runtime class into a code, onCreateViewHolder
 * inflates the layout for that code, and onBindViewHolder casts the item back and binds it. The
 * adapter keeps its own copy of the list. updateList replaces that copy, and every count and
 * lookup reads it.
 */
package com.vc.voco.features.myaccount.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.AccountExperience
import com.vc.voco.R
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.features.myaccount.views.adapters.viewholders.ExperienceDetailContentViewHolder
import com.vc.voco.features.myaccount.views.adapters.viewholders.ExperienceDetailHeaderViewHolder
import com.vc.voco.features.myaccount.views.adapters.viewholders.PurchaseExperiencesViewHolder

class ExperienceDetailRecyclerViewAdapter(list: List<*>): MyRecyclerViewAdapter(list) {
    /**
     * This field shadows the constructor list. getItemCount, getItemViewType and binding all read
     * it, so it has to be replaced on every updateList.
     */
    private var list = list

    override fun getItemViewType(position: Int): Int {
        val item = list[position]
        // Any String item becomes a header row. For example, [experience, "Details", cell] gives
        // types 101, 102 and 103. Items of any other class fall back to the superclass's view
        // type.
        return when(item) {
            is AccountExperience -> 101
            is String -> 102
            is ExperienceContentCell -> 103
            else -> super.getItemViewType(position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun updateList(list: List<*>) {
        super.updateList(list)

        this.list = list
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            101 -> {
                val inflater = LayoutInflater.from(viewGroup.context)
                val view = inflater.inflate(R.layout.item_purchases_experience_view, viewGroup, false)
                PurchaseExperiencesViewHolder(view)
            }
            102 -> {
                val inflater = LayoutInflater.from(viewGroup.context)
                val view = inflater.inflate(R.layout.item_experience_detail_header, viewGroup, false)
                ExperienceDetailHeaderViewHolder(view)
            }
            103 -> {
                val inflater = LayoutInflater.from(viewGroup.context)
                val view = inflater.inflate(R.layout.experience_detail_item_view, viewGroup, false)
                ExperienceDetailContentViewHolder(view)
            }
            else -> super.onCreateViewHolder(viewGroup, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This dispatches on the holder's class, so each cast below assumes the item at this
        // position still has the class that chose the view type. Any other holder is not bound
        // here.
        when(holder) {
            is PurchaseExperiencesViewHolder -> {
                val item = list[position] as AccountExperience
                holder.bind(item)
            }
            is ExperienceDetailHeaderViewHolder -> {
                val item = list[position] as String
                holder.bind(item)
            }
            is ExperienceDetailContentViewHolder -> {
                val item = list[position] as ExperienceContentCell
                holder.bind(item)
            }
        }
    }
}
