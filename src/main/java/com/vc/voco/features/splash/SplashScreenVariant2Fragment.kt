/*
 * Shows a splash screen variant whose one button leads into phone-number login, and logs analytics
 * for both the screen view and the button tap, each tagged with this variant's fixed A/B value.
 * During setUp, the hosting activity's intent extras supply the channel and campaign fields for
 * the view event. The sign-up view model is resolved with the activity as owner.
 */
package com.vc.voco.features.splash

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.databinding.FragmentSplashScreenVariant2Binding
import com.vc.voco.features.onboarding.viewmodels.SignUpViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.HashMap

class SplashScreenVariant2Fragment : SeatedBaseFragment<FragmentSplashScreenVariant2Binding>(){

    /**
     * Scoped to the activity, so fragments under the same activity that ask for it the same way
     * get one shared instance.
     */
    private val viewModel by sharedViewModel<SignUpViewModel>(owner = { requireActivity() })
    override fun initViews(view: View) {
    }

    override fun getLayout() = R.layout.fragment_splash_screen_variant_2

    val commonEventUtility: CommonEventUtility by inject()

    override fun setUp(view: View, savedInstanceState: Bundle?) {
        // The view event is sent only when the fragment is attached to an activity whose intent
        // carries extras; otherwise nothing is logged here.
        activity?.intent?.extras?.let {
            sendSignUpLoginScreenViewEvent(it)
        }
    }
    private fun sendSignUpLoginScreenViewEvent(bundle: Bundle) {
        // Extras are expected to hold a HashMap under "actionValue"; a missing key or another type
        // is treated as an empty map.
        val actionValueHashMap = bundle.getSerializable("actionValue") as? HashMap<*, *> ?: HashMap<Any?, Any?>()
        // An absent key gives null, which is passed on to the logger unchanged.
        val channel = actionValueHashMap[CommonEventConstants.SignUpLoginScreenViewEventParameters.channel] as String?
        val branchFeature = actionValueHashMap[CommonEventConstants.SignUpLoginScreenViewEventParameters.branchFeature] as String?
        val branchCampaign = actionValueHashMap[CommonEventConstants.SignUpLoginScreenViewEventParameters.branchCampaign] as String?
        val abTestingVariant = CommonEventConstants.SignupLoginScreenViewABVariant.goldbgMap.rawValue
        commonEventUtility.logSignUpLoginScreenViewEvent(channel, branchFeature, branchCampaign, splashScreenVariant = abTestingVariant)
    }


    override fun setListeners(view: View) {
        super.setEnvironmentSelectionListener()
        binding.loginSignUpButtonVariant2.setOnSafeClickListener {
            Navigation.findNavController(view).navigate(R.id.action_SplashScreenVariant2Fragment_to_LoginPhoneNumberFragment)
            // The tap event carries the button-click variant value, a separate constant from the
            // one used for the screen-view event.
            commonEventUtility.logSignUpLoginButtonClickEvent(splashScreenVariant = CommonEventConstants.SignupLoginButtonClickABVariant.goldbgMap.rawValue)
        }
    }


    override fun setObservers(view: View) {
    }

}
