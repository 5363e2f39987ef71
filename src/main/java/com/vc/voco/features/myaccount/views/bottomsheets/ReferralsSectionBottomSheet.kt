/*
 * A bottom sheet lists how a user's referral promo code has been used, loading the list a page at
 * a time, and lets the user text their referral link. setUp starts the first fetch. initViews
 * installs an adapter holding one loading placeholder. setObservers then collects the view model's
 * response flow while the sheet is started and fills the adapter from the view model's list. The
 * latest successful response is kept in a field that both analytics methods read, and the partner
 * reward amount comes from the arguments that newInstance sets.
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
import com.bribenor.data.dto.PromoCodeUsesResponse
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.recyclerView.items.LoadingItem
import com.vc.voco.core.session.Session
import com.vc.voco.databinding.ReferralsSectionViewBinding
import com.vc.voco.features.myaccount.viewmodels.ReferralsSectionViewModel
import com.vc.voco.features.myaccount.views.adapters.ReferralStatusRecyclerViewAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReferralsSectionBottomSheet : SeatedBottomSheetDialogBindingFragment<ReferralsSectionViewBinding>() {

    private val referralsViewModel: ReferralsSectionViewModel by viewModel()

    /**
     * Assigned only when a Success arrives, so calling logReferFriendEvent or logRemindClickEvent
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var promoCodeUsesResponse: PromoCodeUsesResponse

    /**
     * Stays null when no activity is attached during initViews, which is why every later use goes
     * through a safe call.
     */
    var adapter: ReferralStatusRecyclerViewAdapter? = null

    override fun getLayout() = R.layout.referrals_section_view

    override fun setUp() {
        referralsViewModel.fetchReferralPromoCodeUses()
    }

    override fun initViews(binding: ReferralsSectionViewBinding) {
        // The single loading row stays until the first Success replaces the rows through
        // updateList.
        val list = listOf(
            LoadingItem()
        )
        if (activity != null) {
            adapter = ReferralStatusRecyclerViewAdapter(
                list,
                ::logRemindClickEvent
            )
        }

        binding.referralStatusAdapter = adapter
    }

    override fun setObservers() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels handling of an earlier emission when a newer one arrives,
                // and hideProgressBar runs for every state, including Loading.
                referralsViewModel.promoCodeUsesResponse.collectLatest { resource ->
                    hideProgressBar()
                    when (resource) {
                        is Resource.Loading -> {

                        }
                        is Resource.Success -> {
                            promoCodeUsesResponse = resource.data
                            // Rows come from the view model's list rather than from this response,
                            // so this one call refreshes every loaded page.
                            adapter?.updateList(referralsViewModel.list)
                            // Header bindings are set only for the first page: pageNumber 0 sets
                            // the reward sum and flags, while pages 1, 2 and so on only refresh
                            // the list.
                            if (promoCodeUsesResponse.metaData.pageNumber == 0L) {
                                binding.referralsSectionBottomSheet = this@ReferralsSectionBottomSheet
                                binding.rewardAmount = promoCodeUsesResponse.referralBonusSum
                                binding.showSeeAll = false
                                binding.isBottomSheet = true
                            }
                        }

                        is Resource.Failure -> {
                            doOnError(resource.throwable as SeatedNetworkErrorModel, null)
                        }
                    }
                }
            }
        }
    }

    override fun setListeners() {
        binding.recyclerViewPartnerRewards.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Load the next page once the list can no longer scroll down
                if (!recyclerView.canScrollVertically(1)) {
                    referralsViewModel.fetchMore()
                }
            }
        })
    }

    /**
     * Logs the event first, then opens an SMS composer with the referral link as its body. If no
     * app handles the intent, the exception goes to Crashlytics and nothing is shown to the user.
     */
    fun referFriend() {
        logReferFriendEvent()
        try {
            val sendIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("sms:")
            )
            sendIntent.putExtra("sms_body", Session.userReferralLink)
            startActivity(sendIntent)
        } catch (e: ActivityNotFoundException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun logReferFriendEvent() {
        // With no arguments nothing is logged, and an absent key reads as 0. For example, a
        // partner amount of 500 plus a bonus sum of 250 gives 750.
        arguments?.apply {
            val partnerRewardAmount = getInt(PARTNER_REWARD_AMOUNT)
            val totalRewards = partnerRewardAmount + promoCodeUsesResponse.referralBonusSum
            referralsViewModel.logReferClickEvent(
                promoCodeUsesResponse.referralSignupCount,
                promoCodeUsesResponse.totalDined,
                totalRewards,
                "referrals_sheet"
            )
        }
    }

    /**
     * Handed to the adapter as its remind callback, and it computes the same total as
     * logReferFriendEvent.
     */
    fun logRemindClickEvent() {
        arguments?.apply {
            val partnerRewardAmount = getInt(PARTNER_REWARD_AMOUNT)
            val totalRewards = partnerRewardAmount + promoCodeUsesResponse.referralBonusSum
            referralsViewModel.logRemindClickEvent(
                "referrals_sheet",
                promoCodeUsesResponse.referralSignupCount,
                promoCodeUsesResponse.totalDined,
                totalRewards
            )
        }
    }

    companion object {
        const val TAG = "ReferralsSectionBottomSheet"

        const val PARTNER_REWARD_AMOUNT = "PartnerRewardAmount"
        /**
         * Putting the amount in the fragment's arguments lets it be read again after the system
         * recreates the fragment.
         */
        fun newInstance(partnerRewardAmount: Int): ReferralsSectionBottomSheet {
            val fragment = ReferralsSectionBottomSheet()
            val bundle = Bundle().apply {
                putInt(PARTNER_REWARD_AMOUNT, partnerRewardAmount)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
