/*
 * Supplies a pager with two pages. Page 0 builds an ActiveBookingFragment from the value, booking
 * and receiptUploaded given to the constructor, and page 1 builds a PastBookingFragment.
 */
package com.vc.voco.features.bookings.views.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.vc.voco.core.models.Booking
import com.vc.voco.features.bookings.views.ActiveBookingFragment
import com.vc.voco.features.bookings.views.PastBookingFragment

/**
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the page on screen resumed and holds the other
 * page at started.
 */
class BookingViewPagerAdapter(private val fragmentManager: FragmentManager, private val value: String?, private val booking: Booking?, private val receiptUploaded: Boolean): FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        return when(position) {
            0->  ActiveBookingFragment.getInstance(value, booking, receiptUploaded)
            1-> PastBookingFragment.getInstance()
            else -> ActiveBookingFragment.getInstance(value,booking,receiptUploaded)
            }
        }


    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> "Active"
            1 -> "Past"
            else -> ""
        }
    }

    override fun getCount(): Int {
        return 2// to return a no of pages
    }
}
