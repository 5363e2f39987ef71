/*
 * Models HTTP methods as objects that carry their wire name; only POST is defined.
 */
package com.zenrera.analytics.http

sealed interface HttpMethod {
    val value: kotlin.String
    @Suppress("ClassName")
    data object POST: HttpMethod {
        override val value: kotlin.String = "POST"
    }
}
