/*
 * Turns a property map into a JSON object string, writing each value through its jsonValue.
 */
package com.zenrera.analytics.utils

import com.zenrera.analytics.domain.AnalyticsValue

internal fun Map<String, AnalyticsValue>.getJson(): String = "{${getJsonProperties()}}"

/**
 * Each entry adds a trailing comma and the last one is removed; an empty map gives {}.
 */
private fun Map<String, AnalyticsValue>.getJsonProperties(): String =
    (
        entries.fold("") { acc, entry ->
            "$acc\"${entry.key}\":${entry.value.jsonValue},"
        }
        ).removeSuffix(",")
