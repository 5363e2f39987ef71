/*
 * Shows a bottom sheet listing the signed-in user followed by the reservation's invitees, so the
 * user can mark guests to remove after the party size changes. setUp fills the view model's list,
 * party size and seat wording, and initViews binds that view model, this sheet as the button
 * callbacks, and an adapter over the same list. Cancel clears every removal mark, while Skip and
 * Continue pass an empty list or the marked ids to the caller before closing. Update is handed to
 * the view model, whose successfullyDeleted signal refreshes the adapter and gives the caller a
 * way to close this sheet.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

import com.bribenor.data.dto.ReservationInviteeDTO
import com.bribenor.data.dto.Status
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.databinding.BottomSheetUpdateGuestListBinding
import com.vc.voco.features.auth.AuthViewModel
import com.vc.voco.features.manageTab.manageBookings.viewmodels.UpdateGuestListViewModel
import com.vc.voco.features.manageTab.manageBookings.views.adapters.UpdateGuestListRecyclerViewAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class UpdateGuestListBottomSheet(
    private val reservationInvitees: ArrayList<ReservationInviteeDTO>,
    private val openReservationModificationBottomSheet: (ArrayList<Int>) -> Unit,
    private val isOpenedFromReservationSheet: Boolean,
    private val newPartySize: Int,
    private val callBackToConfirmedReservation: (confirmedReservation: () -> Unit) -> Unit
) : SeatedBottomSheetDialogBindingFragment<BottomSheetUpdateGuestListBinding>(false),
    UpdateGuestListViewModel.UpdateGuestListCallbacks {
    private val authViewModel by viewModel<AuthViewModel>()
    private val updateGuestListViewModel: UpdateGuestListViewModel by inject()

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_update_guest_list
    }

    override fun setUp() {
        // The Update button is shown only when the sheet was opened from the reservation sheet.
        updateGuestListViewModel.shouldShowUpdateButton = isOpenedFromReservationSheet
        updateGuestListViewModel.reservationInvitees.add(
            ReservationInviteeDTO(
                getUserName(),
                null,
                Status.ME
            )
        ) // adding user to the list to show it at first position
        updateGuestListViewModel.newPartySize = newPartySize
        // addAll copies references, so both lists share the same invitee objects, and the view
        // model's list holds one more entry than the constructor list because of the user's own
        // entry.
        updateGuestListViewModel.reservationInvitees.addAll(reservationInvitees)
        // This must run after the list and party size are set, because it reads both.
        seatTextAdjustment()
    }

    override fun initViews(binding: BottomSheetUpdateGuestListBinding) {
        with(binding) {
            lifecycleOwner = this@UpdateGuestListBottomSheet
            viewModel = updateGuestListViewModel
            callbacks = this@UpdateGuestListBottomSheet
            // The adapter draws from the view model's list and sends each icon tap to
            // onGuestIconTapped.
            binding.updateGuestIconRecyclerViewAdapter = UpdateGuestListRecyclerViewAdapter(
                updateGuestListViewModel.reservationInvitees,
                updateGuestListViewModel::onGuestIconTapped
            )
        }
    }

    override fun setObservers() {
        updateGuestListViewModel.successfullyDeleted.observe(this) {
            binding.updateGuestIconRecyclerViewAdapter?.updateList(updateGuestListViewModel.reservationInvitees)
            // The caller gets dismissScreen as a function it can call later to close this sheet.
            callBackToConfirmedReservation.invoke(::dismissScreen)
        }
    }

    private fun getUserName(): String {
        return authViewModel.getUserFirstName() + " " + authViewModel.getUserLastName()
    }

    override fun onCancelClick() {
        // The objects are shared with the caller's list, so clearing the marks here also undoes
        // any marks made on the caller's invitees.
        updateGuestListViewModel.reservationInvitees.forEach {
            it.toBeRemoved = false
        }
        dismissAllowingStateLoss()
    }

    override fun onSkipClick() {
        // An empty list means no guest is removed.
        openReservationModificationBottomSheet.invoke(arrayListOf())
        dismissAllowingStateLoss()
    }

    override fun onContinueClick() {
        openReservationModificationBottomSheet.invoke(removedGuestId())
        dismissAllowingStateLoss()
    }

    override fun onUpdateClick() {
        updateGuestListViewModel.onUpdateClick()
    }

    fun dismissScreen() {
        dismissAllowingStateLoss()
    }

    /**
     * This reads the constructor list, so the user's own entry is never included. It still sees
     * marks made through the view model's list, because both lists hold the same objects.
     */
    private fun removedGuestId(): ArrayList<Int> {
        val output = arrayListOf<Int>()
        for (guest in reservationInvitees) {
            if (guest.toBeRemoved)
                output.add(guest.id)
        }
        return output
    }

    private fun seatTextAdjustment() {
        // For a party size of one the singular is used, and otherwise the view model's existing
        // text is kept.
        if (updateGuestListViewModel.newPartySize == 1) {
            updateGuestListViewModel.newSeatText = "seat"
        }
        // The count includes the user's entry. For example, 3 invitees plus the user gives 4, and
        // a new party size of 3 gives 4 − 3 = 1, so one "seat" is removed.
        if ((updateGuestListViewModel.reservationInvitees.size - updateGuestListViewModel.newPartySize) == 1) {
            updateGuestListViewModel.newSeatRemovedText = "seat"
        }
    }

    companion object {
        const val TAG = "update_guest_list_bottom_sheet"
        fun newInstance(
            reservationInvitees: ArrayList<ReservationInviteeDTO>,
            openReservationModificationBottomSheet: (ArrayList<Int>) -> Unit,
            isOpenedFromReservationSheet: Boolean = false,
            newPartySize: Int = PickerUtility.partySize,
            callBackToConfirmedReservation: (confirmedReservation: () -> Unit) -> Unit
        ) = UpdateGuestListBottomSheet(
            reservationInvitees,
            openReservationModificationBottomSheet,
            isOpenedFromReservationSheet,
            newPartySize,
            callBackToConfirmedReservation
        )
    }


}
