/*
 * Shows a bottom sheet listing cities so the user can pick one, then reports the choice to the
 * parent fragment. newInstance sets the city list, current city name and current city id before
 * the sheet is shown. initViews fills the adapter from that list, and setListeners wires the
 * select button. When the user selects a different city, an event is sent first. The parent then
 * receives the name and then the id, and the sheet closes.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.recyclerView.items.LoadingItem
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.features.search.listeners.CitySelectionResultListener
import com.vc.voco.features.search.viewmodels.CityPickerViewModel
import com.vc.voco.features.search.views.adapters.CityPickerRecyclerViewAdapter

import org.koin.android.ext.android.inject

class CityPickerPopularRestaurantBottomSheet : SeatedBottomSheetDialogFragment(false) {
    private lateinit var adapter: CityPickerRecyclerViewAdapter

    // injections
    private val viewModel: CityPickerViewModel by inject()
    private var citySelectionListener: CitySelectionResultListener? = null

    /**
     * These are set only by newInstance and are not kept in the fragment arguments. A sheet built
     * any other way finds them uninitialized, which is why initViews checks cityList.
     */
    lateinit var cityList: List<*>
    lateinit var selectedCityName: String
    lateinit var selectedCityId: String

    // utility
    private val commonEventUtility: CommonEventUtility by inject()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A null parent gives a null listener. A parent that doesn't implement the listener
            // makes the cast throw, and the catch leaves the listener null, so the selection calls
            // below then do nothing.
            citySelectionListener = parentFragment as CitySelectionResultListener?
        } catch (e: Exception) { // do nothing
        }
    }

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_city_picker
    }

    override fun initViews(view: View) {
        // With no list there is nothing to show, so the sheet closes right away.
        if (!::cityList.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        context?.run {
            // selectedCityId must be a numeric string, because toInt throws on anything else.
            adapter = CityPickerRecyclerViewAdapter(
                mutableListOf<Any?>(LoadingItem()),
                selectedCityId.toInt(),
                function = { }
            )

            val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
            val city = view.findViewById<TextView>(R.id.textViewCityLabel)
            city.text = view.resources.getString(R.string.city)
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.adapter = adapter
            // The adapter starts with one LoadingItem, and this call then hands it the real city
            // list.
            adapter.updateList(cityList)
        }
    }

    override fun setObservers(view: View) {}

    override fun setListeners(view: View) {
        val selectButton = view.findViewById<Button>(R.id.buttonSelect)

        selectButton.setOnSafeClickListener {
            // A missing selection and an id of -1 are both treated as no choice, so the tap is
            // ignored.
            if ((adapter.getSelectedCity()?.id ?: -1) != -1) {
                val city = adapter.getSelectedCity()?.name.orEmpty()
                // The event fires only on a real change, for example from "A" to "B", and not when
                // the current city is picked again.
                if (selectedCityName != city) {
                    commonEventUtility.sendCitySelectorTapEvent(
                        selectedCityName,
                        city
                    )
                }
                // The listener gets two calls: first the city name, then the city id.
                citySelectionListener?.onCitySelection(city)
                citySelectionListener?.onCitySelection(adapter.getSelectedCity()?.id ?: -1)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun setUp(view: View) {}

    companion object {
        const val TAG = "city_picker_popular_restaurant_bottom_sheet_fragment"

        /**
         * Use this factory instead of the constructor, because it sets the three lateinit fields
         * that initViews and the select handler read.
         */
        fun newInstance(
            cityList: List<*>,
            selectedCityName: String,
            selectedCityId: String
        ): CityPickerPopularRestaurantBottomSheet {
            return CityPickerPopularRestaurantBottomSheet().apply {
                this.cityList = cityList
                this.selectedCityName = selectedCityName
                this.selectedCityId = selectedCityId
            }
        }
    }
}
