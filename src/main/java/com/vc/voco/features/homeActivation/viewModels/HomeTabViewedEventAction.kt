package com.vc.voco.features.homeActivation.viewModels

import com.bribenor.data.enums.ActivationMonthType

/** Sends the home tab view event with the activated monthly specials and current favorites counts of [state]. */
internal class HomeTabViewedEventAction(
    private val state: HomeTabScreenState,
    private val model: HomeTabScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        // Null specials data sends null, and a null userActivated counts as not activated.
        model.commonEventUtility.sendHomeTabViewEvent(
            state.monthlySpecialLists.data?.count { it.userActivated == true },
            when (state.monthlyFavoritesList.data?.month) {
                // Missing favorites data sends null, not 0.
                null -> null
                // Only the current month reports its size; any other month sends 0.
                ActivationMonthType.CURRENT -> state.monthlyFavoritesList.data?.businesses?.size
                else -> 0
            },
        )
    }
}
