package analytics

import com.zenrera.analytics.domain.AnalyticsValue
import constants.CardSchemeConstants
import model.CardScheme

/**
 * Builds a new property on each call; the key is always scheme.
 */
fun CardScheme.asAnalyticsProperty(): AnalyticsProperty = object : AnalyticsProperty {
    override val key: String = "scheme"
    // Any scheme other than Visa, Mastercard or Amex is sent as Unknown.
    override val value: AnalyticsValue.String = when(this@asAnalyticsProperty) {
            CardSchemeConstants.VISA -> AnalyticsValue.String("Visa")
            CardSchemeConstants.MASTERCARD -> AnalyticsValue.String("Mastercard")
            CardSchemeConstants.AMEX -> AnalyticsValue.String("Amex")
            else -> AnalyticsValue.String("Unknown")
        }

}
