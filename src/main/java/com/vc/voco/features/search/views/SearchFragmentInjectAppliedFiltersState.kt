/*
 * Each invoke looks up AppliedFiltersState in the Koin scope of the given component, passing the
 * optional qualifier and parameters; whether calls share an instance depends on that type's
 * definition.
 */
package com.vc.voco.features.search.views

import android.content.ComponentCallbacks
import com.vc.voco.features.search.states.AppliedFiltersState
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SearchFragmentInjectAppliedFiltersState(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> AppliedFiltersState {
    override fun invoke(): AppliedFiltersState {
        return callbacks.getKoinScope().get(AppliedFiltersState::class, qualifier, parameters)
    }
}
