/*
 * Declares five referral actions that any implementing class must handle.
 */
package com.vc.voco.features.myaccount.views

interface ReferralCallbacks {
    fun referFriendsWithQRScan()
    fun referFriendsWithMessage()
    fun onPartnerRewardSeeAllClick()
    fun onReferralSeeAllClick()
    fun copyCode()
}
