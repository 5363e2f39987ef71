/*
 * Groups nullable opentable and resy entries, and as a plain class it compares by reference.
 */
package com.vc.voco.core.models

import java.io.Serializable

class ERBSlotsProvidersDTO(
    val opentable: OpenTableERB?,
    val resy: ResyERB?
) : Serializable
