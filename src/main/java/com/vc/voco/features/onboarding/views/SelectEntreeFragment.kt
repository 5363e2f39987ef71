package com.vc.voco.features.onboarding.views

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.bribenor.data.dto.CuisineFilter
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.databinding.FragmentSelectEntreeBinding
import com.vc.voco.features.onboarding.viewmodels.OnBoardingCuisineViewModel
import com.vc.voco.features.onboarding.views.adapters.EntreeRecyclerViewAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Onboarding step listing cuisines. Every exit from it, whether skip, continue or a load failure,
 * leads to timeToEatFragment.
 */
class SelectEntreeFragment : SeatedBaseFragment<FragmentSelectEntreeBinding>() {
    private val viewModel: OnBoardingCuisineViewModel by inject()
    private var adapter: EntreeRecyclerViewAdapter? = null

    /**
     * This method is used to initialize the views.
     */
    override fun initViews(view: View) = setAdapter()

    /**
     * This method is used to set the listeners.
     */
    override fun setListeners(view: View) {
        with(binding) {
            // Skip and continue go to the same destination by id. Continue is enabled or disabled
            // by the adapter's selection callback.
            fragmentSkipButton.setOnSafeClickListener {
                Navigation.findNavController(view).navigate(R.id.timeToEatFragment)
            }
            fragmentContinueButton.setOnSafeClickListener {
                Navigation.findNavController(view).navigate(R.id.timeToEatFragment)
            }
        }
    }

    /**
     * This method is used to set the observers.
     */
    override fun setObservers(view: View) {
        lifecycleScope.launch {
            // Collects only while the view is at least STARTED and restarts on each return;
            // collectLatest drops unfinished handling when a newer result arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.cuisineSharedFlow.collectLatest { res ->
                    with(res) {
                        when(this) {
                            is Resource.Loading -> {
                                // Nothing is shown while loading
                            }
                            is Resource.Success -> updateRecyclerView(this.data)
                            is Resource.Failure -> {
                                // Failures are expected to carry a SeatedNetworkErrorModel, and
                                // the block handed to doOnError moves on to timeToEatFragment.
                                doOnError(this.throwable as SeatedNetworkErrorModel) {
                                    Navigation.findNavController(view).navigate(
                                        R.id.timeToEatFragment
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This method is used to set the adapter.
     */
    private fun setAdapter() {
        // With no attached context the adapter stays null, and later results are then dropped by
        // the safe call in updateRecyclerView.
        context?.let {
            val meals = viewModel.fetchCuisine()
            // The list starts from fetchCuisine and is replaced when the flow delivers Success.
            adapter = EntreeRecyclerViewAdapter(meals) { isSelected ->
                binding.fragmentContinueButton.isEnabled = isSelected
            }
            binding.fragmentEntreeRecyclerView.adapter = adapter
        }
    }

    /**
     * This method is used to update the recycler view with the fetched data.
     * @param cuisines The list of fetched cuisine filters.
     */
    private fun updateRecyclerView(cuisines: List<CuisineFilter>) {
        if (binding.fragmentEntreeRecyclerView.itemDecorationCount == 0) {
            binding.fragmentEntreeRecyclerView.addItemDecoration(
                DividerItemDecoration(
                    binding.fragmentEntreeRecyclerView.context,
                    LinearLayoutManager.VERTICAL
                )
            )
        }
        adapter?.updateList(cuisines)
    }

    /**
     * This method is used to get the layout of this fragment.
     * @return The layout of this fragment.
     */
    override fun getLayout(): Int = R.layout.fragment_select_entree

    /**
     * Nothing needs to be set up for this fragment.
     * @param view The root view of the fragment.
     * @param savedInstanceState The saved instance state of the fragment.
     */
    override fun setUp(view: View, savedInstanceState: Bundle?) = Unit
}
