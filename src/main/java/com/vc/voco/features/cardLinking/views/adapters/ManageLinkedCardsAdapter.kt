/*
 * Lists linked cards, showing each CardItemResponse through LinkedCardViewHolder and passing any
 * other item to MyRecyclerViewAdapter. Binding gives the holder the padding flag, the MID
 * instructions, the integration text and the selection callback. It can also attach a row click
 * callback. updateList replaces the list both in the parent and in this adapter's own field, and
 * every lookup here reads that field.
 */
package com.vc.voco.features.cardLinking.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.CardItemResponse
import com.bribenor.data.dto.CardMIDInstructions
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.databinding.ItemLinkedCardBinding
import com.vc.voco.features.cardLinking.views.adapters.viewholders.LinkedCardViewHolder

class ManageLinkedCardsAdapter(
    list: List<Any>,
    private val onCardItemClick: ((CardItemResponse) -> Unit)? = null,
    private var paddingInItems: Boolean = false,
    private val onCardSelected: ((CardItemResponse) -> Unit)? = null,
    private val cardMIDInstructions: CardMIDInstructions,
    private val cardIntegrationInstructions: String?
) : MyRecyclerViewAdapter(list) {

    /**
     * This is a mutable copy of the constructor list. The parameter is not a property, and
     * updateList needs to be able to replace it.
     */
    private var list: List<*> = list

    // View type 18 = linked card item
    override fun getItemViewType(position: Int): Int {
        // Positions come from getItemCount, which is list.size, so the modulo leaves them
        // unchanged; for example, 2 % 3 = 2.
        val realPosition = position % list.size

        return when (list[realPosition]) {
            is CardItemResponse -> 18
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            18 ->
                LinkedCardViewHolder(
                    ItemLinkedCardBinding.inflate(
                        LayoutInflater.from(
                            viewGroup.context
                        ),
                        viewGroup,
                        false
                    )
                )

            else -> super.onCreateViewHolder(viewGroup, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]

        when (holder.itemViewType) {
            18 -> {
                (holder as LinkedCardViewHolder).bind(
                    item as CardItemResponse,
                    paddingInItems,
                    cardMIDInstructions,
                    cardIntegrationInstructions,
                    onCardSelected
                )

                // The listener is set only when a click callback was given. It captures the item
                // from this bind, so a recycled holder reports the row it now shows.
                this@ManageLinkedCardsAdapter.onCardItemClick?.let { function ->
                    holder.itemView.setOnClickListener { view ->
                        view.startAnimation(AlphaAnimation(1f, 0.5f))

                        function.invoke(item)
                    }
                }
            }

            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun updateList(list: List<*>) {
        super.updateList(list)

        this.list = list
    }
}
