/*
 * Builds and holds a contact picker for inviting guests to a booking. fetchContacts or
 * fetchContactsForRewardSplit read the device's contacts and their phone numbers on the IO
 * dispatcher. They merge these with the guests in rewardSplitGuestList and keep one sorted Contact
 * per valid number in contacts. filterSearchContacts turns that into list (a search bar, letter
 * headers and contacts) and emits it on contactsListFlow. Selection lives on the Contact objects,
 * which markContactChecked sets and the getters read; booking must be set before getMessageText or
 * addReservationInviteeApi, and rewardSplitGuestList before fetchContactsForRewardSplit.
 */
package com.vc.voco.features.manageTab.manageBookings.viewmodels

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.Contact
import com.bribenor.data.dto.ContactListStatus
import com.bribenor.data.dto.RewardReceiver
import com.bribenor.data.dto.SearchBar
import com.bribenor.data.repository.AuthRepo
import com.bribenor.data.repository.BookingRepo
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.core.utils.SeatedUtils
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * authRepo is not kept as a field; it is read once, when userName is initialised during
 * construction.
 */
class AddContactsViewModel(
    private val bookingRepo: BookingRepo,
    authRepo: AuthRepo
) : ViewModel() {

    lateinit var booking: Booking

    private var callBack: (() -> Unit)? = null

    private var dismissCallback: (() -> Unit)? = null

    /**
     * The working set of Contact rows, one per valid phone number plus unmatched pending guests
     * and manual entries. Selection state is read from here, not from list.
     */
    private var contacts = ArrayList<Contact>()

    /**
     * The display list built by filterSearchContacts: a SearchBar first, then Char letter headers
     * mixed with Contact rows. It is cleared and refilled on each filter.
     */
    private var list = ArrayList<Any>()

    /**
     * lateinit, so it must be assigned before createContactListForRewardSplit runs; fetchContacts
     * assigns it from pendingGuestList.
     */
    lateinit var rewardSplitGuestList: ArrayList<RewardReceiver>
    /**
     * Contacts added through addItem, kept apart from contacts so callers can tell manual entries
     * from device contacts.
     */
    private var newGuestsSelectedFromManualEntry = ArrayList<Contact>()
    private var numOfGuestsAllowed = 0
    private var numOfGuestsLeft = 0
    /**
     * Created with no replay, so a collector that subscribes after an emit does not receive that
     * list.
     */
    private val _contactsListSharedFlow = MutableSharedFlow<ArrayList<*>>()
    fun getList(): ArrayList<Any> {
        return list
    }

    fun setList(list: ArrayList<Any>) {
        this.list = list
    }

    fun getNumOfGuestsLeft(): Int {
        return numOfGuestsLeft
    }

    fun setNumOfGuestsLeft(value: Int) {
        numOfGuestsLeft = value
    }

    fun getNumOfGuestsAllowed(): Int {
        return numOfGuestsAllowed
    }

    fun setNumOfGuestsAllowed(value: Int) {
        numOfGuestsAllowed = value
    }

    val contactsListFlow: SharedFlow<ArrayList<*>> = _contactsListSharedFlow.asSharedFlow()

    fun getDismissCallback(): (() -> Unit)? {
        return dismissCallback
    }

    fun setDismissCallback(dismissCallback: (() -> Unit)?) {
        this.dismissCallback = dismissCallback
    }

    fun getNewGuestsSelectedFromManualEntry(): ArrayList<Contact> {
        return newGuestsSelectedFromManualEntry
    }

    fun setNewGuestsSelectedFromManualEntry(list: ArrayList<Contact>) {
        this.newGuestsSelectedFromManualEntry = list
    }

    /**
     * Maps the Phone.TYPE value in the cursor's current row to a label; any type not listed,
     * custom labels included, becomes "Other". sortListPairByNumberType compares these exact
     * strings.
     */
    private fun getContactType(phoneCursor: Cursor, typeColumn: Int): String {
        val type = phoneCursor.getInt(typeColumn)
        return when (type) {
            ContactsContract.CommonDataKinds.Phone.TYPE_HOME -> "home"
            ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE -> "mobile"
            ContactsContract.CommonDataKinds.Phone.TYPE_WORK -> "work"
            ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME -> "home fax"
            ContactsContract.CommonDataKinds.Phone.TYPE_MAIN -> "main"
            else -> "Other"
        }
    }

    //get phone contacts
    @SuppressLint("Range")
    internal fun getPhoneContacts(context: Context?): ArrayList<Contact> {
        // A null context or a null cursor gives an empty list. Rows come back sorted by display
        // name; rows with a null name are skipped, and nameFirstLetter is the name's first
        // character as stored, not uppercased.
        val contacts = ArrayList<Contact>()
        val cursor: Cursor? = context?.contentResolver?.query(
            ContactsContract.Contacts.CONTENT_URI, null, null,
            null, ContactsContract.Contacts.DISPLAY_NAME + " ASC"
        )
        if (cursor != null) {
            if (cursor.count > 0) {
                val idColumn: Int = cursor.getColumnIndex(ContactsContract.Contacts._ID)
                val nameColumn: Int = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
                while (cursor.moveToNext()) {
                    val contactId = cursor.getString(idColumn)
                    val name = cursor.getString(nameColumn)
                    if (name != null) {
                        val contact = Contact(
                            contactId,
                            name,
                            name[0]
                        )
                        // Adding contact to list
                        contacts.add(contact)
                    }
                }
            }
            cursor.close()
        }
        return contacts
    }

    @SuppressLint("Range")
    private fun getContactNumbers(context: Context?): HashMap<String, ArrayList<Pair<String, String>>> {
        val contactNumbers = HashMap<String, ArrayList<Pair<String, String>>>()
        val cursor: Cursor? = context?.contentResolver?.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null,
            null,
            null,
            null
        )

        if (cursor != null) {
            if (cursor.count > 0) {
                val idColumn: Int =
                    cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
                val number: Int =
                    cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                val typeColumn: Int =
                    cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE)
                while (cursor.moveToNext()) {
                    if (!cursor.isNull(number) && !cursor.isNull(idColumn)) {
                        val contactId = cursor.getString(idColumn)
                        val contactNumber = cursor.getString(number)
                        val contactType = getContactType(cursor, typeColumn)
                        if (contactNumbers.containsKey(contactId)) {
                            contactNumbers[contactId]?.add(Pair(contactNumber, contactType))
                        } else {
                            contactNumbers[contactId] = arrayListOf(Pair(contactNumber, contactType))
                        }
                    }
                }
            }
            cursor.close()
        }
        return contactNumbers
    }

    /**
     * Reorders each contact's numbers in place so a "main" number comes first and a "mobile" one
     * next, which makes index 0 the number later marked as primary.
     */
    internal fun getPhoneNumbersInPriorityOrder(context: Context?): HashMap<String, ArrayList<Pair<String, String>>> {
        val contactNumbers = getContactNumbers(context)

        for (contact in contactNumbers) {
            contact.setValue(sortListPairByNumberType(contact.value))
        }

        return contactNumbers
    }

    private fun sortListPairByNumberType(list: ArrayList<Pair<String, String>>): ArrayList<Pair<String, String>> {
        // false sorts before true, so ascending order is others, then mobile, then main; reversing
        // yields main, mobile, others. Example: [home, mobile, main] becomes [main, mobile, home].
        // Two numbers of the same rank end up in the reverse of their incoming order.
        val sortedList = list.sortedWith(compareBy({it.second == "main"},{it.second == "mobile"}))
        return sortedList.asReversed().toMutableList() as ArrayList<Pair<String, String>>
    }

    fun filterSearchContacts(searchString: String = "", isSelected: Boolean = false) {
        // The same ArrayList instance is cleared and refilled, so a collector holding an earlier
        // emitted list sees it change.
        list.clear()
        //for searchbar item
        (list as MutableList<Any>).add(SearchBar("Search Contacts", searchString, isSelected))

        // A letter header is added when a contact's first letter differs from the last header
        // already in the list. A contact with a null name is treated as having an empty name.
        contacts.forEachIndexed { i, contact ->

            if (contact.name.orEmpty().lowercase(Locale.ROOT)
                    .contains(searchString.lowercase(Locale.ROOT))
            ) {
                // The first contact always gets a header. Later ones get a header only when their
                // uppercased first letter differs from the last Char already in list. Example:
                // amy, Ann, bob with an empty search give SearchBar, 'A', amy, Ann, 'B', bob.
                if (i == 0) {
                    if (contact.nameFirstLetter != null) {
                        (list as MutableList<Any>).add(
                            contact.nameFirstLetter!!.uppercaseChar()
                        )
                    }

                } else {
                    if (list.lastOrNull { it is Char } != contact.nameFirstLetter?.uppercaseChar()) {
                        if (contact.nameFirstLetter != null) {
                            (list as MutableList<Any>).add(
                                contact.nameFirstLetter!!.uppercaseChar()
                            )
                        }
                    }
                }
                (list as MutableList<Any>).add(contact)
            }
        }

        // Emits after the list is fully built, so collectors never see a half-filled list from
        // this call.
        viewModelScope.launch {
            _contactsListSharedFlow.emit(getList())
        }

    }

    /**
     * Appends to contacts and never clears it first, then re-sorts the whole collection.
     */
    private fun createContactListForRewardSplit(
        contactsInfo: ArrayList<Contact>,
        contactNumbers: HashMap<String, ArrayList<Pair<String, String>>>
    ) {
        // Each number is matched to the first guest not yet matched whose number equals it, either
        // exactly or once both numbers are validated and formatted, in any order.
        val matchedGuests = HashSet<Int>() // indices of guests in rewardSplitGuestList already matched
        for (contact in contactsInfo) {
            // Contacts with no phone row are left out of the list.
            val contactNum = contactNumbers[contact.id]

            if (contactNum != null) {

                //setting '#' for number instead of first char of person's name.
                if (contact.name == contactNum[0].first) {
                    contact.nameFirstLetter = '#'
                }
                for (i in contactNum.indices) {
                    var isApproved = false

                    //if contact has approved reward split user, mark user as approved. Interactable to the user based on status (pending, not-sel, selected)
                    val formattedNumber = SeatedUtils.getValidatedAndFormattedPhoneNumber(contactNum[i].first)
                    // Matching is one-to-one. Once a guest is matched, its index is skipped for
                    // later numbers, so two numbers that both equal one guest's number mark only
                    // the first as PENDING. Example: a guest stored as a formatted number matches
                    // a device number with different punctuation when both format to the same
                    // value.
                    val guestIndex = rewardSplitGuestList.indices.firstOrNull { it !in matchedGuests &&
                            (rewardSplitGuestList[it].phoneNumber == contactNum[i].first ||
                            (formattedNumber != null && SeatedUtils.getValidatedAndFormattedPhoneNumber(rewardSplitGuestList[it].phoneNumber) == formattedNumber)) }
                    if (guestIndex != null) {
                        isApproved = true
                        matchedGuests.add(guestIndex)
                    }

                    // A contact with a single number gets no isPrimaryContact value here, while a
                    // contact with several marks index 0 as primary and the rest as not primary.
                    // Matched numbers start PENDING and checked; others start NOT_SELECTED and
                    // unchecked.
                    if (contactNum.size == 1) {
                        // Numbers that fail validation return null and are dropped. A pending
                        // guest matched to such a number is still counted as matched.
                        val validatedFormattedPhoneNumber = SeatedUtils.getValidatedAndFormattedPhoneNumber(contactNum[i].first)
                        if(validatedFormattedPhoneNumber != null) {
                            Contact(
                                id = contact.id, name = contact.name, nameFirstLetter = contact.nameFirstLetter,
                                number = validatedFormattedPhoneNumber,
                                type = contactNum[i].second,
                                status = if(isApproved){ContactListStatus.PENDING}else{ContactListStatus.NOT_SELECTED}, checked = isApproved,
                                rawNumber = SeatedUtils.evaluateFormattedPhoneNumberWithCountryCodeRemoved(validatedFormattedPhoneNumber,"1")
                            ).also {
                                contacts.add(it)
                            }
                        }
                    } else {
                        if (i == 0) {
                            val validatedFormattedPhoneNumber = SeatedUtils.getValidatedAndFormattedPhoneNumber(contactNum[i].first)
                            if(validatedFormattedPhoneNumber != null) {
                                Contact(
                                    id = contact.id,
                                    name = contact.name,
                                    nameFirstLetter = contact.nameFirstLetter,
                                    number = validatedFormattedPhoneNumber,
                                    type = contactNum[i].second,
                                    isPrimaryContact = true,
                                    status = if(isApproved){ContactListStatus.PENDING}else{ContactListStatus.NOT_SELECTED}, checked = isApproved,
                                    rawNumber = SeatedUtils.evaluateFormattedPhoneNumberWithCountryCodeRemoved(validatedFormattedPhoneNumber,"1")
                                ).also {
                                    contacts.add(it)
                                }
                            }
                        } else {
                            val validatedFormattedPhoneNumber = SeatedUtils.getValidatedAndFormattedPhoneNumber(contactNum[i].first)
                            if(validatedFormattedPhoneNumber != null) {
                                Contact(
                                    id = contact.id,
                                    name = contact.name,
                                    nameFirstLetter = contact.nameFirstLetter,
                                    number = validatedFormattedPhoneNumber,
                                    type = contactNum[i].second, isPrimaryContact = false,
                                    status = if(isApproved){ContactListStatus.PENDING}else{ContactListStatus.NOT_SELECTED}, checked = isApproved,
                                    rawNumber = SeatedUtils.evaluateFormattedPhoneNumberWithCountryCodeRemoved(validatedFormattedPhoneNumber,"1")
                                ).also {
                                    contacts.add(it)
                                }
                            }
                        }
                    }

                }

            }
        }
        // check remaining guests from reward guest list are part of the contact list, add to contact list otherwise
        for(i in rewardSplitGuestList.indices.filter { it !in matchedGuests }){
            val validatedFormattedPhoneNumber = SeatedUtils.getValidatedAndFormattedPhoneNumber(rewardSplitGuestList[i].phoneNumber)
            if(validatedFormattedPhoneNumber != null) {
                Contact(
                    name = rewardSplitGuestList[i].name,
                    nameFirstLetter = rewardSplitGuestList[i].name?.firstOrNull()?.uppercaseChar(),
                    number = validatedFormattedPhoneNumber,
                    status = ContactListStatus.PENDING, checked = true,
                    rawNumber = SeatedUtils.evaluateFormattedPhoneNumberWithCountryCodeRemoved(validatedFormattedPhoneNumber,"1")
                ).also {
                    contacts.add(it)
                }
            }
        }

        // Sorting contacts on the basis of names
        contacts = ArrayList(
            contacts.sortedWith(
                compareBy { it.name?.uppercase(Locale.ROOT) }
            )
        )
    }

    private var fetchJob: Job? = null

    /**
     * Calls getPhoneContacts and getPhoneNumbersInPriorityOrder, which need contacts read
     * permission, and throws if rewardSplitGuestList has not been assigned.
     */
    fun fetchContactsForRewardSplit(context: Context?) {
        val scope = viewModelScope
        // Both queries run on the IO dispatcher. The contact list is built on the main thread
        // only after both have finished. A newer call cancels one still loading.
        fetchJob?.cancel()
        fetchJob = scope.launch {
            val contactsList = async(Dispatchers.IO) { getPhoneContacts(context) }
            val contactNumbers = async(Dispatchers.IO) { getPhoneNumbersInPriorityOrder(context) }

            val contactsInfo: java.util.ArrayList<Contact> = contactsList.await()
            val contactNumbersList = contactNumbers.await()

            // Runs on the main dispatcher of viewModelScope after both awaits, so contacts and
            // list are only changed on that thread here.
            createContactListForRewardSplit(contactsInfo, contactNumbersList)
            filterSearchContacts()
        }
    }

    fun markContactChecked(checked: Boolean, contact: Contact) {
        // Finds the first contact equal to the given one and sets its flag; if none matches,
        // nothing changes.
        contacts.firstOrNull { it == contact }?.checked = checked
    }

    /**
     * Adds one to the checked count, matching the user's own entry that getListForAllGuests places
     * first.
     */
    fun getNumOfSelectedContacts() = contacts.count { it.checked } + 1

    fun getSelectedContacts() = contacts.filter { it.checked }

    /**
     * Contacts reach NEWLY_SELECTED only through status changes made outside this class; this one
     * builds rows only as PENDING or NOT_SELECTED.
     */
    private fun getNewlySelectedContacts() = contacts.filter { it.status == ContactListStatus.NEWLY_SELECTED }

    fun getSelectedContactsNumbersForSMS(): String {
        // Every NEWLY_SELECTED or PENDING contact must have a number, since the !! throws
        // otherwise. Example: two such numbers give "A;B" as a single recipient string.
        return contacts.filter { it.status == ContactListStatus.NEWLY_SELECTED || it.status == ContactListStatus.PENDING }.map{it.number!!}.joinToString(";")
    }

    fun addItem(contact: Contact) {
        contacts.add(contact)
        // Re-sorts into a new ArrayList holding the same Contact objects, so later checked changes
        // still reach the entry in newGuestsSelectedFromManualEntry.
        contacts = ArrayList(
            contacts.sortedWith(
                compareBy { it.name?.uppercase(Locale.ROOT) }
            )
        )
        newGuestsSelectedFromManualEntry.add(contact)
    }

    /**
     * The user comes first, then the checked contacts, then blank Contacts until the size reaches
     * numOfGuestsLeft. Example: numOfGuestsLeft 5 and two checked contacts give the user, two
     * contacts and two blanks; no padding is added once the size is already at or above it.
     */
    fun getListForAllGuests(): ArrayList<Contact> {
        val newListForAllGuests = ArrayList<Contact>()
        newListForAllGuests.add(Contact(name = userName))
        newListForAllGuests.addAll(getSelectedContacts())
        for (i in newListForAllGuests.size until numOfGuestsLeft) {
            newListForAllGuests.add(Contact())
        }
        return newListForAllGuests
    }

    /**
     * Property initialisers run during construction, so this is set before any method can read it.
     */
    private val userName = authRepo.getUserName()

    fun getMessageText(): String {
        val datePrettyFormat = SeatedDateTimeUtils.getDateAndTimeStringFromDate(
            booking.startTime,
            "",
            "EE, MMM"
        )

        val timePrettyFormat = SeatedDateTimeUtils.getDateAndTimeStringFromDate(
            booking.startTime,
            "",
            "hh:mm a"
        )

        // Both strings lose their last two characters. A time whose first character is '0' then
        // loses it as well, so one starting "07" starts "7".
        val datePrettyFormatTrimmed = datePrettyFormat.dropLast(2)

        val timePrettyFormatTrimmed = timePrettyFormat.dropLast(2)

        val timePrettyFormatWithRemovedZero =
            if (timePrettyFormatTrimmed[0] == '0') timePrettyFormatTrimmed.drop(1)
            else timePrettyFormatTrimmed

        return "I made a reservation at ${booking.restaurant.name} on $datePrettyFormatTrimmed " +
                "at $timePrettyFormatWithRemovedZero. Join me and RSVP in the Tablemate app here " +
                "(plus, get a $15 bonus if you’re new to Tablemate!): " +
                "${booking.invitationBranchLink}"
    }

    /**
     * Callbacks from the contact picker screen to its host; onSearchTextChanged carries the same
     * arguments that filterSearchContacts takes.
     */
    interface AddContactsClickListeners {

        fun onSearchIconClick()

        fun onCancelClick()

        fun onSearchFocusChanged(focus: Boolean)

        fun onSearchTextChanged(searchString: String, isSelected: Boolean)

        fun onAddContactClick()

        fun onContactAdded(contact: Contact)

        fun onContinueClick()

        fun onConnectContactsClick()

        fun onContactCheckedChanged(contact: Contact, position: Int? = null)


    }

    /**
     * Callbacks from the screen for entering a contact by hand.
     */
    interface AddOtherContactClickListener {

        fun onAddClick()
        fun onEditClick()
        fun onBackClick()

    }


    // Members the manageTab AddContactsBottomSheet (inviting guests to a reservation) uses.
    /** The guests already invited; their contacts are listed as pending. */
    var pendingGuestList: List<com.bribenor.data.dto.ReservationInviteeDTO> = emptyList()

    /** Reads the phone contacts and lists them, the pending guests marked as for the reward split. */
    fun fetchContacts(context: Context?) {
        // Each pending invitee becomes a RewardReceiver with only name and phone, which is all the
        // matching in createContactListForRewardSplit reads.
        rewardSplitGuestList = ArrayList(pendingGuestList.map { RewardReceiver(name = it.name, phoneNumber = it.phoneNumber) })
        fetchContactsForRewardSplit(context)
    }

    /** Invites the newly selected contacts to the booking; dismiss runs once the server returns the invitees. */
    fun addReservationInviteeApi(dismiss: () -> Unit) {
        // Every NEWLY_SELECTED contact must have a name and number, or !! throws before the
        // request is sent.
        val invitees = getNewlySelectedContacts().map { com.bribenor.data.dto.ReservationInvitee(it.name!!, it.number!!) }
        viewModelScope.launch {
            val response = bookingRepo.addReservationInvitee(booking.id.toString(), com.bribenor.data.dto.ReservationInviteeRequest(invitees))
            // dismiss runs only on a Success with a non-empty body; a failure or an empty result
            // leaves the sheet open with nothing reported.
            if (response is com.bribenor.data.resource.Resource.Success && response.data.isNotEmpty()) {
                dismiss()
            }
        }
    }
}
