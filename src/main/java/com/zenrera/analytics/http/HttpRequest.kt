/*
 * Holds one outgoing HTTP call as a value: URL, headers, an optional raw body and a method name
 * that defaults to POST. Equality and hashing look at the body's bytes, not at which array holds
 * them.
 */
package com.zenrera.analytics.http

data class HttpRequest constructor(
    val url: String,
    val headers: Map<String, String>,
    val parameters: ByteArray? = null,
    val method: String = HttpMethod.POST.value
) {

    // The body is compared by content, not by array reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as HttpRequest

        if (url != other.url) return false
        if (method != other.method) return false
        if (headers != other.headers) return false
        // Two null bodies count as equal, while a null body never equals a non-null one.
        if (!parameters.contentEquals(other.parameters)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        // The same four fields as equals are folded in order, each step multiplying by 31.
        result = hashingHelperValue * result + method.hashCode()
        result = hashingHelperValue * result + headers.hashCode()
        result = hashingHelperValue * result + parameters.contentHashCode()
        return result
    }

    companion object {
        private const val hashingHelperValue = 31
    }
}
