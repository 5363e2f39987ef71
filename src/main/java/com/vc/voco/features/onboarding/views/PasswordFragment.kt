/*
 * Collects a password during onboarding and either logs the user in or saves a new password,
 * depending on a "type" argument. setUp reads that argument, and setListeners then picks the login
 * branch or the reset branch to label the screen and wire its controls. In each branch the
 * continue button disables itself, shows progress and starts a request. Results arrive through
 * observers launched in setObservers, which receive this fragment and read its binding through a
 * lambda. The login and code view models are scoped to the host activity, so state set on them
 * outlives this screen, and goToDashboard prepares analytics and integrations before replacing the
 * activity with the dashboard.
 */
package com.vc.voco.features.onboarding.views

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribenor.data.dto.ResetPassword
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.R
import com.vc.voco.core.ThirdPartyIntegrations
import com.vc.voco.core.base.views.SeatedBaseActivity
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.extensions.focusAndShowKeyboard
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.legacy.BrazeCMSSplashVM
import com.vc.voco.core.utils.IPAddressUtil
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeUtility
import com.vc.voco.core.utils.brazeUtility.BrazeUtility
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.core.utils.firebaseUtility.FirebaseUtility
import com.vc.voco.databinding.FragmentPasswordBinding
import com.vc.voco.features.auth.AuthViewModel
import com.vc.voco.features.dashboard.DashboardActivity
import com.vc.voco.features.myaccount.viewmodels.AddPromoViewModel
import com.vc.voco.features.onboarding.viewmodels.OnBoardingCodeViewModel
import com.vc.voco.features.onboarding.viewmodels.OnBoardingLoginViewModel
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PasswordFragment : SeatedBaseFragment<FragmentPasswordBinding>() {
    override fun getLayout(): Int = R.layout.fragment_password
    override fun setSecure(): Boolean = true

    /**
     * Scoped to the activity rather than this fragment, so other fragments of the same activity
     * that request it the same way see the password and unique id set here.
     */
    internal val loginViewModel: OnBoardingLoginViewModel by sharedViewModel(null, { requireActivity() })
    internal val textCodeViewModel: OnBoardingCodeViewModel by sharedViewModel(null, { requireActivity() })
    /**
     * Unlike the two shared models above, this one is scoped to the fragment and is recreated with
     * it.
     */
    private val authViewModel: AuthViewModel by viewModel()
    internal val commonEventUtility: CommonEventUtility by inject()
    private val brazeUtility: BrazeUtility by inject()
    private val firebaseUtility: FirebaseUtility by inject()
    private val amplitudeUtility: AmplitudeUtility by inject()
    private val promoViewModel: AddPromoViewModel by inject()
    /**
     * Only the exact value "login" selects the login flow in setListeners; any other value,
     * including null, gives the reset-password flow.
     */
    var type: String? = null

    override fun setUp(view: View, savedInstanceState: Bundle?) {
        // Without arguments, a crash report is recorded and the error is shown, and the lambda
        // given to doOnError navigates back up a level.
        if (arguments != null) {
            this.type = requireArguments().getString("type")
        } else {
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
    }

    override fun initViews(view: View) {
        // The password field takes focus and raises the keyboard as soon as the views exist.
        binding.fragmentPassword.editText?.focusAndShowKeyboard()
        developerAutofill()
    }

    // Pre-fills a test password on UAT and staging environments
    private fun developerAutofill() {
        if (authViewModel.isUAT() || authViewModel.isStaging()) {
            binding.fragmentPassword.editText?.text = Editable.Factory.getInstance().newEditable("12345678")
            // Enabled directly so the prefilled value can be submitted without editing the field
            // first.
            binding.fragmentContinueButton.isEnabled = true
        }
    }

    override fun setListeners(view: View) {
        // The comparison is case-sensitive, so "LOGIN" or "Login" would lead to the reset branch.
        if (type == "login") {
            setViewForLogin()
            setListenersForLogin()
        } else {
            setViewForResetPassword()
            setListenersForResetPassword()
        }
    }

    private fun setListenersForResetPassword() {
        binding.fragmentPassword.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Validation runs on every keystroke; validatePassword both updates the hint and
                // toggles the continue button.
                validatePassword()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.fragmentContinueButton.setOnSafeClickListener {
            // Disabled first so a second tap cannot start another request while this one is
            // running.
            binding.fragmentContinueButton.isEnabled = false
            hideKeyboard()
            hideError()
            showProgressBar()

            val resetPassword = ResetPassword()

            // Each submission gets a fresh random UUID, whereas the login branch uses the device's
            // ANDROID_ID.
            resetPassword.uniqueId = UUID.randomUUID().toString()

            binding.fragmentPassword.editText?.text.toString().also {
                resetPassword.password = it
            }

            // The address lookup gets a new scope on the IO dispatcher; its result is passed, with
            // the prepared request, to a ResetPasswordIpCollector built with this fragment.
            return@setOnSafeClickListener IPAddressUtil.getIpAddress(
                CoroutineScope(Dispatchers.IO)
            ) { ipAddress ->
                ResetPasswordIpCollector(this@PasswordFragment, resetPassword)(ipAddress)
            }
        }

        // The keyboard action only triggers the button when it is enabled, so the same length rule
        // applies; returning false leaves the action unconsumed.
        binding.fragmentPassword.editText?.setOnEditorActionListener { view, keyCode, keyEvent ->
            if (binding.fragmentContinueButton.isEnabled) {
                binding.fragmentContinueButton.callOnClick()
            }
            false
        }

        binding.fragmentBackArrow.setOnSafeClickListener {
            Navigation.findNavController(it).navigateUp()
        }
    }

    private fun setViewForLogin() {
        binding.fragmentPasswordHeader.setText(R.string.welcome_back)
        binding.fragmentContinueButton.setText(R.string.login)
    }

    private fun setViewForResetPassword() {
        binding.fragmentPasswordHeader.setText(R.string.create_a_new_password)
        binding.fragmentContinueButton.setText(R.string.save_password)
        // The forgot-password text view is reused here as the length hint, and all-caps is turned
        // off so the hint keeps its own case.
        binding.fragmentForgotPassword.setText(R.string.atleast_eight_characters)
        binding.fragmentForgotPassword.isAllCaps = false
    }

    override fun setObservers(view: View) {
        // If the fragment is no longer attached, no observers are started.
        val safeActivity = activity ?: return

        // Each collector runs in its own coroutine so one suspended collection cannot hold up the
        // others; repeatOnLifecycle cancels them below STARTED and restarts them on return.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The binding is passed as a lambda, so the observer reads the current binding
                // each time it uses it instead of capturing it once.
                LoginSharedFlowObserver(this@PasswordFragment) { binding }()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                DranebexTokenObserver(this@PasswordFragment, safeActivity).observe(this)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                ResetPasswordOtpObserver(this@PasswordFragment) { binding }()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // After a successful reset (the token is saved by then), the dashboard opens.
                CodeVerificationObserver(this@PasswordFragment) { binding }()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                TextCodeTokenObserver(this@PasswordFragment, safeActivity).observe(this)
            }
        }
    }

    /**
     * Reads the "actionValue" map from the host activity's intent extras, using the typed
     * getSerializable from API 33 on and a cast before that, and passes it on only when present.
     * The host must be a SeatedBaseActivity for the cast to succeed.
     */
    internal fun fireAppSessionStartEvent() {
        activity?.let {
            it.intent?.let { intent ->
                intent.extras?.let { extra ->
                    val value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        extra.getSerializable(
                            "actionValue",
                            HashMap::class.java
                        )
                    } else {
                        extra.getSerializable("actionValue") as? HashMap<String?, String?>
                    }
                    value?.let { hashmap ->
                        (it as SeatedBaseActivity).sendBranchChannelToBrazeIfRequired(hashmap)
                    }
                }
            }
        }
    }

    private fun setListenersForLogin() {
        // Listeners are attached only while the fragment has a view.
        view?.let {
            binding.fragmentContinueButton.setOnSafeClickListener {
                binding.fragmentContinueButton.isEnabled = false
                hideKeyboard()
                hideError()
                showProgressBar()
                // setPassword returns the view model, so setUniqueId is chained on it; if any part
                // of the resolver chain is null, neither value is set before login runs.
                activity?.applicationContext?.contentResolver?.let { cr ->
                    loginViewModel
                        .setPassword(binding.fragmentPassword.editText?.text.toString())
                        .setUniqueId(Settings.Secure.getString(cr, Settings.Secure.ANDROID_ID))
                }
                // doLogin is not a suspend function; launching it here only defers it to the
                // view's lifecycle scope.
                viewLifecycleOwner.lifecycleScope.launch {
                    doLogin()
                }
            }
            binding.fragmentPassword.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // The button is written only when its state would change, so an empty field
                    // disables it and any character enables it.
                    if (binding.fragmentContinueButton.isEnabled != s!!.isNotEmpty()) {
                        binding.fragmentContinueButton.isEnabled = s.isNotEmpty()
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            binding.fragmentPassword.editText?.setOnEditorActionListener { _, _, _ ->
                if (binding.fragmentContinueButton.isEnabled) {
                    binding.fragmentContinueButton.callOnClick()
                }
                false
            }

            binding.fragmentBackArrow.setOnSafeClickListener {
                Navigation.findNavController(it).navigateUp()
            }
            binding.fragmentForgotPassword.setOnSafeClickListener {
                // Requests a six-digit code for the stored phone number, sending the network
                // operator name; the continue button is disabled while that runs.
                binding.fragmentContinueButton.isEnabled = false
                showProgressBar()
                val tmpTelephonyManager = it.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val tmSIM = tmpTelephonyManager.networkOperatorName
                textCodeViewModel.getSixDigitCode(loginViewModel.getPhoneNumber(), tmSIM)
            }
            binding.fragmentResetPassword.setOnSafeClickListener {
                // Same code request as the forgot-password link, but this path leaves the continue
                // button untouched.
                showProgressBar()
                val tmpTelephonyManager = it.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val tmSIM = tmpTelephonyManager.networkOperatorName
                textCodeViewModel.getSixDigitCode(loginViewModel.getPhoneNumber(), tmSIM)
            }
        }
    }

    /**
     * Swaps the hint for the error message. The reset link appears only when the message is
     * exactly "Password incorrect".
     */
    internal fun showError(t: Throwable) {
        binding.error.text = t.message
        binding.fragmentForgotPassword.visibility = View.INVISIBLE
        binding.error.visibility = View.VISIBLE
        if (t.message == "Password incorrect") {
            binding.fragmentResetPassword.visibility = View.VISIBLE
        }
    }

    /**
     * Restores the default layout: hint visible, error and reset link hidden (INVISIBLE, so layout
     * space is kept).
     */
    private fun hideError() {
        binding.fragmentForgotPassword.visibility = View.VISIBLE
        binding.error.visibility = View.INVISIBLE
        binding.fragmentResetPassword.visibility = View.INVISIBLE
    }

    internal fun doLogin() {
        showProgressBar()
        loginViewModel.login()
    }

    /**
     * Sets up Firebase, Braze and Amplitude, initializes Fidel only when a user id exists, and
     * applies any GLG promo before the activity is replaced.
     */
    internal fun goToDashboard() {
        firebaseUtility.setCurrentUserId()
        brazeUtility.setupBraze()
        setupAmplitudeUserAttributes()
        authViewModel.getUserId()?.let { userId ->
            ThirdPartyIntegrations.initializeFidelSDK(userId)
        }
        applyPromoCodeGlg()
        activity?.let {
            hideKeyboard()
            val intent = Intent(it, DashboardActivity::class.java)
            // NEW_TASK with CLEAR_TOP, and the current intent's extras are copied, so data such as
            // "actionValue" reaches the dashboard before this activity finishes.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            it.intent?.extras?.let  { extras ->
                intent.putExtras(extras)
            }
            it.startActivity(intent)
            it.finish()
        }
    }

    private fun setupAmplitudeUserAttributes() {
        // The application context serves only as an attachment check; the user id comes from the
        // login view model's stored value.
        context?.applicationContext?.let {
            amplitudeUtility.getInstance()?.setUserId(loginViewModel.getPrefUserId())
        }
    }

    /**
     * Opens the text-code screen with type "RESET_PASSWORD" so that screen runs its reset flow;
     * nothing happens if the view is gone.
     */
    internal fun resetPassword() {
        view?.let {
            val bundle = Bundle()
            bundle.putString("type", "RESET_PASSWORD")
            Navigation.findNavController(it).navigate(R.id.action_passwordFragment_to_textCodeFragment, bundle)
        }
    }

    private fun validatePassword(): Boolean {
        // Counts characters, not bytes: seven characters return false and keep the button
        // disabled, while eight return true and enable it.
        if (binding.fragmentPassword.editText!!.text.length >= 8) {
            hideError()
            val string = SpannableString(resources.getString(R.string.password_criteria_met))
            val fcsRed = ForegroundColorSpan(Color.BLACK)
            // Colors only the last two characters of the criteria-met string; for a 20-character
            // string the span covers indices 18 and 19, so the string must have at least two
            // characters.
            string.setSpan(fcsRed, resources.getString(R.string.password_criteria_met).length - 2, resources.getString(R.string.password_criteria_met).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.fragmentForgotPassword.text = string
            binding.fragmentContinueButton.isEnabled = true
            return true
        } else {
            // The hint is rewritten only when it differs, so repeated short input does not keep
            // hiding errors or resetting the button.
            if (binding.fragmentForgotPassword.text != resources.getString(R.string.atleast_eight_characters)) {
                hideError()
                binding.fragmentForgotPassword.text = resources.getString(R.string.atleast_eight_characters)
                binding.fragmentContinueButton.isEnabled = false
            }
        }
        return false
    }

    /**
     * Posts a promo only when "partner" is "google_local_guide" and "~channel" equals "GLG" in any
     * case ("glg" matches); a missing partner becomes the string "null" and never matches.
     */
    private fun applyPromoCodeGlg() {
        activity?.let{ mAppCompat ->
            mAppCompat.intent?.let{ intent->
                intent.extras?.let { mIntentExtras ->
                    val value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        mIntentExtras.getSerializable(
                            "actionValue",
                            HashMap::class.java
                        )
                    } else {
                        mIntentExtras.getSerializable("actionValue") as? HashMap<*, *>
                    }
                    value?.let {
                        if (it["partner"].toString() == "google_local_guide" && (it["~channel"]?.toString()?.equals("GLG", ignoreCase = true) == true)) {
                            promoViewModel.postData(BrazeCMSSplashVM.brazeCMSPromoCode.toString(),it["reference_id"].toString(),BrazeCMSSplashVM.brazeCMSSegment,"google_local_guide")
                        }
                    }

                }
            }
        }

    }

}
