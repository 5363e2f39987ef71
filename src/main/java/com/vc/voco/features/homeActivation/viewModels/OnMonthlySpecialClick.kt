package com.vc.voco.features.homeActivation.viewModels

import com.bribenor.data.dto.MonthlySpecialList

/** Forwards to [HomeTabScreenViewModel.onMonthlySpecialClick] with the default source name. */
internal class OnMonthlySpecialClick(
    private val vm: HomeTabScreenViewModel,
) : (MonthlySpecialList) -> Unit {
    /**
     * Only the list is passed, so the view model supplies the source name.
     */
    override fun invoke(list: MonthlySpecialList) {
        vm.onMonthlySpecialClick(list)
    }
}
