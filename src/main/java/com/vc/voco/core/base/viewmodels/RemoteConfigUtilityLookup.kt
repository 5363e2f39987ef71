/*
 * Resolves a RemoteConfigUtility from Koin on each call, with the optional qualifier and
 * parameters, so holders can defer the lookup until the value is needed.
 */
package com.vc.voco.core.base.viewmodels

import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RemoteConfigUtilityLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> RemoteConfigUtility {
    override operator fun invoke(): RemoteConfigUtility {
        // A KoinScopeComponent resolves from its own scope, and any other component resolves from
        // the root scope.
        val scope = component.let { if (it is KoinScopeComponent) it.scope else it.getKoin().scopeRegistry.rootScope }
        return scope.get<RemoteConfigUtility>(
            qualifier,
            parameters
        )
    }
}
