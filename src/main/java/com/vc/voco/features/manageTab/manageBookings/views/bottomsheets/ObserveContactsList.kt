package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the contacts list from the view model and pushes it into the contacts and
 * selected-contacts adapters. Also enables the continue button when any contacts are
 * currently selected.
 */
internal suspend fun AddContactsMasterBottomSheet.observeContactsList() {
    // Selected adapter reads the view model's guest list, not the emitted one; a null adapter
    // skips its update.
    addContactsViewModel.contactsListFlow.collectLatest { list ->
        binding.contactsAdapter?.updateList(list)
        binding.selectedContactsAdapter?.updateList(addContactsViewModel.getListForAllGuests())
        // Continue stays disabled while nothing is selected.
        binding.isContinueButtonEnabled = addContactsViewModel.getSelectedContacts().isNotEmpty()
    }
}
