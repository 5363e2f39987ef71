/*
 * Sign-up body; promoCode stays null unless set, and account never starts null.
 */
package com.vc.voco.features.onboarding.models

class SignUpRequest {
    var promoCode: String? = null
    var account: AccountDetails = AccountDetails()
}
