/*
 * Shows a splash screen with a looping background video from a raw resource and one button that
 * leads to the phone-number login screen. onCreate builds the resource URI, and setUp logs a
 * screen-view event tagged with the burger A/B variant. initViews starts the video with a fade-in,
 * while the lifecycle callbacks pause, stop and restart playback. The view model is shared with
 * the host activity.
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

class SplashScreenVariant1Fragment : SeatedBaseFragment<ViewDataBinding>() {

    override fun getLayout(): Int {
        return R.layout.fragment_splash_screen_variant_1
    }

    /**
     * The view model is scoped to the activity, so other fragments of the same activity get this
     * same instance.
     */
    private val viewModel by sharedViewModel<OnBoardingSignUpViewModel>(owner = { requireActivity() })
    private val path: String = "android.resource://"
    private var uri: Uri? = null
    override fun getViewModelObject(): OnBoardingSignUpViewModel = viewModel
    private val compoundUtility: CompoundUtility by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds an android.resource URI from the package name and the raw resource id, a form
        // that VideoView can play for bundled media.
        uri = Uri.parse(path + context?.packageName + "/" + R.raw.smoky_burger)
    }

    override fun setUp(view: View, savedInstanceState: Bundle?) {
        // The screen-view event is logged only when the launching intent carries extras, which are
        // passed along to the logger.
        getActivity()?.intent?.extras?.let {
            compoundUtility.logSignUpLoginScreenViewEvent(
                it,
                CompoundConstants.SignupLoginScreenViewABVariant.burger
            )
        }
    }

    override fun initViews(view: View) {
        requireView().findViewById<VideoView>(R.id.burgerBackground)?.setVideoURI(uri)
        requireView().findViewById<VideoView>(R.id.burgerBackground)?.start()
        // VideoView prepares the media asynchronously, so a listener attached after start still
        // receives the prepared callback and makes playback loop.
        requireView().findViewById<VideoView>(R.id.burgerBackground)?.setOnPreparedListener { mediaPlayer ->
            mediaPlayer.isLooping = true
        }

        val animation =
            AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in_slow)
        requireView().findViewById<VideoView>(R.id.burgerBackground)?.startAnimation(animation)
    }

    override fun setObservers(view: View) {
    }

    override fun setListeners(view: View) {
        super.setEnvironmentSelectionListener()

        requireView().findViewById<Button>(R.id.loginSignUpButtonVariant1)
            .setOnSafeClickListener {
                Navigation.findNavController(view)
                    .navigate(R.id.action_SplashScreenVariant1Fragment_to_LoginPhoneNumberFragment)
                compoundUtility.logSignUpLoginButtonClickEvent()
            }
    }

    override fun onStop() {
        super.onStop()
        // stopPlayback releases the player, while onPause only pauses it, so onResume can continue
        // from the same position.
        requireView().findViewById<VideoView>(R.id.burgerBackground)?.stopPlayback()
    }

    override fun onPause() {
        super.onPause()
        requireView()
            .findViewById<VideoView>(R.id.burgerBackground)?.pause()
    }

    /**
     * This is a plain public method, not a lifecycle override; it starts the video again and
     * reattaches the looping listener.
     */
    fun onRestart() {
        requireView().findViewById<VideoView>(R.id.burgerBackground).start()
        requireView().findViewById<VideoView>(R.id.burgerBackground)
            .setOnPreparedListener { mediaPlayer ->
                mediaPlayer.isLooping = true
            }
    }

    override fun onResume() {
        super.onResume()

        requireView().findViewById<VideoView>(R.id.burgerBackground)?.start()
    }
}
