/*
 * Shows a full-screen dialog where the user edits the account email, sees the stored phone number
 * and can open account deletion. setView fills both fields from the view model. The email watcher
 * enables saving only while the text differs from emailRecordedBeforeTextChanged, and the save
 * click validates the email before calling updateUser. The view model's observable answers with a
 * Resource: success shows a status dialog and records the saved email, and failure goes to
 * doOnError. Instances come from newInstance, which hands the view model the logout callback that
 * the deletion dialog invokes.
 */
package com.vc.voco.features.myaccount.views.dialogfragments

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseDialogFragment
import com.vc.voco.core.extensions.hide
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.extensions.show
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.views.SeatedMessageDialog
import com.vc.voco.databinding.DialogManageAccountBinding
import com.vc.voco.features.myaccount.viewmodels.ManageAccountViewModel
import com.vc.voco.features.search.views.dialogfragments.DeleteAccountDialogFragment
import org.koin.android.ext.android.inject
import java.util.Locale

class ManageAccountDialogFragment : SeatedBaseDialogFragment<DialogManageAccountBinding>() {

    /**
     * Koin's inject is lazy, so the view model resolves on first access, which newInstance
     * triggers before the fragment is shown.
     */
    private val viewModel: ManageAccountViewModel by inject()
    // Last saved email; the save button is enabled only while the field differs from it
    private var emailRecordedBeforeTextChanged = ""

    override fun getLayout(): Int = R.layout.dialog_manage_account

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyleEnterFromRightAndExitToRight)
        // Recreated by the system (rotation, process restore): only the shown instance's view
        // model held the logout callback, so this one closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun initViews(view: View) {
        dialog?.window?.attributes?.windowAnimations = R.style.FullScreenDialogStyleEnterFromRightAndExitToRight
        setView()
    }

    override fun setObservers(view: View) {
        // Every emission hides the progress bar shown by the save click, including Loading, which
        // does nothing else.
        viewModel.observable.observe(viewLifecycleOwner) { resource: Resource<Boolean> ->
            hideProgressBar()
            when (resource) {
                is Resource.Success -> {
                    showMessageDialog(getString(R.string.contact_info_updated))
                    // Recording the saved text means later edits that return the field to this
                    // value disable the button again.
                    emailRecordedBeforeTextChanged = binding.editTextEmail.text.toString()
                }
                is Resource.Failure -> {
                    // Failures must carry a SeatedNetworkErrorModel for this cast to succeed.
                    doOnError(resource.throwable as SeatedNetworkErrorModel, null)
                }
                is Resource.Loading -> {}
            }
        }
    }

    private fun setView() {
        binding.editTextEmail.setText(viewModel.getEmail())
        // A null email leaves the recorded value empty, matching the empty field, so the field
        // counts as unchanged.
        viewModel.getEmail()?.let { emailRecordedBeforeTextChanged = it }
        // The number is formatted in US style and prefixed with the country code, e.g.
        // "2125551234" becomes "+1 (212) 555-1234". A number that starts with "+" keeps its own
        // code, and a missing number leaves the field empty.
        val formattedPhone = viewModel.getPhoneNumber().takeIf { it.isNotEmpty() }?.let { number ->
            val formatted = PhoneNumberUtils.formatNumber(number, "US") ?: number
            if (number.startsWith("+")) formatted else "+1 $formatted"
        } ?: ""
        binding.editTextPhoneNumber.setText(formattedPhone)
    }

    override fun setListeners(view: View) {
        binding.textViewCancel.setOnSafeClickListener {
            dismissAllowingStateLoss()
        }
        binding.textViewDeleteAccount.setOnSafeClickListener {
            // The lambda reads the callback only when deletion invokes it, so a missing callback
            // is skipped instead of failing.
            openDialogSheet(DeleteAccountDialogFragment.newInstance { viewModel.getForceLogoutCallback()?.invoke() }, DeleteAccountDialogFragment.TAG)
        }
        binding.buttonSaveChanges.setOnSafeClickListener {
            if (validateEmail()) {
                showProgressBar()
                viewModel.updateUser(email = binding.editTextEmail.text.toString())
                // Dimming and disabling the button blocks repeat submissions while the request
                // runs, and only a text change that differs from the saved email re-enables it.
                binding.buttonSaveChanges.alpha = 0.8f
                binding.buttonSaveChanges.isEnabled = false
            }
        }

        // Reformats the phone number as the user types, using US grouping rules.
        binding.editTextPhoneNumber.addTextChangedListener(
            PhoneNumberFormattingTextWatcher(Locale.US.country)
        )

        binding.editTextEmail.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The whole field is compared with the last saved email, so typing a change and
                // then undoing it disables the button again.
                if (binding.editTextEmail.text.toString() == emailRecordedBeforeTextChanged) {
                    binding.buttonSaveChanges.alpha = 0.8f
                    binding.buttonSaveChanges.isEnabled = false
                } else {
                    binding.buttonSaveChanges.alpha = 1.0f
                    binding.buttonSaveChanges.isEnabled = true
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun validateEmail(): Boolean {
        // The empty check runs first, so only non-empty text is matched against the shared regex,
        // and the error label is hidden only when both checks pass.
        if (binding.editTextEmail.text!!.isEmpty()) {
            binding.textViewError.text = resources.getString(R.string.please_enter_email)
            binding.textViewError.show()
            return false
        } else if (!binding.editTextEmail.text!!.matches(SeatedUtils.getEmailValidationRegex())) {
            binding.textViewError.text = resources.getString(R.string.please_enter_valid_email)
            binding.textViewError.show()
            return false
        }

        binding.textViewError.hide()
        return true
    }

    private fun showMessageDialog(message: String) {
        // Skipped when no activity is attached, since the message dialog needs it as its context.
        activity?.let {
            SeatedMessageDialog.newInstance(
                context = it,
                title = R.string.status,
                message = message
            ).show()
        }
    }

    override fun setSecure() = true
    override fun setUp(view: View, savedInstanceState: Bundle?) {}

    companion object {
        const val TAG = "manage_account_dialog_fragment"
        fun newInstance(logOutUser: () -> Unit): ManageAccountDialogFragment {
            val managePaymentMethodDialogFragment = ManageAccountDialogFragment()
            // The logout callback goes to the view model, not to the fragment arguments, so only
            // that view model instance holds it, and a dialog the system recreates closes.
            managePaymentMethodDialogFragment.viewModel.setForceLogoutCallback(logOutUser)
            return managePaymentMethodDialogFragment
        }
    }
}
