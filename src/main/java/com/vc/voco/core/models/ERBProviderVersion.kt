/*
 * Wraps the optional v1 provider configuration in a Serializable holder.
 */
package com.vc.voco.core.models

import java.io.Serializable

data class ERBProviderVersion(
    val v1: ERBProviderV1?
) : Serializable
