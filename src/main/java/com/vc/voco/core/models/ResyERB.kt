/*
 * Serializable wrapper holding one nullable ERBProviderVersion under the field versions.
 */
package com.vc.voco.core.models

import java.io.Serializable

data class ResyERB(
    val versions: ERBProviderVersion?
): Serializable
