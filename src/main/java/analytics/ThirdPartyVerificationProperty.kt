/*
 * A boolean analytics property reporting the global third-party verification choice, read when the
 * property object is created.
 */
package analytics

import com.zenrera.Fidel
import com.zenrera.analytics.domain.AnalyticsValue

class ThirdPartyVerificationProperty : AnalyticsProperty {
    override val key: String = "isThirdPartyVerificationAvailable"
    override val value: AnalyticsValue.Boolean = AnalyticsValue.Boolean(Fidel.thirdPartyVerificationChoice)
}
