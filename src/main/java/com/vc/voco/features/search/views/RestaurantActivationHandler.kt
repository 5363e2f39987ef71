package com.vc.voco.features.search.views

import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.vc.voco.core.extensions.performHapticFeedback
import com.vc.voco.features.homeActivation.viewModels.RestaurantActivationState

/**
 * Handles every restaurant activation emission — hides the progress bar,
 * triggers haptic feedback, and routes the result to
 * [SearchFragment.onActivationSuccess] or [SearchFragment.doOnError]
 * depending on the resource type.
 */
internal class RestaurantActivationHandler(private val fragment: SearchFragment) {

    suspend fun handle(resources: Resource<RestaurantActivationState>) {
        // Progress bar and haptic feedback run on every emission, Loading included.
        fragment.hideProgressBar()
        fragment.performHapticFeedback()

        when (resources) {
            is Resource.Failure -> {
                // Failures must carry a SeatedNetworkErrorModel, or this cast throws
                // ClassCastException.
                fragment.doOnError(
                    error = resources.throwable as SeatedNetworkErrorModel,
                    listener = null
                )
            }
            is Resource.Loading -> {}
            is Resource.Success -> {
                // The success state is applied before the activation event is sent, and both use
                // the same activation source.
                fragment.onActivationSuccess(state = resources.data)
                fragment.sendRestaurantActivationEvent(
                    source = resources.data.activationSource
                )
            }
        }
    }
}
