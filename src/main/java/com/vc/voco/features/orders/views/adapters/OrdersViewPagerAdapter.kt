/*
 * Supplies the two pages of an orders pager: position 0 builds the active orders fragment carrying
 * the given order id, position 1 the past orders fragment, titled Active and Past. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page's fragment is resumed.
 */
package com.vc.voco.features.orders.views.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.vc.voco.features.orders.views.ActiveOrderFragment
import com.vc.voco.features.orders.views.PastOrderFragment

class OrdersViewPagerAdapter(private val fragmentManager: FragmentManager, private val orderId: String?) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return when(position) {
            0 -> ActiveOrderFragment.getInstance(orderId = orderId)
            1 -> PastOrderFragment.getInstance()
            else -> {
                // Out-of-range positions fall back to the active page, though getCount of 2 keeps
                // the pager from requesting them.
                ActiveOrderFragment.getInstance(orderId = orderId)
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when(position) {
            0 -> "Active"
            1 -> "Past"
            else -> ""
        }
    }

    override fun getCount(): Int {
        // Must match the positions handled by getItem and getPageTitle.
        return 2
    }
}
