/*
 * Maps a program type to a "programType" property with a lowercase hyphenated label.
 */
package analytics

import com.zenrera.analytics.domain.AnalyticsValue
import com.zenrera.entities.ProgramType

fun ProgramType.asAnalyticsProperty(): AnalyticsProperty = object : AnalyticsProperty {
    override val key: String = "programType"
    // There is no else branch, so this expression must cover every ProgramType value and will not
    // compile until a new value is mapped.
    override val value: AnalyticsValue.String = when(this@asAnalyticsProperty) {
            ProgramType.TRANSACTION_SELECT -> AnalyticsValue.String("transaction-select")
            ProgramType.TRANSACTION_STREAM -> AnalyticsValue.String("transaction-stream")
        }

}
