/*
 * Shows a version of the sign-up/login entry screen with a looping video as its background, which
 * fades in, and a button that opens phone-number login. onCreate builds the video URI, and
 * initViews sets it on the VideoView, starts playback and turns on looping once the media is
 * prepared. The lifecycle overrides pause the video in onPause, start it again in onResume and
 * stop it in onStop. setUp logs the screen-view analytics event tagged with the burger-reward
 * variant.
 */
package com.vc.voco.features.splash

import androidx.databinding.ViewDataBinding
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.VideoView
import androidx.navigation.Navigation
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.compoundUtility.CompoundConstants
import com.vc.voco.core.utils.compoundUtility.CompoundUtility
import com.vc.voco.features.onboarding.viewmodels.OnBoardingSignUpViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SplashScreenVariant5Fragment : SeatedBaseFragment<ViewDataBinding>() {

    private val viewModel by sharedViewModel<OnBoardingSignUpViewModel>(owner = { requireActivity() })

    private val compoundUtility: CompoundUtility by inject()

    private val path = "android.resource://"
    /**
     * Stays null until onCreate sets it, which happens before initViews passes it to the
     * VideoView.
     */
    private var uri: Uri? = null

    override fun getViewModelObject(): OnBoardingSignUpViewModel {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        uri =
            Uri.parse(path + context?.packageName + "/" + R.raw.smoky_burger_reward)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_splash_screen_variant_5
    }

    override fun setObservers(view: View) {

    }

    override fun setUp(view: View, savedInstanceState: Bundle?) {
        // The view event is logged only when the launching intent has extras. With no activity,
        // intent or extras, nothing is logged.
        activity?.intent?.extras?.let { extras ->
            compoundUtility.logSignUpLoginScreenViewEvent(extras, CompoundConstants.SignupLoginScreenViewABVariant.burgerReward)
        }
    }

    override fun initViews(view: View) {
        requireView().findViewById<VideoView>(R.id.burgerBackground)?.setVideoURI(uri)
        requireView().findViewById<VideoView>(R.id.burgerBackground)?.start()
        // Looping can only be set on the MediaPlayer handed to the prepared callback, so it takes
        // effect once the media has loaded.
        requireView().findViewById<VideoView>(R.id.burgerBackground)?.setOnPreparedListener { mp ->
            mp.setLooping(
                true
            );
        }
        // The slow fade-in is applied to the video view itself, so the background fades in as
        // playback begins.
        val myFadeInAnimation =
            AnimationUtils.loadAnimation(activity, R.anim.fade_in_slow)

        requireView().findViewById<VideoView>(R.id.burgerBackground)
            ?.startAnimation(myFadeInAnimation)

    }

    override fun setListeners(view: View) {
        super.setEnvironmentSelectionListener()
        // Navigates to phone-number login first and then logs the click, so no click event is sent
        // if navigate throws.
        requireView().findViewById<Button>(R.id.loginSignUpButtonVariant5).setOnSafeClickListener {
            Navigation.findNavController(view)
                .navigate(R.id.fragment_splash_screen_variant_5_to_LoginPhoneNumberFragment)
            compoundUtility.logSignUpLoginButtonClickEvent()
        }
    }

    override fun onStop() {
        super.onStop()
        // stopPlayback stops the media player and releases it, unlike pause, which keeps it ready
        // for start.
        requireView().findViewById<VideoView>(R.id.burgerBackground)?.stopPlayback()
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<VideoView>(R.id.burgerBackground)?.pause()
    }

    fun onRestart() {
        requireView().findViewById<VideoView>(R.id.burgerBackground).start();
        requireView().findViewById<VideoView>(R.id.burgerBackground).setOnPreparedListener { mp ->
            mp.setLooping(
                true
            );
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts the playback that onPause paused.
        requireView().findViewById<VideoView>(R.id.burgerBackground)?.start()
    }

}
