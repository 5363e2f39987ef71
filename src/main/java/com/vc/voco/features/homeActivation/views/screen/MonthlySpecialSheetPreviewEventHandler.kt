/*
 * Handles events for previews by dropping every MonthlySpecialSheetViewModel event, so previews
 * need no view model.
 */
package com.vc.voco.features.homeActivation.views.screen

import com.vc.voco.features.homeActivation.viewModels.MonthlySpecialSheetViewModel

object MonthlySpecialSheetPreviewEventHandler : (MonthlySpecialSheetViewModel.Event) -> Unit {
    override fun invoke(event: MonthlySpecialSheetViewModel.Event) {
        // Empty handler for previews
    }
}
