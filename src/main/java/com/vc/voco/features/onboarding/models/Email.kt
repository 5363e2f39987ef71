/*
 * Pairs an email that defaults to an empty string with a Facebook email that stays null unless
 * set.
 */
package com.vc.voco.features.onboarding.models

data class Email(
    var email: String = "",
    var facebookEmail: String? = null,
)
