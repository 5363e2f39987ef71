/*
 * Lists the three sign-in methods: phone, Facebook and Google.
 */
package com.vc.voco.core.enums

enum class LoginType {
    Phone,
    Facebook,
    Google
}
