/*
 * Shows a bottom sheet for a booking whose reward went missing because a linked card was not used,
 * and offers a help chat or a receipt upload. getInstance stores the booking in the arguments and
 * the result callback in a field. setUp then copies the booking into the injected detail view
 * model, which every click handler reads from. The upload path opens an upload sheet that reports
 * back through the Listener methods here; these forward to the parent fragment and report the
 * action taken through the callback.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

import android.content.Context
import android.os.Bundle
import android.view.animation.AlphaAnimation
import com.dranebex.ui.Dranebex
import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.LastAction
import com.bribenor.data.dto.RewardMissingType
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.core.views.SeatedMessageDialog
import com.vc.voco.databinding.BottomSheetForgotToUseCardBinding
import com.vc.voco.features.auth.AuthViewModel
import com.vc.voco.features.manageTab.manageBookings.viewmodels.DetailBookingViewModel
import com.vc.voco.features.uploadreceipt.views.bottomsheet.UploadBookingReceiptBottomSheet
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotToUseCardBottomSheet: SeatedBottomSheetDialogBindingFragment<BottomSheetForgotToUseCardBinding>(), UploadBookingReceiptBottomSheet.Listener {
    private val authViewModel by viewModel<AuthViewModel>()
    private val bookingsDetailViewModel by inject<DetailBookingViewModel>()

    private var uploadReceiptListener : UploadBookingReceiptBottomSheet.Listener? = null
    /**
     * Takes the booking id, the action taken, the missing type and an optional text, which is
     * always null here; only getInstance sets it.
     */
    private var missingRewardActionCallback: ((Long, LastAction, RewardMissingType, String?) -> Unit)? = null

    private val commonEventUtility: CommonEventUtility by inject<CommonEventUtility>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try{
            // If the parent fragment does not implement Listener, the cast throws, the catch
            // swallows it, and forwarding in onCancel and onBookingReceiptUploaded does nothing.
            // With no parent, the null cast succeeds and the listener stays null.
            uploadReceiptListener = parentFragment as UploadBookingReceiptBottomSheet.Listener?
        }catch (e: Exception){
        }
    }

    override fun setUp() {
        // Requires the BOOKING argument that getInstance puts in; a missing value fails the
        // non-null cast.
        val booking = arguments?.getSerializable(BOOKING) as Booking
        bookingsDetailViewModel.booking = booking
    }

    override fun setListeners() {
        super.setListeners()
        binding.imageViewGetHelp.setOnSafeClickListener {
            bookingsDetailViewModel.booking?.let{ booking ->
                helpSectionListener()
                // Reported as TALK_TO_AN_AGENT even when helpSectionListener shows the staging
                // alert or finds no user id and opens nothing.
                missingRewardActionCallback?.invoke(booking.id,
                    LastAction.TALK_TO_AN_AGENT,
                    RewardMissingType.FORGOT_TO_USE_A_LINKED_CARD, null
                )
            }
        }

        binding.imageViewBack.setOnSafeClickListener {
            dismissAllowingStateLoss()
        }

        binding.uploadReceiptButton.setOnSafeClickListener {
            // Fades the tapped button from full to half opacity as tap feedback before the upload
            // sheet opens.
            val animation = AlphaAnimation(1.0F, 0.5F)
            it.startAnimation(animation)

            receiptUploadListeners()
        }
    }

    private fun receiptUploadListeners() {
        bookingsDetailViewModel.booking?.let{
            openBottomSheet(
                UploadBookingReceiptBottomSheet.getInstance(
                    it,
                    false,
                    CommonEventConstants.ReceiptUploadedOrigin.missingRewards,
                    CommonEventConstants.AppReceiptUploadSourceValues.missingRewards
                ),
                "UploadBookingReceiptBottomSheet"
            )
        }
        // Logged on every tap, even when no booking is set and no sheet opens.
        commonEventUtility.logUploadButtonTap(AmplitudeConstants.Origin.Booking)
    }

    private fun helpSectionListener(){
        commonEventUtility.logAppChatOpened(CommonEventConstants.ChatSource.missingMidsForgotToUseLinkedCard)
        // UAT and staging builds get an alert instead of the chat. Otherwise a null user id skips
        // the chat without any message.
        if (authViewModel.isUAT() || authViewModel.isStaging()) {
            SeatedMessageDialog.newInstance(activity as Context,
                R.string.alert,
                "Dranebex chat is not supported on Staging").show()
        } else {
            authViewModel.getUserId()?.let {
                // User attributes are set before open so that the chat starts with this user's
                // details.
                SeatedUtils.setupDranebexUserAttributes(activity as Context, it)
                Dranebex.getInstance().open()
            }
        }
    }

    override fun onCancel() {
        uploadReceiptListener?.onCancel()
    }

    /**
     * The parent is told first, then the upload is reported as UPLOAD_RECEIPT for the current
     * booking.
     */
    override fun onBookingReceiptUploaded(callback: () -> Unit, isUploadAgain: Boolean) {
        uploadReceiptListener?.onBookingReceiptUploaded(callback, isUploadAgain)
        bookingsDetailViewModel.booking?.let{
            missingRewardActionCallback?.invoke(it.id, LastAction.UPLOAD_RECEIPT,
                RewardMissingType.FORGOT_TO_USE_A_LINKED_CARD, null)
        }
    }

    override fun getLayout() = R.layout.bottom_sheet_forgot_to_use_card

    override fun initViews(binding: BottomSheetForgotToUseCardBinding) {}

    companion object {

        const val TAG = "forgot_to_use_card_bottom_sheet"
        const val BOOKING = "BOOKING"

        fun getInstance(booking: Booking, callback: (Long, LastAction, RewardMissingType, String?) -> Unit):
                ForgotToUseCardBottomSheet {
            val bottomSheet = ForgotToUseCardBottomSheet()
            val bundle = Bundle().apply {
                putSerializable(BOOKING, booking)
            }

            // Kept in a field, not in the bundle, so only an instance built here carries the
            // callback.
            bottomSheet.missingRewardActionCallback = callback

            bottomSheet.arguments = bundle

            return bottomSheet
        }
    }

}
