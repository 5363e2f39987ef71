/*
 * Shows a bottom sheet that lists partner status rewards, loading more pages as the user scrolls,
 * and lets the user send their referral link by SMS. setUp starts the first fetch, and initViews
 * binds an adapter that starts with a single loading row. setObservers collects the view model's
 * resource flow while the sheet is started and copies the view model's list into the adapter. The
 * lateinit response is assigned on each Success and read when a refer click is logged, so that
 * logging needs at least one Success to have arrived first.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribenor.data.dto.PartnerStatusRewardsResponse
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.recyclerView.items.LoadingItem
import com.vc.voco.core.session.Session
import com.vc.voco.databinding.BottomSheetReferralPartnerRewardsBinding
import com.vc.voco.features.myaccount.viewmodels.ReferralPartnerRewardsViewModel
import com.vc.voco.features.myaccount.views.adapters.ReferralPartnerRewardRecyclerViewAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReferralPartnerRewardsBottomSheet :
    SeatedBottomSheetDialogBindingFragment<BottomSheetReferralPartnerRewardsBinding>() {
    private val referralPartnerRewardViewModel: ReferralPartnerRewardsViewModel by viewModel()

    /**
     * Holds the latest successful page; logReferFriendEvent reads it, and reading it before any
     * Success throws an uninitialized-property exception.
     */
    private lateinit var partnerStatusRewardsResponse: PartnerStatusRewardsResponse

    var adapter: ReferralPartnerRewardRecyclerViewAdapter? = null

    override fun setUp() {
        referralPartnerRewardViewModel.fetchPartnerStatusRewards()
    }

    override fun initViews(binding: BottomSheetReferralPartnerRewardsBinding) {
        if (activity != null) {
            // The adapter is created only while attached to an activity; otherwise the binding
            // gets null and later updateList calls are skipped by the safe call.
            adapter = ReferralPartnerRewardRecyclerViewAdapter(listOf(LoadingItem()))
        }
        binding.referralPartnerRewardAdapter = adapter
    }

    companion object {
        const val REFERRAL_BONUS_SUM = "ReferralBonusSum"
        const val TOTAL_DINED = "TotalDined"
        const val TOTAL_SIGNUPS = "TotalSignups"
        const val TAG = "ReferralPartnerRewardsBottomSheet"
        /**
         * Stores the three counters in the fragment arguments so they survive recreation; they are
         * read back only when a refer click is logged.
         */
        fun newInstance(
            referralBonusSum: Int,
            totalDined: Int,
            totalSignups: Int
        ): ReferralPartnerRewardsBottomSheet {
            return ReferralPartnerRewardsBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt(REFERRAL_BONUS_SUM, referralBonusSum)
                    putInt(TOTAL_DINED, totalDined)
                    putInt(TOTAL_SIGNUPS, totalSignups)
                }
            }
        }
    }

    override fun setObservers() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                referralPartnerRewardViewModel.partnerStatusRewardsResponse.collectLatest { it: Resource<PartnerStatusRewardsResponse> ->
                    hideProgressBar()
                    when (it) {
                        is Resource.Loading -> {

                        }
                        is Resource.Success -> {
                            partnerStatusRewardsResponse = it.data

                            // The adapter gets the view model's list, not it.data, so the rows are
                            // whatever the view model has gathered across pages.
                            adapter?.updateList(referralPartnerRewardViewModel.list)

                            // Header bindings are set only for page 0; for example, a page 1
                            // result refreshes the rows but leaves the reward amount shown from
                            // page 0.
                            if (partnerStatusRewardsResponse.metaData.pageNumber == 0L) {

                                binding.referralPartnerRewardBottomSheet = this@ReferralPartnerRewardsBottomSheet

                                binding.rewardAmount = partnerStatusRewardsResponse.rewardAmountSum

                                binding.showSeeAll = false

                                binding.isBottomSheet = true
                            }
                        }
                        is Resource.Failure -> {

                            // Expects the failure's throwable to be a SeatedNetworkErrorModel,
                            // because the cast throws for any other type.
                            doOnError(it.throwable as SeatedNetworkErrorModel, null)
                        }
                        else -> {

                        }
                    }
                }
            }
        }
    }

    override fun setListeners() {
        binding.recyclerViewPartnerRewards.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once nothing is left below, and it stays false
                // for each further scroll event at the bottom, so fetchMore can be called several
                // times in a row.
                if (!recyclerView.canScrollVertically(1)) {
                    referralPartnerRewardViewModel.fetchMore()
                }
            }
        })
    }

    override fun getLayout(): Int = R.layout.bottom_sheet_referral_partner_rewards


    fun referFriend() {
        logReferFriendEvent()

        try {
            // An sms: URI with no number opens a message with no recipient, and the sms_body extra
            // fills in the referral link. If no app can handle it, the exception is recorded
            // instead of crashing.
            val smsIntent = Intent(Intent.ACTION_VIEW, Uri.parse("sms:"))

            smsIntent.putExtra("sms_body", Session.userReferralLink)

            startActivity(smsIntent)
        } catch (e: ActivityNotFoundException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun logReferFriendEvent() {
        arguments?.let {
            val referralBonusSum = it.getInt(REFERRAL_BONUS_SUM)
            // getInt returns 0 for a missing key.
            val totalDined = arguments?.getInt(TOTAL_DINED) as Int
            val totalSignups = arguments?.getInt(TOTAL_SIGNUPS) as Int

            // For example, a bonus sum of 50 plus a rewardAmountSum of 20 logs a total value of
            // 70.
            val totalValue: Int = referralBonusSum + partnerStatusRewardsResponse.rewardAmountSum

            referralPartnerRewardViewModel.logReferClickEvent(
                totalSignups,
                totalDined,
                totalValue,
                "partner_status_sheet"
            )
        }
    }
}
