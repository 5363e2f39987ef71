/*
 * A bottom sheet that lets the user search restaurants by typed text and pick one to start an
 * order receipt. The type string from the fragment arguments is stored on
 * SearchRestaurantViewModel. Each text edit calls fetchRestaurants, and reaching the list bottom
 * calls fetchMore. Observed results replace the adapter list, and errors go to doOnError. Picking
 * a result stores it on the shared OrderReceiptViewModel and then opens OrderReceiptBottomSheet
 * with the same type. The upload and cancel callbacks dismiss this sheet and forward the event to
 * the parent fragment's Listener, if there is one.
 */
package com.vc.voco.features.orders.views.bottomsheets

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView

import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.extensions.focusAndShowKeyboard
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.features.orders.viewmodels.OrderReceiptViewModel
import com.vc.voco.features.orders.viewmodels.SearchRestaurantViewModel
import com.vc.voco.features.orders.views.adapters.RestaurantSearchRecyclerViewAdapter

import org.koin.android.ext.android.inject

class SearchRestaurantBottomSheet: SeatedBottomSheetDialogFragment(), OrderReceiptBottomSheet.Listener {
    companion object {
        const val TAG = "search_restaurant_bottom_sheet"
        const val TYPE = "type"

        /**
         * The type is stored under TYPE and read back in setUp. Passing an empty string takes the
         * same error path as a missing argument.
         */
        fun getInstance(type: String): SearchRestaurantBottomSheet {
            val args = Bundle()
            args.putString(TYPE, type)
            val fragment = SearchRestaurantBottomSheet()
            fragment.arguments = args
            return fragment
        }
    }

    private val viewModel: SearchRestaurantViewModel by inject()
    /**
     * This is a second view model whose state is shared with the receipt flow. It is refreshed on
     * every setUp, and its restaurant is written when a search result is tapped.
     */
    private val orderReceiptViewModel: OrderReceiptViewModel by inject()
    override fun getViewModelObject(): SearchRestaurantViewModel = viewModel

    private lateinit var searchInputField: AppCompatEditText
    private lateinit var searchResultRecyclerView: RecyclerView
    private lateinit var cancel: TextView
    private lateinit var subTitle: TextView
    private lateinit var back: TextView

    private lateinit var searchResultAdapter: RestaurantSearchRecyclerViewAdapter
    private var listener: Listener? = null

    override fun setUp(view: View) {
        orderReceiptViewModel.refreshValues()
        // The receiver here is null when there are no arguments or no TYPE key, and in that case
        // the type falls back to an empty string.
        with (arguments?.getString(TYPE)) {
            viewModel.type = this ?: ""
        }

        // An empty type shows an error whose click action dismisses the sheet. setType still runs
        // afterwards either way.
        if (viewModel.type.isEmpty()) {
            doOnError(SeatedNetworkErrorModel(
                0, "Error processing your selection, please select again."
            ), View.OnClickListener { dismissAllowingStateLoss() })
        }
        viewModel.setType()
    }

    override fun initViews(view: View) {
        searchInputField = view.findViewById(R.id.searchRestaurantInput)
        searchResultRecyclerView = view.findViewById(R.id.searchResultRecyclerView)
        subTitle = view.findViewById(R.id.subTitle)

        cancel = view.findViewById(R.id.textViewCancel)
        back = view.findViewById(R.id.textViewBack)

        // The adapter starts with an empty list until the first observed result arrives. The click
        // lambda receives the tapped restaurant and stores it before the receipt sheet is opened
        // with the current type.
        searchResultAdapter = RestaurantSearchRecyclerViewAdapter(emptyList()) {
            orderReceiptViewModel.restaurant = it
            openBottomSheet(
                OrderReceiptBottomSheet.getInstance(viewModel.type, null) as SeatedBottomSheetDialogFragment,
                "OrderReceiptOptionsBottomSheet",
            )
        }
        searchResultRecyclerView.adapter = searchResultAdapter
        searchResultRecyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // This condition checks if user has reached bottom of list
                if (!recyclerView.canScrollVertically(1)) {
                    viewModel.fetchMore()
                }
            }
        })

        searchInputField.focusAndShowKeyboard()
    }

    override fun setListeners(view: View) {
        // Cancel dismisses this sheet and also notifies the parent through onCancel. Back below
        // only dismisses, without notifying anyone.
        cancel.setOnSafeClickListener {
            onCancel()
        }

        back.setOnClickListener {
            dismissAllowingStateLoss()
        }

        searchInputField.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Every edit triggers a fetch, including one that clears the field. The subtitle is
            // shown only while the query is empty.
            override fun afterTextChanged(s: Editable?) {
                viewModel.fetchRestaurants(s.toString())
                if (s != null && s.isNotEmpty()) {
                    subTitle.visibility = View.GONE
                } else {
                    subTitle.visibility = View.VISIBLE
                }
            }

        })
    }

    override fun setObservers(view: View) {
        // Results are observed with this fragment as the lifecycle owner. A result with no error
        // replaces the whole adapter list with its value. Otherwise the error is shown with no
        // click action.
        viewModel.observable
            .observe(this) {
                if (it.error == null) {
                    searchResultAdapter.updateList(it.value!!)
                } else {
                    doOnError(it.error as SeatedNetworkErrorModel, null)
                }
            }
    }

    override fun getLayout() = R.layout.bottom_sheet_search_restaurant

    interface Listener {
        fun onOrderReceiptUploaded()
        fun onCancel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the parent is not a Listener, the ClassCastException is swallowed and listener
            // stays null. A missing parent also leaves it null. The callbacks below then only
            // dismiss the sheet.
            listener = parentFragment as Listener?
        } catch (ignored: Exception) {
        }
    }

    /**
     * The sheet is dismissed first, and then the parent is told that the receipt was uploaded.
     */
    override fun onOrderReceiptUploaded() {
        dismissAllowingStateLoss()
        listener?.onOrderReceiptUploaded()
    }

    override fun onCancel() {
        dismissAllowingStateLoss()
        listener?.onCancel()
    }
}
