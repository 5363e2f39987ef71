/*
 * Handles slot fetch results for PickerAndSlotsFragment as a callback. A success stores the slots
 * on the view model and its restaurant, then notifies the fragment. A failure goes to the error
 * handler.
 */
package com.vc.voco.rdp.legacy

import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.SlotsContainerDTO
import com.bribenor.data.resource.Resource

internal class SlotsResourceObserver(
    private val fragment: PickerAndSlotsFragment
) : (Resource<SlotsContainerDTO>) -> Unit {

    override fun invoke(response: Resource<SlotsContainerDTO>) {
        when (response) {
            is Resource.Loading -> {
            }

            is Resource.Success -> {
                fragment.viewModel.slotData = response.data
                // Skipped when no restaurant is set.
                fragment.viewModel.restaurant?.slotsData = response.data
                // Runs after both assignments, so the fragment sees the new slots.
                fragment.onSlotsSuccessfullyFetchedFromERB()
            }

            is Resource.Failure -> {
                fragment.doOnError(response.throwable as SeatedNetworkErrorModel, null)
            }

        }
    }
}
