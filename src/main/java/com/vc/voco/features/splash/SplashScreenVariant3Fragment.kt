/*
 * Shows one version of the sign-up/login entry screen. It plays a timed sequence of entrance
 * animations over its views and sends the user to phone-number login when the button is tapped.
 * The base fragment supplies the layout, the view model and the setup hooks. setUp logs a
 * screen-view analytics event tagged with the gold-background rewards variant, initViews starts
 * the animations, and setListeners wires the navigation. The view model is scoped to the activity,
 * so other fragments in the same activity that use sharedViewModel get the same instance.
 */
package com.vc.voco.features.splash

import androidx.databinding.ViewDataBinding
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextView
import androidx.navigation.Navigation
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.compoundUtility.CompoundConstants
import com.vc.voco.core.utils.compoundUtility.CompoundUtility
import com.vc.voco.features.onboarding.viewmodels.OnBoardingSignUpViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SplashScreenVariant3Fragment : SeatedBaseFragment<ViewDataBinding>() {
    private val viewModel by sharedViewModel<OnBoardingSignUpViewModel>(owner = { requireActivity() })

    /**
     * Resolved lazily through Koin on first access and used here only for the screen-view and
     * button-click analytics events.
     */
    private val compoundUtility: CompoundUtility by inject()

    override fun getViewModelObject(): OnBoardingSignUpViewModel {
        return viewModel
    }

    override fun getLayout(): Int {
        return R.layout.fragment_splash_screen_variant_3
    }

    /**
     * Left empty because this screen reacts to no view-model data.
     */
    override fun setObservers(view: View) {
    }

    override fun setUp(view: View, savedInstanceState: Bundle?) {
        // The screen-view event is logged only when the launching intent carries extras. If there
        // is no activity, intent or extras bundle, nothing is logged.
        activity?.intent?.extras?.let { extras ->
            compoundUtility.logSignUpLoginScreenViewEvent(extras, CompoundConstants.SignupLoginScreenViewABVariant.goldBgRewards)
        }
    }

    override fun initViews(view: View) {
        playAnimations()
    }


    override fun setListeners(view: View) {
        // Installs the base class's environment selection listener before the button is wired.
        super.setEnvironmentSelectionListener()
        // Navigation runs first and the click is logged afterwards, so if navigate throws, no
        // click event is sent.
        requireView().findViewById<Button>(R.id.loginSignUpButtonVariant3).setOnSafeClickListener {
            Navigation.findNavController(view)
                .navigate(R.id.action_SplashScreenVariant3Fragment_to_LoginPhoneNumberFragment)
            compoundUtility.logSignUpLoginButtonClickEvent()
        }
    }

    /**
     * Each view animation is loaded from the slide_up, grow_from_left or enter_from_bottom_right
     * resource and staggered by a start offset in milliseconds. The seated word starts at 0, the
     * title lines at 400 and 600, the first card at 800, the subtitle at 900, the second card at
     * 1300, the button at 1400, the start-earning text slide at 1850 and the last group at 2000.
     */
    private fun playAnimations() {
        val seatedWordAnimation =
            AnimationUtils.loadAnimation(activity, R.anim.slide_up)
        val titleTopAnimation =
            AnimationUtils.loadAnimation(activity, R.anim.slide_up)
        titleTopAnimation.startOffset = 400
        val titleBottomAnimation =
            AnimationUtils.loadAnimation(activity, R.anim.slide_up)
        titleBottomAnimation.startOffset = 600
        val subTitleAnimation =
            AnimationUtils.loadAnimation(activity, R.anim.slide_up)
        subTitleAnimation.startOffset = 900
        val startEarningTextAnimation =
            AnimationUtils.loadAnimation(activity, R.anim.slide_up)
        startEarningTextAnimation.startOffset = 1850
        // The start-earning text and its cover fade from alpha 0 to 1 over 20 ms through property
        // animators, which start at once and wait on their own delays. The cover appears at 1800
        // ms and the text 25 ms later, both before the text's slide at 1850.
        val startEarningTextAnimator =
            ObjectAnimator.ofFloat(requireView().findViewById<TextView>(R.id.startEarningText), "alpha", 0f, 1f)
        startEarningTextAnimator.duration = 20
        startEarningTextAnimator.startDelay = 1825
        startEarningTextAnimator.start()

        val startEarningCoverAnimator =
            ObjectAnimator.ofFloat(requireView().findViewById<View>(R.id.startEarningCover), "alpha", 0f, 1f)
        startEarningCoverAnimator.duration = 20
        startEarningCoverAnimator.startDelay = 1800
        startEarningCoverAnimator.start()
        val startEarningAnimation =
            AnimationUtils.loadAnimation(activity, R.anim.grow_from_left)
        startEarningAnimation.startOffset = 1400

        val cardLuluAnimation =
            AnimationUtils.loadAnimation(activity, R.anim.enter_from_bottom_right)
        cardLuluAnimation.startOffset = 800
        val cardGetAwayAnimation =
            AnimationUtils.loadAnimation(activity, R.anim.enter_from_bottom_right)
        cardGetAwayAnimation.startOffset = 1300
        val cardNikeSandwichBowlAnimation =
            AnimationUtils.loadAnimation(activity, R.anim.enter_from_bottom_right)
        cardNikeSandwichBowlAnimation.startOffset = 2000



        // Offsets are measured from when each animation starts here, so views appear in the order
        // of their offsets, not in the order of these lines.
        requireView().findViewById<View>(R.id.seated_word).startAnimation(seatedWordAnimation)
        requireView().findViewById<TextView>(R.id.titleTop).startAnimation(titleTopAnimation)
        requireView().findViewById<TextView>(R.id.titleBottom)
            .startAnimation(titleBottomAnimation)
        requireView().findViewById<TextView>(R.id.subTitle).startAnimation(subTitleAnimation)

        requireView().findViewById<Button>(R.id.loginSignUpButtonVariant3)
            .startAnimation(startEarningAnimation)

        requireView().findViewById<Button>(R.id.loginSignUpButtonVariant3).apply {
            // Gravity.BOTTOM places the button's label at the bottom of its bounds.
            gravity = Gravity.BOTTOM
        }

        requireView().findViewById<Button>(R.id.loginSignUpButtonVariant3)
            .startAnimation(startEarningAnimation)

        requireView().findViewById<TextView>(R.id.startEarningText)
            .startAnimation(startEarningTextAnimation)

        requireView().findViewById<View>(R.id.card_lulu).startAnimation(cardLuluAnimation)
        requireView().findViewById<View>(R.id.card_getaway).startAnimation(cardGetAwayAnimation)

        // One Animation instance drives all three views below, so they share its 2000 ms offset
        // and move on the same timing.
        requireView().findViewById<View>(R.id.card_nike)
            .startAnimation(cardNikeSandwichBowlAnimation)
        requireView().findViewById<View>(R.id.midRightSandwich)
            .startAnimation(cardNikeSandwichBowlAnimation)
        requireView().findViewById<View>(R.id.bottomLeftBowl)
            .startAnimation(cardNikeSandwichBowlAnimation)
    }
}
