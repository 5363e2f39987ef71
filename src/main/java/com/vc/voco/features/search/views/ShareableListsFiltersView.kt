/*
 * Shows shareable-list filters that start as an animated loading placeholder and are then cut to
 * three entries until the view-all control expands them. initView wires the reset and view-all
 * buttons, sends the list through updateList, preselects the item whose id matches the given
 * string, and only then gives the adapter the real selection callback. updateList and showFullList
 * share the shouldShowFullList flag. The flag only ever goes from false to true, so once the list
 * is expanded, every later list is shown whole.
 */
package com.vc.voco.features.search.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.ShareableListItem
import com.vc.voco.R
import com.vc.voco.core.extensions.isInteger
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.recyclerView.items.LoadingItem
import com.vc.voco.databinding.LayoutShareableListsFiltersViewBinding
import com.vc.voco.features.search.views.adapters.ShareableListFiltersAdapter

class ShareableListsFiltersView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private val binding: LayoutShareableListsFiltersViewBinding
    private val adapter: ShareableListFiltersAdapter
    private var shouldShowFullList: Boolean = false
    /**
     * Holds the latest list from updateList so that showFullList can submit it when expanding. It
     * stays null until the first updateList call.
     */
    private var shareableListsFiltersList: List<Any>? = null
    var onResetButtonClick: (() -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_shareable_lists_filters_view,
            this,
            true,
        )
        binding.run {
            val loadingItem = LoadingItem()
            loadingItem.animation = R.drawable.dot_animation
            // The adapter starts with one loading item and a no-op callback until initView
            // supplies the data and the real callback.
            adapter = ShareableListFiltersAdapter(onSelectionCallback = {}, shareableLists = arrayListOf(loadingItem))
            shareableListsFiltersRecyclerView.adapter = adapter
        }
    }

    fun initView(
        shareableListsFilters: List<Any>,
        selectedShareableListId: String?,
        onSelectionCallback: (ShareableListItem?) -> Unit,
        onScrollListener: () -> Unit,
    ) {
        binding.run {
            resetUI.setOnSafeClickListener {
                it.startAnimation(AlphaAnimation(1.0f, 0.5f))
                resetSelection()
                onResetButtonClick?.invoke()
            }

            viewAll.setOnSafeClickListener {
                it.startAnimation(AlphaAnimation(1.0f, 0.5f))
                showFullList(onScrollListener)
            }
        }

        updateList(shareableListsFilters, onScrollListener)

        // Only ids that parse as integers are matched. For example, "12" selects the
        // ShareableListItem with id 12, while a null or non-numeric id leaves the selection
        // untouched.
        if (selectedShareableListId != null && selectedShareableListId.isInteger()) {
            val selectedListId = selectedShareableListId.toInt()
            // The list is typed as Any, so filterIsInstance keeps only ShareableListItem entries
            // before the ids are compared.
            shareableListsFilters.filterIsInstance<ShareableListItem>()
                .firstOrNull { it.id == selectedListId }
                ?.let { adapter.setSelectedFilter(it) }
        }
        // The real callback is handed over only after the preselection has been applied.
        adapter.updateCallback(onSelectionCallback)
    }

    fun showResetButton() {
        binding.resetUI.visibility = VISIBLE
    }

    fun resetSelection() {
        adapter.resetSelection()
    }

    fun showTopBar() {
        binding.topBar.visibility = VISIBLE
    }

    fun updateList(shareableListsFilters: List<Any>, onScrollListener: () -> Unit) {
        shareableListsFiltersList = shareableListsFilters
        // With three or fewer items there is nothing to collapse, so the list is expanded at once.
        // The subList(0, 3) branch runs only when the size is above 3. For example, 7 items show 3
        // until view-all is tapped.
        if (shareableListsFilters.size <= 3 && !shouldShowFullList) showFullList(onScrollListener)
        else adapter.updateList(if (!shouldShowFullList) shareableListsFilters.subList(0, 3) else shareableListsFilters)
    }

    private fun showFullList(onScrollListener: () -> Unit) {
        binding.viewAll.visibility = GONE
        // The flag makes expansion happen once, so the scroll listener is added only on the first
        // call. It keeps the onScrollListener passed then, and lambdas passed in later calls are
        // never registered.
        if (!shouldShowFullList) {
            shouldShowFullList = true
            shareableListsFiltersList?.let {
                adapter.updateList(it)
            }

            // Notifies when the list is scrolled to its bottom
            binding.shareableListsFiltersRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically(1) is false once the bottom is reached, so the callback
                    // runs on every scroll event that ends there and can run more than once.
                    if (!recyclerView.canScrollVertically(1)) {
                        onScrollListener.invoke()
                    }
                }

            })
        }
    }
}
