package com.vc.voco.features.dashboard

/**
 * An empty function
 */
internal object EmptyDashboardAction : () -> Unit {
    /**
     * Does nothing; a single shared instance serves as a no-op callback.
     */
    override fun invoke() {}
}
