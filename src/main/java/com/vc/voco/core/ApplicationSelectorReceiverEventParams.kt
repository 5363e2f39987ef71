/*
 * Process-wide mutable holder for a chosen business and the picker's date, time and party size;
 * every field starts null until a caller assigns it.
 */
package com.vc.voco.core

object ApplicationSelectorReceiverEventParams {

    var businessId: Int? = null
    var businessName: String? = null
    var businessCity: String? = null
    var selectedModalityType: String? = null
    var pickerDate: String? = null
    var pickerTime: String? = null
    var pickerPartySize: Int? = null

}
