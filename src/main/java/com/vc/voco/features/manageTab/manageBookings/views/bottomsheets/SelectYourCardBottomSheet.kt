/*
 * Shows a bottom sheet where the user picks which linked card paid for a booking, then reports
 * what they did through callbacks. getInstance puts the booking into the arguments and stores two
 * callbacks on the instance. setUp copies the booking into the shared DetailBookingViewModel,
 * requests cards and builds the adapter, and initViews attaches that adapter. The observer fills
 * the list from cardsListResponseFlow. Tapping a card opens a popup whose dismissal reports
 * NO_ACTION with that card's id, and a finished receipt upload reports UPLOAD_RECEIPT and closes
 * the popup.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.dranebex.ui.Dranebex
import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.CardItemResponse
import com.bribenor.data.dto.LastAction
import com.bribenor.data.dto.RewardMissingType
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.loadUrl
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility
import com.vc.voco.core.views.SeatedMessageDialog
import com.vc.voco.databinding.BottomSheetSelectYourCardBinding
import com.vc.voco.databinding.PopupDialogCardSelectedBinding
import com.vc.voco.features.auth.AuthViewModel
import com.vc.voco.features.cardLinking.viewmodels.CardManagementViewModel
import com.vc.voco.features.cardLinking.views.adapters.ManageLinkedCardsAdapter
import com.vc.voco.features.cardLinking.views.bottomsheets.ManageCardsBottomSheet
import com.vc.voco.features.manageTab.manageBookings.viewmodels.DetailBookingViewModel
import com.vc.voco.features.uploadreceipt.views.bottomsheet.UploadBookingReceiptBottomSheet
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Also acts as the UploadBookingReceiptBottomSheet listener for the upload sheet it opens, and
 * passes those events on to its own parent fragment.
 */
class SelectYourCardBottomSheet : SeatedBottomSheetDialogBindingFragment<BottomSheetSelectYourCardBinding>(true, false), UploadBookingReceiptBottomSheet.Listener {
    companion object {

        const val TAG = "review_reservation_bottom_sheet"
        const val BOOKING = "BOOKING"

        /**
         * The booking goes into the Bundle as Serializable, but both callbacks are plain fields
         * set here, so they exist only on this instance.
         */
        fun getInstance(
            booking: Booking,
            cardUnlinkCallback: (Boolean) -> Unit,
            callback: (eventId: Long, lastAction: LastAction, RewardMissingType, cardMask: String?) -> Unit
        ): SelectYourCardBottomSheet {
            val fragment = SelectYourCardBottomSheet()

            fragment.arguments = Bundle().apply {
                putSerializable(BOOKING, booking)
            }

            fragment.cardUnlinkCallback = cardUnlinkCallback
            fragment.missingRewardActionCallback = callback

            return fragment
        }
    }

    override fun getProgressBar(): ImageView = binding.progressBar

    private val authViewModel: AuthViewModel by viewModel()

    /**
     * Holds the most recent card popup so onBookingReceiptUploaded can close it after an upload.
     */
    private var cardSelectionDialog: Dialog? = null

