/*
 * Password-reset payload holding the new password and device details; os defaults to android.
 */
package com.vc.voco.features.onboarding.models

data class ResetPassword(
    var userId: String = "",
    var password: String = "",
    var uniqueId: String = "TEST_DEVICE_ID_JORDAN",
    var ipAddress: String = "",
    var os: String = "android"
)
