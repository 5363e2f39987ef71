/*
 * Splits analytics values between two stores: the user id lives in persistent string storage, and
 * every other key lives in a shared in-memory map.
 */
package com.zenrera.analytics.data

import com.zenrera.analytics.domain.AnalyticsValue

internal open class AnalyticsRepositoriesOrchestrator(
    private val inMemoryRepository: Repository<RepositoryData, AnalyticsValue> = InMemoryRepositoryObject,
    private val localStorageRepository: Repository<String, String> = getLocalStorageRepository(),
    private val uuidFactory: UUIDFactory = getUUIDFactory(),
) : Repository<RepositoryData, AnalyticsValue> {
    override fun get(data: RepositoryData): AnalyticsValue? {
        return when (data) {
            RepositoryData.USER_ID -> {
                // The user id is persisted and generated on first access
                AnalyticsValue.String(
                    localStorageRepository[data.repositoryKey] ?: uuidFactory.makeUUID().also {
                        localStorageRepository[data.repositoryKey] = it
                    }
                )
            }
            else -> inMemoryRepository[data]
        }
    }

    override fun set(key: RepositoryData, value: AnalyticsValue) {
        when (key) {
            // Stores only the raw string, and a non-String value for USER_ID throws
            // ClassCastException.
            RepositoryData.USER_ID -> localStorageRepository[RepositoryData.USER_ID.repositoryKey] = (value as AnalyticsValue.String).value
            else -> inMemoryRepository[key] = value
        }
    }
}
