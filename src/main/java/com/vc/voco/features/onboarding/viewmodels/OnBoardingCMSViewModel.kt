/*
 * Fills the onboarding slides for one of three flows: referral, in-venue or GLG. Each populate
 * method clears the list, adds three pages made of resource ids, and sets a background and a
 * foreground drawable. The two resource fields use notNull delegates, so reading either one before
 * a populate method has run throws IllegalStateException. Only the first two pages differ between
 * flows; the third page is the same in all three.
 */
package com.vc.voco.features.onboarding.viewmodels

import androidx.lifecycle.ViewModel

import com.vc.voco.R
import com.vc.voco.features.onboarding.models.OnBoardingCMS

import kotlin.properties.Delegates

class OnBoardingCMSViewModel : ViewModel() {

    val onBoardingCMSDataList = ArrayList<OnBoardingCMS>()
    /**
     * Read only after calling one of the populate methods.
     */
    var foregroundResource by Delegates.notNull<Int>()
    var backgroundResource by Delegates.notNull<Int>()

    fun populateCMSReferralData() {
        // Clearing first means a second populate call replaces the pages rather than appending
        // three more.
        onBoardingCMSDataList.clear()
        onBoardingCMSDataList.add(element = OnBoardingCMS(R.drawable.cms_book_a_table, R.string.book_a_table, R.string.discover_hundreds_of_amazing_restaurants))
        onBoardingCMSDataList.add(element = OnBoardingCMS(R.drawable.cms_upload_a_receipt, R.string.upload_nyour_receipt, R.string.you_ll_earn_rewards_for_every_dollar_you_spend))
        onBoardingCMSDataList.add(element = OnBoardingCMS(R.drawable.cms_spend_rewards_like_cash, R.string.spend_rewards_like_cash, R.string.at_top_brands_like_Amazon_Uber_nike_and_AirBnB))
        backgroundResource = R.drawable.cms_referral_background
        // A transparent colour means no foreground image is drawn over the background.
        foregroundResource = android.R.color.transparent
    }

    fun populateCMSInVenueData() {
        onBoardingCMSDataList.clear()
        onBoardingCMSDataList.add(element = OnBoardingCMS(R.drawable.cms_create_an_account_to_join, R.string.create_an_account_to_join, R.string.youll_get_access_to_thousands_of_amazing_restaurants))
        onBoardingCMSDataList.add(element = OnBoardingCMS(R.drawable.cms_upload_a_receipt, R.string.upload_your_receipt_to_earn_20, R.string.plus_earn_rewards_back_on_all_future_meals))
        onBoardingCMSDataList.add(element = OnBoardingCMS(R.drawable.cms_spend_rewards_like_cash, R.string.spend_rewards_like_cash, R.string.at_top_brands_like_Amazon_Uber_nike_and_AirBnB))
        backgroundResource = R.drawable.ic_uber_background
        // Only this flow sets a real foreground drawable.
        foregroundResource = R.drawable.ic_uber_foreground
    }

    fun populateCMSGlgData() {
        onBoardingCMSDataList.clear()
        onBoardingCMSDataList.add(element = OnBoardingCMS(R.drawable.cms_glg_book_a_table, R.string.book_a_table, R.string.discover_hundreds_of_amazing_restaurants))
        onBoardingCMSDataList.add(element = OnBoardingCMS(R.drawable.cms_upload_a_receipt, R.string.submit_your_receipt, R.string.earn_reward_back_on_meal))
        onBoardingCMSDataList.add(element = OnBoardingCMS(R.drawable.cms_spend_rewards_like_cash, R.string.spend_rewards_like_cash, R.string.at_top_brands_like_Amazon_Uber_nike_and_AirBnB))
        backgroundResource = R.drawable.cms_referral_background
        foregroundResource = android.R.color.transparent
    }
}
