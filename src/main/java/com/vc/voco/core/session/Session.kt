package com.vc.voco.core.session

import com.vc.voco.core.encryption.SeatedCryptoManager

object Session {
    /** Default -- but may be updated after the app is launched. */
    var userReferralGiverAmount = 0f

    /** Default -- but may be updated after the app is launched. */
    var userReferralReceiverAmount = 0f

    /** Default -- but may be updated after the app is launched. */
    var userReferralLink =
        "Hey! You should check out Dinewell -- the app where you earn money back on every meal. Use my link below to sign up and you’ll get a \$30 bonus after your first meal at an activated restaurant (and I’ll get \$20)!"

    /** Default -- but may be updated after the app is launched. */
    var userReferralRemindLink =
        "Hey—Don’t forget to enjoy your first meal with Dinewell! The restaurant options are amazing and it’s great to get \$\$ back on every meal. Check some of them out here."

    /**
     * Unlike email and phone, names are kept unencrypted.
     */
    var userFirstName = ""

    var userLastName = ""

    // Don't access encryptedUserEmail
    private var encryptedUserEmail = ""
    /**
     * Only the encrypted form is stored. Each read decrypts and each write encrypts.
     */
    var userEmail: String
        get() {
            return SeatedCryptoManager.decrypt(encryptedUserEmail)
        }
        set(value) {
            encryptedUserEmail = SeatedCryptoManager.encrypt(value)
        }

    // Don't access encryptedUserPhoneNumber
    private var encryptedUserPhoneNumber = ""
    /**
     * Same scheme as userEmail, so the plain number is never kept in a field.
     */
    var userPhoneNumber: String
        get() {
            return SeatedCryptoManager.decrypt(encryptedUserPhoneNumber)
        }
        set(value) {
            encryptedUserPhoneNumber = SeatedCryptoManager.encrypt(value)
        }

    /**
     * These flags live only in memory and are lost when the process ends.
     */
    var isCurrentSessionStateSignup = false
    var isPromoValid = false
    var signUpPromo = ""
    var referralOrNonReferralBranchLinkRegistrationLinkThatMayOrMayNotHaveSignUpPromo = ""
}
