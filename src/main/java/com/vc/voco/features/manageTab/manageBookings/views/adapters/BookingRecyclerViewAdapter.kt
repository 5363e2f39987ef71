/*
 * Adapter that turns a list of manage-bookings items into RecyclerView rows and also supplies the
 * sticky-header callbacks used by StickHeaderItemDecoration. Each item reports its own viewType.
 * onCreateViewHolder maps that code to a view holder, and onBindViewHolder then picks the binding
 * by the item's runtime class. The constructor callbacks and flags are passed into the holders,
 * either when the holder is created or on every bind. The list is replaced through updateList.
 * linkedCards is a public var that is read only at bind time, so after changing it, callers need
 * resetItemWithCardsUIPositions for visible card rows to pick up the new cards.
 */
package com.vc.voco.features.manageTab.manageBookings.views.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bribenor.data.dto.CardItemResponse
import com.bribenor.data.logger.SeatedLogger
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.databinding.ItemScreenTitleBinding
import com.vc.voco.features.bookings.views.adapters.StickHeaderItemDecoration
import com.vc.voco.features.manageTab.manageBookings.ActiveUpcoming
import com.vc.voco.features.manageTab.manageBookings.Header
import com.vc.voco.features.manageTab.manageBookings.InProgress
import com.vc.voco.features.manageTab.manageBookings.ManageBookingListItem
import com.vc.voco.features.manageTab.manageBookings.ReceiptRejected
import com.vc.voco.features.manageTab.manageBookings.RewardEarned
import com.vc.voco.features.manageTab.manageBookings.RewardMissing
import com.vc.voco.features.manageTab.manageBookings.RewardPending
import com.vc.voco.features.manageTab.manageBookings.RewardRejected
import com.vc.voco.features.manageTab.manageBookings.ScreenTitle
import com.vc.voco.features.manageTab.manageBookings.SeeMore
import com.vc.voco.features.manageTab.manageBookings.UpcomingConfirmed
import com.vc.voco.features.manageTab.manageBookings.UpcomingUnconfirmed
import com.vc.voco.features.manageTab.manageBookings.UploadReceipt
import com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders.BookingActiveUpcomingViewHolder
import com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders.BookingHeaderViewHolder
import com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders.InProgressBookingViewHolder
import com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders.ReceiptRejectedBookingViewHolder
import com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders.RewardEarnedBookingViewHolder
import com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders.RewardMissingBookingViewHolder
import com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders.RewardPendingBookingViewHolder
import com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders.RewardRejectedBookingViewHolder
import com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders.ScreenTitleViewHolder
import com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders.SeeMoreViewHolder
import com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders.UpcomingConfirmedBookingViewHolder
import com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders.UpcomingUnConfirmedBookingViewHolder
import com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders.UploadReceiptBookingViewHolder

/**
 * showOptionMenu is handed to the booking holders once, when they are created. onOptionClicked,
 * isWalkInV2Active and isSourceOpeningDeeplink are passed on every bind. onItemClick receives the
 * adapter position of the tapped row. The same list goes to MyRecyclerViewAdapter, and this class
 * keeps its own reference for all lookups.
 */
