/*
 * Base bottom sheet that fills a rejection-details layout from a Booking stored in its arguments
 * under BOOKING and wires the buttons its variants share. initViews reads the booking, sets the
 * flag texts, toggles the receipt button and then passes the title to the subclass through
 * setUpTitle. Each click handler reads the booking from the arguments again instead of keeping a
 * copy. helpSectionListener logs a chat-open event, then either shows an alert on UAT or staging
 * builds or sets the user's attributes and opens chat.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.dranebex.ui.Dranebex
import com.bribenor.data.dto.Booking
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.views.SeatedMessageDialog
import com.vc.voco.features.auth.AuthViewModel
import com.vc.voco.features.myaccount.views.bottomsheets.GuideLinesFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Subclasses supply the binding type and setUpTitle, and may overwrite source in their own setup.
 */
abstract class RejectionReasonsMasterBottomSheet<DB : ViewDataBinding> :
    DetailBookingMasterBottomSheet<DB>() {

    private val authViewModel by viewModel<AuthViewModel>()

    /**
     * Defaults to the soft-rejection chat source, but helpSectionListener takes its source as a
     * parameter and does not read this field.
     */
    var source = CommonEventConstants.ChatSource.ApprovalRejectionDetailsSoftRejection

    override fun initViews(binding: DB) {
        // With no booking argument nothing is filled in and setUpTitle is never called.
        arguments?.getSerializable(BOOKING)?.let {
            val booking = it as Booking
            booking.flagMessage?.let {
                binding.root.findViewById<TextView>(R.id.missingInformationDetails).text = it
            }

            booking.flagName?.let {
                binding.root.findViewById<TextView>(R.id.missingInformationTitle).text = it
            }

            // A booking with a card hides the receipt button; with a null card it stays visible,
            // so viewUploadedReceiptButtonListener can be reached.
            binding.root.findViewById<View>(R.id.viewReceipt).visibility =
                if (booking.card != null) View.GONE else View.VISIBLE

            setUpTitle(binding, booking)

        }
    }

    override fun setListeners() {
        binding.root.findViewById<ConstraintLayout>(R.id.reviewGuidelinesButtonSection)
            ?.setOnSafeClickListener {
                reviewGuideLinesButtonListener()
            }

        binding.root.findViewById<View>(R.id.arrowDown)
            ?.setOnSafeClickListener {
                dismissAllowingStateLoss()
            }

        binding.root.findViewById<Button>(R.id.viewReceipt)
            ?.setOnSafeClickListener {
                viewUploadedReceiptButtonListener()
            }

    }

    private fun reviewGuideLinesButtonListener() {
        openBottomSheet(
            GuideLinesFragment.newInstance(AmplitudeConstants.GuideLineScreenOrigin.APPROVAL_REJECTION_DETAILS_SHEET) { },
            "dine_in_guidelines_fragment"
        )
    }

    private fun viewUploadedReceiptButtonListener() {
        arguments?.getSerializable(BOOKING)?.let {
            val booking = it as Booking
            openBottomSheet(
                ViewReceiptBottomSheet.getInstance(
                    booking.id
                ),
                "forget_receipt_bottom_sheet"
            )
        }
    }

    fun helpSectionListener(source: CommonEventConstants.ChatSource) {

        commonEventUtility.logAppChatOpened(
            source,
            getFlagName()
        )

        // On UAT or staging only the alert appears, though the event above is still logged.
        if (authViewModel.isUAT() || authViewModel.isStaging()) {
            SeatedMessageDialog.newInstance(
                requireActivity(),
                R.string.alert,
                "Dranebex chat is not supported on Staging"
            ).show()
        } else {
            // Without a user id nothing opens; attributes are set before the chat is opened.
            authViewModel.getUserId()?.let { id ->
                SeatedUtils.setupDranebexUserAttributes(requireActivity(), id)
                Dranebex.getInstance().open()
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.receipt_rejection_not_approved
    }

    abstract fun setUpTitle(
        binding: DB,
        booking: Booking
    )

    /**
     * Returns null both when the booking argument is absent and when the booking has no flag name.
     */
    private fun getFlagName(): String? {
        (arguments?.getSerializable(BOOKING) as Booking?)?.let {
            return it.flagName
        }

        return null
    }

    companion object {
        const val BOOKING = "booking"
        const val TAG = "rejection_reasons_master_bottom_sheet"
    }
}
