/*
 * Turns a stream of Resource results carrying reservation promo data into updates on the booking
 * detail bottom sheet it wraps. Loading results are ignored. A success fills the promo views. A
 * failure passes the error to the sheet's error handling, with dismissing the sheet as the
 * follow-up action. Each branch switches to the main dispatcher before touching views, because
 * emit may be called from any coroutine context.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

import com.bribenor.data.dto.ReservationPromos
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

private class PromoResourceCollector(
    private val sheet: DetailBookingMasterBottomSheet<*>
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        when (value) {
            is Resource.Loading<*> -> {
            }
            is Resource.Success<*> -> {
                withContext(Dispatchers.Main) {
                    val reservationPromos = value.data as ReservationPromos
                    reservationPromos.let {
                        // The promo views are shown and filled only when an amount is present; a
                        // null amount leaves the sheet as it was.
                        if (it.amount != null) {
                            sheet.showReservationPromoViews()
                            sheet.newBookingCardBinding?.textViewPromoValue?.text = sheet.resources.getString(R.string.credit_Reward, reservationPromos.amount)
                            sheet.newBookingCardBinding?.textViewPromoText?.text = reservationPromos.message
                        }
                    }
                }
            }
            is Resource.Failure<*> -> {
                withContext(Dispatchers.Main) {
                    sheet.doOnError(value.throwable as SeatedNetworkErrorModel) {
                        sheet.dismissAllowingStateLoss()
                    }
                }
            }
        }
    }
}
