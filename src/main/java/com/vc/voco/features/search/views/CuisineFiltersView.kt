/*
 * Shows cuisine filters in a two-column grid that starts with one loading item. The caller can
 * preselect a filter and receive selection changes, and long lists are capped at twelve entries
 * until the view-all control is tapped. initView wires up the adapter and buttons, and updateList
 * later supplies the data. shouldShowFullList and the stored list decide whether the capped list
 * or the full list reaches the adapter.
 */
package com.vc.voco.features.search.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.bribenor.data.dto.CuisineFilter
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.recyclerView.items.LoadingItem
import com.vc.voco.databinding.LayoutCuisineFiltersViewBinding
import com.vc.voco.features.search.views.adapters.CuisineFiltersAdapter

class CuisineFiltersView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    private val binding =
        DataBindingUtil.inflate<LayoutCuisineFiltersViewBinding>(
            LayoutInflater.from(context),
            R.layout.layout_cuisine_filters_view,
            this,
            true
        )

    // Starts with a single loading item until the real list arrives
    private val adapter = CuisineFiltersAdapter(
        onSelectionCallback = { _ -> },
        cuisineFiltersList = arrayListOf(LoadingItem().apply {
            animation = R.drawable.dot_animation
        })
    )
    private var cuisineFiltersList: List<CuisineFilter>? = null
    private var shouldShowFullList = false

    fun initView(
        filters: Map<String, Any>,
        onSelectionCallback: (CuisineFilter?) -> Unit
    ) {
        binding.cuisineFiltersRecyclerView.adapter = adapter
        binding.resetUI.setOnSafeClickListener {
            it.startAnimation(AlphaAnimation(1f, 0.5f))
            resetSelection()
        }
        binding.viewAll.setOnSafeClickListener {
            it.startAnimation(AlphaAnimation(1f, 0.5f))
            showFullList()
        }

        if (filters.containsKey("cuisine")) {
            // The value under "cuisine" must be a non-empty List<CuisineFilter>. Only its first
            // element is preselected, and an empty list throws here.
            adapter.setSelectedFilter((filters["cuisine"] as List<CuisineFilter>)[0])
            adapter.notifyDataSetChanged()
        }
        adapter.updateCallback(onSelectionCallback)
    }

    fun showResetButton() {
        binding.resetUI.visibility = VISIBLE
    }

    fun resetSelection() {
        adapter.resetSelection()
    }

    fun showTopBar() {
        binding.topBar.visibility = View.VISIBLE
    }

    fun updateList(cuisineFilters: List<CuisineFilter>) {
        this.cuisineFiltersList = cuisineFilters
        binding.cuisineFiltersRecyclerView.layoutManager =
            GridLayoutManager(context, 2)
        // With 8 filters, the flag is reset and showFullList passes all 8 and hides view-all. With
        // 20 filters and the flag false, only the first 12 are passed (six rows of two) until
        // view-all is tapped. While the flag is true, any later list over 12 arrives whole.
        if (cuisineFilters.size <= 12) {
            shouldShowFullList = false
            showFullList()
        } else {
            adapter.updateCuisineFiltersList(
                if (shouldShowFullList) cuisineFilters else cuisineFilters.subList(
                    0,
                    12
                )
            )
        }
    }

    private fun showFullList() {
        binding.viewAll.visibility = INVISIBLE
        if (!shouldShowFullList) {
            shouldShowFullList = true
            // Returns early if updateList has not stored a list yet, although the flag has already
            // been set to true at that point.
            adapter.updateCuisineFiltersList(cuisineFiltersList ?: return)
        }
    }
}
