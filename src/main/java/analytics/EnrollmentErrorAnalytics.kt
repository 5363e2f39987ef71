/*
 * Maps an enrollment error type to a "code" property for analytics events.
 */
package analytics

import com.zenrera.analytics.domain.AnalyticsValue
import com.zenrera.entities.EnrollmentErrorType

fun EnrollmentErrorType.asAnalyticsProperty(): AnalyticsProperty = object : AnalyticsProperty {
    override val key: String = "code"
    override val value: AnalyticsValue.String = when(this@asAnalyticsProperty) {
            // The reported codes are fixed strings, not the enum names; for example
            // INVALID_SDK_KEY is sent as credential, and any type not listed here is sent as
            // unexpected.
            EnrollmentErrorType.CARD_ALREADY_EXISTS -> AnalyticsValue.String("map.already.exists")
            EnrollmentErrorType.INVALID_PROGRAM_ID -> AnalyticsValue.String("uuid")
            EnrollmentErrorType.INVALID_SDK_KEY -> AnalyticsValue.String("credential")
            EnrollmentErrorType.INEXISTENT_PROGRAM -> AnalyticsValue.String("item-exists")
            else -> AnalyticsValue.String("unexpected")
        }

}
