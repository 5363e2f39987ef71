/*
 * Resolves an AuthViewModel through Koin whenever invoked, storing it in the ViewModelStore of a
 * caller-chosen owner so repeat calls for that owner reuse one instance.
 */
package com.vc.voco.features.onboarding.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.vc.voco.features.auth.AuthViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AuthViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The owner is produced at call time rather than at construction, so it can depend on
        // fragment state available later.
        val viewModelStore = ownerProducer().viewModelStore
        // Caller-supplied extras take precedence; with no producer, the fragment's default
        // creation extras are used.
        val defaultExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // Resolution uses the fragment's Koin scope, and the parameters producer is handed over
        // unevaluated.
        return resolveViewModel(
            AuthViewModel::class, viewModelStore,
            extras = defaultExtras, qualifier = qualifier, scope = fragment.getKoinScope(), parameters = parameters
        )
    }
}
