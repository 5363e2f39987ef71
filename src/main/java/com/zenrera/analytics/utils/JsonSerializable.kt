/*
 * Marks types that can render themselves as JSON text.
 */
package com.zenrera.analytics.utils

interface JsonSerializable {

    val json: String
}
