/*
 * Supplies in-app message views to Braze. Each message type is delegated to the default view
 * factory that BrazeInAppMessageManager picks for that message. The full, slide-up and modal
 * branch and the branch for every other type do exactly the same.
 */
package com.vc.voco.core.utils.brazeUtility

import android.app.Activity
import com.braze.enums.inappmessage.MessageType
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.IInAppMessageViewFactory

class CustomInAppMessageViewFactory : IInAppMessageViewFactory {

    override fun createInAppMessageView(activity: Activity, inAppMessage: IInAppMessage) =
        when (inAppMessage.messageType) {
            MessageType.FULL,MessageType.SLIDEUP, MessageType.MODAL -> {
                val defaultInAppMessageViewFactory = BrazeInAppMessageManager.getInstance().getDefaultInAppMessageViewFactory(
                    inAppMessage
                )
                // The !! throws a NullPointerException when Braze has no default factory for the
                // message; the same holds in the other branch.
                defaultInAppMessageViewFactory!!.createInAppMessageView(activity, inAppMessage)
            }
            else -> {
                val defaultInAppMessageViewFactory = BrazeInAppMessageManager.getInstance().getDefaultInAppMessageViewFactory(
                    inAppMessage
                )
                defaultInAppMessageViewFactory!!.createInAppMessageView(activity, inAppMessage)
            }
        }
}
