/*
 * Resolves a PickerUtility from Koin on each call, so the lookup can be passed around as a plain
 * function and only runs when a value is needed.
 */
package com.vc.voco.core.base.viewmodels

import com.vc.voco.core.session.PickerUtility

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PickerUtilityLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> PickerUtility {
    override operator fun invoke(): PickerUtility {
        // A scoped component resolves from its own scope, and any other component falls back to
        // the Koin root scope.
        val scope = component.let { if (it is KoinScopeComponent) it.scope else it.getKoin().scopeRegistry.rootScope }
        return scope.get<PickerUtility>(
            qualifier,
            parameters
        )
    }
}
