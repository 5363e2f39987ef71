/*
 * Shows one splash screen variant that logs a screen-view analytics event tagged with the
 * earnRewards variant and sends the user to phone-number login when its button is pressed. When
 * the hosting activity's intent carries extras, setUp logs the view event. setListeners wires the
 * button to navigate first and then log a click event. The view model is shared with the activity,
 * so other onboarding fragments in the same activity see the same OnBoardingSignUpViewModel
 * instance.
 */
package com.vc.voco.features.splash

import androidx.databinding.ViewDataBinding
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.navigation.Navigation
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.compoundUtility.CompoundConstants
import com.vc.voco.core.utils.compoundUtility.CompoundUtility
import com.vc.voco.features.onboarding.viewmodels.OnBoardingSignUpViewModel
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SplashScreenVariant7Fragment: SeatedBaseFragment<ViewDataBinding>() {

    /**
     * Scoped to the activity, so this fragment and its sibling onboarding fragments get one shared
     * instance.
     */
    private val viewModel by sharedViewModel<OnBoardingSignUpViewModel>(owner = { requireActivity() })
    /**
     * Fetched from the Koin root scope on first use, not when the fragment is created.
     */
    private val compoundUtility: CompoundUtility by lazy { getKoin().scopeRegistry.rootScope.get() }
    override fun getViewModelObject(): OnBoardingSignUpViewModel { return viewModel }

    override fun setUp(view: View, savedInstanceState: Bundle?) {
        // With no activity, intent or extras, no view event is logged.
        activity?.intent?.extras?.let {
            compoundUtility.logSignUpLoginScreenViewEvent(it, CompoundConstants.SignupLoginScreenViewABVariant.earnRewards)
        }
    }

    override fun initViews(view: View) {}

    override fun setObservers(view: View) {}

    override fun setListeners(view: View) {
        super.setEnvironmentSelectionListener()
        // The layout from getLayout must contain this id, or the click listener cannot be
        // attached.
        val loginSignUpButtonVariant7 = requireView().findViewById<Button>(R.id.loginSignUpButtonVariant7)
        loginSignUpButtonVariant7.setOnSafeClickListener {
            // The click event is logged only after the navigate call returns.
            Navigation.findNavController(view).navigate(R.id.fragment_splash_screen_variant_7_to_LoginPhoneNumberFragment)
            compoundUtility.logSignUpLoginButtonClickEvent()
        }
    }

    override fun getLayout() = R.layout.fragment_splash_screen_variant_7
}
