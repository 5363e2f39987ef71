package com.vc.voco.features.homeActivation.views.screen

import com.vc.voco.features.homeActivation.viewModels.MyTop25DetailSheetViewModel

/**
 * MyTop25DetailSheetViewModel event handler for preview. No action taken since this is a static preview.
 */
fun PreviewViewModelEventHandler(): (MyTop25DetailSheetViewModel.Event) -> Unit = { }
