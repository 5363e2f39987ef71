/*
 * Keeps a mixed list of bookings and other cells for a booking picker, plus the callback that
 * receives the chosen booking and its origin. setBookingList appends rather than replaces, so
 * calling it twice repeats every entry.
 */
package com.vc.voco.features.manageTab.manageBookings.viewmodels

import androidx.lifecycle.ViewModel
import com.bribenor.data.dto.Booking
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.features.manageTab.manageBookings.views.adapters.BookingSeeMoreCell

class SelectBookingViewModel : ViewModel(){
    /**
     * Typed Any so non-booking cells can share the list, and getBooking throws ClassCastException
     * if the item at that position is not a Booking.
     */
    private val bookingList : ArrayList<Any> = ArrayList<Any>()
    private val list : ArrayList<Any> = ArrayList<Any>()
    private var bookingCallbackListener: ((booking: Booking, origin: CommonEventConstants.ReceiptUploadedOrigin) -> Unit)? =
        null

    fun getBookingList() : ArrayList<Any> {
        return bookingList
    }

    fun getList() : ArrayList<Any> {
        return list
    }

    fun getBookingCallbackListener() : ((booking: Booking, origin: CommonEventConstants.ReceiptUploadedOrigin) -> Unit)? {
        return bookingCallbackListener
    }

    fun setBookingList(list: ArrayList<Any>) {
        bookingList.addAll(list)
    }

    fun getBookingList_2() : List<Any> {
        // Shows the first three bookings followed by a "see more" cell
        return if (bookingList.size > 3) {
            // Clearing first keeps the preview at four entries however often this runs. With 5
            // bookings it returns bookings 0 to 2 plus the see-more cell, and with 3 or fewer it
            // returns bookingList itself.
            list.clear()
            list.addAll(bookingList.subList(0, 3))
            list.add(
                BookingSeeMoreCell{

                }
            )
            list
        }else
        {
            bookingList
        }
    }

    fun getMoreBookingList() : List<Any> {
        return bookingList
    }

    fun getBooking(position: Int): Booking {
        return bookingList[position] as Booking
    }

    fun setbookingCallback(callback: ((booking: Booking, origin: CommonEventConstants.ReceiptUploadedOrigin) -> Unit)?) {
        bookingCallbackListener = callback
    }
}
