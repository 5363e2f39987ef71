/*
 * A bottom sheet that collects a name and a US-formatted phone number, enables its add button only
 * while the name is non-empty and the number holds exactly 11 digits, and passes a built Contact
 * to the caller's callback. The formatting watcher and the name observer both recompute the button
 * state from the two LiveData fields that the binding reads. setUp builds a layout listener that
 * onResume attaches and onPause removes; it tracks the keyboard height to lift the sheet.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.view.ViewTreeObserver
import androidx.lifecycle.MutableLiveData
import com.bribenor.data.dto.Contact
import com.bribenor.data.dto.ContactListStatus
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseActivity
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.databinding.BottomSheetAddOtherNumberBinding
import com.vc.voco.features.auth.AuthViewModel
import com.vc.voco.features.manageTab.manageBookings.viewmodels.AddContactsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class AddOtherNumberBottomSheet :
    SeatedBottomSheetDialogBindingFragment<BottomSheetAddOtherNumberBinding>(),
    AddContactsViewModel.AddOtherContactClickListener {
    lateinit var callBackListener: AddContactsViewModel.AddContactsClickListeners
    private lateinit var listener: ViewTreeObserver.OnGlobalLayoutListener
    private val authViewModel by viewModel<AuthViewModel>()
    /**
     * Stays true until the first edit inserts the leading "1", and is set back to true whenever
     * the field is cleared, so the next entry gets the prefix again.
     */
    private var isNumberFieldEmpty = true
    /**
     * Makes sure the keyboard is hidden only on the first onDismiss call.
     */
    private var isDismiss = true
    private var isInviteGuest = true

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_add_other_number
    }

    internal val contactNumberLive = MutableLiveData<String>()
    private val contactNameLive = MutableLiveData<String>()

    companion object {
        // callBackListener is lateinit and is set only here, and onAddClick needs it, so instances
        // must be created through this method.
        fun newInstance(callbacks: AddContactsViewModel.AddContactsClickListeners, isInviteGuest: Boolean = true) =
            AddOtherNumberBottomSheet().apply {
                callBackListener = callbacks
                this.isInviteGuest = isInviteGuest
                arguments = Bundle()
            }

        const val TAG = "bottom_sheet_add_other_contact"
    }

    override fun initViews(binding: BottomSheetAddOtherNumberBinding) {
        binding.clickListeners = this
        binding.contactName = contactNameLive
        binding.contactNumber = contactNumberLive
        binding.isButtonEnabled = false
        binding.keyboardVisible = true
        binding.isFromInviteGuest = isInviteGuest

        // setting inital country code
        val countryCodeValue = Locale.US.country

        binding.numberChangedListener = object : PhoneNumberFormattingTextWatcher(countryCodeValue) {
            override fun afterTextChanged(s: Editable?) {
                // On the first input a "1" is put at the front, so typing 5 gives "15" before
                // formatting.
                if (isNumberFieldEmpty) {
                    isNumberFieldEmpty = false
                    s?.insert(0, "1")
                }
                if (s?.isEmpty() == true)
                    isNumberFieldEmpty = true
                // A trailing '-', '(', ')' or space is deleted, so the text never ends in a
                // separator; that delete runs this callback again.
                if (s?.isNotEmpty() == true &&
                    (s.last() == '-' || s.last() == '(' || s.last() == ')' || s.last() == ' ')
                ) {
                    s.delete(
                        s.length - 1, s.length
                    )
                } else {
                    // Caps the number at 11 digits. If there are more, the last character is
                    // dropped; for example "1 555-123-45678" has 12 digits, so the final 8 is
                    // removed.
                    val allowedLength = 11
                    var digits = ""
                    s?.forEach {
                        if (it.isDigit()) {
                            digits += it
                        }
                    }
                    if (digits.length > allowedLength) {
                        s?.delete(
                            s.length - 1, s.length
                        )
                    }
                }
                // The button is enabled only when a name is set and the number has exactly 11
                // digits, such as "1 (555) 123-4567".
                val isValid = s?.isNotEmpty() == true &&
                        !contactNameLive.value.isNullOrEmpty() &&
                        contactNumberLive.value?.filter {
                            it.isDigit()
                        }?.length == 11
                binding.isButtonEnabled = isValid
                super.afterTextChanged(s)
            }
        }
        binding.contactNumber = contactNumberLive
        // Each name change applies the same rule, so the button follows edits in either field.
        contactNameLive.observe(this) {
            val isValid = it.isNotEmpty() && contactNumberLive.value?.filter { it.isDigit() }?.length == 11
            binding.isButtonEnabled = isValid
        }
        binding.editTextName.isCursorVisible = true
        binding.editTextName.requestFocus()
        SeatedUtils.showKeyboard(activity as SeatedBaseActivity)
    }

    override fun setUp() {
        listener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            binding.root.getWindowVisibleDisplayFrame(r)
            val screenHeight = binding.root.height
            // The keyboard height is the root height minus the visible frame. For example, a root
            // of 1800 with 1000 visible gives 800, which is more than 600, a third of the root, so
            // the keyboard counts as shown. The bottom margin is then 800 plus 140.
            val keypadHeight = screenHeight - (r.bottom - r.top)
            binding.keyboardVisible = keypadHeight > (screenHeight / 3)
            binding.marginBottom = keypadHeight + 140
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore): only the shown instance held
        // the listener, so this one closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onResume() {
        val observer = binding.root.viewTreeObserver
        // Attached here and removed in onPause, so the listener runs only while the sheet is
        // resumed. This relies on listener already being set by setUp.
        observer.addOnGlobalLayoutListener(listener)
        super.onResume()
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (isDismiss) {
            SeatedUtils.hideKeyboard(activity as SeatedBaseActivity)
            isDismiss = false
        }
        super.onDismiss(dialog)
    }

    override fun onPause() {
        val observer = binding.root.viewTreeObserver
        observer.removeOnGlobalLayoutListener(listener)
        super.onPause()
    }

    override fun onBackClick() {
        SeatedUtils.hideKeyboardFrom(activity as SeatedBaseActivity, binding.editTextName)
        dismissAllowingStateLoss()
    }

    override fun onAddClick() {
        // Runs of whitespace collapse to a single space and the ends are trimmed; the first
        // character becomes the contact's letter.
        val name = contactNameLive.value?.replace("\\s+".toRegex(), " ")?.trim()?.toString()
        val letter = name?.firstOrNull()
        // Parentheses, dashes and whitespace are stripped, so "1 (555) 123-4567" becomes
        // "15551234567".
        val number = contactNumberLive.value?.replace("[()\\-\\s]".toRegex(), "")
        val contact =
            Contact(
                null, name, letter, number, null, null, "Mobile",
                ContactListStatus.NEWLY_SELECTED, true, true
            )
        // If the number matches the signed-in user's number, a message is shown and the sheet
        // stays open.
        if (authViewModel.getMobileNumber() != contact.number) {
            callBackListener.onContactAdded(contact)
            SeatedUtils.hideKeyboardFrom(activity as SeatedBaseActivity, binding.editTextName)
            dismissAllowingStateLoss()
        } else {
            showSnackBar("You cannot add yourself")
        }
    }

    override fun onEditClick() {
        // Moves the cursor to the end of the number; any exception thrown by setSelection is
        // ignored.
        try {
            contactNumberLive.value?.let { binding.editText.setSelection(it.length) }
        } catch (ex: Exception) {
        }
    }
}
