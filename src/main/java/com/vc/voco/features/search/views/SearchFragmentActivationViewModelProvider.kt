/*
 * Resolves an ActivationViewModel from the Koin scope of the given component each time it is
 * invoked. The stored qualifier and parameters factory are passed through unchanged, so every call
 * resolves with the same settings.
 */
package com.vc.voco.features.search.views

import android.content.ComponentCallbacks
import com.vc.voco.features.homeActivation.viewModels.ActivationViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class SearchFragmentActivationViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ActivationViewModel {

    override fun invoke(): ActivationViewModel {
        // Koin's get throws if no matching definition is registered, and this provider does not
        // catch that.
        return callbacks.getKoinScope().get(
            clazz = ActivationViewModel::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
