package com.vc.voco.features.search.views

import androidx.lifecycle.Observer

private class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) = function(value)

    // Two adapters are equal when they wrap the same function.
    override fun equals(other: Any?): Boolean =
        other is FunctionObserver && function == other.function

    /**
     * The hash follows the wrapped function, matching equals, so wrappers of one function collide
     * in hashed collections.
     */
    override fun hashCode(): Int = function.hashCode()
}
