/*
 * Resolves a FirebaseUtility from Koin's root scope on every invoke, usable wherever a () ->
 * FirebaseUtility is expected, such as a lazy initializer.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.content.ComponentCallbacks
import com.vc.voco.core.utils.firebaseUtility.FirebaseUtility
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class FirebaseUtilityInjector(
    private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?
) : Function0<FirebaseUtility> {
    override fun invoke(): FirebaseUtility {
        // Koin is reached through the callbacks; qualifier and parameters pass straight through,
        // null meaning unqualified and parameterless.
        return callbacks.getKoin().scopeRegistry.rootScope.get(FirebaseUtility::class, qualifier, parameters)
    }
}
