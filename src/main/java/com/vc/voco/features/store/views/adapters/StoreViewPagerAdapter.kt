/*
 * Supplies a two-page pager in which page 0 is a BrandsFragment built with brandId and page 1 is
 * an ExperiencesFragment built with experienceId, each with a fixed title. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed, and the other is held
 * at started.
 */
package com.vc.voco.features.store.views.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.vc.voco.features.store.views.BrandsFragment
import com.vc.voco.features.store.views.ExperiencesFragment

class StoreViewPagerAdapter(
    fm: FragmentManager, private val brandId: String? = null, private val experienceId: String? = null
) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    // Page 0 shows brands, page 1 shows experiences
    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> "BRANDS"
            1 -> "EXPERIENCES"
            else -> ""
        }
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                BrandsFragment.getInstance(brandId)
            }
            1 -> {
                ExperiencesFragment.getInstance(experienceId)
            }
            else -> BrandsFragment.getInstance(brandId)
        }
    }

    override fun getCount(): Int {
        return 2
    }
}
