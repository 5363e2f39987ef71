/*
 * Holds a user account as an API response, inheriting the shared response fields of
 * SeatedBaseApiResponse; most properties are mutable with empty or false defaults.
 */
package com.vc.voco.features.onboarding.models

import com.vc.voco.core.services.SeatedBaseApiResponse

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
    var referralReceiverAmount: Float = 0f,
    var referralGiverAmount: Float = 0f,
    var isCameraRollEnabled: Boolean = false,
    var notificationToken: String? = "",
    var locationPermissionStatus: String? = "",
    var os: String = "",
    var uniqueId: String = "",
    var ipAddress: String = "",
    var facebookAuthToken: String = "",
    var facebookUserId: String = "",
    val referralLink: String = "",
    val adjustId: String = "",
) : SeatedBaseApiResponse()
