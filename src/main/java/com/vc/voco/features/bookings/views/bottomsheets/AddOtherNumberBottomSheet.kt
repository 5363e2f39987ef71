package com.vc.voco.features.bookings.views.bottomsheets

import android.graphics.Rect
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.view.ViewTreeObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.vc.voco.R
import com.vc.voco.core.base.viewmodels.BaseViewModel
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.models.Contact
import com.vc.voco.core.models.ContactListStatus
import com.vc.voco.databinding.BottomSheetAddOtherNumberBinding
import com.vc.voco.features.bookings.viewmodels.AddContactsViewModel
import org.koin.android.ext.android.inject
import java.util.Locale

/**
 * -----------------------------------------------------------------------------
 * [AddOtherNumberBottomSheet]
 * -----------------------------------------------------------------------------
 * A slide-up sheet whose purpose is to allow the user to enter a number which isnt in their phone contacts.
 * -----------------------------------------------------------------------------
 */
class AddOtherNumberBottomSheet
    : SeatedBottomSheetDialogBindingFragment<BottomSheetAddOtherNumberBinding>(), AddContactsViewModel.AddOtherContactClickListener,
    com.vc.voco.features.manageTab.manageBookings.viewmodels.AddContactsViewModel.AddOtherContactClickListener {

    // Injected rather than shared with a parent screen; this sheet uses it only to satisfy
    // getViewModel.
    private val baseViewModel by inject<BaseViewModel>()
    
    /**
     * [callBackListener] is an implementation of the `AddContactsClickListeners` interface.
     */
    lateinit var callBackListener: AddContactsViewModel.AddContactsClickListeners
    
    // region ----- Layout Listener -----
    
    /**
     * [listener] is an implementation of the `ViewTreeObserver` for manual keyboard detection.
     */
    private lateinit var listener: ViewTreeObserver.OnGlobalLayoutListener
    
    // endregion
    
    // region ----- Live Data Values -----
    
    /**
     * [contactNumberLive] post the value for phone number.
     */
    private val contactNumberLive = MutableLiveData<String>()
    
    /**
     * [contactNameLive] post the value for contact name.
     */
    internal val contactNameLive = MutableLiveData<String>()
    
    /**
     * [isNumberFieldEmpty] check if the number field is empty.
     */
    internal var isNumberFieldEmpty = true
    
    // endregion

    // region ----- Fragment Configuration -----
    
    /**
     * Returns the injected [BaseViewModel].
     */
    fun getViewModel() = baseViewModel

    override fun getLayout() = R.layout.bottom_sheet_add_other_number
    
    override fun initViews(binding: BottomSheetAddOtherNumberBinding) {
        
        binding.clickListeners = this
        
        // Assign the live data values.
        binding.contactName = contactNameLive
        binding.contactNumber = contactNumberLive
    
        // Disabled button.
        binding.isButtonEnabled = false
    
        // Country specific formatting. Other formatting functionality helps with formatting the phone number.
        // padding a 1 to the number.
        binding.numberChangedListener = object : PhoneNumberFormattingTextWatcher(Locale.US.country) {
            
            // Runs on every edit, including the nested edit the "1" insert below fires, so the
            // checks here must be safe to repeat.
            override fun afterTextChanged(s: Editable?) {
                // Clearing the field lets the next typed digit get the "1" again.
                if(s?.isEmpty() == true) isNumberFieldEmpty = true
                // Insert the 1 after the number has changed on the number field.
                if(s?.length == 1 && isNumberFieldEmpty) {
                    // The flag is set before the insert so the nested callback that insert fires
                    // cannot prepend again. It is reset once the field is emptied.
                    isNumberFieldEmpty = false
                    // Typing "5" into the empty field leaves "15".
                    s.insert(0, "1")
                }
                
                // Enable the button for when the `textValue` has a length.
                binding.isButtonEnabled = (s?.isNotEmpty() == true && contactNameLive.value?.isNotEmpty() == true)
                
                // Called last so the formatter sees the text with the "1" already in front.
                super.afterTextChanged(s)
            }
        }
        
        // Callback for when the value of the text on the name field is changed.
        contactNameLive.observe(this, Observer<String> {
            // If the `contactNameLive` field has a value, enable the button.
            binding.isButtonEnabled =(it.isNotEmpty() && contactNumberLive.value?.isNotEmpty() == true)
        })
    }
    
    override fun setUp() {
        // Must be assigned here before onResume registers it, since listener is lateinit.
        listener = ViewTreeObserver.OnGlobalLayoutListener {
            
            // Get the values for calculating the keyboard height.
            val r = Rect()
            binding.root.getWindowVisibleDisplayFrame(r)
            val height = binding.root.height
            // Root height minus the visible window height. With height 1800 and a visible frame of
            // 1000, diff is 800. That is above 600, so the keyboard counts as visible and
            // marginBottom becomes 940.
            val diff = height - (r.bottom - r.top)
            
            // Try to determine if the keyboard is open. It's not entirely accurate, but neither is it guaranteed that no resizing occurs when opening a keyboard.
            binding.keyboardVisible =  diff > height/3
    
            // Update the bottom padding with the keyboard height.
            binding.marginBottom = 140 + diff
        }
    }
    
    // endregion
    
    // region ----- Lifecycle Methods -----
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore): only the shown instance held
        // the listener, so this one closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onResume() {
        // Added on resume and removed on pause in pairs, so each resume registers the listener
        // once and it never fires while paused.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(listener)
        super.onResume()
    }

    override fun onPause() {
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        super.onPause()
    }
    
    // endregion
    
    // region ----- Button Click Listener -----
    
    /**
     * Implements the custom click listener for the back button.
     */
    override fun onBackClick() {
        dismissAllowingStateLoss()
    }
    
    /**
     * Implements the custom click listener for the add button.
     */
    override fun onAddClick() {
        
        // Prepare the name value.
        val name = contactNameLive.value?.replace("\\s+".toRegex(), " ")?.trim()
        
        // Prepare the phone number.
        val number = contactNumberLive.value?.replace("[()\\-\\s]".toRegex(), "")
        
        // Create the new Contact for local addition.
        val newContact = Contact(
            name = name,
            nameFirstLetter = name?.firstOrNull(),
            number = number,
            type = "Mobile",
            status = ContactListStatus.NEWLY_SELECTED,
            checked = true
        )
        
        // Calls the callBackListener function.
        callBackListener.onContactAdded(newContact)
        
        // Dismiss the bottom sheet.
        dismissAllowingStateLoss()
    }
    
    /**
     * The number field's edit tap (the layout's binding is shared with the manageTab sheet): puts the
     * cursor at the end of the number.
     */
    override fun onEditClick() {
        contactNumberLive.value?.let { binding.editText.setSelection(it.length) }
    }

    // endregion
    
    companion object {
        const val TAG = "bottom_sheet_add_other_contact"
        /**
         * The listener is held as a field, not in the Bundle, so it reaches only this instance;
         * a sheet the system recreates has none, and closes.
         */
        fun newInstance(callbacks: AddContactsViewModel.AddContactsClickListeners) =
            AddOtherNumberBottomSheet().apply {
                callBackListener = callbacks
                // An empty Bundle; the sheet reads nothing from its arguments.
                arguments = Bundle()
            }
    }
}
