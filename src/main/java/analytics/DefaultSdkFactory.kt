/*
 * Builds the default SdkInitializer from an Android context by wiring a data snapshot into an
 * enrollment request, which then backs the consent fetcher. The application context is stored
 * globally for analytics before the other objects are created.
 */
package analytics

import android.content.Context
import card.verification.DataSnapshot
import com.zenrera.analytics.data.AnalyticsContext
import com.zenrera.entities.EnrollmentRequest
import consent.ConsentFetcher

internal class DefaultSdkFactory : SdkFactory {
    override fun create(context: Context): SdkInitializer {
        // Storing the application context rather than the given one avoids keeping an activity
        // alive through a global reference.
        AnalyticsContext.appContext = context.applicationContext
        val dataSnapshot = DataSnapshot.dataSnapshot()

        val enrollmentRequest = EnrollmentRequest(
            customerDataSnapshot = dataSnapshot,
            context = context
        )

        val consentFetcher = ConsentFetcher(
            service = enrollmentRequest
        )

        return SdkInitializer(
            sdkConfigUseCase = consentFetcher
        )
    }
}
