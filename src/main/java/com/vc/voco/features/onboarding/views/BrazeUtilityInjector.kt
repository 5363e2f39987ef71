/*
 * Acts as a no-argument function that fetches a BrazeUtility from the given component's Koin scope
 * each time it is invoked, fit for use as a lazy initializer.
 */
package com.vc.voco.features.onboarding.views

import android.content.ComponentCallbacks

import com.vc.voco.core.utils.brazeUtility.BrazeUtility

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BrazeUtilityInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> BrazeUtility {
    override fun invoke(): BrazeUtility {
        // The optional qualifier and parameters go to Koin exactly as passed in.
        return callbacks.getKoinScope().get(BrazeUtility::class, qualifier, parameters)
    }
}
