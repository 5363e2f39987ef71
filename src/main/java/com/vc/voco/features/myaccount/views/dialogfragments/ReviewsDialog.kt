/*
 * Shows the user's reviews in a full-screen dialog. initViews fills the list with one loading row
 * and asks the view model to fetch. setObservers collects the view model's shared flow while the
 * dialog is at least STARTED, and shows the list, the empty view or an error. Tapping a review
 * closes the dialog and passes a bundle to the dashboard activity, which opens the browse tab on
 * that business.
 */
package com.vc.voco.features.myaccount.views.dialogfragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseDialogFragment
import com.vc.voco.core.extensions.gone
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.extensions.show
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.core.recyclerView.items.LoadingItem
import com.vc.voco.databinding.ReviewsDialogBinding
import com.vc.voco.features.dashboard.DashboardActivity
import com.vc.voco.features.myaccount.viewmodels.ReviewsViewModel
import com.vc.voco.features.myaccount.views.adapters.UserReviewRecyclerViewAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReviewsDialog : SeatedBaseDialogFragment<ReviewsDialogBinding>() {

    internal val viewModel: ReviewsViewModel by viewModel()

    /**
     * Assigned in initViews. The observer reaches it through a safe call, so results that arrive
     * while it is null are dropped.
     */
    var adapter: MyRecyclerViewAdapter? = null

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyleEnterFromRightAndExitToRight) // Fullscreen Dialog
    }

    override fun setUp(view: View, savedInstanceState: Bundle?) {
    }

    override fun initViews(view: View) {
        // The same style is set in onCreate, and its animations are also written onto the window
        // here, once the window exists.
        dialog?.window?.attributes?.windowAnimations = R.style.FullScreenDialogStyleEnterFromRightAndExitToRight
        val loader = LoadingItem()
        // The single LoadingItem stays on screen until a non-empty Success replaces the list
        // through updateList.
        adapter = UserReviewRecyclerViewAdapter(listOf(loader), ::doOnReviewClick)
        binding.recyclerView.adapter = adapter
        viewModel.fetchData()
    }

    override fun setListeners(view: View) {
        binding.textViewBack.setOnSafeClickListener {
            activity?.findNavController(R.id.nav_host_fragment)?.navigateUp()
        }
    }

    override fun setObservers(view: View) {
        lifecycleScope.launch {
            // Collection restarts each time the lifecycle reaches STARTED and is cancelled below
            // it; collectLatest drops work on an older emission when a newer one arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.reviewsSharedFlow.collectLatest {
                    when (it) {
                        is Resource.Loading -> {
                        }
                        is Resource.Success -> {
                            if (it.data.isNotEmpty()) {
                                binding.recyclerView.show()
                                binding.viewEmptyView.gone()
                                adapter?.updateList(it.data)
                                // The divider is added once, on the first non-empty Success.
                                if (binding.recyclerView.itemDecorationCount == 0)
                                binding.recyclerView.addItemDecoration(DividerItemDecoration(binding.recyclerView.context, DividerItemDecoration.VERTICAL))
                            } else {
                                binding.recyclerView.gone()
                                binding.viewEmptyView.show()
                            }
                        }
                        is Resource.Failure -> {
                            // Any other throwable type fails this cast with a ClassCastException.
                            doOnError(it.throwable as SeatedNetworkErrorModel, null)
                            binding.recyclerView.gone()
                            binding.viewEmptyView.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Called with the tapped review's business id.
     */
    private fun doOnReviewClick(businessId: String) {
        viewModel.logEventNameViewedContentEvent("MyReviews", "List")
        // Allowing state loss keeps the dismiss from throwing if the state has already been saved.
        dismissAllowingStateLoss()
        val bundle = Bundle()
        // childKey names the actionValue entry that holds the target business id.
        bundle.putSerializable("childKey", "navigate_to_business_id")
        val actionValue: HashMap<String, Any> = HashMap()
        actionValue["navigate_to_business_id"] = businessId
        // Marks the business screen as opened from a review.
        actionValue["RDPOpeningSource"] = "review"
        bundle.putSerializable("actionValue", actionValue)
        (activity as DashboardActivity?)?.navigateToBrowseTab(R.id.navigation_browse, bundle)
    }

    override fun getLayout(): Int = R.layout.reviews_dialog
}
