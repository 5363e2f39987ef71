/*
 * Each call looks up a CommonEventUtility in the Koin scope of the given component, forwarding the
 * optional qualifier and parameters. As a `() -> CommonEventUtility`, it fits wherever a producer
 * function is expected, such as `lazy`.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.content.ComponentCallbacks
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CommonEventUtilityProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> CommonEventUtility {
    override fun invoke() = callbacks.getKoinScope().get<CommonEventUtility>(
        clazz = CommonEventUtility::class,
        qualifier = qualifier,
        parameters = parameters,
    )
}
