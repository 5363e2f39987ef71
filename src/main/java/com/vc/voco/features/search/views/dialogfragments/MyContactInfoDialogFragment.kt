/*
 * Shows a full-screen dialog where the user reviews their email and phone number and saves a
 * changed email. The Koin-injected view model supplies the starting values, and the save button
 * checks the email before passing only its text to updateUser. The result comes back through the
 * view model's observable, whose observer hides the progress bar shown on save and either confirms
 * in a message dialog or passes the error to doOnError.
 */
package com.vc.voco.features.search.views.dialogfragments

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.telephony.PhoneNumberUtils
import android.util.Patterns
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.ViewDataBinding
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.views.SeatedMessageDialog
import com.vc.voco.features.myaccount.viewmodels.MyContactInfoViewModel
import java.util.Locale
import org.koin.android.ext.android.inject

class MyContactInfoDialogFragment : SeatedBaseDialogFragment<ViewDataBinding>() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The null-safe chain leaves the animation unset if the dialog or its window is missing.
        dialog?.window?.attributes?.windowAnimations =
            R.style.FullScreenDialogStyleEnterFromRightAndExitToRight
    }

    private val viewModel by inject<MyContactInfoViewModel>()

    override fun getLayout(): Int = R.layout.bottom_sheet_my_contact_info

    override fun setUp(view: View, savedInstanceState: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the same style resource whose window animations onActivityCreated also sets on the
        // dialog window.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyleEnterFromRightAndExitToRight)

    }

    override fun getViewModelObject(): MyContactInfoViewModel = viewModel

    override fun initViews(view: View) {
        setView()
    }

    override fun setObservers(view: View) {
        // Each emission ends a save started by the save button, so the progress bar is hidden on
        // success and on failure alike. A non-null error is cast to SeatedNetworkErrorModel, and
        // an error of any other type makes the cast throw.
        viewModel.observable.observe(viewLifecycleOwner) { observable ->
            hideProgressBar()
            if (observable.error == null) {
                showMessageDialog(getString(R.string.contact_info_updated))
            } else {
                doOnError(observable.error as SeatedNetworkErrorModel, null)
            }
        }
    }

    private fun setView() {
        requireView().findViewById<AppCompatEditText>(R.id.editTextEmail).setText(viewModel.email)
        // The phone number is formatted with US rules and prefixed with "+1 ", e.g. "5551234567"
        // becomes "+1 (555) 123-4567". A number that starts with "+" keeps its own code, and a
        // missing number leaves the field empty.
        val phoneNumber = viewModel.phoneNumber.takeIf { it.isNotEmpty() }?.let { number ->
            val formatted = PhoneNumberUtils.formatNumber(number, "US") ?: number
            if (number.startsWith("+")) formatted else "+1 $formatted"
        } ?: ""

        requireView().findViewById<AppCompatEditText>(R.id.editTextPhoneNumber)
            .setText(phoneNumber)
    }

    override fun setListeners(view: View) {
        requireView().findViewById<TextView>(R.id.textViewDone)
            .setOnSafeClickListener { dismissAllowingStateLoss() }
        requireView().findViewById<TextView>(R.id.textViewCancel)
            .setOnSafeClickListener { dismissAllowingStateLoss() }
        requireView().findViewById<Button>(R.id.buttonSaveChanges).setOnSafeClickListener {
            // Nothing is sent when validation fails, because validateEmail has already shown the
            // error text. The phone field's content is not passed to updateUser.
            if (validateEmail()) {
                showProgressBar()
                viewModel.updateUser(requireView().findViewById<AppCompatEditText>(R.id.editTextEmail).text.toString())
            }
        }
        // This watcher reformats the number with US rules as the user types, matching the
        // prefilled value.
        requireView().findViewById<AppCompatEditText>(R.id.editTextPhoneNumber)
            .addTextChangedListener(PhoneNumberFormattingTextWatcher(Locale.US.country))
    }

    private fun validateEmail(): Boolean {
        val emailText = requireView().findViewById<AppCompatEditText>(R.id.editTextEmail).text

        if (emailText!!.isEmpty()) {
            requireView().findViewById<TextView>(R.id.textViewError).text =
                resources.getString(R.string.please_enter_email)
            requireView().findViewById<TextView>(R.id.textViewError).visibility = View.VISIBLE
        } else {
            if (!Patterns.EMAIL_ADDRESS.matcher(requireView().findViewById<AppCompatEditText>(R.id.editTextEmail).text)
                    .matches()
            ) {
                requireView().findViewById<TextView>(R.id.textViewError).text =
                    resources.getString(R.string.please_enter_valid_email)
                requireView().findViewById<TextView>(R.id.textViewError).visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE hides the error but keeps its space, so the layout
                // does not shift.
                requireView().findViewById<TextView>(R.id.textViewError).visibility = View.INVISIBLE
                return true
            }
        }
        return false
    }

    private fun showMessageDialog(message: String) {
        // With no attached activity, the message is dropped.
        activity?.let {
            SeatedMessageDialog.newInstance(
                it,
                R.string.status, message
            ).show()
        }
    }

    companion object {

        fun newInstance(): MyContactInfoDialogFragment =
            MyContactInfoDialogFragment()

        const val TAG = "my_contact_info_bottom_sheet_fragment"
    }

}
