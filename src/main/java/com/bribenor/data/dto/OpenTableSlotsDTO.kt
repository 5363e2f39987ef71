/*
 * Response holding an optional OTAvailability; it is also Serializable.
 */
package com.bribenor.data.dto

import java.io.Serializable

data class OpenTableSlotsDTO(val availability: OTAvailability?) : SeatedBaseApiResponse(), Serializable{
    companion object {

    }
}
