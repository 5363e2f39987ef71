/*
 * Collects the cards list flow until the caller's coroutine ends, so this function does not return
 * while collection runs. collectLatest drops work for an older emission when a newer one arrives.
 * Each success updates the adapter's linked cards and may show the reward selection education
 * sheet. Each failure goes to doOnError.
 */
package com.vc.voco.features.manageTab

import androidx.lifecycle.lifecycleScope
import com.bribenor.data.dto.CardItemResponse
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.features.cardLinking.views.bottomsheets.RewardSelectionEducationBottomSheet
import kotlinx.coroutines.flow.collectLatest

internal suspend fun BookingsFragment.observeCardsList() {
        cardsViewModel.cardsListResponseFlow.collectLatest { result ->
            when (result) {
                is Resource.Loading -> {
                    //Intentionally left blank
                }

                is Resource.Success -> {
                    // filterIsInstance drops elements that are not CardItemResponse. A null
                    // adapter skips both this step and the reset below.
                    adapter?.linkedCards =
                        result.data.filterIsInstance<CardItemResponse>()
                    adapter?.resetItemWithCardsUIPositions()
                    // The condition is checked again for each upcoming bookings count, so the
                    // sheet can open once a count above zero arrives.
                    bookingsViewModel.countUpcomingBookingEvent.collectLatest(lifecycleScope) { upcomingBookingsCount ->
                        if (result.data.isEmpty() && manageViewModel.deeplinkBookingID.isNullOrBlank()
                            && bookingsDetailViewModel.shouldShowRewardSelection() && !bookingsDetailViewModel.isBookingMade()
                            && bookingsDetailViewModel.rewardSelectionShownCount < 2 && !manageViewModel.receiptUploaded && upcomingBookingsCount > 0
                        ) {
                            // refreshCardsCallback is passed as the sheet's cardLinkedCallback.
                            openBottomSheet(
                                RewardSelectionEducationBottomSheet.newInstance(
                                    cardLinkedCallback = ::refreshCardsCallback,
                                    source = CommonEventConstants.LinkCreditCardCTAEventSourceAttributes.bookingConfirmationScreen
                                ),
                                "RewardSelectionEducationBottomSheet"
                            )
                            // Increment the reward selection shown count
                            bookingsDetailViewModel.incrementRewardSelectionShownCount()
                        }
                    }
                }

                is Resource.Failure -> {
                    doOnError(result.throwable as SeatedNetworkErrorModel)
                }
            }
        }
    }
