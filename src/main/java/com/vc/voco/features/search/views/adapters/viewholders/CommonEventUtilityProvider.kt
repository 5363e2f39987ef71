/*
 * Resolves a CommonEventUtility from Koin each time it is invoked, using the given qualifier and
 * parameters.
 */
package com.vc.voco.features.search.views.adapters.viewholders

import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CommonEventUtilityProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null
) : () -> CommonEventUtility {
    override fun invoke(): CommonEventUtility {
        // A component that has its own scope resolves from that scope. Any other component falls
        // back to the Koin root scope.
        val scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
