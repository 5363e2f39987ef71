/*
 * Supplies a DeleteAccountViewModel on demand as a no-argument function by looking it up in the
 * Koin scope of the given component.
 */
package com.vc.voco.features.search.views.dialogfragments

import android.content.ComponentCallbacks

import com.vc.voco.features.myaccount.viewmodels.DeleteAccountViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DeleteAccountViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier? = null,
    private val function: (() -> ParametersHolder)? = null
) : () -> DeleteAccountViewModel {
    /**
     * Qualifier and parameter factory go straight to Koin; leaving them null resolves the
     * unqualified definition with no parameters.
     */
    override fun invoke(): DeleteAccountViewModel =
        callbacks.getKoinScope().get(DeleteAccountViewModel::class, qualifier, function)
}
