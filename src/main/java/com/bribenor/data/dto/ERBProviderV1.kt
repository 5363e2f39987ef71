/*
 * Serializable provider settings: base URL, path, timeout and API key, all nullable.
 */
package com.bribenor.data.dto

import java.io.Serializable

data class ERBProviderV1(
    var baseUrl: String?,
    val pathUrl: String?,
    val timeout: Int?,
    val apiKey: String?
) : Serializable
