/*
 * A bottom sheet that shows the user's referral progress: people who used their promo code,
 * partner rewards earned from those referrals, and a referral offer description. setUp starts two
 * fetches on the view model, and setObservers collects their two result flows while the sheet is
 * STARTED. Each Success stores its response, adds its sum to totalRewards and clears its own
 * loading flag, and the screen view is logged once the other flag is already clear. Layout
 * callbacks copy the code, start SMS or QR referrals, or open "see all" sheets built from the
 * stored responses. The analytics helpers read promoCodeUsesResponse and send nothing until it has
 * arrived.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribenor.data.dto.PartnerStatusRewardsResponse
import com.bribenor.data.dto.PromoCodeUsesResponse
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.session.Session
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.databinding.ReferralsTabViewBinding
import com.vc.voco.features.dashboard.DashboardActivity
import com.vc.voco.features.myaccount.viewmodels.ReferralViewModel
import com.vc.voco.features.myaccount.views.ReferralCallbacks
import com.vc.voco.features.myaccount.views.adapters.ReferralPartnerRewardRecyclerViewAdapter
import com.vc.voco.features.myaccount.views.adapters.ReferralStatusRecyclerViewAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class GetRewardBottomSheet : SeatedBottomSheetDialogBindingFragment<ReferralsTabViewBinding>(),
    ReferralCallbacks {

    /**
     * Set on each promo code Success and null until then, so every logging helper and
     * onPartnerRewardSeeAllClick does nothing before the first result.
     */
    var promoCodeUsesResponse: PromoCodeUsesResponse? = null
    /**
     * Null until the partner rewards Success arrives; onReferralSeeAllClick needs it before it
     * opens anything.
     */
    var partnerStatusRewardsResponse: PartnerStatusRewardsResponse? = null
    private val referralViewModel: ReferralViewModel by viewModel()
    /**
     * Both flags start true, and each observer clears its own flag and then checks the other one,
     * so logReferralScreenViewEvent runs in whichever observer finishes second.
     */
    var promoCodeUsesLoading = true
    var partnerStatusRewardsLoading = true
    /**
     * Running sum of both responses' totals, passed to every analytics event; for example, a
     * referralBonusSum of 20 and a rewardAmountSum of 30 give 50.
     */
    var totalRewards: Int = 0

    override fun getLayout(): Int {
        return R.layout.referrals_tab_view
    }

    override fun getProgressBar(): ImageView? {
        // findViewById returns null if the inflated layout has no view with this id.
        return binding.root.findViewById(R.id.progressBar)
    }

    override fun initViews(binding: ReferralsTabViewBinding) {
        binding.backgroundView.background = ContextCompat.getDrawable(binding.root.context, R.drawable.corner_sheet_yellow)
    }

    override fun setUp() {
        // The progress bar stays visible until either observer gets a Failure or a Success,
        // because Loading states are ignored.
        showProgressBar()
        referralViewModel.fetchReferralPromoCodeUses()
        referralViewModel.fetchPartnerStatusRewards()
        // The Session amounts are truncated to Int before formatting, so a receiver amount of 10.9
        // shows as 10.
        val description = resources.getString(
            R.string.description_referral, Session.userReferralReceiverAmount.toInt(), Session.userReferralGiverAmount.toInt())
        binding.descriptionString = SeatedUtils.fromHtml(description)
    }

    override fun setListeners() {

    }

    override fun copyCode() {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies the view model's promoCode, which is filled only when a promo code Success
        // carries a non-null referralCode.
        val clip = ClipData.newPlainText("text", referralViewModel.promoCode)
        clipboard.setPrimaryClip(clip)
        showSnackBar("Referral Code Copied")
       logCopyCodeEvent()
    }

    override fun setObservers() {
        lifecycleScope.launch {
            // repeatOnLifecycle starts collecting each time the sheet reaches STARTED and cancels
            // when it stops, and collectLatest drops handling of a state when a newer one arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                referralViewModel.promoCodeUsesResponse.collectLatest { state ->
                    when (state) {
                        is Resource.Failure -> {
                            // A Failure hides the progress bar and passes the network error to
                            // doOnError, and the screen stays without data.
                            hideProgressBar()
                            val error = state.throwable as SeatedNetworkErrorModel
                            doOnError(error, null)
                        }
                        is Resource.Loading -> {
                        }
                        is Resource.Success -> {
                            promoCodeUsesResponse = state.data
                            // A null referralBonusSum adds 0 to the total.
                            totalRewards += promoCodeUsesResponse?.referralBonusSum?:0
                            promoCodeUsesLoading = false
                            // The screen view is logged once both responses have loaded
                            if(!partnerStatusRewardsLoading){
                                logReferralScreenViewEvent()
                            }
                            hideProgressBar()
                            // The adapter is null when the response has no list, and the reminder
                            // click is logged through logRemindClickEvent.
                            binding.referralStatusAdapter =
                                promoCodeUsesResponse?.promoCodeUseList?.let {
                                    ReferralStatusRecyclerViewAdapter(
                                        it,
                                        ::logRemindClickEvent
                                    )
                                }
                            // Comparing with true makes the section hidden for both a null list
                            // and an empty one.
                            binding.showReferralSection =
                                promoCodeUsesResponse?.promoCodeUseList?.isNotEmpty() == true
                            binding.referralCallbacks = this@GetRewardBottomSheet
                            // This is null when the response has no metaData.
                            binding.showReferralSeeAll = promoCodeUsesResponse?.metaData?.hasMoreItems
                            binding.rewardAmount = promoCodeUsesResponse?.referralBonusSum?:0
                            binding.code = promoCodeUsesResponse?.referralCode
                            // The shown code and the view model's promoCode change only when a
                            // code is present, so copyCode keeps any earlier value otherwise.
                            promoCodeUsesResponse?.referralCode?.let {
                                binding.buttonCopyCode.promoCode.setText(it)
                                referralViewModel.promoCode = it
                            }
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                referralViewModel.partnerStatusRewardsResponse.collectLatest { state ->
                    when (state) {
                        is Resource.Failure -> {
                            hideProgressBar()
                            val error = state.throwable as SeatedNetworkErrorModel
                            doOnError(error, null)
                        }
                        is Resource.Loading -> {
                        }
                        is Resource.Success -> {
                            partnerStatusRewardsResponse = state.data
                            totalRewards += partnerStatusRewardsResponse?.rewardAmountSum?:0
                            partnerStatusRewardsLoading = false
                            // The screen view is logged once both responses have loaded
                            if(!promoCodeUsesLoading){
                                logReferralScreenViewEvent()
                            }
                            // The title counts the referrals left to reach five chairs. A
                            // chairCount of 2 gives 3 with "More " and "Referrals", 0 gives 5 with
                            // no "More ", and 4 gives 1 with the singular "Referral".
                            val partnerStatusTitle = SeatedUtils.fromHtml(resources.getString(R.string.referral_partner_title,
                                (5-(partnerStatusRewardsResponse?.chairCount?:0)), if(partnerStatusRewardsResponse?.chairCount==0) "" else "More ",
                                if(partnerStatusRewardsResponse?.chairCount==4) "Referral" else "Referrals"))
                            hideProgressBar()
                            binding.partnerStatusTitle1 = partnerStatusTitle
                            binding.referralPartnerRewardAdapter =
                                partnerStatusRewardsResponse?.partnerStatusRewards?.let {
                                    ReferralPartnerRewardRecyclerViewAdapter(
                                        it
                                    )
                                }
                            binding.showPartnerRewardSeeAll =  partnerStatusRewardsResponse?.metaData?.hasMoreItems
                            // The partner reward list is shown only when at least five chairs are
                            // reached and the reward list is non-empty.
                            binding.showPartnerReward =  (partnerStatusRewardsResponse?.chairCount?:0)>=5 &&  partnerStatusRewardsResponse?.partnerStatusRewards?.isNotEmpty() == true
                            binding.partnerRewardAmount = partnerStatusRewardsResponse?.rewardAmountSum?:0
                            binding.chairCount = partnerStatusRewardsResponse?.chairCount?:0
                        }
                    }
                }
            }
        }
        // The host activity must be a DashboardActivity for this cast to work. Every userAccount
        // emission rebuilds the same Session-based description as setUp, switching to Main before
        // it touches resources and binding. This collection is not tied to repeatOnLifecycle, so
        // it runs for the life of lifecycleScope.
        lifecycleScope.launch(Dispatchers.IO) {
            (activity as DashboardActivity).myAccountViewModel.userAccount.collectLatest {
                withContext(Dispatchers.Main){
                    val description = resources.getString(
                        R.string.description_referral, Session.userReferralReceiverAmount.toInt(), Session.userReferralGiverAmount.toInt())
                    binding.descriptionString = SeatedUtils.fromHtml(description)
                }

            }
        }
    }

    /**
     * Opens an SMS app with the referral link as the message body. If no app handles the "sms:"
     * URI, the exception is recorded in Crashlytics and the user sees nothing.
     */
    override fun referFriendsWithMessage() {
        logReferFriendEvent()
        try {
            val smsIntent =  Intent(Intent.ACTION_VIEW, Uri.parse("sms:"))
            smsIntent.putExtra("sms_body", Session.userReferralLink)
            startActivity(smsIntent)
        }catch (exception : ActivityNotFoundException){
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    /**
     * Opens the referrals section sheet with the partner rewardAmountSum. The click does nothing
     * until the partner response has loaded, and the context must be an AppCompatActivity.
     */
    override fun onReferralSeeAllClick() {
        partnerStatusRewardsResponse?.let {
            val referralsSectionBottomSheet = ReferralsSectionBottomSheet.newInstance(it.rewardAmountSum)
            referralsSectionBottomSheet.show(
                (context as AppCompatActivity).supportFragmentManager,
                ReferralsSectionBottomSheet::class.simpleName
            )
        }
    }


    /**
     * Logs the refer click and then fetches the referral link on IO, awaiting it at once so the
     * sheet is opened on Main.
     */
    override fun referFriendsWithQRScan() {
        logReferFriendEvent()
        lifecycleScope.launch(Dispatchers.Main) {
            val userLink = async(Dispatchers.IO) {
                referralViewModel.getUserReferralLink()
            }.await()
            val loyaltyUrl = userLink
            // A null link shows a toast instead of the QR sheet.
            if (loyaltyUrl != null) {
                val qrScanReferralBottomSheet =
                    QRScanReferralBottomSheet.newInstance(loyaltyUrl,AmplitudeConstants.ReferralScreenViewSource.secondaryNav)
                openBottomSheet(
                    qrScanReferralBottomSheet,
                    TAG
                )
            } else {
                Toast.makeText(context, "Invalid UserReferral Link ", Toast.LENGTH_SHORT).show()
            }
        }


    }

    /**
     * Opens the partner rewards sheet with figures from the promo code uses response, not the
     * partner response, and does nothing until that response has loaded.
     */
    override fun onPartnerRewardSeeAllClick() {
        promoCodeUsesResponse?.let {
            val rewardsSectionBottomSheet = ReferralPartnerRewardsBottomSheet.newInstance(it.referralBonusSum, it.totalDined, it.referralSignupCount)
            rewardsSectionBottomSheet.show(
                (context as AppCompatActivity).supportFragmentManager,
                ReferralPartnerRewardsBottomSheet::class.simpleName
            )
        }

    }

    /**
     * Like the other logging helpers below, this reads signup and dined counts from
     * promoCodeUsesResponse and sends totalRewards as it stands at call time. If only one response
     * has arrived, that total covers only that one.
     */
    private fun logReferFriendEvent(){
        promoCodeUsesResponse?.let {
            referralViewModel.sendReferClickEvent(it.referralSignupCount, totalDined = it.totalDined, totalRewards = totalRewards, "refer_friends_button")
        }
    }

    private fun logReferralScreenViewEvent(){
        promoCodeUsesResponse?.let {
            // The source comes from the arguments set in newInstance. It is an empty string if the
            // arguments are missing or hold something other than a GetRewardsSourceName.
            referralViewModel.logScreenViewEvent((arguments?.getSerializable(SOURCE) as? CommonEventConstants.GetRewardsSourceName)?.rawValue?:"", referralSignupCount= it.referralSignupCount, totalDined = it.totalDined, totalRewards = totalRewards)
        }
    }

    private fun logRemindClickEvent(){
        promoCodeUsesResponse?.let {
            referralViewModel.sendRemindClickEvent(source = "main_referrals_page", referralSignupCount = it.referralSignupCount, totalDined = it.totalDined, totalRewards = totalRewards)
        }
    }

    private fun logCopyCodeEvent()
    {
        promoCodeUsesResponse?.let {
            referralViewModel.logReferralCodeCopyEvent(referralSignupCount= it.referralSignupCount, totalDined = it.totalDined, totalRewards = totalRewards)

        }
    }

    companion object {


        const val TAG = "get_reward_bottom_sheet_fragment"
        private const val SOURCE = "SOURCE"

        /**
         * Stores the source as a Serializable argument so that it survives fragment recreation and
         * can be read when the screen view is logged.
         */
        fun newInstance(source: CommonEventConstants.GetRewardsSourceName) =
            GetRewardBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(
                        SOURCE,
                        source
                    )
                }
            }

    }
}
