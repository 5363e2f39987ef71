/*
 * Serializable holder of a single nullable versions value of type ERBProviderVersion.
 */
package com.bribenor.data.dto

import java.io.Serializable

data class ResyERB(val versions: ERBProviderVersion?) : Serializable
