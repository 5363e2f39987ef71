/*
 * Sends the reward method picked for one booking to the repository and republishes the result on a
 * shared flow. Callers set currentSelectedRewardMethod and bookingId first, and a null in either
 * makes updateRewardMethod do nothing. Loading results are dropped, so collectors only ever
 * receive Success or Failure.
 */
package com.vc.voco.features.manageTab.manageBookings.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribenor.data.dto.Booking
import com.bribenor.data.enums.RewardMethodType
import com.bribenor.data.repository.BookingRepo
import com.bribenor.data.resource.Resource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class RewardMethodViewModel(private val bookingRepo: BookingRepo) : ViewModel() {

    var currentSelectedRewardMethod: RewardMethodType? = null
    var defaultSelectedRewardMethod: RewardMethodType = RewardMethodType.CARD
    var bookingId: Long? = null

    /**
     * Built with no replay or buffer, so a result emitted while nothing is collecting is lost, and
     * the screen must be collecting before the update starts.
     */
    private val _updateReservationSharedFlow = MutableSharedFlow<Resource<Booking?>>()
    val updateReservationSharedFlow = _updateReservationSharedFlow.asSharedFlow()

    fun updateRewardMethod() {
        currentSelectedRewardMethod?.name?.let {
            val param = mutableMapOf("spendMethod" to it)
            bookingId?.let { id ->
                viewModelScope.launch {
                    // The map holds one entry: "spendMethod" mapped to the enum constant's name
                    // (for CARD, "CARD"), with the id sent as its decimal string.
                    when (val resource = bookingRepo.updateBooking(id.toString(), param)) {
                        is Resource.Failure -> _updateReservationSharedFlow.emit(Resource.Failure(resource.throwable))
                        is Resource.Loading -> {}
                        is Resource.Success -> _updateReservationSharedFlow.emit(Resource.Success(resource.data))
                    }

                }
            }
        }
    }
}
