/*
 * Gathers onboarding account details in one mutable object whose fields start at preset values and
 * are overwritten one by one.
 */
package com.vc.voco.features.onboarding.models

import com.vc.voco.core.enums.LoginType

class AccountDetails {
    var phoneNumber: PhoneNumber = PhoneNumber()
    var firstName: String = ""
    var lastName: String = ""
    var email: Email = Email()
    var password: String? = null
    /**
     * Unlike Account, these ids are non-null and start at fixed numbers.
     */
    var cityId: Int = 2
    var preferredCityId: Int = 2
    var preferredRewardId: Int = 10
    var os: String = "android"
    var uniqueId: String = "TEST_DEVICE_ID_ROBIN"
    var build: Int = 1053
    var flavor: String = "native_app_v1"
    var branchRegistrationLink: String? = null
    var adjustId: String = ""
    var facebookAuthToken: String? = null
    var facebookUserId: String? = null
    var thirdPartyAuthToken: String? = null
    var thirdPartyIdentityToken: String = ""
    var thirdPartyUserId: String? = null
    /**
     * Stores the lowercased enum name, so Phone gives "phone".
     */
    var userAccountLoginType: String? = LoginType.Phone.name.lowercase()
}
