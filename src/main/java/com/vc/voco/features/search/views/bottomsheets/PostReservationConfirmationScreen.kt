/*
 * Shows a bottom sheet that confirms a booking, built on DetailBookingMasterBottomSheet with this
 * screen's own layout parts. The booking travels in the arguments bundle under "booking" and is
 * copied into the shared detail view model in setUp. initViews then fills the gallery, the map and
 * a row of guest icons from it. The guest row starts with the host, adds the invitees, pads with
 * placeholders up to the party size and trims surplus accepted guests. Invite, remove and update
 * actions refetch the invitee list through InviteGuestViewModel, whose flows are collected in
 * setObservers to redraw the row and the invite controls on the main thread.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.ReservationInviteeDTO
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.Status
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.extensions.gone
import com.vc.voco.core.extensions.loadGoogleMapImage
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.extensions.show
import com.vc.voco.databinding.BottomSheetPostReservationConfirmationBinding
import com.vc.voco.databinding.BookingViewCardBinding
import com.vc.voco.databinding.DetailViewRestaurantCardBinding
import com.vc.voco.databinding.ViewBookingDetailBinding
import com.vc.voco.features.manageTab.manageBookings.viewmodels.InviteGuestViewModel
import com.vc.voco.features.manageTab.manageBookings.views.bottomsheets.AddContactsBottomSheet
import com.vc.voco.features.manageTab.manageBookings.views.bottomsheets.DetailBookingMasterBottomSheet
import com.vc.voco.features.manageTab.manageBookings.views.bottomsheets.UpdateGuestListBottomSheet
import com.vc.voco.features.myaccount.views.bottomsheets.MessageInviteRemoveGuestDialog
import com.vc.voco.features.search.views.adapters.GuestRecyclerViewAdapter
import com.vc.voco.features.search.views.adapters.RestaurantImageAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.inject

class PostReservationConfirmationScreen :
    DetailBookingMasterBottomSheet<BottomSheetPostReservationConfirmationBinding>() {
    /**
     * These overrides give the base class the parts of this screen's layout; the restaurant card
     * sits inside the booking detail layout, so its getter goes through bookingDetailsBinding.
     */
    override val newBookingCardBinding: BookingViewCardBinding get() = binding.bookingCardLayout

    override val viewRestaurantCardBinding: DetailViewRestaurantCardBinding
        get() = bookingDetailsBinding.viewRestaurant

    override val bookingDetailsBinding: ViewBookingDetailBinding
        get() = binding.bookingDetailLayout

    companion object {
        const val TAG = "post_reservation_confirmation_bottom_sheet_fragment"

        /**
         * The booking is stored as a Serializable under the key "booking", which setUp, the
         * refetch helpers and hideModifyButton all read back.
         */
        fun newInstance(booking: Booking): PostReservationConfirmationScreen {
            return PostReservationConfirmationScreen().apply {
                arguments = Bundle().apply {
                    putSerializable("booking", booking)
                }
            }
        }
    }

    private var galleryAdapter: RestaurantImageAdapter? = null
    /**
     * Injected lazily by Koin; the sheet sets its reservationId before every
     * fetchReservationInviteList call.
     */
    private val inviteModel: InviteGuestViewModel by inject()


    override fun setUp() {
        // The base class reads the arguments before its own setUp runs; the view model's booking
        // is then set from the same "booking" entry.
        super.extractData(arguments)
        super.setUp()
        bookingDetailViewModel.booking = (arguments?.getSerializable("booking") as Booking?)
    }

    override fun initViews(binding: BottomSheetPostReservationConfirmationBinding) {
        // The order below matters: showWarningIfInviteGuestListLargerThanPartySize runs after both
        // calls that can show the invite button, so its gone() is the one that stays.
        super.updateBookingDetailsUINew()

        populateData()
        populateGuestIcon()
        hideInviteGuestButton()
        showWarningIfInviteGuestListLargerThanPartySize()
        hideModifyButton()
    }

    private fun populateData() {
        // The adapter is built first with an empty list, so the updateList call below has an
        // adapter to fill.
        initImageGallery()
        val booking = bookingDetailViewModel.booking

        booking?.let { booking ->
            if (booking.restaurant.images.isEmpty()) {
                // With no images only the label is hidden; the recycler stays attached but empty.
                bookingDetailsBinding.textViewGalleryLabel.gone()
            } else {
                galleryAdapter?.updateList(booking.restaurant.images)
            }

            bookingDetailsBinding.imageViewMapImage.loadGoogleMapImage(
                latitude = booking.restaurant.latitude,
                longitude = booking.restaurant.longitude
            )
        }

    }

    private fun initImageGallery() {
        galleryAdapter = RestaurantImageAdapter(
            list = arrayListOf(), name = bookingDetailViewModel.restaurantName
        )
        bookingDetailsBinding.recyclerViewImages.apply {
            adapter = galleryAdapter
            // Makes horizontal flings settle on a single image.
            LinearSnapHelper().attachToRecyclerView(this)
        }
    }

    override fun setListeners() {
        super.setListeners()
        bookingDetailsBinding.imageViewMapImage.setOnSafeClickListener {
            val booking = bookingDetailViewModel.booking ?: return@setOnSafeClickListener
            // Passes the tap to the host's listener as the "getDirectionCell" option; nothing
            // happens if no listener is set or the booking is null.
            onOptionClicked?.onOptionClicked("getDirectionCell", booking)
        }

        bookingDetailsBinding.viewInviteGuest.buttonInviteGuest.setOnSafeClickListener {
            openContactListBottomSheet()
        }
        bookingDetailsBinding.viewInviteGuest.updateGuestsListButton.setOnClickListener {
            bookingDetailViewModel.booking?.let { booking ->
                UpdateGuestListBottomSheet.newInstance(
                    newPartySize = booking.partySize.toInt(),
                    reservationInvitees = bookingDetailViewModel.bookingReservationInviteeList as ArrayList<ReservationInviteeDTO>,
                    openReservationModificationBottomSheet = {},
                    callBackToConfirmedReservation = ::updateScreenListener
                ).show(
                    (context as AppCompatActivity).supportFragmentManager,
                    "update_guest_list_bottom_sheet"
                )
            }
        }
    }

    private fun fetchReservationInviteList() {
        val booking = (arguments?.getSerializable("booking") as Booking?)
        inviteModel.reservationId = booking?.id.toString()
        inviteModel.fetchReservationInviteList()
    }


    private fun openContactListBottomSheet() {
        // The count for the contacts sheet is the party size minus the value from
        // calculateGuestAcceptedStatus, narrowed to Int below.
        val remainingGuests = bookingDetailViewModel.partySize -
                bookingDetailViewModel.bookingReservationInviteeList.calculateGuestAcceptedStatus()
        // The booking must be set by now; a null booking throws here.
        val booking = bookingDetailViewModel.booking!!
        val guestInfo = AddContactsBottomSheet.newInstance(
            booking = booking,
            numberOfGuestLeft = remainingGuests.toInt(),
            pendingGuestList = bookingDetailViewModel.bookingReservationInviteeList.getPendingGuestList(),
            callBack = ::fetchReservationInviteList
        )

        guestInfo.show(
            requireActivity().supportFragmentManager,
            "bottom_sheet_add_contacts"
        )
        commonEventUtility.logInviteGuestClickEvent("booking_details")
    }

    // Pads the list with placeholder guests until it reaches the party size.
    private fun populateDefaultGuestIcon(
        partySize: Long,
        inviteeListSize: Long,
        reservationInviteeList: MutableList<ReservationInviteeDTO>
    ): MutableList<ReservationInviteeDTO> {
        if (partySize != inviteeListSize) {
            // Worked example: party size 4, inviteeListSize 1 (only "Me") gives three placeholders
            // named "Guest 1" to "Guest 3". If inviteeListSize is above the party size the range
            // is empty and nothing is added.
            for (i in 0 until (partySize - inviteeListSize)) {
                val guestName = "Guest ${inviteeListSize + i}"
                reservationInviteeList.add(
                    ReservationInviteeDTO(
                        name = guestName,
                        phoneNumber = "",
                        status = Status.UNKNOWN
                    )
                )
            }
        }
        return reservationInviteeList
    }

    private fun populateGuestIcon() {
        bookingDetailsBinding.viewInviteGuest.root.show()
        bookingDetailsBinding.viewReferralSection.root.show()
        // The host entry always comes first, with status ME, so it is never taken for an invitee
        // in the status filters below.
        val reservationInviteeList: MutableList<ReservationInviteeDTO> = arrayListOf(
            ReservationInviteeDTO(
                name = "Me",
                phoneNumber = "",
                status = Status.ME
            )
        )

        val modifiedReservationInviteeList =
            if (bookingDetailViewModel.bookingReservationInviteeList == null) {
                // With no invitee list the row is just the host plus placeholders, and the invite
                // button and guest info section are left as they are.
                populateDefaultGuestIcon(
                    partySize = bookingDetailViewModel.partySize,
                    inviteeListSize = reservationInviteeList.size.toLong(),
                    reservationInviteeList = reservationInviteeList
                )
            } else {
                reservationInviteeList.addAll(bookingDetailViewModel.bookingReservationInviteeList!!)
                // Declined invitees are subtracted before padding, so their seats still get
                // placeholders. Example: party size 4 with Me, one accepted and one declined gives
                // inviteeListSize 3 minus 1 = 2, and "Guest 2" and "Guest 3" are added.
                val newList = displayFirstPartySizeMinus1Guest(
                    populateDefaultGuestIcon(
                        partySize = bookingDetailViewModel.partySize,
                        inviteeListSize = reservationInviteeList.size.toLong() - calculateGuestDeclinedStatus(reservationInviteeList),
                        reservationInviteeList = reservationInviteeList
                    )
                )
                hideInviteGuestButton()
                hideGuestInfoSection(newList)
                newList
            }

        bookingDetailsBinding.viewInviteGuest.guestIconRecyclerView.apply {
            // A fresh horizontal layout manager and adapter are set on each call, so a refetch
            // redraws the whole row.
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
                isItemPrefetchEnabled = true
            }
            adapter = GuestRecyclerViewAdapter(
                list = modifiedReservationInviteeList,
                onCrossClicked = ::openRemoveGuestDialog,
                openContactListBottomSheet = ::openContactListBottomSheet
            )
        }
    }

    private fun openRemoveGuestDialog(id: String, userName: String) {
        activity?.let { activity ->
            MessageInviteRemoveGuestDialog.newInstance(
                context = activity,
                userId = id,
                userName = userName,
                callBack = ::updateScreen
            ).show()
        }
    }

    private fun updateScreen() {
        val booking = (arguments?.getSerializable("booking") as Booking?)
        inviteModel.reservationId = booking?.id.toString()
        // Same steps as fetchReservationInviteList: the id comes from the bundle's booking, not
        // from the view model.
        inviteModel.fetchReservationInviteList()
    }

    private fun updateScreenListener(updateScreen: () -> Unit) {
        // The update sheet's own function runs first; then this screen fetches its invitee list
        // again.
        updateScreen()

        val booking = (arguments?.getSerializable("booking") as Booking?)
        inviteModel.reservationId = booking?.id.toString()
        inviteModel.fetchReservationInviteList()
    }

    private fun hideInviteGuestButton() {
        bookingDetailViewModel.bookingReservationInviteeList?.let {
            // The button is hidden when the accepted guests plus the host fill the party. A null
            // list leaves the button as it is.
            if ((it.calculateGuestAcceptedStatus() + 1) == bookingDetailViewModel.partySize
                    .toInt()
            ) {
                bookingDetailsBinding.viewInviteGuest.buttonInviteGuest.gone()
            } else {
                bookingDetailsBinding.viewInviteGuest.buttonInviteGuest.show()
            }
        }
    }

    private fun showWarningIfInviteGuestListLargerThanPartySize() {
        bookingDetailViewModel.bookingReservationInviteeList?.let {
            // The +1 counts the host, and every invitee counts whatever their status. Example:
            // party size 3 with three invitees gives 4 > 3, so the update-guest-list section
            // replaces the invite button and guest info.
            if (it.size + 1 > bookingDetailViewModel.partySize) {
                bookingDetailsBinding.viewInviteGuest.apply {
                    buttonInviteGuest.gone()
                    guestInfoSection.gone()
                    updateGuestListSection.show()
                }
            } else {
                bookingDetailsBinding.viewInviteGuest.updateGuestListSection.gone()
            }
        }
    }


    private fun hideGuestInfoSection(list: List<ReservationInviteeDTO>) {
        // The guest info section shows only while at least one entry is PENDING.
        if (getUnResponsiveGuestList(list).size == 0) {
            bookingDetailsBinding.viewInviteGuest.guestInfoSection.gone()
        } else {
            bookingDetailsBinding.viewInviteGuest.guestInfoSection.show()
        }
    }

    /**
     * A null list is treated as empty.
     */
    private fun getUnResponsiveGuestList(inviteeList: List<ReservationInviteeDTO>?): List<ReservationInviteeDTO> =
        inviteeList?.let { list ->
            list.filter { it.status == Status.PENDING }
        } ?: run {
            emptyList()
        }


    /**
     * Returns 0 for a null list.
     */
    private fun calculateGuestDeclinedStatus(inviteeList: List<ReservationInviteeDTO>?): Int =
        inviteeList?.let { list ->
            list.filter { it.status == Status.DECLINED }.size
        } ?: run {
            0
        }

    private fun displayFirstPartySizeMinus1Guest(list: MutableList<ReservationInviteeDTO>): MutableList<ReservationInviteeDTO> {
        // The +1 counts the host alongside the value from calculateGuestAcceptedStatus.
        val acceptedGuest = list.calculateGuestAcceptedStatus() + 1
        val reservationInviteeList: MutableList<ReservationInviteeDTO> = mutableListOf()

        if (acceptedGuest > bookingDetailViewModel.partySize.toInt()) {
            // Worked example: party size 3 with three accepted guests gives 4 > 3, so the limit is
            // 2 and the third accepted guest is left out.
            return removeGuest(
                previousReservationInviteeList = list,
                reservationInviteeList = reservationInviteeList,
                limit = bookingDetailViewModel.partySize.toInt() - 1,
            )
        } else {
            // Below the limit the same list object is returned unchanged.
            return list
        }
    }

    // Keeps every non-accepted guest, but only accepted guests while their running count does not exceed the limit.
    private fun removeGuest(
        previousReservationInviteeList: List<ReservationInviteeDTO>,
        reservationInviteeList: MutableList<ReservationInviteeDTO>,
        limit: Int
    ): MutableList<ReservationInviteeDTO> {
        // The count goes up for every accepted entry, even past the limit, so only the first limit
        // accepted entries are kept, and the list order stays the same.
        var acceptCount = 0
        previousReservationInviteeList.forEach {
            if (it.status == Status.ACCEPTED) {
                acceptCount++
                if (acceptCount <= limit) {
                    reservationInviteeList.add(it)
                }
            } else {
                reservationInviteeList.add(it)
            }
        }
        return reservationInviteeList
    }

    override fun setObservers() {
        super.setObservers()

        // Flows are collected on the IO dispatcher, and each UI change switches to Main.
        // collectLatest cancels the handling of a value that is still running when a newer one
        // arrives.
        lifecycleScope.launch(Dispatchers.IO) {
            inviteModel.inviteeList.collectLatest { resource ->
                when (resource) {
                    is Resource.Failure -> {
                        withContext(Dispatchers.Main) {
                            hideProgressBar()
                            doOnError(error = resource.throwable as SeatedNetworkErrorModel) {
                                // The retry action passed to doOnError fetches the invitee list
                                // again.
                                inviteModel.fetchReservationInviteList()
                            }
                        }
                    }
                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        withContext(Dispatchers.Main) {
                            hideProgressBar()
                            // The fetched invitees are written onto the booking before the row and
                            // the invite controls are redrawn from the view model.
                            bookingDetailViewModel.booking?.reservationInvitees = resource.data as List<ReservationInviteeDTO>
                            populateGuestIcon()
                            hideInviteGuestButton()
                            showWarningIfInviteGuestListLargerThanPartySize()
                        }
                    }
                }
            }
        }

        lifecycleScope.launch(Dispatchers.IO) {
            inviteModel.deleteInvitee.collectLatest { resource ->
                when (resource) {
                    is Resource.Failure -> {
                        withContext(Dispatchers.Main) {
                            hideProgressBar()
                            doOnError(error = resource.throwable as SeatedNetworkErrorModel)
                        }
                    }
                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        withContext(Dispatchers.Main) {
                            hideProgressBar()
                        }
                        // A successful delete starts a new fetch, whose result then arrives
                        // through the inviteeList collector above and redraws the row.
                        val booking = (arguments?.getSerializable("booking") as Booking?)
                        inviteModel.reservationId = booking?.id.toString()
                        inviteModel.fetchReservationInviteList()
                    }
                }
            }
        }

    }

    private fun hideModifyButton() {
        // This reads the booking straight from the bundle rather than from the view model.
        val bundleBooking = (arguments?.getSerializable("booking") as Booking?)

        bundleBooking?.let { booking ->
            if (!booking.isApprovedByAgent) {
                // Both edit controls are nullable, so each one is hidden only if it exists.
                editButton?.gone()
                optionsBinding?.linearLayoutEdit?.gone()
            }
        }
    }

    override fun getLayout(): Int = R.layout.bottom_sheet_post_reservation_confirmation
    override fun onAppRefresh() {
        // Allows the sheet to close even after its state has been saved.
        dismissAllowingStateLoss()
    }
}
