/*
 * Acts as a no-argument function that resolves a CommonEventUtility from the Koin scope of the
 * given component on every call, so it can back a lazy delegate.
 */
package com.vc.voco.features.onboarding.views

import android.content.ComponentCallbacks

import com.vc.voco.core.utils.compoundUtility.CommonEventUtility

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CommonEventUtilityInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CommonEventUtility {
    override fun invoke(): CommonEventUtility {
        // The scope is looked up again on each call, and both nullable arguments pass through
        // unchanged.
        return callbacks.getKoinScope().get(CommonEventUtility::class, qualifier, parameters)
    }
}
