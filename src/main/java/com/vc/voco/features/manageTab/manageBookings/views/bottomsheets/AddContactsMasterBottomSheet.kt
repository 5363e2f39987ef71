package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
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
import com.bribenor.data.dto.Contact
import com.bribenor.data.dto.ContactListStatus
import com.bribenor.data.dto.RewardReceiver
import com.bribenor.data.dto.SearchBar
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.views.SeatedPermissionDisclaimerDialog
import com.vc.voco.databinding.BottomSheetAddContactsBinding
import com.vc.voco.features.manageTab.manageBookings.viewmodels.AddContactsViewModel
import com.vc.voco.features.manageTab.manageBookings.views.adapters.ContactRecyclerViewAdapter
import com.vc.voco.features.manageTab.manageBookings.views.adapters.SelectedContactRecyclerViewAdapter
import com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders.SearchBarViewHolder
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * The contact picker that recipient sheets build on: the device contacts (READ_CONTACTS) with a
 * search bar, the selected strip, and a manual-entry number. Subclasses decide what Continue does
 * and how a checked contact is recorded.
 */
open class AddContactsMasterBottomSheet :
    SeatedBottomSheetDialogBindingFragment<BottomSheetAddContactsBinding>(),
    AddContactsViewModel.AddContactsClickListeners {

    internal val addContactsViewModel: AddContactsViewModel by inject()

    /**
     * The recipients chosen so far; contacts with these numbers come back checked.
     */
    var rewardRecipients: ArrayList<RewardReceiver> = ArrayList()

    // Set to trigger the search bar click once the list has scrolled to the top
    private var shouldCallSearchBarClickFunction = false

    // Set when connect contacts requests with no rationale flag, so a denial that still has none
    // (the prompt can no longer be shown) opens the app settings.
    private var openSettingsWhenDenied = false

    internal val contactPermissionRequest: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
            val hasPermission = map.getOrDefault(Manifest.permission.READ_CONTACTS, false)
            binding.showContactsList = hasPermission
            if (hasPermission) {
                addContactsViewModel.fetchContactsForRewardSplit(context)
            } else if (openSettingsWhenDenied && !ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, Manifest.permission.READ_CONTACTS)) {
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", requireActivity().packageName, null)
                })
                dismissAllowingStateLoss()
            }
            openSettingsWhenDenied = false
        }

    fun setMaxGuestAllowed(maxGuestAllowed: Long) {
        addContactsViewModel.setNumOfGuestsAllowed(maxGuestAllowed.toInt())
    }

    fun setShouldCallSearchBarClickFunction(shouldCall: Boolean) {
        shouldCallSearchBarClickFunction = shouldCall
    }

    override fun getLayout(): Int = R.layout.bottom_sheet_add_contacts

    override fun setUp() {
        addContactsViewModel.rewardSplitGuestList = rewardRecipients
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so this runs only on the first layout pass.
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    addContactsViewModel.fetchContactsForRewardSplit(context)
                    binding.showContactsList = true
                } else {
                    binding.showContactsList = false
                    if (ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, Manifest.permission.READ_CONTACTS)) {
                        showContactsPermissionDisclaimer(ContactPermissionRequester(this@AddContactsMasterBottomSheet))
                    }
                }
            }
        })
    }

    override fun initViews(binding: BottomSheetAddContactsBinding) {
        binding.scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The flag stays set until row 0 is actually the search bar.
                if (shouldCallSearchBarClickFunction) {
                    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstViewItem = linearLayoutManager.findViewByPosition(0)
                    if (firstViewItem != null) {
                        val firstHolder = recyclerView.findContainingViewHolder(firstViewItem)
                        if (firstHolder is SearchBarViewHolder) {
                            firstHolder.onSearchBarClicked()
                            shouldCallSearchBarClickFunction = false
                        }
                    }
                }
            }
        }
        binding.selectedContactsAdapter = SelectedContactRecyclerViewAdapter(
            addContactsViewModel.getListForAllGuests(), this
        )
        // The adapter starts empty; contactsListFlow fills it.
        binding.contactsAdapter = ContactRecyclerViewAdapter(ArrayList<Any>(), this)
        binding.clickListener = this
        binding.isContinueButtonEnabled = false
        binding.isRewardSplit = false
        binding.isMaxReached = false
    }

    override fun setObservers() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeContactsList()
            }
        }
    }

    /**
     * The limit is reached when the recipients already fill the allowed count.
     */
    protected fun hasPartySizeReached(): Boolean {
        val isMaxReached = rewardRecipients.size >= addContactsViewModel.getNumOfGuestsAllowed()
        binding.isMaxReached = isMaxReached
        return isMaxReached
    }

    fun updateUI(contact: Contact, allowSelect: Boolean, position: Int?) {
        binding.isContinueButtonEnabled = allowSelect || addContactsViewModel.getSelectedContacts().size > 1
        contact.status = if (allowSelect) ContactListStatus.NEWLY_SELECTED else ContactListStatus.NOT_SELECTED
        contact.checked = allowSelect
        addContactsViewModel.markContactChecked(allowSelect, contact)
        binding.selectedContactsAdapter?.updateList(addContactsViewModel.getListForAllGuests())
        // Refresh only the changed row when its position is known; otherwise the whole list.
        if (position != null && binding.contactsAdapter != null) {
            binding.contactsAdapter?.notifyItemChanged(position)
        } else {
            binding.contactsAdapter?.notifyDataSetChanged()
        }
        if (!allowSelect) {
            addContactsViewModel.getNewGuestsSelectedFromManualEntry().remove(contact)
        }
    }

    override fun onContactCheckedChanged(contact: Contact, position: Int?) {
        val allowSelect = !contact.checked
        if (allowSelect && !contact.isValid) {
            showSnackBar(resources.getString(R.string.invalid_number), false)
            return
        }
        // The limit only blocks selecting; deselecting is always allowed.
        if (allowSelect && hasPartySizeReached()) return
        updateUI(contact, allowSelect, position)
    }

    override fun onSearchFocusChanged(focus: Boolean) {
        binding.searchBarSelected = focus
        // Index 0 of the list holds the SearchBar row; only that row is refreshed.
        val adapterList = addContactsViewModel.getList()
        if (adapterList.isEmpty()) return
        adapterList[0] = SearchBar("Search Contacts", "", focus)
        binding.contactsAdapter?.notifyItemChanged(0)
        if (focus) {
            SeatedUtils.showKeyboard(context as Activity)
        } else {
            binding.hideLargeTitle = false
        }
    }

    override fun onCancelClick() {
        dismissAllowingStateLoss()
    }

    override fun onSearchIconClick() {
        shouldCallSearchBarClickFunction = true
        binding.smoothScrollToPosition = 0
    }

    override fun onSearchTextChanged(searchString: String, isSelected: Boolean) {
        addContactsViewModel.filterSearchContacts(searchString, isSelected)
    }

    override fun onAddContactClick() {
        if (hasPartySizeReached()) return
        AddOtherNumberBottomSheet.newInstance(this, false).show(
            (context as AppCompatActivity).supportFragmentManager,
            AddOtherNumberBottomSheet.TAG
        )
    }

    override fun onContactAdded(contact: Contact) {
        addContactsViewModel.addItem(contact)
        addContactsViewModel.filterSearchContacts()
        binding.isContinueButtonEnabled = true
    }

    override fun onConnectContactsClick() {
        showContactsPermissionDisclaimer {
            // The system prompt is requested first. If it is denied and the rationale flag is
            // false both before and after, the app's settings page opens and the sheet closes.
            openSettingsWhenDenied = !ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, Manifest.permission.READ_CONTACTS)
            ContactPermissionRequester(this).invoke()
        }
    }

    override fun onContinueClick() {
        dismissAllowingStateLoss()
    }

    private fun showContactsPermissionDisclaimer(allowCallback: () -> Unit) {
        SeatedPermissionDisclaimerDialog.getInstance(
            R.string.contacts_permission_disclaimer_guests_invitation,
            allowCallback
        ).show(childFragmentManager, TAG)
    }

    override fun setSecure(): Boolean = true

    companion object {
        const val TAG = "bottom_sheet_add_contacts"
    }
}
