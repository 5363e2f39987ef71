/*
 * Process-wide map of analytics values keyed by each constant's repositoryKey string; values live
 * only in memory, and a later set overwrites the earlier value.
 */
package com.zenrera.analytics.data

import com.zenrera.analytics.domain.AnalyticsValue

internal object InMemoryRepositoryObject : Repository<RepositoryData, AnalyticsValue> {
    private val storedValues: MutableMap<String, AnalyticsValue> = mutableMapOf()

    override fun set(key: RepositoryData, value: AnalyticsValue) {
        storedValues[key.repositoryKey] = value
    }

    override fun get(data: RepositoryData): AnalyticsValue? {
        return storedValues[data.repositoryKey]
    }
}
