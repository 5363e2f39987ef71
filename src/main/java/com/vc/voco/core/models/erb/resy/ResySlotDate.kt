/*
 * Holds a slot's optional start and end as plain, unparsed strings.
 */
package com.vc.voco.core.models.erb.resy

import java.io.Serializable

data class ResySlotDate(
    val start:String?,
    val end: String?
): Serializable
