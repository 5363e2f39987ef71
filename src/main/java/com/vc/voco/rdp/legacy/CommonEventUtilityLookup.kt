/*
 * Resolves a CommonEventUtility from the Koin scope of the given Android component, and as a
 * function type it can be handed to anything that expects a lazy provider.
 */
package com.vc.voco.rdp.legacy

import android.content.ComponentCallbacks
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Lazy lookup of a Koin-provided CommonEventUtility.
class CommonEventUtilityLookup(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CommonEventUtility {
    override fun invoke(): CommonEventUtility {
        // The scope is fetched inside invoke, not at construction, so the lookup runs again on
        // every call.
        val scope = owner.getKoinScope()
        return scope.get(CommonEventUtility::class, qualifier, parameters)
    }
}
