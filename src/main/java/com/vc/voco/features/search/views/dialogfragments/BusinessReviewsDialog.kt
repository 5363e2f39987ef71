/*
 * Shows a full-screen dialog that lists the reviews of one business, with a view model supplying
 * the data. newInstance stores the business in the arguments, and setUp reads it back and hands it
 * to the view model. initViews builds the list with a loading row, shows the business name and
 * starts the first fetch. Reaching the bottom of the list asks the view model for more. The
 * observer swaps the adapter's list on success, or replaces it with a single error row on failure.
 * Tapping a review link opens a web view dialog for that url.
 */
package com.vc.voco.features.search.views.dialogfragments

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.recyclerView.items.ErrorItem
import com.vc.voco.core.recyclerView.items.LoadingItem
import com.vc.voco.databinding.DialogBusinessReviewsBinding
import com.vc.voco.features.myaccount.views.dialogfragments.WebViewDialogFragment
import com.vc.voco.features.search.viewmodels.BusinessReviewsViewModel
import com.vc.voco.features.search.views.adapters.BusinessReviewRecyclerViewAdapter
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import org.koin.android.ext.android.inject

class BusinessReviewsDialog :
    SeatedBaseDialogFragment<DialogBusinessReviewsBinding>() {
    /**
     * Set in initViews; the observer replaces its whole list on each success or failure.
     */
    private lateinit var adapter: MyRecyclerViewAdapter

    /**
     * Koin's inject resolves the view model lazily on first access.
     */
    private val viewModel: BusinessReviewsViewModel by inject()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Applies the style's window animations to the dialog window; each step is null-safe
        // because the dialog or its window may be absent.
        dialog?.window?.attributes?.windowAnimations =
            R.style.FullScreenDialogStyleEnterFromRightAndExitToRight
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calling setStyle in onCreate lets the style take effect before the dialog is built.
        setStyle(
            STYLE_NORMAL,
            R.style.FullScreenDialogStyleEnterFromRightAndExitToRight
        )
    }

    override fun getLayout(): Int = R.layout.dialog_business_reviews

    override fun setUp(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            val business: Restaurant? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    it.getSerializable(BUSINESS, Restaurant::class.java)
                else it.getSerializable(BUSINESS) as? Restaurant

            business?.let { viewModel.setBusiness(business) }
        }
    }

    override fun initViews(view: View) {
        context?.let {
            // Starts with one LoadingItem, so a loading row shows until the first result replaces
            // the list.
            adapter = BusinessReviewRecyclerViewAdapter(listOf(LoadingItem())) { url, restaurant ->
                openYelpGoogleReview(url, restaurant)
            }
            val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.adapter = adapter
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically(1) turns false once the list cannot scroll further down,
                    // so fetchMore can run on several consecutive scroll events at the bottom.
                    if (!recyclerView.canScrollVertically(1)
                    ) viewModel.fetchMore()
                }
            })
        }
        // businessName is read once here and is not observed afterwards.
        binding.textViewBusinessName.text = viewModel.businessName
        viewModel.fetchData()
    }

    override fun setObservers(view: View) {
        viewModel.getReviewObservable().observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Loading -> { return@observe }

                is Resource.Success -> {
                    // An empty success leaves the current list in place, for example the initial
                    // loading row.
                    if (resource.data.isNotEmpty()) {
                        adapter.updateList(resource.data)
                        // Success can arrive many times, for example after fetchMore, so the
                        // divider is added only once to keep decorations from stacking.
                        if (binding.recyclerView.itemDecorationCount == 0)
                        binding.recyclerView.addItemDecoration(
                            DividerItemDecoration(
                                binding.recyclerView.context,
                                DividerItemDecoration.VERTICAL
                            )
                        )
                    }
                }
                is Resource.Failure -> {
                    // Reports the error through the base class, then replaces the whole list with
                    // one error row, dropping any reviews already shown.
                    doOnError(resource.throwable as SeatedNetworkErrorModel, null)

                    val errorItem = ErrorItem().apply {
                        text = "Nothing found."
                    }
                    adapter.updateList(arrayListOf(errorItem))
                }
            }
        }
    }

    override fun setListeners(view: View) {
        with(binding) {
            imageButtonBackArrow.setOnSafeClickListener {
                // Allowing state loss lets the back button close the dialog even after the state
                // has been saved.
                dismissAllowingStateLoss()
            }
        }
    }

    private fun openYelpGoogleReview(
        url: String,
        restaurant: Restaurant?,
    ) {
        val dialogFragment = WebViewDialogFragment.getInstance(url, true, restaurant)
        openDialogSheet(dialogFragment, "WebViewBottomSheet")
    }

    companion object {
        const val TAG = "business_review_dialog"
        /**
         * Argument key shared by newInstance and setUp.
         */
        const val BUSINESS = "business"

        /**
         * The business goes into the arguments Bundle as a Serializable, so setUp can read it back
         * whenever the fragment is created from these arguments.
         */
        fun newInstance(business: Restaurant) =
            BusinessReviewsDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(BUSINESS, business)
                }
            }
    }
}
