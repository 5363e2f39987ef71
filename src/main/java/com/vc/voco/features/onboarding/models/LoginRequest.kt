/*
 * Builds a mutable login payload whose fields are assigned one by one after construction. Phone
 * login is the default type. The third-party, Facebook, password and network fields stay null
 * unless the caller fills them.
 */
package com.vc.voco.features.onboarding.models

import com.vc.voco.core.enums.LoginType

class LoginRequest {
    var phoneNumber : String? = null
    var phoneNumberCountryCode : String = "1"

    var os : String = "android"
    var uniqueId : String = "TEST_DEVICE_ID_DANA"
    var build: Int? = 1053
    var flavor: String = "native_app_v1"
    /**
     * Takes the enum constant's name in lowercase, so LoginType.Phone yields "phone".
     */
    var userAccountLoginType: String? = LoginType.Phone.name.lowercase()
    var thirdPartyAuthToken: String? = null
    var thirdPartyUserId: String? = null
    var thirdPartyIdentityToken: String = ""

    var adjustId: String? = null
    var ipAddress: String? = null

    var password: String? = null
    var facebookUserId: String? = null
    var facebookAuthToken: String? = null
}
