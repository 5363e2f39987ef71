/*
 * Hosts the onboarding flow and picks which screen it starts on. During setup it logs a first
 * install once and shows the education Compose view unless it was already seen. It then reads link
 * parameters from the "actionValue" extra, stores a referral or promo link in Session, and starts
 * referral verification through signUpViewModel. Finally it sets the start destination of the nav
 * graph: the CMS screen (or its reward-split variant) when moveToBrazeCMSScreen is set, otherwise
 * a variant chosen by remote config. Back and up presses both go through navigateUp.
 */
package com.vc.voco.features.onboarding.views

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.findNavController
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseActivity
import com.vc.voco.core.enums.FirebaseABTestVariants
import com.vc.voco.core.models.legacy.BrazeCMSSplashVM
import com.vc.voco.core.session.Session
import com.vc.voco.core.utils.branchUtility.BranchConstants
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility
import com.vc.voco.features.onboarding.viewmodels.OnBoardingEducationViewModel
import com.vc.voco.features.onboarding.viewmodels.OnBoardingLoginViewModel
import com.vc.voco.features.onboarding.viewmodels.SignUpViewModel
import com.vc.voco.features.onboarding.views.view.OnBoardingEducationView
import com.vc.voco.ui.theme.SeatedTheme
import org.koin.android.ext.android.inject

class OnBoardingActivity : SeatedBaseActivity() {
    val viewModel by inject<OnBoardingLoginViewModel>()
    val onBoardingEducationViewModel by inject<OnBoardingEducationViewModel>()
    /**
     * Injected lazily, so it is only created when a referral path below calls it.
     */
    private val signUpViewModel by inject<SignUpViewModel>()

    override fun setUp(savedInstanceState: Bundle?) {
        logNewUserInstall()
        setOnBoardingEducationView()

        val bundle = intent.extras
        if (bundle != null) {
            // Yields null when the extra is absent, so every lookup below is null-safe and a
            // missing map means no referral or promo is saved.
            val actionValue = bundle.getSerializable("actionValue") as HashMap<String, String>?

            when {
                // A saved referral skips the promo step; otherwise the channel value is tried as a
                // promo code.
                saveReferralLinkIfExists(actionValue) -> {

                }
                else -> {
                    saveMarketingPromoIfExists(actionValue)
                }
            }

            // The return below means remote config is never consulted when this flag is set.
            if (bundle.getBoolean("moveToBrazeCMSScreen")) {
                setNavigationStartDestination(R.id.onBoardingCMSFragment)

                // Example: with channel rewardsSplitting and sender_first_name present, the CMS
                // start set just above is replaced by splashScreenVariantRewardSplit, because each
                // call inflates a fresh graph.
                if (actionValue?.get(BranchConstants.AnalyticsTagsKeys.channel.rawValue) == BranchConstants.ChannelNames.rewardsSplitting.rawValue &&
                    actionValue?.get("sender_first_name") != null) {
                    BrazeCMSSplashVM.senderFirstName =
                        actionValue?.get("sender_first_name")
                            .toString()

                    setNavigationStartDestination(R.id.splashScreenVariantRewardSplit)
                }
                return
            }
        }

        // Reached only with no extras or with the flag false; any variant other than variantB
        // keeps the graph's own start destination.
        RemoteConfigUtility.isSplashScreenVariantEnabled { configVariant ->
            if (configVariant == FirebaseABTestVariants.variantB) {
                setNavigationStartDestination(R.id.splashScreenVariant2)
            }
        }
    }

