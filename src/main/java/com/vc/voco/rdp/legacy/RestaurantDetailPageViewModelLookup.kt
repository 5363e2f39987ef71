/*
 * Resolves a RestaurantDetailPageViewModel from the Koin scope of the given Android component, and
 * as a function type it can serve as a lazy provider.
 */
package com.vc.voco.rdp.legacy

import android.content.ComponentCallbacks
import com.vc.voco.features.search.viewmodels.RestaurantDetailPageViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Lazy lookup of a Koin-provided RestaurantDetailPageViewModel.
class RestaurantDetailPageViewModelLookup(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> RestaurantDetailPageViewModel {
    override fun invoke(): RestaurantDetailPageViewModel {
        // The scope is looked up on each invoke, so nothing is cached between calls.
        val scope = owner.getKoinScope()
        return scope.get(RestaurantDetailPageViewModel::class, qualifier, parameters)
    }
}
