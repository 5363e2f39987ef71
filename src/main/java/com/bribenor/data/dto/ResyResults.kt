/*
 * Wraps a nullable venue list in a Java-serializable container.
 */
package com.bribenor.data.dto

import java.io.Serializable

data class ResyResults(
    val venues: List<ResyResultVenues>?
): Serializable
