/*
 * Supplies an AuthViewModel on demand: each invoke asks the Koin scope of the given component for
 * one, passing the optional qualifier and parameter factory along.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import android.content.ComponentCallbacks
import com.vc.voco.features.auth.AuthViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AuthViewModelInjector(  // Lazily resolves the Koin-injected AuthViewModel
    val componentCallbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : Function0<AuthViewModel> {
    override fun invoke(): AuthViewModel {
        // Nothing is cached here, so every call does a fresh lookup.
        return componentCallbacks.getKoinScope()
            .get<AuthViewModel>(qualifier = qualifier, parameters = parameters)
    }
}
