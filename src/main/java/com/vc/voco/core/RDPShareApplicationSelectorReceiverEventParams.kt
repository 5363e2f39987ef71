/*
 * Process-wide mutable holder for the restaurant and picker details the share receiver reads when
 * it logs an event. Every field starts null.
 */
package com.vc.voco.core

object RDPShareApplicationSelectorReceiverEventParams {
    var businessId: Int? = null
    var businessName: String? = null
    var businessCity: String? = null
    var pickerDate: String? = null
    var pickerTime: String? = null
    var pickerPartySize: Int? = null
    var selectedModalityType: String? = null
}
