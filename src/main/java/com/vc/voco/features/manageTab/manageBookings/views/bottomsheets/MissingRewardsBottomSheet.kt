package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dranebex.ui.Dranebex
import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.LastAction
import com.bribenor.data.dto.RewardMissingType
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseActivity
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.loadUrl
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.core.views.SeatedMessageDialog
import com.vc.voco.databinding.BottomSheetMissingRewardsBinding
import com.vc.voco.features.auth.AuthViewModel
import com.vc.voco.features.manageTab.manageBookings.viewmodels.DetailBookingViewModel
import com.vc.voco.features.uploadreceipt.views.bottomsheet.UploadBookingReceiptBottomSheet
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Also acts as an upload-receipt listener, passing both of its events on to the parent fragment
 * when that fragment implements the same interface.
 */
class MissingRewardsBottomSheet : SeatedBottomSheetDialogBindingFragment<BottomSheetMissingRewardsBinding>(true, false),
    UploadBookingReceiptBottomSheet.Listener {

    private val authViewModel: AuthViewModel by viewModel()
    /**
     * Obtained through Koin inject, not a fragment-scoped viewModel. The booking written in setUp
     * is read from here by every later step.
     */
    private val bookingDetailViewModel: DetailBookingViewModel by inject()
    private val commonEventUtility by inject<CommonEventUtility>()
    /**
     * Held only in memory, not in the arguments, so an instance recreated by the system closes.
     */
    private var cardUnlinkCallback: ((callback: Boolean) -> Unit)? = null
    /**
     * Receives the booking id, the action taken, the missing-reward type and an optional card id.
     * It is set only by getInstance; when it is null, completing a path just dismisses the sheet.
     */
    private var missingRewardActionCallback: ((booking: Long, action: LastAction, missingRewardType: RewardMissingType, cardId: String?) -> Unit)? = null
    /**
     * Stays null unless the parent fragment implements the listener, and then onCancel and
     * onBookingReceiptUploaded do nothing.
     */
    private var uploadReceiptListener: UploadBookingReceiptBottomSheet.Listener? = null

    companion object {
        const val BOOKING = "booking"
        const val TAG = "missing_rewards_bottom_sheet"

        /**
         * The callbacks go straight onto the instance while the booking goes into the Bundle.
         * putSerializable requires Booking to be Serializable.
         */
        fun getInstance(
            booking: Booking,
            cardUnlinkCallback: ((callback: Boolean) -> Unit),
            missingRewardActionCallback: ((booking: Long, action: LastAction, missingRewardType: RewardMissingType, cardId: String?) -> Unit)
        ) = MissingRewardsBottomSheet().apply {
            arguments = Bundle().apply {
                putSerializable(BOOKING, booking)
            }
            this.cardUnlinkCallback = cardUnlinkCallback
            this.missingRewardActionCallback = missingRewardActionCallback
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore): only the shown instance held
        // the callbacks, so this one closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws when the parent is missing or of another type, and the empty catch
        // leaves uploadReceiptListener null in both cases.
        try {
            uploadReceiptListener = parentFragment as UploadBookingReceiptBottomSheet.Listener
        } catch (_: Exception) {
        }
    }

    override fun setUp() {
        // API 33 and later use the typed getSerializable. Older versions use the untyped call with
        // a safe cast, so a missing or mismatched value becomes null. With a null booking, no
        // screen view is sent and the cell stays empty.
        val booking = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(BOOKING, Booking::class.java)
        } else {
            arguments?.getSerializable(BOOKING) as? Booking
        }
        bookingDetailViewModel.booking = booking
        bookingDetailViewModel.booking?.let {
            commonEventUtility.sendMissingRewardsScreenView(it)
        }
    }

    override fun initViews(binding: BottomSheetMissingRewardsBinding) {
        bookingDetailViewModel.booking?.let {
            initBookingCell(it)
        }
    }

    /**
     * Keeps whatever super.setObservers returns. The collection restarts each time the lifecycle
     * reaches STARTED and stops below it.
     */
    override fun setObservers() = super.setObservers().also {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // On success, the did-not-go sheet is opened on the activity rather than from this
                // sheet, because onPostMissingRewardCallback dismisses this sheet right
                // afterwards.
                bookingDetailViewModel.dismissBookingResponse.collectLatest { response ->
                    when (response) {
                        is Resource.Failure -> doOnError(response.throwable as SeatedNetworkErrorModel)
                        is Resource.Loading -> {}
                        is Resource.Success -> {
                            (activity as SeatedBaseActivity).openBottomSheet(
                                DidNotGoBottomSheetV2.instance, "did_not_go_bottom_sheet"
                            )
                            // The id comes from the response data, not from the stored booking,
                            // and is reported as DID_NOT_GO with NO_ACTION.
                            onPostMissingRewardCallback(
                                response.data.id,
                                LastAction.NO_ACTION,
                                RewardMissingType.DID_NOT_GO
                            )
                        }
                    }
                }
            }
        }
    }

    private fun initBookingCell(booking: Booking) {
        binding.viewBookingCell.findViewById<TextView>(R.id.textViewRestaurantName).text =
            booking.restaurant.name
        // Passes the booking start time with a time pattern, a date pattern and the " at"
        // separator to the shared date formatter.
        binding.viewBookingCell.findViewById<TextView>(R.id.textViewDate).text =
            SeatedDateTimeUtils.getDateAndTimeStringFromDate(
                booking.startTimeAsIfUTC,
                "h:mm a",
                "EE, MMM d",
                " at",
                false,
                false,
                false
            )
        // Builds two spans, the type label and the party text; for a partySize of 4 the second
        // reads " for 4 People". The parallel list 1, 0 supplies one value for each span.
        binding.viewBookingCell.findViewById<TextView>(R.id.textViewTypeAndPerson).text =
            SeatedUtils.makeSpannableText(
                arrayListOf(booking.typeLabel, " for ${booking.partySize} People"),
                arrayListOf(1, 0),
                null
            )
        binding.viewBookingCell.findViewById<ImageView>(R.id.imageViewRestaurant).loadUrl(booking.restaurant.image.url)
    }

    override fun setListeners() {
        super.setListeners()
        binding.imageViewDownArrow.setOnSafeClickListener {
            dismissAllowingStateLoss()
        }
        // The follow-up sheet gets onPostMissingRewardCallback, so finishing there also reports
        // and closes this sheet. The tap event is sent even when no booking is set.
        binding.viewForgotToUseCard.setOnSafeClickListener {
            bookingDetailViewModel.booking?.let {
                openBottomSheet(
                    ForgotToUseCardBottomSheet.getInstance(it, this::onPostMissingRewardCallback),
                    "forgot_to_use_card_bottom_sheet"
                )
            }
            // Track missing rewards, reason tapped
            commonEventUtility
                .sendRewardsMissingReasonTap(
                    CommonEventConstants.RewardsMissingReasonTapMissingReasonValues.forgotToUseCard
                )
        }
        // Opens only when both the booking and cardUnlinkCallback are present. The tap event is
        // still sent if either is missing.
        binding.viewIUsedCard.setOnSafeClickListener {
            bookingDetailViewModel.booking?.let {
                cardUnlinkCallback?.let { unlinkCallback ->
                    openBottomSheet(
                        SelectYourCardBottomSheet.getInstance(
                            it,
                            unlinkCallback,
                            this::onPostMissingRewardCallback
                        ),
                        "review_reservation_bottom_sheet"
                    )
                }
            }

            // Track missing rewards, reason tapped
            commonEventUtility
                .sendRewardsMissingReasonTap(
                    CommonEventConstants.RewardsMissingReasonTapMissingReasonValues.usedLinkedCard
                )
        }
        // Opens nothing directly; the observer in setObservers handles the dismissBooking result.
        binding.viewIDidNotGo.setOnSafeClickListener {
            bookingDetailViewModel.dismissBooking()

            // Track missing rewards, reason tapped
            commonEventUtility
                .sendRewardsMissingReasonTap(
                    CommonEventConstants.RewardsMissingReasonTapMissingReasonValues.noShow
                )
        }

        binding.howRewardsWork.setOnSafeClickListener {
            (activity as SeatedBaseActivity).openRewardEducationBottomSheet(
                CommonEventConstants.RewardsEducationSource.missingMIDs,
                false
            )
        }

        binding.imageViewGetHelp.setOnSafeClickListener {
            helpSectionListener()
        }
    }

    /**
     * Only forwards to the parent listener, if there is one.
     */
    override fun onCancel() {
        uploadReceiptListener?.onCancel()
    }

    override fun onBookingReceiptUploaded(callback: () -> Unit, isUploadAgain: Boolean) {
        uploadReceiptListener?.onBookingReceiptUploaded(callback, isUploadAgain)
    }

    /**
     * Call-backs
     */
    private fun onPostMissingRewardCallback(bookingId: Long, action: LastAction, rewardMissingType: RewardMissingType, cardId: String? = null) {
        // With a null callback the sheet still dismisses. cardId defaults to null, so the
        // three-argument call in the observer is valid.
        missingRewardActionCallback?.invoke(bookingId, action, rewardMissingType, cardId)
        dismissAllowingStateLoss()
    }

    private fun helpSectionListener() {
        // The chat-open event is logged before the environment check, so it is also sent on UAT
        // and staging.
        commonEventUtility.logAppChatOpened(CommonEventConstants.ChatSource.missingMidsRewardStatus)
        // On UAT or staging the help chat is never opened; a message dialog is shown instead.
        if (authViewModel.isUAT() || authViewModel.isStaging()) {
            SeatedMessageDialog.newInstance(activity as Context, R.string.alert, "Dranebex chat is not supported on Staging").show()
            return
        }
        // The user attributes are set before the chat opens. Without a user id, nothing opens.
        authViewModel.getUserId()?.let { userId ->
            SeatedUtils.setupDranebexUserAttributes(activity as Context, userId)
            Dranebex.getInstance().open()
        }
    }

    /**
     * The layout inflated into BottomSheetMissingRewardsBinding, whose views are read by
     * initBookingCell and setListeners.
     */
    override fun getLayout() = R.layout.bottom_sheet_missing_rewards

}
