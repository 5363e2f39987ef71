/*
 * Final onboarding screen: it fills a completion message with the promo reward held by the shared
 * sign-up view model. When Continue is tapped, it opens the dashboard in a fresh task.
 */
package com.vc.voco.features.onboarding.views

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.databinding.FragmentTimeToEatBinding
import com.vc.voco.features.dashboard.DashboardActivity
import com.vc.voco.features.onboarding.viewmodels.SignUpViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class TimeToEatFragment : SeatedBaseFragment<FragmentTimeToEatBinding>() {

    /**
     * sharedViewModel returns the view model scoped to the host activity, so this screen reads the
     * signUpPromoReward that earlier onboarding steps stored there.
     */
    private val viewModel: SignUpViewModel by sharedViewModel()

    override fun getLayout() = R.layout.fragment_time_to_eat

    override fun setListeners(view: View) {
        binding.fragmentContinueButton.setOnSafeClickListener {
            hideKeyboard()
            goToDashboard()
        }
    }

    override fun setUp(view: View, savedInstanceState: Bundle?) {
    }

    override fun initViews(view: View) {
        // The reward is passed as the format argument for the placeholder in the youre_all_set
        // string resource.
        binding.fragmentSubHeader.text = resources.getString(R.string.youre_all_set, viewModel.signUpPromoReward)
    }

    override fun setObservers(view: View) {
    }

    private fun goToDashboard() {
        val intent = Intent(context, DashboardActivity::class.java)
        // CLEAR_TASK together with NEW_TASK replaces the whole task with the dashboard, so
        // pressing Back there cannot return to onboarding.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        activity?.startActivity(intent)
        activity?.finish()
    }
}
