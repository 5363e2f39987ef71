/*
 * Wraps analytics property values in four typed cases and renders each one as a JSON literal.
 * Strings are quoted and escaped, while numbers and booleans use Kotlin's own text form. Because
 * the nested String type hides the built-in one, the file spells the built-in type as
 * kotlin.String.
 */
package com.zenrera.analytics.domain

sealed interface AnalyticsValue {

    val jsonValue: kotlin.String
        get() {
            return when (this) {
                is String -> "\"${escapeJson(value)}\""
                is Int -> "$value"
                is Boolean -> "$value"
                is Double -> "$value"
            }
        }

    data class String(val value: kotlin.String) : AnalyticsValue

    data class Int(val value: kotlin.Int) : AnalyticsValue

    data class Boolean(val value: kotlin.Boolean) : AnalyticsValue

    data class Double(val value: kotlin.Double) : AnalyticsValue
}

private fun escapeJson(raw: kotlin.String): kotlin.String {
    val sb = StringBuilder()
    for (c in raw) {
        when {
            c == '"' -> sb.append("\\\"")
            c == '\\' -> sb.append("\\\\")
            c == '\n' -> sb.append("\\n")
            c == '\r' -> sb.append("\\r")
            c == '\t' -> sb.append("\\t")
            c < ' ' -> sb.append("\\u").append(c.code.toString(16).padStart(4, '0'))
            else -> sb.append(c)
        }
    }
    return sb.toString()
}
