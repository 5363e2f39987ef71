/*
 * Lets the user pick guests for a booking from their phone contacts or numbers typed in by hand,
 * then texts them an invite and registers them on the reservation. A lazily injected
 * AddContactsViewModel holds all list and selection state. This sheet asks for the contacts
 * permission, turns adapter callbacks into view-model updates, and keeps the selected-guests strip
 * and the Continue button in step with it. Each contact toggle is checked against the remaining
 * party size. A toggle on a pending invitee first goes through a remove-guest dialog. Continue
 * starts an SMS intent, calls the invitee API with dismissal as its callback, and logs an
 * analytics event.
 */
package com.vc.voco.features.bookings.views.bottomsheets

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.models.Booking
import com.vc.voco.core.models.Contact
import com.vc.voco.core.models.ContactListStatus
import com.vc.voco.core.models.ReservationInviteeDTO
import com.vc.voco.core.models.SearchBar
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeUtility
import com.vc.voco.databinding.BottomSheetAddContactsBinding
import com.vc.voco.features.bookings.viewmodels.AddContactsViewModel
import com.vc.voco.features.bookings.views.adapters.ContactRecyclerViewAdapter
import com.vc.voco.features.bookings.views.adapters.SelectedContactRecyclerViewAdapter
import com.vc.voco.features.bookings.views.adapters.viewholders.SearchBarViewHolder
import com.vc.voco.features.myaccount.views.bottomsheets.MessageInviteRemoveGuestDialog
import org.koin.android.ext.android.inject

/**
 * Booking and guest count travel in the arguments Bundle; the pending list and callback are held
 * only by this instance, so a recreated sheet closes.
 */
