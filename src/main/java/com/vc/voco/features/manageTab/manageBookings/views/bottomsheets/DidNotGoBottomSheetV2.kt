/*
 * Bottom sheet with three actions: the down arrow closes it, the book-now button moves the hosting
 * activity to its search tab and then closes the sheet, and the guidelines link opens a guidelines
 * sheet while this one stays open.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseActivity
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.databinding.BottomSheetDidNotGoV2Binding
import com.vc.voco.features.myaccount.views.bottomsheets.GuideLinesFragment

class DidNotGoBottomSheetV2 :
    SeatedBottomSheetDialogBindingFragment<BottomSheetDidNotGoV2Binding>(true, false) {

    override fun getLayout(): Int = R.layout.bottom_sheet_did_not_go_v2

    override fun initViews(binding: BottomSheetDidNotGoV2Binding) {

    }

    override fun setUp() {
    }

    override fun setListeners() {
        super.setListeners()
        binding.imageViewDownArrow.setOnSafeClickListener {
            dismissAllowingStateLoss()
        }
        // The host activity must be a SeatedBaseActivity, because the unchecked cast throws for
        // any other activity.
        binding.buttonBookNow.setOnSafeClickListener {
            (activity as SeatedBaseActivity).goToSearchTab()
            dismissAllowingStateLoss()
        }
        binding.textViewGuidelines.setOnSafeClickListener {
            reviewGuideLinesButtonListener()
        }
    }

    private fun reviewGuideLinesButtonListener() {
        // The guidelines sheet is given this sheet's origin constant and an empty callback, so
        // nothing runs here when it reports back.
        openBottomSheet(
            GuideLinesFragment.newInstance(AmplitudeConstants.GuideLineScreenOrigin.DID_NOT_GO_SHEET) {},
            "dine_in_guidelines_fragment"
        )
    }

    companion object {
        const val TAG = "did_not_go_bottom_sheet"

        /**
         * Each read builds a new sheet instead of returning a shared one.
         */
        val instance: DidNotGoBottomSheetV2
            get() {
                return DidNotGoBottomSheetV2()
            }
    }
}
