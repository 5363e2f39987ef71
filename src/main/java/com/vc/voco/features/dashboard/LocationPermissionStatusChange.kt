/*
 * Stores a non-null accuracy status in the shared request map under accuracyStatus, then sends the
 * whole map through updateUser; a null status is ignored.
 */
package com.vc.voco.features.dashboard

internal class LocationPermissionStatusChange(
    private val request: HashMap<String, String>,
    private val activity: DashboardActivity
) : (String?) -> Unit {

    override fun invoke(status: String?) {
        status?.let {
            this.request["accuracyStatus"] = it
            activity.myAccountViewModel.updateUser(this.request)
        }
    }
}
