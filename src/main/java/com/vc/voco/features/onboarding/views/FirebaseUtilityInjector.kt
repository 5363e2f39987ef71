/*
 * Acts as a no-argument function that asks Koin, through the given component's scope, for a
 * FirebaseUtility each time it is called, so it can serve as a lazy initializer.
 */
package com.vc.voco.features.onboarding.views

import android.content.ComponentCallbacks

import com.vc.voco.core.utils.firebaseUtility.FirebaseUtility

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class FirebaseUtilityInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> FirebaseUtility {
    override fun invoke(): FirebaseUtility {
        // The qualifier and parameters are handed to Koin as given, including when they are null.
        return callbacks.getKoinScope().get(FirebaseUtility::class, qualifier, parameters)
    }
}
