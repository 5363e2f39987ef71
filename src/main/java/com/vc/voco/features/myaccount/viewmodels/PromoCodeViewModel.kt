/*
 * Holds one PromoCodeUse and exposes its fields to the view. setPromo must run before any getter,
 * or the lateinit read throws UninitializedPropertyAccessException.
 */
package com.vc.voco.features.myaccount.viewmodels

import androidx.lifecycle.ViewModel
import com.bribenor.data.dto.PromoCodeUse

class PromoCodeViewModel: ViewModel() {

    private lateinit var promo: PromoCodeUse

    fun setPromo(promoCodeListElement: PromoCodeUse) {
        promo =promoCodeListElement
    }

    fun getPromoExpiryDate(): String {
        // A missing expiry date becomes an empty string.
        return if(promo.expiryDate != null) promo.expiryDate!!
        else ""
    }

    fun getPromoAccount() = promo.amount

    fun getPromoCode() = promo.promoCode.code

    fun getMinRequired() = promo.promoCode.minimumSpendRequired

    fun getAdditionalTerms() = promo.promoCode.additionalTerms

}
