/*
 * Holds the string keys and type values shared by onboarding code; the values differ in letter
 * case, so compare them exactly as written.
 */
package com.vc.voco.features.onboarding.models

object OnboardingConstants {
    const val login = "login"
    const val registration = "REGISTRATION"
    const val resetPassword = "RESET_PASSWORD"
    const val type = "type"
    const val email = "email"
    const val password = "password"
    const val firstName = "firstName"
    const val lastName = "lastName"
    const val phoneNumber = "phoneNumber"
    const val promoCode = "promoCode"
    const val accessToken = "AccessToken"

}
