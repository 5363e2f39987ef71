/*
 * Shows price filters in a list, lets the caller preselect one and receive selection changes, and
 * offers a reset control. The reset control clears the adapter's selection and then notifies an
 * optional listener. initView must be called to attach the adapter and install the callback, while
 * showResetButton and showTopBar only reveal parts of the layout.
 */
package com.vc.voco.features.search.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.bribenor.data.dto.PriceFilter
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.databinding.LayoutPriceFiltersViewBinding
import com.vc.voco.features.search.views.adapters.PriceFiltersAdapter

class PriceFiltersView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    private val binding =
        DataBindingUtil.inflate<LayoutPriceFiltersViewBinding>(
            LayoutInflater.from(context),
            R.layout.layout_price_filters_view,
            this,
            true
        )

    private val adapter = PriceFiltersAdapter { _ -> }

    /**
     * Invoked after the reset control clears the selection; calling resetSelection directly does
     * not trigger it.
     */
    var onResetButtonClick: (() -> Unit)? = null

    fun initView(
        filters: Map<String, Any>,
        onSelectionCallback: (PriceFilter?) -> Unit
    ) {
        binding.priceFiltersRecyclerView.adapter = adapter

        binding.resetUI.setOnSafeClickListener {
            it.startAnimation(AlphaAnimation(1f, 0.5f))
            resetSelection()
            onResetButtonClick?.invoke()
        }
        if (filters.containsKey("price")) {
            // The value under "price" must be a single PriceFilter, otherwise the cast throws.
            adapter.setSelectedFilter(filters["price"] as PriceFilter)
            adapter.notifyDataSetChanged()
        }
        adapter.updateCallback(onSelectionCallback)
    }

    fun resetSelection() {
        adapter.resetSelection()
    }

    fun showResetButton() {
        binding.resetUI.visibility = VISIBLE
    }

    fun showTopBar() {
        binding.topBar.visibility = View.VISIBLE
    }
}
