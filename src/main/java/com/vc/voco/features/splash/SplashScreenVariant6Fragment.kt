/*
 * Drives a splash screen that shows popular restaurants for a chosen city, a city picker and a
 * login button. On start it shows the default city name and asks the view model for that city's
 * restaurants. Tapping the drop-down asks for the city list, and that result opens a picker bottom
 * sheet. The sheet reports back through the two onCitySelection overloads: one updates the shown
 * name, the other stores the id and requests that city's restaurants again. Both observers hide
 * the progress bar whether data or an error arrives, and pass errors to doOnError.
 */
package com.vc.voco.features.splash

import androidx.databinding.ViewDataBinding
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.utils.compoundUtility.CompoundConstants
import com.vc.voco.core.utils.compoundUtility.CompoundUtility
import com.vc.voco.features.search.listeners.CitySelectionResultListener
import com.vc.voco.features.search.views.bottomsheets.CityPickerPopularRestaurantBottomSheet
import com.vc.voco.features.splash.views.adapters.PopularRestaurantsRecyclerViewAdapter
import org.koin.android.ext.android.inject

class SplashScreenVariant6Fragment : SeatedBaseFragment<ViewDataBinding>(), CitySelectionResultListener {

    private val viewModel: SplashScreenVariant6ViewModel by inject()

    /**
     * These defaults are shown and requested before any pick. The name and id are updated by
     * separate onCitySelection overloads, so they match only if the picker calls both.
     */
    private var selectedCityName = "New York City"

    private var selectedCityId = 2

    private val compoundUtility: CompoundUtility by inject()

    override fun getLayout(): Int {
        return R.layout.fragment_splash_screen_variant_6
    }

    override fun getViewModelObject(): SplashScreenVariant6ViewModel {
        return viewModel
    }

    override fun initViews(view: View) {
        requireView().findViewById<TextView>(R.id.cityPreferenceValue).text = selectedCityName
        viewModel.getPopularRestaurantsByCity(selectedCityId)
    }

    override fun setUp(view: View, savedInstanceState: Bundle?) {
        // The sign-up/login screen view event is logged only when the hosting activity's intent
        // carries extras; otherwise nothing is logged.
        activity?.intent?.extras?.let {
            compoundUtility.logSignUpLoginScreenViewEvent(it,
                CompoundConstants.SignupLoginScreenViewABVariant.rdpCarousel
            )
        }
    }

    override fun setListeners(view: View) {
        super.setEnvironmentSelectionListener()
        requireView().findViewById<Button>(R.id.loginSignUpButtonVariant6).setOnSafeClickListener {
            Navigation.findNavController(view)
                .navigate(R.id.fragment_splash_screen_variant_6_to_LoginPhoneNumberFragment)
            compoundUtility.logSignUpLoginButtonClickEvent()
        }

        requireView().findViewById<View>(R.id.selectCityDropDown).setOnSafeClickListener {
            // This only requests the city list; the bottom sheet opens later, from the city
            // observer, once a non-empty list arrives.
            viewModel.fetchData()
        }
    }

    override fun setObservers(view: View) {
        viewModel.restaurantObservable().observe(viewLifecycleOwner, Observer {
            // A non-empty result with no error installs a new adapter over the view model's shared
            // restaurant list; an empty list with no error only hides the progress bar.
            if (it.error == null && it.value!!.isNotEmpty()) {
                requireView().findViewById<RecyclerView>(R.id.recyclerViewPopularCityRestaurants)
                    .adapter =
                    PopularRestaurantsRecyclerViewAdapter(viewModel.listOfPopularRestaurants)
                hideProgressBar()
                return@Observer
            } else
                if (it.error != null) {
                    // The view model posts SeatedNetworkErrorModel errors, and this cast relies on
                    // that.
                    doOnError(it.error as SeatedNetworkErrorModel)
                }
            hideProgressBar()
        })

        viewModel.cityObservable().observe(viewLifecycleOwner, Observer {
            if (it.error == null && it.value!!.isNotEmpty()) {
                openBottomSheet(
                    CityPickerPopularRestaurantBottomSheet.newInstance(
                        it.value!!, selectedCityName,
                        selectedCityId.toString()
                    ),
                    "city_picker_bottom_sheet_fragment"
                )
                hideProgressBar()
                return@Observer
            } else
                if (it.error != null) {
                    doOnError(it.error as SeatedNetworkErrorModel)
                }
            hideProgressBar()
        })
    }

    override fun onCitySelection(selectedCityName: String) {
        requireView().findViewById<TextView>(
            R.id.cityPreferenceValue
        ).text = selectedCityName

        this.selectedCityName = selectedCityName
    }

    override fun onCitySelection(selectedCityId: Int) {
        this.selectedCityId = selectedCityId
        viewModel.getPopularRestaurantsByCity(selectedCityId)
    }
}
