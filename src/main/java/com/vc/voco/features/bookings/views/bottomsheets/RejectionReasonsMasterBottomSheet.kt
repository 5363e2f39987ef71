/*
 * Shows why a receipt was flagged, for a Booking or, when the is_sah argument is true, an Order;
 * newInstance stores all three in the fragment arguments. initViews fills the title and details
 * from the chosen object's flagName and flagMessage, and setListeners wires four views to the
 * guidelines, dismiss, receipt and help actions. Each handler reads the same arguments again to
 * choose the Booking or Order branch, so that bundle is the shared state. The help action logs a
 * chat event with the flag name, then shows an alert on UAT or staging or opens the Dranebex chat.
 */
package com.vc.voco.features.bookings.views.bottomsheets

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.dranebex.ui.Dranebex
import com.vc.voco.R
import com.vc.voco.core.base.viewmodels.BaseViewModel
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.Booking
import com.vc.voco.core.models.Order
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeUtility
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.core.views.SeatedMessageDialog
import com.vc.voco.features.myaccount.views.bottomsheets.GuideLinesFragment
import org.koin.android.ext.android.inject

/**
 * Open with a protected amplitudeUtility, so subclasses can reuse the layout and handlers and log
 * their own events.
 */
open class RejectionReasonsMasterBottomSheet : SeatedBottomSheetDialogFragment() {

    private val viewModel by inject<BaseViewModel>()
    protected val amplitudeUtility: AmplitudeUtility by inject()
    private val commonEventUtility: CommonEventUtility by inject()


    companion object {
        const val BOOKING = "booking"
        const val ISSAH = "is_sah"
        const val ORDER = "order"
        const val TAG = "rejection_reasons_master_bottom_sheet"

        // isSah is stored with putSerializable, which is why every reader casts it back with as
        // Boolean; a null booking or order is stored as a null entry.
        fun newInstance(
           booking: Booking? = null,
           order: Order? = null,
           isSah: Boolean = false,
        ): RejectionReasonsMasterBottomSheet {
            return RejectionReasonsMasterBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(BOOKING, booking)
                    putSerializable(ORDER, order)
                    putSerializable(ISSAH, isSah)
                }
            }
        }
    }

    /**
     * Passed to helpSectionListener by the help widget; being a public var, a caller can set
     * another chat source before the sheet is clicked.
     */
    var source: CommonEventConstants.ChatSource = CommonEventConstants.ChatSource.ApprovalRejectionDetailsSoftRejection

    override fun getViewModelObject(): BaseViewModel = viewModel

    override fun getLayout(): Int = R.layout.receipt_rejection_not_approved

    override fun initViews(view: View) {
        // Needs arguments built by newInstance, because the non-null cast throws when ISSAH is
        // absent.
        val isSah = arguments?.getSerializable(ISSAH) as Boolean
        if (!isSah) {
            (arguments?.getSerializable(BOOKING) as Booking?)?.let { booking ->
                booking.flagMessage?.let {
                    // Text is set only for non-null values, so missing flag fields keep whatever
                    // the layout defines.
                    view.findViewById<TextView>(R.id.missingInformationDetails).text = it
                }
                booking.flagName?.let {
                    view.findViewById<TextView>(R.id.missingInformationTitle).text = it
                }
            }
        } else {
            (arguments?.getSerializable(ORDER) as Order?)?.let { order ->
                order.flagMessage?.let {
                    view.findViewById<TextView>(R.id.missingInformationDetails).text = it
                }
                order.flagName?.let {
                    view.findViewById<TextView>(R.id.missingInformationTitle).text = it
                }
            }
        }
    }

    override fun setUp(view: View) {}

    override fun setListeners(view: View) {
        view.findViewById<View>(R.id.reviewGuidelinesButtonSection).setOnSafeClickListener {
            reviewGuideLinesButtonListener()
        }
        view.findViewById<View>(R.id.arrowDown).setOnSafeClickListener {
            // Allowing state loss lets the sheet close even if the host has already saved its
            // state.
            dismissAllowingStateLoss()
        }
        view.findViewById<View>(R.id.viewUnApprovedReceipt).setOnSafeClickListener {
            viewUploadedReceiptButtonListener()
        }
        view.findViewById<View>(R.id.helpWidget).setOnSafeClickListener {
            helpSectionListener(source)
        }
    }

    override fun setObservers(view: View) {}

    fun reviewGuideLinesButtonListener() {
        val isSah = arguments?.getSerializable(ISSAH) as Boolean
        // Both branches open the same GuideLinesFragment with the same origin and tag, so isSah
        // does not change the result here.
        if (isSah) {
            openBottomSheet(
                GuideLinesFragment.newInstance(
                    AmplitudeConstants.GuideLineScreenOrigin.APPROVAL_REJECTION_DETAILS_SHEET,
                ){},
                "dine_in_guidelines_fragment"
            )
        } else {
            openBottomSheet(
                GuideLinesFragment.newInstance(
                    AmplitudeConstants.GuideLineScreenOrigin.APPROVAL_REJECTION_DETAILS_SHEET,
                ){},
                "dine_in_guidelines_fragment"
            )
        }

    }

    fun viewUploadedReceiptButtonListener() {
        val isSah = arguments?.getSerializable(ISSAH) as Boolean
        if (!isSah) {
            (arguments?.getSerializable(BOOKING) as Booking?)?.let {
                // The whole Booking goes to ViewReceiptBottomSheet, while the Order branch passes
                // only image URLs.
                openBottomSheet(
                    ViewReceiptBottomSheet.getInstance(it),
                    "forget_receipt_bottom_sheet"
                )
            }
        } else {
            (arguments?.getSerializable(ORDER) as Order?)?.let { order ->
                val list = arrayListOf<String>()
                // The maps are used only for their side effect of appending every image URL in
                // receipt order; receipts [a, b] and [c] give [a, b, c]. A null receipts field or
                // a null image list adds nothing, and the sheet still opens with an empty list.
                order.receipts?.map { it.imageLocationList }?.map { it?.map { url -> list.add(url) } }
                openBottomSheet(
                    ViewReceiptBottomSheet.getInstance(receiptList = list),
                    "forget_receipt_bottom_sheet"
                )
            }
        }
    }

    fun helpSectionListener(source: CommonEventConstants.ChatSource) {
        // The event is logged before the environment check, so it is also recorded on UAT and
        // staging.
        commonEventUtility.logAppChatOpened(source, getFlagName())
        if (viewModel.isUAT() || viewModel.isStaging()) {
            SeatedMessageDialog.newInstance(
                activity as Context,
                R.string.alert,
                "Dranebex chat is not supported on Staging"
            ).show()
        } else {
            // With no user id, nothing opens and no message is shown.
            viewModel.getUserId()?.let {
                // User attributes are set before open so the chat starts with this user's details.
                SeatedUtils.setupDranebexUserAttributes(activity as Context, it)
                Dranebex.instance.open()
            }
        }
    }

    /**
     * Reads flagName from the object chosen by isSah, with no fallback to the other object.
     */
    fun getFlagName(): String? {
        val isSah = arguments?.getSerializable(ISSAH) as Boolean
        if (!isSah) {
            (arguments?.getSerializable(BOOKING) as Booking?)?.let { booking ->
                return booking.flagName
            }
        } else {
            (arguments?.getSerializable(ORDER) as Order?)?.let { order ->
                return order.flagName
            }
        }
        // Reached when the chosen Booking or Order argument is null.
        return null
    }
}
