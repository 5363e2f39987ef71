/*
 * Holds a provider's base URL, path, timeout and API key, each nullable.
 */
package com.vc.voco.core.models

import java.io.Serializable

data class ERBProviderV1(
    val baseUrl: String?,
    val pathUrl: String?,
    val timeout: Int?,
    val apiKey: String?
) : Serializable
