/*
 * Returns the given string unchanged; an identity CharSequence transform.
 */
package com.vc.voco.core.utils.compoundUtility

internal object SendRewardRedeemEvent3RewardCodeIdList : (String) -> CharSequence {
    override fun invoke(it: String): String {
        return it
    }
}
