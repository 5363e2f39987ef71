/*
 * Implements the analytics interface by forwarding calls to an Analytics instance, enriching every
 * tracked event with default properties first. Caller properties come first, then the program
 * type, then any stream-only properties, and the combined list is collapsed into a key-to-value
 * map before sending.
 */
package analytics

import com.zenrera.Fidel
import com.zenrera.analytics.Analytics
import com.zenrera.analytics.domain.AnalyticsValue
import com.zenrera.entities.ProgramType

internal class AnalyticsTracker(
    private val analytics: Analytics = Analytics(),
) : AnalyticsApi {

    override fun identifyUser(userId: String) {
        analytics.identifyUser(userId)
    }

    override fun track(event: String, properties: List<AnalyticsProperty>?) {
        analytics.track(
            event,
            withDefaultProperties(properties).toValueMap()
        )
    }

    private fun withDefaultProperties(properties: List<AnalyticsProperty>?): List<AnalyticsProperty> =
        mutableListOf<AnalyticsProperty>().apply {
            // A null property list contributes nothing, so the event still carries the defaults.
            properties?.let { addAll(it) }
            add(Fidel.programType.asAnalyticsProperty())
            addAll(getStreamProperties())
        }
    private fun getStreamProperties(): List<AnalyticsProperty> =
        if (Fidel.programType == ProgramType.TRANSACTION_STREAM) {
            listOf(
                ThirdPartyVerificationProperty()
            )
        } else {
            emptyList()
        }

    /**
     * associate keeps the last value for a duplicate key, so a default such as programType
     * overrides a caller property with the same key.
     */
    private fun List<AnalyticsProperty>.toValueMap(): Map<String, AnalyticsValue> =
        associate { it.key to it.value }
}
