/*
 * Accepts LastMonthTop25ViewModel events and discards them, acting as an empty event callback.
 */
package com.vc.voco.features.homeActivation.views.screen

import com.vc.voco.features.homeActivation.viewModels.LastMonthTop25ViewModel

private object NoOpEventHandler : (LastMonthTop25ViewModel.Event) -> Unit {
    override fun invoke(event: LastMonthTop25ViewModel.Event) = Unit

}
