/*
 * Mutable signup form where only the build number is required at construction. Every other field
 * starts at a default and can be reassigned before use.
 */
package com.bribenor.data.dto

import com.vc.voco.features.onboarding.models.Email
import java.util.Locale

class SignupAccountDTO(
    var build: Int
) {
    var phoneNumber    : PhoneNumber    = PhoneNumber()
    var firstName      : String         = ""
    var lastName       : String         = ""
    var email          : Email          = Email()
    var password       : String?         = null
    var cityId         : Int            = 2
    var preferredCityId: Int            = 2
    var preferredRewardId: Int          = 10
    var os             : String         = "android"
    var uniqueId       : String         = "TEST_DEVICE_ID_SAMPLE"
    var flavor         : String         = "native_app_v1"
    var branchRegistrationLink : String? = null
    /**
     * Lowercasing with Locale.ROOT gives "phone" regardless of the device locale.
     */
    var userAccountLoginType: String?     = "Phone".lowercase(Locale.ROOT)
}
