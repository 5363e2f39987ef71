/*
 * Resolves an AddContactsViewModel from the Koin scope of the given component, packaged as a
 * no-argument function object so it can serve wherever a view model factory lambda is expected.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

import android.content.ComponentCallbacks

import com.vc.voco.features.manageTab.manageBookings.viewmodels.AddContactsViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AddContactsViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AddContactsViewModel {
    /**
     * The scope lookup runs again on every call, passing the qualifier and parameter supplier
     * through unchanged.
     */
    override fun invoke(): AddContactsViewModel =
        callbacks.getKoinScope().get(AddContactsViewModel::class, qualifier, parameters)
}
