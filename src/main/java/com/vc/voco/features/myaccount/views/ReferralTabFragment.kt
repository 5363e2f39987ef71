/*
 * Shows the referral tab. setUp asks the injected view model for promo code uses and partner
 * status rewards, and two collectors store each response, fill the data binding fields and
 * adapters, and recompute the combined reward total. A screen view analytics event fires only once
 * both responses have loaded and the fragment is resumed, so whichever of the second collector or
 * onResume comes last triggers it. The layout's callbacks send copy, share, QR and see-all actions
 * back here, and each analytics helper reads its counts from the stored promo code response.
 * Launch arguments given to getInstance can open the QR bottom sheet on arrival.
 */
package com.vc.voco.features.myaccount.views

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribenor.data.dto.PartnerStatusRewardsResponse
import com.bribenor.data.dto.PromoCodeUsesResponse
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.session.Session
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants.ReferralScreenViewSource
import com.vc.voco.databinding.ReferralsTabViewBinding
import com.vc.voco.features.dashboard.DashboardActivity
import com.vc.voco.features.myaccount.viewmodels.ReferralViewModel
import com.vc.voco.features.myaccount.views.adapters.ReferralPartnerRewardRecyclerViewAdapter
import com.vc.voco.features.myaccount.views.adapters.ReferralStatusRecyclerViewAdapter
import com.vc.voco.features.myaccount.views.bottomsheets.QRScanReferralBottomSheet
import com.vc.voco.features.myaccount.views.bottomsheets.ReferralPartnerRewardsBottomSheet
import com.vc.voco.features.myaccount.views.bottomsheets.ReferralsSectionBottomSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

/**
 * Implements ReferralCallbacks so the layout can call copyCode, the sharing actions and the
 * see-all handlers once the promo code collector sets binding.referralCallbacks to this fragment.
 */
class ReferralTabFragment : SeatedBaseFragment<ReferralsTabViewBinding>(), ReferralCallbacks {

    /**
     * True between onResume and onPause. A collector that finishes while the fragment is paused
     * skips the screen view event and leaves it to the next onResume.
     */
    private var inView: Boolean = false
    /**
     * Latest successful responses, kept so that the other collector, the click handlers and the
     * analytics helpers can read them. Each stays null until its matching Success arrives.
     */
    private var partnerStatusRewardsResponse: PartnerStatusRewardsResponse? = null
    private var promoCodeUsesResponse: PromoCodeUsesResponse? = null
    private var totalRewards = 0 // Sum of total rewards - partnerRewards and referralRewards - sent with the analytics events.

    private val viewModel by inject<ReferralViewModel>()

    /**
     * Both start true and change to false only on Success, never back. The screen view event waits
     * until both are false, so a Failure leaves its flag true and no screen view event is logged
     * for that load.
     */
    private var promoCodeUsesLoading = true
    private var partnerStatusRewardsLoading = true

    override fun getLayout(): Int = R.layout.referrals_tab_view

    /**
     * Shows the spinner when the view is created. Only the promo code collector's Success or
     * either collector's Failure hides it again.
     */
    override fun initViews(view: View) {
        showProgressBar()
    }

    override fun setUp(view: View, savedInstanceState: Bundle?) {
        // Both requests publish into the view model flows that setObservers collects.
        viewModel.fetchReferralPromoCodeUses()
        viewModel.fetchPartnerStatusRewards()

        // set description string
        val amount = Session.userReferralGiverAmount.toInt()
        val receiverAmount = Session.userReferralReceiverAmount.toInt()

        val descriptionString = resources.getString(R.string.description_referral, receiverAmount, amount)
        binding.descriptionString = SeatedUtils.fromHtml(descriptionString)

        // Two separate argument keys can each open the QR sheet: referral_channel qr_code uses the
        // deeplink source and childKey navigate_to_referral_popout uses the shortcut source. Each
        // match starts its own sheet request.
        viewModel.parameterArgs?.let { parameterArgs ->
            when (parameterArgs["referral_channel"]) {
                "qr_code" -> {
                    openQRScanReferralBottomSheet(ReferralScreenViewSource.deeplink)
                }
            }
        }

        viewModel.parameterArgs?.let {
            when (it["childKey"]) {
                "navigate_to_referral_popout" -> openQRScanReferralBottomSheet(ReferralScreenViewSource.shortcut)
            }
        }
    }

