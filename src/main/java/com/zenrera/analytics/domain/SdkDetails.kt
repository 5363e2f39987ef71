/*
 * Holds an SDK name and version, and serializes them as a JSON object by wrapping both as string
 * values and passing the map to getJson.
 */
package com.zenrera.analytics.domain

import com.zenrera.analytics.utils.JsonSerializable
import com.zenrera.analytics.utils.getJson

data class SdkDetails(
    val name: String,
    val version: String
) :JsonSerializable {

    override val json: String
        get() {
        return mapOf(
                "name" to AnalyticsValue.String(name),
                "version" to AnalyticsValue.String(version)
            ).getJson()
    }
}
