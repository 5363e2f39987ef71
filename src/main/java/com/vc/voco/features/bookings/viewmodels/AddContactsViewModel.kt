/*
 * Builds a picker of device contacts for inviting guests to a booking, and sends the chosen ones
 * to the booking API. fetchContacts reads contacts and their phone numbers from the Android
 * contacts provider off the main thread. createContactList then joins them into one row per
 * number, marks rows that match pendingGuestList as pending and adds pending guests that match no
 * row. filterSearchContacts turns that master list into the search bar, letter headers and rows
 * posted through contactsList. Checkbox changes, manual additions and row statuses feed the
 * selection getters, the SMS string, the invitee request and the guest list. pendingGuestList must
 * be set before fetching, and booking before sending invitees or building the message.
 */
package com.vc.voco.features.bookings.viewmodels

import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.vc.voco.core.ApiIdentifier
import com.vc.voco.core.base.viewmodels.BaseViewModel
import com.vc.voco.core.models.Booking
import com.vc.voco.core.models.BookingRepo
import com.vc.voco.core.models.Contact
import com.vc.voco.core.models.ContactListStatus
import com.vc.voco.core.models.ReservationInvitee
import com.vc.voco.core.models.ReservationInviteeDTO
import com.vc.voco.core.models.ReservationInviteeRequest
import com.vc.voco.core.models.SearchBar
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.services.SeatedBaseApiResponse
import com.vc.voco.core.utils.SeatedDateTimeUtils
import com.vc.voco.core.utils.SeatedUtils
import io.reactivex.rxjava3.core.Notification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class AddContactsViewModel(private val bookingRepo: BookingRepo): BaseViewModel(bookingRepo) {

    /**
     * Rows shown on screen, rebuilt by filterSearchContacts: one SearchBar, then Char letter
     * headers mixed with Contact rows.
     */
    var list = ArrayList<Any>()
    /**
     * Master list with one Contact per phone number plus any added guests, kept sorted by name;
     * list is derived from it.
     */
    private var contacts : ArrayList<Contact> = arrayListOf()
    val contactsList: MutableLiveData<Notification<ArrayList<Any>>> = MutableLiveData()
    /**
     * Set by addReservationInviteeApi and invoked by onApiSuccess, so it must be set before a
     * success response arrives.
     */
    private lateinit var callBack: ()->Unit
    private val userName = bookingRepo.getUserName()
    /**
     * Must be assigned before fetchContacts, because createContactList reads it.
     */
    lateinit var pendingGuestList: List<ReservationInviteeDTO>
    /**
     * Only getListForAllGuests reads this, as the length its blank rows pad up to.
     */
    var numOfGuestsLeft = 0
    var newGuestsSelectedFromManualEntry: ArrayList<Contact> = ArrayList()
    lateinit var booking: Booking

    /**
     * Maps the provider's phone type code to a label; the sort below relies on the exact labels
     * "main" and "mobile". Codes not listed, such as TYPE_WORK_MOBILE, become "Other".
     */
    private fun getContactType(phoneCursor: Cursor, typeColumnId: Int): String {
        val type: String
        when(phoneCursor.getInt(typeColumnId)) {
            CommonDataKinds.Phone.TYPE_MOBILE -> type = "mobile"
            CommonDataKinds.Phone.TYPE_HOME -> type = "home"
            CommonDataKinds.Phone.TYPE_FAX_HOME -> type = "home fax"
            CommonDataKinds.Phone.TYPE_WORK -> type = "work"
            CommonDataKinds.Phone.TYPE_MAIN -> type = "main"
            else -> {
                type = "Other"
            }
        }
        return type
    }

    /**
     * Returns one Contact per provider contact with a non-null display name, in ascending name
     * order, with the first character of the name (case kept) as its letter. A null context gives
     * an empty list.
     */
    internal fun getPhoneContacts(context: Context?): ArrayList<Contact> {
        val contactList = java.util.ArrayList<Contact>()
        val contacts = context?.contentResolver?.query(
            ContactsContract.Contacts.CONTENT_URI,
            null, null, null,
            ContactsContract.Contacts.DISPLAY_NAME + " ASC"
        )

        // An empty cursor is skipped but still closed below.
        if (contacts != null && contacts.count > 0) {
            val contactIndex = contacts.getColumnIndex(ContactsContract.Contacts._ID)
            val contactName = contacts.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)

            while (contacts.moveToNext()) {
                val id = contacts.getString(contactIndex)
                val name = contacts.getString(contactName)
                name?.let {
                    contactList.add(Contact(id, it, it[0]))
                }
            }
        }
        contacts?.close()
        return contactList
    }

    /**
     * Groups every phone row by CONTACT_ID, keeping number and type label in query order. Rows
     * whose number or contact id is null are dropped.
     */
    private fun getContactNumbers(context: Context?): HashMap<String, ArrayList<Pair<String, String>>> {
        val contactNumbers = java.util.HashMap<String, ArrayList<Pair<String, String>>>()
        val phoneCursor =
            context?.contentResolver?.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,null,null, null
            )
        if (phoneCursor != null && phoneCursor.count > 0) {
            val contactIdColumnIndex = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
            val phoneNumberColumnIndex = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            val phoneTypeColumnIndex = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE)
            while (phoneCursor.moveToNext()) {
                if (!phoneCursor.isNull(phoneNumberColumnIndex) && !phoneCursor.isNull(contactIdColumnIndex)) {
                    val id = phoneCursor.getString(contactIdColumnIndex)
                    val phoneNumber = phoneCursor.getString(phoneNumberColumnIndex)
                    val contactType = getContactType(phoneCursor, phoneTypeColumnIndex)
                    if (contactNumbers.containsKey(id)) {
                        contactNumbers[id]?.add(Pair(phoneNumber, contactType))
                    } else {
                        contactNumbers[id] = arrayListOf(Pair(phoneNumber, contactType))
                    }
                }
            }
        }
        phoneCursor?.close()
        return contactNumbers
    }

    /**
     * Rewrites each contact's number list in place so that main numbers come first, then mobile
     * numbers, then the rest.
     */
    fun getPhoneNumbersInPriorityOrder(context: Context?): HashMap<String, ArrayList<Pair<String, String>>> {
        val contactNumbers = getContactNumbers(context)
        for((key, value) in contactNumbers) {
            contactNumbers[key] = sortListPairByNumberType(value)
        }
        return contactNumbers
    }

    /**
     * compareBy orders false before true, so the ascending sort gives other, mobile, main, and the
     * reverse flips it. For example, [home "1", mobile "2", main "3"] becomes [main "3", mobile
     * "2", home "1"]. Numbers of the same type end up in reverse of their input order.
     */
    fun sortListPairByNumberType(list: ArrayList<Pair<String, String>>) : ArrayList<Pair<String, String>> {
        return list.sortedWith(compareBy({ it.second == "main" }, { it.second == "mobile"}))
            .asReversed().toMutableList() as ArrayList<Pair<String, String>>
    }

    /**
     * Matching ignores case. With an empty search and contacts Adam, Alice and Bob, list becomes
     * SearchBar, 'A', Adam, Alice, 'B', Bob, and the same list instance is posted.
     */
    fun filterSearchContacts(searchString: String = "", isSelected: Boolean = false) {
        list.clear()
        list.add(SearchBar(placeholder = "Search Contacts", text = searchString, isSelected = isSelected))
        // A header is added when the first letter differs from the last header already in the
        // list, so matching contacts keep their header.
        var index = 0
        for(rec in contacts) {
            // A contact with a null name, such as a merged pending guest, counts as an empty name.
            if(rec.name.orEmpty().lowercase().contains(searchString.lowercase())) {
                // index counts every contact, matched or not, so this branch only runs when the
                // very first contact matches; later first matches get a header because no Char is
                // in the list yet.
                if (index == 0) {
                    if (rec.nameFirstLetter != null) list.add(rec.nameFirstLetter!!.uppercaseChar())
                }else if(list.lastOrNull { it is Char } != rec.nameFirstLetter?.uppercaseChar()){
                    if (rec.nameFirstLetter != null)  list.add(rec.nameFirstLetter!!.uppercaseChar())
                }
                list.add(rec)
            }
            index++
        }
        contactsList.postValue(Notification.createOnNext(list))
    }

    /**
     * Contacts with no phone number in contactNumbers get no row. This appends to contacts rather
     * than replacing it.
     */
    internal fun createContactList(
        contactList: ArrayList<Contact>,
        contactNumbers: HashMap<String, ArrayList<Pair<String, String>>>
    ) {
        // Each number is matched to the first guest not yet matched whose number equals it, either
        // exactly or once both are validated and formatted, in any order. Guests left unmatched
        // are appended below.
        val matchedGuests = HashSet<Int>()
        contactList.forEach { rec ->
            val numList = contactNumbers[rec.id]
            if (numList != null) {
                // A contact whose display name equals its first number is filed under the '#'
                // header.
                if (rec.name == numList[0].first) {
                    rec.nameFirstLetter = '#'
                }
                for (i in numList.indices) {
                    var isPending = false
                    val formattedNumber = SeatedUtils.getValidatedAndFormattedPhoneNumber(numList[i].first)
                    // Compares the raw numbers first, then the formatted forms; a guest already in
                    // matchedGuests is never matched twice.
                    val guestIndex = pendingGuestList.indices.firstOrNull { it !in matchedGuests &&
                            (pendingGuestList[it].phoneNumber == numList[i].first ||
                            (formattedNumber != null && SeatedUtils.getValidatedAndFormattedPhoneNumber(pendingGuestList[it].phoneNumber) == formattedNumber)) }
                    if (guestIndex != null) {
                        matchedGuests.add(guestIndex)
                        isPending = true
                    }

                    val phoneNumber = numList[i].first
                    val type = numList[i].second
                    val status = if (isPending) ContactListStatus.PENDING else ContactListStatus.NOT_SELECTED

                    // One row is added per number. The seventh Contact argument is true only for
                    // the first row of a contact that has several numbers; every other row gets
                    // false.
                    if (numList.size == 1) {
                        contacts.add(
                            Contact(
                                rec.id,
                                rec.name,
                                rec.nameFirstLetter,
                                phoneNumber,
                                type,
                                status,
                                false, isPending
                            )
                        )
                    } else {
                        if (i == 0) {
                            contacts.add(
                                Contact(
                                    rec.id,
                                    rec.name,
                                    rec.nameFirstLetter,
                                    phoneNumber,
                                    type,
                                    status,
                                    true, isPending
                                )
                            )
                        } else {
                            contacts.add(
                                Contact(
                                    rec.id,
                                    rec.name,
                                    rec.nameFirstLetter,
                                    phoneNumber,
                                    type,
                                    status,
                                    false,
                                    isPending
                                )
                            )
                        }
                    }
                }
            }
        }

        // merge pending guests not matched to a phone contact
        for (index in pendingGuestList.indices.filter { it !in matchedGuests }){
            // These rows have a null id and an uppercased first letter, and always carry PENDING
            // status.
            contacts.add(Contact(id = null, name = pendingGuestList[index].name,
                nameFirstLetter = pendingGuestList[index].name?.firstOrNull()?.uppercaseChar(),
                number = pendingGuestList[index].phoneNumber, status = ContactListStatus.PENDING))
        }
        // compareBy places null names before all others; the rest sort by uppercased name.
        contacts = ArrayList(contacts.sortedWith(compareBy({it.name?.uppercase()})))
    }

    private var fetchJob: Job? = null

    fun fetchContacts(context: Context?) {
        // Both queries run on the IO dispatcher and the list is built on the main thread. A newer
        // call cancels one still loading.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            val phoneContacts = async(Dispatchers.IO) { getPhoneContacts(context) }
            val phoneNumInPriorityOrder = async(Dispatchers.IO) { getPhoneNumbersInPriorityOrder(context) }

            val contactList = phoneContacts.await()
            val contactNumbers = phoneNumInPriorityOrder.await()

            createContactList(contactList, contactNumbers)

            filterSearchContacts()
        }
    }


    /**
     * Finds the first entry equal to contact under Contact's equals; if nothing matches, nothing
     * changes.
     */
    fun markContactChecked(checked : Boolean, contact: Contact){
        val contactPos = contacts.indexOfFirst { contact == it }
        if(contactPos != -1){
            contacts[contactPos].checked = checked
        }
    }

    /**
     * Returns one more than the checked count, in line with getListForAllGuests, which puts the
     * user's own entry ahead of the checked contacts.
     */
    fun getNumOfSelectedContacts(): Int {
        val checkedContacts = contacts.filter { it.checked }
        return checkedContacts.size + 1
    }

    fun getSelectedContacts(): List<Contact> {
        val checkedContacts = contacts.filter { it.checked }
        return  checkedContacts
    }

    /**
     * Only rows whose status is NEWLY_SELECTED count here; checked does not matter.
     */
    private fun getNewlySelectedContacts(): List<Contact> {
        val selectedContacts = contacts.filter { (it.status == ContactListStatus.NEWLY_SELECTED) }
        return  selectedContacts
    }

    /**
     * Joins the numbers of newly selected and pending rows with semicolons; for example, "555" and
     * "666" give "555;666".
     */
    fun getSelectedContactsNumbersForSMS() : String {
        val contactsList = contacts.filter { (it.status == ContactListStatus.NEWLY_SELECTED || it.status == ContactListStatus.PENDING)}
        val numbers = contactsList.map { ( it.number!! )}
        return numbers.joinToString (";")
    }

    /**
     * Sends every NEWLY_SELECTED row as an invitee for booking. Passing this makes the
     * repository's result arrive in onApiSuccess or onApiFailure, and dismiss runs only on
     * success.
     */
    fun addReservationInviteeApi(dismiss: () -> Unit){
        this.callBack = dismiss

        val newlySelectedContacts = getNewlySelectedContacts()
        val list = newlySelectedContacts.map { ReservationInvitee( name = it.name!!, phoneNumber = it.number!!)  }

        val addInvitee = ReservationInviteeRequest(reservationInviteeRequest = list)
        bookingRepo.addReservationInvitee(this, booking.id.toString(), addInvitee)

    }

    override fun onApiSuccess(apiResponse: SeatedBaseApiResponse) {
        super.onApiSuccess(apiResponse)
        // The callback fires only when the first element of the response collection is a
        // ReservationInviteeDTO; other responses get only the base handling.
        when(apiResponse.collection.isNotEmpty() && apiResponse.collection[0] is ReservationInviteeDTO){
            true -> {
                callBack()
            }
            else -> {
            }
        }
    }

    /**
     * Only the base handling runs; neither branch adds anything for any identifier.
     */
    override fun onApiFailure(error: SeatedNetworkErrorModel, apiIdentifier: ApiIdentifier) {
        super.onApiFailure(error, apiIdentifier)
        when(apiIdentifier){
            ApiIdentifier.ADD_RESERVATION_INVITEE -> {

            }
            else -> {
            }
        }
    }

    // Click Listeners
    interface AddContactsClickListeners{
        /**
         * position defaults to null, so callers may leave it out.
         */
        fun onContactCheckedChanged(contact: Contact, position: Int? = null)
        fun onContactAdded(contact: Contact)
        fun onSearchIconClick()
        fun onSearchTextChanged(searchString: String, isSelected: Boolean)
        fun onCancelClick()
        fun onSearchFocusChanged(focus: Boolean)
        fun onContinueClick()
        fun onAddContactClick()
        fun onConnectContactsClick()
    }

    /**
     * The re-sort replaces contacts with a new list, so the new entry appears in list only after
     * the next filterSearchContacts call.
     */
    fun addItem(contact: Contact) {
        contacts.add(contact)
        contacts = ArrayList(contacts.sortedWith(compareBy({it.name?.uppercase()})))
        newGuestsSelectedFromManualEntry.add(contact)
    }

    interface AddOtherContactClickListener {
        fun onAddClick()
        fun onBackClick()
    }

    /**
     * Places the user's own entry first, then the checked contacts, then blank Contacts until the
     * size reaches numOfGuestsLeft. For example, 1 checked and numOfGuestsLeft 4 gives the user,
     * the contact and two blanks; no blanks are added once the size is already at or above it.
     */
    fun getListForAllGuests(): ArrayList<Contact>{
        val guestList = ArrayList<Contact>()
        guestList.add(Contact(name = userName))
        val selectedContactsList = getSelectedContacts()

        guestList.addAll(selectedContactsList)

        var index = guestList.size
        while (index < numOfGuestsLeft){
            guestList.add(Contact())
            index++
        }
        return guestList
    }

    fun getMessageText(): String {
        val dateString =
            SeatedDateTimeUtils.getDateAndTimeStringFromDate(booking.startTime, "", "EE, MMM")
        val timeString =
            SeatedDateTimeUtils.getDateAndTimeStringFromDate(booking.startTime, "", "hh:mm a")

        // Both formatted strings lose their last two characters, and the time also loses one
        // leading zero before being inserted into the message.
        val dateStringTruncated = dateString.dropLast(2)
        val timeStringTruncated = timeString.dropLast(2).let {
            if (it[0] == '0') it.drop(1) else it
        }

        return "I made a reservation at ${booking.restaurant.name} on $dateStringTruncated at " +
                "$timeStringTruncated. Join me and RSVP in the Seated app here " +
                "(plus, get a \$15 bonus if you’re new to Seated!): ${booking.invitationBranchLink}"
    }
}
