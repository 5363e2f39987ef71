/*
 * Builds Koin parameters holding one ActivationToggleEventFunction for the given fragment. Each
 * call makes a new wrapper.
 */
package com.vc.voco.features.search.views

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class ActivationToggleParametersLambda(
    private val fragment: SearchFragment,
) : ParametersDefinition {
    override fun invoke(): ParametersHolder = parametersOf(ActivationToggleEventFunction(fragment))
}
