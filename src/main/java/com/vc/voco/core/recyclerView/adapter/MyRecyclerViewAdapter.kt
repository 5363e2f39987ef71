/*
 * Shows a list of mixed objects in a RecyclerView. getItemViewType maps each element's runtime
 * type to a code, onCreateViewHolder inflates the matching layout and holder for that code, and
 * onBindViewHolder casts the holder back by the same code to bind the element. Every method reads
 * one mutable list reference. updateList swaps the list and refreshes every row.
 * updateListItemsOnly swaps it silently, so the caller must notify. updateListItemWithComparator
 * writes into the list in place.
 */
package com.vc.voco.core.recyclerView.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.logger.SeatedLogger
import com.vc.voco.R
import com.vc.voco.core.recyclerView.items.ErrorItem
import com.vc.voco.core.recyclerView.items.LoadingItem
import com.vc.voco.core.recyclerView.items.SeparatorItem
import com.vc.voco.core.recyclerView.viewHolders.ViewHolderErrorItem
import com.vc.voco.core.recyclerView.viewHolders.ViewHolderLoadingItem
import com.vc.voco.core.recyclerView.viewHolders.ViewHolderSeparator
import com.vc.voco.features.search.views.adapters.viewholders.ViewHolderPopularSearch

open class MyRecyclerViewAdapter(private var list: List<*>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Codes 1, 2, 3 and 11 must match the cases in onCreateViewHolder and onBindViewHolder. Any
     * other element, including null, gets -1.
     */
    override fun getItemViewType(position: Int): Int {
        val currentObject = list[position]
        return when {
            currentObject is ErrorItem -> 1
            currentObject is LoadingItem -> 2
            currentObject is SeparatorItem -> 3
            // Plain strings are shown as popular-search rows.
            currentObject is String -> 11
            else -> {
                SeatedLogger.e("getItemViewType: VIEW TYPE UNHANDLED")
                -1
            }
        }
    }


    /**
     * viewType is the code from getItemViewType. RecyclerView only creates a new holder when none
     * of that type can be reused.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        SeatedLogger.d("onCreateViewHolder: viewType = " + viewType)
        return when (viewType) {
            2 -> {    //view loading
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_loading, viewGroup, false)
                ViewHolderLoadingItem(view)    //viewHolder loading
            }
            3 -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_separator, viewGroup, false)
                ViewHolderSeparator(view)
            }
            1 -> {    //view error
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_error, viewGroup, false)
                ViewHolderErrorItem(view)    //viewHolder error
            }
            11 -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_popular_search, viewGroup, false)
                ViewHolderPopularSearch(view)
            }
            else -> {    //view error
                // The -1 code also gets the error layout. onBindViewHolder has no case for -1, so
                // that row is never bound.
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_error, viewGroup, false)

                ViewHolderErrorItem(view)    //viewHolder error
            }
        }
    }

    /**
     * The switch uses the holder's own type, so each cast matches the holder built in
     * onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Elements must be non-null, because !! throws on null.
        val currentObject = list[position]!!
        when (holder.itemViewType) {
            1 -> {
                (holder as ViewHolderErrorItem).bind(currentObject)
            }
            2 -> {
                (holder as ViewHolderLoadingItem).bind(currentObject)
            }
            3 -> {
                (holder as ViewHolderSeparator).bind(currentObject)
            }
            11 -> {
                (holder as ViewHolderPopularSearch).bind(currentObject)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Only notifies and leaves the list as it is. The caller must already have changed the element
     * at index. data is passed as the change payload.
     */
    open fun updateListItem(index: Int, data: Any) {
        notifyItemChanged(index, data)
    }

    // Replaces the first non-null item matching the comparator with the callback's result, in place
    @Suppress("UNCHECKED_CAST")
    open fun updateListItemWithComparator(comparator: (Any) -> Boolean, callback: (Any?) -> Any?) {
        // -1 means no element matched.
        var indexToUpdate = -1
        for ((index, it) in list.withIndex()) {
            // Null elements are skipped and never given to the comparator.
            val result = it != null && comparator(it)
            if (result) {
                indexToUpdate = index
                break
            }
        }

        if (indexToUpdate == -1) {
            return
        }
        // A null result from the callback leaves the list and the view unchanged. For example,
        // with list [a, b, c] and a comparator matching b, index 1 gets callback(b) and row 1 is
        // redrawn.
        val data = callback(list[indexToUpdate]) ?: return
        (list as ArrayList<Any>)[indexToUpdate] = data
        notifyItemChanged(indexToUpdate, data)
    }

    open fun updateList(list: List<*>) {
        this.list = list
        notifyDataSetChanged()
    }

    open fun updateListItemsOnly(list: List<*>) {
        this.list = list
    }
}
