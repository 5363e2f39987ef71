/*
 * Serializable holder for an optional ERBProviderVersion, which may be null.
 */
package com.vc.voco.core.models

import java.io.Serializable

data class OpenTableERB(
    val versions: ERBProviderVersion?
) : Serializable
