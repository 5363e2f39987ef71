/*
 * Feeds an endlessly repeating carousel of hero cards. Each HeroWallData item is mapped by its
 * templateID to one of six layouts, all bound by HeroWallViewHolder, and other items are left to
 * MyRecyclerViewAdapter. With more than one item the reported count is Integer.MAX_VALUE, and
 * every position is reduced modulo the list size, so the same items cycle. When a row is attached,
 * its wrapped item's Braze card logs an impression once per card id; that id set can be saved and
 * restored through getImpressedCardIds and setImpressedCardIds. Detaching a row flags its card's
 * indicator and posts a redraw on the main thread.
 */
package com.vc.voco.features.search.views.adapters

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braze.models.cards.Card
import com.bribenor.data.logger.SeatedLogger
import com.vc.voco.R
import com.vc.voco.core.models.legacy.HeroWallData
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.features.search.views.adapters.viewholders.HeroWallViewHolder

class HeroWallAdapter(
    private val context: Context,
    internal var list: List<*>, private val layoutManager: LinearLayoutManager
) :
    MyRecyclerViewAdapter(list) {
    /**
     * Main-thread handler used to post notify calls, so they run after the current attach, detach
     * or layout pass instead of inside it.
     */
    private var mHandler: Handler? = Handler(Looper.getMainLooper())
    /**
     * Ids whose impression was already logged. logImpression checks this set, so a card that
     * scrolls back into view, or repeats in the wrapped list, is logged only once.
     */
    private var mImpressedCardIds: HashSet<String> = HashSet<String>()
    private val mCardIdImpressions: HashSet<String> = HashSet<String>()

    companion object {
        private const val VIEW_TYPE_HERO_TYPE_1 = 2221
        private const val VIEW_TYPE_HERO_TYPE_2 = 2222
        private const val VIEW_TYPE_HERO_TYPE_3 = 2223
        private const val VIEW_TYPE_HERO_TYPE_4 = 2224
        private const val VIEW_TYPE_HERO_TYPE_5 = 2225
        private const val VIEW_TYPE_HERO_TYPE_6 = 2226
    }

    /**
     * Wraps the position first, because positions run up to Integer.MAX_VALUE. Example: with 3
     * items, position 7 reads index 1. A templateID of "4" gives 2224, and any id other than "1"
     * to "6" falls back to the first layout.
     */
    override fun getItemViewType(position: Int): Int {
        val adapterPosition = position % list.size
        return when (list[adapterPosition]) {
            is HeroWallData -> {
                val templateID = (list[adapterPosition] as HeroWallData).templateID
                when (templateID) {
                    "1" -> VIEW_TYPE_HERO_TYPE_1
                    "2" -> VIEW_TYPE_HERO_TYPE_2
                    "3" -> VIEW_TYPE_HERO_TYPE_3
                    "4" -> VIEW_TYPE_HERO_TYPE_4
                    "5" -> VIEW_TYPE_HERO_TYPE_5
                    "6" -> VIEW_TYPE_HERO_TYPE_6
                    else -> VIEW_TYPE_HERO_TYPE_1
                }
            }
            else -> {
                // Non-hero items get the base adapter's type for the wrapped index.
                super.getItemViewType(adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        SeatedLogger.d("onCreateViewHolder: viewType = $viewType")
        // Each of the six view types inflates its own hero layout into the same
        // HeroWallViewHolder; unknown types go to the base adapter.
        return when (viewType) {
            //viewHolder for each of hero view which we are inflating
            VIEW_TYPE_HERO_TYPE_1 -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.layout_customs_hero_1, viewGroup, false)
                HeroWallViewHolder(view)
            }
            VIEW_TYPE_HERO_TYPE_2 -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.layout_customs_hero_2, viewGroup, false)
                HeroWallViewHolder(view)
            }
            VIEW_TYPE_HERO_TYPE_3 -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.layout_customs_hero_3, viewGroup, false)
                HeroWallViewHolder(view)
            }
            VIEW_TYPE_HERO_TYPE_4 -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.layout_customs_hero_4, viewGroup, false)
                HeroWallViewHolder(view)
            }
            VIEW_TYPE_HERO_TYPE_5 -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.layout_customs_hero_5, viewGroup, false)
                HeroWallViewHolder(view)
            }
            VIEW_TYPE_HERO_TYPE_6 -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.layout_customs_hero_6, viewGroup, false)
                HeroWallViewHolder(view)
            }

            else -> {
                super.onCreateViewHolder(viewGroup, viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        SeatedLogger.d("onBindViewHolder")
        // the view is infinitely scrollable, so wrap the position around the list
        val adapterPosition = position % list.size
        // Switches on the holder's view type, so the cast to HeroWallData relies on
        // getItemViewType having given hero types only to HeroWallData items. The holder receives
        // the wrapped index, not the raw position.
        when (holder.itemViewType) {
            VIEW_TYPE_HERO_TYPE_1 -> {
                (holder as HeroWallViewHolder)
                val item = list[adapterPosition] as HeroWallData
                holder.bind(item, adapterPosition, context=context)
            }
            VIEW_TYPE_HERO_TYPE_2 -> {
                (holder as HeroWallViewHolder)
                val item = list[adapterPosition] as HeroWallData
                holder.bind(item, adapterPosition, context=context)
            }
            VIEW_TYPE_HERO_TYPE_3 -> {
                (holder as HeroWallViewHolder)
                val item = list[adapterPosition] as HeroWallData
                holder.bind(item, adapterPosition, context=context)
            }
            VIEW_TYPE_HERO_TYPE_4 -> {
                (holder as HeroWallViewHolder)
                val item = list[adapterPosition] as HeroWallData
                holder.bind(item, adapterPosition, context=context)
            }
            VIEW_TYPE_HERO_TYPE_5 -> {
                (holder as HeroWallViewHolder)
                val item = list[adapterPosition] as HeroWallData
                holder.bind(item, adapterPosition, context=context)
            }
            VIEW_TYPE_HERO_TYPE_6 -> {
                (holder as HeroWallViewHolder)
                val item = list[adapterPosition] as HeroWallData
                holder.bind(item, adapterPosition, context=context)
            }
            else -> {
                // The base adapter is also given the wrapped index.
                super.onBindViewHolder(holder, adapterPosition)
            }
        }
    }

    // If the list size is more than 1 then return Integer.MAX_VALUE, else the list size
    // This only holds for an infinitely scrollable list
    override fun getItemCount(): Int {
        // An empty or single-item list reports its real size, so zero items show nothing and a
        // single item does not repeat.
        return if (list.size > 1) {
            Integer.MAX_VALUE
        } else {
            list.size
        }
    }

    override fun updateList(list: List<*>) {
        // Keeps this class's own list in step with the base adapter's, since item types, binding
        // and the count all read this field.
        this.list = list
        super.updateList(list)
    }

    /**
     * Rebinds the visible rows so they redraw, posted on the main thread.
     */
    fun markOnScreenCardsAsRead() {
        if (list.isEmpty()) {
            SeatedLogger.d("Card list is empty. Not marking on-screen cards as read.")
            return
        }
        // These are raw adapter positions and can lie far beyond the list size; they are passed to
        // the notify call unchanged. When nothing is laid out, they come back as NO_POSITION (-1),
        // which the next check catches.
        val firstIndexVisible = layoutManager.findFirstVisibleItemPosition()
        val lastIndexVisible = layoutManager.findLastVisibleItemPosition()
        if (firstIndexVisible < 0 || lastIndexVisible < 0) {
            SeatedLogger.d(
                "Not marking all on-screen cards as read. Either the first or last index is negative. " +
                        "First visible: " + firstIndexVisible + " . Last visible: " + lastIndexVisible
            )
            return
        }
        // Example: if rows 5 to 7 are visible, the range starts at 5 with a count of 3.
        mHandler?.post {
            notifyItemRangeChanged(
                firstIndexVisible,
                lastIndexVisible - firstIndexVisible + 1 // add 1 because both ends are included, so if this equals firstIndexVisible it's still 1 item being updated
            )
        }
    }

    fun getArrayList(): List<*> {
        return list
    }

    fun setImpressedCardIds(impressedCardIds: List<String>?) {
        // A null argument becomes an empty set and duplicate ids collapse. The ids are copied into
        // a new set, so later changes to the caller's list do not reach it.
        mImpressedCardIds = HashSet(impressedCardIds.orEmpty())
    }

    fun getImpressedCardIds(): List<String> {
        // Returns a copy, so the caller cannot change the tracked set through it; its order
        // follows HashSet iteration.
        return ArrayList<String>(mImpressedCardIds)
    }

    fun resetCardImpressionTracker() {
        mCardIdImpressions.clear()
    }

    private fun logImpression(card: Card) {
        // The impression is logged, and the id recorded, only for an id not yet in
        // mImpressedCardIds; the card is marked viewed in either case.
        if (!mImpressedCardIds.contains(card.id)) {
            card.logImpression()
            mImpressedCardIds.add(card.id)
            SeatedLogger.d("Logged impression for card " + card.id)
        } else {
            SeatedLogger.d("Already counted impression for card " + card.id)
        }
        if (!card.viewed) {
            card.viewed = true
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (list.isNotEmpty()) {
            // Wraps the holder's adapter position into the list. RecyclerView reports NO_POSITION
            // (-1) for a holder without a position, and with more than one item -1 % size stays -1
            // in Kotlin, which the check below skips.
            val cardPosition = holder.adapterPosition % list.size
            // If the card is not currently on-screen, then just don't log.
            if (cardPosition != -1) {
                // The cast expects the item at this index to be HeroWallData carrying a Braze
                // card.
                logImpression((list[cardPosition] as HeroWallData).oneCard)
            } else {
                SeatedLogger.d("The card at position " + cardPosition + " isn't on screen or does not have a valid adapter position. Not logging impression.")
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)

        if (list.isNotEmpty()) {
            val cardPosition = holder.adapterPosition % list.size
            if (cardPosition != -1) {
                // Sets the card's indicator flag, then posts a change for the wrapped index, so
                // that row redraws once the detach has finished.
                val card = (list[cardPosition] as HeroWallData).oneCard
                card.isIndicatorHighlighted = true
                mHandler?.post { notifyItemChanged(cardPosition) }
            } else {
                SeatedLogger.d("The card at position " + cardPosition + " isn't on screen or does not have a valid adapter position. Not marking as read.")
            }
        }
    }
}
