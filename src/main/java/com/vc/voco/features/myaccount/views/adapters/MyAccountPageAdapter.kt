/*
 * Supplies the three My Account tabs (purchases, referrals and lists) to a view pager. getItem
 * builds a new fragment for each position, getPageTitle gives its label, and getCount fixes the
 * number of pages at three.
 */
package com.vc.voco.features.myaccount.views.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.vc.voco.features.myaccount.views.PurchasesTabFragment
import com.vc.voco.features.myaccount.views.ReferralTabFragment
import com.vc.voco.features.myaccount.views.ShareableListTabFragment

/**
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible tab reach the resumed state. The
 * other tabs stay started.
 */
class MyAccountPageAdapter(fm: FragmentManager, private val brandName:String?, private val experienceName:String?, private val rewardCodeId:String?, private val brandId:String?, private val parameterArgs : HashMap<String, String>?): FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        // Positions outside 0–2 throw, so getCount must stay in step with these branches and with
        // those of getPageTitle.
        return when(position) {
            0 -> PurchasesTabFragment.getInstance(brandName, experienceName, rewardCodeId, brandId)
            1 -> ReferralTabFragment.getInstance(parameterArgs)
            2 -> ShareableListTabFragment.getInstance(parameterArgs)
            else -> throw IllegalStateException()
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when(position) {

            0 -> "purchases"
            1 -> "referrals"
            2 -> "lists"
            else -> throw IllegalStateException()
        }
    }

    override fun getCount(): Int {
        return 3
    }
}
