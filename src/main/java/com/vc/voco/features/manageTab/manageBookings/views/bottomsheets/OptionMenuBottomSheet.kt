/*
 * Builds a bottom-sheet menu of actions for one booking and forwards the chosen action to the
 * parent fragment. getInstance stores the booking in the fragment arguments, and setUp copies it
 * into the injected DetailBookingViewModel. initViews hands the ten menuFor configurators to the
 * view model, and each configurator shows or hides the option rows for one booking state.
 * setListeners reads the booking back from the view model, so it needs setUp to have run first. It
 * wires each row either to OnOptionClick with a string action key or, for add-to-shareable, to a
 * chain of nested bottom sheets.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.lifecycle.lifecycleScope
import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.BookingType
import com.bribenor.data.dto.ShareableListItem
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.gone
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.extensions.setupHeartAnimation
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.databinding.BottomSheetBookingOptionMenuBinding
import com.vc.voco.features.manageTab.manageBookings.viewmodels.DetailBookingViewModel
import com.vc.voco.features.manageTab.manageBookings.views.OnOptionClick
import com.vc.voco.features.myaccount.views.bottomsheets.ShareableListDetailBottomSheet
import com.vc.voco.features.search.views.bottomsheets.AddToShareableBottomSheet
import org.koin.android.ext.android.inject

class OptionMenuBottomSheet :
    SeatedBottomSheetDialogBindingFragment<BottomSheetBookingOptionMenuBinding>(
        fullHeight = false
    ) {

    /**
     * Shared booking holder: setUp writes the booking here, and both updateView and setListeners
     * depend on it being set.
     */
    private val bookingViewModel: DetailBookingViewModel by inject()
    /**
     * Stays null unless a parent fragment implements OnOptionClick or a caller assigns it. Every
     * click uses a safe call, so with null the rows only animate. onAttach overwrites any earlier
     * value whenever its cast succeeds, including with null when there is no parent fragment.
     */
    var onOptionClicked: OnOptionClick? = null

    companion object {
        /**
         * Bundle key for the serialized booking; setUp and the three private helpers all read it
         * back from the arguments.
         */
        private const val BOOKING = "booking"
        const val TAG = "booking_option_menu_bottom_sheet"
        /**
         * The booking travels through the arguments Bundle, so it must be Serializable. Android
         * restores fragment arguments when the fragment is recreated.
         */
        fun getInstance(booking: Booking): OptionMenuBottomSheet {
            val bottomSheet = OptionMenuBottomSheet()
            val bundle = Bundle()
            bundle.putSerializable(BOOKING, booking)
            bottomSheet.arguments = bundle
            return bottomSheet
        }
    }

    override fun setUp() {
        // A missing argument yields null through the nullable cast, which leaves setListeners
        // without a booking. An argument of another type would throw ClassCastException here.
        bookingViewModel.booking = this.arguments?.getSerializable(BOOKING) as Booking?
    }

    override fun getLayout(): Int = R.layout.bottom_sheet_booking_option_menu


    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If there is no parent fragment, the nullable cast gives null. A parent that does not
            // implement OnOptionClick throws ClassCastException, which is swallowed, so the
            // previous value of onOptionClicked is kept.
            onOptionClicked = this.parentFragment as OnOptionClick?
        } catch (e: Exception) {
            // Parent does not implement OnOptionClick; clicks are not forwarded
        }
    }

    override fun onAppRefresh() {
        // Dismisses even if the host state has already been saved; a plain dismiss would throw
        // IllegalStateException in that case.
        dismissAllowingStateLoss()
    }

    override fun initViews(binding: BottomSheetBookingOptionMenuBinding) {
        // The view model decides which of these configurators to call from the booking it holds.
        // This class only defines what each state shows.
        bookingViewModel.updateView(
            receiptNeeded = ::menuForReceiptNeeded,
            rewardRejected = ::menuForRewardRejected,
            upcomingConfirmed = ::menuForUpcomingConfirmed,
            upcomingUnconfirmed = ::menuForUpcomingUnconfirmed,
            uploadReceipt = ::menuForUploadReceipt,
            rewardPending = ::menuForRewardPending,
            rewardEarned = ::menuForRewardEarned,
            noBookingTransaction = ::menuForNoBookingTransaction,
            inProgress = ::menuForInProgress,
            rewardMissing = ::menuForRewardMissing
        )
    }

    override fun setListeners() {
        // Without a booking, the method returns before any row gets a click listener, so every row
        // is inert.
        val booking = bookingViewModel.booking ?: return
        binding.layoutOptionsMenu.linearLayoutDismiss.setOnSafeClickListener {
            // Each row gives the same fade feedback. No duration or fill is set, so the view does
            // not stay at half opacity.
            it.startAnimation(AlphaAnimation(1f, 0.5f))
            // The action is identified only by this string key, so the key must match what the
            // OnOptionClick implementation expects. Renaming a key silently breaks that action.
            onOptionClicked?.onOptionClicked("dismissCell", booking)
        }
        binding.layoutOptionsMenu.linearLayoutAddToShareable.setOnSafeClickListener {
            it.startAnimation(AlphaAnimation(1f, 0.5f))
            // The trailing block opens the shareable-list sheet, but when it runs is decided by
            // setupHeartAnimation. lifecycleScope ties any coroutine the animation starts to this
            // fragment's lifecycle.
            binding.layoutOptionsMenu.imageViewAddToShareable.setupHeartAnimation(
                coroutineScope = lifecycleScope,
                animationView = binding.layoutOptionsMenu.imageViewAddToShareableAnimation
            ) {
                // The source constant marks the past-bookings screen for this flow. After an item
                // is added, the callback opens the detail sheet for the returned
                // ShareableListItem.
                val addToShareableBottomSheet = AddToShareableBottomSheet.getInstance(
                    restaurant = booking.restaurant,
                    source = CommonEventConstants.ShareableListSource.pastBookingsScreen,
                    onShareableAddedCallback = { shareableItem: ShareableListItem ->
                        openBottomSheet(
                            bottomSheet = ShareableListDetailBottomSheet.getInstance(
                                shareableList = shareableItem
                            ),
                            TAG = "ShareableListDetailBottomSheet"
                        )
                    }
                )
                // Opened through the base-class helper under its own tag, separate from the detail
                // sheet that the callback may open later.
                openBottomSheet(
                    bottomSheet = addToShareableBottomSheet,
                    TAG = "AddToShareableBottomSheet"
                )
            }
        }
        binding.layoutOptionsMenu.linearLayoutUploadReceipt.setOnSafeClickListener {
            it.startAnimation(AlphaAnimation(1f, 0.5f))
            onOptionClicked?.onOptionClicked("uploadAnotherCell", booking)
        }
        binding.layoutOptionsMenu.linearLayoutInfo.setOnSafeClickListener {
            it.startAnimation(AlphaAnimation(1f, 0.5f))
            // Unlike most rows, this one also passes a source name (bookingCardOptions) along with
            // the key.
            onOptionClicked?.onOptionClicked(
                "viewRestaurant",
                booking,
                CommonEventConstants.RDPSourceName.bookingCardOptions
            )
        }
        binding.layoutOptionsMenu.linearLayoutMissingReward.setOnSafeClickListener {
            it.startAnimation(AlphaAnimation(1f, 0.5f))
            onOptionClicked?.onOptionClicked("missingReward", booking)
        }
        binding.layoutOptionsMenu.linearLayoutBookAgain.setOnSafeClickListener {
            it.startAnimation(AlphaAnimation(1f, 0.5f))
            // Like viewRestaurant, this passes bookingCardOptions as the source name, so both of
            // these actions report the same origin.
            onOptionClicked?.onOptionClicked(
                "bookAgainCell",
                booking,
                CommonEventConstants.RDPSourceName.bookingCardOptions
            )
        }
        binding.layoutOptionsMenu.linearLayoutForgotReceipt.setOnSafeClickListener {
            it.startAnimation(AlphaAnimation(1f, 0.5f))
            onOptionClicked?.onOptionClicked("forgotReceiptCell", booking)
        }
        binding.layoutOptionsMenu.linearLayoutCancel.setOnSafeClickListener {
            it.startAnimation(AlphaAnimation(1f, 0.5f))
            onOptionClicked?.onOptionClicked("cancelCell", booking)
        }
        binding.layoutOptionsMenu.linearLayoutEdit.setOnSafeClickListener {
            it.startAnimation(AlphaAnimation(1f, 0.5f))
            // Edit is the only action that passes isFromEditCell = true.
            onOptionClicked?.onOptionClicked("editCell", booking, isFromEditCell = true)
        }
        binding.layoutOptionsMenu.linearLayoutGetDirection.setOnSafeClickListener {
            it.startAnimation(AlphaAnimation(1f, 0.5f))
            onOptionClicked?.onOptionClicked("getDirectionCell", booking)
        }
        binding.layoutOptionsMenu.linearLayoutDidNotGo.setOnSafeClickListener {
            it.startAnimation(AlphaAnimation(1f, 0.5f))
            onOptionClicked?.onOptionClicked("didNotGoCell", booking)
        }
        binding.layoutOptionsMenu.linearLayoutViewReceipt.setOnSafeClickListener {
            it.startAnimation(AlphaAnimation(1f, 0.5f))
            onOptionClicked?.onOptionClicked("viewReceiptCell", booking)
        }
    }

    /**
     * Shows Cancel, Edit and Get Direction and hides the other eight rows. The two helpers run
     * after Edit is made visible so they can hide it again. For example, a walk_in booking, or one
     * whose isApprovedByAgent is false, ends up with only Cancel and Get Direction.
     */
    fun menuForUpcomingConfirmed() {
        binding.layoutOptionsMenu.linearLayoutDismiss.gone()
        binding.layoutOptionsMenu.linearLayoutInfo.gone()
        binding.layoutOptionsMenu.linearLayoutAddToShareable.gone()
        binding.layoutOptionsMenu.linearLayoutViewReceipt.gone()
        binding.layoutOptionsMenu.linearLayoutUploadReceipt.gone()
        binding.layoutOptionsMenu.linearLayoutBookAgain.gone()
        binding.layoutOptionsMenu.linearLayoutForgotReceipt.gone()
        binding.layoutOptionsMenu.linearLayoutDidNotGo.gone()
        binding.layoutOptionsMenu.linearLayoutCancel.visibility = View.VISIBLE
        binding.layoutOptionsMenu.linearLayoutEdit.visibility = View.VISIBLE
        binding.layoutOptionsMenu.linearLayoutGetDirection.visibility = View.VISIBLE
        // If these two calls ran before the VISIBLE assignments above, they would be undone and
        // Edit would stay visible for walk-ins and unapproved bookings.
        setCellForWalkIn()
        hideModifyButton()

    }

    /**
     * Only Cancel and Get Direction stay visible. setCellForResMod may then relabel Cancel for a
     * modification that is still awaiting approval.
     */
    fun menuForUpcomingUnconfirmed() {
        binding.layoutOptionsMenu.linearLayoutDismiss.gone()
        binding.layoutOptionsMenu.linearLayoutInfo.gone()
        binding.layoutOptionsMenu.linearLayoutAddToShareable.gone()
        binding.layoutOptionsMenu.linearLayoutViewReceipt.gone()
        binding.layoutOptionsMenu.linearLayoutUploadReceipt.gone()
        binding.layoutOptionsMenu.linearLayoutBookAgain.gone()
        binding.layoutOptionsMenu.linearLayoutForgotReceipt.gone()
        binding.layoutOptionsMenu.linearLayoutDidNotGo.gone()
        binding.layoutOptionsMenu.linearLayoutEdit.gone()
        binding.layoutOptionsMenu.linearLayoutCancel.visibility = View.VISIBLE
        binding.layoutOptionsMenu.linearLayoutGetDirection.visibility = View.VISIBLE
        setCellForResMod()
    }

    /**
     * Leaves Book Again, Forgot Receipt and Did Not Go visible, while the Upload Receipt row
     * itself is hidden.
     */
    fun menuForUploadReceipt() {
        binding.layoutOptionsMenu.linearLayoutDismiss.gone()
        binding.layoutOptionsMenu.linearLayoutInfo.gone()
        binding.layoutOptionsMenu.linearLayoutAddToShareable.gone()
        binding.layoutOptionsMenu.linearLayoutViewReceipt.gone()
        binding.layoutOptionsMenu.linearLayoutUploadReceipt.gone()
        binding.layoutOptionsMenu.linearLayoutBookAgain.visibility = View.VISIBLE
        binding.layoutOptionsMenu.linearLayoutForgotReceipt.visibility = View.VISIBLE
        binding.layoutOptionsMenu.linearLayoutDidNotGo.visibility = View.VISIBLE
        binding.layoutOptionsMenu.linearLayoutEdit.gone()
        binding.layoutOptionsMenu.linearLayoutCancel.gone()
        binding.layoutOptionsMenu.linearLayoutGetDirection.gone()
    }

    /**
     * Book Again is the only row made visible in this state.
     */
    fun menuForRewardPending() {
        binding.layoutOptionsMenu.linearLayoutDismiss.gone()
        binding.layoutOptionsMenu.linearLayoutInfo.gone()
        binding.layoutOptionsMenu.linearLayoutAddToShareable.gone()
        binding.layoutOptionsMenu.linearLayoutViewReceipt.gone()
        binding.layoutOptionsMenu.linearLayoutUploadReceipt.gone()
        binding.layoutOptionsMenu.linearLayoutBookAgain.visibility = View.VISIBLE
        binding.layoutOptionsMenu.linearLayoutForgotReceipt.gone()
        binding.layoutOptionsMenu.linearLayoutDidNotGo.gone()
        binding.layoutOptionsMenu.linearLayoutEdit.gone()
        binding.layoutOptionsMenu.linearLayoutCancel.gone()
        binding.layoutOptionsMenu.linearLayoutGetDirection.gone()
    }

    /**
     * Hides all eleven rows it touches. linearLayoutMissingReward is not touched here, so it keeps
     * whatever visibility the layout gives it.
     */
    fun menuForReceiptNeeded() {
        binding.layoutOptionsMenu.linearLayoutDismiss.gone()
        binding.layoutOptionsMenu.linearLayoutInfo.gone()
        binding.layoutOptionsMenu.linearLayoutAddToShareable.gone()
        binding.layoutOptionsMenu.linearLayoutViewReceipt.gone()
        binding.layoutOptionsMenu.linearLayoutUploadReceipt.gone()
        binding.layoutOptionsMenu.linearLayoutBookAgain.gone()
        binding.layoutOptionsMenu.linearLayoutForgotReceipt.gone()
        binding.layoutOptionsMenu.linearLayoutDidNotGo.gone()
        binding.layoutOptionsMenu.linearLayoutEdit.gone()
        binding.layoutOptionsMenu.linearLayoutCancel.gone()
        binding.layoutOptionsMenu.linearLayoutGetDirection.gone()
    }

    /**
     * Produces the same row set as menuForReceiptNeeded: every row it touches is hidden.
     */
    fun menuForRewardRejected() {
        binding.layoutOptionsMenu.linearLayoutDismiss.gone()
        binding.layoutOptionsMenu.linearLayoutInfo.gone()
        binding.layoutOptionsMenu.linearLayoutAddToShareable.gone()
        binding.layoutOptionsMenu.linearLayoutViewReceipt.gone()
        binding.layoutOptionsMenu.linearLayoutUploadReceipt.gone()
        binding.layoutOptionsMenu.linearLayoutBookAgain.gone()
        binding.layoutOptionsMenu.linearLayoutForgotReceipt.gone()
        binding.layoutOptionsMenu.linearLayoutDidNotGo.gone()
        binding.layoutOptionsMenu.linearLayoutEdit.gone()
        binding.layoutOptionsMenu.linearLayoutCancel.gone()
        binding.layoutOptionsMenu.linearLayoutGetDirection.gone()
    }

    /**
     * Info (view restaurant) and Add to Shareable are the only rows shown.
     */
    fun menuForRewardEarned() {
        binding.layoutOptionsMenu.linearLayoutDismiss.gone()
        binding.layoutOptionsMenu.linearLayoutInfo.visibility = View.VISIBLE
        binding.layoutOptionsMenu.linearLayoutAddToShareable.visibility = View.VISIBLE
        binding.layoutOptionsMenu.linearLayoutViewReceipt.gone()
        binding.layoutOptionsMenu.linearLayoutUploadReceipt.gone()
        binding.layoutOptionsMenu.linearLayoutBookAgain.gone()
        binding.layoutOptionsMenu.linearLayoutForgotReceipt.gone()
        binding.layoutOptionsMenu.linearLayoutDidNotGo.gone()
        binding.layoutOptionsMenu.linearLayoutEdit.gone()
        binding.layoutOptionsMenu.linearLayoutCancel.gone()
        binding.layoutOptionsMenu.linearLayoutGetDirection.gone()
    }

    /**
     * Matches menuForRewardEarned row for row: only Info and Add to Shareable are visible.
     */
    fun menuForNoBookingTransaction() {
        binding.layoutOptionsMenu.linearLayoutDismiss.gone()
        binding.layoutOptionsMenu.linearLayoutInfo.visibility = View.VISIBLE
        binding.layoutOptionsMenu.linearLayoutAddToShareable.visibility = View.VISIBLE
        binding.layoutOptionsMenu.linearLayoutViewReceipt.gone()
        binding.layoutOptionsMenu.linearLayoutUploadReceipt.gone()
        binding.layoutOptionsMenu.linearLayoutBookAgain.gone()
        binding.layoutOptionsMenu.linearLayoutForgotReceipt.gone()
        binding.layoutOptionsMenu.linearLayoutDidNotGo.gone()
        binding.layoutOptionsMenu.linearLayoutEdit.gone()
        binding.layoutOptionsMenu.linearLayoutCancel.gone()
        binding.layoutOptionsMenu.linearLayoutGetDirection.gone()
    }

    /**
     * Shows Book Again, Missing Reward and Did Not Go. This method and menuForInProgress are the
     * only ones that set linearLayoutMissingReward.
     */
    fun menuForRewardMissing() {
        binding.layoutOptionsMenu.linearLayoutDismiss.gone()
        binding.layoutOptionsMenu.linearLayoutInfo.gone()
        binding.layoutOptionsMenu.linearLayoutAddToShareable.gone()
        binding.layoutOptionsMenu.linearLayoutViewReceipt.gone()
        binding.layoutOptionsMenu.linearLayoutUploadReceipt.gone()
        binding.layoutOptionsMenu.linearLayoutBookAgain.visibility = View.VISIBLE
        binding.layoutOptionsMenu.linearLayoutMissingReward.visibility = View.VISIBLE
        binding.layoutOptionsMenu.linearLayoutForgotReceipt.gone()
        binding.layoutOptionsMenu.linearLayoutDidNotGo.visibility = View.VISIBLE
        binding.layoutOptionsMenu.linearLayoutEdit.gone()
        binding.layoutOptionsMenu.linearLayoutCancel.gone()
        binding.layoutOptionsMenu.linearLayoutGetDirection.gone()
    }

    /**
     * Configures the same rows as menuForRewardMissing, including making Missing Reward visible.
     */
    fun menuForInProgress() {
        binding.layoutOptionsMenu.linearLayoutDismiss.gone()
        binding.layoutOptionsMenu.linearLayoutInfo.gone()
        binding.layoutOptionsMenu.linearLayoutAddToShareable.gone()
        binding.layoutOptionsMenu.linearLayoutViewReceipt.gone()
        binding.layoutOptionsMenu.linearLayoutUploadReceipt.gone()
        binding.layoutOptionsMenu.linearLayoutBookAgain.visibility = View.VISIBLE
        binding.layoutOptionsMenu.linearLayoutMissingReward.visibility = View.VISIBLE
        binding.layoutOptionsMenu.linearLayoutForgotReceipt.gone()
        binding.layoutOptionsMenu.linearLayoutDidNotGo.visibility = View.VISIBLE
        binding.layoutOptionsMenu.linearLayoutEdit.gone()
        binding.layoutOptionsMenu.linearLayoutCancel.gone()
        binding.layoutOptionsMenu.linearLayoutGetDirection.gone()
    }

    /**
     * Reads the booking from the arguments rather than the view model. The label changes only when
     * originalReservationId is non-null and isApprovedByAgent is false; otherwise cancelText keeps
     * the layout's text, because nothing here resets it.
     */
    private fun setCellForResMod() {
        val booking = this.arguments?.getSerializable(BOOKING) as Booking?

        // A modified reservation that is not yet approved cancels the modification instead
        booking?.originalReservationId?.let {
            val currentBooking = this.arguments?.getSerializable(BOOKING) as Booking?
            if (currentBooking != null && !currentBooking.isApprovedByAgent) {
                // Only the label changes; the click still sends "cancelCell", so the receiver has
                // to tell a modification cancel apart from a full cancel itself.
                binding.layoutOptionsMenu.cancelText.text =
                    resources.getString(R.string.cancel_modification_2)
            }
        }
    }

    /**
     * Hides Edit only for reservationType walk_in. Any other type, or a null booking, leaves Edit
     * as the caller set it.
     */
    private fun setCellForWalkIn() {
        val booking = this.arguments?.getSerializable(BOOKING) as Booking?
        if (booking?.reservationType != null && booking.reservationType === BookingType.walk_in) {
            binding.layoutOptionsMenu.linearLayoutEdit.gone()
        }
    }


    /**
     * For a booking with isApprovedByAgent false, Edit is hidden. A null booking leaves it
     * unchanged, and so does an approved one.
     */
    private fun hideModifyButton() {
        val booking = this.arguments?.getSerializable(BOOKING) as Booking?
        if (booking != null && !booking.isApprovedByAgent) {
            binding.layoutOptionsMenu.linearLayoutEdit.gone()
        }
    }

}
