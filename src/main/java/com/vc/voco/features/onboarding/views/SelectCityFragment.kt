/*
 * Lets the user pick a city during onboarding, saves it and then opens the dashboard. initViews
 * builds the city adapter from cityViewModel's list and the activity-shared SignUpViewModel's
 * preselected id. A later successful citySharedFlow emission refreshes that list, and a failure
 * swaps it for an error row. Continue reads the adapter's selection, logs an analytics event built
 * from the launch intent's extras and calls savePrefCity. The signUpSharedFlow collector then
 * restores the button and opens the dashboard, either directly on success or through the error
 * listener on failure.
 */
package com.vc.voco.features.onboarding.views

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.recyclerView.items.ErrorItem
import com.vc.voco.core.session.Session
import com.vc.voco.core.session.consumeExternalPartnerNameIfNeeded
import com.vc.voco.core.utils.branchUtility.BranchConstants.AnalyticsTagsKeys
import com.vc.voco.core.utils.branchUtility.BranchConstants.SplitCompleteDeeplinkParamKeys
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.databinding.FragmentSelectCityBinding
import com.vc.voco.features.dashboard.DashboardActivity
import com.vc.voco.features.onboarding.viewmodels.OnBoardingCityViewModel
import com.vc.voco.features.onboarding.viewmodels.SignUpViewModel
import com.vc.voco.features.onboarding.views.adapters.CityRecyclerViewAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SelectCityFragment : SeatedBaseFragment<FragmentSelectCityBinding>() {

    /**
     * Scoped to the host activity, so this is the same SignUpViewModel instance that other
     * fragments of that activity see, which is where getSelectedCityId reads from.
     */
    internal val viewModel: SignUpViewModel by sharedViewModel(owner = { requireActivity() })
    internal val cityViewModel: OnBoardingCityViewModel by inject()
    private val commonEventUtility: CommonEventUtility by inject()
    /**
     * Stays null until setAdapter runs, and stays null if there was no context then; every use
     * goes through ?., so calls made before that do nothing.
     */
    var adapter: CityRecyclerViewAdapter? = null
    override fun getLayout(): Int = R.layout.fragment_select_city

    override fun setUp(view: View, savedInstanceState: Bundle?) {
    }

    override fun initViews(view: View) {
        setAdapter()
        commonEventUtility.logCitySelectionScreenView()
    }

    override fun setObservers(view: View) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Because this runs inside repeatOnLifecycle(STARTED), collection is cancelled
                // when the fragment drops below STARTED and restarts from scratch when it starts
                // again.
                cityViewModel.citySharedFlow.collectLatest { cities ->
                    when (cities) {
                        is Resource.Loading -> Unit
                        is Resource.Success -> {
                            // An empty successful result leaves the adapter's current list in
                            // place rather than clearing it.
                            if (cities.data.isNotEmpty()) {
                                updateRecyclerView(cities.data)
                            }
                        }

                        is Resource.Failure -> {
                            // When throwable is null, a model with code 0 and a fixed message is
                            // used instead.
                            val errorModel =
                                cities.throwable as SeatedNetworkErrorModel?
                                    ?: SeatedNetworkErrorModel(0, "Error connecting server.")
                            // The listener given to doOnError opens the dashboard, so a failed
                            // city load still lets the user leave onboarding.
                            doOnError(
                                error = errorModel,
                                listener = { _ ->
                                    navigateToNextScreen()
                                }
                            )
                            // Replaces whatever rows the list held with a single error row.
                            showListError("Error connecting server.")
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every emission except Loading brings back the Continue button and hides the
                // progress bar that the click handler showed.
                viewModel.signUpSharedFlow.collectLatest { signUpState ->
                    if (signUpState !is Resource.Loading) {
                        binding.fragmentContinueButton.isInvisible = false
                        hideProgressBar()
                    }
                    when (signUpState) {
                        is Resource.Loading -> Unit
                        is Resource.Success -> {
                            navigateToNextScreen()
                        }

                        is Resource.Failure -> {
                            val errorModel = signUpState.throwable as SeatedNetworkErrorModel
                            // As with the city list, a failed save still ends on the dashboard
                            // through this listener.
                            doOnError(
                                error = errorModel,
                                listener = { _ ->
                                    navigateToNextScreen()
                                }
                            )
                        }
                    }
                }
            }
        }
    }


    internal fun updateRecyclerView(cities: List<Any>) {
        adapter?.updateList(cities)
    }

    private fun setAdapter() {
        if (context != null) {
            // The callback only enables Continue; nothing in this class disables it again after a
            // selection.
            adapter = CityRecyclerViewAdapter(
                mList = cityViewModel.fetchCities(),
                preSelectedCityId = viewModel.getSelectedCityId(),
                function = {
                    binding.fragmentContinueButton.isEnabled = true
                }
            )
            binding.fragmentCityRecyclerView.adapter = adapter
        }
    }

    override fun setListeners(view: View) {
        binding.fragmentContinueButton.setOnSafeClickListener {
            adapter?.let {
                // -1 means nothing is selected, and in that case the click does nothing.
                if (it.getSelectedCityId() != -1) {
                    onCitySelection(cityId = it.getSelectedCityId())
                    // The button stays hidden until signUpSharedFlow emits a result, which prevents a
                    // second submission while the save is pending.
                    binding.fragmentContinueButton.isInvisible = true
                    showProgressBar()
                }
            }
        }
    }

    private fun onCitySelection(cityId: Int) {
        // Null when the fragment is detached or the launching intent had no extras; all three
        // values below are then null.
        val extras = activity?.intent?.extras
        val feature: String? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras?.getSerializable(
                    AnalyticsTagsKeys.feature.rawValue,
                    String::class.java
                )
            } else {
                extras?.getSerializable(AnalyticsTagsKeys.feature.rawValue) as? String
            }
        val campaign: String? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras?.getSerializable(
                    AnalyticsTagsKeys.campaign.rawValue,
                    String::class.java
                )
            } else {
                extras?.getSerializable(AnalyticsTagsKeys.campaign.rawValue) as? String
            }
        val senderFirstName: String? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras?.getSerializable(
                    SplitCompleteDeeplinkParamKeys.senderFirstName.rawValue,
                    String::class.java
                )
            } else {
                extras?.getSerializable(SplitCompleteDeeplinkParamKeys.senderFirstName.rawValue) as? String
            }

        // The analytics event is sent before savePrefCity, so it is logged whatever the save's
        // outcome.
        adapter?.let { commonEventUtility.sendCitySelectedEvent(
            cityName = it.getSelectedCityName(),
            channel = consumeExternalPartnerNameIfNeeded(),
            campaign = campaign,
            feature = feature,
            referrerFirstName = senderFirstName,
            isValidPromoCode = Session.isPromoValid,
        ) }
        // After this, only a non-Loading signUpSharedFlow emission makes the button visible again.
        viewModel.savePrefCity(cityId)
    }

    internal fun navigateToNextScreen() {
        goToDashboard()
    }

    private fun goToDashboard() {
        // Assumes the fragment is attached to an Activity; if it is not, this cast throws.
        val ctx = context as Activity
        val i = Intent(context, DashboardActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes the onboarding activities from the task, so
        // Back from the dashboard does not return here.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val extras: Bundle? = ctx.intent?.extras
        // Forwards the launch extras, including the analytics keys read in onCitySelection, to the
        // dashboard.
        if (extras != null) {
            i.putExtras(extras)
        }
        startActivity(i)
        activity?.finish()
    }

    internal fun showListError(message: String) {
        val errorItem = ErrorItem().apply {
            text = message
        }
        // Replaces the entire list rather than appending to it, so only the error row is shown.
        adapter?.updateList(listOf(errorItem))
    }
}
