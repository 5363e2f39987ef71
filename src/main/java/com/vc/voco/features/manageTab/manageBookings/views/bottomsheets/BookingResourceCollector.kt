/*
 * Turns the result of loading the user's linked cards into UI state on a booking detail bottom
 * sheet. A Loading result is ignored. A non-empty Success swaps the link-card layout for the card
 * details, fills the linked card view and may pop up a pay-with-card sheet. An empty Success does
 * the reverse and may show a reward-selection education sheet, and a Failure is passed to the
 * sheet's error handling. All state it reads and writes, such as openCardLinkedPopUp and
 * payWithCardSheet, lives on the sheet passed in.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

import android.widget.TextView
import com.bribenor.data.dto.CardItemResponse
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.gone
import com.vc.voco.core.extensions.show
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.features.cardLinking.views.bottomsheets.PayWithCardBottomSheet
import com.vc.voco.features.cardLinking.views.bottomsheets.RewardSelectionEducationBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own; every read and write goes through the sheet it was built with.
 */
internal class BookingResourceCollector(private val sheet: DetailBookingMasterBottomSheet<*>) {

    fun handle(resource: Resource<*>) {
        when (resource) {
            is Resource.Loading -> Unit

            is Resource.Success -> {
                // Assumes Success data is a Collection, and any other type throws
                // ClassCastException here. Whether it is empty is the only thing that picks
                // between the linked-card branch and the link-a-card branch.
                if ((resource.data as Collection<*>).isNotEmpty()) {
                    sheet.binding.root.findViewById<TextView>(R.id.textViewReservationInstructions)?.text =
                        sheet.resources.getString(R.string.dont_forget_to_use_your_linked_cards)

                    val data = resource.data as List<*>
                    // Only CardItemResponse entries are kept, and elements of any other type are
                    // dropped without notice.
                    val cardItems = data.filterIsInstance<CardItemResponse>()

                    sheet.newBookingCardBinding?.layoutLinkCard?.gone()
                    sheet.newBookingCardBinding?.layoutCardDetails?.show()

                    sheet.newBookingCardBinding?.linkedCardView?.let { linkedCardView ->
                        linkedCardView.initView(
                            cardItems,
                            sheet.bookingDetailViewModel.booking?.id,
                            defaultRewardMethodType = sheet.bookingDetailViewModel.booking?.spendMethod
                        ) {
                            // The linked card view's callback clears openCardLinkedPopUp, so later
                            // Success results skip the pay-with-card pop-up.
                            sheet.openCardLinkedPopUp = false
                        }
                    }

                    if (sheet.openCardLinkedPopUp) {
                        val payWithCardSheet = PayWithCardBottomSheet.getInstance(cardItems)
                        // The instance is stored on the sheet before it is shown, so the sheet
                        // keeps a reference to the sheet that opens after the delay.
                        sheet.payWithCardSheet = payWithCardSheet

                        // Wait briefly off the main thread, then open the sheet on the main thread
                        CoroutineScope(Dispatchers.IO).launch {
                            // The 700 ms pause runs on IO, and only the open call moves to Main,
                            // because showing a bottom sheet has to happen on the main thread.
                            withContext(Dispatchers.IO) { delay(700) }
                            withContext(Dispatchers.Main) {
                                sheet.openBottomSheet(payWithCardSheet, "PayWithCardBottomSheet")
                            }
                        }
                    }
                } else {
                    sheet.binding.root.findViewById<TextView>(R.id.textViewReservationInstructions)?.text =
                        sheet.resources.getString(R.string.link_a_credit_card_or_upload_your_receipt)

                    sheet.newBookingCardBinding?.layoutCardDetails?.gone()
                    sheet.newBookingCardBinding?.layoutLinkCard?.show()

                    // The education sheet is shown only when both view model checks pass, and each
                    // empty Success that passes them launches another one.
                    if (sheet.bookingDetailViewModel.shouldShowRewardSelection() &&
                        sheet.bookingDetailViewModel.isBookingMade()
                    ) {
                        CoroutineScope(Dispatchers.IO).launch {
                            withContext(Dispatchers.IO) { delay(700) }
                            withContext(Dispatchers.Main) {
                                sheet.openBottomSheet(
                                    RewardSelectionEducationBottomSheet.newInstance(
                                        { },
                                        CommonEventConstants.LinkCreditCardCTAEventSourceAttributes.bookingConfirmationScreen
                                    ),
                                    "RewardSelectionEducationBottomSheet"
                                )
                            }
                        }
                    }
                }
            }

            is Resource.Failure -> {
                // Both casts assume the sheet extends SeatedBottomSheetDialogBindingFragment and
                // the throwable is a SeatedNetworkErrorModel, and a mismatch in either throws
                // ClassCastException.
                val base = sheet as SeatedBottomSheetDialogBindingFragment<*>
                base.doOnError(resource.throwable as SeatedNetworkErrorModel)
            }
        }
    }
}
