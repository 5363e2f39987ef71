/*
 * Holds mutable state in one shared singleton; every field starts null, and internal limits access
 * to this module.
 */
package com.vc.voco.core.models

import com.braze.models.cards.Card

object BrazeCMSSplashVM {
    internal var brazeCMSType: BrazeCMSType?=null;
    internal var brazeCMSPromoCode: String?=null;
    internal var brazeCMSPromoValue:Double?=null;
    internal var branchChannelValueCMS:String?=null;
    internal var brazeCMSSegment:String?=null;
    internal var brazeNewFeedCardRef: Card? = null;
}
