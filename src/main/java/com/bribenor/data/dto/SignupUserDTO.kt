/*
 * Carries signup input: an optional promo code and an account built from the same build value.
 */
package com.bribenor.data.dto

class SignupUserDTO(var build: Int) {
    var promoCode: String? = null
    var account: SignupAccountDTO = SignupAccountDTO(build)
}
