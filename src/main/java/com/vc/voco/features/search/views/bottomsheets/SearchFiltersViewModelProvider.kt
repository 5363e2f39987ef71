/*
 * Each call resolves a SearchFiltersViewModel from the Koin scope of the given component,
 * forwarding the optional qualifier and parameters. As a `() -> SearchFiltersViewModel`, it can
 * serve as the initializer for `lazy`.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.content.ComponentCallbacks
import com.vc.voco.features.search.viewmodels.SearchFiltersViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SearchFiltersViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> SearchFiltersViewModel {
    override fun invoke() = callbacks.getKoinScope().get<SearchFiltersViewModel>(
        clazz = SearchFiltersViewModel::class,
        qualifier = qualifier,
        parameters = parameters,
    )
}
