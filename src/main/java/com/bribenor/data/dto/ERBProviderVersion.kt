/*
 * Serializable wrapper holding the optional v1 provider settings.
 */
package com.bribenor.data.dto

import java.io.Serializable

data class ERBProviderVersion(
    val v1: ERBProviderV1?
) : Serializable
