/*
 * Maps a card scheme, possibly null, to a "scheme" property carrying a display name.
 */
package analytics

import com.zenrera.analytics.domain.AnalyticsValue
import com.zenrera.entities.CardScheme

fun CardScheme?.asAnalyticsProperty(): AnalyticsProperty = object : AnalyticsProperty {
    override val key: String = "scheme"
    // A number whose scheme was not recognised (null) is sent as Unknown.
    override val value: AnalyticsValue.String = when(this@asAnalyticsProperty) {
            // Only these three schemes get a named label; any other scheme value also becomes
            // Unknown.
            CardScheme.VISA -> AnalyticsValue.String("Visa")
            CardScheme.MASTERCARD -> AnalyticsValue.String("Mastercard")
            CardScheme.AMERICAN_EXPRESS -> AnalyticsValue.String("Amex")
            else -> AnalyticsValue.String("Unknown")
        }

}
