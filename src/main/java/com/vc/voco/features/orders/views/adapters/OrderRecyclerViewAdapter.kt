/*
 * Turns a mixed list of orders and marker cells into rows of an order list and supplies its sticky
 * headers. getItemViewType maps each item to an integer type, picking the order layout from its
 * status and resubmission flag. onCreateViewHolder inflates a layout for that integer, and
 * onBindViewHolder casts the holder and item back by the same integer, so the three mappings must
 * stay in step. Taps on order rows leave through the constructor callbacks, tagged with a
 * rejection kind. All methods read the list field, which updateList swaps; the header methods walk
 * it to find and fill the sticky header.
 */
package com.vc.voco.features.orders.views.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.vc.voco.R
import com.bribenor.data.logger.SeatedLogger
import com.vc.voco.features.bookings.views.adapters.StickHeaderItemDecoration
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.Order
import com.vc.voco.core.models.OrderReceiptRejection
import com.vc.voco.core.models.OrderStatus
import com.vc.voco.core.models.Restaurant
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.features.orders.views.adapters.viewholders.OrderActiveReceiptRejected
import com.vc.voco.features.orders.views.adapters.viewholders.OrderActiveUploadReceiptViewHolder
import com.vc.voco.features.orders.views.adapters.viewholders.OrderHeaderViewHolder
import com.vc.voco.features.orders.views.adapters.viewholders.OrderSeeMoreViewHolder
import com.vc.voco.features.orders.views.adapters.viewholders.RewardEarnedOrderViewHolder
import com.vc.voco.features.orders.views.adapters.viewholders.RewardPendingOrderViewHolder
import com.vc.voco.features.orders.views.adapters.viewholders.RewardRejectedOrderViewHolder

/**
 * The list is kept here as well as passed to the base adapter, because every override below
 * indexes this copy; the callbacks are the only way rows report taps.
 */
