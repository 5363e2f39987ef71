/*
 * Shows sort options in a RecyclerView, and initView can preselect the sort stored under the
 * "sort" key of a filter map. The adapter is built in init with a no-op callback but is attached
 * to the RecyclerView only in initView, so the list cannot appear before initView runs. The reset
 * button clears the adapter's selection.
 */
package com.vc.voco.features.search.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.bribenor.data.dto.SortFilter
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.databinding.LayoutSortFiltersViewBinding
import com.vc.voco.features.search.views.adapters.SortFiltersAdapter

class SortFiltersView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private val binding: LayoutSortFiltersViewBinding
    private val adapter: SortFiltersAdapter

    init {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_sort_filters_view,
            this,
            true,
        )
        binding.run {
            adapter = SortFiltersAdapter(onSelectionCallback = {})
        }
    }

    fun initView(filters: Map<String, Any>, onSelectionCallback: (SortFilter?) -> Unit) {
        binding.sortFiltersRecyclerView.adapter = adapter
        binding.resetUI.setOnSafeClickListener {
            it.startAnimation(AlphaAnimation(1.0f, 0.5f))
            resetSelection()
        }

        if (filters.containsKey("sort")) {
            // The cast throws if the "sort" value is null or not a SortFilter.
            // notifyDataSetChanged redraws every row so the preselection becomes visible.
            adapter.setSelectedFilter(filters["sort"] as SortFilter)
            adapter.notifyDataSetChanged()
        }
        adapter.updateCallback(onSelectionCallback)
    }

    fun resetSelection() = adapter.resetSelection()
    fun showResetButton() {
        binding.resetUI.visibility = VISIBLE
    }

    fun showTopBar() {
        binding.topBar.visibility = VISIBLE
    }
}
