/*
 * Carries a user's new password plus device details, with os defaulting to android.
 */
package com.bribenor.data.dto

data class ResetPassword(
    var userId: String = "",
    var password: String = "",
    var uniqueId: String = "TEST_DEVICE_ID_SAMPLE",
    var ipAddress: String = "",
    var os: String = "android"
)