class OrderRecyclerViewAdapter(private var list: List<Any>, private val onUploadReceiptPressed: () -> Unit,
                               private val onRestaurantClick: (Restaurant) -> Unit,
                                private val onResubmissionPressed: ((Order)-> Unit)?,
                               private val partnerBusinessIds: List<Int>,
                               private val onOpenDetailSheet: (Order, OrderReceiptRejection) -> Unit): MyRecyclerViewAdapter(list),
    StickHeaderItemDecoration.StickyHeaderInterface {
    override fun getItemViewType(position: Int): Int {
        val item = list[position]
        return when(item) {
            is Order -> {
                // Status is compared with enum names as strings; an unknown or null status falls
                // to the pending type 145, so orders never reach the base adapter's type.
                when (item.status) {
                    OrderStatus.PENDING.name ->{
                        145}
                    OrderStatus.APPROVED.name ->{
                        120}
                    OrderStatus.REJECTED.name ->{
                        // A null canResubmit counts as not resubmittable and gives the hard
                        // rejection type 135.
                        if (item.canResubmit == true) {
                            // soft rejection, the receipt can be resubmitted
                            125
                        }
                        else{
                            // hard rejection
                            135
                        }
                    }
                     else -> 145
                }

            }
            is OrderHeaderCell -> 101
            is OrderSeeMoreCell -> 104
            is OrderActiveUploadReceiptHeaderCell -> 103456
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        SeatedLogger.d("onCreateViewHolder: viewType = $viewType")
        when (viewType) {
            101 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.order_list_header_view, viewGroup, false)
                return OrderHeaderViewHolder(view)
            }
            104 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.order_list_see_more_view, viewGroup, false)
                return OrderSeeMoreViewHolder(view)
            }
            120-> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_reward_earned_order_view, viewGroup, false)
                return RewardEarnedOrderViewHolder(view)
            }
            125-> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_receipt_rejected_order_view, viewGroup, false)
                return OrderActiveReceiptRejected(view)
            }
            135-> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_reward_rejected_order_view, viewGroup, false)
                return RewardRejectedOrderViewHolder(view)
            }
            145->{
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_reward_pending_order_view, viewGroup, false)
                return RewardPendingOrderViewHolder(view)
            }
            103456->{
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.order_list_header_upload_receipt_view, viewGroup, false)
                return OrderActiveUploadReceiptViewHolder(view)
            }
        }
        // Any type not listed, such as one from the base getItemViewType, is left to the base
        // adapter to build.
        return super.onCreateViewHolder(viewGroup, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        // Dispatches on holder.itemViewType rather than rechecking the item; the casts hold only
        // because that type came from getItemViewType for the same position, so changing one
        // mapping alone throws ClassCastException.
        when (holder.itemViewType) {
            101 -> {
                (holder as OrderHeaderViewHolder).bind(item as OrderHeaderCell, position)
            }
            104 -> {
                (holder as OrderSeeMoreViewHolder).bind(item as OrderSeeMoreCell, position)
            }
            // The partner flag is true only when the order's business id is in partnerBusinessIds;
            // a missing business gives a null id and so false.
            120 -> {
                (holder as RewardEarnedOrderViewHolder).bind(item as Order, position,partnerBusinessIds.contains((item as Order).business?.id), onRestaurantClick)
                // Listeners are set on every bind so a recycled holder opens the detail sheet for
                // the order it now shows; earned orders open it as FREEPASS.
                holder.rewardEarnedSection?.setOnSafeClickListener{ onOpenDetailSheet.invoke(item as Order,OrderReceiptRejection.FREEPASS)}

            }
            125 -> {
                (holder as OrderActiveReceiptRejected).bind(item as Order, position,onRestaurantClick)
                // The upload text and the whole rejection section both open the same SOFTREJECTION
                // sheet.
                holder.textViewUpload?.setOnSafeClickListener{ onOpenDetailSheet.invoke(item as Order,OrderReceiptRejection.SOFTREJECTION)}
                holder.receiptRejectionSection?.setOnSafeClickListener{ onOpenDetailSheet.invoke(item as Order,OrderReceiptRejection.SOFTREJECTION)}

            }
            135 -> {
                (holder as RewardRejectedOrderViewHolder).bind(item as Order, position,onRestaurantClick)
                // Hard rejections open the sheet as HARDREJECTION from either the learn-more view
                // or the section.
                holder.learnMore?.setOnSafeClickListener{ onOpenDetailSheet.invoke(item as Order,OrderReceiptRejection.HARDREJECTION)}
                holder.rewardRejectedSection?.setOnSafeClickListener{ onOpenDetailSheet.invoke(item as Order,OrderReceiptRejection.HARDREJECTION)}

            }
            145->{
                (holder as RewardPendingOrderViewHolder).bind(item as Order, position,onRestaurantClick)
            }
            103456->{
                (holder as OrderActiveUploadReceiptViewHolder).itemView?.setOnSafeClickListener {
                    onUploadReceiptPressed.invoke()
                }
            }
            else -> {
                super.onBindViewHolder(holder, position)
            }
        }
    }

    override fun getItemCount(): Int {
        // Counts the local list, which updateList replaces together with the base adapter's list.
        return list.size
    }


    override fun updateList(list: List<*>) {
        // The cast is unchecked, so element types are tested only when rows are typed and bound;
        // the local copy is replaced before the base call so anything that call triggers already
        // sees the new items.
        this.list = list as List<Any>
        super.updateList(list)
    }

    override fun isHeader(itemPosition: Int): Boolean {
        // Only OrderHeaderCell counts as a header; an out-of-range position throws here, is
        // recorded to Crashlytics and yields false instead of crashing.
        try {
            return list[itemPosition] is OrderHeaderCell
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return false
    }

    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        // Walks back from the item to the nearest header at or above it; for [header, order,
        // order, header, order], item 2 gives 0 and item 4 gives 3.
        var position = itemPosition
        while (!isHeader(position)) {
            position -= 1
            // With no header above, the walk returns 0 even when position 0 is not a header; a
            // negative start also ends here, since isHeader reports false for it.
            if (position < 0) {
                position = 0
                break
            }
        }
        return position
    }

    override fun getHeaderLayout(headerPosition: Int): Int {
        // Picks the layout the sticky header is inflated from; as isHeader accepts only
        // OrderHeaderCell, the upload branch applies when such a cell sits at the position passed
        // in, for example after the fallback to 0.
        return when (list[headerPosition]) {
            is OrderActiveUploadReceiptHeaderCell -> {
                R.layout.order_list_header_upload_receipt_view
            }
            else -> {
                R.layout.order_list_header_view
            }
        }
    }

    override fun bindHeaderData(header: View, headerPosition: Int) {
        // Both cases fill the same textViewHeader view; a position holding anything else leaves
        // the header as inflated.
        when (list[headerPosition]) {
            is OrderActiveUploadReceiptHeaderCell -> {
                val text = header?.findViewById<TextView>(R.id.textViewHeader)
                // The upload header's text is fixed and built as spannable text rather than read
                // from the item.
                text?.setText(SeatedUtils.makeSpannableText(arrayListOf("UPLOAD RECEIPT"), arrayListOf(0),null))
            }
            is OrderHeaderCell -> {
                val text = header?.findViewById<TextView>(R.id.textViewHeader)
                if (text != null) {
                    // The item is read again and cast, which the matching when branch guarantees
                    // will succeed.
                    val cell = list[headerPosition] as OrderHeaderCell
                    text.text = cell.headerText
                }
            }
            else -> {

            }
        }
    }
}
