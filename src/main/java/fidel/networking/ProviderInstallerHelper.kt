/*
 * Updates the device's security provider through Google Play services; when that fails it shows a
 * Play services error notification and then throws, so callers see the failure.
 */
package fidel.networking

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller

class ProviderInstallerHelper {
    fun installProvider(context: Context) {
        try {
            ProviderInstaller.installIfNeeded(context)
            return
        } catch (e: GooglePlayServicesRepairableException) {
            GoogleApiAvailability.getInstance()
                .showErrorNotification(context, e.connectionStatusCode)
            // Rethrows the original repairable exception after the notification.
            throw e
        } catch (e: GooglePlayServicesNotAvailableException) {
            GoogleApiAvailability.getInstance().showErrorNotification(context, e.errorCode)
            // Replaces the not-available exception with a plain Exception carrying only a message,
            // so its error code does not reach callers.
            throw Exception("SecurityException: Google Play Services not available.")
        }
    }
}