    /**
     * Created in setUp and attached in initViews, so setUp has to run first for the list to get an
     * adapter.
     */
    internal var cardsAdapter: ManageLinkedCardsAdapter? = null
    private var uploadReceiptListener: UploadBookingReceiptBottomSheet.Listener? = null
    internal val cardsViewModel: CardManagementViewModel by inject()
    private val detailBookingsViewModel: DetailBookingViewModel by inject()
    private var cardUnlinkCallback: ((Boolean) -> Unit)? = null
    private var missingRewardActionCallback: ((eventId: Long, lastAction: LastAction, RewardMissingType, cardMask: String?) -> Unit)? = null
    /**
     * Id of the last tapped card, as a string, passed as the card mask when an upload finishes.
     */
    private var selectedCardId: String? = null
    private val commonEventUtility: CommonEventUtility by inject()
    /**
     * If the parent fragment is missing or does not implement the listener, the cast throws, the
     * exception is swallowed, and the listener stays null, so onCancel and
     * onBookingReceiptUploaded forward nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            uploadReceiptListener = parentFragment as UploadBookingReceiptBottomSheet.Listener
        } catch (_: Exception) {

        }
    }

    override fun setUp() {
        val booking = arguments?.getSerializable(BOOKING) as Booking
        // Later code reads the booking back through the view model, whose booking is nullable, so
        // every use below is wrapped in a null check.
        detailBookingsViewModel.booking = booking
        cardsViewModel.getCards(true)
        // The progress bar stays up until the cards flow first emits, which hides it in
        // setObservers.
        showProgressBar()
        // The adapter starts empty, and each card tap is routed to onCardSelected.
        cardsAdapter = ManageLinkedCardsAdapter(arrayListOf(), paddingInItems = true, onCardSelected = { cardItemResponse ->
            onCardSelected(
                cardItemResponse
            )
        },
            cardMIDInstructions = RemoteConfigUtility.getMissingMIDInstructionsConfig(),
            cardIntegrationInstructions = RemoteConfigUtility.getLinkedCardIntegrationInstructionsConfig()
        )


    }

    override fun initViews(binding: BottomSheetSelectYourCardBinding) {
        // With no booking, the booking cell and the description keep their layout defaults, but
        // the adapter is still attached.
        detailBookingsViewModel.booking?.let { booking ->
            initBookingCell(booking)
            binding.textViewDescription.text = resources.getString(R.string.select_the_card_you_used_to_pay, booking.restaurant.name)

        }
        binding.recyclerViewLinkedCards.adapter = cardsAdapter
    }

    private fun initBookingCell(booking: Booking) {

        binding.viewBookingCell.findViewById<TextView>(R.id.textViewRestaurantName).text = booking.restaurant.name

        binding.viewBookingCell.findViewById<TextView>(R.id.textViewDate).text =
            SeatedDateTimeUtils.getDateAndTimeStringFromDate(booking.startTimeAsIfUTC, "h:mm a", "EE, MMM d", " at", false, false, false)
        binding.viewBookingCell.findViewById<TextView>(R.id.textViewTypeAndPerson).text =
            SeatedUtils.makeSpannableText(arrayListOf(booking.typeLabel, " for ${booking.partySize} People"), arrayListOf(1, 0), null)
        binding.viewBookingCell.findViewById<ImageView>(R.id.imageViewRestaurant).loadUrl(booking.restaurant.image.url)


    }


    override fun setListeners() {
        super.setListeners()

        // Runs the help flow and then reports TALK_TO_AN_AGENT with no card mask. The report is
        // sent even when helpSectionListener only shows the staging alert.
        binding.imageViewGetHelp.setOnSafeClickListener {
            detailBookingsViewModel.booking?.let { booking ->
                helpSectionListener()
                missingRewardActionCallback?.invoke(booking.id, LastAction.TALK_TO_AN_AGENT, RewardMissingType.USED_A_LINKED_CARD, null)
            }

        }

        binding.imageViewBack.setOnSafeClickListener {
            dismissAllowingStateLoss()
        }

        binding.buttonManageCards.setOnSafeClickListener {
            it.startAnimation(AlphaAnimation(1.0f, 0.5f))
            // When the manage-cards sheet calls back, the card list is fetched again and the flag
            // is passed on to cardUnlinkCallback.
            val bottomSheet = ManageCardsBottomSheet
                .newInstance(callback = { shouldUpdateUi ->
                    refreshCardsCallback(shouldUpdateUi)
                })

            openBottomSheet(bottomSheet, "ManageCardsBottomSheet")
        }

        // Load the next page once the list can no longer scroll down
        binding.recyclerViewLinkedCards.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // RecyclerView also calls onScrolled with dx and dy of 0 after a layout pass, so a
                // list short enough to fit on screen already asks for more after layout, with no
                // scrolling.
                if (!recyclerView.canScrollVertically(1)) {
                    cardsViewModel.fetchMore()
                }
            }
        })


    }


    override fun setObservers() {
        super.setObservers()
        lifecycleScope.launch {
            // Collection restarts on each return to STARTED and stops below it. collectLatest
            // cancels the handling of an older emission when a newer one arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                cardsViewModel.cardsListResponseFlow.collectLatest { resource ->
                    hideProgressBar()
                    // This runs for every emission, Loading included, so the sheet becomes visible
                    // as soon as the flow first emits.
                    binding.parent.visibility = View.VISIBLE
                    when (resource) {
                        is Resource.Failure -> doOnError(resource.throwable as SeatedNetworkErrorModel)
                        is Resource.Loading -> {
                        }

                        is Resource.Success -> {
                            // An empty result clears the cards already in the adapter.
                            if (resource.data.isNotEmpty()) {
                                // The list is handed to the adapter through an unchecked cast to
                                // MutableList<Any>.
                                cardsAdapter?.updateList(resource.data as MutableList<Any>)
                            } else {
                                cardsAdapter?.updateList(mutableListOf<Any>())
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getLayout() = R.layout.bottom_sheet_select_your_card

    internal fun onCardSelected(cardItemResponse: CardItemResponse) {
        // Stored before the popup opens, so a later upload reports this card.
        selectedCardId = cardItemResponse.id.toString()
        showCardSelectedPopOut(cardItemResponse.id.toString())
        // The tap analytics event is sent only when a booking is present, and userId may be null.
        detailBookingsViewModel.booking?.let {
            val userId = authViewModel.getUserId()
            commonEventUtility.sendRewardsMissingCardTap(it, cardItemResponse, userId)

        }
    }

    private fun showCardSelectedPopOut(cardId: String) {
        // Each tap builds a new Dialog and replaces cardSelectionDialog, so only the latest popup
        // can be closed from onBookingReceiptUploaded.
        val dialog = Dialog(requireContext())
        val popUpDialogBinding = PopupDialogCardSelectedBinding.inflate(LayoutInflater.from(context))
        // A touch outside does not close the popup. It closes through the close button, the done
        // button or back, and each of these runs the dismiss listener below.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(popUpDialogBinding.root)
        dialog.window?.attributes?.windowAnimations = R.style.DialogScaleAnimation
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        cardSelectionDialog = dialog

        popUpDialogBinding.imageViewClose.setOnSafeClickListener {
            it.startAnimation(AlphaAnimation(1.0f, 0.5f))
            dialog.dismiss()
        }

        popUpDialogBinding.buttonDone.setOnSafeClickListener {
            dialog.dismiss()
        }

        // The popup stays open while the upload sheet opens on top of it.
        popUpDialogBinding.buttonUploadReceipt.setOnSafeClickListener {
            it.startAnimation(AlphaAnimation(1.0f, 0.5f))
            receiptUploadListeners()
        }

        // Fires on every kind of dismissal, including the one in onBookingReceiptUploaded. After
        // an upload, the caller therefore gets UPLOAD_RECEIPT first and then NO_ACTION, both for
        // the same card.
        dialog.setOnDismissListener {

            detailBookingsViewModel.booking?.let { booking ->
                missingRewardActionCallback?.invoke(booking.id, LastAction.NO_ACTION, RewardMissingType.USED_A_LINKED_CARD, cardId)
            }
        }
    }

    /**
     * Refreshes the first page of cards and passes the flag to the caller. The default of true
     * applies when the flag is left out.
     */
    internal fun refreshCardsCallback(shouldUpdateUI: Boolean = true) {
        cardsViewModel.getCards(true)
        cardUnlinkCallback?.invoke(shouldUpdateUI)
    }

