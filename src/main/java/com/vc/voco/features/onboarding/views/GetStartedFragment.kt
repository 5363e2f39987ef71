/*
 * Shows the get-started screen, whose single button leads into phone-number login. On every resume
 * it logs a screen-view analytics event. If a session already exists it jumps to the dashboard;
 * otherwise it clears the sign-up view model, which is shared with the host activity. Both logging
 * methods read an "actionValue" map from the host activity's launch intent extras and log nothing
 * when the extras or the map are absent. goToDashboard passes those same extras on to the
 * dashboard and finishes the host activity.
 */
package com.vc.voco.features.onboarding.views

import android.os.Build
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.databinding.FragmentGetStartedBinding
import com.vc.voco.features.auth.AuthViewModel
import com.vc.voco.features.dashboard.DashboardActivity
import com.vc.voco.features.onboarding.viewmodels.SignUpViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.HashMap

open class GetStartedFragment : SeatedBaseFragment<FragmentGetStartedBinding>() {

    override fun getLayout(): Int = R.layout.fragment_get_started
    private val authViewModel: AuthViewModel by viewModel()
    /**
     * Scoped to the activity, so clearData resets the sign-up state seen by every fragment that
     * shares this owner, not just this screen.
     */
    private val viewModel : SignUpViewModel by sharedViewModel(owner = { requireActivity() })
    /**
     * Resolved lazily by Koin on first use, and used only by the two logging methods.
     */
    private val commonEventUtility: CommonEventUtility by inject()


    override fun setUp(view: View, savedInstanceState: Bundle?) {
    }

    override fun initViews(view: View) {
    }

    override fun setObservers(view: View) {
    }

    override fun setListeners(view: View) {
        super.setEnvironmentSelectionListener()

        binding.loginSignUpButton.setOnSafeClickListener {

            // The click event is logged before navigating, while this fragment's host activity
            // intent is still the one being read.
            logSignUpLoginButtonClickEvent()
           Navigation.findNavController(view).navigate(R.id.action_getStartedFragment_to_LoginPhoneNumberFragment)
        }
    }

    override fun onResume() {
        super.onResume()

        logSignUpLoginScreenViewEvent()
        // This is checked on each resume, not only at creation, so returning to this screen after
        // a session has been established sends the user straight on to the dashboard.
        if (authViewModel.isSessionAvailable()) {
            goToDashboard()
        }
        else {
            // Sign-up data is cleared only in the no-session branch, so the login flow starts
            // fresh each time this screen resumes without a session.
            viewModel.clearData()
        }
    }

    protected fun goToDashboard() {
        activity?.let { activity ->
            SeatedUtils.hideKeyboard(activity)
            val intent = Intent(activity, DashboardActivity::class.java)
            // The launching extras, such as the actionValue map, are copied so the dashboard
            // receives the same extras this activity was started with.
            this.activity?.intent?.extras?.let { intent.putExtras(it) }

            // Start the dashboard in a new task, clearing activities above it
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_NEW_TASK
            this.activity?.startActivity(intent)
            // Calling finish removes the onboarding activity, so pressing back from the dashboard
            // does not return here.
            activity.finish()
        }
    }

    private fun logSignUpLoginScreenViewEvent() {
        val activityIntent = activity?.intent
        activityIntent?.extras?.let { extras ->

            var actionValue: HashMap<String, String?>? = null

            // Use different method based on API level
            actionValue = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and above the typed overload is used. The as? cast yields null rather
                // than throwing when the value is missing or is not a HashMap.
                extras.getSerializable(
                    "actionValue",
                    HashMap::class.java
                ) as? HashMap<String, String?>
            } else {
                @Suppress("DEPRECATION")
                extras.getSerializable("actionValue") as? HashMap<String, String?>
            }


            actionValue?.let {
                val channel = it[CommonEventConstants.SignUpLoginScreenViewEventParameters.channel.rawValue]
                val branchFeature = it[CommonEventConstants.SignUpLoginScreenViewEventParameters.branchFeature.rawValue]
                val branchCampaign = it[CommonEventConstants.SignUpLoginScreenViewEventParameters.branchCampaign.rawValue]

                // A key missing from the map gives a null argument; the last argument is always
                // the literal "default".
                commonEventUtility.logSignUpLoginScreenViewEvent(channel,branchFeature,branchCampaign,"default")
            }
        }
    }

    /**
     * This method is open so subclasses can change the click logging, which setListeners calls on
     * every safe click.
     */
    protected open fun logSignUpLoginButtonClickEvent() {
        val activityIntent = activity?.intent
        activityIntent?.extras?.let { extras ->

            var actionValue: HashMap<String, String?>? = null

            // Use different method based on API level
            actionValue = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getSerializable(
                    "actionValue",
                    HashMap::class.java
                ) as? HashMap<String, String?>
            } else {
                @Suppress("DEPRECATION")
                extras.getSerializable("actionValue") as? HashMap<String, String?>
            }


            actionValue?.let {
                // Only the channel entry is read for the click event, unlike the three entries
                // read for the screen view.
                val channel = it[CommonEventConstants.SignUpLoginButtonClickEventParameters.channel.rawValue]

                commonEventUtility.logSignUpLoginButtonClickEvent(channel, "default")
            }
        }
    }
}
