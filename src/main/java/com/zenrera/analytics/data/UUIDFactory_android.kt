/*
 * Returns the platform factory that the orchestrator uses as its default.
 */
package com.zenrera.analytics.data

internal fun getUUIDFactory(): UUIDFactory = AndroidUUIDFactory()
