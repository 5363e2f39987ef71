/*
 * Single shared instance of the orchestrator, built with the default stores.
 */
package com.zenrera.analytics.data

internal object AnalyticsRepository : AnalyticsRepositoriesOrchestrator()
