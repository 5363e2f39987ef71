/*
 * Shows a list of brands in a RecyclerView and opens a brand detail bottom sheet, with both driven
 * by two shared flows from the injected view model. setUp asks the view model to load;
 * setObservers collects the list flow into the adapter and the single-brand flow into a bottom
 * sheet. The scroll listener tells the parent fragment to hide or show its balance and asks the
 * view model for more items at the bottom. Row clicks come back through showDetail and
 * onFeatureClicked, which look brands up in the view model.
 */
package com.vc.voco.features.store.views

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.recyclerView.items.ErrorItem
import com.vc.voco.core.recyclerView.items.LoadingItem
import com.vc.voco.databinding.FragmentBrandsBinding
import com.vc.voco.features.store.interfaces.OnScroll
import com.vc.voco.features.store.viewmodels.BrandsViewModel
import com.vc.voco.features.store.views.adapters.StoreRecyclerViewAdapter
import com.vc.voco.features.store.views.bottomsheets.DetailBrandBottomSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.inject

class BrandsFragment : SeatedBaseFragment<FragmentBrandsBinding>() {

   /**
    * Resolved lazily on first access; getInstance touches it on a fresh, unattached fragment to
    * store the brand id.
    */
   private val viewModel: BrandsViewModel by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Stays null until initViews creates it; every update uses ?., so a list emitted while it is
     * null is dropped.
     */
    var adapter: StoreRecyclerViewAdapter? = null

    var onScroll: OnScroll? = null
    override fun getLayout(): Int =
        R.layout.fragment_brands

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing parent leaves onScroll null, and the scroll listener's balance calls are then
        // skipped.
        onScroll =
            parentFragment as OnScroll?
    }

    override fun setUp(view: View, savedInstanceState: Bundle?) {
        // Results of this load arrive through brandsListSharedFlow, collected in setObservers.
        viewModel.fetchData()
    }

    override fun setObservers(view: View) {
        // Collection runs on IO, so each adapter or UI call switches to Main; collectLatest
        // cancels handling of an older emission when a newer one arrives.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.brandsListSharedFlow.collectLatest { response ->
                when (response) {
                    is Resource.Loading -> {

                    }
                    is Resource.Success -> {
                        withContext(Dispatchers.Main) {
                            // A non-empty list replaces the adapter contents, including the
                            // initial loading item; an empty one is replaced by a single
                            // ErrorItem.
                            if (!response.data.isEmpty()) {
                                adapter?.updateList(response.data)
                            } else {

                                val error = ErrorItem()
                                error.text = "Error connecting server"
                                adapter?.updateList(arrayListOf(error))

                            }

                        }
                    }
                    is Resource.Failure -> {


                        withContext(Dispatchers.Main) {

                            // The throwable is cast to SeatedNetworkErrorModel for the base error
                            // handler, then the list becomes one ErrorItem.
                            doOnError(response.throwable as SeatedNetworkErrorModel, null)
                            val error= ErrorItem()
                            error.text = "Nothing found."
                            adapter?.updateList(arrayListOf(error))

                        }
                    }
                    else -> {

                    }
                }
            }
        }

        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.brandSharedFlow.collectLatest { response ->
                when (response) {
                    is Resource.Loading -> {

                    }
                    is Resource.Success -> {
                        withContext(Dispatchers.Main) {
                            // Uses the same tag as showDetail and onFeatureClicked.
                            openBottomSheet(
                                DetailBrandBottomSheet.getInstance(response.data),
                                "bottom_sheet_brand_detail"
                            )
                        }
                    }
                    is Resource.Failure -> {
                        withContext(Dispatchers.Main) {
                            doOnError(response.throwable as SeatedNetworkErrorModel, null)
                        }
                    }
                    else -> {

                    }
                }
            }
        }
    }

    override fun initViews(view: View) {
        // The list starts as this single loading row until the first list emission replaces it.
        val loadingItem = LoadingItem()
        activity?.let {
            adapter = StoreRecyclerViewAdapter(
                listOf(loadingItem),
                ::showDetail,
                ::onFeatureClicked
            )
        }
        val linearLayoutManager: LinearLayoutManager =
            object : LinearLayoutManager(context) {
                // Predictive item animations are turned off for this list.
                override fun supportsPredictiveItemAnimations(): Boolean {
                    return false
                }
            }
        binding.recyclerViewBrands.layoutManager = linearLayoutManager
        binding.recyclerViewBrands.adapter = adapter

        binding.recyclerViewBrands.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only when the first row is visible is the balance hidden; for example, first
                // visible position 2 calls onShowBalance.
                if (linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                    onScroll?.onHideBalance()
                } else {
                    onScroll?.onShowBalance()
                }
                // Direction 1 checks downward scrolling; false means the bottom is reached, so
                // fetchMore runs on each onScrolled callback while there.
                if (!recyclerView.canScrollVertically(1)) {
                    viewModel.fetchMore()
                }
            }
        })


    }

    /**
     * The sheet gets the brand at this adapter position plus the position lowered by three, so
     * position 5 passes 2.
     */
    fun showDetail(position: Int) {
        openBottomSheet(
            DetailBrandBottomSheet.getInstance(
                viewModel.getBrand(position),
                (position - 3)
            ),
            "bottom_sheet_brand_detail"
        )
    }

    fun onFeatureClicked(id: Long) {
        activity?.let {

            // The lookup runs twice; a null result shows a toast instead of a sheet, and nothing
            // happens without an activity.
            if (viewModel.getFeatureBrand(id) != null) {
                openBottomSheet(
                    DetailBrandBottomSheet.getInstance(
                        viewModel.getFeatureBrand(id)!!
                    ),
                    "bottom_sheet_brand_detail"
                )
            } else {
                Toast.makeText(context, "Brand Not Found", Toast.LENGTH_LONG).show()
            }

        }
    }


    override fun setListeners(view: View) {

    }


    companion object {
        const val NAME: String = "BRANDS"
        /**
         * The id, possibly null, is stored on the view model before the fragment is shown.
         */
        fun getInstance(value: String?): BrandsFragment {
            val fragment = BrandsFragment()
            fragment.viewModel.openBrandId = value
            return fragment
        }
    }

}
