/*
 * Resolves a UserEventsUtility from Koin's root scope on every invoke, usable wherever a () ->
 * UserEventsUtility is expected, such as a lazy initializer.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.content.ComponentCallbacks
import com.vc.voco.core.utils.userEventsUtility.UserEventsUtility
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UserEventsUtilityInjector(
    private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?
) : Function0<UserEventsUtility> {
    override fun invoke(): UserEventsUtility {
        // Koin is reached through the callbacks; qualifier and parameters are forwarded unchanged,
        // null meaning unqualified and parameterless.
        return callbacks.getKoin().scopeRegistry.rootScope.get(UserEventsUtility::class, qualifier, parameters)
    }
}
