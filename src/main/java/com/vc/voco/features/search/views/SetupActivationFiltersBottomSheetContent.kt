package com.vc.voco.features.search.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.vc.voco.features.search.views.widgets.ActivationMapFiltersView

internal class SetupActivationFiltersBottomSheetContent(private val fragment: SearchFragment) {
    @Composable
    fun invoke() {
        // Same view as the map content, drawn here without its shadow (haveShadow false).
        ActivationMapFiltersView(Modifier, false, fragment.activationFiltersViewModel)
    }
}