class BookingRecyclerViewAdapter(
    private var list: List<ManageBookingListItem>,
    private var showOptionMenu: (ManageBookingListItem.BookingItem) -> Unit,
    private var onItemClick: (Int) -> Unit,
    private val onOptionClicked: (String, ManageBookingListItem.BookingItem, isSourceOpeningDeeplink: Boolean) -> Unit,
    private val onUploadReceiptAlertClick: () -> Unit = {},
    private val isWalkInV2Active: Boolean = false,
    private val isSourceOpeningDeeplink: Boolean = false,
    var linkedCards: List<CardItemResponse> = emptyList(),
) : MyRecyclerViewAdapter(
    list
), StickHeaderItemDecoration.StickyHeaderInterface {

    // The code comes from the item itself, so each item class must report a code that
    // onCreateViewHolder handles, or the row falls through to the base adapter.
    override fun getItemViewType(position: Int): Int {
        return list[position].viewType
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        SeatedLogger.d("onCreateViewHolder: viewType = $viewType")
        // The viewType is used directly as the switch key. Codes 103 to 115 get a holder here, and
        // any other code is delegated to MyRecyclerViewAdapter unchanged.
        return when (val layoutResId = viewType) {
            // Codes 103 to 111 are booking rows. Each inflates its own layout and keeps
            // showOptionMenu for the holder's whole lifetime.
            103 -> RewardMissingBookingViewHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_reward_missing_booking_view, viewGroup, false),
                showOptionMenu
            )

            104 -> InProgressBookingViewHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_in_progress_booking_view, viewGroup, false),
                showOptionMenu
            )

            105 -> RewardRejectedBookingViewHolder(
                LayoutInflater.from(
                    viewGroup.context
                )
                    .inflate(R.layout.item_reward_rejected_booking_view, viewGroup, false),
                showOptionMenu
            )

            106 -> RewardEarnedBookingViewHolder(
                LayoutInflater.from(
                    viewGroup.context
                )
                    .inflate(R.layout.item_reward_earned_booking_view, viewGroup, false),
                showOptionMenu
            )

            107 -> ReceiptRejectedBookingViewHolder(
                LayoutInflater.from(
                    viewGroup.context
                )
                    .inflate(R.layout.item_receipt_rejected_booking_view, viewGroup, false),
                showOptionMenu
            )

            108 -> RewardPendingBookingViewHolder(
                LayoutInflater.from(
                    viewGroup.context
                )
                    .inflate(R.layout.item_reward_pending_booking_view, viewGroup, false),
                showOptionMenu
            )

            109 -> UploadReceiptBookingViewHolder(
                LayoutInflater.from(
                    viewGroup.context
                )
                    .inflate(R.layout.item_upload_receipt_booking_view, viewGroup, false),
                showOptionMenu
            )

            110 -> UpcomingUnConfirmedBookingViewHolder(
                LayoutInflater.from(
                    viewGroup.context
                )
                    .inflate(R.layout.item_upcoming_unconfirmed_booking_view, viewGroup, false),
                showOptionMenu
            )

            111 -> UpcomingConfirmedBookingViewHolder(
                LayoutInflater.from(
                    viewGroup.context
                )
                    .inflate(R.layout.item_upcoming_confirmed_booking_view, viewGroup, false),
                showOptionMenu
            )

            // Codes 112 to 114 take no callbacks at creation. The active-upcoming row gets its
            // click listener later, in onBindViewHolder.
            112 -> BookingActiveUpcomingViewHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.booking_list_header_active_upcoming_view, viewGroup, false)
            )

            113 -> SeeMoreViewHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.booking_list_see_more_view, viewGroup, false)
            )

            114 -> BookingHeaderViewHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.booking_list_header_view, viewGroup, false)
            )

            // Unlike the other rows, the screen title is built through view binding rather than a
            // raw layout inflate.
            115 -> ScreenTitleViewHolder(
                ItemScreenTitleBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
            )

            else -> super.onCreateViewHolder(viewGroup, layoutResId)
        }
    }

    // Dispatch is on the element's class, not on the viewType. The first four branches use safe
    // casts and bind nothing if the holder type differs. The booking branches cast directly, so
    // they rely on getItemViewType having produced the matching holder. An element of any other
    // class is left unbound.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val element = list[position]
        if (element is ScreenTitle) {
            (holder as? ScreenTitleViewHolder)?.bind(element)
        } else if (element is Header) {
            (holder as? BookingHeaderViewHolder)?.bind(element)
        } else if (element is SeeMore) {
            (holder as? SeeMoreViewHolder)?.bind(element)
        } else if (element is ActiveUpcoming) {
            (holder as? BookingActiveUpcomingViewHolder)?.let {
                it.bind(element)
                // Holders are recycled, so the listener is set again on every bind, replacing
                // whatever the previous item attached.
                it.itemView.setOnSafeClickListener { onUploadReceiptAlertClick() }
            }
        } else if (element is InProgress) {
            val inProgressBookingViewHolder = holder as InProgressBookingViewHolder
            inProgressBookingViewHolder.bind(
                element,
                position,
                isWalkInV2Active,
                onOptionClicked,
                isSourceOpeningDeeplink
            )
            // In-progress rows get linked cards but no row-level click. Only the holder's own bind
            // wiring applies.
            inProgressBookingViewHolder.initLinkedCard(linkedCards)
        } else if (element is ReceiptRejected) {
            (holder as ReceiptRejectedBookingViewHolder).bind(
                element,
                position,
                isWalkInV2Active,
                onOptionClicked,
                isSourceOpeningDeeplink
            )
        } else if (element is RewardEarned) {
            val rewardEarnedBookingViewHolder = holder as RewardEarnedBookingViewHolder
            rewardEarnedBookingViewHolder.bind(
                element,
                position,
                isWalkInV2Active,
                onOptionClicked,
                isSourceOpeningDeeplink
            )
            // The lambda captures the position value from this bind call, and that is the number
            // passed to onItemClick when tapped.
            rewardEarnedBookingViewHolder.itemView.setOnSafeClickListener {
                onItemClick(
                    position
                )
            }
        } else if (element is RewardMissing) {
            (holder as RewardMissingBookingViewHolder).bind(
                element,
                position,
                isWalkInV2Active,
                onOptionClicked,
                isSourceOpeningDeeplink
            )
        } else if (element is RewardPending) {
            val rewardPendingBookingViewHolder = holder as RewardPendingBookingViewHolder
            rewardPendingBookingViewHolder.bind(
                element,
                position,
                isWalkInV2Active,
                onOptionClicked,
                isSourceOpeningDeeplink
            )
            rewardPendingBookingViewHolder.itemView.setOnSafeClickListener {
                onItemClick(
                    position
                )
            }
        } else if (element is RewardRejected) {
            val rewardRejectedBookingViewHolder = holder as RewardRejectedBookingViewHolder
            rewardRejectedBookingViewHolder.bind(element, position, isWalkInV2Active, onOptionClicked, isSourceOpeningDeeplink)
            rewardRejectedBookingViewHolder.itemView?.setOnSafeClickListener {
                onItemClick(
                    position
                )
            }
        } else if (element is UpcomingConfirmed) {
            val viewHolder: UpcomingConfirmedBookingViewHolder =
                holder as UpcomingConfirmedBookingViewHolder
            viewHolder.bind(element, position, isWalkInV2Active, onOptionClicked, isSourceOpeningDeeplink)
            viewHolder.itemView.setOnSafeClickListener { onItemClick(position) }
            // Confirmed rows receive the booking id and spend method for the card section. Its
            // option callback goes back out through onOptionClicked with the action name
            // "openRewardMethodSelection" and this element.
            viewHolder.initLinkedCard(linkedCards, element.booking.id, element.booking.spendMethod, onOptionClick = {
                onOptionClicked(
                    "openRewardMethodSelection",
                    element,
                    isSourceOpeningDeeplink
                )
            })
        } else if (element is UpcomingUnconfirmed) {
            val upcomingUnConfirmedBookingViewHolder =
                holder as UpcomingUnConfirmedBookingViewHolder
            upcomingUnConfirmedBookingViewHolder.bind(
                element,
                position,
                isWalkInV2Active,
                onOptionClicked,
                isSourceOpeningDeeplink
            )
            upcomingUnConfirmedBookingViewHolder.itemView.setOnSafeClickListener {
                onItemClick(
                    position
                )
            }
            // The call matches the confirmed branch in effect, but this holder's initLinkedCard
            // takes spendMethod before the callback and bookingId as a named argument.
            upcomingUnConfirmedBookingViewHolder.initLinkedCard(linkedCards, element.booking.spendMethod, onOptionClick = {
                onOptionClicked(
                    "openRewardMethodSelection",
                    element,
                    isSourceOpeningDeeplink
                )
            }, bookingId = element.booking.id)
        } else if (element is UploadReceipt) {
            val uploadReceiptBookingViewHolder = holder as UploadReceiptBookingViewHolder
            uploadReceiptBookingViewHolder.bind(
                element,
                position,
                isWalkInV2Active,
                onOptionClicked,
                isSourceOpeningDeeplink
            )
            // Upload-receipt rows expose both the holder's own option wiring and a whole-row tap
            // reporting the bind-time position.
            uploadReceiptBookingViewHolder.itemView.setOnSafeClickListener {
                onItemClick(
                    position
                )
            }
        }
    }

    override fun getItemCount(): Int {
        // The count comes from this adapter's own list, which every other override here also
        // indexes.
        return list.size
    }

    // The base adapter receives the list as given. This class then keeps only the
    // ManageBookingListItem elements, in a new mutable list. For example, an input of [Header,
    // "x", SeeMore] leaves two items here.
    override fun updateList(list: List<*>) {
        super.updateList(list)
        this.list = list.filterIsInstance<ManageBookingListItem>().toMutableList()
    }

    // Rebinds the rows that show linked cards.
    fun resetItemWithCardsUIPositions() {
        // Each InProgress, UpcomingConfirmed or UpcomingUnconfirmed index gets notifyItemChanged.
        // This makes onBindViewHolder run initLinkedCard again with the current linkedCards.
        list.withIndex()
            .filter { it.value is InProgress || it.value is UpcomingConfirmed || it.value is UpcomingUnconfirmed }
            .map { notifyItemChanged(it.index) }
    }

    // Walks backwards from the item until isHeader is true. For example, with [ScreenTitle,
    // Header, A, B] and itemPosition 3, the walk checks 3, then 2, then stops at 1 and returns 1.
    // An item that is itself a header returns its own position.
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var position = itemPosition
        while (!isHeader(position)) {
            position -= 1
            // If no header is found above the item, the walk stops at 0 and returns 0, whatever
            // item is there.
            if (position < 0) {
                position = 0
                break
            }
        }
        return position
    }

    override fun getHeaderLayout(headerPosition: Int): Int {
        // Only an ActiveUpcoming item gets the active-upcoming layout. Header and ScreenTitle
        // positions both get the plain header layout.
        return if (list[headerPosition] is ActiveUpcoming) {
            R.layout.booking_list_header_active_upcoming_view
        } else {
            R.layout.booking_list_header_view
        }
    }

    override fun bindHeaderData(header: View, headerPosition: Int) {
        // Fills the decoration's header view with text for the item at headerPosition. A
        // ScreenTitle at that position matches neither branch, so its header view gets no text set
        // here.
        val item = list[headerPosition]
        if (item is ActiveUpcoming) {
            val textViewHeader = header?.findViewById<TextView?>(R.id.textViewHeader)
            // A count of exactly 1 selects the singular wording, and every other count, including
            // 0, uses the plural sentence.
            if (item.count == 1) {
                // The text is built from three segments with one flag each. Only the count segment
                // gets flag 1, and the formatting that flag gives is decided inside
                // makeSpannableText.
                textViewHeader?.text = SeatedUtils.makeSpannableText(
                    arrayListOf(
                        "You Have ",
                        item.count.toString(),
                        " Completed Booking That Needs a Receipt"
                    ),
                    arrayListOf(0, 1, 0),
                    null
                )
            } else {
                textViewHeader?.text = SeatedUtils.makeSpannableText(
                    arrayListOf(
                        "You Have ",
                        item.count.toString(),
                        " Completed Bookings That Needs a Receipt"
                    ),
                    arrayListOf(0, 1, 0),
                    null
                )
            }
        } else if (list[headerPosition] is Header) {
            // Plain headers show their title text in the same textViewHeader id used by the
            // active-upcoming layout.
            header?.findViewById<TextView?>(R.id.textViewHeader)?.text =
                (list[headerPosition] as Header).title
        }
    }


    override fun isHeader(itemPosition: Int): Boolean {
        // ScreenTitle counts as a header, so the backward walk in getHeaderPositionForItem can
        // stop on it. ActiveUpcoming does not, even though getHeaderLayout and bindHeaderData
        // handle it.
        return list[itemPosition] is Header ||
                list[itemPosition] is ScreenTitle
    }

}
