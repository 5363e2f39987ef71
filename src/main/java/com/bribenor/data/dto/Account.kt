/*
 * Holds a user account as a data class extending SeatedBaseApiResponse, with mostly mutable
 * properties so callers can change fields after it is built.
 */
package com.bribenor.data.dto

import com.vc.voco.features.onboarding.models.Email

/**
 * Only cityId, preferredRewardId and preferredCityId lack defaults, so every constructor call must
 * pass them, even if only as null.
 */
data class Account(
    var id: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var email: Email = Email(),
    var phoneNumber: PhoneNumber = PhoneNumber(),
    var cityId: Int?,
    var preferredRewardId: Int?,
    var preferredCityId: Int?,
    var isPushNotificationsEnabled: Boolean = false,
    var referralReceiverAmount: Float =0.0f,
    var referralGiverAmount: Float =0.0f,
    var isCameraRollEnabled: Boolean = false,
    var notificationToken: String? = "",
    var locationPermissionStatus: String? = "",
    var os: String = "",
    var uniqueId: String = "",
    var ipAddress: String = "",
    val referralLink: String = "",
    val externalId: String? = null
): SeatedBaseApiResponse()
