/*
 * Runs the onboarding step where the user picks brands. The adapter starts from
 * brandViewModel.fetchBrands() and the ids from the sign-up view model, and reaching the bottom of
 * the list asks for more brands. Two collectors listen for updates: one passes brand pages to the
 * adapter, and the other handles the result of saving. Tapping continue hides the button, shows
 * progress and saves the selection. A sign-up success moves on to the next screen, and so does the
 * listener handed to the error handler.
 */
package com.vc.voco.features.onboarding.views

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.databinding.FragmentSelectBrandsBinding
import com.vc.voco.features.onboarding.viewmodels.OnBoardingBrandViewModel
import com.vc.voco.features.onboarding.viewmodels.SignUpViewModel
import com.vc.voco.features.onboarding.views.adapters.BrandRecyclerViewAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SelectBrandFragment:SeatedBaseFragment<FragmentSelectBrandsBinding>() {


    var adapter:BrandRecyclerViewAdapter? = null

    /**
     * Scoped to the activity, so any fragment of that activity gets this same instance, including
     * the selected reward ids that initViews reads.
     */
    private val viewModel: SignUpViewModel by sharedViewModel(owner = {
        requireActivity()
    })

    val brandViewModel:OnBoardingBrandViewModel by inject()

    override fun getLayout(): Int = R.layout.fragment_select_brands

    override fun setUp(view: View, savedInstanceState: Bundle?) {
    }

    override fun setListeners(view: View) {
        binding.fragmentBackArrow.setOnSafeClickListener{
            Navigation.findNavController(it).navigateUp()
        }

        binding.fragmentContinueButton.setOnSafeClickListener {

            // If initViews skipped building the adapter because context was null, this click does
            // nothing.
            adapter?.also { adapter ->
                if(adapter.getSelectBrand().isNotEmpty()){
                    binding.fragmentContinueButton.visibility = View.INVISIBLE
                    showProgressBar()

                    viewModel.savePrefBrand(adapter.getSelectBrand())

                } else {
                    //crashlitics
                    FirebaseCrashlytics.getInstance().recordException(NullPointerException("Selected Brand is null"))
                    // An empty selection records a non-fatal exception and shows an error with
                    // code 0. Its listener is onUserUpdated, so the user can still move forward.
                    doOnError(SeatedNetworkErrorModel(0, "Selection not saved, try later!")) { onUserUpdated() }
                }


            }


        }
    }

    override fun setObservers(view: View) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle stops collecting below STARTED and starts again on return.
                // collectLatest drops work on an older emission once a newer one arrives.
                brandViewModel.brandsSharedFlow.collectLatest {
                    when(it){
                        is Resource.Loading -> Unit

                        is Resource.Success -> {
                            // An empty page is skipped, so the adapter's current list stays as it
                            // is.
                            if(it.data.isNotEmpty())
                                adapter?.updateList(it.data)
                        }

                        is Resource.Failure -> {
                            // Brand load failures go to the same error handler and
                            // forward-navigating listener as sign-up failures.
                            doOnError((it.throwable as SeatedNetworkErrorModel), listener = { onUserUpdated() })
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.signUpSharedFlow.collectLatest {
                    // Every emission except Loading undoes the hidden button and progress bar
                    // set by the continue click.
                    if (it !is Resource.Loading) {
                        binding.fragmentContinueButton.visibility = View.VISIBLE
                        hideProgressBar()
                    }

                    when(it){
                        is Resource.Loading -> Unit

                        is Resource.Success -> {
                            onUserUpdated()
                        }

                        is Resource.Failure -> {
                            doOnError((it.throwable as SeatedNetworkErrorModel), listener = { onUserUpdated() })
                        }
                    }
                }
            }
        }
    }

    override fun initViews(view: View) {

        context?.let {

            // The callback gets a boolean from the adapter and uses it to enable or disable
            // continue.
            adapter = BrandRecyclerViewAdapter(brandViewModel.fetchBrands(),viewModel.getSelectedRewardIds()) { value ->
                binding.fragmentContinueButton.isEnabled = value
            }

            binding.fragmentBrandRecyclerView.adapter = adapter
        }

        binding.fragmentBrandRecyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                // load the next page once the list can no longer scroll down
                if (!recyclerView.canScrollVertically(1))
                    // canScrollVertically(1) is false only at the bottom. onScrolled fires on
                    // every scroll event, so this can run more than once while the list stays
                    // there.
                    brandViewModel.fetchMoreBrands()
            }
        })
    }




    private fun onUserUpdated(){
        // After the view is destroyed this is null, so a late emission does not try to navigate.
        view?.let {
            Navigation.findNavController(it).navigate(R.id.action_selectBrandFragment_to_offerOnHouseFragment)
        }

    }
}