class AddContactsBottomSheet(
    private val pendingGuestList: List<ReservationInviteeDTO> = emptyList(),
    private val callBack: () -> Unit = {}
) :
    SeatedBottomSheetDialogBindingFragment<BottomSheetAddContactsBinding>(),
    AddContactsViewModel.AddContactsClickListeners {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore): only the shown instance held
        // the pending list and callback, so this one closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    companion object {
        const val TAG = "bottom_sheet_add_contacts"
        const val BOOKING = "booking"
        const val NUMBER_OF_GUESTS_LEFT = "numberOfGuestsLeft"

        /**
         * Matched in onRequestPermissionsResult to tell this sheet's own contacts request apart
         * from others.
         */
        private const val READ_CONTACTS_REQUEST_CODE = 100

        @JvmStatic fun hasReadContactsPermission(activity: Activity): Boolean = ContextCompat
            .checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) ==
                PackageManager.PERMISSION_GRANTED

        /**
         * Gets whether the user should be shown a rationale for requesting the contacts permission.
         *
         * @param activity The activity that requires the permission.
         * @return `true` if a rationale for requesting the permission should be shown, or `false` otherwise.
         */
        @JvmStatic fun shouldShowReadContactsRequestPermissionRationale(activity: Activity): Boolean = ActivityCompat
            .shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_CONTACTS)

        /**
         * Opens the system details page for this app, found by a "package:" URI built from the
         * activity's package name, so the user can grant the permission there.
         */
        @JvmStatic fun launchPermissionSettings(activity: Activity) {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val packageName = activity.packageName
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            activity.startActivity(intent)
        }

        /**
         * setUp casts both Bundle entries to non-null types, so a sheet shown without them throws
         * there; this builder fills both and passes the list and callback through the constructor.
         */
        fun newInstance(
            booking: Booking,
            numberOfGuestLeft: Int,
            pendingGuestList: List<ReservationInviteeDTO>,
            callBack: () -> Unit
        ): AddContactsBottomSheet {
            val bundle = Bundle()
            bundle.putSerializable(BOOKING, booking)
            bundle.putInt(NUMBER_OF_GUESTS_LEFT, numberOfGuestLeft)
            val bottomSheet = AddContactsBottomSheet(pendingGuestList, callBack)
            bottomSheet.arguments = bundle
            return bottomSheet
        }
    }

    // Returns the same injected instance the sheet itself uses.
    fun getViewModel(): AddContactsViewModel = addContactsViewModel

    // Runs with the arguments from newInstance. The pending list is sorted by name before the view
    // model gets it. If the permission is already granted, contacts load at once; otherwise the
    // list stays hidden until onRequestPermissionsResult.
    override fun setUp() {
        addContactsViewModel.booking = arguments?.getSerializable(BOOKING) as Booking
        addContactsViewModel.numOfGuestsLeft = arguments?.getSerializable(NUMBER_OF_GUESTS_LEFT) as Int

        addContactsViewModel.pendingGuestList = pendingGuestList.sortedBy {
            it.name
        }
        val act = context
        if (hasReadContactsPermission(act as Activity)) {
            addContactsViewModel.fetchContacts(act)
            binding.showContactsList = true
        } else {
            binding.showContactsList = false
            requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), READ_CONTACTS_REQUEST_CODE)
        }
    }

    // Time in elapsedRealtime of the last large-title toggle; starting at 0 lets the first toggle
    // through.
    private var mLastUIUpdateTime: Long = 0
    // Set when a scroll to the top is requested so the search bar can be toggled once scrolling
    // settles; cleared only after the search bar's holder is found.
    private var shouldCallSearchBarClickFunction = false

    override fun initViews(binding: BottomSheetAddContactsBinding) {
        binding.scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstPosition: Int = layoutManager.findFirstVisibleItemPosition()
                // Acts only when the title state would flip, and at most once per 1000 ms. A flip
                // at 5000 ms followed by one at 5400 ms drops the second; it is applied on a later
                // onScrolled once a full second has passed.
                if (binding.hideLargeTitle != (firstPosition != 0)) {
                    if (SystemClock.elapsedRealtime() - mLastUIUpdateTime < 1000) {
                        return
                    }
                    mLastUIUpdateTime = SystemClock.elapsedRealtime()
                    binding.hideLargeTitle = firstPosition != 0
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val firstPosition: Int = layoutManager.findFirstVisibleItemPosition()
                        // Completes a deferred search-bar action: row 0 must be laid out to reach
                        // its SearchBarViewHolder. It closes search if the bar is selected and
                        // opens it otherwise.
                        if (firstPosition == 0 && shouldCallSearchBarClickFunction) {
                            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                            val firstVisibleItemView = layoutManager.findViewByPosition(0)

                            val holder = if (firstVisibleItemView != null) {
                                recyclerView.findContainingViewHolder(firstVisibleItemView)
                            } else {
                                null
                            }
                            if (holder is SearchBarViewHolder) {
                                if (binding.searchBarSelected == true)
                                    holder.onBackClicked()
                                else holder.onSearchBarClicked()
                                shouldCallSearchBarClickFunction = false
                            }
                        }
                    }
                }
            }

        }
        // The contacts adapter starts empty and is filled by the contactsList observer; Continue
        // stays off until something is selected.
        binding.selectedContactsAdapter = SelectedContactRecyclerViewAdapter(
            addContactsViewModel.getListForAllGuests(),
            this
        )
        binding.contactsAdapter = ContactRecyclerViewAdapter(
            arrayListOf<Any>(),
            this
        )
        binding.clickListener = this
        binding.isContinueButtonEnabled = false
    }

    override fun getLayout(): Int = R.layout.bottom_sheet_add_contacts

    // Re-checks the permission directly instead of reading grantResults, and fetches contacts only
    // when it is now granted.
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == READ_CONTACTS_REQUEST_CODE) {
            val act = context
            if (!hasReadContactsPermission(act as Activity))
                binding.showContactsList = false
            else {
                binding.showContactsList = true
                addContactsViewModel.fetchContacts(act)
            }
        }
    }

    override fun setObservers() {
        // Each emission refreshes both adapters from the view model and enables Continue only when
        // at least one contact is selected.
        addContactsViewModel.contactsList.observe(this) {
            binding.contactsAdapter?.updateList(it.value ?: arrayListOf<Any>())
            binding.selectedContactsAdapter?.updateList(addContactsViewModel.getListForAllGuests())
            binding.isContinueButtonEnabled = addContactsViewModel.getSelectedContacts().isNotEmpty()
        }
    }

    private fun updateUI(contact: Contact, shouldMarkAsChecked: Boolean, position: Int?) {
        // This runs before markContactChecked updates the view model. So when unchecking, Continue
        // stays enabled only if more than one contact was selected beforehand.
        binding.isContinueButtonEnabled = shouldMarkAsChecked || addContactsViewModel.getSelectedContacts().size > 1
        contact.status =
            if (shouldMarkAsChecked) ContactListStatus.NEWLY_SELECTED
            else ContactListStatus.NOT_SELECTED
        contact.checked = shouldMarkAsChecked
        addContactsViewModel.markContactChecked(shouldMarkAsChecked, contact)
        binding.selectedContactsAdapter?.updateList(addContactsViewModel.getListForAllGuests())
        // With a known row, only that item is redrawn; a null position redraws the whole list.
        if (position != null) {
            binding.contactsAdapter?.notifyItemChanged(position)
        } else {
            binding.contactsAdapter?.notifyDataSetChanged()
        }
        // Keeps the manual-entry list limited to still-selected guests, because
        // logGuestsAddedEvent subtracts its size from the selected count.
        if (!shouldMarkAsChecked) {
            addContactsViewModel.newGuestsSelectedFromManualEntry.remove(contact)
        }
    }

    override fun onContactCheckedChanged(contact: Contact, position: Int?) {
        val shouldMarkAsChecked = !contact.checked

        // The party-size limit applies only when adding; unchecking is always allowed through.
        if (shouldMarkAsChecked && hasPartySizeReached())
            return

        // Selecting a contact while searching closes search. If the search bar row is on screen,
        // its holder is closed directly; otherwise the list scrolls to the top and
        // onScrollStateChanged finishes the job.
        if (binding.searchBarSelected == true) {
            val recyclerView = binding.root.findViewById<RecyclerView>(R.id.contactsList)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisibleItemView = layoutManager.findViewByPosition(0)

            val holder = if (firstVisibleItemView != null) {
                recyclerView.findContainingViewHolder(firstVisibleItemView)
            } else {
                null
            }
            if (holder is SearchBarViewHolder) {
                if (binding.searchBarSelected == true)
                    holder.onBackClicked()
            } else {
                shouldCallSearchBarClickFunction = true
                binding.smoothScrollToPosition = 0
            }
        }

        // Pending invitees are matched to this contact by phone number. With no match, nothing
        // changes; with a match, the selection change waits for confirmation in the remove-guest
        // dialog.
        if (contact.status == ContactListStatus.PENDING) {
            val pendingRemoveGuest = pendingGuestList.firstOrNull {
                it.phoneNumber == contact.number
            } ?: return
            activity?.let {
                val messageInviteRemoveGuestDialog = MessageInviteRemoveGuestDialog.newInstance(
                    it,
                    pendingRemoveGuest.id.toString(),
                    pendingRemoveGuest.name.orEmpty()
                ) {
                    updateUI(contact, shouldMarkAsChecked, position)
                }
                messageInviteRemoveGuestDialog.show()
            }
        } else {
            updateUI(contact, shouldMarkAsChecked, position)
        }
    }

    override fun onSearchFocusChanged(focus: Boolean) {
        binding.searchBarSelected = focus
        if (!focus) {
            binding.hideLargeTitle = false
            // Row 0 of the view model's list is always the search bar; it is replaced with a
            // SearchBar carrying the new focus flag and redrawn alone.
            addContactsViewModel.list[0] = SearchBar(
                "Search Contacts",
                "",
                false
            )
            binding.contactsAdapter?.notifyItemChanged(0)
        } else {
            addContactsViewModel.list[0] = SearchBar(
                "Search Contacts",
                "",
                true
            )
            binding.contactsAdapter?.notifyItemChanged(0)
            SeatedUtils.showKeyboard(context as Activity)
        }
    }

    override fun onCancelClick() {
        dismissAllowingStateLoss()
    }

    // Scrolls to the top and lets onScrollStateChanged open or close the search bar once it is
    // visible.
    override fun onSearchIconClick() {
        shouldCallSearchBarClickFunction = true
        binding.smoothScrollToPosition = 0
    }

    override fun onSearchTextChanged(searchString: String, isSelected: Boolean) {
        addContactsViewModel.filterSearchContacts(searchString, isSelected)
    }

    private fun hasPartySizeReached(): Boolean {
        // The selected count is compared with numOfGuestsLeft by equality; when they match, a
        // snackbar is shown as a side effect.
        if (addContactsViewModel.getNumOfSelectedContacts() == addContactsViewModel.numOfGuestsLeft) {
            showSnackBar("Party size reached. Cannot add more guests.")
            return true
        }
        return false
    }

    override fun onAddContactClick() {
        // Manual entry is blocked by the same party-size limit as contact selection. The
        // other-number sheet reports back through this sheet as its listener.
        if (hasPartySizeReached()) return

        val addOtherNumberBottomSheet = AddOtherNumberBottomSheet.newInstance(this)
        addOtherNumberBottomSheet.show(
            (context as AppCompatActivity).supportFragmentManager,
            "bottom_sheet_add_other_contact"
        )
    }

    // A hand-entered contact is added to the view model and the filter is re-run with its default
    // arguments so it shows up; Continue is enabled straight away.
    override fun onContactAdded(contact: Contact) {
        addContactsViewModel.addItem(contact)
        addContactsViewModel.filterSearchContacts()
        binding.isContinueButtonEnabled = true
    }

    override fun onConnectContactsClick() {
        // When the platform would not show a rationale, as after a permanent denial, a new request
        // would not prompt the user. So the app settings page is opened and this sheet closes.
        if (!shouldShowReadContactsRequestPermissionRationale(context as Activity)) {
            launchPermissionSettings(context as Activity)
            dismissAllowingStateLoss()
        } else
            requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), READ_CONTACTS_REQUEST_CODE)
    }

    private fun sendMessage() {
        val number = addContactsViewModel.getSelectedContactsNumbersForSMS()

        val smsIntent = Intent(Intent.ACTION_VIEW)
        // All selected numbers go both into the smsto URI and into the "address" extra, with the
        // invite text as "sms_body".
        smsIntent.data = Uri.parse("smsto:$number")
        smsIntent.putExtra("address", number)
        smsIntent.putExtra("sms_body", addContactsViewModel.getMessageText())
        smsIntent.putExtra("exit_on_sent", true)
        try {
            startActivity(smsIntent)
        } catch (e: ActivityNotFoundException) {
            // No SMS app is installed; the invitee call still proceeds.
        }
    }

    override fun onContinueClick() {
        // The SMS intent starts first. The API call dismisses the sheet only through its callback,
        // while the analytics event is logged right away from the current selection.
        sendMessage()
        addContactsViewModel.addReservationInviteeApi(::dismissAllowingStateLoss)
        logGuestsAddedEvent()
    }

    private val addContactsViewModel by inject<AddContactsViewModel>()
    private val amplitudeUtility by inject<AmplitudeUtility>()

    private fun logGuestsAddedEvent() {
        val reservationId = addContactsViewModel.booking.id.toInt()
        val partySize = addContactsViewModel.booking.partySize.toString()
        val numOfManualAdditions = addContactsViewModel.newGuestsSelectedFromManualEntry.size
        // Manual entries are counted among the selected contacts, so they are subtracted here.
        // With 5 selected of which 2 were typed in, 3 came from contacts and 5 are logged in
        // total.
        val numOfContactSelections =
            addContactsViewModel.getSelectedContacts().size - numOfManualAdditions

        amplitudeUtility.logGuestsAddedEvent(
            reservationId,
            partySize,
            numOfContactSelections + numOfManualAdditions,
            numOfContactSelections,
            numOfManualAdditions
        )
    }

    // The callback runs before the dialog is torn down. On a system-recreated instance it is the
    // empty default, because the no-argument constructor is used.
    override fun onDismiss(dialog: DialogInterface) {
        callBack()
        super.onDismiss(dialog)
    }
}
