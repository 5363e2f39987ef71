/*
 * Binds the search bar row for the add-contacts list and forwards its events to
 * AddContactsViewModel's listener. bind copies the SearchBar state into the data binding and sets
 * this holder as the binding's listener. This lets the layout call onSearchBarClicked,
 * onBackClicked, onClearClick and onTextChanged.
 */
package com.vc.voco.features.bookings.views.adapters.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.vc.voco.core.models.SearchBar
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.databinding.ItemSearchBarBinding
import com.vc.voco.features.bookings.viewmodels.AddContactsViewModel

class SearchBarViewHolder(private val binding: ItemSearchBarBinding, private val listener: AddContactsViewModel.AddContactsClickListeners) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(searchBar: SearchBar) {
        binding.placeholder = searchBar.placeholder
        binding.text = searchBar.text
        // The clear button shows for any non-empty text, and a selected bar both requests focus
        // and shows the back button.
        binding.showClearButton = searchBar.text != ""
        binding.requestFocus = searchBar.isSelected
        binding.showBackButton = searchBar.isSelected
        binding.listener = this
    }

    fun onSearchBarClicked() {
        // When the bar is already focused, a second tap sends no duplicate focus change.
        if (binding.showBackButton == true) {
            return
        }

        listener.onSearchFocusChanged(true)
        binding.showBackButton = true
        binding.requestFocus = true
    }

    fun onBackClicked() {
        listener.onSearchFocusChanged(false)
        binding.showBackButton = false

        SeatedUtils.hideKeyboardFrom(binding.root.context, binding.root)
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
