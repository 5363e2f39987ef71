/*
 * Drives the phone-number step of onboarding: the user types a US number, and the view models it
 * is stored in decide whether the flow continues to login, to a text-code check or to the
 * dashboard. Input is reformatted as the user types, and the continue button is enabled only once
 * ten digits remain after formatting characters are stripped. Three result streams are collected
 * while the view is started, and the internal helpers below are the actions those results can
 * trigger. The stripped number must be stored in a view model before any request or navigation
 * that reads it back.
 */
package com.vc.voco.features.onboarding.views

import android.os.Build
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.telephony.TelephonyManager
import android.text.Editable
import android.view.View
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseActivity
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.extensions.focusAndShowKeyboard
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.IPAddressUtil
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.databinding.FragmentLoginPhoneNumberBinding
import com.vc.voco.features.auth.AuthViewModel
import com.vc.voco.features.dashboard.DashboardActivity
import com.vc.voco.features.onboarding.viewmodels.OnBoardingCodeViewModel
import com.vc.voco.features.onboarding.viewmodels.OnBoardingLoginViewModel
import com.vc.voco.features.onboarding.viewmodels.SignUpViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.HashMap
import java.util.Locale

class LoginPhoneNumberFragment : SeatedBaseFragment<FragmentLoginPhoneNumberBinding>() {

    override fun getLayout(): Int = R.layout.fragment_login_phone_number
    override fun setSecure() = true

    /**
     * Activity-scoped through sharedViewModel, so the stored phone number and codes stay visible
     * to the other onboarding fragments; authViewModel is scoped to this fragment only.
     */
    internal val loginViewModel: OnBoardingLoginViewModel by sharedViewModel()
    private val signUpViewModel: SignUpViewModel by sharedViewModel()
    internal val textCodeViewModel: OnBoardingCodeViewModel by sharedViewModel()
    private val authViewModel: AuthViewModel by viewModel()
    internal val commonEventUtility: CommonEventUtility by inject()

    override fun initViews(view: View) {
        binding.fragmentLoginLoginHeader.setText(R.string.enter_mobile)
        binding.fragmentLoginNumberInput.apply { focusAndShowKeyboard() }

        // Prefill a test number prefix on UAT/staging builds
        if (authViewModel.isUAT() || authViewModel.isStaging())
            binding.fragmentLoginNumberInput.text = Editable.Factory.getInstance().newEditable("(555) 010-")
    }

