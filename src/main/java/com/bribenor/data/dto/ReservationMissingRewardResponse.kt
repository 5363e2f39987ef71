package com.bribenor.data.dto

/**
 * The answer to a missing-reward report on a reservation. Callers only check that it arrived.
 */
class ReservationMissingRewardResponse : SeatedBaseApiResponse()
