/*
 * Identity string transform that returns each value unchanged, fitting joinToString.
 */
package com.vc.voco.core.utils.compoundUtility

internal object SendRewardRedeemEvent2CodeList : (String) -> CharSequence {
    override fun invoke(it: String): String {
        return it
    }
}
