/*
 * Single-choice city list. City rows are selectable, and activeIndex holds the chosen position. A
 * tap redraws the old and new rows and then calls the callback. updateList can preselect the city
 * whose id matches preSelectedCityId, and the getters read the choice back as an id or a name.
 */
package com.vc.voco.features.onboarding.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.City
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.features.onboarding.views.adapters.viewholders.SelectCityViewHolder

class CityRecyclerViewAdapter(
    private var mList: List<*>,
    private var preSelectedCityId: String,
    val function: () -> Unit
) : MyRecyclerViewAdapter(mList) {

    /**
     * Starts at 0, so position 0 is drawn as selected before any tap. The -1 checks below treat -1
     * as no selection, but this class never assigns it.
     */
    private var activeIndex = 0
    override fun getItemViewType(position: Int): Int {
        return if (mList[position] is City) {
            7
        } else super.getItemViewType(position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        when (viewType) {
            7 -> {
                val layout = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_city_view, viewGroup, false)
                holder = SelectCityViewHolder(layout)
            }

            else -> {
                holder = super.onCreateViewHolder(viewGroup, viewType)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mList[position]

        // The cast relies on getItemViewType having given City rows type 7, which creates
        // SelectCityViewHolder.
        if (item is City) {
            (holder as SelectCityViewHolder).bind(item, isSelected = activeIndex == position)

            holder.itemView.setOnSafeClickListener {
                setSelectedItem(position)
                function()
            }

        } else super.onBindViewHolder(holder, position)
    }

    private fun setSelectedItem(position: Int) {
        // Example: moving the selection from 2 to 5 redraws rows 2 and 5. Tapping the row that is
        // already selected redraws it twice.
        val previousIndex = activeIndex
        activeIndex = position
        if (previousIndex != -1) {
            notifyItemChanged(previousIndex)
        }
        notifyItemChanged(activeIndex)
    }

    override fun updateList(list: List<*>) {
        mList = list

        // An empty id means no preselection. Any other value goes through toInt, which throws
        // NumberFormatException if it is not numeric.
        if (preSelectedCityId != "") {
            for (item in mList) {
                if (item is City) {
                    if (item.id == preSelectedCityId.toInt()) { //todo: need to check  logic to select item at proper position
                        activeIndex = mList.indexOf(item)
                        function()
                        // The loop stops at the first matching city, so the callback fires at most
                        // once here.
                        break
                    }
                }
            }
        }
        super.updateList(list)
    }

    fun getSelectedCityId(): Int {
        // Returns -1 when there is no selection or when the item at activeIndex is not a City.
        return if (activeIndex != -1) {
            val item = mList[activeIndex]
            if (item is City) {
                item.id
            } else -1
        } else -1
    }

    fun getSelectedCityName(): String {
        // Returns an empty string only when activeIndex is -1.
        return if (activeIndex != -1) {
            val item = mList[activeIndex]
            (item as City).name
        } else ""
    }
}
