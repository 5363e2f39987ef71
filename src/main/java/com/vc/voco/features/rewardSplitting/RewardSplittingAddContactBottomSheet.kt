package com.vc.voco.features.rewardSplitting

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bribenor.data.dto.Contact
import com.bribenor.data.dto.RewardReceiver
import com.vc.voco.R
import com.vc.voco.core.session.RewardSplitSession
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.databinding.BottomSheetAddContactsBinding
import com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders.SearchBarViewHolder
import com.vc.voco.features.manageTab.manageBookings.views.bottomsheets.AddContactsMasterBottomSheet

import org.koin.android.ext.android.inject

class RewardSplittingAddContactBottomSheet: AddContactsMasterBottomSheet() {

	companion object   {
		const val TAG = "RewardSplittingAddContactBottomSheet"
		/**
		 * Fields are set directly on the new instance; a sheet the system recreates has none of
		 * them, and closes.
		 */
		fun newInstance(callbacks : ((ArrayList<RewardReceiver>) -> Unit), rewardSplitRecipientList : ArrayList<RewardReceiver>, maxRecipientAllowed: Long , isAddRecipient : Boolean = true)
		: RewardSplittingAddContactBottomSheet = RewardSplittingAddContactBottomSheet().also {

			it.rewardRecipients = rewardSplitRecipientList
			it.setMaxGuestAllowed(maxRecipientAllowed)
			it.callbacks =callbacks
			it.isAddRecipient=isAddRecipient
		}
	}

	// region Variables
	private lateinit var callbacks: ((ArrayList<RewardReceiver>) -> Unit)
	private var isAddRecipient: Boolean = true
	// endregion

	// region Dependency Injection
	private val commonEventUtility: CommonEventUtility by inject()
	// endregion

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Recreated by the system (rotation, process restore): only the shown instance held
		// the recipients and callback, so this one closes.
		if (savedInstanceState != null) dismissAllowingStateLoss()
	}

	// region Layout Specific Functions
	override fun getLayout() = R.layout.bottom_sheet_add_contacts
	// endregion

	// region Class Specific Functions


	override fun initViews(binding: BottomSheetAddContactsBinding) {
		super.initViews(binding)
		binding.setFeatureTitle("Add Recipients")
		binding.isRewardSplit = true
	}
	// endregion

	// region Update UI
	override fun onContinueClick() {
		callbacks(addContactsViewModel.rewardSplitGuestList)
		// Allowing state loss lets the sheet close even after its state was saved.
		dismissAllowingStateLoss()

	}

	override fun onContactAdded(contact: Contact) {
		super.onContactAdded(contact)
		addingRecipient(contact)
		addContactsViewModel.rewardSplitGuestList = rewardRecipients
		commonEventUtility.logRecipientAdded(if (isAddRecipient)  CommonEventConstants.RewardSplitRecipientAddedScreen.splitRewards else CommonEventConstants.RewardSplitRecipientAddedScreen.recipientSummary,CommonEventConstants.RewardSplitRecipientAddedSource.manualEntry,rewardRecipients.size)
		RewardSplitSession.contactsAddedManually += 1
	}

	override fun onContactCheckedChanged(contact: Contact,position: Int?) {
		// Checking if the party size has been reached and to avoid any unnecessary UI calls
		val hasContactChecked = !contact.checked
		// Checking past the limit is ignored; unchecking always goes ahead.
		if (hasContactChecked && hasPartySizeReached()) return

		// When row 0 is the search bar, close the search; otherwise flag the click and scroll to
		// the top.
		if(binding.searchBarSelected==true) {
			val view = binding.root.findViewById<RecyclerView>(R.id.contactsList)
			val layoutManager = view.layoutManager as LinearLayoutManager
			val FirstChild = layoutManager.findViewByPosition(0)
			val childViewHolder = if (FirstChild != null) view.findContainingViewHolder(FirstChild) else null
			if (childViewHolder is SearchBarViewHolder) {
				if(binding.searchBarSelected==true)childViewHolder.onBackClicked()

			}
			else {
				setShouldCallSearchBarClickFunction(true)
				binding.smoothScrollToPosition = 0
			}

		}

		// On contact checked state change

		val mySet = ArrayList<RewardReceiver>()

		// removing the contact's phone number from the recipient list

		val myList: ArrayList<RewardReceiver> = ArrayList()
		// Every entry with this number is dropped; the contact is added back below only if it is
		// now checked.
		for (item in rewardRecipients) if (item.phoneNumber != contact.number) myList.add(item)
		mySet.addAll(myList)
		// A shorter list means an entry was removed; the remaining count is logged.
		if(rewardRecipients.size> mySet.size){
			commonEventUtility.logRecipientRemoved(if (isAddRecipient)  CommonEventConstants.RewardSplitRecipientAddedScreen.splitRewards else CommonEventConstants.RewardSplitRecipientAddedScreen.recipientSummary,mySet.size)

		}
		rewardRecipients = mySet

		// Adding contact to guest list if it has been checked

		if (hasContactChecked ) {
			// Invalid numbers are not added, and returning here also skips the view model sync and
			// updateUI.
			if (!contact.isValid) {
				val text = resources.getString(R.string.invalid_number)
				showSnackBar(text, false)
				return
			}
			addingRecipient(contact)
			RewardSplitSession.contactsAddedFromContactList += 1
			commonEventUtility.logRecipientAdded(if (isAddRecipient)  CommonEventConstants.RewardSplitRecipientAddedScreen.splitRewards else CommonEventConstants.RewardSplitRecipientAddedScreen.recipientSummary,CommonEventConstants.RewardSplitRecipientAddedSource.contactList,rewardRecipients.size)

		}

		// assign reward split guest to ui model to be notified in recycler view
		addContactsViewModel.rewardSplitGuestList = rewardRecipients

		updateUI(contact, hasContactChecked,position)

	}

	private fun addingRecipient(contact: Contact){
		// split always yields at least one element, so the empty check only guards a null name.
		// The first word is the first name and the rest is the last name: "a b c" gives firstName "a", lastName "b c".
		val names = contact.name?.split(" ")
		if (!names.isNullOrEmpty()) {
			if (names.size > 1) {
				contact.firstName = names[0]
				contact.lastName = names.drop(1).joinToString(" ")
			} else if (names.size == 1)  contact.firstName = names[0]
		}
		// The contact's own name fields are changed above before being copied here.
		rewardRecipients.add(RewardReceiver(contact.name, contact.firstName, contact.lastName, phoneNumber = contact.number))
	}
	// endregion

}
