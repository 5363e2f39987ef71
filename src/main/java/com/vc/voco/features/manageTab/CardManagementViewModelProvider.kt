/*
 * Resolves CardManagementViewModel through Koin in the fragment's scope and keeps it in the
 * ViewModelStore of whatever owner the lambda returns.
 */
package com.vc.voco.features.manageTab

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.vc.voco.features.cardLinking.viewmodels.CardManagementViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CardManagementViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extras: (() -> CreationExtras)?,
    private val params: (() -> ParametersHolder)?
) {
    /**
     * owner() is read on every call, so an owner shared by several fragments yields one shared
     * instance, while the fragment as its own owner keeps a private one; params is handed over as
     * a lambda.
     */
    operator fun invoke(): CardManagementViewModel {
        return resolveViewModel(
            vmClass = CardManagementViewModel::class,
            viewModelStore = owner().viewModelStore,
            key = null,
            extras = extras?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = params
        )
    }
}
