/*
 * Function object that hands a failure key, unchanged, to the wrapped callback.
 */
package com.vc.voco.core.base.viewmodels

private class ExpandedAvailability0230Failure(
    val callback: (String) -> Unit
) : Function1<String, Unit> {
    override operator fun invoke(key: String) {
        callback(key)
    }
}