    override fun setListeners(view: View) {
    }

    override fun setObservers(view: View) {
        // repeatOnLifecycle cancels collection when the lifecycle drops below STARTED and restarts
        // it when the lifecycle returns, so the Success handling can run again and rebuild the
        // adapters.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each Success recomputes totalRewards from both stored responses, so once both
                // have arrived it holds referralBonusSum plus rewardAmountSum. For example, 20 + 30
                // gives 50.
                viewModel.promoCodeUsesResponse.collectLatest { response ->
                    when (response) {
                        is Resource.Loading -> {
                        }
                        is Resource.Success -> {
                            promoCodeUsesResponse = response.data
                            totalRewards = (promoCodeUsesResponse?.referralBonusSum ?: 0) + (partnerStatusRewardsResponse?.rewardAmountSum ?: 0)
                            promoCodeUsesLoading = false
                            // Logs here only if the partner response has already arrived and the
                            // fragment is resumed; otherwise the partner collector or onResume
                            // logs the event later.
                            if (!partnerStatusRewardsLoading && inView) {
                                logScreenViewEvent()
                            }
                            hideProgressBar()
                            // A null use list leaves the adapter null. The callback given to the
                            // adapter logs the remind analytics event.
                            val referralStatusAdapter = promoCodeUsesResponse?.promoCodeUseList?.let {
                                ReferralStatusRecyclerViewAdapter(it) { logRemindClickEvent() }
                            }
                            binding.referralStatusAdapter = referralStatusAdapter
                            // A null response or a null list counts as empty and hides the
                            // section.
                            binding.showReferralSection = (promoCodeUsesResponse?.promoCodeUseList?.isNotEmpty() ?: false)
                            binding.referralCallbacks = this@ReferralTabFragment
                            binding.showReferralSeeAll = promoCodeUsesResponse?.metaData?.hasMoreItems
                            binding.rewardAmount = promoCodeUsesResponse?.referralBonusSum ?: 0
                            binding.code = promoCodeUsesResponse?.referralCode
                            // Stores the code in the view model because copyCode later copies it
                            // from there. Only a non-null code replaces the stored value and the
                            // button text.
                            promoCodeUsesResponse?.referralCode?.let {
                                binding.buttonCopyCode.promoCode.text = it
                                viewModel.promoCode = it
                            }
                        }

                        is Resource.Failure -> {
                            hideProgressBar()
                            doOnError(
                                response.throwable as SeatedNetworkErrorModel,
                                null,
                            )
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.partnerStatusRewardsResponse.collectLatest { response ->
                    when (response) {
                        is Resource.Loading -> {
                        }
                        is Resource.Success -> {
                            partnerStatusRewardsResponse = response.data
                            totalRewards = (promoCodeUsesResponse?.referralBonusSum ?: 0) + (partnerStatusRewardsResponse?.rewardAmountSum ?: 0)
                            partnerStatusRewardsLoading = false
                            if (!promoCodeUsesLoading && inView) {
                                logScreenViewEvent()
                            }
                            // Counts down from 5 by chairCount: a chairCount of 2 gives 3 and a
                            // missing chairCount gives 5. The title adds "More " unless chairCount
                            // is 0, and it uses the singular "Referral" only when chairCount is 4,
                            // which is when referralCount is 1.
                            val referralCount = 5 - (partnerStatusRewardsResponse?.chairCount ?: 0)
                            val fullString = resources.getString(R.string.referral_partner_title, referralCount, if (partnerStatusRewardsResponse?.chairCount == 0) "" else "More ", if ((partnerStatusRewardsResponse?.chairCount ?: 0) == 4) "Referral" else "Referrals")
                            binding.partnerStatusTitle1 = SeatedUtils.fromHtml(fullString)
                            val partnerRewardAdapter = partnerStatusRewardsResponse?.partnerStatusRewards?.let {
                                ReferralPartnerRewardRecyclerViewAdapter(it)
                            }
                            binding.referralPartnerRewardAdapter = partnerRewardAdapter
                            binding.showPartnerRewardSeeAll = (partnerStatusRewardsResponse?.metaData?.hasMoreItems)
                            // The partner rewards show only when chairCount is at least 5 and the
                            // reward list is not empty; missing values count as 0 and as empty.
                            // For example, chairCount 5 with one reward shows them, while
                            // chairCount 4 hides them whatever the list holds.
                            binding.showPartnerReward = ((partnerStatusRewardsResponse?.chairCount ?: 0) >= 5 && !(partnerStatusRewardsResponse?.partnerStatusRewards.isNullOrEmpty()))
                            binding.partnerRewardAmount = partnerStatusRewardsResponse?.rewardAmountSum ?: 0
                            binding.chairCount = partnerStatusRewardsResponse?.chairCount ?: 0
                        }

                        is Resource.Failure -> {
                            // This collector hides the spinner only on Failure. On Success it
                            // leaves hiding the spinner to the promo code collector.
                            hideProgressBar()
                            doOnError(response.throwable as SeatedNetworkErrorModel, null)
                        }
                    }
                }
            }
        }

        // Collects the user account flow of the hosting DashboardActivity, so the cast requires
        // that activity as host. The emitted value is ignored; the Session amounts are read again
        // and applied on the main thread because this touches binding and resources.
        lifecycleScope.launch(Dispatchers.IO) {
            (activity as DashboardActivity).myAccountViewModel.userAccount.collectLatest {
                withContext(Dispatchers.Main) {
                    val referralAmount = Session.userReferralGiverAmount.toInt()
                    val receiverReferralAmount = Session.userReferralReceiverAmount.toInt()
                    val descriptionString = resources.getString(R.string.description_referral, receiverReferralAmount, referralAmount)
                    binding.descriptionString = SeatedUtils.fromHtml(descriptionString)
                }
            }
        }
    }

    /**
     * Copies viewModel.promoCode as plain text, then confirms with a Snackbar on the activity's
     * appBarContainer. It falls back to a short Toast when that view is missing or Snackbar.make
     * throws IllegalArgumentException. The copy event is logged even when there is no activity.
     */
    override fun copyCode() {
        val clipboardManager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData =
            ClipData.newPlainText("text", viewModel.promoCode)
        clipboardManager.setPrimaryClip(clipData)
        val mainActivity = activity
        if (mainActivity != null) {
            if (mainActivity.findViewById<View>(R.id.appBarContainer) != null) {
                try {
                    val snackbar = Snackbar.make(mainActivity.findViewById(R.id.appBarContainer), "Referral Code Copied", Snackbar.LENGTH_LONG)
                    snackbar.view.setBackgroundColor(ContextCompat.getColor(mainActivity, R.color.lightTextBlack))
                    // Restyles the Snackbar's own message view, then sets gravity TOP on its
                    // CoordinatorLayout params so it appears at the top of its parent instead of
                    // the bottom.
                    val layout = snackbar.view as Snackbar.SnackbarLayout
                    val textView = layout.findViewById<View>(R.id.snackbar_text) as TextView
                    textView.let {
                        it.setTextColor(ContextCompat.getColor(mainActivity, R.color.lightestBrown))
                        it.textSize = 12f
                        it.textAlignment = View.TEXT_ALIGNMENT_CENTER
                        it.isAllCaps = true
                        it.typeface = Typeface.createFromAsset(context?.assets, "fonts/CircularStd-Bold.otf")
                    }

                    layout.setPadding(0, 60, 0, 29)
                    val params = layout.layoutParams as CoordinatorLayout.LayoutParams
                    params.gravity = Gravity.TOP
                    layout.layoutParams = params

                    snackbar.animationMode = BaseTransientBottomBar.ANIMATION_MODE_SLIDE
                    snackbar.show()
                } catch (e: IllegalArgumentException) {
                    Toast.makeText(context, "Referral Code Copied", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(context, "Referral Code Copied", Toast.LENGTH_SHORT).show()
            }
        }
        logCopyCodeEvent()
    }

    /**
     * Logs the click before launching, then opens an sms: view intent with the referral link as
     * sms_body. When no app can handle it, the exception goes to Crashlytics and the user sees
     * nothing.
     */
    override fun referFriendsWithMessage() {
        logReferFriendEvent()
        try {
            val sendIntent = Intent(Intent.ACTION_VIEW, Uri.parse("sms:"))
            sendIntent.putExtra("sms_body", Session.userReferralLink)
            startActivity(sendIntent)
        } catch (ex: ActivityNotFoundException) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    override fun referFriendsWithQRScan() {
        logReferFriendEvent()
        openQRScanReferralBottomSheet(ReferralScreenViewSource.referralTab)
    }

    /**
     * Fetches the link inside a coroutine on the main dispatcher, so the sheet or the Toast is
     * shown from the main thread. A null link shows the Toast instead of the sheet.
     */
    private fun openQRScanReferralBottomSheet(source: ReferralScreenViewSource) {
        lifecycleScope.launch(Dispatchers.Main) {
            val referralLink = viewModel.getUserReferralLink()
            if (referralLink != null) {
                openBottomSheet(QRScanReferralBottomSheet.newInstance(referralLink, source), "get_reward_bottom_sheet_fragment")
            } else {
                Toast.makeText(context, "Invalid UserReferral Link ", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Does nothing until partnerStatusRewardsResponse is stored. The sheet is shown on the
     * supportFragmentManager of the context, which the cast requires to be an AppCompatActivity.
     */
    override fun onReferralSeeAllClick() {
        partnerStatusRewardsResponse?.let {
            val referralsSectionBottomSheet = ReferralsSectionBottomSheet.newInstance(it.rewardAmountSum)
            referralsSectionBottomSheet.show((context as AppCompatActivity).supportFragmentManager, "ReferralsSectionBottomSheet")
        }
    }

    override fun onPartnerRewardSeeAllClick() {
        promoCodeUsesResponse?.let {
            val referralPartnerRewardsBottomSheet = ReferralPartnerRewardsBottomSheet.newInstance(it.referralBonusSum, it.totalDined, it.referralSignupCount)
            referralPartnerRewardsBottomSheet.show((context as AppCompatActivity).supportFragmentManager, "ReferralPartnerRewardsBottomSheet")
        }
    }

    /**
     * Logs only while MyAccountFragment.logReferralTabSelectedEvent is set, and it clears the flag
     * on every call, even when the promo response is null. So each selection of the tab yields at
     * most one screen view event, though both collectors and onResume may call this.
     */
    private fun logScreenViewEvent() {
        if (MyAccountFragment.logReferralTabSelectedEvent) {
            promoCodeUsesResponse?.let { response ->
                viewModel.logScreenViewEvent(MyAccountFragment.source ?: "", response.referralSignupCount, response.totalDined, totalRewards)
            }
        }
        MyAccountFragment.logReferralTabSelectedEvent = false
    }

    /**
     * This helper and the two below send nothing until the promo code response has arrived. Each
     * passes that response's signup and dined counts together with the combined totalRewards.
     */
    private fun logCopyCodeEvent() {
        promoCodeUsesResponse?.let {
            viewModel.logReferralCodeCopyEvent(it.referralSignupCount, it.totalDined, totalRewards)
        }
    }

    private fun logReferFriendEvent() {
        promoCodeUsesResponse?.let {
            viewModel.sendReferClickEvent(it.referralSignupCount, it.totalDined, totalRewards, "refer_friends_button")
        }
    }

    private fun logRemindClickEvent() {
        promoCodeUsesResponse?.let {
            viewModel.sendRemindClickEvent("main_referrals_page", it.referralSignupCount, it.totalDined, totalRewards)
        }
    }

    /**
     * Logs here when both loads finished before the fragment resumed. inView is set only after
     * this check, and collectors that finish later log through their own inView check.
     */
    override fun onResume() {
        if (!partnerStatusRewardsLoading && !promoCodeUsesLoading) {
            logScreenViewEvent()
        }
        inView = true
        super.onResume()
    }

    override fun onPause() {
        inView = false
        super.onPause()
    }

    companion object {

        /**
         * Passes the launch arguments through the view model, where setUp reads referral_channel
         * and childKey to decide whether to open the QR sheet.
         */
        fun getInstance(
            parameterArgs: HashMap<String, String>?
        ) = ReferralTabFragment().apply {
            viewModel.parameterArgs = parameterArgs
        }
    }
}
