/*
 * Builds each page on demand as a new full-size ImageView and removes it when the pager drops that
 * page, so this adapter keeps no views of its own.
 */
package com.vc.voco.features.manageTab.manageBookings.views.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide

/**
 * One page per receipt image URL; each page is an image loaded with Glide.
 */
class ReceiptViewPagerAdapter(private val receiptUrls: List<String>) : PagerAdapter() {

    override fun getCount(): Int = receiptUrls.size

    /**
     * The key that instantiateItem returns is the page view itself, so comparing identity is
     * enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(container.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        Glide.with(container.context).load(receiptUrls[position]).into(imageView)
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The key object is the ImageView from instantiateItem, so it casts back to View and can
        // be removed.
        container.removeView(`object` as View)
    }
}
