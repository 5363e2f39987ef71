package com.vc.voco.features.splash

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.extensions.capitalize
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.legacy.BrazeCMSSplashVM
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.features.onboarding.viewmodels.SignUpViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.component.KoinComponent

class SplashScreenVariantRewardSplitFragment : SeatedBaseFragment<ViewDataBinding>(),KoinComponent {
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance.
     */
    private val viewModel: SignUpViewModel by sharedViewModel(owner = { requireActivity() })
    internal val commonEventUtility: CommonEventUtility by inject()

    override fun getLayout(): Int = R.layout.fragment_splash_screen_variant_reward_split

    /**
     * No event is sent when the activity intent has no extras.
     */
    override fun setUp(view: View, savedInstanceState: Bundle?) {
        /** Send Sign Up Login Screen View Event */
        this@SplashScreenVariantRewardSplitFragment.activity?.intent?.let { intent ->
            intent.extras?.let { extradata ->
                sendSignUpLoginScreenViewEvent(extradata)
            }
        }
    }

    private fun sendSignUpLoginScreenViewEvent(bundle: Bundle) {

        // The extras must hold "actionValue" as a HashMap; if the key is absent no event is sent,
        // so the event is only sent when it is present.
        val actionValue = bundle.getSerializable("actionValue") as? HashMap<*, *> ?: return
        // A missing key gives a null parameter. A value that is not a String fails the cast.
        val channel =
            actionValue[CommonEventConstants.SignUpLoginScreenViewEventParameters.channel] as String?
        val branch =
            actionValue[CommonEventConstants.SignUpLoginScreenViewEventParameters.branchFeature] as String?
        val campaign =
            actionValue[CommonEventConstants.SignUpLoginScreenViewEventParameters.branchCampaign] as String?
        val cmsTemplate =
            SignupLoginScreenViewCMSTemplate.rewardReceived.rawValue

        commonEventUtility.logSignUpLoginScreenViewEvent(
            branchChannel = channel,
            branchFeature = branch,
            branchCampaign = campaign,
            cmsTemplate = cmsTemplate
        )
    }

    override fun initViews(view: View) {
        view.findViewById<TextView>(R.id.titleText).text =
            resources.getString(
                R.string.sharer_sent_you_reward,
                BrazeCMSSplashVM.senderFirstName?.capitalize()
            )

        // An alpha of 0 hides the description for users who have logged in before but keeps its
        // layout space, unlike GONE.
        if (viewModel.isEverLoggedIn())
            view.findViewById<TextView>(R.id.descriptionText).alpha = 0f
    }

    override fun setObservers(view: View) {

    }

    override fun setListeners(view: View) {
        super.setEnvironmentSelectionListener()

        val redirectToLogin = view.findViewById<View>(R.id.redeemRewardsButton)
        redirectToLogin.setOnSafeClickListener {
            Navigation.findNavController(view).navigate(
                R.id.fragment_splash_screen_variant_reward_split_to_LoginPhoneNumberFragment
            )
            // This is logged after the navigate call, so if navigation throws, no click event is
            // recorded.
            commonEventUtility.logSignUpLoginButtonClickEvent(
                cmsTemplate = SignupLoginButtonClickCMSTemplate.rewardReceived.rawValue,
            )
        }
    }

    /** Cms field details for Sign Up Login Button Click Event */
    enum class SignupLoginButtonClickCMSTemplate(val rawValue: String) {
        rewardReceived("reward_received");

        companion object {
            /** Looks up the entry with the given raw value, or null if none matches. */
            operator fun invoke(rawValue: String): SignupLoginButtonClickCMSTemplate? =
                entries.firstOrNull { it.rawValue == rawValue }
        }
    }

    /** Cms field details for Sign Up Login Screen View Event  */
    enum class SignupLoginScreenViewCMSTemplate(val rawValue: String) {
        /**
         * This uses the same raw value as the button-click template, so both events report
         * "reward_received".
         */
        rewardReceived("reward_received");

        companion object {
            /** Looks up the entry with the given raw value, or null if none matches. */
            operator fun invoke(rawValue: String): SignupLoginScreenViewCMSTemplate? =
                entries.firstOrNull { it.rawValue == rawValue }
        }
    }
}
