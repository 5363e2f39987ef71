/*
 * Response carrying one NoBookingABVariants value, which may be null.
 */
package com.bribenor.data.dto

data class NoBookingABVariantResponse(val variateName: NoBookingABVariants?) : SeatedBaseApiResponse()
