/*
 * Shows a full-screen dialog listing favorite restaurants, fed by FavoritesViewModel. initViews
 * builds the adapter from the view model's data, and setObservers then swaps the adapter's list or
 * shows an empty view on each favoriteObservable emission. Tapping a row opens a restaurant detail
 * bottom sheet. The back control navigates up, and pull-to-refresh asks the view model to fetch
 * again.
 */
package com.vc.voco.features.myaccount.views.dialogfragments

import androidx.databinding.ViewDataBinding
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.Restaurant
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.features.myaccount.viewmodels.FavoritesViewModel
import com.vc.voco.features.myaccount.views.adapters.UserBusinessFavoriteRecyclerViewAdapter
import com.vc.voco.features.search.views.bottomsheets.RestaurantDetailPageBottomSheet
import org.koin.android.ext.android.inject

class FavoritesDialog : SeatedBaseDialogFragment<ViewDataBinding>() {

    private val viewModel: FavoritesViewModel by inject()
    /**
     * Assigned only in initViews and only when a context exists; setObservers reads it, so an
     * emission before that assignment would throw on the uninitialized lateinit.
     */
    private lateinit var adapter: UserBusinessFavoriteRecyclerViewAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Sets the enter/exit animation style on the dialog window as well, since the window is
        // only available once the dialog has been created.
        dialog?.window?.attributes?.windowAnimations = R.style.FullScreenDialogStyleEnterFromRightAndExitToRight
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyleEnterFromRightAndExitToRight)
    }

    override fun getViewModelObject(): FavoritesViewModel {
        return viewModel
    }

    override fun getLayout(): Int {
        return R.layout.favorites_dialog
    }

    override fun setUp(view: View, savedInstanceState: Bundle?) {

    }

    override fun initViews(view: View) {
        context?.let {
            // The result of fetchData seeds the adapter, and openRestaurant is passed as the row
            // click callback.
            adapter = UserBusinessFavoriteRecyclerViewAdapter(viewModel.fetchData(), this::openRestaurant)
            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        }
    }

    private fun openRestaurant(restaurant: Restaurant) {
        // The tag names this bottom sheet instance when it is shown.
        openBottomSheet(
            RestaurantDetailPageBottomSheet.newInstance(
                restaurant
            ),
            "restaurant_detail_bottom_sheet_fragment"
        )
    }

    override fun setObservers(view: View) {
        viewModel.favoriteObservable.observe(viewLifecycleOwner, Observer { fetchFavoritesNotification ->
            if (fetchFavoritesNotification.error == null && fetchFavoritesNotification.value!!.isNotEmpty()) {
                adapter.updateList(fetchFavoritesNotification.value!!)
                requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.viewEmptyView).visibility = View.GONE
            }
            else {
                // Only an actual error is reported. An empty result just shows the empty view
                // silently.
                fetchFavoritesNotification.error?.let { error ->
                    doOnError(error as SeatedNetworkErrorModel, null)
                }

                requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
                requireView().findViewById<View>(R.id.viewEmptyView).visibility = View.VISIBLE
            }
        })
    }

    override fun setListeners(view: View) {
        requireView().findViewById<TextView>(R.id.textViewBack).setOnSafeClickListener {
            activity?.findNavController(R.id.nav_host_fragment)?.navigateUp()
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.pullToRefresh).setOnRefreshListener {
            // Any new data arrives through favoriteObservable. The spinner is cleared right after
            // the call rather than when that emission comes in.
            viewModel.fetchData()
            requireView().findViewById<SwipeRefreshLayout>(R.id.pullToRefresh).isRefreshing = false
        }
    }

}
