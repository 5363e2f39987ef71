/*
 * Sets up analytics in the background: start launches a coroutine on the main dispatcher that
 * fetches a config through the consent fetcher, registers its API key and SDK details with
 * Analytics, and only then marks itself initialized. Failures are logged and leave the flag false,
 * so a later start call tries the whole setup again.
 */
package analytics

import android.util.Log
import app.callbacks.AnalyticsEvent
import com.zenrera.analytics.Analytics
import com.zenrera.analytics.domain.SdkDetails
import consent.ConsentFetcher
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class SdkInitializer(
    private val sdkConfigUseCase: ConsentFetcher,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val analytics: Analytics = Analytics(),
) {

    /**
     * Becomes true only after identifyDataSource returns; it stays false if the fetch or the
     * identification throws.
     */
    private val initialized = AtomicBoolean(false)

    // The context is built anew on every access, each time with a fresh supervisor job.
    private val scope by lazy {
        object : CoroutineScope {
            override val coroutineContext: CoroutineContext
                get() = SupervisorJob() + mainDispatcher
        }
    }

    private suspend fun loadAndIdentifyInternal() {
        // Suspends until the config arrives, passing an event built from an empty map.
        val config = sdkConfigUseCase.fetchConsentId(AnalyticsEvent(emptyMap()))

        analytics.identifyDataSource(
            analyticsApiKey = config.apiKey,
            sdkDetails = SdkDetails(
                name = "Android",
                version = "2.2.1",
            ),
        )

        // Set last so the flag means the API key was actually registered.
        initialized.set(true)
    }

    fun start() {
        // Once setup has succeeded, further start calls do nothing.
        if (!initialized.get()) {
            // The launch returns at once; the setup itself runs later on the main dispatcher.
            scope.launch {
                try {
                    loadAndIdentifyInternal()
                } catch (exception: Exception) {
                    // The exception is logged rather than rethrown, so a failed setup does not
                    // reach the caller and start can be called again to retry.
                    Log.e("ZenreRa", "Error setting up analytics", exception)
                }
            }
        }
    }
}
