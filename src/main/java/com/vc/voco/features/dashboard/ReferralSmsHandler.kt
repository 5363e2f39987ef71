package com.vc.voco.features.dashboard

import com.bribenor.data.resource.Resource
import com.vc.voco.core.session.Session
import com.vc.voco.core.utils.SeatedUtils

/**
 * Handle response for send referral sms menu options
 * @param resource Resource<Boolean>
 */
internal fun DashboardActivity.handleReferralResource(resource: Resource<Boolean>) {
    // The referral SMS is sent only once the resource reports success.
    if (resource !is Resource.Success) return
    SeatedUtils.sendSMSMessage(
        this@handleReferralResource, smsBody = Session.userReferralLink
    )
}
