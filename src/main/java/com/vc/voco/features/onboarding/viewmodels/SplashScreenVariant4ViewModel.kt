/*
 * Builds the fixed content for a three-page onboarding carousel, each page holding an image, a
 * title and a body string resource, and sets the background and foreground drawables. The resource
 * fields must not be read before populateCMSGlgData assigns them.
 */
package com.vc.voco.features.onboarding.viewmodels

import com.vc.voco.R
import com.vc.voco.core.base.viewmodels.BaseViewModel
import com.vc.voco.core.models.OnBoardingRepo
import com.vc.voco.features.onboarding.models.OnBoardingCMS
import kotlin.properties.Delegates

class SplashScreenVariant4ViewModel(private val onBoardingRepo: OnBoardingRepo): BaseViewModel(onBoardingRepo) {


    val onBoardingCMSDataList = ArrayList<OnBoardingCMS>()

    /**
     * Delegates.notNull throws if either resource is read before populateCMSGlgData assigns it.
     */
    var foregroundResource by Delegates.notNull<Int>()
    var backgroundResource by Delegates.notNull<Int>()

    fun populateCMSGlgData() {
        // Clearing first keeps repeated calls from duplicating the three pages.
        onBoardingCMSDataList.clear()
        onBoardingCMSDataList.add(
            OnBoardingCMS(
                R.drawable.cms_glg_book_a_table,
                R.string.book_a_table_or_order_takeout,
                R.string.explore_hundreds_restaurant
            )
        )
        onBoardingCMSDataList.add(
            OnBoardingCMS(
                R.drawable.cms_upload_a_receipt,
                R.string.submit_your_receipt_to_reward,
                R.string.get_back_percentage
            )
        )
        onBoardingCMSDataList.add(
            OnBoardingCMS(
                R.drawable.cms_spend_rewards_like_cash,
                R.string.spend_rewards_like_cash,
                R.string.shop_top_brands
            )
        )
        backgroundResource = R.drawable.cms_referral_background
        // A transparent foreground leaves only the referral background visible.
        foregroundResource = android.R.color.transparent
    }

}
