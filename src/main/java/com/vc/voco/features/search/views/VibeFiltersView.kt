/*
 * Shows a row of mood filters that starts as one loading placeholder and later shows either the
 * first five filters or all of them. initView must run before the list is used: it attaches the
 * adapter, wires the reset and view-all buttons, restores a saved "mood" selection and only then
 * hands the caller's selection callback to the adapter. updateList and showFullList share
 * vibeFiltersList and shouldShowFullList, so a view-all choice carries over to later list updates.
 */
package com.vc.voco.features.search.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.bribenor.data.dto.MoodFilter
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.recyclerView.items.LoadingItem
import com.vc.voco.databinding.LayoutVibeFiltersViewBinding
import com.vc.voco.features.search.views.adapters.VibeFiltersAdapter

class VibeFiltersView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding: LayoutVibeFiltersViewBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_vibe_filters_view, this, true)

    private val adapter: VibeFiltersAdapter

    var onResetButtonClick: (() -> Unit)? = null

    private var vibeFiltersList: List<MoodFilter>? = null

    private var shouldShowFullList = false

    init {
        // Until updateList runs, the adapter holds only this animated loading item and a no-op
        // callback, so placeholder taps reach no caller.
        val loadingList = arrayListOf(LoadingItem().apply {
            animation = R.drawable.dot_animation
        })
        adapter = VibeFiltersAdapter(onSelectionCallback = {}, vibeFiltersList = loadingList)
    }

    fun initView(filters: Map<String, Any>, onSelectionCallback: (MoodFilter?) -> Unit) {
        binding.vibeFiltersRecyclerView.adapter = adapter

        // onClick listeners
        binding.resetUI.setOnSafeClickListener {
            it.startAnimation(AlphaAnimation(1f, 0.5f))
            resetSelection()
            onResetButtonClick?.invoke()
        }

        binding.viewAll.setOnSafeClickListener {
            it.startAnimation(AlphaAnimation(1f, 0.5f))
            showFullList()
        }

        // Only the first entry of a saved "mood" list is restored, because the adapter keeps a
        // single selected filter; the cast is unchecked, so this key must hold a List of
        // MoodFilter.
        if (filters.containsKey("mood")) {
            val selectedVibes = filters["mood"] as List<MoodFilter>
            adapter.setSelectedFilter(selectedVibes[0])
            adapter.notifyDataSetChanged()
        }

        // Register the selection callback after saved selection has been set
        adapter.updateCallback(onSelectionCallback)
    }

    fun showResetButton() {
        binding.resetUI.visibility = View.VISIBLE
    }

    fun resetSelection() {
        adapter.resetSelection()
    }

    fun showTopBar() {
        binding.topBar.visibility = View.VISIBLE
    }

    fun showBottomUnderline() {
        binding.bottomUnderline.visibility = View.VISIBLE
    }

    /**
     * With 8 filters and the flag clear, the adapter gets items 0 to 4 and view-all keeps its
     * layout visibility; tapping view-all then sets the flag and pushes all 8. With 5 or fewer,
     * the flag is cleared first so that showFullList takes its update branch and shows every item.
     */
    fun updateList(vibeFilters: List<MoodFilter>) {
        vibeFiltersList = vibeFilters
        if (vibeFilters.size <= 5) {
            // show entire list as view all button is not needed
            shouldShowFullList = false
            showFullList()
        } else {
            adapter.updateVibeFiltersList(if (shouldShowFullList) vibeFilters else vibeFilters.subList(0, 5))
        }
    }

    private fun showFullList() {
        binding.viewAll.visibility = View.INVISIBLE
        // The flag stays set, so later updateList calls also show the full list. If this
        // runs before any list arrives, only the flag is set, and the next updateList shows
        // everything.
        if (!shouldShowFullList) {
            shouldShowFullList = true
            vibeFiltersList?.let {
                adapter.updateVibeFiltersList(it)
            }
        }
    }
}
