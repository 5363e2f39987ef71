package com.vc.voco.features.myaccount.viewmodels

import androidx.lifecycle.ViewModel
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.ChatSource
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility

/**
 * View model of the invite-guest message sheets (MessageInviteGuestCancelledBottomSheet,
 * MessageInviteGuestModificationBottomSheet): forwards the chat-opened event to commonEventUtility.
 */
class MessageInviteGuestViewModel(private val commonEventUtility: CommonEventUtility) : ViewModel() {

    fun logAppChatOpened(source: ChatSource) {
        commonEventUtility.logAppChatOpened(source)
    }
}
