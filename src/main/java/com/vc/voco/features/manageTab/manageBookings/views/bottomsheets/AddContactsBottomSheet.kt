/*
 * Shows a bottom sheet where the user picks device contacts or manually entered numbers to invite
 * as guests to a booking, then texts them and registers them as invitees. setUp copies the
 * booking, the guests-left count and the pending invitees from the arguments into the injected
 * AddContactsViewModel, then checks the contacts permission once the first layout pass runs. The
 * contact list reaches the adapter only through the view model's contactsListFlow, collected while
 * the sheet is at least STARTED. Every check or uncheck goes through onContactCheckedChanged and
 * then updateUI, which updates the view model first and then refreshes both adapters from it.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.Contact
import com.bribenor.data.dto.ContactListStatus
import com.bribenor.data.dto.ReservationInviteeDTO
import com.bribenor.data.dto.SearchBar
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.core.views.SeatedPermissionDisclaimerDialog
import com.vc.voco.databinding.BottomSheetAddContactsBinding
import com.vc.voco.features.manageTab.manageBookings.viewmodels.AddContactsViewModel
import com.vc.voco.features.manageTab.manageBookings.views.adapters.ContactRecyclerViewAdapter
import com.vc.voco.features.manageTab.manageBookings.views.adapters.SelectedContactRecyclerViewAdapter
import com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders.SearchBarViewHolder
import com.vc.voco.features.myaccount.views.bottomsheets.MessageInviteRemoveGuestDialog
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class AddContactsBottomSheet :
    SeatedBottomSheetDialogBindingFragment<BottomSheetAddContactsBinding>(),
    AddContactsViewModel.AddContactsClickListeners {
    private var mLastUIUpdateTime: Long = 0
    private val addContactsViewModel: AddContactsViewModel by inject()
    private val commonEventUtility: CommonEventUtility by inject()

    // Set to trigger the search bar click once the list has scrolled to the top
    private var shouldCallSearchBarClickFunction = false

    // Set when connect contacts requests with no rationale flag, so a denial that still has none
    // (the prompt can no longer be shown) opens the app settings.
    private var openSettingsWhenDenied = false
    /**
     * Registered in a field initializer so the launcher exists before the fragment is created, as
     * the AndroidX result API requires. A result map without READ_CONTACTS counts as a denial.
     */
    private val contactPermissionRequest: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
            val hasPermission = map.getOrDefault(Manifest.permission.READ_CONTACTS, false)
            if (hasPermission) {
                binding.showContactsList = true
                addContactsViewModel.fetchContacts(context)
            } else {
                binding.showContactsList = false
                // Opens settings only if the flag was set before the request and the rationale
                // flag is still false after the denial.
                if (openSettingsWhenDenied && !shouldShowReadContactsRequestPermissionRationale(context as Activity)) {
                    launchPermissionSettings(context as Activity)
                    dismissAllowingStateLoss()
                }
            }
            // Cleared on every result so a later request from the first-layout path never inherits
            // the settings redirect.
            openSettingsWhenDenied = false
        }

    /**
     * Each argument is read on its own, and a missing or mistyped value simply leaves the view
     * model's current value in place.
     */
    override fun setUp() {
        arguments?.let { bundle ->
            val booking: Booking?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                booking = bundle.getSerializable(BOOKING, Booking::class.java)
            else {
                @Suppress("DEPRECATION")
                booking = bundle.getSerializable(BOOKING) as? Booking
            }
            if (booking != null) {
                addContactsViewModel.booking = booking
            }

        }
        arguments?.let { bundle ->
            val numberOfGuestsLeft: Int?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                // Int::class.javaObjectType gives java.lang.Integer. The plain int class would
                // never match the boxed value that newInstance stores with putInt, so the lookup
                // would return null.
                numberOfGuestsLeft =
                    bundle.getSerializable(NUMBER_OF_GUESTS_LEFT, Int::class.javaObjectType)
            else {
                @Suppress("DEPRECATION")
                numberOfGuestsLeft = bundle.getSerializable(NUMBER_OF_GUESTS_LEFT) as? Int
            }
            if (numberOfGuestsLeft != null) {
                addContactsViewModel.setNumOfGuestsLeft(numberOfGuestsLeft)
            }
        }
        arguments?.let { bundle ->
            val pendingInvitees: ArrayList<*>?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                pendingInvitees =
                    bundle.getSerializable(
                        PENDING_LIST,
                        ArrayList::class.java
                    )
            else {
                @Suppress("DEPRECATION")
                pendingInvitees =
                    bundle.getSerializable(PENDING_LIST) as? ArrayList<*>
            }

            // Elements that are not ReservationInviteeDTO are dropped. sortedBy puts invitees with
            // a null name before all named ones.
            if (pendingInvitees != null) {
                addContactsViewModel.pendingGuestList =
                    pendingInvitees.filterIsInstance<ReservationInviteeDTO>().sortedBy { it.name }
            }
        }

        // Waits for the first layout so the permission checks run with the view attached and the
        // context set. The listener removes itself, so this runs only once per view.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (hasReadContactsPermission(context as Activity)) {
                    addContactsViewModel.fetchContacts(context)
                    binding.showContactsList = true
                } else {
                    // If the permission is missing and the rationale flag is false, nothing is
                    // prompted here. Contacts can then only be requested through
                    // onConnectContactsClick.
                    if (shouldShowReadContactsRequestPermissionRationale(context as Activity)) {
                        binding.showContactsList = false
                        showContactsPermissionDisclaimer { contactPermissionRequest.launch(arrayOf(Manifest.permission.READ_CONTACTS)) }
                    }
                }
            }
        })
    }

    override fun initViews(binding: BottomSheetAddContactsBinding) {
        // Completes a deferred search-bar activation. While shouldCallSearchBarClickFunction is
        // set, each scroll event checks whether position 0 is laid out and holds the
        // SearchBarViewHolder. When it does, the listener calls onSearchBarClicked once and clears
        // the flag, so later scrolls do nothing.
        binding.scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (shouldCallSearchBarClickFunction) {
                    val linearLayoutManager =
                        recyclerView.layoutManager as LinearLayoutManager
                    val firstViewItem =
                        linearLayoutManager.findViewByPosition(0)
                    if (firstViewItem != null) {
                        val firstHolder =
                            recyclerView.findContainingViewHolder(
                                linearLayoutManager.findViewByPosition(
                                    0
                                )!!
                            )
                        if (firstHolder is SearchBarViewHolder) {
                            firstHolder.onSearchBarClicked()
                            shouldCallSearchBarClickFunction = false
                        }
                    }
                }
            }
        }
        // Starts with the view model's combined guest list. updateUI replaces its contents after
        // every selection change.
        binding.selectedContactsAdapter = SelectedContactRecyclerViewAdapter(
            addContactsViewModel.getListForAllGuests(), this
        )
        // The adapter starts empty; contactsListFlow fills it.
        binding.contactsAdapter = ContactRecyclerViewAdapter(ArrayList<Any>(), this)
        binding.clickListener = this
        binding.isContinueButtonEnabled = false
        binding.featureTitle = "Invite Guest"
        binding.isRewardSplit = false
        binding.isMaxReached = false
    }

    override fun setObservers() {

        lifecycleScope.launch {
            // Collection stops when the sheet drops below STARTED and restarts from the flow on
            // return, so the adapter is never updated while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                addContactsViewModel.contactsListFlow.collect { contacts ->
                    binding.contactsAdapter?.updateList(contacts)
                }
            }
        }
    }

    /**
     * The selected-contact count is read before markContactChecked runs, so it still includes the
     * contact being unchecked. For example, unchecking with 2 selected gives 2 > 1, so Continue
     * stays enabled with 1 left. Unchecking the last one gives 1 > 1, which is false, so Continue
     * turns off.
     */
    private fun updateUI(contact: Contact, allowSelect: Boolean, position: Int?) {
        binding.isContinueButtonEnabled = allowSelect || addContactsViewModel.getSelectedContacts().size > 1
        contact.status = if (allowSelect) ContactListStatus.NEWLY_SELECTED else ContactListStatus.NOT_SELECTED
        contact.checked = allowSelect
        addContactsViewModel.markContactChecked(allowSelect, contact)
        binding.selectedContactsAdapter?.updateList(addContactsViewModel.getListForAllGuests())
        // A known position refreshes only that row. Without one, the whole contact list is
        // rebound.
        if (position != null && binding.contactsAdapter != null) {
            binding.contactsAdapter?.notifyItemChanged(position)
        } else {
            binding.contactsAdapter?.notifyDataSetChanged()
        }
        // An unchecked contact is also taken out of the manual-entry list, which keeps the counts
        // in logGuestsAddedEvent consistent.
        if (!allowSelect) {
            addContactsViewModel.getNewGuestsSelectedFromManualEntry().remove(contact)
        }
    }

    override
    /**
     * The target state is the opposite of contact.checked. Validity and party-size limits are
     * checked only when selecting, so unchecking always passes these guards.
     */
    fun onContactCheckedChanged(contact: Contact, position: Int?) {
        val allowSelect = !contact.checked
        if (allowSelect && !contact.isValid) {
            showSnackBar(resources.getString(R.string.invalid_number), false)
            return
        }
        if (allowSelect && hasPartySizeReached())
            return
        // While search is active, a visible search bar at position 0 gets onBackClicked. Otherwise
        // the list scrolls to the top, and the scroll listener in initViews calls
        // onSearchBarClicked once the bar is laid out.
        if (binding.searchBarSelected == true) {
            val recyclerView =
                binding.root.findViewById<RecyclerView>(R.id.contactsList)
            val linearLayoutManager =
                recyclerView.layoutManager as LinearLayoutManager
            val firstViewItem = linearLayoutManager.findViewByPosition(0)
            var firstHolder: RecyclerView.ViewHolder? = null
            if (firstViewItem != null)
                firstHolder = recyclerView.findContainingViewHolder(firstViewItem)
            if (firstHolder is SearchBarViewHolder) {
                if (binding.searchBarSelected == true) {
                    firstHolder.onBackClicked()
                }
            } else {
                shouldCallSearchBarClickFunction = true
                binding.smoothScrollToPosition = 0
            }
        }

        // Pending invitees are never toggled directly. A matching pending guest, found by phone
        // number, opens the remove dialog, and updateUI runs only from its callback. With no
        // match, or with no activity, nothing changes.
        if (contact.status == ContactListStatus.PENDING) {
            val pendingGuest = addContactsViewModel.pendingGuestList.find { it.phoneNumber == contact.number }
            if (pendingGuest != null) {
                activity?.let { mContext ->
                    MessageInviteRemoveGuestDialog.newInstance(mContext, pendingGuest.id.toString(), pendingGuest.name.orEmpty()) {
                        updateUI(contact, allowSelect, position)
                    }.show()
                }
            }
            return
        }

        updateUI(contact, allowSelect, position)
    }


    /**
     * Replaces item 0 of the view model's list with a SearchBar whose third argument follows the
     * focus state. Only that row is rebound. The keyboard opens only when focus is gained.
     */
    override fun onSearchFocusChanged(status: Boolean) {
        binding.searchBarSelected = status

        if (!status) {
            binding.hideLargeTitle = false
            val adapterList = addContactsViewModel.getList()
            adapterList[0] =
                SearchBar("Search Contacts", "", false)
            binding.contactsAdapter?.notifyItemChanged(0)
        } else {
            val adapterList = addContactsViewModel.getList()
            adapterList[0] =
                SearchBar("Search Contacts", "", true)
            binding.contactsAdapter?.notifyItemChanged(0)
            SeatedUtils.showKeyboard(context as Activity)
        }
    }

    override fun onCancelClick() {
        dismissAllowingStateLoss()
    }

    override fun onSearchIconClick() {
        shouldCallSearchBarClickFunction = true
        binding.smoothScrollToPosition = 0
    }

    override fun onSearchTextChanged(searchString: String, valueChanged: Boolean) {
        addContactsViewModel.filterSearchContacts(searchString, valueChanged)
    }

    /**
     * Compares for exact equality. For example, with 3 guests left, the limit is hit when exactly
     * 3 contacts are selected, and a snackbar explains it.
     */
    private fun hasPartySizeReached(): Boolean {
        if (addContactsViewModel.getNumOfSelectedContacts() == addContactsViewModel.getNumOfGuestsLeft()) {
            showSnackBar("Party size reached. Cannot add more guests.")
            return true
        }
        return false
    }

    /**
     * Opens the manual-number sheet with this sheet as its listener. That sheet reports back
     * through onContactAdded.
     */
    override fun onAddContactClick() {
        if (hasPartySizeReached())
            return
        (AddOtherNumberBottomSheet.newInstance(this)).show(
            (context as AppCompatActivity).supportFragmentManager,
            "bottom_sheet_add_other_contact"
        )
    }

    /**
     * Re-runs the filter with its default arguments so the added contact appears in the list.
     * Continue is enabled without checking the count.
     */
    override fun onContactAdded(contact: Contact) {
        addContactsViewModel.addItem(contact)
        addContactsViewModel.filterSearchContacts()
        binding.isContinueButtonEnabled = true
    }

    /**
     * The rationale flag is read inside the disclaimer's allow callback, right before the system
     * request, so it reflects the state at that moment.
     */
    override fun onConnectContactsClick() {
        showContactsPermissionDisclaimer {
            // The system prompt is requested first. If it is denied and the rationale flag is
            // false both before and after, the app details settings screen opens, and the sheet closes.
            openSettingsWhenDenied = !shouldShowReadContactsRequestPermissionRationale(context as Activity)
            contactPermissionRequest.launch(
                arrayOf(
                    Manifest.permission.READ_CONTACTS
                )
            )
        }
    }

    override fun onContinueClick() {

        // Recipients and message text load at the same time on IO. The SMS is sent on Main only
        // after both finish, and it is skipped if the activity is gone by then.
        lifecycleScope.launch(Dispatchers.Main) {
            val recipientsDeferred =
                async(Dispatchers.IO) { addContactsViewModel.getSelectedContactsNumbersForSMS() }
            val messageDeferred = async(Dispatchers.IO) { addContactsViewModel.getMessageText() }
            activity?.let {
                SeatedUtils.sendSMSMessage(
                    it,
                    recipientsDeferred.await(),
                    messageDeferred.await()
                )
            }
        }
        // Does not wait for the SMS coroutine. The invitee API call and the event log start right
        // away, and the sheet closes only from the API callback.
        addContactsViewModel.addReservationInviteeApi {
            dismissAllowingStateLoss()
        }
        logGuestsAddedEvent()
    }

    private fun logGuestsAddedEvent() {
        val bookingId = addContactsViewModel.booking.id
        val partySize = addContactsViewModel.booking.partySize
        val newGuestsInManualEntry = addContactsViewModel.getNewGuestsSelectedFromManualEntry()
        // Contacts picked from the device are all selected contacts minus the manual-entry ones.
        // For example, with 5 selected and 2 manual, 3 come from contacts and 5 are reported in
        // total.
        val existingGuestsInManualEntry =
            addContactsViewModel.getSelectedContacts().size - newGuestsInManualEntry.size
        commonEventUtility.logGuestsAddedEvent(
            currentBooking = bookingId.toInt(),
            partySize = partySize.toString(),
            totalGuestsAdded = existingGuestsInManualEntry + newGuestsInManualEntry.size,
            guestsSelectedFromContactsCount = existingGuestsInManualEntry,
            guestsAddedFromManualEntry = newGuestsInManualEntry.size
        )
    }

    /**
     * Runs the callback stored by newInstance before the normal dismiss handling, on every
     * dismissal path including cancel and after the API call.
     */
    override fun onDismiss(dialog: DialogInterface) {
        addContactsViewModel.getDismissCallback()?.invoke()
        super.onDismiss(dialog)
    }

    /**
     * The permission request is never launched directly. It runs only through allowCallback, which
     * is handed to the disclaimer dialog shown in the child fragment manager.
     */
    private fun showContactsPermissionDisclaimer(allowCallback: () -> Unit) {
        SeatedPermissionDisclaimerDialog.getInstance(
            R.string.contacts_permission_disclaimer_guests_invitation,
            allowCallback
        ).show(childFragmentManager, TAG)
    }

    override fun setSecure(): Boolean {
        return true
    }
    override fun getLayout(): Int {
        return R.layout.bottom_sheet_add_contacts
    }

    companion object {
        /**
         * These keys must match the ones setUp reads. A mismatch silently leaves the view model's
         * defaults in place.
         */
        const val BOOKING = "booking"
        const val NUMBER_OF_GUESTS_LEFT = "numberOfGuestsLeft"
        const val PENDING_LIST = "pending_list"
        const val TAG = "bottom_sheet_add_contacts"

        @JvmStatic
        fun hasReadContactsPermission(activity: Activity) = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED

        @JvmStatic
        fun shouldShowReadContactsRequestPermissionRationale(activity: Activity) =
            ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.READ_CONTACTS
            )

        /**
         * Opens this app's own details page in system settings by passing a package URI with the
         * current package name.
         */
        @JvmStatic
        fun launchPermissionSettings(activity: Activity) =
            activity.startActivity(
                Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", activity.packageName, null)
                }
            )

        /**
         * The callback goes onto the view model rather than into the arguments bundle. An empty
         * pending list is replaced with a new ArrayList. A non-empty list is cast to ArrayList, so
         * callers must pass an ArrayList.
         */
        fun newInstance(
            booking: Booking, numberOfGuestLeft: Int, pendingGuestList : List<ReservationInviteeDTO>, callBack: () -> Unit
        ): AddContactsBottomSheet {
            return AddContactsBottomSheet().apply {
                val args = Bundle().apply {
                    putSerializable(BOOKING, booking)
                    putInt(NUMBER_OF_GUESTS_LEFT, numberOfGuestLeft)
                    putSerializable(PENDING_LIST, if (pendingGuestList.isEmpty()) ArrayList<ReservationInviteeDTO>() else pendingGuestList as ArrayList<ReservationInviteeDTO>)
                }
                addContactsViewModel.setDismissCallback(callBack)
                arguments = args
            }
        }
    }
}
