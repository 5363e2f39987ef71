/*
 * Hosts the store screen: a tab layout bound to a view pager whose adapter is chosen from
 * navigation arguments, with tab views reported through a StoreViewModel shared across the
 * activity. setUp parses the "childKey" action and the "actionValue" map and starts the fee group
 * and balance fetches; initViews then relies on that parsed action and value to build the adapter
 * and pick the starting tab. Tab selections set tabTypeValue and request a tab-viewed event, which
 * the observer logs only once the fee group has resolved. The OnScroll callbacks refresh and
 * toggle the balance text.
 */
package com.vc.voco.features.store.views

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.extensions.gone
import com.vc.voco.core.extensions.show
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.databinding.FragmentStoreBinding
import com.vc.voco.features.myaccount.viewmodels.BalanceViewModel
import com.vc.voco.features.store.interfaces.OnScroll
import com.vc.voco.features.store.viewmodels.StoreViewModel
import com.vc.voco.features.store.views.adapters.StoreViewPagerAdapter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class StoreFragment : SeatedBaseFragment<FragmentStoreBinding>(), OnScroll {

    var action: String? = null
    var value: HashMap<String, String>? = null

    /**
     * Scoped to the hosting activity, so every fragment in that activity gets this same instance
     * and its tabTypeValue.
     */
    internal val viewModel: StoreViewModel by activityViewModel()
    /**
     * Scoped to this fragment only.
     */
    private val balanceViewModel: BalanceViewModel by viewModel()

    override fun setUp(view: View, savedInstanceState: Bundle?) {
        action = arguments?.getString("childKey")
        value = arguments?.let {
            // API 33 and above use the typed getSerializable overload; older versions use the
            // untyped one. In both cases the safe cast leaves value null if the stored object is
            // not a HashMap.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable(
                "actionValue",
                HashMap::class.java
            ) as? HashMap<String, String>
            else it.getSerializable("actionValue") as? HashMap<String, String>
        }

        viewModel.fetchProcessingFeeVariateGroup()
        balanceViewModel.getUserBalance()
    }

    override fun initViews(view: View) {
        // The pager gets no adapter at all while the fragment has no activity.
        activity?.let {
            if (action == "navigate_to_experience_id") {
                value?.containsKey("navigate_to_experience_id")
                // This is null when the map or the key is absent, and the adapter receives that
                // null as is.
                val experienceId = value?.get("navigate_to_experience_id")
                binding.viewPagerStore.adapter =
                    StoreViewPagerAdapter(childFragmentManager, experienceId = experienceId)
                // This is set before the first sendStoreTabViewedEvent call below, so that first
                // event carries the deep-linked tab type.
                viewModel.tabTypeValue = AmplitudeConstants.StoreTabTypeValue.experiences
            } else if (action == "navigate_to_brand_id") {
                value?.containsKey("navigate_to_brand_id")
                val brandId = value?.get("navigate_to_brand_id")
                binding.viewPagerStore.adapter =
                    StoreViewPagerAdapter(childFragmentManager, brandId = brandId)
                viewModel.tabTypeValue = AmplitudeConstants.StoreTabTypeValue.brand
            } else
                binding.viewPagerStore.adapter =
                    StoreViewPagerAdapter(childFragmentManager)
        }

        viewModel.sendStoreTabViewedEvent()

        // This builds the tabs from the adapter's pages, so getTabAt below only finds tabs after
        // this call.
        binding.tabLayoutStore.setupWithViewPager(binding.viewPagerStore)
        if (action == "navigate_to_experience_id") {
            // Index 1 is the tab that the selection listener maps to experiences.
            binding.tabLayoutStore.getTabAt(1)?.select()
            viewModel.tabTypeValue = AmplitudeConstants.StoreTabTypeValue.experiences
        }
    }

    override fun setListeners(view: View) {
        binding.tabLayoutStore.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Positions other than 0 and 1 keep the previous tabTypeValue, but an event is
                // still sent for them.
                when (binding.tabLayoutStore.selectedTabPosition) {
                    0 -> {
                        viewModel.tabTypeValue = AmplitudeConstants.StoreTabTypeValue.brand
                    }

                    1 -> {
                        viewModel.tabTypeValue = AmplitudeConstants.StoreTabTypeValue.experiences
                    }
                }
                viewModel.sendStoreTabViewedEvent()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun setObservers(view: View) {
        // Collection runs on the IO dispatcher and is tied to the fragment's lifecycle scope.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.processingFeeVariateGroupObservable.collectLatest {
                // Loading emissions are skipped. A Success or a Failure both start logging, so
                // tab-viewed events stay unlogged until the fee group request has finished either
                // way.
                if (it !is Resource.Loading) {
                    when (it) {
                        is Resource.Success, is Resource.Failure -> {
                            viewModel.storeTabViewedEventChannel.collectLatest(this@launch) {
                                viewModel.logStoreTabViewed()
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    override fun getLayout() = R.layout.fragment_store

    override fun onHideBalance() {
        view?.findViewById<TextView>(R.id.textViewBalance)?.apply {
            // The text is refreshed before the view is hidden. For example, a balance of 12345
            // becomes "$12,345"; Locale.US fixes the comma grouping.
            text = String.format(Locale.US, "$%,d", viewModel.balance)
            gone()
        }
    }

    override fun onShowBalance() {
        view?.findViewById<TextView>(R.id.textViewBalance)?.apply {
            text = String.format(Locale.US, "$%,d", viewModel.balance)
            show()
        }
    }
}
