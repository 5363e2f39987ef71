/*
 * Base response type whose collection, empty by default, holds list bodies wrapped by ApiExecutor.
 */
package com.vc.voco.core.services

import java.io.Serializable

open class SeatedBaseApiResponse(
    var collection: List<Any> = emptyList()
) : Serializable
