/*
 * Forwards card-linking analytics events to CommonEventUtility. The link-card CTA event carries
 * the source property, so callers set source before calling sendLinkCreditCardCTA.
 */
package com.vc.voco.features.cardLinking.viewmodels

import androidx.lifecycle.ViewModel
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.ChatSource
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.LinkCreditCardCTAEventSourceAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility

class CondenseCardLinkingViewModel (private val commonEventUtility: CommonEventUtility): ViewModel(){

    /**
     * Defaults to the booking confirmation screen until a caller assigns another source.
     */
    var source: LinkCreditCardCTAEventSourceAttributes =
        LinkCreditCardCTAEventSourceAttributes.bookingConfirmationScreen

    fun sendCardLinkingEducationScreenCondensedView(){
        commonEventUtility.sendCardLinkingEducationScreenCondensedView()
    }

   fun sendLinkCreditCardCTA(){
        commonEventUtility.sendLinkCreditCardCTA(source)
    }

    /**
     * The chat source comes in as a parameter and shadows the source property.
     */
    fun logAppChatOpened(source: ChatSource){
        commonEventUtility.logAppChatOpened(source)
    }

}
