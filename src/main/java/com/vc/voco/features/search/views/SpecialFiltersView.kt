/*
 * Shows special-filter categories read from Firebase Remote Config, cut to ten entries until the
 * view-all control expands them. init fills the adapter right away, replacing its loading
 * placeholder. The adapter is attached to the RecyclerView only in initView, which also wires the
 * buttons, preselects tags from the filter map and installs the selection callback. updateList and
 * showFullList share shouldShowFullList, which only changes from false to true.
 */
package com.vc.voco.features.search.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.bribenor.data.dto.SpecialFilterCategory
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.recyclerView.items.LoadingItem
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility
import com.vc.voco.databinding.LayoutSpecialFiltersViewBinding
import com.vc.voco.features.search.views.adapters.SpecialFiltersAdapter

class SpecialFiltersView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private val binding: LayoutSpecialFiltersViewBinding
    private val adapter: SpecialFiltersAdapter
    private var shouldShowFullList: Boolean = false
    /**
     * Holds the latest categories from updateList for showFullList to read. It is set during init,
     * so it is already non-null when view-all becomes tappable after initView.
     */
    private var specialFiltersListCategory: List<SpecialFilterCategory>? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_special_filters_view,
            this,
            true,
        )
        binding.run {
            val loadingItem = LoadingItem()
            loadingItem.animation = R.drawable.dot_animation
            adapter = SpecialFiltersAdapter(onSelectionCallback = {}, specialFiltersList = arrayListOf(loadingItem))
        }
        // This must come after the adapter is built, because updateList writes into it.
        updateList(RemoteConfigUtility.getSpecialFiltersFromFirebaseConfig())
    }

    fun initView(filters: Map<String, Any>, onSelectionCallback: (List<String>) -> Unit) {
        binding.specialFiltersRecyclerView.adapter = adapter
        binding.resetUI.setOnSafeClickListener {
            it.startAnimation(AlphaAnimation(1.0f, 0.5f))
            resetSelection()
        }

        binding.viewAll.setOnSafeClickListener {
            it.startAnimation(AlphaAnimation(1.0f, 0.5f))
            showFullList()
        }

        if (filters.containsKey("tags")) {
            // The cast to List<String> is unchecked, so element types are not verified here. A
            // value that is not a List throws.
            adapter.setSelectedFilter(filters["tags"] as List<String>)
            adapter.notifyDataSetChanged()
        }
        adapter.updateCallback(onSelectionCallback)
    }

    fun showResetButton() {
        binding.resetUI.visibility = VISIBLE
    }

    fun resetSelection() = adapter.resetSelection()

    fun showTopBar() {
        binding.topBar.visibility = VISIBLE
    }

    fun updateList(specialFilterCategories: List<SpecialFilterCategory>) {
        specialFiltersListCategory = specialFilterCategories
        // Ten or fewer categories are shown whole. The else branch runs only above ten, so
        // subList(0, 10) stays in range. For example, 14 categories show 10 until view-all is
        // tapped.
        if (specialFilterCategories.size <= 10) showFullList()
        else adapter.updateSpecialFiltersList(if (!shouldShowFullList) specialFilterCategories.subList(0, 10) else specialFilterCategories)
    }

    private fun showFullList() {
        binding.viewAll.visibility = GONE
        // Guarding on the flag makes expansion a one-time step, so repeated view-all taps do not
        // resubmit the list.
        if (!shouldShowFullList) {
            shouldShowFullList = true
            specialFiltersListCategory?.let {
                adapter.updateSpecialFiltersList(it)
            }
        }
    }
}