    override fun setObservers(view: View) {
        // Each collector gets its own coroutine because a collector may suspend for good;
        // repeatOnLifecycle cancels all three when the view drops below STARTED and restarts them
        // when it returns.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeLoginResults()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeVerificationCodes(view)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeDranebexTokens()
            }
        }
    }

    override fun setListeners(view: View) {
        // Fires the button only when the user could tap it themselves; returning false lets the
        // keyboard's default action still run.
        binding.fragmentLoginNumberInput.setOnEditorActionListener { _, _, _ ->
            if (binding.fragmentLoginContinueButton.visibility == View.VISIBLE && binding.fragmentLoginContinueButton.isEnabled) {
                binding.fragmentLoginContinueButton.callOnClick()
            }
            false
        }

        binding.fragmentLoginNumberInput.addTextChangedListener(object :
            PhoneNumberFormattingTextWatcher(Locale.US.country) {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // Strips parentheses, dashes and whitespace, so the prefilled "(555) 010-" becomes
                // "555010": six characters, which shows the button but leaves it disabled.
                val unformattedNumber = binding.fragmentLoginNumberInput.text.replace(
                    Regex("[()\\-\\s]"),
                    ""
                )

                if (unformattedNumber.isNotEmpty()) {
                    if (binding.fragmentLoginContinueButton.visibility == View.GONE)
                        binding.fragmentLoginContinueButton.visibility = View.VISIBLE

                    // The button is disabled on every non-empty edit and enabled again only at
                    // exactly ten characters, so deleting a digit from a complete number disables
                    // it again.
                    if (binding.fragmentLoginContinueButton.isEnabled)
                        binding.fragmentLoginContinueButton.isEnabled = false
                } else {
                    binding.fragmentLoginContinueButton.visibility = View.GONE
                }

                if (unformattedNumber.length == 10)
                    binding.fragmentLoginContinueButton.isEnabled = true

            }
        })

        binding.fragmentLoginContinueButton.setOnSafeClickListener {
            showProgressBar()
            // The carrier name is stored with the number. It can be empty when no network operator
            // is registered.
            val carrierName =
                (it.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                    .networkOperatorName
            signUpViewModel.setPhoneNumber(
                binding.fragmentLoginNumberInput.text.replace(
                    Regex("[()\\-\\s]"),
                    ""
                ), carrierName
            )
            // The number is read back from signUpViewModel, so setPhoneNumber must run first;
            // disabling the button afterwards blocks a second request until the text changes.
            textCodeViewModel.getFourDigitCode(signUpViewModel.getInputPhoneNumber())
            binding.fragmentLoginContinueButton.isEnabled = false
        }

        binding.fragmentLoginBackArrow.setOnSafeClickListener {
            hideKeyboard()
            Navigation.findNavController(it).navigateUp()
        }
    }

    override fun setUp(view: View, savedInstanceState: Bundle?) {
        commonEventUtility.logPhoneNumberScreenView()

        IPAddressUtil.getIpAddress(
            viewLifecycleOwner.lifecycleScope,
            { message ->
                viewLifecycleOwner.lifecycleScope.launch {
                    // A null result from the lookup is passed on as an empty string.
                    emitIpAddress(message ?: "")
                }

            })
    }

    internal fun fireAppSessionStartEvent() {
        // Reads the "actionValue" map from the launching activity's extras. API 33 and later use
        // the typed overload, and older versions cast with as?, so a value of another type yields
        // null and nothing is sent.
        activity?.intent?.extras?.let { bundle ->
            val actionMap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("actionValue", HashMap::class.java)
            } else {
                bundle.getSerializable("actionValue") as? HashMap<*, *>
            }

            actionMap?.let {
                (activity as SeatedBaseActivity).sendBranchChannelToBrazeIfRequired(it)
            }
        }
    }

    internal fun getErrorStatusCode(error: SeatedNetworkErrorModel): Int? {
        return error.statusCode
    }

    private fun hideError() {
        // INVISIBLE rather than GONE keeps the error row's space, so the layout does not shift
        // when an error appears.
        binding.fragmentLoginNumberInputError.visibility = View.INVISIBLE
    }

    internal fun showError(t: Throwable) {
        binding.fragmentLoginNumberInputError.text = t.message
        binding.fragmentLoginNumberInputError.visibility = View.VISIBLE
    }

    /**
     * Saves the stripped number in loginViewModel before navigating, so the password screen,
     * opened with type "login", can read it.
     */
    internal fun startLogin(view: View) {
        hideError()
        loginViewModel.setPhoneNumber(
            binding.fragmentLoginNumberInput.text.replace(
                Regex("[()\\-\\s]"),
                ""
            )
        )
        val bundle = bundleOf("type" to "login")
        Navigation.findNavController(view).navigate(
            R.id.action_loginPhoneNumberFragment_to_passwordFragment,
            bundle
        )
    }

    internal fun onVerificationCodeSent() {
        // Does nothing if the view has already been destroyed, which avoids using a nav controller
        // after the view is gone.
        view?.apply {
            val bundle = bundleOf("type" to "REGISTRATION")
            Navigation.findNavController(this)
                .navigate(
                    R.id.action_loginPhoneNumberFragment_to_textCodeFragment,
                    bundle
                )
        }
    }

    internal fun goToDashboard() {
        hideKeyboard()
        Intent(context, DashboardActivity::class.java).apply {
            // CLEAR_TASK with NEW_TASK removes the onboarding screens from the back stack, and the
            // original launch extras are forwarded to the dashboard.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            activity?.intent?.extras?.let { bundle ->
                putExtras(bundle)
            }
        }.also {
            activity?.startActivity(it)
            activity?.finish()
        }
    }

    internal fun updateViewForNewAccount() {
        // Switches the screen into new-account mode, hides the progress shown by the continue tap,
        // and leaves the button visible but disabled until the text watcher sees ten digits again.
        binding.fragmentLoginLoginHeader.setText(R.string.tell_us_more)
        binding.fragmentLoginContinueButton.visibility = View.VISIBLE
        binding.fragmentLoginContinueButton.isEnabled = false
        hideProgressBar()
        binding.fragmentLoginNumberInput.apply { focusAndShowKeyboard() }
    }
}
