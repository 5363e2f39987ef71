/*
 * Shows a mixed list of bookings and section rows in a RecyclerView, choosing a layout for each
 * item and keeping a section header pinned at the top while scrolling. getItemViewType turns each
 * item into an integer code, taken from a Booking's status or from the row's class.
 * onCreateViewHolder inflates the layout for that code, and onBindViewHolder casts the holder and
 * the item back by the same code, so these three mappings must stay in step. The sticky-header
 * methods read the same list, and updateList replaces that list.
 */
package com.vc.voco.features.bookings.views.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vc.voco.R
import com.bribenor.data.logger.SeatedLogger
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.Booking
import com.vc.voco.core.models.BookingStatus
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.features.bookings.views.adapters.viewholders.BookingActiveUpcomingViewHolder
import com.vc.voco.features.bookings.views.adapters.viewholders.BookingHeaderViewHolder
import com.vc.voco.features.bookings.views.adapters.viewholders.BookingSeeMoreViewHolder
import com.vc.voco.features.bookings.views.adapters.viewholders.ReceiptRejectedBookingViewHolder
import com.vc.voco.features.bookings.views.adapters.viewholders.RewardEarnedBookingViewHolder
import com.vc.voco.features.bookings.views.adapters.viewholders.RewardPendingBookingViewHolder
import com.vc.voco.features.bookings.views.adapters.viewholders.RewardRejectedBookingViewHolder
import com.vc.voco.features.bookings.views.adapters.viewholders.UpcomingConfirmedBookingViewHolder
import com.vc.voco.features.bookings.views.adapters.viewholders.UpcomingUnConfirmedBookingViewHolder
import com.vc.voco.features.bookings.views.adapters.viewholders.UploadReceiptBookingViewHolder

/**
 * The list is passed to the parent adapter and also kept here, because the overrides index into
 * it. showOptionMenu is given to each booking holder when it is created. onOptionClicked and
 * isWalkInV2Active are forwarded on every bind. onItemClick receives the adapter position of a
 * tapped row, and onUploadReceiptAlertClick does nothing unless a handler is supplied.
 */
