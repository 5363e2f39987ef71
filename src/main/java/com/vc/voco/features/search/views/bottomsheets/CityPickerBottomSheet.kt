/*
 * Shows a bottom sheet where the user picks a city from a list supplied by the view model, then
 * reports the choice. The list starts with a single loading item and is replaced by the cities on
 * success, or by one error item on failure. Pressing select with a city chosen sends a change
 * event, stores the city with the last known location, notifies the parent fragment and dismisses
 * the sheet. The adapter is created in initViews, and the listener and observer code both depend
 * on it.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.location.SeatedLocationServices
import com.vc.voco.core.recyclerView.items.ErrorItem
import com.vc.voco.core.recyclerView.items.LoadingItem
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.features.search.listeners.CitySelectionResultListener
import com.vc.voco.features.search.viewmodels.CityPickerViewModel
import com.vc.voco.features.search.views.adapters.CityPickerRecyclerViewAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class CityPickerBottomSheet : SeatedBottomSheetDialogFragment(false) {

    private val viewModel: CityPickerViewModel by inject()
    private val commonEventUtility: CommonEventUtility by inject()
    private var citySelectionListener: CitySelectionResultListener? = null
    lateinit var adapter: CityPickerRecyclerViewAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the parent fragment does not implement the listener, the cast exception is
            // swallowed and the listener stays null, so selection is never reported back.
            citySelectionListener = parentFragment as CitySelectionResultListener?
        } catch (e: Exception) {
        }
    }

    override fun initViews(view: View) {
        // The adapter is only built while the fragment has a context.
        if (context != null) {
            // One LoadingItem is shown until the first result arrives.
            adapter = CityPickerRecyclerViewAdapter(
                mutableListOf<Any?>(LoadingItem()),
                viewModel.city
            ) {
            }

            view.findViewById<RecyclerView>(R.id.recyclerView).apply {
                layoutManager = LinearLayoutManager(activity)
                // The qualified reference is needed because, inside apply, a bare adapter means
                // the RecyclerView's own property.
                adapter = this@CityPickerBottomSheet.adapter
            }
        }
    }

    override fun setListeners(view: View) {
        view.findViewById<Button>(R.id.buttonSelect).setOnSafeClickListener {
            // The button does nothing while no city is selected.
            adapter.getSelectedCity()?.let {
                showProgressBar()
                // The first argument is the name held in PickerUtility and the second is the
                // chosen city's name.
                commonEventUtility.sendCityChangeEvent(
                    PickerUtility.selectedCityName,
                    it.name
                )
                viewModel.setCity(it.id, SeatedLocationServices.lastRetrievedLocation())
                citySelectionListener?.onCitySelection(it.id)
                // Allowing state loss avoids an exception if the host state was already saved.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun setObservers(view: View) {
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.cityObservable.collectLatest {
                // Loading emissions leave the current list unchanged.
                if (it !is Resource.Loading) {
                    when (it) {
                        is Resource.Success -> adapter.updateList(it.data)
                        is Resource.Failure -> showListError("Nothing found, try later.")
                        else -> {}
                    }
                }
            }
        }
    }

    override fun setUp(view: View) {

    }

    internal fun showListError(message: String) {
        val item = ErrorItem()
        item.text = message
        // The whole list is replaced by this single error item.
        adapter.updateList(listOf(item))
    }


    companion object {
        const val TAG = "city_picker_bottom_sheet_fragment"
        fun newInstance(): CityPickerBottomSheet {
            val bundle = Bundle()
            val fragment = CityPickerBottomSheet()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_city_picker
    }
}
