/*
 * Returns its string argument unchanged, as a CharSequence transform.
 */
package com.vc.voco.core.utils.compoundUtility

internal object SendRewardRedeemEvent2PinList : (String) -> CharSequence {
    override fun invoke(it: String): String {
        return it
    }
}
