/*
 * Shows a bottom sheet for rewards that did not arrive: it lists up to five linked cards and
 * offers receipt upload, card management and in-app chat. getInstance packs a booking list and a
 * source into the arguments, and setUp reads them back, sets the description text, starts the card
 * fetch and builds the card adapter. The observer in setObservers feeds each card-list emission
 * into that adapter. The upload button branches on how many bookings were passed in, and upload
 * results reported to this sheet are relayed to the parent fragment's listener captured in
 * onAttach.
 */
package com.vc.voco.features.rewards.views.bottomsheets

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dranebex.ui.Dranebex
import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility
import com.vc.voco.core.views.SeatedMessageDialog
import com.vc.voco.databinding.BottomSheetDontSeeARewardBinding
import com.vc.voco.features.auth.AuthViewModel
import com.vc.voco.features.cardLinking.viewmodels.CardManagementViewModel
import com.vc.voco.features.cardLinking.views.adapters.ManageLinkedCardsAdapter
import com.vc.voco.features.cardLinking.views.bottomsheets.ManageCardsBottomSheet
import com.vc.voco.features.manageTab.manageBookings.views.bottomsheets.SelectBookingBottomSheet
import com.vc.voco.features.uploadreceipt.views.bottomsheet.UploadBookingReceiptBottomSheet
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements the upload-receipt listener so upload callbacks reported here can be passed on to the
 * parent and can close the booking picker.
 */
