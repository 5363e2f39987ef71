/*
 * Resolves SearchViewModel from the component's Koin scope at every invoke, with the given
 * qualifier and parameter producer; repeated calls return the same object only if Koin defines it
 * that way.
 */
package com.vc.voco.features.search.views

import android.content.ComponentCallbacks
import com.vc.voco.features.search.viewmodels.SearchViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SearchFragmentInjectSearchViewModel(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> SearchViewModel {
    override fun invoke(): SearchViewModel {
        return callbacks.getKoinScope().get(SearchViewModel::class, qualifier, parameters)
    }
}