    private fun receiptUploadListeners() {
        // With no booking, no sheet opens, but the upload-tap event below is still logged.
        detailBookingsViewModel.booking?.let { booking ->
            openBottomSheet(UploadBookingReceiptBottomSheet
                .getInstance(booking = booking,
                    isUploadAgain = false,
                    receiptUploadedOrigin = CommonEventConstants.ReceiptUploadedOrigin.missingRewards,
                    source = CommonEventConstants.AppReceiptUploadSourceValues.missingRewards),
                "UploadBookingReceiptBottomSheet")

        }
        commonEventUtility.logUploadButtonTap(AmplitudeConstants.Origin.Booking)
    }


    private fun helpSectionListener() {
        // The chat-opened event is logged before the environment check, so it is also logged in
        // UAT and staging, where no chat opens.
        commonEventUtility.logAppChatOpened(CommonEventConstants.ChatSource.missingMidsSelectCard)
        // In UAT or staging, only an alert is shown and the method returns, so the chat SDK is
        // never set up there.
        if (authViewModel.isUAT() || authViewModel.isStaging()) {
            SeatedMessageDialog.newInstance(activity as Context, R.string.alert, "Dranebex chat is not supported on Staging").show()
            return
        }
        // Without a user id, neither the user attributes nor the chat are set up.
        authViewModel.getUserId()?.let {
            SeatedUtils.setupDranebexUserAttributes(activity as Context, it)
            Dranebex.getInstance().open()
        }
    }

    override fun onCancel() {
        // Passes a cancelled upload on to the parent listener, if one was found in onAttach.
        uploadReceiptListener?.onCancel()
    }

    /**
     * The parent is told first, then the caller gets UPLOAD_RECEIPT with selectedCardId. Closing
     * the popup last makes its dismiss listener send the extra NO_ACTION report.
     */
    override fun onBookingReceiptUploaded(callback: () -> Unit, isUploadAgain: Boolean) {
        uploadReceiptListener?.onBookingReceiptUploaded(callback, isUploadAgain)

        detailBookingsViewModel.booking?.let { booking ->
            missingRewardActionCallback?.invoke(booking.id, LastAction.UPLOAD_RECEIPT, RewardMissingType.USED_A_LINKED_CARD, selectedCardId)
        }
        cardSelectionDialog?.dismiss()

    }
}
