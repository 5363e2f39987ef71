/*
 * Holds nullable slot data for two booking providers and is Serializable for passing between
 * components.
 */
package com.bribenor.data.dto

import java.io.Serializable

class ERBSlotsProvidersDTO (
    val opentable: OpenTableERB?,
    val resy: ResyERB?
): Serializable
