/*
 * Wraps a key-taking function as a callable class and passes each key unchanged to the wrapped
 * failure callback.
 */
package com.vc.voco.core.base.viewmodels

internal class ForwardKeyCallback(
    private val expandedAvailabilityFetchTimeSlotsFor2115FailureCallback: (key: String) -> Unit
) : (String) -> Unit {
    override fun invoke(key: String) {
        expandedAvailabilityFetchTimeSlotsFor2115FailureCallback(key)
    }
}
