/*
 * Looks up CardManagementViewModel with a plain Koin scope get on each invoke, not through a
 * ViewModelStore as SearchFragmentActivityViewModelProvider does, so its sharing follows the Koin
 * definition alone.
 */
package com.vc.voco.features.search.views

import android.content.ComponentCallbacks
import com.vc.voco.features.cardLinking.viewmodels.CardManagementViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SearchFragmentInjectCardManagementViewModel(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> CardManagementViewModel {
    override fun invoke(): CardManagementViewModel {
        return callbacks.getKoinScope().get(CardManagementViewModel::class, qualifier, parameters)
    }
}
