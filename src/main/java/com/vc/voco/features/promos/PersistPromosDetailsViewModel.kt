/*
 * Keeps the promo shown by the details sheet and derives display values from it on each read.
 * Expiry date and minimum spend come only from the first promoCodeUseList entry. When any step is
 * missing, they fall back to an empty string or null.
 */
package com.vc.voco.features.promos

import androidx.lifecycle.ViewModel
import com.bribenor.data.dto.ApplicablePromo
import kotlin.text.toDoubleOrNull

class PersistPromosDetailsViewModel() : ViewModel() {

    /**
     * setPromo must run before any getter, or reading this lateinit field throws.
     */
    private lateinit var promo: ApplicablePromo

    fun setPromo(persistPromoCode: ApplicablePromo) {
        promo = persistPromoCode
    }

    val promoAmount: Int?
        get() {
            promo?.let {
                return it.amount?.toInt()
            } ?: run {
                return null
            }
        }

    val promoExpiryDate: String
        get() {
            promo?.let {
                it.promoCodeUseList?.let { list ->
                    list.getOrNull(0)?.let { use ->
                        use.expiryDate?.let { epd ->
                            return epd
                        } ?: return ""
                    } ?: return ""
                } ?: return ""
            } ?: return ""
        }

    val minRequired: Int?
        get() {
            promo?.let {
                it.promoCodeUseList?.let { list ->
                    list.getOrNull(0)?.let { use ->
                        use.minimumSpend?.let { ms ->
                            return ms.toDoubleOrNull()?.toInt()
                        } ?: return null
                    } ?: return null
                } ?: return null
            } ?: return null
        }

}
