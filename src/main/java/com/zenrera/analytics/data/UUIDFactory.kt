/*
 * Supplies new id strings for the orchestrator's user id.
 */
package com.zenrera.analytics.data

internal interface UUIDFactory {
    fun makeUUID(): String
}
