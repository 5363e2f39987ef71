/*
 * Renders a Segment track payload as JSON text by hand. It always writes userId and event, and
 * appends properties only when they are not null.
 */
package com.zenrera.analytics.metricsPlatform

import com.zenrera.analytics.domain.AnalyticsValue
import com.zenrera.analytics.utils.JsonSerializable
import com.zenrera.analytics.utils.getJson

data class SegmentTrackEventData constructor(
    val userId: String,
    val event: String,
    val properties: Map<String, AnalyticsValue>?
) : JsonSerializable {

    /**
     * Rebuilt on each read. Only userId goes through jsonValue; event is placed between quotes as
     * it is.
     */
    override val json: String
        get() = "{" +
            "\"userId\": ${AnalyticsValue.String(userId).jsonValue}," +
            "\"event\": \"$event\"" +
            getPropertiesJsonField() +
            "}"

    /**
     * The leading comma belongs to this fragment, so null properties leave no stray comma.
     */
    private fun getPropertiesJsonField(): String = properties?.let {
        ",\"properties\": ${it.getJson()}"
    } ?: ""
}
