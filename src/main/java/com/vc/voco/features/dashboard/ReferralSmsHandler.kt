package com.vc.voco.features.dashboard

import com.bribenor.data.resource.Resource
import com.vc.voco.core.session.Session
import com.vc.voco.core.utils.SeatedUtils

/**
 * Handle response for send referral sms menu options
 * @param resource Resource<Boolean>
 */
internal fun DashboardActivity.handleReferralResource(resource: Resource<Boolean>) {
    // The resource state is never checked, so the referral SMS is sent on every emission.
    SeatedUtils.sendSMSMessage(
        this@handleReferralResource, smsBody = Session.userReferralLink
    )
}
