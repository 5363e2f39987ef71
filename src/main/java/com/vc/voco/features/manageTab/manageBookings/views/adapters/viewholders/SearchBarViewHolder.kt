/*
 * Runs the search-bar row. bind copies the SearchBar state into the layout. The click and text
 * handlers update the binding directly and report focus and query changes to the
 * AddContactsClickListeners. The bound showBackButton serves as the local flag for whether search
 * is active: onSearchBarClicked sets it and onBackClicked clears it.
 */
package com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.SearchBar
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.databinding.ItemSearchBarBinding
import com.vc.voco.features.manageTab.manageBookings.viewmodels.AddContactsViewModel

class SearchBarViewHolder(
    private val binding: ItemSearchBarBinding,
    private val listener: AddContactsViewModel.AddContactsClickListeners
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(searchBar: SearchBar) {
        binding.apply {
            placeholder = searchBar.placeholder
            text = searchBar.text
            showClearButton = searchBar.text != ""
            requestFocus = searchBar.isSelected
            showBackButton = searchBar.isSelected
            listener = this@SearchBarViewHolder
        }
    }

    fun onSearchBarClicked() {
        // The bound value is a nullable Boolean, so it is compared to true. A tap while search is
        // already active sends no second focus event.
        if (binding.showBackButton == true) return
        listener.onSearchFocusChanged(true)
        binding.showBackButton = true
        binding.requestFocus = true
    }

    fun onBackClicked() {
        listener.onSearchFocusChanged(false)
        binding.showBackButton = false
        SeatedUtils.hideKeyboardFrom(binding.root.context, binding.root)
        // Leaving search resets the query to empty and passes false. Clearing and typing pass true
        // instead.
        listener.onSearchTextChanged("", false)
        binding.requestFocus = false
    }

    fun onClearClick() {
        listener.onSearchTextChanged("", true)
    }

    fun onTextChanged(s: CharSequence) {
        listener.onSearchTextChanged(s.toString(), true)
    }

}
