/*
 * Holds bookings supplied by the caller and serves them either in full or as a short preview. It
 * makes no API calls of its own, and its repository callbacks do nothing.
 */
package com.vc.voco.features.orders.viewmodels

import com.vc.voco.core.ApiIdentifier
import com.vc.voco.core.base.viewmodels.BaseViewModel
import com.vc.voco.core.models.Booking
import com.vc.voco.core.models.BookingRepo
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.services.SeatedBaseApiResponse
import com.vc.voco.features.bookings.views.adapters.BookingSeeMoreCell

class SelectBookingViewModel(private val bookingRepo: BookingRepo) : BaseViewModel(bookingRepo) {

    val bookingList = arrayListOf<Any>()

    fun setBookingList(bookings:ArrayList<Any>){
        // Appends the bookings, so calling this twice keeps both sets, duplicates included.
        bookingList.addAll(bookings)
    }

    val list = arrayListOf<Any>()

    /**
     * With more than three bookings it rebuilds list as the first three plus a see-more cell, e.g.
     * 5 bookings gives 4 items. Otherwise it returns bookingList itself.
     */
    fun getBookingList2():List<Any>{
        if(bookingList.size>3){
            list.clear()
            val smallerList = bookingList.subList(0,3)
            list.addAll(smallerList)
            list.add(BookingSeeMoreCell{})
            return list
        }else{
            return bookingList
        }
    }

    fun getMoreBookingList():List<Any>{
        return bookingList
    }

    /**
     * Indexes the full bookingList, so positions 0 to 2 of the preview map to the same bookings.
     * The cast fails if that entry is not a Booking.
     */
    fun getBooking(position: Int):Booking{
        return bookingList[position] as Booking
    }

    override fun onApiFailure(error: SeatedNetworkErrorModel, apiIdentifier: ApiIdentifier) {

    }

    override fun onApiSuccess(apiResponse: SeatedBaseApiResponse) {

    }


}
