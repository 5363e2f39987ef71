/*
 * Lets a plain function act as a LiveData Observer by handing each changed value straight to it.
 */
package com.vc.voco.core.base.viewmodels

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter constructor(private val function: Function1<Any?, Unit>):
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Adapters that wrap the same function are equal and share a hash, so an observer built around
     * an already registered function matches the registered one.
     */
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = functionDelegate.hashCode()
}
