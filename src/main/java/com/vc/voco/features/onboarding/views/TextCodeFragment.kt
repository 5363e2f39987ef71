/*
 * Collects a texted verification code in one of two modes, chosen by a "type" argument: a
 * four-digit registration code or a six-digit password-reset code. setUp reads the mode, initViews
 * narrows it to one of two values, and setListeners sets the hint, length filter and input
 * listeners for that mode. setObservers collects three shared flows from the activity-scoped code
 * view model. Buttons send requests and show a progress bar; each flow emission hides the bar and
 * then either navigates on a verified code or shows the error text with a resend link.
 */
package com.vc.voco.features.onboarding.views

import android.content.Context
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribenor.data.dto.ResetPasswordOtpResponse
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.VerificationCode
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.extensions.focusAndShowKeyboard
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.databinding.FragmentTextCodeBinding
import com.vc.voco.features.onboarding.viewmodels.OnBoardingCodeViewModel
import com.vc.voco.features.onboarding.viewmodels.OnBoardingLoginViewModel
import com.vc.voco.features.onboarding.viewmodels.SignUpViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class TextCodeFragment : SeatedBaseFragment<FragmentTextCodeBinding>() {
    /**
     * Mode string, either "REGISTRATION" or "RESET_PASSWORD" after initViews runs; it is lateinit,
     * so any read before setUp assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var type : String
    /**
     * Scoped to the activity, so it is the same instance other fragments in that activity use;
     * here it only supplies the phone number entered for registration.
     */
    private val viewModel: SignUpViewModel by sharedViewModel(owner = { requireActivity() })
    /**
     * Owns the send and verify calls made from this screen and exposes the three flows collected
     * in setObservers.
     */
    private val textCodeViewModel: OnBoardingCodeViewModel by sharedViewModel(owner = { requireActivity() })
    /**
     * Activity-scoped like the others; supplies the phone number used when resending a
     * password-reset code.
     */
    private val loginViewModel: OnBoardingLoginViewModel by sharedViewModel(owner = { requireActivity() })
    private val commonEventUtility: CommonEventUtility by inject()
    override fun getLayout(): Int = R.layout.fragment_text_code
    override fun setUp(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            // getString with a default returns "REGISTRATION" when the key is absent, so a bundle
            // without "type" selects registration.
            type = it.getString("type", "REGISTRATION")
        } ?: run {
            // With no arguments at all, the screen still falls back to registration so later reads
            // of type succeed, but the case is reported to Crashlytics and the user is sent back
            // once the error is dismissed.
            type = "REGISTRATION"
            FirebaseCrashlytics.getInstance()
                .recordException(NullPointerException("TextCodeFragment: Argument is null"))
            doOnError(
                SeatedNetworkErrorModel(
                    0,
                    getString(R.string.unexpected_error)
                )
            ) {
                Navigation.findNavController(view).navigateUp()
            }
        }
    // Runs on every setUp call, so a recreated view logs the screen view again.
    commonEventUtility.logVerificationCodeScreenView()

    }

    override fun initViews(view: View) {
        // Any value other than "REGISTRATION" becomes "RESET_PASSWORD", so later checks only
        // compare against one string; for example "LOGIN" becomes "RESET_PASSWORD".
        type = if(type!="REGISTRATION"){
            "RESET_PASSWORD"
        }else {
            "REGISTRATION"
        }
        binding.fragmentCodeInput.focusAndShowKeyboard()

    }

    override fun setListeners(view: View) {
        // View setup and listener setup must come from the same branch, because the length filter
        // and the watcher's enable threshold both assume the same digit count.
        if(type=="REGISTRATION"){
            setViewForRegistration()
            setListenersForRegistration()
        }else{
            setViewForPasswordReset()
            setListenersForPasswordReset()
        }


    }
    private fun setViewForPasswordReset(){
        binding.fragmentCodeInput.setHint(R.string.six_digit_code)
        binding.fragmentCodeTextedHeader.setText(R.string.code_text_reset)
        binding.fragmentCodeTextedInstructions.setText(R.string.six_digit_code_sent)
        // Password reset hides the resend confirmation views up front; showError also keeps them
        // hidden, so in this mode only fragmentResendCode is ever shown for resending.
        binding.fragmentVerificationResendMessage.visibility = View.GONE
        binding.fragmentResendVerification.visibility = View.GONE
        // Together with the watcher below, input is capped at six characters and continue is
        // enabled only at exactly six.
        binding.fragmentCodeInput.filters = arrayOf(InputFilter.LengthFilter(6))
    }
    private fun setListenersForPasswordReset(){
        binding.fragmentCodeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Enable or disable the continue button based on the length of the input
                binding.fragmentContinueButton.isEnabled = binding.fragmentCodeInput.text.length == 6
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Set up the click listener for the continue button
        binding.fragmentContinueButton.setOnSafeClickListener {
            // The result arrives through codeVerificationSharedFlow, whose collector hides the
            // progress bar shown here.
            textCodeViewModel.verifySixDigitCode(binding.fragmentCodeInput.text.toString())
            hideError()
            showProgressBar()
        }

        // Set up the click listener for the back arrow
        binding.fragmentBackArrow.setOnSafeClickListener {
            hideKeyboard()
            Navigation.findNavController(it).navigateUp()
        }

        // Set up the action listener for the input field
        binding.fragmentCodeInput.setOnEditorActionListener { _, _, _ ->
            if (binding.fragmentContinueButton.isEnabled) {
                // Returning false below leaves the editor action unconsumed, so default IME
                // handling still runs after the click.
                hideKeyboard()
                binding.fragmentContinueButton.callOnClick()
            }
            false
        }

        // Set up the click listener for resending the code
        binding.fragmentResendCode.setOnSafeClickListener { view ->
            val tm = view.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // The carrier name read from TelephonyManager is sent along with the phone number from
            // the login view model.
            val networkOperatorName = tm.networkOperatorName
            textCodeViewModel.getSixDigitCode(loginViewModel.getPhoneNumber(), networkOperatorName)
            hideError()
            showProgressBar()
        }
        // Sends the same request as the resend-code link, but does not change the visibility of
        // the resend views.
        binding.fragmentResendVerification.setOnSafeClickListener { view ->
            val tm = view.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val networkOperatorName = tm.networkOperatorName
            textCodeViewModel.getSixDigitCode(loginViewModel.getPhoneNumber(), networkOperatorName)

            hideError()
            showProgressBar()
        }
    }
    private fun setViewForRegistration()
    {
        binding.fragmentCodeInput.setHint(R.string.four_digit_code)
        setInstructionText()
        // Caps input at four characters, matching the exactly-four check in
        // setListenersForRegistration.
        binding.fragmentCodeInput.filters = arrayOf(InputFilter.LengthFilter(4))
    }
    private fun setInstructionText(){
        // If the stored phone number is null, nothing is set and the instruction text keeps its
        // layout default.
        viewModel.getInputPhoneNumber().phoneNumber?.let { setPhoneNumber(it) }?.let {
            val phoneNumber = it
            // With country code 1 and number 1234567890 this builds "Enter the code sent to +1 123
            // 456 7890".
            val text =
                "Enter the code sent to " + "+" + viewModel.getInputPhoneNumber().phoneNumberCountryCode + " " + phoneNumber

            binding.fragmentCodeTextedInstructions.text = text

            val spannableString = SpannableString(text)
            // Index 23 is where "+" starts, since "Enter the code sent to " is 23 characters, so
            // only the number is tinted; the plain text set just above is replaced by this
            // spannable.
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.lightTextBlack50Opaque
                    )
                ),
                23,
                text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.fragmentCodeTextedInstructions.setText(
                spannableString,
                TextView.BufferType.SPANNABLE
            )
        }
    }
    /**
     * Splits the number into groups of three, three and the rest, e.g. "1234567890" becomes "123
     * 456 7890"; a number shorter than six characters makes subSequence throw
     * IndexOutOfBoundsException.
     */
    private fun setPhoneNumber(number: String): String {
        val firstPart = number.subSequence(0, 3)
        val secondPart = number.subSequence(3, 6)
        val lastPart = number.subSequence(6, number.length)
        return "$firstPart $secondPart $lastPart"
    }

    override fun setObservers(view: View) {
        // Each flow gets its own coroutine that is started whenever the view lifecycle reaches
        // STARTED and cancelled when it falls below; collectLatest cancels handling of an older
        // emission when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                textCodeViewModel.codeVerificationSharedFlow.collectLatest { codeVerificationResponse: Resource<VerificationCode> ->
                    hideProgressBar()
                    // The progress bar is hidden for every emission, Loading included, before the
                    // state is checked.
                    if ( codeVerificationResponse is Resource.Loading ){
                    }else if (codeVerificationResponse is Resource.Success) {
                        // The mode chosen in initViews decides where a verified code leads:
                        // profile details for registration, the password screen otherwise.
                        if (type == "REGISTRATION") {
                            onPhoneVerificationCodeVerified()
                        } else {
                            onResetPasswordCodeVerified()
                        }
                        // Null is passed as the error message when verification succeeds; the
                        // failure branch passes the throwable's message.
                        commonEventUtility.logVerificationCodeEntered(null)
                    } else if (codeVerificationResponse is Resource.Failure) {
                        // show error message
                        onVerificationFailed(codeVerificationResponse.throwable)
                        commonEventUtility.logVerificationCodeEntered (codeVerificationResponse.throwable.message)
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A failed four-digit send reuses the verification error display; success leaves
                // the screen as it is.
                textCodeViewModel.fourDigitCodeSentSharedFlow.collectLatest { registrationResponse: Resource<VerificationCode> ->
                    hideProgressBar()
                    if (registrationResponse is Resource.Loading) {
                        // do nothing
                    } else if (registrationResponse is Resource.Success) {
                        // do nothing
                    } else if (registrationResponse is Resource.Failure) {
                        onVerificationFailed(
                            registrationResponse.throwable

                            )
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Same handling for six-digit sends: only a failure changes the screen.
                textCodeViewModel.sixDigitCodeSentSharedFlow.collectLatest { registrationResponse: Resource<ResetPasswordOtpResponse> ->
                    hideProgressBar()
                    if (registrationResponse is Resource.Loading) {
                    }else if (registrationResponse is Resource.Success) {

                    }else if (registrationResponse is Resource.Failure) {
                        onVerificationFailed(
                            registrationResponse.throwable
                            )
                    }
                }
            }

        }
    }
    /**
     * INVISIBLE keeps the views' space in the layout, unlike GONE, so surrounding views do not
     * move.
     */
    private fun hideError(){
        binding.fragmentCodeInputError.visibility = View.INVISIBLE
        binding.fragmentResendCode.visibility = View.INVISIBLE
    }
    /**
     * Shows the error and the resend link while hiding the resend confirmation views that the
     * registration resend link makes visible.
     */
    private fun showError(){
        binding.fragmentCodeInputError.visibility = View.VISIBLE
        binding.fragmentResendCode.visibility = View.VISIBLE
        binding.fragmentVerificationResendMessage.visibility = View.GONE
        binding.fragmentResendVerification.visibility = View.GONE
    }

    /**
     * A null throwable falls back to the generic invalid-code string; otherwise the throwable's
     * own message is shown.
     */
    private fun onVerificationFailed(error: Throwable?) {
        showError()
        if (error != null) {
            binding.fragmentCodeInputError.setText(error.message)
        }else{
            binding.fragmentCodeInputError.setText(R.string.invalid_code)
        }
    }
    private fun setListenersForRegistration(){
        binding.fragmentCodeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Continue is enabled only when exactly four characters are entered.
                binding.fragmentContinueButton.isEnabled = binding.fragmentCodeInput.text.length == 4
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Unlike the password-reset path, the keyboard is hidden here before the progress bar is
        // shown.
        binding.fragmentContinueButton.setOnSafeClickListener {
            textCodeViewModel.verifyFourDigitCode(binding.fragmentCodeInput.text.toString())
            hideKeyboard()
            showProgressBar()
            hideError()
        }
        binding.fragmentBackArrow.setOnSafeClickListener {
            Navigation.findNavController(it).navigateUp()
        }
        // The editor action needs no separate hideKeyboard here because the continue click handler
        // already hides it.
        binding.fragmentCodeInput.setOnEditorActionListener { _, _, _ ->
            if (binding.fragmentContinueButton.isEnabled) binding.fragmentContinueButton.callOnClick()
            false
        }
        // Besides resending, this reveals the resend confirmation message and a second resend
        // link, which showError hides again on a later failure.
        binding.fragmentResendCode.setOnSafeClickListener {
            textCodeViewModel.getFourDigitCode(viewModel.getInputPhoneNumber())
            hideError()
            showProgressBar()
            binding.fragmentVerificationResendMessage.visibility = View.VISIBLE
            binding.fragmentResendVerification.visibility = View.VISIBLE
            hideKeyboard()
        }
        binding.fragmentResendVerification.setOnSafeClickListener {
            textCodeViewModel.getFourDigitCode(viewModel.getInputPhoneNumber())
            hideError()
            showProgressBar()
            hideKeyboard()

        }
    }
    /**
     * Navigating only while the current destination is still this fragment keeps a repeated
     * success emission from running the action again after the screen has already moved on.
     */
    private fun onPhoneVerificationCodeVerified() {
        view?.let {
            if ( Navigation.findNavController(it).currentDestination?.id == R.id.textCodeFragment) {
                Navigation.findNavController(it)
                    .navigate(R.id.action_textCodeFragment_to_userInfoFragment)
            }
        }
    }
    /**
     * Navigates to the password screen with a bundle holding "RESET_PASSWORD", under the same
     * current-destination check as registration.
     */
    private fun onResetPasswordCodeVerified(){
        val bundle = Bundle()
        bundle.putString(type, "RESET_PASSWORD")
        view?.let {
            if (Navigation.findNavController(it).currentDestination?.id == R.id.textCodeFragment) {
                Navigation.findNavController(it)
                    .navigate(R.id.action_textCodeFragment_to_passwordFragment, bundle)
            }
        }
    }
}
