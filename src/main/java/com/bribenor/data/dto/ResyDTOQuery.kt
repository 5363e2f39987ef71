/*
 * Serializable response type holding a day string and party size, either possibly null.
 */
package com.bribenor.data.dto

import java.io.Serializable

data class ResyDTOQuery(val day: String?, val partySize: Int?) : SeatedBaseApiResponse(), Serializable
