/*
 * Wraps the activity's forceLogout as a no-argument function object that runs on each invoke.
 */
package com.vc.voco.features.dashboard

internal class ForceLogoutReference(private val activity: DashboardActivity) : () -> Unit {
    override fun invoke() {
        activity.forceLogout()
    }
}
