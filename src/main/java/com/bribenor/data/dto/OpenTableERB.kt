/*
 * Wraps an optional ERBProviderVersion in a data class that is Serializable.
 */
package com.bribenor.data.dto

import java.io.Serializable

data class OpenTableERB(val versions: ERBProviderVersion?) : Serializable
