/*
 * Supplies HomeWallViewModel on demand by asking the component's Koin scope each time invoke runs,
 * forwarding the optional qualifier and parameters unchanged; nothing is cached here between
 * calls.
 */
package com.vc.voco.features.search.views

import android.content.ComponentCallbacks
import com.vc.voco.features.search.viewmodels.HomeWallViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SearchFragmentInjectHomeWallViewModel(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> HomeWallViewModel {
    override fun invoke(): HomeWallViewModel {
        return callbacks.getKoinScope().get(HomeWallViewModel::class, qualifier, parameters)
    }
}
