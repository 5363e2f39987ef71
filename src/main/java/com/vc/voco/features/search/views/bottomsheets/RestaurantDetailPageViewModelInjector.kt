/*
 * Resolves a RestaurantDetailPageViewModel from Koin's root scope on every invoke, so the lookup
 * goes through the root scope rather than any ViewModel-scoped provider; usable as a lazy
 * initializer.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.content.ComponentCallbacks
import com.vc.voco.features.search.viewmodels.RestaurantDetailPageViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class RestaurantDetailPageViewModelInjector(
    private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?
) : Function0<RestaurantDetailPageViewModel> {
    override fun invoke(): RestaurantDetailPageViewModel {
        // Koin is reached through the callbacks; qualifier and parameters pass straight through,
        // null meaning unqualified and parameterless.
        return callbacks.getKoin().scopeRegistry.rootScope.get(RestaurantDetailPageViewModel::class, qualifier, parameters)
    }
}
