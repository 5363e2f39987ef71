/*
 * A property whose key and value are both caller-supplied, defaulting to a microcharge
 * verification type.
 */
package analytics

import com.zenrera.analytics.domain.AnalyticsValue

class KeyValueProperty(
    override val key: String = "verificationType",
    override val value: AnalyticsValue = AnalyticsValue.String("microcharge")
) : AnalyticsProperty
