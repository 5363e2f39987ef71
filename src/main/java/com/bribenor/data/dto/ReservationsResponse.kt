/*
 * Groups bookings into rewarded, rejected and active containers, each carrying its own metadata
 * alongside its list.
 */
package com.bribenor.data.dto

data class ReservationsResponse(val rewarded: ReservationsContainersDTO,
                                val rejected: ReservationsContainersDTO,
                                val active: ReservationsContainersDTO): SeatedBaseApiResponse()
