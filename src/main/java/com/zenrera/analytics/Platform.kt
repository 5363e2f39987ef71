/*
 * Exposes a readable name for the platform the code runs on.
 */
package com.zenrera.analytics

internal interface Platform {
    val name: String
}