    /**
     * Returns true only for the inviteGuests and referral channels. The rewardsSplitting branch
     * stores a link but falls through to false, so the caller also runs the promo step afterwards.
     */
    private fun saveReferralLinkIfExists(actionValue: HashMap<String, String>?): Boolean {

        val clicked_branch_link = actionValue?.get("+clicked_branch_link")
        val referring_link = actionValue?.get("~referring_link")

        // The click flag must be the exact string "true", and a referring link must exist.
        if (clicked_branch_link != null && clicked_branch_link == "true" && referring_link != null) {
            val channel = actionValue?.get(BranchConstants.AnalyticsTagsKeys.channel.rawValue)

            if (channel != null && channel == BranchConstants.InviteGuestChannel.inviteGuests.rawValue) {
                val inviteGuestReferralLink =
                    actionValue?.get(BranchConstants.InviteGuestKeys.referralLink.rawValue)

                var finalReferralCode = referring_link

                // An invite link of "abc" replaces referring_link, while an empty string keeps
                // referring_link.
                if (inviteGuestReferralLink != null && inviteGuestReferralLink.isNotEmpty()) {
                    finalReferralCode = inviteGuestReferralLink
                }

                signUpViewModel.getUserReferralCodeAndVerify(finalReferralCode)

                Session.referralOrNonReferralBranchLinkRegistrationLinkThatMayOrMayNotHaveSignUpPromo =
                    finalReferralCode
                return true

            } else if (channel != null && channel == BranchConstants.ChannelNames.referral.rawValue) {
                signUpViewModel.getUserReferralCodeAndVerify(referring_link)

                Session.referralOrNonReferralBranchLinkRegistrationLinkThatMayOrMayNotHaveSignUpPromo =
                    referring_link
                return true

            } else if (channel != null && channel == BranchConstants.ChannelNames.rewardsSplitting.rawValue) {
                val senderReferralDeeplink =
                    actionValue?.get(BranchConstants.SplitCompleteDeeplinkParamKeys.senderReferralLink.rawValue)

                // When the sender link is missing, nothing is verified or stored.
                senderReferralDeeplink?.let {
                    signUpViewModel.getUserReferralCodeAndVerify(it)

                    // Session gets referring_link, not the sender link that was verified.
                    Session.referralOrNonReferralBranchLinkRegistrationLinkThatMayOrMayNotHaveSignUpPromo =
                        referring_link
                }
            }
        }

        return false
    }

    private fun saveMarketingPromoIfExists(actionValue: HashMap<String, String>?) {

        val referrer_link = actionValue?.get("~referring_link")
        // The channel value itself is used as the promo code whenever it is non-empty.
        val campaignPromo = actionValue?.get(BranchConstants.AnalyticsTagsKeys.channel.rawValue) as? String

        if (campaignPromo != null && campaignPromo.isNotEmpty()) {
            verifyAndApplyPromoIfValid(campaignPromo, referrer_link)
        }
    }


    private fun verifyAndApplyPromoIfValid(promoCode: String, referrerLink: String?) {

        // Only the referrer link is stored; when it is null, Session is left unchanged.
        referrerLink?.let {
            Session.referralOrNonReferralBranchLinkRegistrationLinkThatMayOrMayNotHaveSignUpPromo =
                it
        }
    }

    /**
     * Assigning a newly inflated graph resets the controller to the new start destination, so the
     * last call wins. The cast throws if the container does not hold a NavHostFragment.
     */
    private fun setNavigationStartDestination(destination: Int) {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        val navController = navHostFragment.navController

        val graph =
            navController.navInflater.inflate(R.navigation.onboarding_nav_graph)

        hideKeyboard()

        graph.setStartDestination(destination)
        navController.graph = graph
    }

    private fun setOnBoardingEducationView() {
        val composeView: ComposeView = findViewById(R.id.composeViewOnBoardingEducation)

        val isOnBoardingEducationViewShown =
            onBoardingEducationViewModel.getOnBoardingEducationViewShown()

        // Once the flag is true, the view is hidden and never gets content.
        if (isOnBoardingEducationViewShown) {
            composeView.visibility = View.GONE
        } else {
            composeView.setContent {
                SeatedTheme {
                    OnBoardingEducationView(onBoardingEducationViewModel)
                }
            }
        }
    }

    /**
     * This layout must contain nav_host_fragment_container and composeViewOnBoardingEducation,
     * which are looked up above.
     */
    override fun getLayout(): Int {
        return R.layout.activity_onboarding
    }

    override fun onSupportNavigateUp(): Boolean {
        hideKeyboard()

        val navController = findNavController(R.id.nav_host_fragment_container)

        return navController.navigateUp()
    }

    override fun onBackPressed() {
        // navigateUp returns false at the graph root, which falls back to the default back
        // behaviour.
        if (!onSupportNavigateUp()) {
            super.onBackPressed()
        }
    }

    private fun logNewUserInstall() {
        // The flag is cleared after logging, so the install event fires only once per install.
        if (authViewModel.isNewInstall()) {
            commonEventUtility.logNewUserInstallEvent(intent?.extras)

            authViewModel.setNewInstall(false)
        }
    }
}
