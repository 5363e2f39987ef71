/*
 * Renders a mixed list of reviews, business reviews and a review header, choosing a row layout and
 * holder from each entry's runtime type. getItemViewType maps an entry to a code,
 * onCreateViewHolder inflates the layout for that code, and onBindViewHolder casts the holder back
 * by the same code, so the three when blocks must stay in step. Other types fall through to
 * MyRecyclerViewAdapter. updateList swaps the local list before passing the new list on to the
 * base class.
 */
package com.vc.voco.features.search.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.BusinessReview
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.Review
import com.bribenor.data.logger.SeatedLogger
import com.vc.voco.R
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.core.recyclerView.items.BusinessReviewHeader
import com.vc.voco.features.search.views.adapters.viewholders.ViewHolderBusinessReview
import com.vc.voco.features.search.views.adapters.viewholders.ViewHolderBusinessReviewHeader
import com.vc.voco.features.search.views.adapters.viewholders.ViewHolderReview

/**
 * list is a var so updateList can replace it; only the header rows receive openYelpGoogleReview.
 */
class BusinessReviewRecyclerViewAdapter(private var list: List<Any?>, private val openYelpGoogleReview: (String,Restaurant?) -> Unit) :
    MyRecyclerViewAdapter(list) {

    override fun getItemViewType(position: Int): Int {
        // A null entry throws here because of !!. For example, a Review at position 0 yields 8,
        // which onCreateViewHolder maps to item_review and onBindViewHolder to ViewHolderReview.
        return when(list[position]!!) {
            is Review -> 8
            is BusinessReview -> 9
            is BusinessReviewHeader -> 10
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        SeatedLogger.d("onCreateViewHolder: viewType = $viewType")
        return when (viewType) {
            8 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_review, viewGroup, false)
                ViewHolderReview(view)
            }
            9 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_business_review, viewGroup, false)
                ViewHolderBusinessReview(view)
            }
            10 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_business_review_header, viewGroup, false)
                ViewHolderBusinessReviewHeader(view)
            }
            else -> return super.onCreateViewHolder(viewGroup,viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The non-null assertion makes a null entry throw before any binding.
        val item: Any = list[position]!!

        // Dispatch uses the view type recorded on the holder; codes other than 8, 9 and 10 are
        // left unbound here, with no call to the base class.
        when (holder.itemViewType) {
            8-> {
                (holder as ViewHolderReview).bind(item)
            }
            9-> {
                (holder as ViewHolderBusinessReview).bind(item)
            }
            // The header is the only row given the callback, which takes a String and an optional
            // Restaurant.
            10-> {
                (holder as ViewHolderBusinessReviewHeader).bind(item,openYelpGoogleReview)
            }
            else -> {

            }
        }

    }

    override fun getItemCount(): Int = list.size

    override fun updateList(list: List<*>) {
        // The List<*> is cast without checking its entries.
        @Suppress("UNCHECKED_CAST")
        this.list = list as List<Any?>
        // The local list is set first, so this adapter already reads the new entries when the base
        // class update runs.
        super.updateList(list)
    }

}
