/*
 * Fetches a CommonEventUtility from the caller's Koin scope on each invoke, applying the optional
 * qualifier and parameters; whether calls share an instance follows the Koin definition.
 */
package com.vc.voco.features.manageTab

import android.content.ComponentCallbacks

import com.vc.voco.core.utils.compoundUtility.CommonEventUtility

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CommonEventUtilityProvider(
    private val fragment: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val params: (() -> ParametersHolder)?
) {
    operator fun invoke(): CommonEventUtility {
        return fragment.getKoinScope().get(CommonEventUtility::class, qualifier, params)
    }
}
