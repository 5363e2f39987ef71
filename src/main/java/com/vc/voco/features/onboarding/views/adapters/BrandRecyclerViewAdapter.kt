/*
 * Adapter for a mixed list in which Brand items appear as selectable cards and other items fall
 * back to MyRecyclerViewAdapter. Selection is kept as a set of positions capped at three. After
 * each tap, the callback reports whether any brand is still selected. updateList can preselect
 * brands by id before the base adapter refreshes, and getSelectBrand turns the stored positions
 * back into brand ids.
 */
package com.vc.voco.features.onboarding.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.Brand
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.features.onboarding.views.adapters.viewholders.SelectBrandViewHolder

class BrandRecyclerViewAdapter(
    private var mList: List<*>,
    private var preSelectedRewardIds: List<String>,
    val function: (Boolean) -> Unit
) : MyRecyclerViewAdapter(mList) {

    /**
     * Holds list positions, not ids. LinkedHashSet keeps insertion order, so getSelectBrand
     * returns ids in the order the brands were picked.
     */
    private var set: LinkedHashSet<Int> = LinkedHashSet()

    override fun getItemViewType(position: Int): Int {
        return if (mList[position] is Brand) {
            // View type 102 routes Brand rows to SelectBrandViewHolder in onCreateViewHolder, and
            // binding then checks the holder class.
            102
        } else super.getItemViewType(position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        when (viewType) {
            102 -> {
                val layout = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_brand_view, viewGroup, false)
                holder = SelectBrandViewHolder(layout)
            }

            else -> {
                holder = super.onCreateViewHolder(viewGroup, viewType)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SelectBrandViewHolder) {
            val item = mList[position]
            holder.bind(item as Brand, isSelected = set.contains(position), position)

            // The listener is set again on every bind and captures the position passed to that
            // bind.
            holder.itemView.setOnSafeClickListener {
                setSelectedItem(position)
                // The callback gets false only when the set is empty after the toggle. For
                // example, deselecting the last selected brand sends false.
                if (set.size > 0) {
                    function(true)
                } else {
                    function(false)
                }
            }

        } else super.onBindViewHolder(holder, position)
    }

    // Toggles selection of a brand; at most three brands can be selected
    private fun setSelectedItem(position: Int) {
        if (set.contains(position)) {
            set.remove(position)
            notifyItemChanged(position)
        } else {
            // A fourth pick while three are held changes nothing and redraws nothing, but the
            // click handler still calls back with true.
            if (set.size < 3) {
                set.add(position)
                notifyItemChanged(position)
            }
        }
    }

    override fun updateList(list: List<*>) {
        mList = list

        if (preSelectedRewardIds.isNotEmpty()) {
            for (item in mList) {
                if (item is Brand) {
                    if (preSelectedRewardIds.contains(item.id.toString())) {
                        set.add(mList.indexOf(item)) //todo: need to check if correct position added
                        // The callback fires once for each preselected brand found, not once in
                        // total.
                        function(true)
                    }
                }
            }
        }

        // The set is filled before the base refresh, so rows rebound after it show their
        // preselected state.
        super.updateList(list)
    }

    fun getSelectBrand(): List<String> {
        val brandList = ArrayList<String>()
        var list = set.toList()

        for (i in list) {
            // Each stored position is looked up in the current mList and cast to Brand to read its
            // id.
            val item = mList[i]
            val data = item as Brand
            brandList.add(data.id.toString())
        }

        return brandList
    }
}
