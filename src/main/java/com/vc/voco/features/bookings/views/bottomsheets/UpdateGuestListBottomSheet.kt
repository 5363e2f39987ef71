/*
 * Lets the user mark guests to drop from a reservation when the party size changes. It then either
 * hands the chosen guest ids back to the caller or asks the view model to apply them. setUp fills
 * the injected view model's list with a ME entry for the signed-in user, followed by JSON copies
 * of the given invitees, and the data-bound adapter shows that list. Continue passes the ids of
 * the flagged copies, Skip passes none, and Cancel clears every flag. When the view model reports
 * a successful deletion, the adapter is refreshed and the caller receives a dismiss function to
 * run when it is ready.
 */
package com.vc.voco.features.bookings.views.bottomsheets

import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.models.ReservationInviteeDTO
import com.bribenor.data.dto.Status
import com.bribenor.data.prefs.SeatedPrefManager
import com.google.gson.Gson
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.databinding.BottomSheetUpdateGuestListBinding
import com.vc.voco.features.manageTab.manageBookings.viewmodels.UpdateGuestListViewModel
import com.vc.voco.features.manageTab.manageBookings.views.adapters.UpdateGuestListRecyclerViewAdapter
import org.koin.android.ext.android.inject

class UpdateGuestListBottomSheet(
    private val reservationInvitees: ArrayList<ReservationInviteeDTO>,
    private val openReservationModificationBottomSheet: (ArrayList<Int>) -> Unit,
    private val isOpenedFromReservationSheet: Boolean,
    private val newPartySize: Int,
    private val callBackToConfirmedReservation: (yes: () -> Unit) -> Unit
) :
    SeatedBottomSheetDialogBindingFragment<BottomSheetUpdateGuestListBinding>(false),
    UpdateGuestListViewModel.UpdateGuestListCallbacks {

    companion object {
        const val TAG = "update_guest_list_bottom_sheet"
        /**
         * The default party size is read from PickerUtility at the moment newInstance is called,
         * not when the sheet is later shown.
         */
        fun newInstance(
            reservationInvitees: ArrayList<ReservationInviteeDTO>,
            openReservationModificationBottomSheet: (ArrayList<Int>) -> Unit,
            isOpenedFromReservationSheet: Boolean = false,
            newPartySize: Int = PickerUtility.getPartySize(),
            callBackToConfirmedReservation: (yes: () -> Unit) -> Unit
        ) = UpdateGuestListBottomSheet(
            reservationInvitees,
            openReservationModificationBottomSheet,
            isOpenedFromReservationSheet,
            newPartySize,
            callBackToConfirmedReservation
        )
    }

    override fun getLayout(): Int = R.layout.bottom_sheet_update_guest_list
    private val updateGuestListViewModel: UpdateGuestListViewModel by inject()
    val viewModel: UpdateGuestListViewModel
        get() = updateGuestListViewModel
    private val prefManager: SeatedPrefManager by inject()
    // The shared binding takes the current view model, whose invitees are the data layer's: the same
    // invitees, copied through their JSON; the removal flags are read back from these copies.
    private val inviteesForViewModel = reservationInvitees.map { Gson().fromJson(Gson().toJson(it), com.bribenor.data.dto.ReservationInviteeDTO::class.java) }

    override fun setUp() {
        // The view model is told to offer the Update path only when the sheet was opened from a
        // reservation sheet.
        updateGuestListViewModel.shouldShowUpdateButton = isOpenedFromReservationSheet
        // The ME entry is added before the copies, so it comes first in the list, and
        // removedGuestId never sees it.
        updateGuestListViewModel.reservationInvitees.add(
            com.bribenor.data.dto.ReservationInviteeDTO(userFullName, null, Status.ME)
        )
        updateGuestListViewModel.newPartySize = newPartySize
        updateGuestListViewModel.reservationInvitees.addAll(inviteesForViewModel)
        // This must run after newPartySize and the invitees are set, because it compares the list
        // size, with the ME entry included, against the new party size.
        seatTextAdjustment()
    }

    override fun initViews(binding: BottomSheetUpdateGuestListBinding) {
        binding.lifecycleOwner = this
        binding.viewModel = updateGuestListViewModel
        binding.callbacks = this
        // The adapter is given the view model's list and passes guest icon taps on to the view
        // model's onGuestIconTapped.
        binding.updateGuestIconRecyclerViewAdapter = UpdateGuestListRecyclerViewAdapter(
            updateGuestListViewModel.reservationInvitees,
            updateGuestListViewModel::onGuestIconTapped
        )
    }

    override fun setObservers() {
        updateGuestListViewModel.successfullyDeleted.observe(this) {
            // After a deletion the adapter is handed the list again so it redraws. The sheet then
            // stays open until the caller runs dismissScreen.
            binding.updateGuestIconRecyclerViewAdapter?.let { rv ->
                rv.updateList(updateGuestListViewModel.reservationInvitees)
            }
            callBackToConfirmedReservation(this::dismissScreen)
        }
    }

    private val userFullName: String
        get() = prefManager.getString("first_name", "") + " " + prefManager.getString(
            "last_name",
            ""
        )

    override fun onCancelClick() {
        // The flags are cleared on the shared objects, so a later read of the copies finds no
        // guest marked for removal.
        updateGuestListViewModel.reservationInvitees.forEach {
            it.toBeRemoved = false
        }
        dismissAllowingStateLoss()
    }

    override fun onSkipClick() {
        // Skip hands the caller an empty id list, whatever guests were flagged.
        openReservationModificationBottomSheet(ArrayList())
        dismissAllowingStateLoss()
    }

    override fun onContinueClick() {
        openReservationModificationBottomSheet(removedGuestId())
        dismissAllowingStateLoss()
    }

    override fun onUpdateClick() {
        updateGuestListViewModel.onUpdateClick()
    }


    fun dismissScreen() {
        dismissAllowingStateLoss()
    }

    /**
     * Reads the copies of the constructor list, so the ME entry is never returned. The flags are
     * shared with the view model's list because addAll adds the same object references.
     */
    private fun removedGuestId(): ArrayList<Int> {
        val removedGuest: ArrayList<Int> = arrayListOf()
        inviteesForViewModel.forEach {
            if (it.toBeRemoved) {
                removedGuest.add(it.id)
            }
        }
        return removedGuest
    }

    private fun seatTextAdjustment() {
        // A new party of 1 gets the singular word.
        if (updateGuestListViewModel.newPartySize == 1) {
            updateGuestListViewModel.newSeatText = "seat"
        }
        // Counts the seats being removed, with the ME entry included. With 4 entries (ME plus 3
        // guests) and a new party size of 3, 4 - 3 = 1, so the removed text becomes singular.
        if ((updateGuestListViewModel.reservationInvitees.size - updateGuestListViewModel.newPartySize) == 1) {
            updateGuestListViewModel.newSeatRemovedText = "seat"
        }
    }
}
