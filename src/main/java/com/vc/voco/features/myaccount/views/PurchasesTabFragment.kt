/*
 * Shows the account's purchases in a RecyclerView and opens detail dialogs, sheets or other
 * screens when an item is tapped. The factory stores optional brand, experience, reward code and
 * brand id values on the injected PurchaseViewModel. setUp starts the fetch, initViews installs an
 * adapter seeded with a loading row, and setObservers collects the purchase flow. On success the
 * list and a card decoration are applied on the main thread, and then any preset brand or
 * experience is looked up and its dialog opened. On failure the error is reported and an error row
 * replaces the list.
 */
package com.vc.voco.features.myaccount.views

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.bribenor.data.dto.AccountBrand
import com.bribenor.data.dto.AccountExperience
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.recyclerView.items.ErrorItem
import com.vc.voco.core.recyclerView.items.LoadingItem
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.databinding.PurchaseTabViewBinding
import com.vc.voco.features.dashboard.DashboardActivity
import com.vc.voco.features.myaccount.viewmodels.PurchaseViewModel
import com.vc.voco.features.myaccount.views.adapters.PurchaseCardDecoration
import com.vc.voco.features.myaccount.views.adapters.PurchaseRecyclerViewAdapter
import com.vc.voco.features.myaccount.views.bottomsheets.BalanceDetailBottomSheet
import com.vc.voco.features.myaccount.views.dialogfragments.BrandDetailDialog
import com.vc.voco.features.myaccount.views.dialogfragments.ExperienceDetailDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.inject

class PurchasesTabFragment : SeatedBaseFragment<PurchaseTabViewBinding>() {

    companion object {
        /**
         * Stores the arguments on the view model rather than in a Bundle. A null value makes the
         * fragment skip the matching auto-open step after data loads.
         */
        fun getInstance(
            brand: String?,
            experience: String?,
            rewardCodeId: String?,
            brandId: String?
        ): PurchasesTabFragment {
            val fragment = PurchasesTabFragment()
            // Reading viewModel here forces the lazy Koin inject before the fragment is attached
            // to anything.
            fragment.viewModel.brandName = brand
            fragment.viewModel.experienceName = experience
            fragment.viewModel.rewardCodeId = rewardCodeId
            fragment.viewModel.brandId = brandId
            return fragment
        }
    }

    /**
     * Resolved lazily by Koin on first access, which getInstance triggers before returning the
     * fragment.
     */
    private val viewModel: PurchaseViewModel by inject()
    /**
     * Stays null until initViews runs with a non-null context. Callers use ?. so any list update
     * made before then is dropped.
     */
    internal var adapter: PurchaseRecyclerViewAdapter? = null

    override fun getLayout(): Int {
        return R.layout.purchase_tab_view
    }

    override fun setUp(view: View, savedInstanceState: Bundle?) {
        // trigger the view model to fetch data
        viewModel.fetchData()
    }

    override fun initViews(view: View) {
        // register adapter
        context?.let {
            // Starts with a single LoadingItem so a placeholder shows until the flow emits. The
            // five function references are the tap handlers defined below.
            adapter = PurchaseRecyclerViewAdapter(
                it,
                listOf(LoadingItem()),
                ::onExperiencePressed,
                ::onBrandPressed,
                ::onBalancePressed,
                ::onBookNowPressed,
                ::onRedeemPressed
            )
            binding.purchaseTabRecyclerView.adapter = adapter
        }
    }

    override fun setListeners(view: View) {

    }

    override fun setObservers(view: View) {
        // Collects on the IO dispatcher and switches to Main for every adapter or view access.
        // collectLatest cancels handling of an older emission when a newer one arrives.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.purchasesList.collectLatest {
                when (it) {
                    is Resource.Loading -> {

                    }

                    is Resource.Success -> {
                        withContext(Dispatchers.Main) {
                            adapter?.updateList(it.data)
                            // This guard stops a second decoration being added on later Success
                            // emissions, so the decoration keeps the data from the first success.
                            if (binding.purchaseTabRecyclerView.itemDecorationCount == 0)
                            binding.purchaseTabRecyclerView.addItemDecoration(
                                PurchaseCardDecoration(
                                    it.data
                                )
                            )
                        }

                        // check to see if theres a brand specified to load into
                        viewModel.brandName?.let { name ->
                            viewModel.getBrand(name)?.let { brand ->
                                withContext(Dispatchers.Main) {
                                    // The view model lookups run on IO, and only opening the
                                    // dialog returns to Main. If more than one preset value
                                    // resolves, each one opens its own dialog, in the order brand
                                    // name, experience, brand id.
                                    onBrandPressed(brand)
                                }
                            }
                        }

                        // checked if theres an experience specified to load into
                        viewModel.experienceName?.let { name ->
                            viewModel.getExperience(name)?.let { experience ->
                                withContext(Dispatchers.Main) {
                                    onExperiencePressed(experience)
                                }
                            }
                        }

                        // check to see if theres a brand id specified to load into
                        viewModel.brandId?.let { brandId ->
                            viewModel.getBrandWithId(brandId)?.let { brand ->
                                withContext(Dispatchers.Main) {
                                    onBrandPressed(brand)
                                }
                            }
                        }
                    }

                    is Resource.Failure -> {
                        withContext(Dispatchers.Main) {
                            // Casts the throwable to SeatedNetworkErrorModel before reporting it.
                            // The list is then replaced by one error row.
                            doOnError(it.throwable as SeatedNetworkErrorModel, null)
                            adapter?.updateList(arrayListOf(ErrorItem().apply {
                                text = "Error connecting server."
                            }))
                        }
                    }
                }
            }
        }
    }

    internal fun onExperiencePressed(experience: AccountExperience) {
        view?.let {
            // Opens the dialog only while the account destination is current. Taps or auto-opens
            // that arrive after navigating away do nothing.
            if (Navigation.findNavController(it).currentDestination?.id == R.id.navigation_account) {
                openDialogSheet(ExperienceDetailDialog.getInstance(experience), "ExperienceDetailDialog")
            }
        }
    }

    internal fun onBrandPressed(brand: AccountBrand) {
        view?.let {
            if (Navigation.findNavController(it).currentDestination?.id == R.id.navigation_account) {
                // Passes the stored rewardCodeId along with the brand so the dialog receives both.
                openDialogSheet(BrandDetailDialog.getInstance(brand, viewModel.rewardCodeId), "BrandDetailDialog")
            }
        }
    }

    internal fun onBookNowPressed() {
        // This Bundle goes to the dashboard's navigation to the browse destination, with the
        // browse_page_view flag set.
        val bundle = Bundle().apply {
            putBoolean("browse_page_view", true)
        }

        // The host activity is cast to DashboardActivity. Hosting this fragment in any other
        // activity would throw ClassCastException.
        view?.let {
            (requireActivity() as DashboardActivity).let { dashboardActivity ->
                dashboardActivity.navigateToSearchTabOnDineIn(R.id.action_navigation_my_account_to_navigation_browse, bundle)
            }
        }
    }

    internal fun onRedeemPressed() {
        view?.let {
            // Navigates straight to the store destination without the current-destination check
            // that the dialog openers use.
            Navigation.findNavController(it).navigate(R.id.navigation_store)
        }
    }

    internal fun onBalancePressed() {
        view?.let {
            // Opens the balance sheet with the account-tabs origin passed in.
            openBottomSheet(
                BalanceDetailBottomSheet.getInstance(AmplitudeConstants.Origin.AccountTabs),
                "balance_detail_bottom_sheet"
            )
        }
    }
}
