package com.bribenor.data.dto

/**
 * Only id lacks a default, so a transaction can be built from an id alone; amount defaults to 0f
 * rather than null, and isCleared to false.
 */
data class UserTransactionDTO(
    val id: Long,
    val amount: Float? = 0f,
    val approvedOn: String? = null,
    val reviewedAt: String? = null,
    val mealDate: String? = null,
    val business: Restaurant? = null,
    val card: CardItemResponse? = null,
    val mealReward: MealReward? = null,
    val isCleared: Boolean = false,
    val isReservation: Boolean? = false,
    val reservationStatus: BookingStatus? = null,
) : SeatedBaseApiResponse()
