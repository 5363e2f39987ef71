/*
 * Describes one key and typed value pair attached to a tracked event.
 */
package analytics

import com.zenrera.analytics.domain.AnalyticsValue

interface AnalyticsProperty {
    val key: String
    val value: AnalyticsValue
}
