/*
 * Pairs a business id with its optional slots data, as a SeatedBaseApiResponse subclass.
 */
package com.bribenor.data.dto

data class MultipleRestaurantSlotsContainerDTO(val businessId: Int,
                                               val slotsData: SlotsContainerDTO? = null
)
    : SeatedBaseApiResponse()
