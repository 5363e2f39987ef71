/*
 * A Boolean callback that ignores its argument, used where a no-op is needed.
 */
package com.vc.voco.features.dashboard

internal object DrawerBooleanCallback : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        // Intentionally does nothing.
    }
}
