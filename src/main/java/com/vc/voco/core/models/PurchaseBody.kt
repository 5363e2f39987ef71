/*
 * Wraps a list of PriceBody rewards, empty by default.
 */
package com.vc.voco.core.models

data class PurchaseBody(
        val rewards: ArrayList<PriceBody> = ArrayList()
)
