/*
 * Resolves a BrazeUtility from Koin's root scope on every invoke, usable wherever a () ->
 * BrazeUtility is expected, such as a lazy initializer.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.content.ComponentCallbacks
import com.vc.voco.core.utils.brazeUtility.BrazeUtility
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BrazeUtilityInjector(
    private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?
) : Function0<BrazeUtility> {
    override fun invoke(): BrazeUtility {
        // Koin is reached through the callbacks; qualifier and parameters pass straight through,
        // null meaning unqualified and parameterless.
        return callbacks.getKoin().scopeRegistry.rootScope.get(BrazeUtility::class, qualifier, parameters)
    }
}
