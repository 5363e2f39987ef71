/*
 * A serializable open base whose collection of untyped nullable items defaults to empty.
 */
package com.bribenor.data.dto

import java.io.Serializable

open class SeatedBaseApiResponse(var collection: List<Any?> = emptyList()) : Serializable
