/*
 * Defines the readable side of a keyed store, plus typed readers for analytics values.
 */
package com.zenrera.analytics.data

import com.zenrera.analytics.domain.AnalyticsValue

internal fun interface ReadOnlyRepository<KeyType, ValueType> {
    operator fun get(data: KeyType): ValueType?
}

/**
 * Each typed reader returns null both when the key is absent and when the stored variant differs,
 * for example an Int read with getStringValue.
 */
internal fun ReadOnlyRepository<RepositoryData, AnalyticsValue>.getStringValue(data: RepositoryData): String? {
    return get(data).let { it as? AnalyticsValue.String }?.value
}

internal fun ReadOnlyRepository<RepositoryData, AnalyticsValue>.getIntValue(data: RepositoryData): Int? {
    return get(data).let { it as? AnalyticsValue.Int }?.value
}

internal fun ReadOnlyRepository<RepositoryData, AnalyticsValue>.getDoubleValue(data: RepositoryData): Double? {
    return get(data).let { it as? AnalyticsValue.Double }?.value
}

internal fun ReadOnlyRepository<RepositoryData, AnalyticsValue>.getBooleanValue(data: RepositoryData): Boolean? {
    return get(data).let { it as? AnalyticsValue.Boolean }?.value
}
