/*
 * Collects a new user's first name, last name, email, password and an optional promo or referral
 * code, checks them locally, and hands them to a view model that is shared with the other
 * onboarding screens. initViews fills the fields from details already stored in that view model
 * and builds the disclaimer, and onResume focuses the first field whose stored value is still
 * empty. The submit button runs the local checks, saves the profile, and starts sign-up only when
 * a phone number is already held. The result comes back through signUpSharedFlow: success sets up
 * user tracking and moves to city selection, and failure brings the button back and shows the
 * error.
 */
package com.vc.voco.features.onboarding.views

import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import com.google.android.material.textfield.TextInputLayout
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.ThirdPartyIntegrations
import com.vc.voco.core.base.views.SeatedBaseActivity
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.extensions.focusAndShowKeyboard
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.extensions.trimmedText
import com.vc.voco.core.models.legacy.BrazeCMSSplashVM
import com.vc.voco.core.models.legacy.BrazeCMSType
import com.vc.voco.core.session.Session
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeUtility
import com.vc.voco.core.utils.brazeUtility.BrazeUtility
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.core.utils.firebaseUtility.FirebaseUtility
import com.vc.voco.databinding.FragmentSignupUserInfoBinding
import com.vc.voco.features.auth.AuthViewModel
import com.vc.voco.features.onboarding.viewmodels.SignUpViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignUpUserInfoFragment : SeatedBaseFragment<FragmentSignupUserInfoBinding>() {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so the sign-up details and phone
     * number entered on earlier onboarding screens are read from the same instance here.
     */
    internal val viewModel: SignUpViewModel by sharedViewModel()
    /**
     * Scoped to this fragment only; used for the user id after sign-up and to choose which
     * environment's disclaimer URLs to use.
     */
    internal val authViewModel: AuthViewModel by viewModel()

    internal val brazeUtility: BrazeUtility by inject()
    internal val firebaseUtility: FirebaseUtility by inject()
    internal val commonEventUtility: CommonEventUtility by inject()
    private val amplitudeUtility: AmplitudeUtility by inject()

    override fun getLayout(): Int = R.layout.fragment_signup_user_info

    override fun setUp(view: View, savedInstanceState: Bundle?) = Unit

    override fun setSecure(): Boolean = true

    override fun initViews(view: View) {
        setInputValues()
        commonEventUtility.logSignUpFormScreenView()
    }


    /**
     * Copies only non-empty stored values into the fields, so returning to this screen keeps what
     * was typed before without overwriting anything with blanks.
     */
    private fun setInputValues() {
        if (viewModel.fetchSignUpDetails().account.firstName != "") {
            binding.fragmentSignupFirstName.editText
                ?.setText(viewModel.fetchSignUpDetails().account.firstName)
        }
        if (viewModel.fetchSignUpDetails().account.lastName != "") {
            binding.fragmentSignupLastName.editText?.
                setText(viewModel.fetchSignUpDetails().account.lastName)
        }
        if (viewModel.fetchSignUpDetails().account.email.email != "") {
            binding.fragmentSignupEmail.editText?.
            setText(viewModel.fetchSignUpDetails().account.email.email)
        }

        // When a promo code is already held, or the CMS type is glg, the promo field is filled and
        // hidden rather than shown for editing.
        if (viewModel.fetchSignUpPromoCode() != ""
            || BrazeCMSSplashVM.brazeCMSType == BrazeCMSType.glg
        ) {
            if (Session.signUpPromo.isNotEmpty())
                Session.isPromoValid = true
            else Session.isPromoValid = false
            binding.fragmentSignupPromoReferral.setText(viewModel.fetchSignUpPromoCode())
            binding.fragmentSignupPromoReferral.visibility = View.GONE
        } else {
            binding.fragmentSignupPromoReferral.visibility = View.VISIBLE
        }

        // The three lists are index-aligned with the five text parts: the flag list marks with 1
        // the two link parts (indices 1 and 3), and the URL list has entries only at those same
        // indices.
        binding.tvDisclaimer.text = SeatedUtils.makeSpannableText(
            arrayListOf(
                "By clicking SIGN UP,  you agree to Acme’s ",
                "Terms of Use",
                " and ",
                "Privacy Policy.",
                "\nYou also agree to receive SMS messages from Acme that may be sent " +
                    "automatically. Text & data rates may apply. Text STOP to unsubscribe."
            ),
            arrayListOf(0, 1, 0, 1, 0),
            arrayListOf(1.0f, 1.0f, 1.0f, 1.0f, 1.0f),
            getListOfTextClickUrls()
        )
        // Without LinkMovementMethod the TextView would not pass taps to the clickable spans, so
        // the two links would not open.
        binding.tvDisclaimer
            .movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onResume() {
        super.onResume()
        // Checks the stored details rather than the field contents, in the fixed order first name,
        // last name, email, and picks the first one that is empty; if all three are filled, no
        // field is focused.
        val etToFocus: EditText? = when {
            viewModel.fetchSignUpDetails().account.firstName == "" -> {
                binding.fragmentSignupFirstName.editText
            }
            viewModel.fetchSignUpDetails().account.lastName == "" -> {
                binding.fragmentSignupLastName.editText
            }
            viewModel.fetchSignUpDetails().account.email.email == "" -> {
                binding.fragmentSignupEmail.editText
            }
            else -> null
        }

        etToFocus?.focusAndShowKeyboard()
    }

    /**
     * Both collectors run only while the view is at least STARTED; repeatOnLifecycle cancels them
     * on stop and restarts them on start, so no UI is touched while the fragment is in the
     * background.
     */
    override fun setObservers(view: View) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels the handling of an earlier result if a newer one arrives.
                // The progress bar is hidden for every emission, including Loading.
                viewModel.signUpSharedFlow.collectLatest {
                    var error: String? = null
                    hideProgressBar()
                    when (it) {
                        is Resource.Loading -> {
                            //Do nothing Handled by progress
                        }
                        is Resource.Success -> {
                            hideKeyboard()
                            firebaseUtility.setCurrentUserId()
                            commonEventUtility.logNewUserSignUp()
                            brazeUtility.setupBraze()
                            setupAmplitudeUserAttributes()
                            // The external SDK is started only when the auth view model returns a
                            // non-null user id.
                            authViewModel.getUserId()?.let { userId ->
                                ThirdPartyIntegrations.initializeFidelSDK(userId)
                            }
                            // The session flag and the first-login flag are updated after navigate
                            // is called, so any code that runs during the navigation still sees
                            // their old values.
                            Navigation.findNavController(view).navigate(
                                R.id.action_userInfoFragment_to_selectCityFragment
                            )
                            Session.isCurrentSessionStateSignup = true
                            viewModel.setIsFirstEverLoginParameter(false)
                        }
                        is Resource.Failure -> {
                            val errorCode = (it.throwable as SeatedNetworkErrorModel).statusCode
                            // Status code 110001 is the only failure that clears the promo-valid
                            // flag; every failure brings the button back, since it was made
                            // INVISIBLE on submit.
                            if (errorCode == 110001) {
                                Session.isPromoValid = false
                            }
                            binding.fragmentSignupButton.visibility = View.VISIBLE
                            doOnError(it.throwable as SeatedNetworkErrorModel, null)
                            error = it.throwable.message
                        }
                        else -> {
                            // Do Nothing
                        }
                    }
                    // Runs for every emission: error stays null on Loading and Success and holds
                    // the throwable's message on Failure.
                    commonEventUtility.logSignUpButtonClick(error)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // An empty token is ignored; any other token is passed to the host activity's
                // login, which requires the host to be a SeatedBaseActivity.
                viewModel.dranebexTokenSharedFlow.collectLatest {
                    if (it.isNotEmpty()) {
                        (activity as SeatedBaseActivity).loginDranebex(it)
                    }
                }
            }
        }
    }

    internal fun setupAmplitudeUserAttributes() {
        context?.applicationContext?.let {
            amplitudeUtility.getInstance()?.setUserId(viewModel.getPrefUserId())
        }
    }

    /**
     * Takes the list apart: it removes the last entry from the caller's list and then joins the
     * rest. For example, ["a", "b", "c"] gives "a, b and c", one entry is returned as it is, and
     * an empty list gives "".
     */
    private fun generateLocalValidationErrorMessage(errorParts: MutableList<String>): String {
        return if (errorParts.size > 1) {
            val lastPart = errorParts.removeAt(errorParts.lastIndex)
            errorParts.joinToString(", ") + " and " + lastPart
        } else if (errorParts.size > 0) {
            errorParts.first()
        } else ""
    }

    /**
     * All checks run, even after one fails, so that every field shows its message at the same
     * time; only the combined result decides whether sign-up goes ahead.
     */
    private fun isSignUpValid(): Boolean {
        val arrayList = ArrayList<String>()
        val (first, errorPart) = validateName(binding.fragmentSignupFirstName)
        // The fragment from validateName is appended to "First"/"Last" to form messages such as
        // "First name is required".
        arrayList.add("First $errorPart")
        var isValid = first
        val (last, errorPart2) = validateName(binding.fragmentSignupLastName, false)
        arrayList.add("Last $errorPart2")

        isValid = isValid and last

        val (email, errorPart3) = validateEmail()
        arrayList.add(errorPart3)
        isValid = isValid and email

        // The password is checked only while its field is visible. Unlike validatePassword, a
        // failure here also turns on the error state and sets the layout's error text.
        if (binding.fragmentSignupPassword.visibility == View.VISIBLE) {
            if (binding.fragmentSignupPassword.editText!!.text.length < 8) {
                binding.fragmentSignupPassword.isErrorEnabled = true
                binding.fragmentSignupPassword.error =
                    resources.getString(R.string.atleast_eight_characters)
                arrayList.add("Password should be at least 8 characters long")
                isValid = false
            }
        }

        // A local failure is logged as a sign-up click with the joined message; a successful
        // result is logged later by the sign-up flow observer.
        if (!isValid) {
            commonEventUtility.logSignUpButtonClick(generateLocalValidationErrorMessage(arrayList))
        }

        return isValid
    }

    override fun setListeners(view: View) {
        // Names and email are checked when their field loses focus, while the password is checked
        // on every keystroke so its helper text updates as the user types.
        binding.fragmentSignupFirstName.editText?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                validateName(binding.fragmentSignupFirstName)
            }
        }

        binding.fragmentSignupLastName.editText?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                validateName(binding.fragmentSignupLastName, false)
            }
        }

        binding.fragmentSignupEmail.editText?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                validateEmail()
            }
        }

        binding.fragmentSignupPassword.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Do Nothing
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do Nothing
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                validatePassword()
            }
        })

        // The profile is saved only when the content resolver is available, and it carries the
        // device's Settings.Secure.ANDROID_ID value.
        binding.fragmentSignupButton.setOnSafeClickListener {
            if (isSignUpValid()) {
                activity?.applicationContext?.contentResolver?.let { contentResolver ->
                    viewModel.setProfile(
                        binding.fragmentSignupFirstName
                            .editText?.text.toString(),
                        binding.fragmentSignupLastName.editText?.text.toString(),
                        binding.fragmentSignupEmail.editText?.text.toString(),
                        binding.fragmentSignupPassword.editText?.text.toString(),
                        binding.fragmentSignupPromoReferral.text.toString(),
                        Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                    )
                }
                // A non-empty promo code is taken as valid for now; an empty visible field marks
                // it invalid, and an empty hidden field leaves the flag as it was.
                if (binding.fragmentSignupPromoReferral.text.toString()
                        .isNotEmpty()
                ) {
                    Session.isPromoValid = true
                } else if (binding.fragmentSignupPromoReferral.visibility == View.VISIBLE) {
                    Session.isPromoValid = false
                }
                // Sign-up needs a phone number already held on the shared view model; if it is
                // blank, the user is sent back to the phone number screen instead.
                if (viewModel.userInfo.account.phoneNumber.phoneNumber?.isNotBlank() == true) {
                    viewModel.trySignUp()
                    // INVISIBLE rather than GONE keeps the button's space in the layout while the
                    // progress bar is shown.
                    binding.fragmentSignupButton.visibility = View.INVISIBLE
                    showProgressBar()
                } else {
                    showErrorAndNavigateToPhoneNumberScreen(view)
                }
            }
        }
    }

    private fun showErrorAndNavigateToPhoneNumberScreen(
        view: View
    ) {
        // Navigation takes place in the callback given to doOnError, after the error has been
        // shown.
        doOnError(
            SeatedNetworkErrorModel(
                0,
                "Opps! We lost your phone number, please enter " +
                    "your phone number again. Thanks"
            )
        ) {
            Navigation.findNavController(view)
                .navigate(
                    R.id.action_userInfoFragment_to_loginPhoneNumber
                )
        }
    }

    /**
     * The trimmed value is written back into the field, so the field itself loses its surrounding
     * spaces. For example, "  A " becomes "A", whose length of 1 gives the restriction message.
     */
    private fun validateName(
        etParent: TextInputLayout,
        isFirstName: Boolean = true
    ): Pair<Boolean, String> {
        val value =
            etParent.editText!!.trimmedText
        etParent.editText!!.text = Editable.Factory.getInstance().newEditable(value)
        return when {
            value.isEmpty() -> {
                etParent.helperText = if (isFirstName) {
                    resources.getString(R.string.first_name_required)
                } else {
                    resources.getString(R.string.last_name_required)
                }
                // The second value is a sentence fragment that isSignUpValid prefixes with "First"
                // or "Last".
                false to "name is required"
            }
            value.length < 2 -> {
                etParent.helperText = if (isFirstName) {
                    resources.getString(R.string.first_name_restriction)
                } else {
                    resources.getString(R.string.last_name_restriction)
                }
                false to "name should be at least 2 characters"
            }
            else -> {
                // A single space replaces the helper text rather than clearing it.
                etParent.helperText = " "
                true to " "
            }
        }
    }

    /**
     * Unlike the name check, this does not trim, so a leading or trailing space has to pass the
     * regex from SeatedUtils.
     */
    private fun validateEmail(): Pair<Boolean, String> {
        return when {
            binding.fragmentSignupEmail.editText!!.text.isEmpty() -> {
                binding.fragmentSignupEmail.helperText =
                    resources.getString(R.string.please_enter_email)
                false to "Email is required"
            }
            !binding.fragmentSignupEmail.editText!!.text.matches(SeatedUtils.getEmailValidationRegex()) -> {
                binding.fragmentSignupEmail.helperText =
                    resources.getString(R.string.please_enter_valid_email)
                false to "Email is not valid"
            }
            else -> {
                binding.fragmentSignupEmail.helperText = " "
                true to " "
            }
        }
    }

    /**
     * The return value is unused by the listener; only the helper text it sets matters there.
     */
    private fun validatePassword(): Pair<Boolean, String> {
        return if (binding.fragmentSignupPassword.editText!!.text.length >= 8) {
            val spannable = SpannableString(resources.getString(R.string.password_criteria_met))
            // Colors only the last two characters of the criteria-met string black; the span range
            // is worked out from that string's length.
            spannable.setSpan(
                ForegroundColorSpan(Color.BLACK),
                resources.getString(R.string.password_criteria_met).length - 2,
                resources.getString(R.string.password_criteria_met).length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.fragmentSignupPassword.helperText = spannable
            true to " "
        } else {
            // The helper text is set again only when it differs from the current text, so repeated
            // short input does not rebuild it on every keystroke.
            if (binding.fragmentSignupPassword.helperText != resources.getString(R.string.atleast_eight_characters)) {
                binding.fragmentSignupPassword.helperText =
                    resources.getString(R.string.atleast_eight_characters)
            }
            false to "Password should be at least 8 characters long"
        }
    }

    private fun getListOfTextClickUrls():
        ArrayList<String?> {
        // UAT and staging builds both use the staging URLs; any other build uses production. The
        // null entries match the three plain text parts.
        return if (authViewModel.isUAT() || authViewModel.isStaging()) {
            arrayListOf(
                null,
                "https://staging.acmeapp.example/user-terms",
                null,
                "https://staging.acmeapp.example/privacy",
                null
            )
        } else {
            arrayListOf(
                null,
                "https://acmeapp.example/user-terms",
                null,
                "https://acmeapp.example/privacy",
                null
            )
        }
    }
}
