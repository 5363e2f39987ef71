/*
 * Extends MyRecyclerViewAdapter with two extra row kinds for picking a booking: bookings in
 * upload_receipt or reward_missing status, and a see-more cell. getItemViewType returns 12 or 105
 * for those rows and leaves every other item to the base class. onCreateViewHolder and
 * onBindViewHolder follow the same split. The adapter keeps its own list reference next to the one
 * passed to the base class, so updateList has to update both.
 */
package com.vc.voco.features.manageTab.manageBookings.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.BookingStatus
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders.BookingSeeMoreViewHolder
import com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders.UploadReceiptBookingWithoutFooterViewHolder

class SelectBookingOrderAdapter(
    private var list: List<*>,
    private var onItemClick: (Int) -> Unit,
    private var onShowMore: () -> Unit,
    ) : MyRecyclerViewAdapter(list) {

    // View types: 12 = booking without footer, 105 = see more cell
    override fun getItemViewType(position: Int): Int {
        // The same Booking type can get either kind of view type depending on its status. An
        // upload_receipt booking gets 12, while a booking in any other status falls through to the
        // base mapping.
        return when (val item = list[position]) {
            is Booking -> {
                when (item.status) {
                    BookingStatus.upload_receipt, BookingStatus.reward_missing -> {
                        12
                    }
                    else -> {
                        super.getItemViewType(position)
                    }
                }
            }
            is BookingSeeMoreCell -> 105
            else -> {
                super.getItemViewType(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
                105 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.booking_list_see_older_view, parent, false)
                BookingSeeMoreViewHolder(view)
            }
            12 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_upload_receipt_booking_without_footer_view, parent, false)
                UploadReceiptBookingWithoutFooterViewHolder(view)
            }else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        when (holder.itemViewType) {
            12 -> {
                (holder as UploadReceiptBookingWithoutFooterViewHolder).bind(item as Booking)
                // A tap on the whole row reports to onItemClick the position captured when the row
                // was bound.
                holder.itemView.setOnSafeClickListener {
                    onItemClick.invoke(position)
                }
            }
            // The cell's callback is overwritten with onShowMore before binding, so any function
            // the list item already carried is ignored.
            105 -> {
                (holder as BookingSeeMoreViewHolder).bind((item as BookingSeeMoreCell).apply {
                    function = onShowMore
                },position)
            }
            else -> {
                super.onBindViewHolder(holder, position)
            }
        }
    }

    override fun getItemCount(): Int = list.size

    /**
     * Calls the base update first and then stores the new list here too, so getItemViewType,
     * onBindViewHolder and getItemCount read the same list as the base class.
     */
    override fun updateList(list: List<*>) {
        super.updateList(list)
        this.list = list
    }


}
