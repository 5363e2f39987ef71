/*
 * Acts as a no-argument function that asks Koin, through the given component's scope, for an
 * AddPromoViewModel each time it is called, so it can back a lazy delegate.
 */
package com.vc.voco.features.onboarding.views

import android.content.ComponentCallbacks

import com.vc.voco.features.myaccount.viewmodels.AddPromoViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AddPromoViewModelInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AddPromoViewModel {
    override fun invoke(): AddPromoViewModel {
        // The qualifier and parameters reach Koin unchanged, including when they are null.
        return callbacks.getKoinScope().get(AddPromoViewModel::class, qualifier, parameters)
    }
}
