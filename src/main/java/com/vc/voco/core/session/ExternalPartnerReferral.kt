/*
 * Keeps a process-wide referral channel name that is returned only while it is marked unconsumed.
 */
package com.vc.voco.core.session

object ExternalPartnerReferral {
    var branchChannelName: String? = null
    var isBranchChannelConsumed = true

    fun clear() {
        branchChannelName = null
        isBranchChannelConsumed = true
    }
}

fun consumeExternalPartnerNameIfNeeded(): String? {
    // Reading never sets the consumed flag, so repeated calls return the same name.
    return if (!ExternalPartnerReferral.isBranchChannelConsumed) {
        ExternalPartnerReferral.branchChannelName
    } else {
        null
    }
}
