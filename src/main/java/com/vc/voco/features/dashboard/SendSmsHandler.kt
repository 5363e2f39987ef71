package com.vc.voco.features.dashboard

import com.vc.voco.core.utils.SeatedUtils

/**
 * Send SMS message handler
 * @param parameterArgs HashMap<String, String>
 */
internal fun DashboardActivity.sendSmsFromArgs(parameterArgs: HashMap<String, String>) {
    // A missing key gives null here, and that null is passed on as is.
    val recipient = parameterArgs["recipient"]
    val message = parameterArgs["message_text"]
    SeatedUtils.sendSMSMessage(
        this, recipient, message
    )
}
