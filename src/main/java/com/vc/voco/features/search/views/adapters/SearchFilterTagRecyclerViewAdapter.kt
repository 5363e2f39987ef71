/*
 * Shows each filter currently applied in SearchResultViewModel as a removable tag. The adapter
 * flattens the view model's filter map into one list of mixed types, and tapping a tag's close
 * icon removes it from both that list and the map. It then pushes the map back to the view model,
 * fetches results again and calls onFilterUpdate. updateList rebuilds the tags after the filters
 * change elsewhere.
 */
package com.vc.voco.features.search.views.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.BookingFilter
import com.vc.voco.core.models.Cuisine
import com.vc.voco.core.models.Mood
import com.vc.voco.core.models.Neighbourhood
import com.vc.voco.core.models.PriceFilter
import com.vc.voco.core.models.Sort
import com.vc.voco.features.search.viewmodels.SearchResultViewModel

class SearchFilterTagRecyclerViewAdapter(private val viewModel: SearchResultViewModel,
                                         private val onFilterUpdate:()->Unit)
    : RecyclerView.Adapter<SearchFilterTagRecyclerViewAdapter.ViewHolder>() {

    /**
     * Holds tags, price, sort, neighbourhoods, cuisines, moods and booking filters in that order,
     * as filled in by hydrateDataList.
     */
    private val allAppliedFilters = arrayListOf<Any>()

    init {
        hydrateDataList()
    }

    /**
     * Appends without clearing, so callers other than init must clear the list first, as
     * updateList does. Keys that are absent add nothing.
     */
    private fun hydrateDataList() {
        val filters = viewModel.getFilters()
        if (filters.containsKey("tags")) {
            allAppliedFilters.addAll(filters.getValue("tags") as List<String>)
        }
        if (filters.containsKey("price")) {
            allAppliedFilters.add(filters.getValue("price") as PriceFilter)
        }
        if(filters.containsKey("sort")){
            allAppliedFilters.add(filters.getValue("sort") as Sort)
        }
        if (filters.containsKey("neighbourhood")) {
            allAppliedFilters.addAll(filters.getValue("neighbourhood") as List<Neighbourhood>)
        }
        if (filters.containsKey("cuisine")) {
            allAppliedFilters.addAll(filters.getValue("cuisine") as List<Cuisine>)
        }
        if (filters.containsKey("mood")) {
            allAppliedFilters.addAll(filters.getValue("mood") as List<Mood>)
        }
        if (filters.containsKey("booking")) {
            allAppliedFilters.addAll(filters.getValue("booking") as List<BookingFilter>)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_filter_tag, viewGroup, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = allAppliedFilters[position]
        // Unknown types get an empty label.
        holder.textView.text = when (data) {
            is String -> data
            is Sort -> "Sorted by ${data.name}"
            is Cuisine -> data.filterName.lowercase()
            is Neighbourhood -> data.name
            is Mood -> data.filterName.lowercase()
            is PriceFilter -> data.name
            is BookingFilter -> data.fullName
            else -> ""
        }
        // The position is read when the tap happens, not when the row is bound, because earlier
        // removals shift the rows below them.
        holder.imageViewClose.setOnSafeClickListener {
          val filter =  allAppliedFilters[holder.adapterPosition]
            allAppliedFilters.remove(filter)
            notifyItemRemoved(holder.adapterPosition)
            updateSearchResultFilters(filter)
        }
    }

    override fun getItemCount() = allAppliedFilters.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView = view.findViewById(R.id.textView) as TextView
        val imageViewClose = view.findViewById(R.id.imageViewClose) as ImageView
    }

    fun updateList() {
        allAppliedFilters.clear()
        hydrateDataList()
        notifyDataSetChanged()
    }

    private fun updateSearchResultFilters(filter: Any){
        // The cast requires the map from getFilters to be mutable, and the map is edited in place
        // before it is handed back through setFilter.
        val filters = viewModel.getFilters() as MutableMap<String, Any>
        when(filter){
            is String ->{
                filters.removeFilter(filter,"tags")
            }
            is Cuisine ->{
                filters.removeFilter(filter,"cuisine")
            }
            is Neighbourhood ->{
                filters.removeFilter(filter,"neighbourhood")
            }
            is Mood->{
                filters.removeFilter(filter,"mood")
            }
            is PriceFilter->{
                // Price and sort hold a single value rather than a list, so their whole key is
                // dropped.
                filters.remove("price")
            }
            is Sort->{
                filters.remove("sort")
            }
            is BookingFilter->{
                filters.removeFilter(filter,"booking")
            }
        }
        // The filters are set before fetchData so that the fetch uses the reduced set, and only
        // after that is onFilterUpdate called.
        viewModel.setFilter(filters, resetFilters = false)
        viewModel.fetchData(shouldUpdateMapCamera = false)
        onFilterUpdate.invoke()
    }

    /**
     * Removes one value from a list filter and drops the key once the list is empty. For example,
     * cuisine [A, B] minus A leaves [B], and minus B then removes "cuisine", so hydrateDataList
     * never sees an empty list.
     */
    private fun MutableMap<String,Any>.removeFilter(filter:Any,category:String){
        if(containsKey(category)){
            val list = (get(category) as List<Any>).toMutableList()
            list.remove(filter)
            if(list.isNotEmpty()) set(category,list)
            else remove(category)
        }
    }
}
