/*
 * Acts as a no-argument function that resolves an AmplitudeUtility from the Koin scope of the
 * given component on every call, so it can serve as a lazy initializer.
 */
package com.vc.voco.features.onboarding.views

import android.content.ComponentCallbacks

import com.vc.voco.core.utils.amplitudeUtility.AmplitudeUtility

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AmplitudeUtilityInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AmplitudeUtility {
    override fun invoke(): AmplitudeUtility {
        // The scope is looked up again on each call rather than kept in a field.
        return callbacks.getKoinScope().get(AmplitudeUtility::class, qualifier, parameters)
    }
}
