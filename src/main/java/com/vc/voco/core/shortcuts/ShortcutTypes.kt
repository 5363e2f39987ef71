/*
 * Constants for shortcut setup: KEY names the deep-link query parameter, and ReferralShortcuts
 * holds the referral shortcut's ID, value, labels and icon.
 */
package com.vc.voco.core.shortcuts

import com.vc.voco.R

object ShortcutTypes {
    const val KEY = "shortcut"

    object ReferralShortcuts {
        const val REFERRAL_SHORTCUT_ID = "referral_shortcut_id"
        const val VALUE = "referral"
        const val REFERRAL_SHORT_LABEL = "Refer Friends"
        const val REFERRAL_LONG_LABEL = "Refer Friends"
        const val REFERRAL_ICON = R.drawable.ic_share
    }
}