class DontSeeARewardBottomSheet :
    SeatedBottomSheetDialogBindingFragment<BottomSheetDontSeeARewardBinding>(true, false), UploadBookingReceiptBottomSheet.Listener {

    /**
     * Set only by getInstance and invoked from refreshCardsCallback after the manage-cards sheet
     * asks for a refresh.
     */
    private var cardUnlinkCallback: ((Boolean) -> Unit)? = null
    /**
     * Stays null when the arguments hold no list, and in that case the upload button opens
     * nothing.
     */
    private var bookingsList: ArrayList<Any>? = null
    /**
     * Kept only when the multi-booking path opens the picker, so a finished upload can dismiss it.
     */
    private var selectBookingBottomSheet: SeatedBottomSheetDialogBindingFragment<*>? = null
    internal var cardsAdapter: ManageLinkedCardsAdapter? = null
    /**
     * Holds the parent fragment if it implements the upload listener, and stays null otherwise.
     */
    private var uploadReceiptListener: UploadBookingReceiptBottomSheet.Listener? = null
    internal val cardsViewModel by inject<CardManagementViewModel>()
    private val authViewModel: AuthViewModel by viewModel()
    private val commonEventUtility: CommonEventUtility by inject()

    companion object {
        const val BOOKING_LIST = "BOOKING_LIST"
        const val SOURCE = "source"
        const val TAG = "DontSeeARewardBottomSheet"

        // The booking list and source travel in the Bundle as Serializable values, while the
        // callback is assigned directly on the new instance.
        fun getInstance (bookingList: ArrayList<Any>, source: MissingRewardSource, cardUnlinkCallback: (Boolean) -> Unit): DontSeeARewardBottomSheet {
            val bottomSheet = DontSeeARewardBottomSheet()
            val bundle = Bundle().apply {
                putSerializable(BOOKING_LIST, bookingList)
                putSerializable(SOURCE, source)
            }
            bottomSheet.cardUnlinkCallback = cardUnlinkCallback
            bottomSheet.arguments = bundle
            return bottomSheet
        }

        enum class MissingRewardSource {
            BookingsTab, RewardsTab
        }
    }

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_dont_see_a_reward
    }

    override fun getProgressBar(): ImageView? = binding.progressBar

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A missing parent casts to null, and a parent that does not implement the listener
            // throws here; that exception is swallowed, leaving the field null.
            uploadReceiptListener = parentFragment as UploadBookingReceiptBottomSheet.Listener?
        } catch (_: Exception) {
        }
    }
    override fun setUp() {
        // API 33 and later use the typed getSerializable, and older versions use the deprecated
        // call with a safe cast, so a wrong type yields null instead of throwing.
        arguments?.let { bundle ->
            val bookingList = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable(BOOKING_LIST, ArrayList::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable(BOOKING_LIST) as? ArrayList<*>
            }
            bookingList?.let {
                // filterIsInstance<Any>() drops null entries from the raw list before it is stored
                // as the booking list.
                @Suppress("UNCHECKED_CAST")
                bookingsList = it.filterIsInstance<Any>() as ArrayList<Any>
            }
        }
        arguments?.let { bundle ->
            val source = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable(SOURCE, MissingRewardSource::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable(SOURCE) as? MissingRewardSource
            }
            // When the source is BookingsTab, the longer linked-card message appears at 14sp.
            // RewardsTab gets the shorter one at 16sp, and a missing source leaves the layout's
            // own text.
            source?.let {
                if (it == MissingRewardSource.BookingsTab) {
                    binding.textViewDescription.text = resources.getString(R.string.you_ll_get_rewards_in_minutes_when_you_pay_with_a_linked_card)
                    binding.textViewDescription.textSize = 14f
                } else {
                    binding.textViewDescription.text = resources.getString(R.string.you_ll_get_rewards_in_minutes)
                    binding.textViewDescription.textSize = 16f
                }
            }
        }
        // The progress bar shown next stays up until the cards flow first emits, because the
        // collector hides it on every emission.
        cardsViewModel.getCards(true)
        showProgressBar()
        cardsAdapter = ManageLinkedCardsAdapter(
            list = arrayListOf(),
            cardMIDInstructions = RemoteConfigUtility.getMissingMIDInstructionsConfig(),
            cardIntegrationInstructions = RemoteConfigUtility.getLinkedCardIntegrationInstructionsConfig(),
        )
    }

    override fun initViews(binding: BottomSheetDontSeeARewardBinding) {
        // cardsAdapter is null until setUp has created it.
        binding.recyclerViewLinkedCards.adapter = cardsAdapter
    }

    override fun setListeners() {
        super.setListeners()
        binding.imageViewGetHelp.setOnSafeClickListener {
            helpSectionListener()
        }

        binding.imageViewBack.setOnSafeClickListener {
            this.dismissAllowingStateLoss()
        }

        binding.buttonManageCards.setOnSafeClickListener {
            openBottomSheet(ManageCardsBottomSheet.newInstance(::refreshCardsCallback), "ManageCardsBottomSheet")
        }

        binding.uploadReceiptButton.setOnSafeClickListener {
            it.startAnimation(AlphaAnimation(1f, 0.5f))
            receiptUploadListeners()
        }
    }

    override fun setObservers() {
        super.setObservers()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection restarts each time the sheet reaches STARTED. Every emission, Loading
                // included, hides the progress bar and reveals the content.
                cardsViewModel.cardsListResponseFlow.collectLatest {
                    hideProgressBar()
                    binding.parent.visibility = View.VISIBLE
                    when (it) {
                        is Resource.Loading -> {

                        }
                        is Resource.Success -> {
                            // An empty result clears the adapter's previous list, and only the
                            // first five cards are ever shown.
                            if (it.data.isNotEmpty()) {
                               cardsAdapter?.updateList(it.data.take(5))
                            } else {
                               cardsAdapter?.updateList(listOf<Any>())
                            }
                        }

                        is Resource.Failure -> {
                            // The failure's throwable is cast to the network error model before
                            // being handed to doOnError.
                            doOnError(it.throwable as SeatedNetworkErrorModel)
                        }
                    }

                }
            }
        }
    }

    /**
     * Re-fetches the cards so this sheet's list updates, then tells the caller whether to refresh,
     * defaulting to true.
     */
    internal fun refreshCardsCallback(shouldRefresh: Boolean = true) {
       cardsViewModel.getCards(true)
        cardUnlinkCallback?.invoke(shouldRefresh)
    }

    private fun receiptUploadListeners() {
        bookingsList?.let { bList ->
            when (bList.size) {
                0 -> {
                   openBottomSheet(BookingWithNoRewardBottomSheet.newInstance(), "BookingWithNoRewardBottomSheet")
                }

                1 -> {
                    openBottomSheet(UploadBookingReceiptBottomSheet.getInstance(bList[0] as Booking, false, CommonEventConstants.ReceiptUploadedOrigin.missingRewards, CommonEventConstants.AppReceiptUploadSourceValues.missingRewards), "UploadBookingReceiptBottomSheet")
                }

                else -> {
                    selectBookingBottomSheet = SelectBookingBottomSheet.getInstance(bList, CommonEventConstants.ReceiptUploadedOrigin.missingRewards, ::onBookingSelected)
                    openBottomSheet(selectBookingBottomSheet!!, "SelectBookingBottomSheet")
                }
            }
        }
        // Logged on every tap, even when no booking list was supplied and no sheet opened.
        commonEventUtility.logUploadButtonTap(AmplitudeConstants.Origin.RewardTabs)
    }

    /**
     * Called by the booking picker with the chosen booking and the origin it was given, and opens
     * a first-time upload for that booking.
     */
    internal fun onBookingSelected(
        selectedBooking: Booking,
        receiptUploadedOrigin: CommonEventConstants.ReceiptUploadedOrigin
    ) {
        openBottomSheet(
            UploadBookingReceiptBottomSheet.getInstance(
                selectedBooking,
                isUploadAgain = false,
                receiptUploadedOrigin = receiptUploadedOrigin,
                source = CommonEventConstants.AppReceiptUploadSourceValues.missingRewards,
            ), "UploadBookingReceiptBottomSheet"
        )
    }

    private fun helpSectionListener() {
        // The chat-open event is logged before the environment check, so it is recorded even when
        // chat is refused.
        commonEventUtility.logAppChatOpened(CommonEventConstants.ChatSource.missingRewards)
        // In UAT or staging builds a message dialog replaces the chat. Elsewhere the chat opens
        // only when a user id is available, and with no id nothing happens.
        if (authViewModel.isUAT() || authViewModel.isStaging()) {
            SeatedMessageDialog.newInstance(activity as Context, R.string.alert, "Dranebex chat is not supported on Staging").show()
        } else { authViewModel.getUserId()?.let {
                SeatedUtils.setupDranebexUserAttributes(activity as Context, it)
                Dranebex.getInstance().open()
            }
        }
    }

    /**
     * Cancellation is only forwarded, and nothing happens if the parent gave no listener.
     */
    override fun onCancel() {
        uploadReceiptListener?.onCancel()
    }

    /**
     * The result is forwarded first, then the picker is closed. The picker is null on the zero-
     * and one-booking paths.
     */
    override fun onBookingReceiptUploaded(callback: () -> Unit, isUploadAgain: Boolean) {
        uploadReceiptListener?.onBookingReceiptUploaded(callback, isUploadAgain)
        selectBookingBottomSheet?.dismissAllowingStateLoss()
    }
}
