/*
 * Shows a confirmed reservation in a bottom sheet: a restaurant gallery, a map thumbnail, option
 * buttons and a horizontal row of guest icons, built on the booking detail sheet it extends. The
 * booking arrives serialized under the "booking" argument key. setUp copies it into the shared
 * viewModel, and initViews then binds views, fills the gallery and map, builds the guest row and
 * sets the invite, warning and edit controls. Guest changes made in child sheets or the remove
 * dialog lead to a refetch on inviteModel. The inviteeList observer then stores the result in
 * viewModel and rebuilds the guest row and control visibility.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.R
import com.vc.voco.core.extensions.loadGoogleMapImage
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.Booking
import com.vc.voco.core.models.ReservationInviteeDTO
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.models.Status
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.features.bookings.viewmodels.InviteGuestViewModel
import com.vc.voco.features.bookings.views.bottomsheets.AddContactsBottomSheet
import com.vc.voco.features.bookings.views.bottomsheets.DetailBookingBottomSheet
import com.vc.voco.features.bookings.views.bottomsheets.UpdateGuestListBottomSheet
import com.vc.voco.features.myaccount.views.bottomsheets.MessageInviteRemoveGuestDialog
import com.vc.voco.features.search.views.adapters.GuestRecyclerViewAdapter
import com.vc.voco.features.search.views.adapters.RestaurantImageAdapter
import org.koin.android.ext.android.inject

class ReservationConfirmedBottomSheet: DetailBookingBottomSheet() {
    private lateinit var detailView: ConstraintLayout
    private lateinit var textViewRestaurantName: TextView
    private lateinit var textViewTypeAndPerson: TextView
    private lateinit var textViewDate: TextView
    /**
     * Nullable, unlike the other views, so setListeners only attaches the dismiss click when the
     * layout supplies this view.
     */
    private var imageViewDownArrow: ImageView? = null
    private lateinit var textViewGalleryLabel: TextView
    private lateinit var adapter: RestaurantImageAdapter
    private lateinit var recyclerViewImages: RecyclerView
    private lateinit var imageViewMapImage: ImageView
    private lateinit var viewListOptionMenuButton: LinearLayout
    private lateinit var linearLayoutGetDirection: LinearLayout
    private lateinit var linearLayoutViewMenu: LinearLayout
    private lateinit var linearLayoutAddToCalendar: LinearLayout
    private lateinit var guestIconRecyclerView: RecyclerView
    private lateinit var updateGuestsListButton: TextView
    private lateinit var updateGuestListSection: ConstraintLayout
    /**
     * Injected through Koin. Its reservationId must be set before each fetchReservationInviteList
     * call, and its inviteeList and deleteInvitee streams are read in setObservers.
     */
    private val inviteModel: InviteGuestViewModel by inject()
    /**
     * Reads the booking from the arguments again, rather than from viewModel, and asks inviteModel
     * for its invitees. The result reaches the screen only through the inviteeList observer.
     */
    private fun fetchReservationInviteList(){
        val booking: Booking? = arguments?.getSerializable("booking") as Booking?
        inviteModel.reservationId = booking?.id.toString()
        inviteModel.fetchReservationInviteList()
    }

    override fun setUp(view: View) {
        // The base sheet extracts its data first, then the booking is stored in viewModel so that
        // every later step can read it from there.
        super.extractData(this.arguments)
        viewModel.booking = arguments?.getSerializable("booking") as Booking?

    }

    /**
     * Order matters here. The base view and UI are set up first, and initImageGallery must run
     * before populateData, which fills its adapter. The guest row is built before the
     * invite-button, warning and edit toggles, which override visibility set earlier. The
     * double-bang on viewInviteGuest makes this throw if the base layout lacks that view.
     */
    override fun initViews(view: View) {
        super.setView(view)
        super.updateUI()
        initImageGallery(view)
        imageViewDownArrow = view.findViewById(R.id.imageViewDownArrow)
        textViewGalleryLabel = view.findViewById(R.id.textViewGalleryLabel)
        detailView = view.findViewById(R.id.detailView)
        textViewRestaurantName = detailView.findViewById(R.id.textViewRestaurantName)
        textViewTypeAndPerson = detailView.findViewById(R.id.textViewTypeAndPerson)
        textViewDate = detailView.findViewById(R.id.textViewDate)
        imageViewMapImage = view.findViewById(R.id.imageViewMapImage)
        viewListOptionMenuButton = view.findViewById(R.id.viewListOptionMenuButton)
        linearLayoutGetDirection = viewListOptionMenuButton.findViewById(R.id.linearLayoutGetDirection)
        linearLayoutViewMenu = viewListOptionMenuButton.findViewById(R.id.linearLayoutMenu)
        linearLayoutAddToCalendar = viewListOptionMenuButton.findViewById(R.id.linearLayoutAddToCalendar)
        guestIconRecyclerView = viewInviteGuest?.findViewById(R.id.guestIconRecyclerView)!!
        updateGuestListSection = view.findViewById(R.id.updateGuestListSection)
        updateGuestsListButton = view.findViewById(R.id.updateGuestsListButton)
        populateData()
        populateGuestIcon()
        hideInviteGuestButton()
        this.showWarningIfInviteGuestListLargerThanPartySize()
        hideModifyButton()
    }

    /**
     * Does nothing without a booking. With no restaurant images the gallery label is hidden;
     * otherwise the images go to the adapter. The map thumbnail is loaded from the restaurant
     * coordinates.
     */
    private fun populateData() {
        val booking = viewModel.booking
        if(booking != null){
            if (booking.restaurant.images.isEmpty()) {
                textViewGalleryLabel.visibility = View.GONE
            } else {
                adapter.updateList(booking.restaurant.images)
            }
            imageViewMapImage.loadGoogleMapImage(booking.restaurant.latitude , booking.restaurant.longitude )
        }
    }

    /**
     * Creates the image adapter with an empty list and the restaurant name. populateData supplies
     * the images later.
     */
    private fun initImageGallery(view: View) {
        recyclerViewImages = view.findViewById(R.id.recyclerViewImages)
        if (activity != null) {
            adapter = RestaurantImageAdapter(arrayListOf(),viewModel.getRestaurantName())
        }
        recyclerViewImages.adapter = adapter

        // Snap to each image while scrolling
        val linearSnapHelper = LinearSnapHelper()
        linearSnapHelper.attachToRecyclerView(recyclerViewImages)
    }

    override fun setListeners(view: View) {
        imageViewDownArrow?.let {
            it.setOnSafeClickListener {
                dismissAllowingStateLoss()
            }
        }

        // Tapping the map reports the "getDirectionCell" option, with the booking, to the
        // onOptionClicked handler held by the base sheet.
        imageViewMapImage.setOnSafeClickListener {
            val booking = viewModel.booking
            if (booking != null) {
                onOptionClicked?.onOptionClicked("getDirectionCell",booking)
            }
        }
        buttonInviteGuest?.let {
            it.setOnSafeClickListener {
                openContactListBottomSheet()
            }
        }

      // Opens the update sheet with the current invitee list. The party size is passed in the
      // count position, and updateScreenListener is passed so that the sheet can trigger a refetch
      // once it finishes its own action.
      updateGuestsListButton.setOnClickListener {
            val booking  = viewModel.booking
            if(booking !=null){
                val declinedGuestCount = booking.partySize.toInt()
                val invitedGuestList: ArrayList<ReservationInviteeDTO> = viewModel.getBookingReservationInviteeList() as ArrayList<ReservationInviteeDTO>
                val bottomSheet = UpdateGuestListBottomSheet.newInstance(
                    invitedGuestList, {}, true, declinedGuestCount, this::updateScreenListener
                )

                bottomSheet.show((context as AppCompatActivity).supportFragmentManager, "update_guest_list_bottom_sheet")
            }
        }
    }
    /**
     * The contact picker may add at most the party size minus the accepted count from
     * calculateGuestAcceptedStatus. For example, a party of 4 with 1 accepted allows 3. Its
     * completion callback refetches the invite list. The booking must already be set, or the
     * double-bang throws.
     */
    private fun openContactListBottomSheet(){
        val bookings = viewModel.getBookingReservationInviteeList()
        val remainingGuestLimit = viewModel.getPartySize()- calculateGuestAcceptedStatus(bookings)
        val bottomSheet =
            AddContactsBottomSheet.newInstance(viewModel.booking!!, remainingGuestLimit.toInt(),
                getPendingGuestList(bookings)){
                fetchReservationInviteList()
            }

        bottomSheet.show(requireActivity().supportFragmentManager, "bottom_sheet_add_contacts")

        commonEventUtility.logInviteGuestClickEvent("booking_details")
    }
    // Fills the remaining party slots with placeholder guests
    private fun populateDefaultGuestIcon(partySize: Long, initilizeGuestSize: Long,reservationInviteList:MutableList<ReservationInviteeDTO>): MutableList<ReservationInviteeDTO> {
        if(partySize != initilizeGuestSize){
            val defaultGuestNumberToBeGenerated = partySize - initilizeGuestSize
            for(i in 0L until defaultGuestNumberToBeGenerated ){
                val initialGuestCount = initilizeGuestSize
                val guestName = "Guest ".plus(initialGuestCount+i)
                reservationInviteList.add( ReservationInviteeDTO(guestName, "", Status.UNKNOWN))
            }
        }
        return  reservationInviteList
    }
    /**
     * The row always starts with "Me". With no invitee list it is padded to the party size.
     * Otherwise declined guests are left out of the padding count. For example, with party 4 and
     * invitees A accepted and B declined, the list Me, A, B counts as 2, so "Guest 2" and "Guest
     * 3" are added, giving five icons. Surplus accepted guests are then trimmed.
     */
    internal fun populateGuestIcon() {
        viewInviteGuest?.visibility = View.VISIBLE
        viewReferralSection?.visibility = View.VISIBLE
        val  reservationInviteList: MutableList<ReservationInviteeDTO> = arrayListOf(
            ReservationInviteeDTO("Me","",Status.ME)
        )

        val guestList: List<ReservationInviteeDTO> = if (viewModel.getBookingReservationInviteeList() == null) {
            populateDefaultGuestIcon(viewModel.getPartySize(), reservationInviteList.size.toLong(), reservationInviteList)

        } else {
            reservationInviteList.addAll(viewModel.getBookingReservationInviteeList()!!)
            val declinedGuestCount  = calculateGuestDeclinedStatus(reservationInviteList)
            val guestList = displayFirstPartySizeMinus1Guest(
                populateDefaultGuestIcon(
                    viewModel.getPartySize(),
                    reservationInviteList.size.toLong() - declinedGuestCount,
                    reservationInviteList
                )
            )
            this.hideInviteGuestButton()
            this.hideGuestInfoSection(guestList)
            guestList
        }

        val layoutManager = LinearLayoutManager(guestIconRecyclerView.context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        layoutManager.isItemPrefetchEnabled = true
        guestIconRecyclerView.layoutManager = layoutManager
        // The adapter gets the remove-guest dialog and the contact picker as its click actions. A
        // new adapter replaces the old one on each rebuild.
        val adapter = GuestRecyclerViewAdapter(guestList, this::openRemoveGuestDialog ,this::openContactListBottomSheet)

        guestIconRecyclerView.adapter = adapter


    }
    /**
     * Shows the remove-guest dialog only while attached to an activity. The dialog's completion
     * triggers a refetch.
     */
    private fun openRemoveGuestDialog(id:String,userName:String) {
        activity?.let { activity ->
            MessageInviteRemoveGuestDialog.newInstance(activity,id,userName){
                updateScreen()
            }.show()
        }
    }
    private fun updateScreen(){
        val booking: Booking? = arguments?.getSerializable("booking") as Booking?
        inviteModel.reservationId = booking?.id.toString()
        inviteModel.fetchReservationInviteList()
    }

    /**
     * Runs the caller's action first and then refetches, so the refreshed invite list reflects
     * that action.
     */
    internal fun updateScreenListener(actionCallback: () -> Unit) {
        actionCallback()
        val booking: Booking? = arguments?.getSerializable("booking") as Booking?
        inviteModel.reservationId = booking?.id.toString()
        inviteModel.fetchReservationInviteList()
    }
    internal fun hideInviteGuestButton(){
        val bookings = viewModel.getBookingReservationInviteeList()
        if (bookings != null) {
            // The button is hidden once accepted guests plus the owner fill the party. Otherwise
            // a non-empty list shows it, an empty list leaves it untouched, and a null list
            // leaves it untouched.
            val acceptGuest = calculateGuestAcceptedStatus(bookings)
            val totalGuestIncludingOWner = acceptGuest + 1
            if(totalGuestIncludingOWner == viewModel.getPartySize().toInt()){
                buttonInviteGuest?.visibility  = View.GONE
            }else if(bookings.isNotEmpty()){
                buttonInviteGuest?.visibility  = View.VISIBLE
            }
        }
    }
    /**
     * The flag is true when all invitees plus the owner exceed the party size, whatever their
     * status. For example, 3 invitees in a party of 3 gives 4 > 3, which hides the invite button
     * and guest info and shows the update-guest-list section. Otherwise that section is hidden.
     * Nothing changes while the list is null.
     */
    internal fun showWarningIfInviteGuestListLargerThanPartySize(){
        val bookings: List<ReservationInviteeDTO>? = viewModel.getBookingReservationInviteeList()
        if(bookings !=null){
            val declinedGuestCount =  bookings.size + 1
            val hasDeclinedGuest = declinedGuestCount  > viewModel.getPartySize()
            if(hasDeclinedGuest){
                buttonInviteGuest?.visibility  = View.GONE
                guestInfoSection?.visibility  = View.GONE
                updateGuestListSection.visibility  = View.VISIBLE
            }else{
                updateGuestListSection.visibility  = View.GONE
            }

        }

    }
    /**
     * The guest info section is shown only while at least one displayed entry is PENDING.
     * Placeholders have UNKNOWN status and never count.
     */
    private fun hideGuestInfoSection(guestList:List<ReservationInviteeDTO>){
        val pendingList = getUnResponsiveGuestList(guestList)
        if(pendingList.size == 0){
            guestInfoSection?.visibility  = View.GONE
        }else{
            guestInfoSection?.visibility  = View.VISIBLE
        }
    }

    /**
     * A null list gives an empty result.
     */
    private fun getUnResponsiveGuestList(inviteeList:List<ReservationInviteeDTO>?):List<ReservationInviteeDTO>{
        return inviteeList?.filter { it.status == Status.PENDING } ?: emptyList()

    }
    /**
     * A null list counts as zero declined guests.
     */
    fun calculateGuestDeclinedStatus(inviteeList: List<ReservationInviteeDTO>?): Int {
        return inviteeList?.count { guestInvitee -> guestInvitee.status == Status.DECLINED } ?: 0
    }
    /**
     * Adds one for the owner to the accepted count. Trimming happens only when that total exceeds
     * the party size. For example, a party of 3 with 3 accepted gives 4 > 3, so only the first 2
     * accepted guests are kept.
     */
    private fun displayFirstPartySizeMinus1Guest(guestList:List<ReservationInviteeDTO>):List<ReservationInviteeDTO>{
        var acceptedGuestCount = calculateGuestAcceptedStatus(guestList)
        acceptedGuestCount += 1
        val expectedAcceptGuestCount =  acceptedGuestCount > viewModel.getPartySize().toInt()
        var updatedGuestList= arrayListOf<ReservationInviteeDTO>()
       return if(expectedAcceptGuestCount){
           removeGuest(guestList, updatedGuestList, viewModel.getPartySize().toInt() -1 )
        }else{
            guestList
        }
    }
    /**
     * Keeps every non-accepted entry in its original order, along with the first partySize
     * accepted ones in list order. Later accepted entries are dropped. The result is the
     * reservationInviteeList passed in, now filled.
     */
    private fun removeGuest(previousReservationInviteeList: List<ReservationInviteeDTO>, reservationInviteeList:MutableList<ReservationInviteeDTO>, partySize: Int) :  List<ReservationInviteeDTO>{
        var count  = 0
       for(guest in previousReservationInviteeList){
            if(guest.status == Status.ACCEPTED){
                count++
                if(count <= partySize){
                    reservationInviteeList.add(guest)
                }
            }else{
                reservationInviteeList.add(guest)
            }
        }
        return reservationInviteeList
    }

    /**
     * Both observers are bound to this fragment's lifecycle and hide the progress bar before
     * handling the result.
     */
    override fun setObservers(view: View) {

        inviteModel.inviteeList.observe(this, { result ->
            this.hideProgressBar()
            if (result.error != null) {
                // The retry listener on the error view simply repeats the invite list fetch.
                doOnError(result.error as SeatedNetworkErrorModel, View.OnClickListener {
                    inviteModel.fetchReservationInviteList()
                })
            } else {
                // Stores the new list before rebuilding. populateGuestIcon and the visibility
                // checks read it back from viewModel.
                viewModel.setInviteeList(result.value)
                this.populateGuestIcon()
                this.hideInviteGuestButton()
                this.showWarningIfInviteGuestListLargerThanPartySize()
            }

        })
        inviteModel.deleteInvitee.observe(this, { notification ->
            this.hideProgressBar()
            if (notification?.error != null) {
                doOnError(notification.error as SeatedNetworkErrorModel, View.OnClickListener {

                })
            } else {
              // A successful delete refetches the invite list, and that result then arrives
              // through the inviteeList observer above.
              updateScreen()
            }

        })
    }
    /**
     * Hides both the edit button and the edit cell when the booking is not approved by an agent. A
     * missing booking leaves them as they are.
     */
    private fun hideModifyButton() {
        val booking: Booking? = arguments?.getSerializable("booking") as Booking?
        if (booking != null) {
            if(!booking.isApprovedByAgent){
                editButton?.visibility = View.GONE
                editCell?.visibility = View.GONE
            }
        }
    }

    /**
     * Closes the sheet when the app refreshes. Allowing state loss lets this happen even after
     * state has been saved.
     */
    override fun onAppRefresh() {
        dismissAllowingStateLoss()
    }

    override fun getLayout(): Int {
         return  R.layout.bottom_sheet_reservation_confirmed
    }
    companion object {
        const val TAG = "reservation_confirmed_bottom_sheet_fragment"

        fun newInstance(
            booking: Booking
        ): ReservationConfirmedBottomSheet {
            val bottomSheet = ReservationConfirmedBottomSheet()
            val bundle = Bundle()
            // The key must match the "booking" key read in setUp and in the refetch helpers.
            bundle.putSerializable("booking",booking)
            bottomSheet.arguments = bundle
            return bottomSheet
        }
    }

}
