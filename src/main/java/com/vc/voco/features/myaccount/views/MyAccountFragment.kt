/*
 * Hosts the account screen's tabbed pager and decides which tab opens first from the arguments
 * passed in, mainly deep link data. setUp requests the user balance, reads the arguments and
 * builds the page adapter. initViews then attaches that adapter to the pager and selects a
 * starting tab from the "childKey" action. The companion flags record referral-tab visits, and
 * setListeners updates them each time the user picks that tab.
 */
package com.vc.voco.features.myaccount.views

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.GravityCompat
import com.google.android.material.tabs.TabLayout
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.databinding.FragmentMyAccountBinding
import com.vc.voco.features.dashboard.DashboardActivity
import com.vc.voco.features.myaccount.viewmodels.MyAccountViewModel
import com.vc.voco.features.myaccount.views.adapters.MyAccountPageAdapter
import com.vc.voco.features.myaccount.views.bottomsheets.BalanceDetailBottomSheet
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyAccountFragment : SeatedBaseFragment<FragmentMyAccountBinding>() {

    /**
     * Stays null until setUp builds it, so initViews gives the pager an adapter only if setUp ran
     * first.
     */
    private var adapter: MyAccountPageAdapter? = null
    private val viewModel: MyAccountViewModel by viewModel()
    private var action: String? = null //used for nav from a deep link

    companion object {
        /**
         * Static, so it is shared by every instance and outlives this fragment; this class sets it
         * to true but never clears it.
         */
        var logReferralTabSelectedEvent = false
        /**
         * Records how the referral tab was reached: "deeplink" when opened from the action,
         * "referral_tab" when the user picks it.
         */
        var source: String? = null
    }

    @Suppress("UNCHECKED_CAST")
    override fun setUp(view: View, savedInstanceState: Bundle?) {
        // Starts the balance request before any arguments are read, so it runs even when arguments
        // are null.
        viewModel.getUserBalance()
        // A missing or differently typed "actionValue" gives null here, and the adapter then gets
        // no deep link data.
        val actionDataHashMap = if(arguments != null) {
            // Android 13 and later use the typed getSerializable overload; older versions use the
            // untyped call with a safe cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getSerializable(
                    "actionValue",
                    HashMap::class.java
                ) as HashMap<String, String>?
            } else {
                requireArguments().getSerializable("actionValue") as? HashMap<String, String>
            }
        } else {
            null
        }
        action = arguments?.getString("childKey")
        val brandName = arguments?.getString("brand_name")
        val experienceName = arguments?.getString("experience_name")
        // Deserializes "actionValue" again just to read "reward_code_id"; a null map or a missing
        // key gives null.
        val expDetailsId = if(arguments != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getSerializable(
                    "actionValue",
                    HashMap::class.java
                ) as HashMap<String, String>?
            } else {
                requireArguments().getSerializable("actionValue") as? HashMap<String, String>
            }?.get("reward_code_id")
        } else {
            null
        }
        // Reads "brand_id" from another fresh copy of the "actionValue" map, with the same null
        // results.
        val brandId = if(arguments != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getSerializable(
                    "actionValue",
                    HashMap::class.java
                ) as HashMap<String, String>?
            } else {
                requireArguments().getSerializable("actionValue") as? HashMap<String, String>
            }?.get("brand_id")
        } else {
            null
        }
        //if navigating to referral tab via deeplink, add child key to deep link data map
        if (action == "navigate_to_referral_popout"){
            if (action != null && actionDataHashMap != null) {
                // Changes only the map instance passed to the adapter, not the copies read for
                // expDetailsId and brandId.
                actionDataHashMap["childKey"]  = "navigate_to_referral_popout"
            }
        }
        adapter = MyAccountPageAdapter(
            childFragmentManager,
            brandName,
            experienceName,
            expDetailsId,
            brandId,
            actionDataHashMap
        )
    }

    override fun getLayout(): Int = R.layout.fragment_my_account

    override fun initViews(view: View) {
        binding.fragmentAccountViewPager.adapter  = adapter
        // Keeps up to two pages on each side of the current page alive, so nearby tabs are not
        // rebuilt when the user switches.
        binding.fragmentAccountViewPager.offscreenPageLimit  = 2
        binding.fragmentAccountTabLayout .setupWithViewPager(binding.fragmentAccountViewPager)
        // The action picks a starting tab: purchases is tab 0, referral is tab 1 and shareable
        // list is tab 2. getTabAt gives null for a missing index, and the select call is then
        // skipped.
        when(action){
            "navigate_to_purchases" -> {binding.fragmentAccountTabLayout.getTabAt(0)?.select()}
            "navigate_to_referral_popout" -> {binding.fragmentAccountTabLayout.getTabAt(1)?.select()
                                              source = "deeplink"
                                              logReferralTabSelectedEvent = true}
            "navigate_to_shareable_list" -> {binding.fragmentAccountTabLayout.getTabAt(2)?.select()
                                            // The shareable list view is sent here directly,
                                            // because the tab listener may not be attached yet
                                            // when this selection is made.
                                            viewModel.sendShareableListTabViewed()}
        }
    }

    override fun setListeners(view: View) {
        binding.secondaryNavButton.setOnSafeClickListener {
             (activity as? DashboardActivity)?.drawerLayout?.openDrawer(GravityCompat.END)
        }
        binding.fragmentAccountTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {
               // These indexes must match the ones used in initViews; picking tab 1 marks the
               // referral event as user-driven.
               if(tab.position == 1) {
                   source = "referral_tab"
                   logReferralTabSelectedEvent = true
               }
                if(tab.position == 2) {
                    viewModel.sendShareableListTabViewed()
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // Do Nothing
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Do Nothing
            }
        })
    }

    override fun setObservers(view: View) {
        // Do Nothing
    }

    /**
     * Opens the balance detail sheet with the account tabs as its origin; the string is the tag
     * the sheet is shown under.
     */
    fun openBalanceDetailsSheet() {
        openBottomSheet(
            BalanceDetailBottomSheet.getInstance(AmplitudeConstants.Origin.AccountTabs),
            "balance_detail_bottom_sheet"
        )
    }
}
