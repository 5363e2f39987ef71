/*
 * Collects the view model's restaurant flow and reacts to each result: success opens the RDP
 * through the hosting activity, failure goes to doOnError, and loading does nothing. Because
 * collectLatest is used, handling of an older emission is cancelled when a newer one arrives.
 */
package com.vc.voco.features.search.views

import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.vc.voco.core.base.views.SeatedBaseActivity
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import kotlinx.coroutines.flow.collectLatest

internal suspend fun SearchFragment.observeRestaurantSharedFlow() {
    // Emissions that arrive while the fragment has no activity are skipped.
    viewModel.restaurantSharedFlow.collectLatest { resource ->
        val activity = activity ?: return@collectLatest
        hideProgressBar()
        when (resource) {
            is Resource.Loading -> Unit
            is Resource.Success -> {
                var openRDPFrom = getRdpOpeningSource()
                val openingSourceForEvent = getRdpOpeningSourceSuffix(openRDPFrom)
                // Deep links override the opening source, while the event suffix keeps the value
                // computed before the override.
                if (isSourceDeepLink) {
                    openRDPFrom = if (isSourceReview) {
                        CommonEventConstants.RDPSourceName.myReviews
                    } else {
                        CommonEventConstants.RDPSourceName.deepLink
                    }
                }
                (activity as SeatedBaseActivity).openRDP(
                    restaurant = resource.data.restaurant,
                    rdpSourceOpening = openRDPFrom,
                    rdpSourceSuffix = openingSourceForEvent,
                    paramArgs = value,
                    onActivateCallback = {
                        onActivationSuccess(resource.data)
                    }
                )
            }

            is Resource.Failure -> {
                // Failure throwables are expected to be SeatedNetworkErrorModel, since they are
                // cast to it here.
                doOnError(resource.throwable as SeatedNetworkErrorModel, null)
            }
        }
    }
}
