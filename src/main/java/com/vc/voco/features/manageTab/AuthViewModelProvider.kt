/*
 * Resolves AuthViewModel through Koin on each invoke, reading the store owner, extras and
 * parameters from lambdas at call time rather than at construction.
 */
package com.vc.voco.features.manageTab

import androidx.fragment.app.Fragment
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
    private val owner: () -> ViewModelStoreOwner,
    private val extras: (() -> CreationExtras)?,
    private val params: (() -> ParametersHolder)?
) {
    /**
     * With a null key, repeated calls on the same owner return the instance already kept in that
     * owner's ViewModelStore; if no extras lambda is given, the fragment's default creation extras
     * are used.
     */
    operator fun invoke(): AuthViewModel {
        return resolveViewModel(
            vmClass = AuthViewModel::class,
            viewModelStore = owner().viewModelStore,
            key = null,
            extras = extras?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = params
        )
    }
}