class BookingRecyclerViewAdapter(
    private var list: List<Any?>,
    private var showOptionMenu: ((Booking) -> Unit),
    private var onItemClick: ((Int) -> Unit),
    private val onOptionClicked: ((String, Booking) -> Unit),
    private val onUploadReceiptAlertClick: (() -> Unit) = {},
    private val isWalkInV2Active: Boolean = false
) : MyRecyclerViewAdapter(list), StickHeaderItemDecoration.StickyHeaderInterface {

    override fun getItemViewType(position: Int): Int {
        val model = list[position]
        // Confirmed upcoming booking is the default booking view type
        var type = 10
        when (model) {
            is Booking -> {
                // A Booking whose status matches none of these branches keeps code 10, so it is
                // drawn with the confirmed upcoming layout.
                when (model.status) {
                    BookingStatus.upload_receipt -> type = 12
                    BookingStatus.rewards_pending -> type = 13
                    BookingStatus.receipt_not_approved -> type = 14
                    BookingStatus.upcoming_awaited -> type = 11
                    BookingStatus.rewards_earned -> type = 120
                    BookingStatus.rewards_rejected -> type = 1201
                    else -> {}
                }
            }
            is BookingHeaderCell -> {
                type = 101
            }
            is BookingSeeMoreCell -> {
                type = 104
            }
            is BookingActiveUpcomingHeaderCell -> {
                type = 103456
            }
            else -> {
                // Any other item, including null, takes the parent adapter's view type, and
                // onCreateViewHolder and onBindViewHolder hand that code back to the parent as
                // well.
                type = super.getItemViewType(position)
            }
        }

        return type
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        SeatedLogger.d("onCreateViewHolder: viewType = $viewType")
        val viewHolder: RecyclerView.ViewHolder
        // Each layout below is inflated against the parent without attaching it, so the parent's
        // layout params apply while the RecyclerView adds the view itself.
        val inflater = LayoutInflater.from(viewGroup.context)
        when (viewType) {
            101 -> {
                val headerView =
                    inflater.inflate(R.layout.booking_list_header_view, viewGroup, false)
                viewHolder = BookingHeaderViewHolder(headerView)
            }
            104 -> {
                val seeMoreView =
                    inflater.inflate(R.layout.booking_list_see_more_view, viewGroup, false)

                viewHolder = BookingSeeMoreViewHolder(seeMoreView)
            }
            103456 -> {
                val activeUpcomingHeaderView =
                    inflater.inflate(
                        R.layout.booking_list_header_active_upcoming_view,
                        viewGroup,
                        false
                    )
                viewHolder = BookingActiveUpcomingViewHolder(activeUpcomingHeaderView)
            }
            10 -> {
                val bookingView =
                    inflater.inflate(R.layout.item_upcoming_confirmed_booking_view, viewGroup, false)
                // The option-menu callback is fixed at creation, so a recycled holder keeps it
                // across every later bind.
                viewHolder = UpcomingConfirmedBookingViewHolder(bookingView, showOptionMenu)
            }
            11 -> {
                val unConfiremedBookingView =
                    inflater.inflate(R.layout.item_upcoming_unconfirmed_booking_view, viewGroup, false)
                viewHolder = UpcomingUnConfirmedBookingViewHolder(unConfiremedBookingView, showOptionMenu)
            }
            12 -> {
                val receiptView =
                    inflater.inflate(R.layout.item_upload_receipt_booking_view, viewGroup, false)
                viewHolder = UploadReceiptBookingViewHolder(receiptView, showOptionMenu)
            }
            13 -> {
                val rewardPendingView =
                    inflater.inflate(R.layout.item_reward_pending_booking_view, viewGroup, false)
                viewHolder = RewardPendingBookingViewHolder(rewardPendingView, showOptionMenu)
            }
            120 -> {
                val rewardEarnedView =
                    inflater.inflate(R.layout.item_reward_earned_booking_view, viewGroup, false)
                viewHolder = RewardEarnedBookingViewHolder(rewardEarnedView, showOptionMenu)
            }
            1201 -> {
                val rewardRejectedView =
                    inflater.inflate(R.layout.item_reward_rejected_booking_view, viewGroup, false)
                viewHolder = RewardRejectedBookingViewHolder(rewardRejectedView, showOptionMenu)
            }
            14 -> {
                val rejectedView =
                    inflater.inflate(R.layout.item_receipt_rejected_booking_view, viewGroup, false)
                viewHolder = ReceiptRejectedBookingViewHolder(rejectedView, showOptionMenu)
            }
            else -> {
                viewHolder = super.onCreateViewHolder(viewGroup, viewType)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast below relies on the item at this position being the kind that getItemViewType
        // reported for the holder's view type.
        val model = list[position]
        when (holder.itemViewType) {
            12 -> {
                (holder as UploadReceiptBookingViewHolder).bind(
                    model as Booking,
                    position,isWalkInV2Active, onOptionClicked
                )
                // The listener captures the position at bind time, so a tap reports that index
                // until the row is bound again.
                holder.itemView.setOnSafeClickListener {
                    onItemClick(position)
                }
            }
            13 -> {
                (holder as RewardPendingBookingViewHolder).bind(
                    model as Booking,
                    position,isWalkInV2Active, onOptionClicked
                )
                holder.itemView.setOnSafeClickListener {
                    onItemClick(position)
                }
            }
            10 -> {
                (holder as UpcomingConfirmedBookingViewHolder).bind(
                    model as Booking,
                    position,isWalkInV2Active, onOptionClicked
                )
                holder.itemView.setOnSafeClickListener {
                    onItemClick(position)
                }
            }
            11 -> {
                (holder as UpcomingUnConfirmedBookingViewHolder).bind(
                    model as Booking,
                    position,isWalkInV2Active, onOptionClicked
                )
                holder.itemView.setOnSafeClickListener {
                    onItemClick(position)
                }
            }
            120 -> {
                (holder as RewardEarnedBookingViewHolder).bind(
                    model as Booking,
                    position,isWalkInV2Active, onOptionClicked
                )
                holder.itemView.setOnSafeClickListener {
                    onItemClick(position)
                }
            }
            // Reward-rejected (1201) and receipt-rejected (14) rows get no row click listener
            // here, so tapping the row itself does not call onItemClick.
            1201 -> (holder as RewardRejectedBookingViewHolder).bind(
                model as Booking,
                position,isWalkInV2Active, onOptionClicked
            )
            14 -> (holder as ReceiptRejectedBookingViewHolder).bind(
                model as Booking,
                position,isWalkInV2Active, onOptionClicked
            )
            101 -> {
                (holder as BookingHeaderViewHolder).bind(model as BookingHeaderCell, position)
            }
            104 -> {
                (holder as BookingSeeMoreViewHolder).bind(model as BookingSeeMoreCell, position)
            }
            103456 -> {
                (holder as BookingActiveUpcomingViewHolder).bind(model as BookingActiveUpcomingHeaderCell, position)
                // Tapping the active/upcoming header row calls onUploadReceiptAlertClick, which is
                // a no-op by default.
                holder.itemView?.setOnSafeClickListener {
                    onUploadReceiptAlertClick()
                }
            }
            else -> {
                super.onBindViewHolder(holder, position)
            }
        }
    }

    // The count comes from this class's own list field, which updateList keeps in step with the
    // parent's list.
    override fun getItemCount() = list.size

    override fun updateList(list: List<Any?>) {
        // The parent is updated first and then the local field, so the parent's fallback paths and
        // these overrides both read the new list.
        super.updateList(list)
        this.list = list
    }

    /*---------------------------------------------- MARK : Sticky Header ------------------------------------------------*/

    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        // Walks backward from itemPosition to the nearest BookingHeaderCell, so itemPosition must
        // be a valid index. For the list [Header, b, b, Header, b], item 4 gives 3 and item 2
        // gives 0. If no header lies above, the loop leaves at index 0 and returns 0 even when
        // position 0 is not a header. For example, [ActiveHeader, b] with item 1 steps to 0, then
        // to -1, and is reset to 0.
        var itemPositionTemp = itemPosition
        while (!isHeader(itemPositionTemp)) {
            itemPositionTemp -= 1
            if (itemPositionTemp < 0) {
                itemPositionTemp = 0
                break
            }
        }
        return itemPositionTemp
    }

    override fun getHeaderLayout(headerPosition: Int): Int {
        // isHeader never counts a BookingActiveUpcomingHeaderCell, so this branch is taken only
        // when the walk above falls back to position 0 and that row is one.
        return if (list[headerPosition] is BookingActiveUpcomingHeaderCell)
            R.layout.booking_list_header_active_upcoming_view
        else
            R.layout.booking_list_header_view
    }

    override fun bindHeaderData(header: View, headerPosition: Int) {
        if (list[headerPosition] is BookingActiveUpcomingHeaderCell) {
            val textView = header?.findViewById<TextView>(R.id.textViewHeader)
            // A count of exactly 1 gives the singular "Booking" wording, and any other count,
            // including 0, gives the plural. The three pieces are joined by makeSpannableText,
            // with only the middle piece, the count, flagged 1.
            if ((list[headerPosition] as BookingActiveUpcomingHeaderCell).count == 1) {
                textView?.let {
                    it.text =  SeatedUtils.makeSpannableText(
                        arrayListOf(
                            "You Have ",
                            (list[headerPosition] as BookingActiveUpcomingHeaderCell).count.toString(),
                            " Completed Booking That Needs a Receipt"
                        ),
                        arrayListOf(0, 1, 0),
                        null
                    )
                }
            } else {
                textView?.let {
                    it.text =  SeatedUtils.makeSpannableText(
                        arrayListOf(
                            "You Have ",
                            (list[headerPosition] as BookingActiveUpcomingHeaderCell).count.toString(),
                            " Completed Bookings That Needs a Receipt"
                        ),
                        arrayListOf(0, 1, 0),
                        null
                    )
                }
            }

        } else if(list[headerPosition] is BookingHeaderCell){
            // If the header view has no textViewHeader, the safe calls mean no text is set and no
            // error is raised.
            val textView = header?.findViewById<TextView>(R.id.textViewHeader)
            textView?.let {
                it.text = (list[headerPosition] as BookingHeaderCell?)?.headerText
            }
        }
    }

    // Only BookingHeaderCell rows count as headers. Active/upcoming header rows and see-more rows
    // are passed over by the backward walk in getHeaderPositionForItem.
    override fun isHeader(itemPosition: Int): Boolean {
        return list[itemPosition] is BookingHeaderCell
    }


}
