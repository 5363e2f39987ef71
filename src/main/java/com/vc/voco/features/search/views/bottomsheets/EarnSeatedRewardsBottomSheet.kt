/*
 * Shows a fixed rewards layout as a bottom sheet, and its only behaviour is closing when the close
 * view is tapped. Its view model is BaseViewModel from Koin's root scope, so the sheet gets no
 * screen-specific model.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.view.View
import com.vc.voco.R
import com.vc.voco.core.base.viewmodels.BaseViewModel
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import org.koin.android.ext.android.getKoin

class EarnSeatedRewardsBottomSheet: SeatedBottomSheetDialogFragment(true) {

    companion object {
        fun newInstance(): EarnSeatedRewardsBottomSheet {
            return EarnSeatedRewardsBottomSheet()
        }
        const val TAG = "EarnSeatedRewardsBottomSheet"
    }

    /**
     * Resolved on first access and then reused for the life of the fragment.
     */
    private val viewModel: BaseViewModel by lazy {
        getKoin().scopeRegistry.rootScope.get<BaseViewModel>()
    }

    override fun getViewModelObject(): BaseViewModel = viewModel

    override fun getLayout(): Int = R.layout.bottom_sheet_earn_seated_rewards

    override fun initViews(view: View) {

    }

    override fun setObservers(view: View) {
    }

    override fun setUp(view: View) {
    }

    override fun setListeners(view: View) {
        view.findViewById<View>(R.id.close).apply {
            this.setOnSafeClickListener {
                // Unlike dismiss(), this does not throw when the fragment state has already been
                // saved.
                dismissAllowingStateLoss()
            }
        }

    }

}
