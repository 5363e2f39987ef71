/*
 * Keeps process-wide mutable state for a Braze CMS splash in a singleton; every field starts null
 * and keeps its value until reassigned.
 */
package com.vc.voco.core.models.legacy

import com.braze.models.cards.Card

object BrazeCMSSplashVM {
    internal var brazeCMSPromoCode: String? = null
    internal var brazeCMSPromoValue: Double? = null
    internal var senderFirstName: String? = null
    internal var brazeCMSSegment: String? = null
    internal var brazeNewFeedCardRef: Card? = null
    internal var branchChannelValueCMS: String? = null
    internal var brazeCMSType: BrazeCMSType? = null
}
