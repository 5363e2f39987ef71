/*
 * Wraps a plain function as a LiveData observer that passes each value straight to it. Equality
 * and hashing follow the wrapped function, so two wrappers around the same function count as the
 * same observer.
 */
package com.vc.voco.rdp.legacy

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val function: (Any?) -> Unit,
) : Observer<Any?>,
    FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
