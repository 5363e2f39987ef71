/*
 * Builds Koin parameters carrying a reference to the fragment's handleTop25FullModalEvent, so the
 * resolved object can call back into it.
 */
package com.vc.voco.features.search.views

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class Top25FullModalParametersProvider(
    private val fragment: SearchFragment
) : () -> ParametersHolder {

    override fun invoke(): ParametersHolder {
        // A new holder is created per call.
        return parametersOf(
            fragment::handleTop25FullModalEvent
        )
    }
}
