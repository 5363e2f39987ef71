/*
 * Shows existing users an earn message built from the promo value held on BrazeCMSSplashVM, and
 * closes itself when the browse button is tapped.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.legacy.BrazeCMSSplashVM
import com.vc.voco.databinding.CmsGlgExistingUserBottomsheetBinding

class ExistingUserGlgBottomSheet : SeatedBottomSheetDialogBindingFragment<CmsGlgExistingUserBottomsheetBinding>() {
    override fun setUp() {
        // no-op
    }

    override fun initViews(binding: CmsGlgExistingUserBottomsheetBinding) {
        // When no promo value is set, the message keeps its layout text; otherwise the value is
        // converted with toInt and formatted into the string.
        BrazeCMSSplashVM.brazeCMSPromoValue?.let { promoValue ->
            binding.earnMessage.text = resources.getString(R.string.earn_message_existing_user, promoValue.toInt())
        }
    }

    override fun setListeners() {
        binding.browseRestaurant.setOnSafeClickListener { dismissAllowingStateLoss() }
    }

    override fun getLayout(): Int {
        return R.layout.cms_glg_existing_user_bottomsheet
    }

    companion object {
        const val TAG = "cms_glg_existing_user_bottom_sheet"

        fun newInstance() = ExistingUserGlgBottomSheet()
    }
}
